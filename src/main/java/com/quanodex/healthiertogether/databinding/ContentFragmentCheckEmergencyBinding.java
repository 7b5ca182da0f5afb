package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

/**
 * ContentFragmentCheckEmergencyBinding - ViewBinding class for content_fragment_check_emergency.xml
 * 
 * This class provides type-safe view access to:
 * - ScrollView (root container)
 * - TextView (tv_is_emergency)
 * - Button (btn_emergency_yes)
 * - Button (btn_emergency_no)
 * - WebView (web_view_is_emergency)
 * - ProgressBar
 * - FragmentContainerView for hosting breadcrumbs fragment
 */
public final class ContentFragmentCheckEmergencyBinding implements ViewBinding {
    /**
     * The layout root, a ScrollView. All seven public views are looked up below it, so none of
     * them is the root.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnEmergencyNo;

    @NonNull
    public final Button btnEmergencyYes;

    /**
     * FragmentContainerView for hosting breadcrumbs fragment
     */
    @NonNull
    public final FragmentContainerView fragBreadcrumbsContainer;

    /**
     * LinearLayout container for main content
     */
    @NonNull
    public final LinearLayout llMainContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvIsEmergency;

    @NonNull
    public final WebView webViewIsEmergency;

    /**
     * btnEmergencyNo and btnEmergencyYes are both Buttons. Swapping their positions here or in
     * bind() would still compile but would bind each field to the opposite answer.
     */
    private ContentFragmentCheckEmergencyBinding(@NonNull ScrollView rootView,
                                                 @NonNull Button btnEmergencyNo,
                                                 @NonNull Button btnEmergencyYes,
                                                 @NonNull FragmentContainerView fragBreadcrumbsContainer,
                                                 @NonNull LinearLayout llMainContainer,
                                                 @NonNull ProgressBar progressBar,
                                                 @NonNull TextView tvIsEmergency,
                                                 @NonNull WebView webViewIsEmergency) {
        this.rootView = rootView;
        this.btnEmergencyNo = btnEmergencyNo;
        this.btnEmergencyYes = btnEmergencyYes;
        this.fragBreadcrumbsContainer = fragBreadcrumbsContainer;
        this.llMainContainer = llMainContainer;
        this.progressBar = progressBar;
        this.tvIsEmergency = tvIsEmergency;
        this.webViewIsEmergency = webViewIsEmergency;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflate ViewBinding from layout inflater
     * 
     * @param inflater LayoutInflater for inflating the layout
     * @return ContentFragmentCheckEmergencyBinding instance with all view references
     */
    @NonNull
    public static ContentFragmentCheckEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate ViewBinding from layout inflater with optional root parent
     * 
     * @param inflater LayoutInflater for inflating the layout
     * @param root Optional parent ViewGroup
     * @param attachToParent Whether to attach the inflated view to the root parent
     * @return ContentFragmentCheckEmergencyBinding instance with all view references
     */
    @NonNull
    public static ContentFragmentCheckEmergencyBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root,
                                                              boolean attachToParent) {
        // Passing root with attachToParent false still lets root supply the layout params.
        // Attaching is done separately below, so the returned view is always the ScrollView root.
        View view = inflater.inflate(R.layout.content_fragment_check_emergency, root, false);
        if (attachToParent) {
            // root must be non-null whenever attachToParent is true.
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Bind ViewBinding to already-inflated view
     * 
     * @param rootView The root view that was already inflated
     * @return ContentFragmentCheckEmergencyBinding instance with all view references
     */
    @NonNull
    public static ContentFragmentCheckEmergencyBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so the exception names the view that was missing.
        int id;

        // Find btnEmergencyNo
        id = R.id.btn_emergency_no;
        // Views are checked in this fixed order, and the first missing one throws. With several
        // ids absent, only the earliest is reported.
        Button btnEmergencyNo = ViewBindings.findChildViewById(rootView, id);
        if (btnEmergencyNo == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Find btnEmergencyYes
        id = R.id.btn_emergency_yes;
        Button btnEmergencyYes = ViewBindings.findChildViewById(rootView, id);
        if (btnEmergencyYes == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Find fragBreadcrumbsContainer
        id = R.id.frag_breadcrumbs_container;
        // The container view must exist when bind() runs. No fragment is added or looked up here.
        FragmentContainerView fragBreadcrumbsContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragBreadcrumbsContainer == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Find llMainContainer
        id = R.id.ll_main_container;
        LinearLayout llMainContainer = ViewBindings.findChildViewById(rootView, id);
        if (llMainContainer == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Find progressBar
        id = R.id.progressBar;
        // content_fragment_ambulance uses the same progressBar id. The search is limited to this
        // rootView, so each binding finds only its own view.
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Find tvIsEmergency
        id = R.id.tv_is_emergency;
        TextView tvIsEmergency = ViewBindings.findChildViewById(rootView, id);
        if (tvIsEmergency == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Find webViewIsEmergency
        id = R.id.web_view_is_emergency;
        // The last required lookup. A missing WebView fails binding like any other view here.
        WebView webViewIsEmergency = ViewBindings.findChildViewById(rootView, id);
        if (webViewIsEmergency == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The root is cast only after every child lookup succeeds. A root that is not a ScrollView
        // throws ClassCastException at this point.
        return new ContentFragmentCheckEmergencyBinding((ScrollView) rootView,
                btnEmergencyNo,
                btnEmergencyYes,
                fragBreadcrumbsContainer,
                llMainContainer,
                progressBar,
                tvIsEmergency,
                webViewIsEmergency);
    }
}
