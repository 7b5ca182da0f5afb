/*
 * Shows the sexual health clinic action screen inside a FeverActivity by reusing the ambulance
 * layout: it swaps the icon, hides the emergency-call block and restyles the layout's button as a
 * clinic link. A WebView shows the condition's "amber_6a" content through Utilities.loadWebView,
 * sending http and https links to a Custom Tab and loading other links in place. Before the page
 * loads, a probe of the selected condition's files runs, and if it fails the failure is reported
 * to Crashlytics. The button records a "gum" analytics event and opens the clinic link in a Custom
 * Tab.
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
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.CustomTab.CustomTabActivityHelper;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

public class GumClinicActionFragment extends Fragment {

    public static final String TAG = "GumClinicActionFragment";

    public static GumClinicActionFragment newInstance() {
        return new GumClinicActionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ambulance layout is reused, so every element specific to the clinic is set in code
        // below.
        View view = inflater.inflate(R.layout.fragment_ambulance, container, false);

        ImageView ambulanceIcon = view.findViewById(R.id.ic_ambulance);
        ambulanceIcon.setImageResource(R.drawable.ic_gum_clinic_active);

        WebView webView = view.findViewById(R.id.web_view_ambulance);

        // Gone the Emergency call container here
        view.findViewById(R.id.call999).setVisibility(View.GONE);

        Button button = view.findViewById(R.id.visitane);

        ((FeverActivity) requireActivity()).setActive(this);
        ((FeverActivity) requireActivity()).setActionBar(Constants.COLOR_AMBER);


        // The renderer keeps bound priority while visible; the true argument waives it when the
        // WebView is not visible.
        webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Web links leave the WebView for a Custom Tab, and any other scheme loads inside
                // it. Returning true in both branches stops WebView from also handling the request
                // itself.
                if (request.getUrl() != null && (request.getUrl().toString().startsWith("http://") || request.getUrl().toString().startsWith("https://"))) {
                    CustomTabActivityHelper.openCustomTab(requireActivity(), request.getUrl().toString());
                } else {
                    // requireNonNull throws only for a null URL, which is the one case that
                    // reaches this branch without a scheme check.
                    view.loadUrl(Objects.requireNonNull(request.getUrl()).toString());
                    Log.i(TAG, "Processing webview internal link...");
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                Log.i(TAG, "Finished loading URL: " + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e(TAG, "Error: " + error.getDescription());
                super.onReceivedError(view, request, error);
            }
        });

        webView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_transparent));


        // Reads the condition's amber6a file as a probe. If that throws, the exception and context
        // keys go to Crashlytics and the WebView settings are applied, which look the condition up
        // again. The finally block loads the page once the condition and its files are present.
        try {
            ((FeverActivity) requireActivity()).getSelectedConditionDTO().getFiles().getAmber6a();
        } catch (Exception e) {
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.recordException(e);
            CustomKeysAndValues keys = new CustomKeysAndValues.Builder()
                    .putString("Stp Path", ((FeverActivity) requireActivity()).getStpPath())
                    .putString("Flag", String.valueOf(((FeverActivity) requireActivity()).getWebViewFileFlag()))
                    .putString("Age", ((FeverActivity) requireActivity()).getActiveProfile().getAge())
                    .putString("Condition", ((FeverActivity) requireActivity()).getTvActionBarTitle())
                    .build();
            firebaseCrashlytics.setCustomKeys(keys);
            initWebViewSettings(webView);
        } finally {
            // Guards the load: with no selected condition or no files, the page is left blank
            // rather than failing.
            if (((FeverActivity) requireActivity()).getSelectedConditionDTO() != null
                    && ((FeverActivity) requireActivity()).getSelectedConditionDTO().getFiles() != null)
                Utilities.loadWebView(webView, ((FeverActivity) requireActivity()).getStpPath(), ((FeverActivity) requireActivity()).getWebViewFileFlag(), "amber_6a", ((FeverActivity) requireActivity()).getSelectedConditionDTO().getFiles().getAmber6a());
        }

        // The layout's button becomes the clinic link, styled in pumpkin orange to go with the
        // amber action bar set above.
        button.setBackgroundResource(R.drawable.round_corners_pumpkin_bordered);
        button.setTextColor(ContextCompat.getColor(requireActivity(), R.color.pumpkin_orange));
        button.setText(R.string.sexual_health_clinic);
        button.setOnClickListener(v -> {

            // FireBase Analytics.
            Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(), ((FeverActivity) requireActivity()).getActiveProfile(), "gum", new Bundle(), Utilities.getCondition(((FeverActivity) requireActivity()).getAction()));
            // Open the sexual health clinic link
            CustomTabActivityHelper.openCustomTab(requireActivity(), getString(R.string.gum_clinic_link));
        });

        return view;
    }

    /**
     * Enables JavaScript, clears the WebView background and lets the host apply its own pre-load
     * settings; in this class it runs only when the probe in onCreateView throws.
     */
    private void initWebViewSettings(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_transparent));
        ((FeverActivity) requireActivity()).preWebViewLoadSettings();
    }
}
