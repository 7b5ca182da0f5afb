/*
 * Shows the advice page for other symptoms, with a call button whose target depends on whether the
 * GP practice is open now. onCreateView asks UkTimeApiHelper for the server time. The helper's
 * callbacks push the result into the response LiveData, whose observer loads the page and labels
 * the button. The button's listener picks the number from that label, and checkCallPermission
 * either requests CALL_PHONE through the activity's launcher or starts the call. The callback is
 * unregistered in onPause.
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
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.Activity.MainActivity;
import com.quanodex.healthiertogether.Object.ApiResponse.ServerTimeResponse;
import com.quanodex.healthiertogether.Object.ConditionsDTO;
import com.quanodex.healthiertogether.Object.OpeningHoursDTO;
import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.UkTimeApiHelper;
import com.quanodex.healthiertogether.Utilities.Utilities;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */
public class SomethingElseFragment extends Fragment implements UkTimeApiHelper.ServerTimeResponseCallback {
    private static final String TAG = SomethingElseFragment.class.getSimpleName();
    /**
     * btnConsultation is hidden once the server time arrives, and btnCallGp's label decides which
     * number is dialled.
     */
    private Button btnConsultation, btnCallGp;
    private UkTimeApiHelper ukTimeApiHelper;
    /**
     * Carries helper results to the view. It is observed with getViewLifecycleOwner, so updates
     * stop once the view is destroyed.
     */
    private MutableLiveData<ServerTimeResponse> response;
    /**
     * Set by the call button just before checkCallPermission runs.
     */
    private String numberToCall;
    private WebView webView;
    private ProgressBar progressBar;

    public SomethingElseFragment() {
        // Required empty public constructor
    }

    public void checkCallPermission() {
        // Without CALL_PHONE granted, this only launches the activity's permission request. With
        // it, ACTION_CALL dials numberToCall directly, e.g. tel:111.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            ((FeverActivity) requireActivity()).getRequestPermissionLauncher().launch(Manifest.permission.CALL_PHONE);
        } else {
            Intent callIntent = new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + numberToCall));
            startActivity(callIntent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ambulance, container, false);
        ImageView ambulanceIcon = view.findViewById(R.id.ic_ambulance);
        webView = view.findViewById(R.id.web_view_ambulance);
        progressBar = view.findViewById(R.id.progressBar);
        btnConsultation = view.findViewById(R.id.call999);
        btnCallGp = view.findViewById(R.id.visitane);
        response = new MutableLiveData<>();
        ukTimeApiHelper = new UkTimeApiHelper(requireActivity());
        // The callback is registered before the request, so onRequestStart and the result reach
        // this fragment.
        ukTimeApiHelper.addServerTimeResponseCallback(this);
        ukTimeApiHelper.getServerTime("", "", "");
        response.observe(getViewLifecycleOwner(), serverTimeResponse -> {
            // A null value is ignored. A failed request posts an empty ServerTimeResponse rather
            // than null, so the observer still runs.
            if (serverTimeResponse == null) {
                return;
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    Log.i(TAG, "Processing webview url click...");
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
                public void onReceivedError(WebView view, WebResourceRequest request, final WebResourceError error) {
                    Log.e(TAG, "Error: " + error.getDescription());
                    progressBar.setVisibility(View.INVISIBLE);
                    super.onReceivedError(view, request, error);
                }
            });
            // Falls back to the "default" folder when no folder named after the GP's STP code,
            // lowercased and trimmed, exists under HTML_PATH.
            String initialStPath = getString(R.string.HTML_PATH);
            String stpCode = ((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getStpCode().toLowerCase(Locale.UK).trim();
            File path = new File(initialStPath + stpCode);
            if (!path.exists()) {
                stpCode = "default";
            }
            String stPath = initialStPath + stpCode;
            String fileFlag = ((FeverActivity) requireActivity()).getTvActionBarTitle();
            // The title "Fever/High Temperature" maps to the condition name "Fever", and other
            // titles are used as they are.
            final String finalFileFlag = fileFlag.equals("Fever/High Temperature") ? "Fever" : fileFlag;

            // Takes the first condition in the selected age group whose name equals the flag, or
            // null when none matches.
            ConditionsDTO selectedConditionDTO = ((FeverActivity) requireActivity()).getStpDTO().getSelectedAgeGroup()
                    .getConditions().stream().filter(conditionsDTO -> conditionsDTO.getName().equals(finalFileFlag))
                    .findFirst().orElse(null);

            if (selectedConditionDTO == null) {
                initWebViewSettings(webView);
            }

            Utilities.loadWebView(webView, stPath,
                    ((FeverActivity) requireActivity()).getActiveProfile().getInfant(),
                    "amber_6", selectedConditionDTO.getFiles().getAmber6());
            btnConsultation.setVisibility(View.GONE);

            // Today's hours come from the GP's opening hours and the server's day. Timings are
            // read as "open-close", e.g. "08:00-18:30" splits into open 08:00 and close 18:30.
            OpeningHoursDTO todayTimings = Utilities.todayTimings(((FeverActivity) requireActivity()).
                    getActiveProfile().getGp().getInfo().getOpeningHours(), serverTimeResponse.getDay());
            String currentTime = serverTimeResponse.getCurrentTime();
            String open = todayTimings.getTimings().split("-")[0];
            String close = todayTimings.getTimings().split("-")[1];
            // The practice label is used only when all three times match the expected pattern,
            // today is marked open, and the current time falls between open and close. Otherwise
            // the 111 label is set.
            if ((Utilities.isValidTimePattern(open) && Utilities.isValidTimePattern(close) && Utilities.isValidTimePattern(currentTime)) &&
                    (todayTimings.isOpen() && Utilities.isBetweenHours(open, close, currentTime))) {
                btnCallGp.setText(getResources().getString(R.string.call_gp_practice));
            } else {
                btnCallGp.setText("Call NHS 111");
            }
        });
        ambulanceIcon.setImageResource(R.drawable.ic_something_else);
        btnCallGp.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white));
        btnCallGp.setBackgroundResource(R.drawable.round_corners_bluish);
        btnCallGp.setOnClickListener(view1 -> {
            numberToCall = "111";
            // Only a label containing "Call GP PRACTICE" switches the number to the practice
            // phone, and any other label dials 111.
            if (btnCallGp.getText().toString().contains("Call GP PRACTICE"))
                numberToCall = Objects.requireNonNull((ProfileDTO) ((MainActivity) requireActivity()).getActiveProfile().getValue()).getGp().getInfo().getPhone();
            checkCallPermission();
        });
        return view;
    }

    private void initWebViewSettings(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_transparent));
        ((FeverActivity) requireActivity()).preWebViewLoadSettings();
    }

    @Override
    public void onPause() {
        // Unregisters the callback so that results arriving after a pause no longer reach this
        // fragment.
        if (ukTimeApiHelper != null)
            ukTimeApiHelper.removeServerTimeResponseCallback(this);
        super.onPause();
    }

    public void setStateProcessing() {
        // The isAdded check covers helper callbacks that arrive after the fragment is detached.
        if (isAdded())
            this.progressBar.setVisibility(View.VISIBLE);
    }

    public void setStateProcessingDone() {
        if (isAdded())
            this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRequestStart() {
        setStateProcessing();
    }

    @Override
    public void onResponseReceived(ServerTimeResponse response) {
        // LiveData.setValue only accepts calls on the main thread. The observer registered in
        // onCreateView does the rest.
        this.response.setValue(response);
        setStateProcessingDone();
    }

    @Override
    public void onRequestFailure() {
        // Posts an empty response, so the observer still loads the page and sets the button label.
        response.setValue(new ServerTimeResponse());
        setStateProcessingDone();
    }
}
