/*
 * Shows the emergency (red) advice page for the current condition, with a call button and, for
 * some paths, an A&E button. The page path is built from the host FeverActivity's STP path and
 * file flag with "red_1". The path is loaded into the WebView and then decides which buttons show
 * and what the call button says. A call click picks the number by matching the button's current
 * label, logs an analytics event, and then either requests CALL_PHONE or dials. The A&E click is
 * passed to the listener set by setOnFragmentInteractionListener, which onDetach clears.
 */
package com.quanodex.healthiertogether.Fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A simple {@link Fragment} subclass.
 */
public class AmbulanceFragment extends Fragment {

    private static final String TAG = "AmbulanceFragment";
    /**
     * Receives the "A&E" choice; it is null until set and again after onDetach.
     */
    private OnFragmentInteractionListener mListener;
    private Button btnCall;
    private ProgressBar progressBar;
    /**
     * Set by each call click before checkCallPermission reads it to build the tel: URI.
     */
    private String numberToCall;

    /**
     * public constructor
     */
    public AmbulanceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment AmbulanceFragment.
     */
    public static AmbulanceFragment newInstance() {
        return new AmbulanceFragment();
    }

    /**
     * public setOnFragmentInteractionListener
     *
     * @param callback callback
     */
    public void setOnFragmentInteractionListener(OnFragmentInteractionListener callback) {
        this.mListener = callback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ambulance, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        CircleImageView ic_ambulance = view.findViewById(R.id.ic_ambulance);
        btnCall = view.findViewById(R.id.call999);
        Button btnVisitAE = view.findViewById(R.id.visitane);
        WebView webView = view.findViewById(R.id.web_view_ambulance);

        btnCall.setOnClickListener(view1 -> {
            String event;
            // The number comes from the label that onCreateView put on the button, so labels and
            // this mapping must stay in step; e.g. a button labelled call_day_unit dials
            // call_day_unit_number and logs "call_iow_mu_red".
            if (btnCall.getText().toString().equals(getString(R.string.call_maternity_triage_line_text))) {
                numberToCall = getString(R.string.call_mtl_red);
                event = "call_mtl_red";
            } else if (btnCall.getText().toString().equals(getString(R.string.call_day_unit))) {
                numberToCall = getString(R.string.call_day_unit_number);
                event = "call_iow_mu_red";
            } else {
                // Any other label, including the layout default, dials 999.
                numberToCall = "999";
                event = "call_999";
            }

            Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(),
                    ((FeverActivity) requireActivity()).getActiveProfile(), event,
                    new Bundle(), Utilities.getCondition(
                            ((FeverActivity) requireActivity()).getAction()));

            // Without permission, this click only launches the permission request and places no
            // call.
            checkCallPermission();
        });
        btnVisitAE.setBackgroundResource(R.drawable.round_corners_red_bordered);
        btnVisitAE.setOnClickListener(view1 -> {
            Utilities.setAnalyticsParam(
                    MyApplication.getFirebaseAnalytics(),
                    ((FeverActivity) requireActivity()).getActiveProfile(),
                    "a_e",
                    new Bundle(), Utilities.getCondition(
                            ((FeverActivity) requireActivity()).getAction())
            );
            // Requires setOnFragmentInteractionListener to have been called before the button is
            // clicked.
            mListener.onFragmentInteraction("A&E");
        });
        // The spinner stays up until onPageFinished or onReceivedError hides it.
        if (progressBar.getVisibility() == View.INVISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.i(TAG, "Processing webview url click...");
                // Every clicked link, external ones included, is loaded inside this WebView;
                // returning true stops WebView's default handling.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e(TAG, "Error: " + error.getDescription().toString());
                progressBar.setVisibility(View.INVISIBLE);
            }
        });

        String webViewFilePath = Utilities.getAbsoluteFilePath(((FeverActivity) requireActivity()).getStpPath(),
                ((FeverActivity) requireActivity()).getWebViewFileFlag(), "red_1");

        // The condition's red2 file name goes to Utilities.loadWebView alongside the built path.
        loadContent(webView, webViewFilePath);

        // Pregnant and adult paths hide the A&E button; only the other paths start the red "child"
        // notification and API call on the activity.
        if (Utilities.isPathMatch(webViewFilePath, "pregnant") || Utilities.isPathMatch(webViewFilePath, "adult")) {
            btnVisitAE.setVisibility(View.GONE);
        } else {
            ((FeverActivity) requireActivity()).setupNotificationAndAPI("red", "child");
        }

        if (webViewFilePath.contains("pregnant/over2")) {
            if (((FeverActivity) requireActivity()).getTvActionBarTitle().equals("Waters Broken")) {
                ic_ambulance.setImageResource(R.drawable.ic_mtl_red);
                btnCall.setText(R.string.call_maternity_triage_line_text);
            } else if (((FeverActivity) requireActivity()).getTvActionBarTitle().equals("Am I in Labour?")) {
                if (((FeverActivity) requireActivity()).isDayUnit(true, webViewFilePath)) {
                    btnCall.setText(R.string.call_day_unit);
                } else {
                    btnCall.setText(R.string.call_maternity_triage_line_text);
                }
                ic_ambulance.setImageResource(R.drawable.ic_mtl_red);
            }
        }

        return view;
    }

    /**
     * Load WebView content
     *
     * @param webView  WebView
     * @param filePath String
     */
    private void loadContent(WebView webView, String filePath) {
        Utilities.loadWebView(webView, filePath, ((FeverActivity) requireActivity()).getSelectedConditionDTO().getFiles().getRed2());
    }

    /**
     * check permission for making call to medical next steps
     */
    public void checkCallPermission() {
        // Permission is checked on every click; when granted, ACTION_CALL dials straight away with
        // no dialer confirmation.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Obtain the phone call permission
            ((FeverActivity) requireActivity()).getRequestPermissionLauncher().launch(
                    Manifest.permission.CALL_PHONE);
        } else {
            ((FeverActivity) requireActivity()).setAnalytics("call_" + numberToCall);
            // Launch the phone call when permission is granted
            Intent callIntent = new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + numberToCall));
            startActivity(callIntent);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * A callback interface that all activities containing this fragment must implement. This
     * mechanism allows activities to be notified of item selections.
     */
    public interface OnFragmentInteractionListener {
        /**
         * OnFragmentInteractionListener chooseSymptoms
         *
         * @param choice String
         */
        void onFragmentInteraction(String choice);
    }

}
