package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

/**
 * ViewBinding class for content_fever.xml:
 * - ConstraintLayout root
 * - FrameLayout web view container
 */
public final class ContentFeverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A required child of the root, found by the id web_view_container. bind() throws if it is
     * absent.
     */
    @NonNull
    public final FrameLayout webViewContainer;

    private ContentFeverBinding(@NonNull ConstraintLayout rootView,
                               @NonNull FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.webViewContainer = webViewContainer;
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
     * @return ContentFeverBinding instance with all view references
     */
    @NonNull
    public static ContentFeverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate ViewBinding from layout inflater with optional root parent
     * 
     * @param inflater LayoutInflater for inflating the layout
     * @param root Optional parent ViewGroup
     * @param attachToRoot Whether to attach the inflated view to the root parent
     * @return ContentFeverBinding instance with all view references
     */
    @NonNull
    public static ContentFeverBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Passing root with attachToRoot false still lets root supply the layout params. The view
        // is added separately below, so the returned view is always the layout root.
        View view = inflater.inflate(R.layout.content_fever, root, false);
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
     * @return ContentFeverBinding instance with all view references
     */
    @NonNull
    public static ContentFeverBinding bind(@NonNull View rootView) {
        // Only views below rootView are searched. A root carrying this id itself would not match,
        // and bind() would throw.
        int id = R.id.web_view_container;
        FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
        if (webViewContainer == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The root is cast only after the child lookup succeeds. A root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new ContentFeverBinding((ConstraintLayout) rootView, webViewContainer);
    }
}
