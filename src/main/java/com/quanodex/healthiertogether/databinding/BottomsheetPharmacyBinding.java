package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

/**
 * BottomsheetPharmacyBinding - ViewBinding class for bottomsheet_pharmacy.xml
 */
public final class BottomsheetPharmacyBinding implements ViewBinding {
    /**
     * The same object as bottomSheet. bind() fills both fields from the one root view.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The root NestedScrollView of the bottom sheet
     */
    @NonNull
    public final NestedScrollView bottomSheet;

    @NonNull
    public final CardView cardview;

    private BottomsheetPharmacyBinding(@NonNull NestedScrollView rootView,
                                      @NonNull NestedScrollView bottomSheet,
                                      @NonNull CardView cardview) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.cardview = cardview;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflate ViewBinding from layout inflater
     * 
     * @param inflater LayoutInflater for inflating the layout
     * @return BottomsheetPharmacyBinding instance with all view references
     */
    @NonNull
    public static BottomsheetPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate ViewBinding from layout inflater with optional root parent
     * 
     * @param inflater LayoutInflater for inflating the layout
     * @param root Optional parent ViewGroup
     * @param attachToRoot Whether to attach the inflated view to the root parent
     * @return BottomsheetPharmacyBinding instance with all view references
     */
    @NonNull
    public static BottomsheetPharmacyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Passing root with attachToRoot false still lets root supply the layout params. The view
        // is attached separately, so the returned view is always the sheet itself.
        View view = inflater.inflate(R.layout.bottomsheet_pharmacy, root, false);
        if (attachToRoot) {
            // root must be non-null whenever attachToRoot is true.
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Bind ViewBinding to already-inflated view
     * 
     * @param rootView The root view that was already inflated
     * @return BottomsheetPharmacyBinding instance with all view references
     */
    @NonNull
    public static BottomsheetPharmacyBinding bind(@NonNull View rootView) {
        // The bottom sheet is the layout root, so it is taken by cast. findChildViewById never
        // matches the root itself. A root that is not a NestedScrollView throws ClassCastException
        // before the card is searched.
        NestedScrollView bottomSheet = (NestedScrollView) rootView;
        int id = R.id.cardview;
        CardView cardview = ViewBindings.findChildViewById(rootView, id);
        if (cardview == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The root is passed twice: once as rootView for getRoot() and once as the public
        // bottomSheet field.
        return new BottomsheetPharmacyBinding(bottomSheet, bottomSheet, cardview);
    }
}
