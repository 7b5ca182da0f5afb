/*
 * Asks, inside a FeverActivity, whether the user wants a sexual health clinic, reusing the red
 * fever layout with amber styling and the condition's "amber_6" WebView content. A breadcrumb
 * child fragment is added once, and the WebView sends http and https links to a Custom Tab and
 * hides the progress bar when loading ends or fails. The yes button moves to
 * GumClinicActionFragment and the no button to CareAtHomeFragment. Each replaces the
 * web_view_container content with a back-stack entry and marks the new fragment active in the
 * host. onResume logs a screen-view event, and the pharmacy callback is forwarded to the host.
 */
package com.quanodex.healthiertogether.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.CustomTab.CustomTabActivityHelper;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;

import java.util.Objects;

public class GumClinicFragment extends Fragment implements CareAtHomeFragment.OnPharmacyClickListener {

    public static final String TAG = "GumClinicFragment";

    /**
     * Kept as a field because the WebViewClient callbacks hide it after the view has been built.
     */
    private ProgressBar progressBar;

    public static GumClinicFragment newInstance() {
        return new GumClinicFragment();
    }

    private void setupBreadCrumbs() {

        // The child fragment manager restores its fragments after recreation, so this check keeps
        // a second breadcrumb fragment from being added on top.
        if (getChildFragmentManager().findFragmentById(R.id.frag_breadcrumbs_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.frag_breadcrumbs_container,
                    BreadCrumbsFragment.newInstance(((FeverActivity) requireActivity()).getBreadCrumbs(), BreadCrumbsFragment._AMBER_GUM_CLINIC)).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The red layout is reused; its text, colours and buttons are restyled below for the amber
        // clinic question.
        View view = inflater.inflate(R.layout.fragment_fever_red, container, false);

        setupBreadCrumbs();

        TextView textView = view.findViewById(R.id.tv_is_emergency);
        WebView webView = view.findViewById(R.id.web_view_is_emergency);
        Button yes = view.findViewById(R.id.btn_emergency_yes);
        Button no = view.findViewById(R.id.btn_emergency_no);
        progressBar = view.findViewById(R.id.progressBar);


        ((FeverActivity) requireActivity()).setActive(this);

        ((FeverActivity) requireActivity()).setActionBar(Constants.COLOR_AMBER);

        textView.setText(getString(R.string.gum_clinic_title_text)); // To set gum clinic text
        textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.pumpkin_orange));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        /** To set the Web View */
        webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Web links open in a Custom Tab, and other schemes load inside the WebView;
                // returning true stops WebView from handling the request as well.
                if (request.getUrl() != null && (request.getUrl().toString().startsWith("http://") || request.getUrl().toString().startsWith("https://"))) {
                    CustomTabActivityHelper.openCustomTab(requireActivity(), request.getUrl().toString());
                } else {
                    view.loadUrl(Objects.requireNonNull(request.getUrl()).toString());
                    Log.i(TAG, "Processing webview internal link...");
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                Log.i(TAG, "Finished loading URL: " + url);
                // onPageFinished can run more than once per load; the check hides the bar only
                // while it is still shown.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e(TAG, "Error: " + error.getDescription());
                // Any resource error also hides the bar, so a failed load does not leave it
                // showing.
                progressBar.setVisibility(View.INVISIBLE);
                super.onReceivedError(view, request, error);
            }

        });

        webView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_transparent));

        // Requires the host to have a selected condition with files; the condition's amber_6 entry
        // is the page shown.
        Utilities.loadWebView(webView, ((FeverActivity) requireActivity()).getStpPath(), ((FeverActivity) requireActivity()).getWebViewFileFlag(), "amber_6", ((FeverActivity) requireActivity()).getSelectedConditionDTO().getFiles().getAmber6());

        /** Yes Button */
        yes.setBackgroundResource(R.drawable.round_corners_pumpkin_orange);
        yes.setOnClickListener(v -> {
            ((FeverActivity) requireActivity()).setAnalytics("amber6_yes");

            // getTag() of a fragment that has not been added yet is null, so this one is committed
            // without a tag, while the care-at-home one below gets "7".
            GumClinicActionFragment gumClinicActionFragment = GumClinicActionFragment.newInstance();

            // Replacing inside web_view_container with addToBackStack lets Back return to this
            // question. The four animations cover enter, exit, pop-enter and pop-exit. commit only
            // schedules the transaction, so the host marks the new fragment active before it is
            // shown.
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .replace(R.id.web_view_container, gumClinicActionFragment, gumClinicActionFragment.getTag())
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(null)
                    .commit();

            ((FeverActivity) requireActivity()).setActive(gumClinicActionFragment);

            Log.d(TAG, String.valueOf(requireActivity().getSupportFragmentManager().getBackStackEntryCount()));
        });

        /** No Button */
        no.setBackgroundResource(R.drawable.round_corners_pumpkin_bordered);
        no.setTextColor(ContextCompat.getColor(requireActivity(), R.color.pumpkin_orange));
        no.setOnClickListener(v -> {
            ((FeverActivity) requireActivity()).setAnalytics("amber6_no");

            CareAtHomeFragment careAtHomeFragment = CareAtHomeFragment.newInstance();

            /** Load Care at Home */
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .replace(R.id.web_view_container, careAtHomeFragment, "7")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(null)
                    .commit();

            ((FeverActivity) requireActivity()).setActive(careAtHomeFragment);
            Log.d(TAG, String.valueOf(requireActivity().getSupportFragmentManager().getBackStackEntryCount()));
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from either next screen via Back, so each visit
        // logs one "amber6_screen" event.
        Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(), ((FeverActivity) requireActivity()).getActiveProfile(), "amber6_screen", new Bundle(), ((FeverActivity) requireActivity()).getTvActionBarTitle());
    }

    /**
     * Ignores the incoming button name and always forwards "Pharmacy" to the host.
     */
    @Override
    public void onPharmacyClickListener(String mBtnName) {
        ((FeverActivity) requireActivity()).onPharmacyClickListener("Pharmacy");
    }
}
