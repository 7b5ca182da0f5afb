package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * BottomNavigationBinding - ViewBinding class for bottom_navigation.xml
 */
public final class BottomNavigationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * BottomNavigationView for primary navigation
     */
    @NonNull
    public final BottomNavigationView bottomNagivation;

    /**
     * The root type here has to match the root of bottom_navigation.xml, or bind() throws
     * ClassCastException.
     */
    private BottomNavigationBinding(@NonNull LinearLayout rootView,
                                   @NonNull BottomNavigationView bottomNagivation) {
        this.rootView = rootView;
        this.bottomNagivation = bottomNagivation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate ViewBinding from layout inflater
     * 
     * @param inflater LayoutInflater for inflating the layout
     * @return BottomNavigationBinding instance with all view references
     */
    @NonNull
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate ViewBinding from layout inflater with optional root parent
     * 
     * @param inflater LayoutInflater for inflating the layout
     * @param root Optional parent ViewGroup
     * @param attachToRoot Whether to attach the inflated view to the root parent
     * @return BottomNavigationBinding instance with all view references
     */
    @NonNull
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Passing root with attachToRoot false still lets root supply the layout params. The view
        // is added separately below, so the return value is always the inflated layout's root.
        View view = inflater.inflate(R.layout.bottom_navigation, root, false);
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
     * @return BottomNavigationBinding instance with all view references
     */
    @NonNull
    public static BottomNavigationBinding bind(@NonNull View rootView) {
        // The id must match the layout exactly as bottom_nagivation. Renaming it on one side only
        // makes this lookup return null, and bind() then throws.
        int id = R.id.bottom_nagivation;
        BottomNavigationView bottomNagivation = ViewBindings.findChildViewById(rootView, id);
        if (bottomNagivation == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The cast comes after the child lookup. A root that is not a LinearLayout throws
        // ClassCastException only once the navigation view has been found.
        return new BottomNavigationBinding((LinearLayout) rootView, bottomNagivation);
    }
}
