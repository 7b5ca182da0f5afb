/*
 * Shows amber advice with one call button that dials either the day unit or the maternity triage
 * line, and a field that shows and saves the user's NHS number. onCreateView sets the button label
 * from FeverActivity.isDayUnit on the red_1 page path, and the click handler picks the number and
 * event by comparing that label back to the string resource. The stored number is read from the
 * about-you preferences when the view is created, and afterTextChanged writes back any changed
 * entry that is empty or has at least ten non-space characters.
 */
package com.quanodex.healthiertogether.Fragment;

import android.Manifest;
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
 * Advice: call the maternity triage line or the day unit
 */
public class MtlAmberActionFragment extends Fragment implements TextWatcher  {
    private static final String TAG = MtlAmberActionFragment.class.getSimpleName();
    private MaskedEditText etNhsNumber;
    private Button callMtl;
    /**
     * nhsNumber holds the last stored value, and numberToCall is set on each click and then read
     * by checkCallPermission.
     */
    private String nhsNumber, numberToCall;
    private TextView nhsNumberError, nhsNumberDescription,tvWhatsNhsNumber;

    public MtlAmberActionFragment() {
        // Required empty public constructor
    }

    public static MtlAmberActionFragment newInstance() {
        return new MtlAmberActionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mtl_amber_action, container, false);
        callMtl = view.findViewById(R.id.call_mtl);
        nhsNumberError = view.findViewById(R.id.tv_nhs_number_error);
        etNhsNumber = view.findViewById(R.id.et_nhs_number);
        etNhsNumber.addTextChangedListener(this);
        nhsNumberDescription = view.findViewById(R.id.tv_nhs_number_description);
        tvWhatsNhsNumber=view.findViewById(R.id.tv_whats_nhs_number);
        etNhsNumber.addTextChangedListener(this);
        ((FeverActivity) requireActivity()).setActive(this);
        ((FeverActivity) requireActivity()).setActionBar(Constants.COLOR_AMBER);

        // The red_1 page path decides isDayUnit, even though this is an amber screen.
        String webViewFileName = Utilities.getAbsoluteFilePath(((FeverActivity) requireActivity()).getStpPath(),
                ((FeverActivity) requireActivity()).getWebViewFileFlag(), "red_1");
        if (((FeverActivity) requireActivity()).isDayUnit(true,
                webViewFileName)) {
            callMtl.setText(getString(R.string.call_day_unit));
        } else {
            callMtl.setText(getString(R.string.call_maternity_triage_line_text));
        }
        callMtl.setOnClickListener(v -> {
            String eventName;
            // The label set above decides the number and the event, so these follow whichever text
            // the button shows.
            if (callMtl.getText().toString().equals(getString(R.string.call_day_unit))){
                numberToCall = getString(R.string.call_day_unit_number);
                eventName = "call_iow_mu_amber";
            } else {
                numberToCall = getString(R.string.call_mtl_amber);
                eventName = "call_mtl_amber";
            }
            Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(), ((FeverActivity) requireActivity()).getActiveProfile(), eventName, new Bundle(), Utilities.getCondition(((FeverActivity) requireActivity()).getAction()));
            checkCallPermission();
        });
        // Fills the field, or shows the help link, depending on whether a number is saved.
        if(isNhsNumberAvailable()){
            nhsNumberAvailable();
        } else {nhsNumberNotAvailable();}
        return view;
    }

    private void nhsNumberNotAvailable(){
        nhsNumberDescription.setText("Please have your NHS number to hand if possible. This will help speed up the process. You can also save this in the app for future reference by entering it below.");
        tvWhatsNhsNumber.setVisibility(View.VISIBLE);
        tvWhatsNhsNumber.setOnClickListener(view -> CustomTabActivityHelper.openCustomTab(requireActivity(), "https://www.nhs.uk/using-the-nhs/about-the-nhs/what-is-an-nhs-number/"));
    }

    private void nhsNumberAvailable() {
        tvWhatsNhsNumber.setVisibility(View.GONE);
        nhsNumberDescription.setText("You will be asked about your NHS number when you call.\n\nYour NHS Number is:");
        // Setting the text fires afterTextChanged through this watcher, and its equality check
        // skips saving an unchanged value.
        etNhsNumber.setText(nhsNumber);
    }

    private boolean isNhsNumberAvailable() {
        nhsNumber = Constants.getAboutYouPreferences(requireActivity()).getNhsNumber();
        // getNhsNumber must not return null, or isEmpty throws.
        return !nhsNumber.isEmpty();
    }

    /**
     * Without CALL_PHONE this only asks the activity's permission launcher and does not dial, so
     * what happens next is up to that launcher's callback.
     */
    public void checkCallPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ((FeverActivity) requireActivity()).getRequestPermissionLauncher().launch(
                    Manifest.permission.CALL_PHONE);
        } else {
            // ACTION_CALL places the call directly instead of opening the dialer, which is why the
            // permission is checked first.
            startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + numberToCall)));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Spaces are stripped before counting. Example: "123 456 789" gives 9 characters and shows
        // the error, while "123 456 7890" gives 10 and is saved. An empty field hides the error
        // and is saved as empty.
        if (!s.toString().isEmpty() && s.toString().replaceAll("\\s+", "").length() < 10
                ) {
            setError(View.VISIBLE);
        } else {
            setError(View.GONE);
            // Saves only when the entry differs from the last stored value, and keeps nhsNumber in
            // step with the preferences.
            if (!s.toString().equals(nhsNumber)) {
            nhsNumber = s.toString();
            Constants.getAboutYouPreferences(requireActivity()).setNhsNumber(nhsNumber);
            }
        }
    }

    private void setError(int visibility) {
        nhsNumberError.setVisibility(visibility);
    }
}
