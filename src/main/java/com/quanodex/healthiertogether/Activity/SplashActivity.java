/*
 * Picks the first screen after launch and checks for server-side conditions before opening it.
 * SplashViewModel loads local profiles with their GP practices. When practice records exist and a
 * network is available, it calls the sync API, and the sync result is routed to HandyActivity for
 * maintenance, an update, a custom message or a lost connection. The button the user presses there
 * comes back through appUpdateLauncher and decides whether to retry, show a message, continue or
 * quit. The view model's scenario stores the target in the intent field, and postUpdate starts
 * that target and finishes. A notification id from the launch intent is carried on to the security
 * or profile screen.
 */
package com.quanodex.healthiertogether.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quanodex.healthiertogether.Object.ApiResponse.syncResponse.StpConfigDTO;
import com.quanodex.healthiertogether.Object.GpPracticeDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Repository.GpPracticeRepository;
import com.quanodex.healthiertogether.Repository.PreferenceRepository;
import com.quanodex.healthiertogether.Repository.ProfileRepository;
import com.quanodex.healthiertogether.Utilities.AppVersionHelper;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.quanodex.healthiertogether.databinding.ActivitySplashBinding;
import com.quanodex.healthiertogether.viewModel.SplashViewModel;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class SplashActivity extends AppCompatActivity implements AppVersionHelper.UpdateCallback {

    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Job number that SplashRunnable understands.
     */
    private final static int _ADVERTISEMENT_ID = 1;
    private SplashViewModel viewModel;
    /**
     * Target screen set by navigationDecision; postUpdate depends on a scenario having been
     * emitted before it runs.
     */
    private Intent intent = null;

    private final ActivityResultLauncher<Intent> appUpdateLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::handleActivityResult);

    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String buttonPressed = data.getStringExtra("Button");
                if (Objects.equals(buttonPressed, "I\u2019ll do it later")) {
                    // When no custom message is waiting, setting isDoItLater to true triggers its
                    // observer, which calls postUpdate.
                    if (isLocalCustomMessageAvailable()) callHandyActivity(HandyActivity._ACTION_CUSTOM_MESSAGE);
                    else viewModel.setIsDoItLater(true);
                    return;
                }
                if (Objects.equals(buttonPressed, "Try Again")) {
                    viewModel.updateLocalGpRecordIfAny(this);
                    return;
                }
                if (Objects.equals(buttonPressed, "Use Offline Mode")) {
                    if (isLocalCustomMessageAvailable()) callHandyActivity(HandyActivity._ACTION_CUSTOM_MESSAGE);
                    else postUpdate();
                    return;
                }
                if (Objects.equals(buttonPressed, "Got it")) {
                    postUpdate();
                    return;
                }
            }
        }
        finish();
    }

    private boolean isLocalCustomMessageAvailable() {
        // Counts as available only when the view model holds a message object that does not report
        // isNull.
        return viewModel.getCustomMessageToShow() != null && !viewModel.getCustomMessageToShow().isNull();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySplashBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        viewModel = new SplashViewModel(new GpPracticeRepository(getApplication()), new ProfileRepository(getApplication()), PreferenceRepository.getInstance(this), Constants.getFeedbackPreferences(this));
        mBinding.setViewModel(viewModel);
        mBinding.setLifecycleOwner(this);
        viewModel.updateUIState(true, getString(R.string.checking_for_updates));

        // For an empty or null list, the screen shows "Finishing" but the record check still runs.
        // When records exist, the observer is removed first so that later emissions do not repeat
        // the check, and the profile and GP data is handed over before the check.
        viewModel.getProfileAndGpsList().observe(this, profileAndGpLocalList -> {
            if (profileAndGpLocalList == null || profileAndGpLocalList.isEmpty()) {
                // No local profile records available
                viewModel.updateUIState(false, "Finishing ...");
            } else {// User local record available
                viewModel.getProfileAndGpsList().removeObservers(this);
                viewModel.setGpAndUserIdData(profileAndGpLocalList);
            }
            viewModel.updateLocalGpRecordIfAny(SplashActivity.this);
        });

        viewModel.loadData(this);
        viewModel.setAppInBackground(this, false);
        MyApplication.getChannel().setShowBadge(false);
        // Read once here; it is applied only if fromNotification later emits FROM_NOTIFICATION.
        String firebase_notification_id = getIntent().getStringExtra("notification_id");
        viewModel.getFromNotification().observe(this, integer -> {
            if (Objects.equals(integer, Constants.FROM_NOTIFICATION)) {
                viewModel.setNotificationID(firebase_notification_id);
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // The "Flag" extra defaults to 0, so only an explicit FROM_NOTIFICATION value marks a
            // notification launch.
            int launchFlag = intent.getIntExtra("Flag", 0);
            if (launchFlag == Constants.FROM_NOTIFICATION) {
                viewModel.setFromNotification(Constants.FROM_NOTIFICATION);
            }
        }
        // Sync outcomes are checked in priority order: maintenance (1), then update (2), then
        // custom message (3). A failed sync uses 7, the same action as having no network. When
        // none of the three apply, the next screen is started.
        viewModel.getSyncApiResponse().observe(this, aBoolean -> {
            if (aBoolean) {
                if (Boolean.TRUE.equals(viewModel.getIsAppInMaintenance().getValue())) {
                    callHandyActivity(HandyActivity._ACTION_APP_MAINTENANCE);
                } else if (AppVersionHelper.checkAndUpdateApp(this, viewModel.getAppVersion().getValue(), null)) { // App version checking
                    callHandyActivity(HandyActivity._ACTION_APP_UPDATE);
                } else if (Boolean.TRUE.equals(viewModel.getIsCustomMessageAvailable().getValue())) {
                    callHandyActivity(HandyActivity._ACTION_CUSTOM_MESSAGE);
                } else {
                    postUpdate();
                }
            } else {
                callHandyActivity(HandyActivity._ACTION_CONNECTION_LOST);
            }
        });

        // Each scenario emission only sets the target intent; nothing is started here.
        viewModel.getScenario().observe(this, this::navigationDecision);

        // True syncs the view model's local practice list; false skips syncing and goes straight
        // on.
        viewModel.getHasLocalRecord().observe(this, aBoolean -> {
            if (aBoolean) {
                List<GpPracticeDTO> localGpPracticeList = viewModel.getLocalPracticeDtoList().getValue();
                updateRecords(localGpPracticeList);
            } else {
                postUpdate();
            }
        });

        viewModel.getIsDoItLater().observe(this, aBoolean -> {
            if (aBoolean) {
                postUpdate();
            }
        });

    }

    private void navigationDecision(int scenario) {
        // 5 = SECURITY SCENARIO (SECURITY SCREEN),
        // 6 = CHOOSE SCENARIO (ADD PROFILE),
        // anything else = ON BOARDING SCENARIO (GET STARTED)
        switch (scenario) {
            case SplashViewModel._ACTION_BIOMETRIC -> securityScenario();
            case SplashViewModel._ACTION_PROFILE -> addChooseScenario();
            default -> onBoardingScenario();
        }
    }

    private void addChooseScenario() {
        // A notification tap's survey id goes on to the profile list, which opens the survey.
        intent = new Intent(this, AddProfileActivity.class).putExtra("notification_id", getIntent().getStringExtra("notification_id"));
    }

    /**
     * The action tells SecurityActivity where to go after success, and only the notification flow
     * forwards the id.
     */
    private void securityScenario() {
        intent = new Intent(this, SecurityActivity.class);
        if (Objects.equals(viewModel.getFromNotification().getValue(), Constants.FROM_NOTIFICATION)) {
            intent.setAction("from_notification");
            String notificationId = getIntent().getStringExtra("notification_id");
            intent.putExtra("notification_id", notificationId);
        } else {
            intent.setAction("from_splash");
        }
    }

    private void onBoardingScenario() {
        intent = new Intent(SplashActivity.this, GetStartedActivity.class);
        intent.setAction("from_splash");
    }

    private void updateRecords(List<GpPracticeDTO> localGpPracticeList) {
        // A null or empty list skips sync. With records present, a missing network goes to the
        // connection-lost screen instead of calling the API.
        if (localGpPracticeList != null && localGpPracticeList.size() > 0) {
            viewModel.updateUIState(true, getString(R.string.establishing_connection));
            if (Utilities.isNetworkAvailable(this)) {
                viewModel.callSyncAPI(this);
            } else {
                callHandyActivity(HandyActivity._ACTION_CONNECTION_LOST);
            }
        } else {
            postUpdate();
        }
    }

    /**
     * Runs the job with the given number. Only _ADVERTISEMENT_ID is handled, and other numbers do
     * nothing. The advertising id, which may be null, becomes the analytics user id and the
     * "device_id" property.
     */
    public class SplashRunnable implements Runnable {
        private final Integer jobNum;

        public SplashRunnable(Integer jobNum) {
            this.jobNum = jobNum;
        }

        public void run() {
            switch (jobNum) {
                case _ADVERTISEMENT_ID -> {
                    String advertisementId = getAdvertisementId();
                    MyApplication.getFirebaseAnalytics().setUserId(advertisementId);
                    MyApplication.getFirebaseAnalytics().setUserProperty("device_id", advertisementId);
                }
            }
        }
    }

    public void postUpdate() {
        // When isRooted reports true, no next screen is opened, but the splash still finishes.
        if (!Utilities.isRooted()) {
            startActivity(intent);
        }
        finish();
    }

    /**
     * Returns null when the Play services lookup throws or yields no info; the exception message,
     * or a placeholder, is logged.
     */
    public String getAdvertisementId() {
        String adId = null;
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            Log.d(TAG, e.getMessage() == null ? "Exception Message not available" : e.getMessage());
        }
        if (adInfo != null) {
            adId = adInfo.getId();
        }
        return adId;
    }

    /**
     * Update check callbacks: a required update shows the update screen, otherwise the app
     * continues to the chosen screen.
     */
    @Override
    public void onUpdateRequired() {
        callHandyActivity(HandyActivity._ACTION_APP_UPDATE);
    }

    @Override
    public void onUpdateNotRequired() {
        postUpdate();
    }

    /**
     * The action carries the code as a decimal string. Custom message and maintenance screens get
     * Gson JSON in "custom_message". Launching for a result sends the pressed button back to
     * handleActivityResult.
     */
    private void callHandyActivity(int actionCode) {
        Intent handyActivityIntent = new Intent(this, HandyActivity.class);
        handyActivityIntent.setAction(String.valueOf(actionCode));
        if (actionCode == HandyActivity._ACTION_CUSTOM_MESSAGE) {
            handyActivityIntent.putExtra("custom_message", new Gson().toJson(viewModel.getCustomMessageToShow()));
        } else if (actionCode == HandyActivity._ACTION_APP_MAINTENANCE) {
            handleAppMaintenance(handyActivityIntent);
        }
        appUpdateLauncher.launch(handyActivityIntent);
    }

    /**
     * With exactly one stored config, it is used as is. Otherwise the first synced practice whose
     * STP code equals the primary code selects the config with the same code, or an empty config
     * if none matches. If no practice matches, an empty config with the fixed fallback website is
     * used. For example, with configs for codes A and B and primary code B present in the list,
     * config B is sent.
     */
    private void handleAppMaintenance(Intent handyActivityIntent) {
        List<StpConfigDTO> localDtoList = PreferenceRepository.getInstance(this).getStpConfig();
        StpConfigDTO maintenanceConfigDTO = new StpConfigDTO();
        if (localDtoList.size() != 1) {
            Optional<GpPracticeDTO> dtoOptional = viewModel.getDynamoDtoList().getValue().stream().filter(dto -> dto.getInfo().getStpCode().equals(viewModel.getPrimaryStpCode())).findFirst();
            if (dtoOptional.isPresent()) {
                maintenanceConfigDTO = localDtoList.stream().filter(configDTO -> configDTO.getStpCode().equals(dtoOptional.get().getInfo().getStpCode())).findFirst().orElse(new StpConfigDTO());
            } else maintenanceConfigDTO.setWebsite("https://www.what0-18.nhs.uk/");
        } else if (localDtoList.size() == 1) maintenanceConfigDTO = localDtoList.get(0);
        else maintenanceConfigDTO.setWebsite("https://www.what0-18.nhs.uk/");
        handyActivityIntent.putExtra("custom_message", new Gson().toJson(maintenanceConfigDTO));
    }

}
