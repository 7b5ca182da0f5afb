package androidx.databinding;

/**
 * The app's binding component. It is empty because the app declares no instance binding
 * adapters; the bindings only pass it through.
 */
public interface DataBindingComponent {
}
