package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

/**
 * AppBarMainBinding - ViewBinding class for app_bar_main.xml
 */
public final class AppBarMainBinding implements ViewBinding {
    /**
     * The layout root that getRoot() returns. bind() sets it from the same object as
     * activityMainParent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root ConstraintLayout of the layout
     */
    @NonNull
    public final ConstraintLayout activityMainParent;

    /**
     * Toolbar for the app's top action bar
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout bottomNaviContainer;

    @NonNull
    public final ProgressBar progressBarActivity;

    /**
     * Arguments come in this parameter order, not the field order, so bind() must pass them in
     * this sequence.
     */
    private AppBarMainBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout activityMainParent,
                              @NonNull FrameLayout bottomNaviContainer,
                              @NonNull ProgressBar progressBarActivity,
                              @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.activityMainParent = activityMainParent;
        this.bottomNaviContainer = bottomNaviContainer;
        this.progressBarActivity = progressBarActivity;
        this.toolbar = toolbar;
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
     * @return AppBarMainBinding instance with all view references
     */
    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate ViewBinding from layout inflater with optional root parent
     * 
     * @param inflater LayoutInflater for inflating the layout
     * @param root Optional parent ViewGroup
     * @param attachToRoot Whether to attach the inflated view to the root parent
     * @return AppBarMainBinding instance with all view references
     */
    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        // Passing root with attachToRoot false still lets root supply the layout params. Attaching
        // is done separately below, so the returned view is always this layout's own root and
        // never the parent.
        View view = inflater.inflate(R.layout.app_bar_main, root, false);
        if (attachToRoot) {
            // root must be non-null whenever attachToRoot is true, or this call throws
            // NullPointerException.
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Bind ViewBinding to already-inflated view
     * 
     * @param rootView The root view that was already inflated
     * @return AppBarMainBinding instance with all view references
     */
    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        // The root itself is activityMainParent. findChildViewById only searches below the root,
        // so the root is cast rather than looked up. A root of any other type throws
        // ClassCastException here, before any child is searched.
        ConstraintLayout activityMainParent = (ConstraintLayout) rootView;
        // Set before each lookup so the exception message names the view that was not found.
        int id;

        // Find bottomNaviContainer
        id = R.id.bottom_navi_container;
        FrameLayout bottomNaviContainer = ViewBindings.findChildViewById(rootView, id);
        if (bottomNaviContainer == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.progressBarActivity;
        ProgressBar progressBarActivity = ViewBindings.findChildViewById(rootView, id);
        if (progressBarActivity == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Find toolbar
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        return new AppBarMainBinding((ConstraintLayout) rootView,
                activityMainParent,
                bottomNaviContainer,
                progressBarActivity,
                toolbar);
    }
}
