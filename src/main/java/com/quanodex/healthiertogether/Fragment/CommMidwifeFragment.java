/*
 * Turns the shared ambulance layout into the midwife screen by swapping its icon and hiding both
 * of its buttons, then sets an amber action bar on FeverActivity and registers this fragment as
 * its active one. It then loads a WebView from the condition that FeverActivity currently has
 * selected. The WebViewClient sends web links out to a Custom Tab and hides the progress bar once
 * loading finishes or fails. onResume sends the analytics event each time the screen becomes
 * visible.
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
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.CustomTab.CustomTabActivityHelper;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;

import java.util.Objects;

/**
 * Amber outcome for an early pregnancy with itching or rash: contact your community midwife. It
 * shows the condition's amber_5 page in the ambulance layout, with both of that layout's buttons
 * hidden, and assumes the host is FeverActivity.
 */
public class CommMidwifeFragment extends Fragment {

    private static final String TAG = CommMidwifeFragment.class.getSimpleName();
    /**
     * Kept as a field because the WebViewClient callbacks run after onCreateView has returned, and
     * they still need the bar.
     */
    private ProgressBar progressBar;

    public CommMidwifeFragment() {
        // Required empty public constructor
    }

    public static CommMidwifeFragment newInstance() {
        return new CommMidwifeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ambulance, container, false);
        ImageView icon = view.findViewById(R.id.ic_ambulance);
        icon.setImageResource(R.drawable.ic_midwife_active);
        WebView webView = view.findViewById(R.id.web_view_ambulance);
        progressBar = view.findViewById(R.id.progressBar);
        view.findViewById(R.id.call999).setVisibility(View.GONE);
        view.findViewById(R.id.visitane).setVisibility(View.GONE);

        // The cast throws ClassCastException if any other activity hosts this fragment.
        FeverActivity feverActivity = (FeverActivity) requireActivity();
        feverActivity.setActive(this);
        feverActivity.setActionBar(Constants.COLOR_AMBER);

        // Shown before loading starts; onPageFinished or onReceivedError hides it again.
        progressBar.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // http and https links open in a Custom Tab; any other scheme loads in this view.
                if (request.getUrl() != null && (request.getUrl().toString().startsWith("http://") || request.getUrl().toString().startsWith("https://"))) {
                    CustomTabActivityHelper.openCustomTab(requireActivity(), request.getUrl().toString());
                } else {
                    view.loadUrl(Objects.requireNonNull(request.getUrl()).toString());
                    Log.i(TAG, "Processing webview internal link...");
                }
                // Returning true stops the WebView from loading the request itself, so the only
                // navigation is the loadUrl call above or the Custom Tab.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                // onPageFinished can run more than once, for example after an internal link, so
                // the bar is hidden only while it is still showing.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e(TAG, "Error: " + error.getDescription());
                progressBar.setVisibility(View.INVISIBLE);
                super.onReceivedError(view, request, error);
            }
        });
        // The transparent background lets the layout behind show through the page instead of the
        // WebView's default white.
        webView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_transparent));

        // FeverActivity must already have a selected condition with its files entry, because
        // getFiles() is dereferenced here while the view is built.
        Utilities.loadWebView(webView, feverActivity.getStpPath(), feverActivity.getWebViewFileFlag(),
                "amber_5", feverActivity.getSelectedConditionDTO().getFiles().getAmber5());
        return view;
    }

    /**
     * Logs the screen on every resume, so coming back here via Back logs it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A new empty Bundle is passed each time, so the event carries only the profile, the
        // screen name and the action-bar title.
        Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(), ((FeverActivity) requireActivity()).getActiveProfile(), "midwife_screen", new Bundle(), ((FeverActivity) requireActivity()).getTvActionBarTitle());
    }
}
