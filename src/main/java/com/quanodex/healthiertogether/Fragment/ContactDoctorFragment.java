/*
 * Shows the contact options for the active profile inside FeverActivity. It sets up a consultation
 * button, a call button and explanatory text from the UK server time, the GP practice's opening
 * hours and closed dates, the symptom title and the profile's flow path. A server-time request
 * starts when the view is created, and UkTimeApiHelper answers through onResponseReceived or
 * onRequestFailure, which push the result into the response LiveData. updateFlag decides whether
 * that result redraws the screen or answers a button click. Button labels double as state: click
 * handlers and analytics compare the current text to pick online consultation or NHS 111 online,
 * and day unit, GP practice or 111 calls. Calls pass through isGoodToCall and the CALL_PHONE
 * permission before an ACTION_CALL intent starts.
 */
package com.quanodex.healthiertogether.Fragment;

import static com.quanodex.healthiertogether.Utilities.AgeCalculator.calculate;
import static com.quanodex.healthiertogether.Utilities.MyApplication.getFirebaseAnalytics;
import static com.quanodex.healthiertogether.Utilities.Utilities.getAbsoluteFilePath;
import static com.quanodex.healthiertogether.Utilities.Utilities.getCondition;
import static com.quanodex.healthiertogether.Utilities.Utilities.isBetweenHours;
import static com.quanodex.healthiertogether.Utilities.Utilities.isPathMatch;
import static com.quanodex.healthiertogether.Utilities.Utilities.isValidTimeFormat;
import static com.quanodex.healthiertogether.Utilities.Utilities.setAnalyticsParam;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.Object.ApiResponse.ServerTimeResponse;
import com.quanodex.healthiertogether.Object.OpeningHoursDTO;
import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.UkTimeApiHelper;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * Receives server-time results through the UkTimeApiHelper callback methods at the end of the
 * class, registered in onCreateView and onResume and removed in onPause.
 */
public class ContactDoctorFragment extends Fragment implements UkTimeApiHelper.ServerTimeResponseCallback {
    private static final String TAG = "ContactDoctorFragment";
    private TextView tvTitle;
    private TextView tvFirstDescription;
    private TextView tvSecondDescription;
    private TextView tvAsthmaAttackText;
    /**
     * Holds the latest server-time result; onResponseReceived and onRequestFailure write into
     * whichever LiveData this field points to at that moment. Each request site assigns a fresh
     * LiveData with its own observer, so earlier observers stay on the old object and stop
     * receiving values.
     */
    private MutableLiveData<ServerTimeResponse> response;
    private UkTimeApiHelper ukTimeApiHelper;
    /**
     * Static, so a value assigned by setStateOutHours or the online-consultation state methods
     * persists into later instances of this fragment; tvAmberTxt shows it only where those methods
     * set it.
     */
    private static String AMBER_TEXT = "{{PracticeName}} will now review your online consultation details and contact you before {{ClosingTime}}.";
    private String absolutePath;
    private TextView tvCovidText;
    private ProfileDTO activeProfile;
    private Button btnConsultation;
    private Button btnCallGp;
    private TextView tvAmberTxt;
    private OnContactDoctorEventListener onContactDoctorListener;
    /**
     * Recreated on each call-button click; setting it to true makes its observer run
     * checkCallPermission, which leads to the phone call once permission is held.
     */
    private MutableLiveData<Boolean> isGoodToCall;
    /**
     * Number that sendCall dials, set by the click path before isGoodToCall turns true; a null or
     * empty value makes sendCall show the number-not-available dialog instead.
     */
    private String numberToCall;
    private static final String _UPDATE_UI = "ui";
    private static final String _UPDATE_BTN_CONSULTATION = "btn_consultation";
    private static final String _UPDATE_BTN_CALL = "btn_call";
    /**
     * Selects which response observer acts on the next server-time result: _UPDATE_UI redraws the
     * screen, _UPDATE_BTN_CONSULTATION checks online-consultation hours and _UPDATE_BTN_CALL
     * checks practice call hours. Click handlers switch it before requesting the time, and their
     * observers switch it back to _UPDATE_UI.
     */
    private String updateFlag = _UPDATE_UI;
    private ProgressBar progressBar;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created; launching it later from checkCallPermission shows the system
     * CALL_PHONE prompt.
     */
    private final ActivityResultLauncher<String>
            requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        // On grant, checkCallPermission runs again, now finds the permission held
                        // and proceeds to sendCall.
                        if (isGranted) {
                            checkCallPermission();
                        } else {
                            Log.d("TAG", "Call Permission Not Granted");
                            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                                    Manifest.permission.CALL_PHONE);
                        }
                    });

    public static ContactDoctorFragment newInstance() {
        return new ContactDoctorFragment();
    }

    /**
     * Implemented by the host activity, which takes over the NHS 111 online action when
     * onClick111Online is called.
     */
    public interface OnContactDoctorEventListener {
        public void onClick111Online();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is assigned only when the host is a FeverActivity; for any other host it
        // stays null.
        if (context instanceof FeverActivity) {
            try {
                onContactDoctorListener = (OnContactDoctorEventListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(requireActivity().toString() + " must implement DeleteDialogListener");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contact_doctor_new, container, false);
        tvCovidText = v.findViewById(R.id.tv_covid_text);
        tvFirstDescription = v.findViewById(R.id.tv_first);
        tvTitle = v.findViewById(R.id.tv_title);
        tvSecondDescription = v.findViewById(R.id.tv_second);
        tvAsthmaAttackText = v.findViewById(R.id.tv_asthma_text);
        btnConsultation = v.findViewById(R.id.btn1);
        btnCallGp = v.findViewById(R.id.btn2);
        tvAmberTxt = v.findViewById(R.id.tv_amber_text);
        progressBar = v.findViewById(R.id.progressBar);

        ((FeverActivity) requireActivity()).setActive(this);
        ((FeverActivity) requireActivity()).setSession(false);
        // activeProfile supplies the GP practice info (opening hours, closed dates, phone,
        // consultation flags) and the age, birth date and pregnancy fields read throughout the
        // state methods below.
        activeProfile = ((FeverActivity) requireActivity()).getActiveProfile();
        ukTimeApiHelper = new UkTimeApiHelper(requireActivity());

        ukTimeApiHelper.addServerTimeResponseCallback(this);
        // This first request runs with updateFlag at _UPDATE_UI, so its result is drawn through
        // updateUI.
        ukTimeApiHelper.getServerTime("", "", "");

        // An observer bound to the view lifecycle receives values only while the view is at least
        // started, and is removed when the view is destroyed.
        response = new MutableLiveData<ServerTimeResponse>();
        response.observe(getViewLifecycleOwner(), response1 -> {
            // Redraws only while no button click has claimed the response; null values are
            // ignored.
            if (updateFlag.equals(_UPDATE_UI))
                if (response1 != null)
                    updateUI(response1);
        });
        // The consultation button's label chooses its action: setStateInHours labels it with the
        // online-consultation string and setStateOutHours with the 111 online string, and any
        // label not containing the former goes to onClick111Online.
        btnConsultation.setOnClickListener(v12 -> {
            if (btnConsultation.getText().toString().contains(getResources().getString(R.string.online_consultation))) {
                onClickOnlineConsultation();
            } else
                onClick111Online();
        });
        btnCallGp.setOnClickListener(v1 -> {
            // A fresh LiveData per click; the observer added to an earlier one stays on that
            // object, and only this one receives the values set below.
            isGoodToCall = new MutableLiveData<>();
            isGoodToCall.observe(getViewLifecycleOwner(), aBoolean -> {
                if (aBoolean) {
                    checkCallPermission();
                    // Resetting to false leaves false as the stored value, so the true branch runs
                    // once per true assignment.
                    isGoodToCall.setValue(false);
                }
            });

            // Dispatch by label, in this order: an exact day-unit label calls the fixed day-unit
            // number with no hours check; a label containing the GP-practice string triggers an
            // hours check through a server-time request; any other label dials 111 at once.
            if (btnCallGp.getText().toString().equals(getString(R.string.call_day_unit)))
                onClickCallDayUnit();
            else
                if (btnCallGp.getText().toString().contains(getString(R.string.call_gp_practice)))
                    onClickCallGp();
                else {
                    // 111 calls skip the server-time check entirely.
                    numberToCall = "111";
                    isGoodToCall.setValue(true);
                }
        });
        return v;
    }

    private void onClickCallGp() {
        // Marks the pending server-time result as belonging to the GP call check; the observer
        // below acts only while this flag is set.
        updateFlag = _UPDATE_BTN_CALL;
        // Re-registers this fragment as the callback before requesting a fresh server time for the
        // check.
        ukTimeApiHelper.addServerTimeResponseCallback(this);
        ukTimeApiHelper.getServerTime("", "", "");
        response = new MutableLiveData<ServerTimeResponse>();
        response.observe(getViewLifecycleOwner(), response1 -> {
            if (updateFlag.equals(_UPDATE_BTN_CALL) && response1 != null) {
                // Matches the server's day name against the practice's days ignoring case; with no
                // entry for today the else branch reports the service as closed.
                OpeningHoursDTO todayOHrs = findOpeningHoursForDay(response1.getDay());
                if (todayOHrs != null && isValidTimeFormat(todayOHrs.getTimings())) {
                    // Timings are split on '-' into start and end, so a value such as 08:00-18:30
                    // gives start 08:00 and end 18:30.
                    String startTime = todayOHrs.getTimings().split("-")[0];
                    String endTime = todayOHrs.getTimings().split("-")[1];
                    try {
                        // Any exception from the time comparison or from reading the GP phone goes
                        // to handleException, which records both timing strings and shows the
                        // error dialog.
                        if (isBetweenHours(startTime, endTime, response1.getCurrentTime())) {
                            if (btnCallGp.getText().toString().equals(getString(R.string.call_day_unit)))
                                numberToCall = getString(R.string.call_day_unit_number);
                            else
                                numberToCall = activeProfile.getGp().getInfo().getPhone();
                            // setValue runs the click's isGoodToCall observer synchronously on the
                            // main thread, which starts the permission check and then the call.
                            isGoodToCall.setValue(true);
                        } else {
                            // Closed now: the dialog names the day's end time, and isGoodToCall
                            // gets false, so no call is placed.
                            displayServiceClosedDialog(endTime);
                            isGoodToCall.postValue(false);
                        }
                    } catch (Exception e) {
                        handleException(e, todayOHrs);
                    }
                } else {
                    // No opening hours for today or an unusable timing string: a generic closed
                    // message, and the flag is handed back to the screen observer.
                    displayServiceClosedDialog("");
                    updateFlag = _UPDATE_UI;
                    isGoodToCall.postValue(false);
                }
            } else updateFlag = _UPDATE_UI;
        });
    }

    private void onClickCallDayUnit() {
        // Day-unit calls go straight to the permission step without checking server time.
        numberToCall = getString(R.string.call_day_unit_number);
        isGoodToCall.setValue(true);
    }

    private void onClick111Online() {
        // Hands the action to the host activity, then logs an online_111 analytics event tagged
        // with the condition derived from the activity's current action.
        onContactDoctorListener.onClick111Online();
        Bundle bundle = new Bundle();
        setAnalyticsParam(getFirebaseAnalytics(), activeProfile, "online_111", bundle, getCondition(((FeverActivity) requireActivity()).getAction()));
    }

    private void onClickOnlineConsultation() {
        // Claims the next server-time result for the online-consultation check, which uses the
        // practice's separate online-consultation timings rather than its call timings.
        updateFlag = _UPDATE_BTN_CONSULTATION;
        ukTimeApiHelper.addServerTimeResponseCallback(this);
        ukTimeApiHelper.getServerTime("", "", "");
        response = new MutableLiveData<ServerTimeResponse>();
        response.observe(getViewLifecycleOwner(), response1 -> {
            if (updateFlag.equals(_UPDATE_BTN_CONSULTATION))
                if (response1 != null) {
                    OpeningHoursDTO todayOHrs = findOpeningHoursForDay(response1.getDay());
                    // Unlike the call check, missing or malformed online-consultation timings show
                    // the something-went-wrong dialog rather than a closed message.
                    if (todayOHrs != null && isValidTimeFormat(todayOHrs.getOcTimings())) {
                        String startTime = todayOHrs.getOcTimings().split("-")[0];
                        String endTime = todayOHrs.getOcTimings().split("-")[1];
                        // Inside the online-consultation window the flow moves on to
                        // OnlineConsultationFragment; outside it the user sees the window's end
                        // time.
                        if (isBetweenHours(startTime, endTime, response1.getCurrentTime())) {
                            callNextFragment();
                        } else {
                            displayServiceClosedDialog(endTime);
                        }
                    } else {
                        displaySomethingWrongDialog();
                    }
                }
            // Runs on every delivery, null included, so the next result goes back to the screen
            // observer whatever the outcome.
            updateFlag = _UPDATE_UI;
        });
    }

    private void handleException(Exception e, OpeningHoursDTO p) {
        // Records the exception, then adds the practice code, its full opening-hours list and
        // today's two timing strings as Crashlytics keys before showing the generic error dialog.
        FirebaseCrashlytics.getInstance().recordException(e);
        CustomKeysAndValues customKeysAndValues = new CustomKeysAndValues.Builder()
                .putString("NacsCode", activeProfile.getGp().getNacsCode())
                .putString("Opening Hours", activeProfile.getGp().getInfo().getOpeningHours().toString())
                .putString("Today Hrs", p.getTimings())
                .putString("Today OC Hrs", p.getOcTimings())
                .build();
        FirebaseCrashlytics.getInstance().setCustomKeys(customKeysAndValues);
        displaySomethingWrongDialog();
    }


    private void displaySomethingWrongDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
        alertDialogBuilder.setMessage("Something went wrong. Please try again later.");
        alertDialogBuilder.setTitle("Connection Error");
        alertDialogBuilder.setPositiveButton("OK", null);

        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    private void displayServiceClosedDialog(String endTime) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
        // An empty endTime gives the generic message; otherwise the time is appended directly, so
        // 18:30 yields 'Sorry, this service is not available after 18:30Hrs.'
        String message = endTime.isEmpty() ? "Sorry, this service" +
                " is not available at the moment." : "Sorry, this service is not available after "
                + endTime + "Hrs.";
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setTitle("Service Closed");
        alertDialogBuilder.setPositiveButton("OK", null);
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    private OpeningHoursDTO findOpeningHoursForDay(String day) {
        // Returns the first entry whose day equals the argument ignoring case, or null when none
        // matches.
        for (OpeningHoursDTO todayOHrs : activeProfile.getGp().getInfo().getOpeningHours()) {
            if (todayOHrs.getDay().equalsIgnoreCase(day)) {
                return todayOHrs;
            }
        }
        return null;
    }

    /**
     * Draws the screen for a server-time result. It picks today's hours and holiday status and
     * resolves the flow's file path. It then chooses between the day-unit layout and the in-hours
     * or out-of-hours button states.
     */
    public void updateUI(ServerTimeResponse serverTimeResponse) {
        OpeningHoursDTO todayOHrs = findTodayOpeningHrs(serverTimeResponse, activeProfile.getGp().getInfo().getOpeningHours());
        boolean isPublicHoliday = isPublicHolidayToday(serverTimeResponse);
        if (getActivity() != null && isAdded()) {
            // Resolved only while attached; otherwise absolutePath keeps its previous value, which
            // is null before the first resolution.
            absolutePath = getAbsoluteFilePath(((FeverActivity) requireActivity()).getStpPath(), ((FeverActivity) requireActivity()).getWebViewFileFlag(), "amber_1");
        }
        try {
            // Pregnancy flows: when the activity reports a day unit for this path, only the
            // day-unit call button is offered; otherwise the normal hours-based states apply.
            if (isPathMatch(absolutePath, "pregnant")) {
                if (((FeverActivity) requireActivity()).isDayUnit(true, absolutePath)) {
                    setStateIowDayUnit();
                    updateTextForIOW();
                } else
                    updateButtonsState(serverTimeResponse, todayOHrs, isPublicHoliday, absolutePath);
            } else {
                // Non-pregnancy flows share one extra text view. It shows asthma-attack wording
                // for the 'Asthma Attack' title with infant value 2, and jaundice wording for
                // 'Jaundice' with infant value 1. In every other case it is hidden.
                if (isChildAsthmaAttack())
                    showAsthmaAttackText();
                else if (isInfantJaundice())
                    showJaundiceText();
                else
                    tvAsthmaAttackText.setVisibility(View.GONE);
                updateButtonsState(serverTimeResponse, todayOHrs, isPublicHoliday, absolutePath);
                // In this branch the path never matches 'pregnant', so setupNotificationAndAPI is
                // called with 'amber' and 'child' for every path that does not match 'adult'.
                if (!(isPathMatch(absolutePath, "pregnant")) && !(isPathMatch(absolutePath, "adult")))
                    ((FeverActivity) requireActivity()).setupNotificationAndAPI("amber", "child");
            }
        } catch (Exception e) {
            // Any failure while choosing states is recorded with the profile and path as JSON,
            // such as a timing string without '-', an age that cannot be parsed, or missing GP
            // info. The screen keeps whatever state was set before the failure.
            FirebaseCrashlytics.getInstance().recordException(e);
            CustomKeysAndValues customKeysAndValues = new CustomKeysAndValues.Builder()
                    .putString("Profile", new Gson().toJson(activeProfile))
                    .putString("Absolute Path", new Gson().toJson(absolutePath == null ? "" : absolutePath))
                    .build();
            FirebaseCrashlytics.getInstance().setCustomKeys(customKeysAndValues);
        }
    }

    /**
     * datesClosed is a comma-separated list compared verbatim with the server date. Entries are
     * not trimmed, so a space after a comma stops that date from matching. A practice without
     * the list (one found by the service search) has no closed dates.
     */
    private boolean isPublicHolidayToday(ServerTimeResponse serverTimeResponse) {
        List<String> datesList = new ArrayList<>(Arrays.asList(Objects.toString(activeProfile.getGp().getInfo().getDatesClosed(), "").split(",")));
        Set<String> datesSet = new HashSet<>(datesList);
        return datesSet.contains(serverTimeResponse.getDate());
    }

    /**
     * Unlike findOpeningHoursForDay, this match is case-sensitive. An exception in the loop, such
     * as a null list, is recorded with the practice code and response, and null is returned, which
     * later counts as closed.
     */
    private OpeningHoursDTO findTodayOpeningHrs(ServerTimeResponse serverTimeResponse, List<OpeningHoursDTO> openingHoursDTOS) {
        OpeningHoursDTO todayOHrs = null;
        try {
            for (OpeningHoursDTO o : openingHoursDTOS) {
                if (o.getDay().equals(serverTimeResponse.getDay())) {
                    todayOHrs = o;
                    break;
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            CustomKeysAndValues customKeysAndValues = new CustomKeysAndValues.Builder()
                    .putString("NacsCode", activeProfile.getGp().getNacsCode())
                    .putString("Response", new Gson().toJson(serverTimeResponse))
                    .build();
            FirebaseCrashlytics.getInstance().setCustomKeys(customKeysAndValues);
        }
        return todayOHrs;
    }

    private void updateButtonsState(ServerTimeResponse serverTimeResponse, OpeningHoursDTO todayOHrs, boolean isPublicHoliday, String absolutePath) {
        // The 'COVID Infection' title bypasses the hours check and always shows the out-of-hours
        // state.
        if (((FeverActivity) requireActivity()).getTvActionBarTitle().equals("COVID Infection")) {
            setStateOutHours();
            return;
        }

        boolean isPracticeOpenAtThisTime = isPracticeOpenAtThisTime(todayOHrs, serverTimeResponse.getCurrentTime());
        // In-hours needs both conditions: today's date is not in the closed-dates list, and the
        // current time falls inside today's practice timings.
        if (!isPublicHoliday && isPracticeOpenAtThisTime) {
            setStateInHours(todayOHrs, serverTimeResponse.getCurrentTime(), absolutePath);
            if (isPathMatch(absolutePath, "pregnant"))
                updateTextInHoursForPregnant();
        } else {
            setStateOutHours();
        }
    }

    /**
     * A null todayOHrs counts as closed; otherwise its timings must contain "-". Without "-", indexOf gives -1 and
     * substring throws; updateUI's catch records that.
     */
    private boolean isPracticeOpenAtThisTime(OpeningHoursDTO todayOHrs, String currentTime) {
        // A day whose isOpen flag is false also counts as closed, whatever its timings say.
        return todayOHrs != null && todayOHrs.isOpen() && isBetweenHours(todayOHrs.getTimings().substring(0, todayOHrs.getTimings().indexOf("-")),
                todayOHrs.getTimings().substring(todayOHrs.getTimings().indexOf("-") + 1), currentTime);
    }

    private void updateTextForIOW() {
        tvTitle.setText(R.string.speak_with_health_professional);
        tvFirstDescription.setText(R.string.use_options_below);
        tvCovidText.setVisibility(View.GONE);
    }

    private void updateTextInHoursForPregnant() {
        String titleText = ((FeverActivity) requireActivity()).getTvActionBarTitle();
        tvTitle.setText(R.string.speak_with_health_professional);
        // For these two titles tvCovidText gets the receptionist-alert wording; for any other
        // title it is hidden.
        if (titleText.equals("Vomit & Diarrhoea") || titleText.equals("Itching or Rash"))
            tvCovidText.setText(R.string.alert_receptionist);
        else
            tvCovidText.setVisibility(View.GONE);
    }

    private void setStateIowDayUnit() {
        // Day-unit layout: only the call button, labelled with the day-unit string, which the
        // click handler maps to the fixed day-unit number.
        btnCallGp.setText(R.string.call_day_unit);
        btnCallGp.setVisibility(View.VISIBLE);
        btnConsultation.setVisibility(View.GONE);
    }

    private void setStateInHours(OpeningHoursDTO todayOHrs, String currentTime, String absoluteFilePath) {
        String actionbarTitle = ((FeverActivity) requireActivity()).getTvActionBarTitle();
        // Region and age group are matched as substrings of the file path. The qnq adult cough and
        // breathing flows get their own description, title and visible COVID text. Every other
        // in-hours flow uses the practice's own in-hours text.
        if (isRegionAndGroup(absoluteFilePath, "QNQ", "adult") && (actionbarTitle.equalsIgnoreCase("Cough") || actionbarTitle.equalsIgnoreCase("Breathing Issues"))) {
            tvFirstDescription.setText(getString(R.string.in_hrs_qnq_short_breath_cough_text));
            tvCovidText.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.speak_doc_nurse);
        } else
            tvFirstDescription.setText(activeProfile.getGp().getInfo().getInHoursAmberText());

        tvSecondDescription.setVisibility(View.GONE);
        // todayOHrs is non-null here, because updateButtonsState reaches setStateInHours only
        // after isPracticeOpenAtThisTime, which requires it.
        updateStateOnlineConsultation(absoluteFilePath, todayOHrs, currentTime);
        // The practice's isCallEnabled flag decides whether a GP-practice call button appears at
        // all in hours.
        setCallButtonStateInHours(activeProfile.getGp().getInfo().isCallEnabled());
    }

    private boolean isRegionAndGroup(String absoluteFilePath, String region, String ageGroup) {
        // The region is lowercased with the UK locale before the check, so 'QNQ' looks for 'qnq';
        // the age group is used as given.
        return absoluteFilePath.contains(region.toLowerCase(Locale.UK)) && absoluteFilePath.contains(ageGroup);
    }

    private void setStateOutHours() {
        String actionbarTitle = ((FeverActivity) requireActivity()).getTvActionBarTitle();
        // Profiles whose isPregnant value is 1 lose the COVID text out of hours.
        if (isProfileMatches(activeProfile.getIsPregnant(), 1))
            tvCovidText.setVisibility(View.GONE);

        // Adult cough flows use fixed out-of-hours wording; all others use the practice's
        // out-of-hours amber text.
        if (isPathMatch(absolutePath, "adult") && actionbarTitle.equalsIgnoreCase("Cough"))
            tvFirstDescription.setText(getString(R.string.out_hours_first_txt));
        else
            tvFirstDescription.setText(activeProfile.getGp().getInfo().getOutHoursAmberText());
        tvSecondDescription.setVisibility(View.GONE);
        // Replaces the shared static text with the 111 online explanation shown under the
        // consultation button.
        AMBER_TEXT = "NHS 111 online offers an alternative to the 111 phone service, as well as helping to manage increasing demand on the telephone service. We recommend that you use this service instead of calling 111.";
        // The click handler routes this label to the 111 number unless it matches the day-unit or
        // GP-practice strings; sendCall logs it the same way.
        btnCallGp.setText("Call NHS 111");
        btnCallGp.setVisibility(View.VISIBLE);
        // 111 online is offered only when ageInYears gives 5 or more; younger profiles, and ages
        // given without 'year', see only the call button.
        if (ageInYears() >= 5) {
            btnConsultation.setText(R.string.triple_one_online);
            btnConsultation.setVisibility(View.VISIBLE);
            tvAmberTxt.setText(AMBER_TEXT);
            tvAmberTxt.setVisibility(View.VISIBLE);
        } else {
            btnConsultation.setVisibility(View.GONE);
            tvAmberTxt.setVisibility(View.GONE);
        }
    }

    private Integer ageInYears() {
        if (activeProfile.getAge().contains("year")) {
            // Keeps only the digits of the age text, so '7 years' gives 7. Text with 'year' but no
            // digits makes parseInt throw, which updateUI's catch records.
            return Integer.parseInt(activeProfile.getAge().replaceAll("[^0-9]", ""));
        } else
            return 0;
    }

    private void setCallButtonStateInHours(boolean isCallEnabled) {
        // When calls are disabled the button is hidden rather than relabelled.
        if (isCallEnabled) {
            btnCallGp.setText(R.string.call_gp_practice);
            btnCallGp.setVisibility(View.VISIBLE);
        } else {
            btnCallGp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // Stops helper callbacks while paused; onResume registers again, so a result that arrives
        // in between is not delivered to this fragment.
        if (ukTimeApiHelper != null)
            ukTimeApiHelper.removeServerTimeResponseCallback(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ukTimeApiHelper != null)
            ukTimeApiHelper.addServerTimeResponseCallback(this);
    }

    private void updateStateOnlineConsultation(String absolutePath, OpeningHoursDTO todayOHrs, String currentTime) {
        String dob = activeProfile.getDob();
        // Age in whole years from the date of birth; a non-numeric result from calculate makes
        // parseInt throw, and updateUI's catch records it.
        int ageInYears = Integer.parseInt(calculate(dob, true));
        // Which enabled flag is read depends on age group and pregnancy path; see
        // isOnlineConsultationEnabled.
        boolean isOCEnabled = isOnlineConsultationEnabled(ageInYears, absolutePath);
        // Both branches need a customer practice, online consultation enabled for the group, and
        // the time inside today's online-consultation window. Only non-pregnant also needs
        // ocAgeMin <= age < ocAgeMax, so with 16 to 65 a 16-year-old qualifies and a 65-year-old
        // does not. The && chain short-circuits, so the timings are parsed only when the first two
        // conditions hold.
        if (!isPathMatch(absolutePath, "pregnant"))
            setStateOnlineConsultationForNonPregnant(activeProfile.getGp().getInfo().isCustomer() && isOCEnabled && isBetweenHours(todayOHrs.getOcTimings().substring(0, todayOHrs.getOcTimings().indexOf("-")),
                    todayOHrs.getOcTimings().substring(todayOHrs.getOcTimings().indexOf("-") + 1), currentTime) && ageInYears >= activeProfile.getGp().getInfo().getOcAgeMin() && ageInYears < activeProfile.getGp().getInfo().getOcAgeMax());
        else
            setStateOnlineConsultationForPregnant(activeProfile.getGp().getInfo().isCustomer() && isOCEnabled && isBetweenHours(todayOHrs.getOcTimings().substring(0, todayOHrs.getOcTimings().indexOf("-")),
                    todayOHrs.getOcTimings().substring(todayOHrs.getOcTimings().indexOf("-") + 1), currentTime));
    }

    private void setStateOnlineConsultationForNonPregnant(boolean state) {
        if (state) {
            btnConsultation.setText(R.string.online_consultation);
            // Under the 'Something Else' title the button and its text appear only when the
            // practice's isSomethingElseCondition is TRUE; a null flag counts as false through
            // Boolean.TRUE.equals.
            if (((FeverActivity) requireActivity()).getTvActionBarTitle().equals("Something Else")) {
                if (Boolean.TRUE.equals(((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().isSomethingElseCondition())) {
                    btnConsultation.setVisibility(View.VISIBLE);
                    AMBER_TEXT = "The Online Consultation service allows you to contact your GP practice through a secure and efficient online channel. You will be contacted by your practice the same day. We recommend that you use this service instead of calling the practice.";
                    tvAmberTxt.setText("The Online Consultation service allows you to contact your GP practice through a secure and efficient online channel. You will be contacted by your practice the same day. We recommend that you use this service instead of calling the practice.");
                    tvAmberTxt.setVisibility(View.VISIBLE);
                } else {
                    btnConsultation.setVisibility(View.GONE);
                    tvAmberTxt.setVisibility(View.GONE);
                }
            } else {
                btnConsultation.setVisibility(View.VISIBLE);
                AMBER_TEXT = "The Online Consultation service allows you to contact your GP practice through a secure and efficient online channel. You will be contacted by your practice the same day. We recommend that you use this service instead of calling the practice.";
                tvAmberTxt.setText("The Online Consultation service allows you to contact your GP practice through a secure and efficient online channel. You will be contacted by your practice the same day. We recommend that you use this service instead of calling the practice.");
                tvAmberTxt.setVisibility(View.VISIBLE);
            }
        } else {
            btnConsultation.setVisibility(View.GONE);
            tvAmberTxt.setVisibility(View.GONE);
        }
    }

    private void setStateOnlineConsultationForPregnant(boolean state) {
        if (state) {
            btnConsultation.setText(R.string.online_consultation);
            // In pregnancy flows the button needs isSomethingElseCondition TRUE and a title other
            // than 'Something Else'; otherwise it and its text are hidden.
            if (Boolean.TRUE.equals(((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().isSomethingElseCondition()) && !((FeverActivity) requireActivity()).getTvActionBarTitle().equals("Something Else")) {
                btnConsultation.setVisibility(View.VISIBLE);
                AMBER_TEXT = "The Online Consultation service allows you to contact your GP practice through a secure and efficient online channel. You will be contacted by your practice the same day. We recommend that you use this service instead of calling the practice.";
                tvAmberTxt.setText("The Online Consultation service allows you to contact your GP practice through a secure and efficient online channel. You will be contacted by your practice the same day. We recommend that you use this service instead of calling the practice.");
                tvAmberTxt.setVisibility(View.VISIBLE);
            } else {
                btnConsultation.setVisibility(View.GONE);
                tvAmberTxt.setVisibility(View.GONE);
            }
        } else {
            btnConsultation.setVisibility(View.GONE);
            tvAmberTxt.setVisibility(View.GONE);
        }
    }

    private void showJaundiceText() {
        tvAsthmaAttackText.setText(R.string.jaundice_text);
        tvAsthmaAttackText.setVisibility(View.VISIBLE);
    }

    private void showAsthmaAttackText() {
        // Only makes the view visible and leaves its text as it is, unlike showJaundiceText, which
        // sets its own string.
        tvAsthmaAttackText.setVisibility(View.VISIBLE);
    }

    private boolean isInfantJaundice() {

        // Jaundice wording requires the profile's infant value to be 1; asthma-attack wording
        // below requires 2.
        return ((FeverActivity) requireActivity()).getTvActionBarTitle().equals("Jaundice") && isProfileMatches(activeProfile.getInfant(), 1);
    }

    private boolean isChildAsthmaAttack() {
        return ((FeverActivity) requireActivity()).getTvActionBarTitle().equals("Asthma Attack") && isProfileMatches(activeProfile.getInfant(), 2);
    }

    private boolean isOnlineConsultationEnabled(int age, String path) {
        // Profiles 18 or older use the pregnant or adult flag according to the path. Younger ones
        // use the children flag, so a 17-year-old on a pregnancy path still reads
        // isOcEnabledChildren.
        if (age >= 18) {
            if (isPathMatch(path, "pregnant"))
                return activeProfile.getGp().getInfo().isOcEnabledPregnant();
            else
                return activeProfile.getGp().getInfo().isOcEnabledAdult();
        } else
            return activeProfile.getGp().getInfo().isOcEnabledChildren();
    }

    public void setStateProcessingDone() {
        // The isAdded check covers server-time callbacks that arrive after the fragment has been
        // detached.
        if (isAdded())
            progressBar.setVisibility(View.GONE);
    }

    public void setStateProcessing() {
        if (isAdded())
            progressBar.setVisibility(View.VISIBLE);
    }

    private void callNextFragment() {
        Bundle bundle = new Bundle();
        // Logs oc_start before navigating to the consultation screen.
        setAnalyticsParam(getFirebaseAnalytics(), activeProfile, "oc_start", bundle, getCondition(((FeverActivity) requireActivity()).getAction()));
        // The new fragment replaces the web view container, and the change goes on the back stack
        // so back navigation returns here. The four animations cover enter, exit, pop-enter and
        // pop-exit.
        OnlineConsultationFragment frg = OnlineConsultationFragment.newInstance(null, null);
        requireActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.from_right,
                        R.anim.to_left, R.anim.from_left, R.anim.to_right)
                .replace(R.id.web_view_container, frg, frg.getTag())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null)
                .commit();
        ((FeverActivity) requireActivity()).setActive(frg);
        // commit() is asynchronous, so the logged back-stack count may not yet include the entry
        // just added.
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        Log.d(TAG, String.valueOf(fm.getBackStackEntryCount()));
    }

    public void checkCallPermission() {
        // CALL_PHONE is needed because sendCall uses ACTION_CALL. Without it the launcher asks
        // first, and its grant callback re-enters this method.
        if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            requestPermissionLauncher.launch(
                    Manifest.permission.CALL_PHONE);
        } else {
            sendCall();
        }
    }

    private void sendCall() {
        // Stops before any analytics event or intent when no number was set, such as a practice
        // with no phone on record.
        if (numberToCall == null || numberToCall.isEmpty()) {
            showNumberNotAvailableDialog();
            return;
        }
        String eventName;
        // The event name follows the same label rules as the click handler: day unit, GP practice,
        // otherwise 111.
        if (btnCallGp.getText().toString().equals(getString(R.string.call_day_unit)))
            eventName = "call_iow_mu_amber";
        else{
                if (btnCallGp.getText().toString().contains(getString(R.string.call_gp_practice)))
                    eventName = "call_practice";
                else
                    eventName = "call_111";
        }
        Bundle bundle = new Bundle();
        setAnalyticsParam(getFirebaseAnalytics(), activeProfile, eventName, bundle, getCondition(((FeverActivity) requireActivity()).getAction()));
        // ACTION_CALL with a tel: URI, for example tel:111, places the call directly.
        startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + numberToCall)));
    }

    private void showNumberNotAvailableDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage("Phone number not available. Please visit your practice website to make contact.");
        builder.setTitle(R.string.alert);
        // Not cancelable, so only the OK button closes the dialog.
        builder = builder.setCancelable(false).setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                }
        );

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onRequestStart() {
        setStateProcessing();
    }

    @Override
    public void onResponseReceived(ServerTimeResponse serverTimeResponse) {
        // Pushes the result to the current response LiveData, whose observer acts according to
        // updateFlag, then hides the progress bar.
        response.setValue(serverTimeResponse);
        setStateProcessingDone();
    }

    @Override
    public void onRequestFailure() {
        // A failure delivers a new default ServerTimeResponse rather than null, so observers pass
        // their null checks and run with whatever that object holds.
        response.setValue(new ServerTimeResponse());
        setStateProcessingDone();
    }

    /**
     * Plain int equality, used for the profile's numeric pregnancy and infant fields.
     */
    private boolean isProfileMatches(int value, int expected) {
        return value == expected;
    }
}
