package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ContentFragmentAmbulanceBinding - ViewBinding class for content_fragment_ambulance.xml
 * 
 * This class provides type-safe view access to:
 * - FrameLayout container for the ambulance icon
 * - CircleImageView (ic_ambulance)
 * - ProgressBar
 * - Button (call999)
 * - Button (visitane)
 * - WebView (web_view_ambulance)
 */
public final class ContentFragmentAmbulanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button call999;

    /**
     * FrameLayout container for the circular ambulance icon
     */
    @NonNull
    public final FrameLayout containerIcAmbulance;

    /**
     * CircleImageView displaying ambulance icon
     */
    @NonNull
    public final CircleImageView icAmbulance;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button visitane;

    @NonNull
    public final WebView webViewAmbulance;

    /**
     * call999 and visitane are both Buttons. Swapping their positions here or in bind() would
     * still compile but would bind each field to the other view.
     */
    private ContentFragmentAmbulanceBinding(@NonNull LinearLayout rootView,
                                           @NonNull Button call999,
                                           @NonNull FrameLayout containerIcAmbulance,
                                           @NonNull CircleImageView icAmbulance,
                                           @NonNull ProgressBar progressBar,
                                           @NonNull Button visitane,
                                           @NonNull WebView webViewAmbulance) {
        this.rootView = rootView;
        this.call999 = call999;
        this.containerIcAmbulance = containerIcAmbulance;
        this.icAmbulance = icAmbulance;
        this.progressBar = progressBar;
        this.visitane = visitane;
        this.webViewAmbulance = webViewAmbulance;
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
     * @return ContentFragmentAmbulanceBinding instance with all view references
     */
    @NonNull
    public static ContentFragmentAmbulanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate ViewBinding from layout inflater with optional root parent
     * 
     * @param inflater LayoutInflater for inflating the layout
     * @param root Optional parent ViewGroup
     * @param attachToParent Whether to attach the inflated view to the root parent
     * @return ContentFragmentAmbulanceBinding instance with all view references
     */
    @NonNull
    public static ContentFragmentAmbulanceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToParent) {
        // Passing root with attachToParent false still lets root supply the layout params.
        // Attaching is done separately, so the returned view is always the inflated layout root.
        View view = inflater.inflate(R.layout.content_fragment_ambulance, root, false);
        if (attachToParent) {
            // root must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Bind ViewBinding to already-inflated view
     * 
     * @param rootView The root view that was already inflated
     * @return ContentFragmentAmbulanceBinding instance with all view references
     */
    @NonNull
    public static ContentFragmentAmbulanceBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup, so the exception message always names the view that just
        // failed.
        int id;

        // Find call999
        id = R.id.call999;
        // Lookups run in a fixed order and the first missing view throws. A layout missing several
        // ids reports only the first one, and later views are not checked.
        Button call999 = ViewBindings.findChildViewById(rootView, id);
        if (call999 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Find containerIcAmbulance
        id = R.id.container_ic_ambulance;
        FrameLayout containerIcAmbulance = ViewBindings.findChildViewById(rootView, id);
        if (containerIcAmbulance == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Find icAmbulance
        id = R.id.ic_ambulance;
        // Searched from the root, not from containerIcAmbulance, so this view only has to sit
        // somewhere below the root.
        CircleImageView icAmbulance = ViewBindings.findChildViewById(rootView, id);
        if (icAmbulance == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Find progressBar
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Find visitane
        id = R.id.visitane;
        Button visitane = ViewBindings.findChildViewById(rootView, id);
        if (visitane == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Find webViewAmbulance
        id = R.id.web_view_ambulance;
        // None of the six child views is optional. A missing WebView fails binding just like a
        // missing button.
        WebView webViewAmbulance = ViewBindings.findChildViewById(rootView, id);
        if (webViewAmbulance == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The root is cast only after all six lookups succeed. A root that is not a LinearLayout
        // then throws ClassCastException.
        return new ContentFragmentAmbulanceBinding((LinearLayout) rootView,
                call999,
                containerIcAmbulance,
                icAmbulance,
                progressBar,
                visitane,
                webViewAmbulance);
    }
}
