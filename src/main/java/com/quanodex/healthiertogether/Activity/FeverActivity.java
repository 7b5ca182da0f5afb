/*
 * Runs one symptom check: it reads the intent action, a profile JSON and an age-group JSON, then
 * turns the action into an action-bar title and a symptom id, and adds AssessSymptomsFragment as
 * the first screen. Child fragments call back through public getters such as
 * preWebViewLoadSettings, getBreadCrumbs and isDayUnit to pick content. They report the screen
 * they show through setActive, and the active fragment's type steers back, permission and dialog
 * handling. Back presses walk nested fragment back stacks. Exits finish with a result intent that
 * carries a "Button" extra and sometimes the profile JSON. Feedback notifications are scheduled
 * through AlarmManager.
 */
package com.quanodex.healthiertogether.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quanodex.healthiertogether.BroadcastReceiver.AlarmBroadcast;
import com.quanodex.healthiertogether.DatabaseModel.HealthierTogetherContract.ProfileEntry;
import com.quanodex.healthiertogether.Fragment.AddInfoFragment;
import com.quanodex.healthiertogether.Fragment.AmbulanceFragment;
import com.quanodex.healthiertogether.Fragment.AssessSymptomsFragment;
import com.quanodex.healthiertogether.Fragment.BreadCrumbsFragment;
import com.quanodex.healthiertogether.Fragment.CareAtHomeFragment;
import com.quanodex.healthiertogether.Fragment.CheckDetailsFragment;
import com.quanodex.healthiertogether.Fragment.ContactDoctorFragment;
import com.quanodex.healthiertogether.Fragment.Dialog.DeleteDialogFragment;
import com.quanodex.healthiertogether.Fragment.EmailSuccessFragment;
import com.quanodex.healthiertogether.Fragment.MtlAmberActionFragment;
import com.quanodex.healthiertogether.Fragment.MtlRedActionFragment;
import com.quanodex.healthiertogether.Fragment.OnlineConsultationFragment;
import com.quanodex.healthiertogether.Fragment.SomethingElseFragment;
import com.quanodex.healthiertogether.Object.ConditionsDTO;
import com.quanodex.healthiertogether.Object.EmailDTO;
import com.quanodex.healthiertogether.Object.FeedbackDTO;
import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.quanodex.healthiertogether.Object.StpDTO;
import com.quanodex.healthiertogether.Object.SurveyDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements the child fragments' callback interfaces so that they can end the flow by finishing
 * with a result, or step back a given number of screens through showPreviousScreen.
 */
public class FeverActivity extends AppCompatActivity implements AmbulanceFragment.OnFragmentInteractionListener, CareAtHomeFragment.OnPharmacyClickListener, ContactDoctorFragment.OnContactDoctorEventListener, DeleteDialogFragment.DeleteDialogListener, BreadCrumbsFragment.OnClickListener, EmailSuccessFragment.OnBackToHomeClicked {

    private static final String TAG = FeverActivity.class.getSimpleName();

    /**
     * Built in onCreate, holding the GP title when the profile carries one.
     */
    private EmailDTO emailDTO;
    private BottomNavigationView bottomNavigationView;
    /**
     * Screen currently shown, set in onCreate and then by fragments through setActive; back,
     * dialog and permission handling all branch on its runtime type.
     */
    protected Fragment active;
    /**
     * First screen, added in onCreate with tag "1" and no back-stack entry.
     */
    final Fragment assessSymptomsFragment = new AssessSymptomsFragment();
    final FragmentManager fm = getSupportFragmentManager();
    /**
     * Read through getValue() everywhere, so the profile must be set before any lookup; onCreate
     * sets it before computing the title.
     */
    private MutableLiveData<ProfileDTO> activeProfile;
    private TextView tvActionBarTitle;
    private ImageView ivBack;
    private MenuItem selectedMenuItem;
    /**
     * The three "pressed/clicked" flags record which action opened the session dialog, so
     * onDialogYesClick and onDialogNoClick know what to resume; isProfileChanged decides whether
     * the home result carries the profile.
     */
    private boolean isOnlineConsultationVisible, isProfileImageClicked, isBackPressed, isProfileChanged, isBottomNavigationMenuPressed;
    private ImageView profileImageView;
    /**
     * action is the launching intent's action; the session strings keep form text saved when
     * leaving AddInfoFragment or CheckDetailsFragment.
     */
    private String action, sessionAddInfo, sessionAddress, sessionPhoneNumber;
    /**
     * Set from the "MY PREGNANCY" intent extra, false when absent.
     */
    private boolean isCheckDetailFragmentVisible, pregnantFlag;
    private DeleteDialogFragment deleteDialogFragment;
    private CheckDetailsFragment checkDetailsFragment;
    private ConstraintLayout mainLayout;
    /**
     * Either ProfileEntry._PREGNANT or the profile's infant value, combined with stpPath to build
     * file paths.
     */
    private int webViewFileFlag;
    private String stpPath;
    private ConditionsDTO selectedConditionDTO;

    private StpDTO stpDTO;


    /**
     * Requires activeProfile with GP info and an stp code, plus a non-null stpDTO. The pregnant
     * path lists conditions for the pregnancy week; otherwise it uses the age group's list. The
     * entry whose name matches the title is then kept in selectedConditionDTO.
     */
    public void preWebViewLoadSettings() {
        // The stp code is lowercased with the UK locale and trimmed before the lookup.
        stpPath = Utilities.findRelativeStpPath(this, activeProfile.getValue().getGp().getInfo().getStpCode().toLowerCase(Locale.UK).trim());
        List<ConditionsDTO> conditionsDTOList;
        if (isPregnantFlag()) {
            conditionsDTOList = Utilities.getConditionsByPregnantWeek(activeProfile.getValue().getPregnancyWeek(), stpDTO.getPregnantDTO());
            // pregnancy file flag
            webViewFileFlag = ProfileEntry._PREGNANT;
            // Appends "week" and the week number, so week 20 gives a path ending in "week20".
            stpPath = stpPath + "week" + activeProfile.getValue().getPregnancyWeek();
        } else {
            conditionsDTOList = stpDTO.getSelectedAgeGroup().getConditions();
            webViewFileFlag = activeProfile.getValue().getInfant();
        }
        String actionBarTitle = getTvActionBarTitle();
        // The fever title is shortened to match the condition name, so "Fever/High Temperature"
        // looks up "Fever"; any other title is used as shown.
        final String conditionName = actionBarTitle.equals("Fever/High Temperature") ? "Fever" : actionBarTitle;
        // Names are compared without case; no match gives null, and findAny picks one entry when
        // several share a name.
        ConditionsDTO conditionsDTO = conditionsDTOList
                .stream()
                .filter(x -> x.getName().equalsIgnoreCase(conditionName))
                .findAny()
                .orElse(null);
        selectedConditionDTO = conditionsDTO;
        Log.d(TAG, String.valueOf(selectedConditionDTO));

    }

    /**
     * Null until preWebViewLoadSettings runs, or when no condition matched the title.
     */
    public ConditionsDTO getSelectedConditionDTO() {
        return selectedConditionDTO;
    }

    public int getWebViewFileFlag() {
        return webViewFileFlag;
    }

    public String getStpPath() {
        return stpPath;
    }

    public StpDTO getStpDTO() {
        return stpDTO;
    }

    public boolean isPregnantFlag() {
        return pregnantFlag;
    }


    /**
     * Breadcrumb codes returned by getBreadCrumbs. The fallback return value 0 equals _DOCTOR.
     */
    public static final int
            _DOCTOR = 0,
            _MIDWIFE = 1,
            _DOCTOR_MIDWIFE_GUMCLINIC = 2,
            _DOCTOR_HOME = 3,
            _MTL = 4,
            _MTL_DOCTOR = 5,
            _DOCTOR_MIDWIFE = 6,
            _MTL_HOME = 7,
            _MTLR_MTLA_HOME = 8,
            _DOCTOR_GUM_CLINIC = 9,
            _DOCTOR_GUM_HOME=10;
    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. On grant, the call check is forwarded to the active
     * fragment if it is one of five listed types; other types get nothing.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    if (active instanceof ContactDoctorFragment)
                        ((ContactDoctorFragment) active).checkCallPermission();
                    else if (active instanceof SomethingElseFragment)
                        ((SomethingElseFragment) active).checkCallPermission();
                    else if (active instanceof MtlAmberActionFragment)
                        ((MtlAmberActionFragment) active).checkCallPermission();
                    else if (active instanceof AmbulanceFragment)
                        ((AmbulanceFragment) active).checkCallPermission();
                    else if (active instanceof MtlRedActionFragment)
                        ((MtlRedActionFragment) active).checkCallPermission();
                } else {
                    Log.d("TAG", "Call Permission Not Granted");
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE);
                }
            });

    /**
     * Fragments launch the permission request through this so that the result comes back to the
     * callback above.
     */
    public ActivityResultLauncher<String> getRequestPermissionLauncher() {
        return requestPermissionLauncher;
    }

    /**
     * Built by getActionBarTitle as a profile-type prefix plus a symptom code; an adult with
     * ACTION_FEVER gives "A" + "F" = "AF".
     */
    private String symptomId = "";

    private String symptomStr = "";

    public String getSymptomStr() {
        return symptomStr;
    }

    public void setSymptomStr(String symptomStr) {
        this.symptomStr = symptomStr;
    }

    public EmailDTO getEmailDTO() {
        return emailDTO;
    }


    /**
     * Saved when backing out of AddInfoFragment, cleared when the user confirms leaving the
     * consultation by back.
     */
    public String getSessionAddInfo() {
        return sessionAddInfo;
    }

    public void setSessionAddInfo(String sessionAddInfo) {
        this.sessionAddInfo = sessionAddInfo;
    }

    /**
     * Filled only in onBackPressed from CheckDetailsFragment's phone field.
     */
    public String getSessionPhoneNumber() {
        return sessionPhoneNumber;
    }

    public String getSessionAddress() {
        return sessionAddress;
    }

    /**
     * While true, leaving the consultation screens by profile image, back or bottom navigation
     * goes through the session dialog first.
     */
    public void setSession(boolean isSession) {
        this.isSession = isSession;
    }
    private boolean isSession;

    /**
     * Overload taking a boolean only sets the visibility flag; the overload taking the fragment
     * stores the reference that onBackPressed compares with active.
     */
    public void setCheckDetailsFragment(boolean checkDetailsFragmentVisible) {
        isCheckDetailFragmentVisible = checkDetailsFragmentVisible;
    }

    public DeleteDialogFragment getDeleteDialogFragment() {
        return deleteDialogFragment;
    }

    public void setDeleteDialogFragment(DeleteDialogFragment deleteDialogFragment) {
        this.deleteDialogFragment = deleteDialogFragment;
    }

    public void setCheckDetailsFragment(CheckDetailsFragment checkDetailsFragment) {
        this.checkDetailsFragment = checkDetailsFragment;
    }

    /**
     * Starts the app-wide transition timer; onResume either stops it or, if the preferences say
     * the app went to the background, restarts the app.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.getInstance().startActivityTransitionTimer();

    }

    /**
     * Any toddler or child path counts. A teenager path counts only for the titles "Sore Throat",
     * "Earache" or "Rashes"; a teenager with "Fever" gives false.
     */
    public boolean isPeadsPharmacyScenario(String absolutePath) {
        return Utilities.isPathMatch(absolutePath, "toddler")
                || Utilities.isPathMatch(absolutePath, "child")
                || (Utilities.isPathMatch(absolutePath, "teenager")
                && (getTvActionBarTitle().equals("Sore Throat")
                || getTvActionBarTitle().equals("Earache")
                || getTvActionBarTitle().equals("Rashes")));
    }

    /**
     * Builds the blue file path, then picks a code from the title and path, and only when no
     * session is running. Path checks use contains, in the order under20, over20, over24. A "Baby
     * Movement" title with a path containing "pregnant/over24" returns _MTL_HOME (7). An under20
     * path with "Tummy Pain" matches neither inner branch and falls through to 0.
     */
    public int getBreadCrumbs() {
        String absolutePath = Utilities.getAbsoluteFilePath(getStpPath(), getWebViewFileFlag(), "blue");
        try {
            if (!isSession) {
                String tvTitle = getTvActionBarTitle();

                if (tvTitle.equals("Vaginal Discharge")) return _DOCTOR_GUM_HOME;
                else if (absolutePath.contains("pregnant/under20")) {

                    if (tvTitle.equals("Itching or Rash")) return _DOCTOR_GUM_CLINIC;
                    else if (tvTitle.equals("Waters Broken")) return _DOCTOR_HOME;
                } else if (absolutePath.contains("pregnant/over20"))
                    return breadCrumbsAsPerCondition();

                else if (absolutePath.contains("pregnant/over24")) {
                    if (tvTitle.equals("Baby Movement")) return _MTL_HOME;
                    else {
                        return breadCrumbsAsPerCondition();
                    }
                }


            }
        } catch (Exception e) {
            // Any exception is recorded to Crashlytics with the stp path, file flag and built path
            // as custom keys, and the method still returns 0.
            FirebaseCrashlytics.getInstance().recordException(e);
            CustomKeysAndValues customKeysAndValues = new CustomKeysAndValues.Builder()
                    .putString("StpCode", getStpPath())
                    .putString("PregnantCondition", String.valueOf(getWebViewFileFlag()))
                    .putString("AbsolutePath", absolutePath)
                    .build();
            FirebaseCrashlytics.getInstance().setCustomKeys(customKeysAndValues);

        }
        return 0;
    }


    /**
     * Maps the title to a code; "Headaches" gives _MTL_DOCTOR (5), and a title not listed gives 0.
     */
    private int breadCrumbsAsPerCondition() {
        switch (getTvActionBarTitle()) {
            case "Bleeding":
                return _MTL;
            case "Fainting":
            case "Vomit & Diarrhoea":
            case "Headaches":
            case "Tummy Pain":
                return _MTL_DOCTOR;
            case "Itching or Rash":
                return _DOCTOR_GUM_CLINIC;
            case "Other Concerns":
                return _DOCTOR_HOME;
            case "Waters Broken":
            case "Am I in Labour?":
                return _MTLR_MTLA_HOME;
        }
        return 0;
    }




    public boolean hasConditionDayUnit(String absolutePath) {

        if (TextUtils.isEmpty(absolutePath)) {
            Utilities.restart(this);
            return false;
        }
        return (absolutePath.contains("pregnant/under20") && getAction().equals("Bleeding"))
                || (absolutePath.contains("pregnant/under20") && getAction().equals("Waters Broken"))
                || (getAction().equals("Am I in Labour?"))
                || (absolutePath.contains("pregnant/under20") && getAction().equals("Tummy Pain"));

    }

    /**
     * Both the pregnant flag and the condition check must hold; then the GP's NACS code must be
     * one of the twelve listed codes.
     */
    public boolean isDayUnit(boolean isPregnant, String absolutePath) {
        boolean isDayUnitPractice = false;

        List<String> dayUnitPracticeCodes = Arrays.asList("J84003", "J84004", "J84005", "J84007"
                , "J84008", "J84011",
                "J84012", "J84013", "J84015",
                "J84016", "J84017", "J84019");

        if (isPregnant && hasConditionDayUnit(absolutePath)) {
            isDayUnitPractice = dayUnitPracticeCodes.contains(getActiveProfile().getGp().getNacsCode());
        }
        return isDayUnitPractice;
    }

    /**
     * Requests review info asynchronously and launches the flow only if that request succeeds; a
     * failed request leaves the hasReviewed preference unchanged.
     */
    public void showInAppReview() {

        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    // The flow has finished; mark as reviewed whatever the outcome.
                    Constants.getAppPreferences(this).setHasReviewed(true);
                    Log.i(TAG, "InAppReview::OnCompleteListener");
                });
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.getAppPreferences(getApplicationContext()).wasInBackground()) {
            // An attached dialog is removed before the restart so that it is not left on the
            // fragment manager.
            if (deleteDialogFragment != null && deleteDialogFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .remove(deleteDialogFragment)
                        .commit();
            }

            Utilities.restart(this);
        } else
            MyApplication.getInstance().stopActivityTransitionTimer();
    }

    /**
     * requireNonNull throws NullPointerException when no profile is set.
     */
    public void setAnalytics(String question) {
        Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(), Objects.requireNonNull(activeProfile.getValue()),
                question, new Bundle(), action);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved fragments are not restored, as the first screen is added anew below.
        super.onCreate(null);
        setContentView(R.layout.activity_fever);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).
                setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // The custom layout supplies the title, back icon and profile image views looked up below.
        getSupportActionBar().setCustomView(R.layout.action_bar_layout2);
        mainLayout =  findViewById(R.id.parent);
        bottomNavigationView = findViewById(R.id.bottom_nagivation);
        // Always returns false, so the navigation view never checks the item itself.
        // setMenuItemSelected checks it and finishes. During a session on the consultation,
        // add-info or check-details screens, the item is held back and the session dialog is shown
        // instead.
        bottomNavigationView.setOnItemSelectedListener(menuItem -> {
            if (isSession) {
                if (active instanceof OnlineConsultationFragment || active instanceof AddInfoFragment || active instanceof CheckDetailsFragment) {
                    isBottomNavigationMenuPressed = true;
                    menuItem.setChecked(false);
                    selectedMenuItem = menuItem;
                    showSessionDialog();
                    return false;
                }
            }
            setMenuItemSelected(menuItem);
            return false;
        });

        Intent intent = getIntent();
        action = intent.getAction();
        pregnantFlag = intent.getBooleanExtra("MY PREGNANCY", false);
        // Gson returns null for a missing extra, so profileDTO or stpDTO can be null here.
        ProfileDTO profileDTO = new Gson().fromJson(getIntent().getStringExtra("ProfileDTO"), ProfileDTO.class);
        stpDTO = new Gson().fromJson(getIntent().getStringExtra("ageGroup"), StpDTO.class);
        // EmailDTO gets the GP title only when the whole chain to a non-empty title exists.
        if (profileDTO != null && profileDTO.getGp() != null && profileDTO.getGp().getInfo() != null && !TextUtils.isEmpty(profileDTO.getGp().getInfo().getTitle())) {
            emailDTO = new EmailDTO(profileDTO.getGp().getInfo().getTitle());

        } else emailDTO = new EmailDTO();
        activeProfile = new MutableLiveData<>();
        MutableLiveData<ProfileDTO> tempProfile = new MutableLiveData<>();
        tempProfile.observe(this, profileDTO1 -> {
            activeProfile.setValue(profileDTO1);
        });

        tempProfile.setValue(profileDTO);
        activeProfile.setValue(profileDTO);
        profileImageView = findViewById(R.id.action_bar_profile_img);
        // On the check-details screen, the pending mail task is cancelled and any dialog dismissed
        // before leaving.
        profileImageView.setOnClickListener(v -> {
            if (active instanceof CheckDetailsFragment) {
                ((CheckDetailsFragment) active).cancelMailTask();
                if (deleteDialogFragment != null && deleteDialogFragment.isAdded())
                    deleteDialogFragment.dismiss();
            }
            isProfileImageClicked = true;
            if (isSession) showSessionDialog();
            else openAddChooseProfileScreen();
        });
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> {
            if (isSession && active instanceof OnlineConsultationFragment) {
                isBackPressed = true;
                showSessionDialog();
            } else onBackPressed();
        });
        tvActionBarTitle = findViewById(R.id.action_bar_title);

        // action must be non-null, since a switch on a null string throws NullPointerException.
        setActionBarTitle(getActionBarTitle(action));


        // Added without addToBackStack, so on this first screen the back-stack count is 0 and back
        // finishes the activity with a result.
        fm.beginTransaction().add(R.id.web_view_container, assessSymptomsFragment, "1").commit();
        active = assessSymptomsFragment;
        Log.d(TAG, String.valueOf(fm.getBackStackEntryCount()));


    }


    /**
     * The prefix comes from the profile, with _PREGNANT_YES checked first; if no branch matches,
     * symptomId keeps its earlier value before the code is appended. A teenager with
     * ACTION_SORE_THROAT gives "TE" + "ST" and the sore throat string.
     */
    private String getActionBarTitle(String action) {
        // Prefix the symptom id with the profile type
        if (getActiveProfile().getIsPregnant() == ProfileEntry._PREGNANT_YES)
            symptomId = "P";
        else if (getActiveProfile().getInfant() == ProfileEntry._INFANT)
            symptomId = "I";
        else if (getActiveProfile().getInfant() == ProfileEntry._TODDLER)
            symptomId = "T";
        else if (getActiveProfile().getInfant() == ProfileEntry._KID)
            symptomId = "C";
        else if (getActiveProfile().getInfant() == ProfileEntry._TEENAGER)
            symptomId = "TE";
        else if (getActiveProfile().getInfant() == ProfileEntry._ADULT)
            symptomId = "A";
        else if (getActiveProfile().getInfant() == ProfileEntry._PREGNANT)
            symptomId = "P";

        // Accepts both full intent actions and plain titles; codes can repeat across cases, such
        // as "C" for croup and conjunctivitis.
        switch (action) {
            case "com.quanodex.healthiertogether.ACTION_HEADACHE":
                symptomId += "HA";
                return "Headache";
            case "com.quanodex.healthiertogether.ACTION_TUMMY_ACHE":
                symptomId += "TA";
                return getResources().getString(R.string.tummy_ache);
            case "com.quanodex.healthiertogether.ACTION_STREP_A":
                symptomId += "SA";
                return getResources().getString(R.string.strep_a);
            case "com.quanodex.healthiertogether.ACTION_JAUNDICE":
                symptomId += "J";
                return getResources().getString(R.string.jaundice);
            case "com.quanodex.healthiertogether.ACTION_LIMP":
                symptomId += "L";
                return getResources().getString(R.string.limp);
            case "com.quanodex.healthiertogether.ACTION_RASH":
                symptomId += "R";
                return getResources().getString(R.string.rashes);

            case "com.quanodex.healthiertogether.ACTION_EARACHE":
                symptomId += "E";
                return getResources().getString(R.string.earache);
            case "com.quanodex.healthiertogether.ACTION_CROUP":
                symptomId += "C";
                return "Croup";
            case "com.quanodex.healthiertogether.ACTION_VOMITING":
                symptomId += "V";
                return getResources().getString(R.string.vomiting);
            case "com.quanodex.healthiertogether.ACTION_CONJUNCTIVITIS":
                symptomId += "C";
                return getResources().getString(R.string.conjunctivitis);
            case "com.quanodex.healthiertogether.ACTION_FEVER":
                symptomId += "F";
                return getResources().getString(R.string.fever_high_temperature);
            case "com.quanodex.healthiertogether.ACTION_SORE_THROAT":
                symptomId += "ST";
                return getResources().getString(R.string.sore_throat);
            case "com.quanodex.healthiertogether.ACTION_SEPSIS":
                symptomId += "S";
                return getResources().getString(R.string.sepsis);
            case "Measles":
                symptomId += "MEl";
                return "Measles";
            case "com.quanodex.healthiertogether.ACTION_HEAD_INJURY":
                symptomId += "HI";
                return getResources().getString(R.string.head_injury);
            case "com.quanodex.healthiertogether.ACTION_MENINGITIS":
                symptomId += "M";
                return getResources().getString(R.string.meningitis);
            case "com.quanodex.healthiertogether.ACTION_SWALLOWED_OBJECT":
                symptomId += "SO";
                return "Swallowed Object";
            case "com.quanodex.healthiertogether.ACTION_STICKY_EYES":
                symptomId += "SE";
                return "Sticky Eyes";
            case "com.quanodex.healthiertogether.ACTION_BRONCHIOLITIS":
                symptomId += "BR";
                return "Bronchiolitis & RSV";
            case "com.quanodex.healthiertogether.ACTION_WHEEZE_BREATHING_DIFFICULTIES":
                symptomId += "BI";
                return getResources().getString(R.string.breathing_issues);
            case "com.quanodex.healthiertogether.ACTION_SEIZURE_FEBRILE_CONVULSION":
                symptomId += "SZ";
                return getResources().getString(R.string.seizure);
            case "com.quanodex.healthiertogether.ACTION_FEEDING_PROBLEMS":
                symptomId += "FP";
                return getResources().getString(R.string.feeding_problems);
            case "com.quanodex.healthiertogether.ACTION_EXCESSIVE_CRYING":
                symptomId += "EC";
                return getResources().getString(R.string.excessive_crying);
            case "com.quanodex.healthiertogether.ACTION_DIARRHEA_VOMITING":
                symptomId += "DV";
                return getResources().getString(R.string.diarrhoea_vomit);

            case "com.quanodex.healthiertogether.ACTION_NOSE_BLEEDS":
                symptomId += "NB";
                return "Nose Bleeds";
            case "com.quanodex.healthiertogether.ACTION_COLD_COUGH":
                symptomId += "CC";
                return getResources().getString(R.string.cough_cold);
            case "com.quanodex.healthiertogether.ACTION_SCARLET_FEVER":
                symptomId += "SF";
                return getResources().getString(R.string.scarlet_fever);
            case "com.quanodex.healthiertogether.ACTION_ASTHMA":
                symptomId += "AA";
                return getResources().getString(R.string.asthma_attack);

            // For these plain-text actions the action equals the returned title, which
            // hasConditionDayUnit and getBreadCrumbs rely on.
            case "Vaginal Discharge":
                symptomId += "VD";
                return "Vaginal Discharge";
            case "Chest Pain":
                symptomId += "CH";
                return "Chest Pain";
            case "Allergic Reaction":
                symptomId += "AR";
                return "Allergic Reaction";
            case "Itching or Rash":
                symptomId += "IT";
                return "Itching or Rash";
            case "Headache":
                symptomId += "HA";
                return "Headache";
            case "Cuts and Wounds":
                symptomId += "CW";
                return "Cuts and Wounds";
            case "Breathlessness":
                symptomId += "BR";
                return "Breathlessness";
            case "Leg Injury":
                symptomId += "LI";
                return "Leg Injury";
            case "Arm Injury":
                symptomId += "AI";
                return "Arm Injury";
            case "Eye Injury":
                symptomId += "EI";
                return "Eye Injury";
            case "Swallowed Foreign Object":
                symptomId += "SFO";
                return "Swallowed Foreign Object";
            case "Body Aches":
                symptomId += "BA";
                return "Body Aches";
            case "COVID Infection":
                symptomId += "CO";
                return "COVID Infection";
            case "Pneumonia":
                symptomId += "PN";
                return "Pneumonia";
            case "Vomit & Diarrhoea":
                symptomId += "DI";
                return "Vomit & Diarrhoea";
            case "Chickenpox":
                symptomId += "CP";
                return "Chickenpox";
            case "Burns":
                symptomId += "BU";
                return "Burns";
            case "Cough":
                symptomId += "CO";
                return "Cough";
            case "Headaches":
                symptomId += "HE";
                return "Headaches";
            case "Hand, Foot and Mouth":
                symptomId += "HFM";
                return "Hand, Foot and Mouth";
            case "Fainting":
                symptomId += "FA";
                return "Fainting";
            case "Flu":
                symptomId += "FL";
                return "Flu";
            case "Mental Health":
                symptomId += "ME";
                return "Mental Health";
            case "Bleeding":
                symptomId += "BL";
                return "Bleeding";
            case "Other Concerns":
                symptomId += "OT";
                return "Other Concerns";
            case "Tummy Pain":
                symptomId += "TU";
                return "Tummy Pain";
            case "Am I in Labour?":
                symptomId += "AL";
                return "Am I in Labour?";
            case "Waters Broken":
                symptomId += "WA";
                return "Waters Broken";
            case "Baby Movement":
                symptomId += "RB";
                return "Baby Movement";
            // Any unknown action becomes "Something Else" with code "SE".
            default:
                symptomId += "SE";
                return "Something Else";

        }
    }

    /**
     * Only one session dialog is kept: an attached one is dismissed before a new one is shown. The
     * answer comes back through onDialogYesClick or onDialogNoClick.
     */
    private void showSessionDialog() {
        if (deleteDialogFragment != null && deleteDialogFragment.isAdded())
            deleteDialogFragment.dismiss();

        deleteDialogFragment = DeleteDialogFragment.newInstance("com.quanodex.healthiertogether.SESSION");
        Bundle args = new Bundle();
        args.putString("com.quanodex.healthiertogether.ACTION", "com.quanodex.healthiertogether.SESSION");
        // setArguments replaces any bundle set by newInstance, so the dialog sees this action key.
        deleteDialogFragment.setArguments(args);
        deleteDialogFragment.show(getSupportFragmentManager(), deleteDialogFragment.getTag());
    }

    /**
     * Null when no profile JSON came with the intent.
     */
    public ProfileDTO getActiveProfile() {
        return activeProfile.getValue();
    }

    public void setActiveProfile(ProfileDTO profileDTO) {
        this.activeProfile.setValue(profileDTO);
    }

    public String getAction() {
        return action;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Only the consultation fragment's state is written into the same bundle.
        if (active instanceof OnlineConsultationFragment) {
            active.onSaveInstanceState(outState);
        }
    }

    public void setActive(Fragment fragment) {
        active = fragment;
        // Set once the consultation screen has been shown; nothing here clears it.
        if (fragment instanceof OnlineConsultationFragment)
            isOnlineConsultationVisible = true;

    }

    public void setActionBarTitleColor(int color) {
        tvActionBarTitle.setTextColor(color);
    }

    public void setActionBarBackImage(int drawableId) {
        ivBack.setImageResource(drawableId);
    }

    public void setActionBarTitle(String text) {
        tvActionBarTitle.setText(text);
    }

    /**
     * Read back from the TextView, so every title comparison depends on the text last set by
     * setActionBarTitle.
     */
    public String getTvActionBarTitle() {
        return tvActionBarTitle.getText().toString();
    }

    /**
     * Walks child managers depth-first and stores each one that has back-stack entries under its
     * depth. A later manager at the same depth replaces an earlier one, so valueAt(size - 1) is
     * the deepest stored manager. With two entries at depth 0 and one in a child at depth 1, the
     * child is the one popped.
     */
    private void traverseManagers(FragmentManager fm, SparseArray<FragmentManager> list, int hierachy) {
        if (fm.getBackStackEntryCount() > 0) list.put(hierachy, fm);
        List<Fragment> fragments = fm.getFragments();
        for (Fragment tmp : fragments) {
            if (null != tmp) traverseManagers(tmp.getChildFragmentManager(), list, hierachy + 1);
        }
    }

    /**
     * Pending actions are resumed in order: profile image, then consultation back, then bottom
     * navigation, otherwise the check-details confirmation.
     */
    @Override
    public void onDialogYesClick() {
        deleteDialogFragment.dismiss();
        if ((active instanceof OnlineConsultationFragment || active instanceof AddInfoFragment
                || active instanceof CheckDetailsFragment) && isProfileImageClicked) {
            isProfileImageClicked = false;
            openAddChooseProfileScreen();
        } else if (active instanceof OnlineConsultationFragment && isBackPressed) {
            // Confirming back out of the consultation ends the session and drops the saved form
            // text before going back.
            isBackPressed = false;
            isSession = false;
            sessionAddInfo = null;
            sessionAddress = null;
            sessionPhoneNumber = null;
            onBackPressed();
        } else if ((active instanceof OnlineConsultationFragment || active instanceof AddInfoFragment
                || active instanceof CheckDetailsFragment) && isBottomNavigationMenuPressed) {
            isBottomNavigationMenuPressed = false;
            setMenuItemSelected(selectedMenuItem);
        } else if (active instanceof CheckDetailsFragment) {
            checkDetailsFragment.onDialogYesClick();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Shows the session dialog; when the back stack is not empty, onBackPressed returns
            // early in this state, so the screen stays until the dialog is answered.
            if (isSession && active instanceof OnlineConsultationFragment) {
                isBackPressed = true;
                showSessionDialog();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

        // An empty array means no back stack anywhere, which leads to the final else, where the
        // activity finishes.
        SparseArray<FragmentManager> managers = new SparseArray<>();
        traverseManagers(getSupportFragmentManager(), managers, 0);
        if (managers.size() > 0) {
            if (isSession && active instanceof OnlineConsultationFragment) return;
            // Check-details pops only when there is no mail task or the task is not running; while
            // it runs, back does nothing. The null case is tested first, so the second test can
            // read the task's status.
            if (active == checkDetailsFragment && checkDetailsFragment.getSendMailTask() == null)
                managers.valueAt(managers.size() - 1).popBackStackImmediate();
            else if (active == checkDetailsFragment && checkDetailsFragment.getSendMailTask().getStatus() != AsyncTask.Status.RUNNING)
                managers.valueAt(managers.size() - 1).popBackStackImmediate();

            else if (active instanceof EmailSuccessFragment) {
                Intent intent = new Intent();
                intent.putExtra("ProfileDTO", new Gson().toJson(activeProfile.getValue()));
                setResult(Activity.RESULT_OK, intent);
                finish();
                super.onBackPressed();
            } else if (active != checkDetailsFragment) {
                // Form text is saved before leaving so that the session getters can refill it
                // later.
                if (active instanceof AddInfoFragment) sessionAddInfo = ((AddInfoFragment) active).getAdditionalDetail().getText().toString();
                if (active instanceof CheckDetailsFragment) {
                    sessionPhoneNumber = ((CheckDetailsFragment) active).getpNumber().getText().toString();
                    sessionAddress = ((CheckDetailsFragment) active).getAddress().getText().toString();
                }
                // Nothing is popped while the dialog is visible.
                if (deleteDialogFragment == null || !deleteDialogFragment.isVisible())
                    managers.valueAt(managers.size() - 1).popBackStackImmediate();
            }

            isBackPressed = false;

        } else {
            // No back stack anywhere: the activity returns the profile JSON and does the default
            // back.
            Intent intent = new Intent();
            intent.putExtra("ProfileDTO", new Gson().toJson(activeProfile.getValue()));
            setResult(Activity.RESULT_OK, intent);
            super.onBackPressed();
        }
    }

    /**
     * Ends the flow with "A&E" as the chosen button; the uri argument is not used.
     */
    @Override
    public void onFragmentInteraction(String uri) {
        Intent intent = new Intent();
        intent.putExtra("Button", "A&E");
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    /**
     * Each known color code sets the status bar color, back icon, title color and profile image
     * variant together; an unknown code changes none of them and loads the COLOR_NA image.
     */
    public void setActionBar(final int colorCode) {

        final Window window = getWindow();
        int requiredColorFile = Constants.COLOR_NA;
        switch (colorCode) {
            case Constants.COLOR_BLUE:
                Utilities.setWindowBarColor(window, ContextCompat.getColor(this, R.color.color_bluish));
                setActionBarBackImage(R.mipmap.back_blue);
                setActionBarTitleColor(ContextCompat.getColor(this, R.color.color_bluish));
                requiredColorFile = Constants.COLOR_BLUE;
                break;
            case Constants.COLOR_RED:
                Utilities.setWindowBarColor(window, ContextCompat.getColor(this, R.color.orangey_red));
                setActionBarBackImage(R.mipmap.back_red);
                setActionBarTitleColor(ContextCompat.getColor(this, R.color.orangey_red));
                requiredColorFile = Constants.COLOR_RED;
                break;
            case Constants.COLOR_AMBER:
                Utilities.setWindowBarColor(window, ContextCompat.getColor(this, R.color.pumpkin_orange));
                setActionBarBackImage(R.drawable.ic_back_orange);
                setActionBarTitleColor(ContextCompat.getColor(this, R.color.pumpkin_orange));
                requiredColorFile = Constants.COLOR_AMBER;
                break;
            case Constants.COLOR_GREEN:
                Utilities.setWindowBarColor(window, ContextCompat.getColor(this, R.color.color_emerald_green));
                setActionBarBackImage(R.drawable.back_green);
                setActionBarTitleColor(ContextCompat.getColor(this, R.color.color_emerald_green));
                requiredColorFile = Constants.COLOR_GREEN;
                break;
        }
        setRequiredImage(requiredColorFile);

    }

    /**
     * With no stored image path, a colored vector image chosen for the profile and color is
     * loaded; otherwise the stored path is loaded. Both are sized to 60 by 60.
     */
    private void setRequiredImage(int requiredColorFile) {
        if (Objects.requireNonNull(activeProfile.getValue()).getImagePath() == null) {
            Glide.with(this).load(Utilities.getRequiredColorVectorImage(activeProfile.getValue(), requiredColorFile))
                    .apply(new RequestOptions().override(60, 60))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(profileImageView);
        } else {
            String imagePath = activeProfile.getValue().getImagePath();
            Glide.with(this).load(imagePath)
                    .apply(new RequestOptions().override(60, 60))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(profileImageView);
        }
    }

    /**
     * Always uses request code 0 and the same receiver, and the notification_id extra is not part
     * of intent matching. So FLAG_UPDATE_CURRENT rewrites the extras, and AlarmManager replaces
     * the earlier alarm, leaving one pending feedback alarm.
     */
    public void scheduleNotification(Notification notification, String notificationId, Long delay) {
        Intent notificationIntent = new Intent(getApplicationContext(), AlarmBroadcast.class);
        notificationIntent.putExtra("notification_id", notificationId);
        notificationIntent.putExtra("notification", notification);
        int PendingFlag = 0;
        // From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is added
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingFlag = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            PendingFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, notificationIntent, PendingFlag);
        // Counted on the elapsed-realtime clock, including sleep, and WAKEUP wakes the device; a
        // delay of 3600000 fires one hour later.
        long futureInMillis = SystemClock.elapsedRealtime() + delay;
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
    }

    public Notification getNotification(String content) {
        // The channel is set both in the constructor and through setChannelId, using the
        // application's channel id.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), MyApplication.getChannelId())
                .setContentTitle("Help us improve")
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_launcher)
                .setAutoCancel(true).setChannelId(MyApplication.getChannelId());
        return builder.build();
    }

    /**
     * The Runnable is run at once on the calling thread. It continues only with overlay permission
     * and the paediatric survey enabled, and builds feedback only for the "child" survey type. It
     * schedules only when the survey has an id and saving it succeeds.
     */
    public void setupNotificationAndAPI(String disposition,String surveyType){
        new Runnable() {
            @Override
            public void run() {
                if (!Settings.canDrawOverlays(FeverActivity.this)) {
                    return;
                }
                if (Constants.getFeedbackPreferences(FeverActivity.this).isPediatricSurveyEnable()){
                    SurveyDTO surveyDTO = new SurveyDTO();
                    if (surveyType.equals("child")) {
                        FeedbackDTO feedbackDTO = new FeedbackDTO(FeverActivity.this, getActiveProfile());
                        feedbackDTO.setDisposition(disposition);
                        feedbackDTO.setUsage(System.currentTimeMillis());
                        // Recomputes the title from the action, which also rebuilds symptomId.
                        feedbackDTO.setCondition(getActionBarTitle(getAction()));
                        surveyDTO.setPediatricFeedback(feedbackDTO);
                    }
                    if (null != surveyDTO.getId()) {
                        // requireContext throws if the active fragment is no longer attached.
                        if(!Constants.getFeedbackPreferences(active.requireContext()).saveNotification(surveyDTO))
                            return;
                        String notificationId = surveyDTO.getId();
                        if (null == notificationId) notificationId = surveyDTO.getId();
                        scheduleNotification(getNotification(getString(R.string.help_us_improve_notification_text)),
                                notificationId, AlarmBroadcast.getNotificationScheduleTime());
                    }
                }
            }
        }.run();


    }

    /**
     * Ends the flow with "Pharmacy" as the button; btnName is not used.
     */
    @Override
    public void onPharmacyClickListener(String btnName) {
        Intent intent = new Intent();
        intent.putExtra("Button", "Pharmacy");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick111Online() {
        Intent intent = new Intent();
        intent.putExtra("Button", "111 Online");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The profile JSON is added only after onBackToHome marked the profile as changed.
     */
    private void setMenuItemSelected(MenuItem menuItem) {

        Intent intent = new Intent();
        intent.putExtra("Button", menuItem.toString());
        if (isProfileChanged) {
            intent.putExtra("ProfileDTO", new Gson().toJson(activeProfile.getValue()));
        }
        setResult(Activity.RESULT_OK, intent);
        menuItem.setChecked(true);
        finish();
    }

    /**
     * The "finish" button value tells the caller to open profile selection.
     */
    private void openAddChooseProfileScreen() {
        Intent intent = new Intent();
        intent.putExtra("Button", "finish");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Clears the pending flags; for a held bottom-navigation press it checks the first menu item
     * again, since the listener unchecked the pressed one.
     */
    @Override
    public void onDialogNoClick() {
        deleteDialogFragment.dismiss();
        isBackPressed = false;
        isProfileImageClicked = false;
        if ((active instanceof OnlineConsultationFragment || active instanceof AddInfoFragment
                || active instanceof CheckDetailsFragment) && isBottomNavigationMenuPressed) {
            isBottomNavigationMenuPressed = false;
            bottomNavigationView.getMenu().getItem(0).setChecked(true);
        }

    }

    /**
     * Calls onBackPressed once per step, and each call may pop a screen or finish; a count of 0 or
     * less does nothing, and 2 goes back two screens.
     */
    private void showPreviousScreen(int times) {
        for (int i = times; i > 0; i--) {
            onBackPressed();
        }
    }

    @Override
    public void onAmbulanceClick(int stepsBack) {
        showPreviousScreen(stepsBack);
    }

    @Override
    public void onDoctorClick(int stepsBack) {
        showPreviousScreen(stepsBack);
    }

    @Override
    public void onPharmacyClick(int stepsBack) {
        showPreviousScreen(stepsBack);
    }

    @Override
    public void onMidWifeClick(int stepsBack) {
        showPreviousScreen(stepsBack);
    }

    @Override
    public void onGumClinicClick(int stepsBack) {
        showPreviousScreen(stepsBack);

    }

    @Override
    public void onMtlClick(int stepsBack) {
        showPreviousScreen(stepsBack);

    }

    @Override
    public void onBackToHome(boolean changeProfile) {
        isProfileChanged = changeProfile;
        // setSelectedItemId fires the item-selected listener, which outside a session finishes
        // with the home button and, if changed, the profile.
        bottomNavigationView.setSelectedItemId(R.id.navigation_home);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one so that later getIntent calls see it; a missing
        // notification_id passes null to the feedback screen.
        setIntent(intent);
        String notificationID = intent.getStringExtra("notification_id");
        startFeedback(notificationID);
    }

    private void startFeedback(String notificationID) {
        Intent intent = new Intent(this, FeedbackActivity.class);
        intent.putExtra("notification_id", notificationID);
        // CLEAR_TOP brings an existing FeedbackActivity to the front instead of stacking another
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
