package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanodex.healthiertogether.R;

/**
 * ViewBinding class for content_feedback.xml, whose root is a ConstraintLayout.
 */
public final class ContentFeedbackBinding implements ViewBinding {
    /**
     * The only view this binding holds. content_feedback.xml has no child views bound by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ContentFeedbackBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate ViewBinding from layout inflater
     * 
     * @param inflater LayoutInflater for inflating the layout
     * @return ContentFeedbackBinding instance with all view references
     */
    @NonNull
    public static ContentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate ViewBinding from layout inflater with optional root parent
     * 
     * @param inflater LayoutInflater for inflating the layout
     * @param root Optional parent ViewGroup
     * @param attachToRoot Whether to attach the inflated view to the root parent
     * @return ContentFeedbackBinding instance with all view references
     */
    @NonNull
    public static ContentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Passing root with attachToRoot false still supplies layout params from root. Attaching
        // is done separately, so the inflated view is what gets bound.
        View view = inflater.inflate(R.layout.content_feedback, root, false);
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
     * @return ContentFeedbackBinding instance with all view references
     */
    @NonNull
    public static ContentFeedbackBinding bind(@NonNull View rootView) {
        // Casting null succeeds silently, so without this check a binding with a null root could
        // be built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new ContentFeedbackBinding((ConstraintLayout) rootView);
    }
}
