/*
 * Lets the user call a maternity phone line and keeps their NHS number. In onCreateView the call
 * button's label is chosen from the "red_1" path and the action bar title, and the NHS section is
 * filled from saved preferences. A tap maps the button label to a phone number and analytics
 * action, then checkCallPermission either requests CALL_PHONE or places the call. The fragment
 * also watches the NHS field as a TextWatcher, checking length and saving each accepted value to
 * the same preferences.
 */
package com.quanodex.healthiertogether.Fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.CustomTab.CustomTabActivityHelper;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.vicmikhailau.maskededittext.MaskedEditText;

/**
 * Registered as its own TextWatcher on the NHS number field.
 */
public class MtlRedActionFragment extends Fragment implements TextWatcher {

    private Button btnCall;
    /**
     * Set only in the click handler; it stays null until a recognised button label has been
     * clicked.
     */
    private String numberToCall;
    private MaskedEditText etNhsNumber;
    /**
     * Filled from preferences by isNhsNumberAvailable and then kept up to date by
     * afterTextChanged.
     */
    private String nhsNumber;
    private TextView nhsNumberError;
    private TextView tvWhatsNhsNumber;
    private TextView nhsNumberDescription;


    public MtlRedActionFragment() {
        // Required empty public constructor
    }


    public static MtlRedActionFragment newInstance() {
        MtlRedActionFragment fragment = new MtlRedActionFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mtl_red_action, container, false);
        btnCall = view.findViewById(R.id.call_mtl);
        etNhsNumber = view.findViewById(R.id.et_nhs_number);
        tvWhatsNhsNumber = view.findViewById(R.id.tv_whats_nhs_number);
        nhsNumberDescription = view.findViewById(R.id.tv_nhs_number_description);
        nhsNumberError = view.findViewById(R.id.tv_nhs_number_error);

        // The listener is added before updateUI, so setText in nhsNumberAvailable fires
        // afterTextChanged. The text equals nhsNumber there, so the watcher does not save it
        // again, provided it has at least ten non-whitespace characters.
        etNhsNumber.addTextChangedListener(this);
        // The label text decides which number is dialled. If it matches neither string, action
        // stays empty and numberToCall keeps its previous value.
        btnCall.setOnClickListener(v -> {
            String action = "";
            if (btnCall.getText().toString().equals(getString(R.string.call_maternity_triage_line_text))) {
                numberToCall = getString(R.string.call_mtl_red);
                action = "call_mtl_red";
            } else if (btnCall.getText().toString().equals(getString(R.string.call_day_unit))) {
                numberToCall = getString(R.string.call_day_unit_number);
                action = "call_iow_mu_red";
            }

            // The condition name is derived from the activity's action, not from the title.
            Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(),
                    ((FeverActivity) requireActivity()).getActiveProfile(), action,
                    new Bundle(),
                    Utilities.getCondition(((FeverActivity) (requireActivity())).getAction()));

            checkCallPermission();
        });

        // The label only changes for paths containing "pregnant/over2"; other paths keep the
        // layout's default label.
        String nextFilePath = Utilities.getAbsoluteFilePath(((FeverActivity) (requireActivity())).getStpPath(),
                ((FeverActivity) (requireActivity())).getWebViewFileFlag(), "red_1");
        //btn text not in labour routing
        if (nextFilePath.contains("pregnant/over2")) {
            if (((FeverActivity) (requireActivity())).getTvActionBarTitle().equals("Waters Broken")) {
                btnCall.setText(R.string.call_maternity_triage_line_text);
            } else if (((FeverActivity) (requireActivity())).getTvActionBarTitle().equals("Am I in Labour?")) {
                if (((FeverActivity) (requireActivity())).isDayUnit(true, nextFilePath)) {
                    //Not in labour yet case: day unit enabled
                    btnCall.setText(R.string.call_day_unit);
                } else {
                    //Not in labour yet case: day unit not enabled
                    btnCall.setText(R.string.call_maternity_triage_line_text);
                }
            }
        }

        // Runs after the label is chosen, filling the NHS section from saved preferences.
        updateUI();
        return view;
    }

    private void updateUI() {

        //Check if nhs number is available, if yes set UI accordingly
        if (isNhsNumberAvailable()) {
            nhsNumberAvailable();
        } else {
            nhsNumberNotAvailable();
        }
    }

    /**
     * Explains the benefit of the NHS number and shows a tappable line that opens the NHS
     * explanation page in a custom tab.
     */
    private void nhsNumberNotAvailable() {

        nhsNumberDescription.setText("Please have your NHS number to hand if possible. This will help speed up the process. You can also save this in the app for future reference by entering it below.");
        tvWhatsNhsNumber.setVisibility(View.VISIBLE);
        tvWhatsNhsNumber.setOnClickListener(view -> CustomTabActivityHelper.openCustomTab(requireActivity(), "https://www.nhs.uk/using-the-nhs/about-the-nhs/what-is-an-nhs-number/"));
    }

    /**
     * Hides the explanation link and pre-fills the field with the saved number.
     */
    private void nhsNumberAvailable() {
        tvWhatsNhsNumber.setVisibility(View.GONE);
        nhsNumberDescription.setText("You will be asked about your NHS number when you call.\n\nYour NHS Number is:");
        etNhsNumber.setText(nhsNumber);
    }

    /**
     * Reads preferences on each call and caches the result; an empty string counts as no number
     * saved.
     */
    private boolean isNhsNumberAvailable() {
        nhsNumber = Constants.getAboutYouPreferences(requireActivity()).getNhsNumber();
        return !nhsNumber.isEmpty();
    }

    /**
     * Without CALL_PHONE this only launches the activity's permission request and places no call
     * in that branch. With the permission it logs "call_" plus the number, starts a direct call,
     * then saves the current NHS number.
     */
    public void checkCallPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Ask for permission
            ((FeverActivity) (requireActivity())).getRequestPermissionLauncher().launch(android.Manifest.permission.CALL_PHONE);
        } else {
            // Permission is granted
            ((FeverActivity) (requireActivity())).setAnalytics("call_" + numberToCall);
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + numberToCall));
            startActivity(intent);

            //Save nhs number
            Constants.getAboutYouPreferences(requireActivity()).setNhsNumber(nhsNumber);
        }
    }

    /**
     * Required by TextWatcher; only the final text matters here.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Required by TextWatcher; unused for the same reason.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Whitespace is ignored when counting. "123 456 78" has eight characters and shows the error.
     * "123 456 7890" has ten, so it hides the error and saves the number if it changed. An empty
     * field also hides the error and saves the empty string, clearing the stored number.
     */
    @Override
    public void afterTextChanged(Editable s) {

        String mString = s.toString();
        if (!mString.isEmpty() && (mString.replaceAll("\\s+","").length() < 10)) {
            setError(View.VISIBLE);
        } else {
            setError(View.GONE);

            if (!mString.equals(nhsNumber)) {
                nhsNumber = s.toString();

                //Save nhs number
                Constants.getAboutYouPreferences(requireActivity()).setNhsNumber(nhsNumber);
            }
        }
    }

    /**
     * Shows or hides the inline NHS number error.
     */
    private void setError(int visibility) {
        nhsNumberError.setVisibility(visibility);
    }
}
