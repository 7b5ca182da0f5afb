package com.quanodex.healthiertogether.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanodex.healthiertogether.Adapter.ProfileRecyclerViewAdapter;
import com.quanodex.healthiertogether.DatabaseModel.HealthierTogetherContract.ProfileEntry;
import com.quanodex.healthiertogether.Entity.ProfileAndGp;
import com.quanodex.healthiertogether.Entity.ProfileEntity;
import com.quanodex.healthiertogether.Fragment.Dialog.CustomAlertDialogFragment;
import com.quanodex.healthiertogether.Fragment.Dialog.DeleteDialogFragment;
import com.quanodex.healthiertogether.Object.ApiResponse.syncResponse.StpConfigDTO;
import com.quanodex.healthiertogether.Object.GpPractice;
import com.quanodex.healthiertogether.Object.GpPracticeDTO;
import com.quanodex.healthiertogether.Object.OpeningHoursDTO;
import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.quanodex.healthiertogether.Object.SurveyDTO;
import com.quanodex.healthiertogether.PopUp.ProfileChoicePopUp;
import com.quanodex.healthiertogether.Preference.AboutYouPreferences;
import com.quanodex.healthiertogether.Preference.AppPreferences;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Repository.PreferenceRepository;
import com.quanodex.healthiertogether.Repository.ProfileRepository;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.SecurityHelper;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;

public class AddProfileActivity extends AppCompatActivity implements ProfileRecyclerViewAdapter.OnProfileClick, DeleteDialogFragment.DeleteDialogListener, ProfileChoicePopUp.BottomSheetListener {

    /**
     * Request codes must stay distinct from each other and from the literal 1 and 10 used
     * elsewhere, since the callback tells screens apart only by this value.
     */
    private static final int NOTIFICATION = 121;
    private static final int AUTHENTICATION = 122;
    private static final int NHS_NUMBER = 1210;
    private static final String TAG = AddProfileActivity.class.getSimpleName();
    /**
     * One launcher serves every screen started from here, so this records which screen was
     * launched last and the result callback switches on it. Each launch must set it first. Being
     * static, it is shared by all instances of this activity and outlives recreation of the
     * activity while the process lives.
     */
    private static int _REQUEST_CODE;
    private ProfileRepository profileRepository;
    private List<ProfileDTO> profileDTOList;
    private ProfileRecyclerViewAdapter customAdapter;
    private ProgressBar progressBar;
    private AppPreferences appPreferences;
    private SecurityHelper helper;
    private int selectedPosition;
    private ProfileDTO selectedProfileDTO;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * resetSelection clears the adapter selection only while this is false. Every assignment in
     * this class sets it to false.
     */
    boolean isChanged;
    private CustomAlertDialogFragment customAlertDialogFragment;
    private TextView tvTitle;
    private TextView tvDescription;
    private ProfileChoicePopUp profileChoicePopUp;
    private String profileType;
    private DeleteDialogFragment deleteDialogFragment;
    private RelativeLayout mainLayout;
    private AboutYouPreferences aboutYouPreferences;
    /**
     * Filled by findPregnantProfile and read by showMaternitySurveyPopup.
     */
    private Optional<ProfileDTO> maternityProfileDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("selectedProfileDTO") != null) {
            selectedProfileDTO = new Gson().fromJson(savedInstanceState.getString("selectedProfileDTO"), ProfileDTO.class);
            selectedPosition = savedInstanceState.getInt("selectedPosition");
        }
        setContentView(R.layout.activity_add_profile);
        mainLayout = findViewById(R.id.container);
        initToolbar();
        appPreferences = Constants
                .getAppPreferences(this);
        aboutYouPreferences = Constants.getAboutYouPreferences(this);
        helper = new SecurityHelper(this);
        tvDescription = findViewById(R.id.tv_description);
        Utilities.setWindowBarColor(getWindow(), ContextCompat.getColor(this, R.color.color_transparent));
        progressBar = findViewById(R.id.progressBarChooseProfile);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        profileRepository = new ProfileRepository(getApplication());
        ProfileDTO profileDTO = new ProfileDTO();
        profileDTO.setfName(getString(R.string.dummy));

        profileDTOList = new ArrayList<>();
        // The adapter starts on an empty list. Each emission from updateProfileList hands it a new
        // list through addProfiles.
        customAdapter = new ProfileRecyclerViewAdapter(this, profileDTOList);
        recyclerView.setAdapter(customAdapter);
        updateProfileList();

        // A notification id in the launch intent opens FeedbackActivity on top of this screen.
        String notificationId = getIntent().getStringExtra("notification_id");

        if (notificationId != null) {
            Intent intent = new Intent(this, FeedbackActivity.class);
            intent.putExtra("notification_id", notificationId);
            startActivity(intent);
        }
        // The launcher is registered before any click can call launch. Profile list updates arrive
        // later through the observer.
        initActivityLauncher();
    }

    /**
     * Registers an activity launcher to handle the result of an activity.
     * When the activity completes successfully (result code is RESULT_OK), it checks the value of {@code _REQUEST_CODE}
     * and performs different actions based on its value:
     * <ul>
     *   <li>If {@code _REQUEST_CODE} equals 1, it checks if the NHS number is present, and if not, and the profile is
     *   a maternity profile, it opens the NhsNumberActivity. If the NHS number is present,
     *   or the profile is not a maternity profile, it checks if notifications and security screens need to be shown.</li>
     *   <li>If {@code _REQUEST_CODE} equals NHS_NUMBER, it shows the notification screen if notifications are not set,
     *   otherwise it checks for security.</li>
     *   <li>If {@code _REQUEST_CODE} equals NOTIFICATION, it calls the checkForSecurity method.</li>
     *   <li>If {@code _REQUEST_CODE} equals AUTHENTICATION, it calls the onSelectProfile method.</li>
     *   <li>If {@code _REQUEST_CODE} is any other value, it checks if the activity was launched with a data URI, and if not,
     *   it sets the isChanged variable to false and calls the resetSelection method.</li>
     * </ul>
     */
    private void initActivityLauncher() {
        // Registration has to happen during onCreate, before the activity is started, or
        // registerForActivityResult throws. Results other than RESULT_OK are ignored, so a
        // cancelled screen stops the chain where it was.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Screens that report RESULT_OK continue a fixed chain: profile creation
                        // (1), then NHS number, then notifications, then security. Each step is
                        // skipped when it is already satisfied.
                        switch (_REQUEST_CODE) {
                            case Constants.CREATE_NEW_PROFILE:
                                // The NHS number step is only inserted for a maternity profile
                                // that still has an empty NHS number.
                                if (aboutYouPreferences.getNhsNumber().isEmpty() && isMaternityProfile())
                                    callNhsNumberActivity();
                                else checkForNotificationOrSecurityScreen();
                                break;
                            case AddProfileActivity.NHS_NUMBER:
                                if (!appPreferences.isNotification())
                                    callNotificationActivity();
                                else checkForSecurity();
                                break;
                            case AddProfileActivity.NOTIFICATION:
                                checkForSecurity();
                                break;
                            case AddProfileActivity.AUTHENTICATION:
                                // Re-enters selection with the profile and position saved before
                                // SecurityActivity was launched. Those fields must still hold them
                                // at this point.
                                onSelectProfile(selectedProfileDTO, selectedPosition);
                                break;
                            default:
                                // Results from other screens clear the selection only when this
                                // activity was not opened with a data URI.
                                if (getIntent().getData() == null) {
                                    isChanged = false;
                                    resetSelection();
                                }

                        }
                    }

                });
    }

    /**
     * Checks whether to show the notification screen or security screen.
     * If the notification preference is not set, calls {@link #callNotificationActivity()}.
     * If the notification preference is set, calls {@link #checkForSecurity()}.
     */
    private void checkForNotificationOrSecurityScreen() {
        if (!appPreferences.isNotification())
            callNotificationActivity();
        else checkForSecurity();
    }

    /**
     * Checks whether the user's last created profile is a maternity profile.
     * If the profile is not null and is a maternity profile, returns true.
     * Otherwise, returns false.
     *
     * @return boolean value indicating whether the user's last created profile is a maternity profile
     */
    private boolean isMaternityProfile() {
        ProfileDTO profileDTO = Constants.getAppPreferences(this).getLastCreatedProfile();
        // Reads the last created profile from preferences, not from the list shown here.
        return profileDTO != null && profileDTO.getIsPregnant() == ProfileEntry._PREGNANT_YES;
    }


    /**
     * This method starts the NhsNumberActivity through the result launcher and sets _REQUEST_CODE
     */
    private void callNhsNumberActivity() {
        Intent intent = new Intent(this, NhsNumberActivity.class);
        _REQUEST_CODE = NHS_NUMBER;
        launcher.launch(intent);
    }
    /**
     * Sets up the toolbar for this activity.
     * This method is responsible for setting the toolbar as the action bar for this activity.
     * It also sets up custom toolbar views and hides the back button.
     */
    private void initToolbar() {
        Toolbar toolbar = (findViewById(R.id.toolbar_main));
        setSupportActionBar(toolbar);
        // setSupportActionBar must come first, or getSupportActionBar returns null and
        // requireNonNull throws.
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.action_bar);
        tvTitle = (findViewById(R.id.action_bar_title));
        findViewById(R.id.iv_back).setVisibility(View.GONE);
    }

    /**
     * Updates the list of profiles and their associated general practitioner (GP) information.
     * This method observes the {@link ProfileAndGp} objects stored in the {@link ProfileRepository}
     *
     */
    private void updateProfileList() {
        profileRepository.getAllProfilesAndGp().observe(this, profilesWithGpList -> {
            // 0 equals View.VISIBLE, so the bar shows while the list is rebuilt. The bar is only
            // re-shown here when it was INVISIBLE.
            if (progressBar.getVisibility() == View.INVISIBLE)
                setProgressBar(0);
            final List<ProfileDTO> profileDTOList = new ArrayList<>();
            // With no profiles left, the stored about-you answers are deleted along with the list.
            if (!(profilesWithGpList.size() > 0)) {
                tvTitle.setText(R.string.create_profile_title);
                tvDescription.setVisibility(View.VISIBLE);
                Constants.getAboutYouPreferences(this).delete();
            } else {
                ModelMapper modelMapper = new ModelMapper();
                for (ProfileAndGp profileAndGp : profilesWithGpList) {
                    ProfileDTO setProfile = modelMapper.map(profileAndGp.profileEntity, ProfileDTO.class);
                    GpPractice gpPractice = modelMapper.map(profileAndGp.gpPracticeEntity, GpPractice.class);
                    // A TypeToken subclass keeps the generic list type that a plain class literal
                    // would lose to erasure, so Gson builds OpeningHoursDTO elements.
                    Type listType = new TypeToken<ArrayList<OpeningHoursDTO>>() {
                    }.getType();
                    // Opening hours are stored on the entity as a JSON string and only become
                    // objects here.
                    List<OpeningHoursDTO> openingHoursDtoList = new Gson().fromJson(profileAndGp.gpPracticeEntity.getOpeningHours(), listType);

                    gpPractice.setOpeningHours(openingHoursDtoList);
                    GpPracticeDTO gpPracticeDto = new GpPracticeDTO(gpPractice);
                    setProfile.setGp(gpPracticeDto);
                    // The age group is derived from the date of birth, so it must be set after
                    // mapping has filled dob.
                    setProfile.setAgeGroup(setProfile.getDob());
                    profileDTOList.add(setProfile);

                }
                tvTitle.setText(R.string.choose_profile_title);
                tvDescription.setVisibility(View.GONE);
            }
            customAdapter.addProfiles(profileDTOList);
            // The field is replaced, not mutated, so other methods always read the list from the
            // latest emission.
            this.profileDTOList = profileDTOList;
            setProgressBar(View.INVISIBLE);
            // Show profile creation reminders and the maternity survey if needed
            if (MyApplication.getInstance().getForegroundActivity() == this)
                new ShowProfileCreationPopupTask(this).execute();
        });

    }

    /**
     * Checks the profiles registered under a specific STP code (QNQ).
     *
     * @return {@code true} if such a profile exists and none of them is the user's own profile,
     *         {@code false} otherwise.
     */
    private boolean isAnyProfileRegisteredUnderQNQ() {
        // A user profile among those that pass the filter decides the result whatever the order
        // of the list.
        boolean profileUnderSTP = false;  // Flag to track if the profile is under STP code
        for (ProfileDTO profile : profileDTOList) {
            if (!profile.getfName().equals("dummy") && profile.getGp().getInfo().getStpCode().equalsIgnoreCase("QNQ")) {
                // A profile of the user means false, any other profile sets the flag
                if (profile.getIsMyself() == ProfileEntry._FOR_MYSELF) return false;
                profileUnderSTP = true;
            }

        }
        return profileUnderSTP;
    }

    /**
     * Displays an adult profile reminder dialog if any profile is registered under a specific STP code (QNQ).
     * The dialog is shown if the conditions are met and the number of times it has been shown is less than 2.
     *
     * @return {@code true} if the adult dialog is displayed, {@code false} otherwise.
     */
    private boolean displayAdultProfileReminderDialogNeeded() {
        // Allows at most two showings per calendar day. The first check of a day resets the count
        // to 0, shows the dialog and stores 1. The second stores 2, and later checks that day
        // return false.
        boolean adultDialogNeeded = false;
        // Check if any profile is registered under a specific STP code (QNQ)
        boolean isAnyProfileRegisteredUnderQNQ = isAnyProfileRegisteredUnderQNQ();

        // Check if the dialog should be shown based on certain conditions
        if (isAnyProfileRegisteredUnderQNQ && !Constants.getAppPreferences(this).isShowAdultDialog()) {

            // Get the current date
            Calendar calendar = Calendar.getInstance();
            // Dates are compared as formatted strings, so the stored value and the current one
            // must use this same pattern.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String currentDate = sdf.format(calendar.getTime());

            // Reset the count if the dialog was last shown on another day
            if (!currentDate.equals(Constants.getAppPreferences(this).getAdultDialogLastShownDate()))
                updateAdultSharedPreferences(0, currentDate);

            // Retrieve the number of times the dialog has been shown from shared preferences
            int previousDialogCount = Constants.getAppPreferences(this).getAdultDialogCount();

            // Display the dialog if it hasn't been shown 2 times
            if (previousDialogCount < 2) {
                adultDialogNeeded = true;
                updateAdultSharedPreferences(previousDialogCount + 1, currentDate);
            }
        }

        return adultDialogNeeded;
    }


    /**
     * Updates the shared preferences for adult profile reminders.
     * Sets the last shown date to the provided date value and updates the dialog count.
     *
     * @param dialogCount The updated count of how many times the adult profile reminder dialog has been shown.
     * @param date        The date on which the adult profile reminder dialog was last shown.
     */
    private void updateAdultSharedPreferences(int dialogCount, String date) {
        Constants.getAppPreferences(this).setAdultDialogLastShownDate(date);
        Constants.getAppPreferences(this).setAdultDialogCount(dialogCount);
    }

    /**
     * Updates the shared preferences for baby profile reminders.
     * Sets the last shown date to the provided date value and updates the dialog count.
     *
     * @param dialogCount The updated count of how many times the baby profile reminder dialog has been shown.
     * @param date        The date on which the baby profile reminder dialog was last shown.
     */
    private void updateBabySharedPreferences(int dialogCount, String date) {
        Constants.getAppPreferences(this).setBabyProfileDialogLastShownDate(date);
        Constants.getAppPreferences(this).setBabyProfileDialogCount(dialogCount);
    }


    /**
     * Shows a message dialog with customized information.
     *
     * @param message                   The JSON data passed to the dialog (may be empty).
     * @param code                      The flag passed to the dialog, such as the maintenance type.
     * @param dialogType                The type of dialog to be displayed.
     * @param isMaternityFeedbackDialog The flag indicating whether the maternity survey is shown after dismissal.
     */
    private void showMessage(String message, String code, String dialogType, boolean isMaternityFeedbackDialog) {
        // Dismissal always clears the selection. The survey follows only when requested, which
        // chains it after a reminder dialog.
        customAlertDialogFragment = CustomAlertDialogFragment.newInstance(dialogType, message, code);
        customAlertDialogFragment.setOnDismissListener(() -> {
            resetSelection();
            if (isMaternityFeedbackDialog)
                showMaternitySurveyPopup();

        });
        customAlertDialogFragment.show(getSupportFragmentManager(), customAlertDialogFragment.getTag());

    }

    /**
     * Resets the selection state of the UI elements.
     */
    private void resetSelection() {
        // The bar is hidden only if visible. The adapter selection is cleared only while isChanged
        // is false.
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.INVISIBLE);

        if (customAdapter != null && !isChanged)
            customAdapter.resetLastSelection();
    }

    /**
     * Checks for security settings and performs the appropriate action.
     * If security is not enabled or not supported, calls the security activity.
     */
    private void checkForSecurity() {
        // Runs when either the app flag or the device check fails. It uses startActivity, so no
        // result comes back to the chain.
        if (!appPreferences.isSecurityEnable() || !helper.checkSecurityEnabled()) {
            callSecurityActivity();

        }
    }

    /**
     * Starts the notification activity.
     */
    private void callNotificationActivity() {
        Intent intent = new Intent(this, NotificationActivity.class);
        _REQUEST_CODE = NOTIFICATION;
        launcher.launch(intent);
    }

    /**
     * Shows an AlertDialog informing the user that the profile already exists.
     */
    private void displayProfileExistDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert));
        builder.setPositiveButton(getString(R.string.ok), null);
        builder.setMessage(R.string.profile_already_exist_message);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Callback method invoked when a profile is selected.
     *
     * @param profileDTO The selected profile.
     * @param position   The position of the selected profile in the list.
     */
    @Override
    public void onSelectProfile(ProfileDTO profileDTO, int position) {
        // The placeholder card is recognised by its name containing the dummy string. It opens the
        // profile type chooser instead of a profile.
        if (profileDTO.getfName().contains(getString(R.string.dummy))) {
            showProfileChoicePopUp(this);
            return;
        } else {
            // Runs before any selection state is saved, so a blocked profile leaves the previous
            // selection untouched.
            if (showAppropriateMaintenanceDialog(profileDTO)) return;

            selectedPosition = position;
            selectedProfileDTO = profileDTO;
            setProgressBar(View.VISIBLE);
            // Only when both the app flag and the device check pass is the profile opened.
            // Otherwise SecurityActivity runs first and its OK result replays this selection
            // through the AUTHENTICATION branch.
            if (appPreferences.isSecurityEnable() && helper.checkSecurityEnabled()) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("ProfileDTO", new Gson().toJson(selectedProfileDTO));
                intent.putExtra("com.quanodex.healthiertogether.POSITION", position);
                Utilities.setAllUserProperties(MyApplication.getFirebaseAnalytics(), this, "select_profile", profileDTO, "");
                // 10 has no case of its own, so a result from MainActivity falls into the default
                // branch.
                _REQUEST_CODE = Constants.MAIN;
                launcher.launch(intent);

            } else {
                Intent intent = new Intent(this, SecurityActivity.class);
                intent.setAction("from_create_profile");
                _REQUEST_CODE = AddProfileActivity.AUTHENTICATION;
                launcher.launch(intent);
            }
            // launch returns at once, so the bar is hidden right after the next screen is
            // requested.
            setProgressBar(View.INVISIBLE);
        }
    }

    /**
     * Shows the appropriate maintenance dialog based on the provided profile information.
     * The method checks the profile's STP code against available maintenance flags and displays
     * the corresponding maintenance dialog if conditions are met.
     *
     * @param profileDTO The data transfer object containing profile information.
     * @return {@code true} if the maintenance dialog is shown, otherwise {@code false}.
     */
    private boolean showAppropriateMaintenanceDialog(ProfileDTO profileDTO) {
        // getGp().getInfo() must be non-null for every selectable profile.
        StpConfigDTO stpConfigByCode = PreferenceRepository.getInstance(this).getStpConfigByCode(profileDTO.getGp().getInfo().getStpCode());

        // The pregnant case is tested first, and the child and adult cases also exclude pregnant
        // profiles, so a profile triggers at most one dialog. An infant value outside 1 to 5
        // triggers none.
        if (stpConfigByCode != null && !TextUtils.isEmpty(stpConfigByCode.getStpCode())) {
            // Check if the profile is pregnant and the corresponding maintenance flag is true
            if (profileDTO.getIsPregnant() == ProfileEntry._PREGNANT_YES && stpConfigByCode.isPregnantMaintenance()) {
                showStpMaintenanceDialog(stpConfigByCode, "pregnant");
                return true;
            }

            // Check if the profile belongs to a child (under 18 years old) and the corresponding maintenance flag is true
            if (isUnder18(profileDTO.getInfant()) && stpConfigByCode.isChildrenMaintenance() && profileDTO.getIsPregnant() != ProfileEntry._PREGNANT_YES) {
                showStpMaintenanceDialog(stpConfigByCode, "child");
                return true;
            }

            // Check if the profile belongs to an adult and the corresponding maintenance flag is true
            if (profileDTO.getInfant() == ProfileEntry._ADULT && stpConfigByCode.isAdultMaintenance() && profileDTO.getIsPregnant() != ProfileEntry._PREGNANT_YES) {
                showStpMaintenanceDialog(stpConfigByCode, "adult");
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the STP maintenance dialog with the provided StpConfigDTO and maintenance type.
     * This method displays the maintenance dialog with a JSON representation of the StpConfigDTO
     * and the maintenance type.
     *
     * @param stpConfigDTO    The StpConfigDTO object containing maintenance information.
     * @param maintenanceType The type of maintenance (e.g., pregnant, child, adult).
     */
    private void showStpMaintenanceDialog(StpConfigDTO stpConfigDTO, String maintenanceType) {
        // Convert StpConfigDTO to JSON for display in the maintenance dialog
        String jsonData = new Gson().toJson(stpConfigDTO);
        // Maintenance dialogs are never followed by the maternity survey.
        boolean showAndWaitForAck = false;
        showMessage(jsonData, maintenanceType, "maintenance", showAndWaitForAck);
    }


    /**
     * Checks if there is an existing myself profile in the list of profiles.
     *
     * @return true if a myself profile exists, false otherwise.
     */
    private boolean isMySelfProfileExist() {
        // True as soon as one profile has getIsMyself() equal to 1.
        return profileDTOList.stream().filter(profileDTO -> profileDTO.getIsMyself() == ProfileEntry._FOR_MYSELF).count() >= 1;
    }

    /**
     * Shows the profile choice pop-up at the bottom of the screen.
     *
     * @param context The context in which the pop-up will be shown.
     */
    private void showProfileChoicePopUp(Context context) {
        profileChoicePopUp = new ProfileChoicePopUp(context);
        // The cast requires an AppCompatActivity context. The only caller passes this activity.
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        profileChoicePopUp.show(fragmentManager, ProfileChoicePopUp.TAG);
    }

    /**
     * Determines the next activity to be called based on the profile choice, location permission,
     * and GPS status, and starts the corresponding activity.
     *
     * @param profileChoice The type of profile being created or edited.
     */
    private void callNextActivity(String profileChoice) {
        // Check location permission
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Intent intent;
        // A missing permission or disabled GPS both lead to EnableLocSerActivity. A null
        // LocationManager is treated as GPS enabled.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            intent = new Intent(this, EnableLocSerActivity.class); // Location permission is not granted
        } else {
            if (locationManager != null && !(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
                // GPS is not enabled
                intent = new Intent(this, EnableLocSerActivity.class);

            } else {
                // GPS is enabled
                intent = new Intent(this, SelectGpPractice.class);
                intent.putExtra("locationPermission", true);
                intent.putExtra("isGPS", true);
            }
        }
        intent.putExtra("Flag", "New ProfileDTO");
        intent.putExtra("Profile Choice", profileChoice);
        // Code 1 makes the result callback start the NHS number, notification and security chain
        // after the profile is created.
        _REQUEST_CODE = Constants.CREATE_NEW_PROFILE;
        launcher.launch(intent);
    }

    /**
     * Starts the SecurityActivity with the specified action.
     * This method creates an intent to start the SecurityActivity with the action set to "from_create_profile".
     * It also includes the profile type as extra data in the intent.
     */
    private void callSecurityActivity() {
        Intent intent = new Intent(this, SecurityActivity.class);
        intent.setAction("from_create_profile");
        // Unlike the MainActivity intent, this extra carries the chosen profile type string, not
        // profile JSON.
        intent.putExtra("ProfileDTO", profileType);
        startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (selectedProfileDTO != null) {
            outState.putString("selectedProfileDTO", new Gson().toJson(selectedProfileDTO));
            outState.putInt("selectedPosition", selectedPosition);
        }
    }

    public RelativeLayout getMainLayout() {
        return mainLayout;
    }

    /**
     * Called when the activity is paused. It checks if the CustomAlertDialogFragment is currently
     * displayed, and if so, it dismisses the dialog. Additionally, it starts the activity transition timer
     * in the MyApplication class.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The isAdded check avoids dismissing a fragment that is not attached.
        if (customAlertDialogFragment != null && customAlertDialogFragment.isAdded())
            customAlertDialogFragment.dismiss();
        // Paired with stopActivityTransitionTimer in onResume. If the timer marks the app as
        // backgrounded, the next resume restarts the app instead.
        MyApplication.getInstance().startActivityTransitionTimer();
    }

    /**
     * Called when the activity is resumed. It resets the selection and checks if the app was in the background.
     * If the app was in the background, it restarts the activity. Otherwise, it stops the activity transition timer
     * in the MyApplication class. If any exception occurs during the process, the exception is logged and the activity
     * is restarted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Any exception while resuming is recorded and answered with a restart rather than a
        // crash.
        try {
            resetSelection();
            if (appPreferences.wasInBackground()) {
                Utilities.restart(this);
            } else
                MyApplication.getInstance().stopActivityTransitionTimer();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Utilities.restart(this);
        }
    }

    /**
     * Sets the visibility of the progress bar.
     *
     * @param VISIBILITY
     *             The visibility of the progress bar. {@link View#VISIBLE} shows it and brings it to the front,
     *             any other value makes it {@link View#INVISIBLE}.
     */
    public void setProgressBar(int VISIBILITY) {
        // Any value other than VISIBLE, including GONE, becomes INVISIBLE. Other code tests for
        // INVISIBLE.
        if (VISIBILITY == View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.bringToFront();
        } else
            progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Called when user clicks on the system back button.
     * When the profile count is greater than one, or this activity is the task root, the exit dialog is shown.
     * Otherwise the default back behaviour applies.
     */
    @Override
    public void onBackPressed() {
        // With more than one entry, or as the task root, back asks before exiting. Otherwise it
        // returns to the previous screen.
        if (profileDTOList.size() > 1) showExitDialog();
        else {
            if (isTaskRoot()) {
                showExitDialog();
            } else {
                super.onBackPressed();
            }

        }


    }

    /**
     * Displays an exit dialog to confirm if the user wants to exit the app.
     */
    private void showExitDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag(getString(R.string.delete_dialog));
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        deleteDialogFragment = DeleteDialogFragment.newInstance("com.quanodex.healthiertogether.EXIT");
        deleteDialogFragment.show(fragmentManager, getString(R.string.delete_dialog));

    }

    /**
     * This method is called when the user clicks "Yes" in the exit dialog.
     * It dismisses the exit dialog, finishes all activities in the current task,
     * and exits the app completely.
     */
    @Override
    public void onDialogYesClick() {
        deleteDialogFragment.dismiss();
        finishAffinity();
        // finishAffinity closes the task's activities, then System.exit ends the whole process.
        System.exit(0);
    }

    /**
     * This method is called when the "No" button in the exit dialog is clicked.
     * It dismisses the exit dialog, effectively canceling the exit operation.
     */
    @Override
    public void onDialogNoClick() {
        deleteDialogFragment.dismiss();

    }

    /**
     * Callback method triggered when a profile choice is made in the bottom sheet dialog.
     * If the chosen profile is "MYSELF" and the list of profiles is greater than 1, and a "MYSELF" profile already exists,
     * displays a dialog indicating that the profile already exists. Otherwise, proceeds to call the next activity based
     * on the chosen profile and resets any selections made in the RecyclerView.
     *
     * @param profile The selected profile choice ("MYSELF" or other).
     */

    @Override
    public void onProfileChoicePopUpClick(String profile) {
        // The duplicate check for MYSELF only runs when the list has more than one entry.
        if (profile.equals("MYSELF") && (profileDTOList.size() > 1) &&
                isMySelfProfileExist()) {
            displayProfileExistDialog();
            return;
        }
        // Stored for callSecurityActivity, which sends it later in the chain.
        profileType = profile;
        callNextActivity(profile);
        customAdapter.resetLastSelection();
        ((ProfileChoicePopUp) getSupportFragmentManager().findFragmentByTag(ProfileChoicePopUp.TAG)).dismiss();
    }


    /**
     * This method determines if a baby profile reminder dialog is needed based on certain criteria.
     *
     * @return true if the baby profile reminder dialog is needed, false otherwise.
     */
    private boolean isBabyProfileReminderDialogNeeded() {
        // Shown at most twice per calendar day, like the adult reminder, and only while a pregnant
        // profile's due date is more than three weeks past. The count advances each time the
        // dialog is needed.
        boolean isBabyProfileDialogNeed = false;
        if (!Constants.getAppPreferences(this).isShowBabyProfileDialog()) {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String currentDate = sdf.format(calendar.getTime());

            if (!currentDate.equals(Constants.getAppPreferences(this).getBabyProfileDialogLastShownDate()))
                updateBabySharedPreferences(0, currentDate);

            int previousDialogCount = Constants.getAppPreferences(this).getBabyProfileDialogCount();
            if (previousDialogCount < 2) {
                // This method is called from the background task, so this repository lookup stays
                // off the main thread.
                ProfileEntity pregnantProfile = profileRepository.getPregnantProfile();
                if (pregnantProfile
                        != null && pregnantProfile.isDueDatePassedByThreeWeeks()) {
                    String lastCreatedInfantProfileDate = Constants.getAppPreferences(this).getLastCreatedInfantProfileDate();
                    // A stored date must be in dd/MM/yyyy, or parsing in dateExistInLastTwoMonths
                    // throws.
                    if (!lastCreatedInfantProfileDate.isEmpty())
                        isBabyProfileDialogNeed = !dateExistInLastTwoMonths(lastCreatedInfantProfileDate);
                    else {
                        isBabyProfileDialogNeed = true;
                    }
                    if (isBabyProfileDialogNeed)
                        updateBabySharedPreferences(previousDialogCount + 1, currentDate);
                }
            }
        }
        return isBabyProfileDialogNeed;
    }

    /**
     * This method checks if the provided profile date is within the last 2 months from the current date.
     *
     * @param lastInfantProfileDate The profile date in the format "dd/MM/yyyy".
     * @return true if the profile date is within the last 2 months, false otherwise.
     */
    private boolean dateExistInLastTwoMonths(String lastInfantProfileDate) {
        // Define the date format (dd/MM/yyyy)
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");

        // Parse the profile date string into a LocalDate object
        LocalDate profileDate = LocalDate.parse(lastInfantProfileDate, formatter);

        // Get the current date
        LocalDate currentDate = LocalDate.now();

        // Calculate the number of months between the profile date and the current date
        long monthsDifference = ChronoUnit.MONTHS.between(profileDate, currentDate);

        // Check if the profile date is within the last 2 months from the current date
        if (monthsDifference < 2) {
            // MONTHS.between counts whole months. A profile dated the 15th gives 1 on the 14th two
            // months later, which is still inside the window, and 2 on the 15th, which is outside.
            // A future date gives a negative count and also counts as inside.
            Log.d(TAG, "The profile date is within 2 months from the current date.");
            return true;
        } else {
            Log.d(TAG, "The profile date is past 2 months from the current date.");
            return false;
        }
    }

    /**
     * Checks if the maternity popup trigger time has collapsed based on the time the maternity condition was selected.
     *
     * @return True if the maternity popup trigger time has collapsed; otherwise, false.
     */
    private boolean isMaternityPopupTriggerTimeCollapsed() {
        long lastSurveyCompleteTime = Constants.getFeedbackPreferences(this).getMaternityConditionSelectionTime();
        // Return false if no selection time is stored
        if (lastSurveyCompleteTime == 0) {
            return false;
        }
        Log.d("SurveyTimestamp", "Last survey completion time: " + lastSurveyCompleteTime);
        long differenceInMillis = System.currentTimeMillis() - lastSurveyCompleteTime;
        Log.d("SurveyTimestamp", "Time difference in milliseconds: " + differenceInMillis);
        // toDays truncates toward zero, so 47 hours counts as 1 day against the threshold.
        long differenceInDays = TimeUnit.MILLISECONDS.toDays(differenceInMillis);
        // Check if the time difference in days is greater than or equal to the threshold
        return differenceInDays >= Constants.getFeedbackPreferences(this).getMaternitySurveyTriggerInDays();
    }

    /**
     * Checks if the cool-off period since the last completed survey has passed,
     * and clears the survey completed flag when it has.
     *
     * @return true if the cool-off period has passed, false otherwise.
     */
    private boolean isSurveyCompletedCoolOffTimeCollapsed() {
        // With no stored completion time, the value is 0, the day difference is very large and the
        // cool-off counts as passed.
        long lastSurveyCompleteTime = Constants.getFeedbackPreferences(this).getLastSurveyCompleteTime();
        Log.d("SurveyTimestamp", "Last survey completion time: " + lastSurveyCompleteTime);
        long differenceInMillis = System.currentTimeMillis() - lastSurveyCompleteTime;
        Log.d("SurveyTimestamp", "Time difference in milliseconds: " + differenceInMillis);
        long differenceInDays = TimeUnit.MILLISECONDS.toDays(differenceInMillis);
        boolean isCollapsed = differenceInDays >= Constants.getFeedbackPreferences(this).getMaternitySurveyCoolOffDays();
        // This writes a preference as well as returning a value: the completed flag is cleared
        // once the cool-off has passed.
        Constants.getFeedbackPreferences(this).setSurveyCompleted(!isCollapsed);
        return isCollapsed;
    }

    /**
     * checks  and returns true if  maternity profile exists.
     *
     * @return true if the maternity profile exists, false otherwise.
     */
    private boolean isMaternityProfileExists() {
        Optional<ProfileDTO> firstPregnantProfile = findPregnantProfile();
        return firstPregnantProfile.isPresent();
    }

    /**
     * find and return a maternity profile.
     @return An Optional containing a maternity profile if one is found, or an empty Optional if none is found.
     */
    private Optional<ProfileDTO> findPregnantProfile() {
        // Caches the result in a field because showMaternitySurveyPopup reads it later instead of
        // searching again. This must run before the popup is shown.
        maternityProfileDto = profileDTOList.stream()
                .filter(profile -> profile.getIsPregnant() == ProfileEntry._PREGNANT_YES)
                .findFirst();
        return maternityProfileDto;
    }

    private void showMaternitySurveyPopup() {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent because the dialog supplies the container.
        View dialogView = inflater.inflate(R.layout.dialog_maternity_survey, null);
// Create the dialog
        Button btnPositive = dialogView.findViewById(R.id.btn_positive);
        Button btnNegative = dialogView.findViewById(R.id.btn_negative);
        ImageView ivCross = dialogView.findViewById(R.id.iv_cross);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
// Set click listeners for the buttons
        btnPositive.setOnClickListener(v -> {
            dialog.dismiss();
            // get() relies on findPregnantProfile having stored a present Optional. The background
            // task only requests this popup after isMaternityProfileExists returned true, which
            // fills the field.
            SurveyDTO surveyDTO = new SurveyDTO(this, maternityProfileDto.get());
            Intent intent = new Intent(this, FeedbackActivity.class);
            intent.putExtra("surveyDto", new Gson().toJson(surveyDTO));
            startActivity(intent);

        });

        btnNegative.setOnClickListener(v -> dialog.dismiss());

        ivCross.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }


    /**
     * Determines if the provided value represents a profile type that is under 18 years old.
     * The method checks if the input value matches any of the infant types that are under 18 years old.
     *
     * @param infant The value representing the infant's characteristics.
     * @return {@code true} if the value represents a person under 18 years old, otherwise {@code false}.
     */
    private boolean isUnder18(int infant) {
        return infant == ProfileEntry._INFANT ||
                infant == ProfileEntry._TODDLER ||
                infant == ProfileEntry._KID ||
                infant == ProfileEntry._TEENAGER;
    }

    /**
     * AsyncTask that performs background tasks related to showing profile creation pop-up messages.
     * This class is responsible for determining whether various dialog messages need to be displayed
     * based on certain conditions and user preferences.
     * It runs these tasks asynchronously to avoid blocking the main UI thread.
     */
    private static class ShowProfileCreationPopupTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Held weakly so the task does not keep a finished activity alive. Both callbacks stop
         * when it has been collected.
         */
        private final WeakReference<AddProfileActivity> activityReference;
        boolean isAdultProfileReminderDialogNeeded, isBabyProfileReminderDialogNeeded, isMaternityProfileFeedbackDialogNeeded;

        ShowProfileCreationPopupTask(AddProfileActivity activity) {
            activityReference = new WeakReference<>(activity);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            AddProfileActivity activity = activityReference.get();
            if (activity == null) return false;

            // Run on background thread
            isAdultProfileReminderDialogNeeded = activity.displayAdultProfileReminderDialogNeeded();
            isBabyProfileReminderDialogNeeded = activity.isBabyProfileReminderDialogNeeded();
            // The && and || short-circuit in this order, so the cool-off check only runs when the
            // survey is marked completed. That check also rewrites the completed flag in
            // preferences, so reordering these terms changes stored state.
            isMaternityProfileFeedbackDialogNeeded = Constants.getFeedbackPreferences(activity).isMaternitySurveyEnable()
                    && activity.isMaternityProfileExists() && activity.isMaternityPopupTriggerTimeCollapsed() &&
                    (!Constants.getFeedbackPreferences(activity).isSurveyCompleted()
                            || activity.isSurveyCompletedCoolOffTimeCollapsed());

            return isAdultProfileReminderDialogNeeded || isBabyProfileReminderDialogNeeded || isMaternityProfileFeedbackDialogNeeded;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            AddProfileActivity activity = activityReference.get();
            // onPostExecute already runs on the main thread. The handler only adds the 500 ms
            // delay before the dialog appears.
            if (activity == null || !result) return;

            // Run on UI thread
            Handler handler = new Handler(Looper.getMainLooper());
            // Only one dialog is posted, with adult taking priority over baby and baby over the
            // survey. When a reminder is shown, the survey flag is passed along so the survey
            // opens after that dialog is dismissed rather than over it.
            if (isAdultProfileReminderDialogNeeded)
                handler.postDelayed(() ->
                                activity.showMessage("", "", "create adult profile", isMaternityProfileFeedbackDialogNeeded)
                        , 500);
            else if (isBabyProfileReminderDialogNeeded)
                handler.postDelayed(() ->
                        activity.showMessage("", "", "create newly born baby profile", isMaternityProfileFeedbackDialogNeeded), 500);
            else if (isMaternityProfileFeedbackDialogNeeded)
                handler.postDelayed(activity::showMaternitySurveyPopup, 500);
        }
    }

}
