/*
 * On creation it registers itself with FeverActivity as the active fragment and turns the action
 * bar green. It loads the green_1 page through Utilities.loadWebView, then uses the resolved path
 * of the same file to decide whether the pharmacy button is shown. Link taps are routed by scheme,
 * and the progress bar hides when a page finishes or fails. Pharmacy clicks reach the host through
 * the OnPharmacyClickListener held between onAttach and onDetach.
 */
package com.quanodex.healthiertogether.Fragment;

import android.content.Context;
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
 * Green outcome: care at home. Shows the condition's green_1 page and, for the children's
 * pharmacy paths, a button that sends the user to the pharmacy tab. It reuses the ambulance
 * layout with the 999 call hidden and assumes the host is FeverActivity.
 */
public class CareAtHomeFragment extends Fragment {

    public static final String TAG = "CareAtHomeFragment";

    private ProgressBar progressBar;
    /**
     * Set in onAttach and cleared in onDetach, so the pharmacy click handler works only while the
     * fragment is attached.
     */
    private OnPharmacyClickListener onPharmacyClickListener;

    public CareAtHomeFragment() {
        // Required empty public constructor
    }

    public static CareAtHomeFragment newInstance() {
        return new CareAtHomeFragment();
    }

    /**
     * The host must implement OnPharmacyClickListener; FeverActivity does.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host without the interface fails here at attach time, not at the first pharmacy tap.
        if (context instanceof OnPharmacyClickListener) {
            onPharmacyClickListener = (OnPharmacyClickListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnPharmacyClickListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ambulance, container, false);
        ImageView icon = view.findViewById(R.id.ic_ambulance);
        icon.setImageResource(R.drawable.ic_hospital_active_new);
        WebView webView = view.findViewById(R.id.web_view_ambulance);
        progressBar = view.findViewById(R.id.progressBar);
        view.findViewById(R.id.call999).setVisibility(View.GONE);
        // The visitane button becomes the pharmacy button; its text, colour and background are set
        // below only on the pharmacy path.
        Button btnPharmacy = view.findViewById(R.id.visitane);

        // This cast throws a ClassCastException under any host that is not FeverActivity, even one
        // that passed the interface check in onAttach.
        FeverActivity feverActivity = (FeverActivity) requireActivity();
        feverActivity.setActive(this);
        feverActivity.setActionBar(Constants.COLOR_GREEN);

        // Stays visible until the page finishes or fails.
        progressBar.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // http and https links open in a Custom Tab; any other scheme loads in this view.
                if (request.getUrl() != null && (request.getUrl().toString().startsWith("http://") || request.getUrl().toString().startsWith("https://"))) {
                    // Both branches return true below, so the WebView never follows a link by
                    // itself.
                    CustomTabActivityHelper.openCustomTab(requireActivity(), request.getUrl().toString());
                } else {
                    // Any other scheme is loaded explicitly here. Together with the true return,
                    // it stays in this view.
                    view.loadUrl(Objects.requireNonNull(request.getUrl()).toString());
                    Log.i(TAG, "Processing webview internal link...");
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                // A failed load also hides the bar in onReceivedError, and this check makes a
                // later finish call harmless.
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
        // A transparent background lets the layout behind show through the page.
        webView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_transparent));

        // getAbsoluteFilePath below takes the same stpPath, file flag and green_1 name, so the
        // pharmacy check tests the path of this page.
        Utilities.loadWebView(webView, feverActivity.getStpPath(), feverActivity.getWebViewFileFlag(),
                "green_1", feverActivity.getSelectedConditionDTO().getFiles().getGreen1());

        String webViewFilePath = Utilities.getAbsoluteFilePath(feverActivity.getStpPath(),
                feverActivity.getWebViewFileFlag(), "green_1");
        // Off the pharmacy path the button is set to GONE, so it takes no space in the layout.
        if (feverActivity.isPeadsPharmacyScenario(webViewFilePath)) {
            btnPharmacy.setText("Find a Pharmacy");
            btnPharmacy.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white));
            btnPharmacy.setBackgroundResource(R.drawable.round_corners_bluish);
            btnPharmacy.setOnClickListener(v -> {
                ((FeverActivity) requireActivity()).setAnalytics("pharmacy");
                // The host receives the button name "Pharmacy" and decides where to go.
                onPharmacyClickListener.onPharmacyClickListener("Pharmacy");
            });
        } else {
            btnPharmacy.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Logs the screen on every resume, so coming back here via Back logs it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(), ((FeverActivity) requireActivity()).getActiveProfile(), "green_screen", new Bundle(), ((FeverActivity) requireActivity()).getTvActionBarTitle());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the detached activity from being held by this fragment.
        onPharmacyClickListener = null;
    }

    /**
     * Implemented by the host to leave the symptom pathway for the pharmacy tab.
     */
    public interface OnPharmacyClickListener {
        void onPharmacyClickListener(String btnName);
    }
}
