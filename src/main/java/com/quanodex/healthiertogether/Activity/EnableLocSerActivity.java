/*
 * Asks the user to turn on location, then opens SelectGpPractice with whether permission was
 * granted and GPS enabled, and passes that screen's result back to its own caller. The enable
 * button runs locationTask, which either requests ACCESS_FINE_LOCATION or asks GpsUtils to switch
 * GPS on. Permission answers go through onRequestPermissionsResult into EasyPermissions and on to
 * onPermissionsGranted or onPermissionsDenied. The not-now button goes straight to the next screen
 * with both flags false. locationPermissionGranted and isGpsEnabled are shared state, read only
 * when moveToNextScreen builds its Intent.
 */
package com.quanodex.healthiertogether.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.GpsUtils;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class EnableLocSerActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = EnableLocSerActivity.class.getSimpleName();
    private Button btnEnable;
    private Button btnNotNow;
    private ProgressBar progressBar;
    private ActivityResultLauncher<Intent> launcher;

    private boolean locationPermissionGranted = false;
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 119;
    public static final int REQUEST_GPS_LOCATION = 99;
    private static final int LOCATION_SETTING_REQUEST_CODE = 929;

    private boolean isGpsEnabled = false;
    /**
     * Lets the app settings dialog show at most once per instance of this screen; later permanent
     * denials go straight to the next screen.
     */
    private boolean isSettingDisplay = false;
    /**
     * Set by moveToNextScreen just before each launch and read by handleActivityResult, because
     * the launcher's result carries no request code of its own.
     */
    private int _REQUEST_CODE;

    /**
     * The method override for the screen creation.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility);

        initView();
        createListeners();
    }

    private void initView() {
        btnEnable = findViewById(R.id.btn_enable_loc);
        btnNotNow = findViewById(R.id.btn_not_now);
        progressBar = findViewById(R.id.progressBar);

    }

    private void createListeners() {
        btnEnable.setOnClickListener(e -> {
            MyApplication.getFirebaseAnalytics().logEvent("location_yes", new Bundle());
            locationTask();
        });
        btnNotNow.setOnClickListener(e -> {
            MyApplication.getFirebaseAnalytics().logEvent("location_no", new Bundle());
            onLocationPermissionDisabled();
        });
        // Called from onCreate, since the Activity Result API refuses registration after the
        // activity has started.
        initActivityLauncher();
    }

    private void initActivityLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> handleActivityResult(result.getResultCode(), result.getData()));
    }

    private void handleActivityResult(int resultCode, Intent data) {
        // Branches on the code stored at launch: the settings code asks for permission again,
        // 16061 retries locationTask, and any other value, CREATE_NEW_PROFILE or EDIT_PROFILE
        // included unless they share those values, returns the result and data to the caller and
        // finishes.
        switch (_REQUEST_CODE) {
            case LOCATION_SETTING_REQUEST_CODE:
                requestForLocationPermission();
                break;
            case 16061:
                Log.e(TAG, "::onActivityResult()::REQUEST_ABOUT_YOU");
                locationTask();
                break;
            default:
                setResultsBack(resultCode, data);
                break;
        }
    }


    private void locationTask() {
        // With permission already held there is no prompt, and the screen goes straight to the GPS
        // check.
        if (hasLocationPermissions()) {
            locationPermissionGranted = true;
            turnGPSOn();
        } else {
            requestForLocationPermission();
        }
    }


    private boolean hasLocationPermissions() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void onLocationPermissionDisabled() {
        locationPermissionGranted = false;
        isGpsEnabled = false;
        moveToNextScreen();
    }

    public void requestForLocationPermission() {
        // Uses the platform request, so the answer arrives in onRequestPermissionsResult, which
        // hands it to EasyPermissions.
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
    }

    private void moveToNextScreen() {
        Intent intent = new Intent(this, SelectGpPractice.class);
        intent.putExtra("locationPermission", locationPermissionGranted);
        intent.putExtra("isGPS", isGpsEnabled);
        // Missing extras give an empty flag. Only the exact "New ProfileDTO" selects
        // CREATE_NEW_PROFILE, so "" or "Edit ProfileDTO" selects EDIT_PROFILE.
        String flag = getIntent().getExtras() != null ? getIntent().getExtras().getString("Flag") : "";
        intent.putExtra("Flag", flag);
        // Forwarded as is, even when null.
        intent.putExtra("Profile Choice", getIntent().getStringExtra("Profile Choice"));
        _REQUEST_CODE = "New ProfileDTO".equals(flag) ? Constants.CREATE_NEW_PROFILE : Constants.EDIT_PROFILE;
        launcher.launch(intent);
    }

    public void setStateProcessing() {
        // Blocks all touches while the progress bar shows; setStateProcessingDone clears both.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Turn on the GPS to enable the automatic location search.
     */
    public void turnGPSOn() {
        new GpsUtils(this).turnGPSOn(this::onGPSCallBack);
    }

    private void onGPSCallBack(boolean isGPSEnable) {
        // Records the GPS state and unblocks the screen. Only an enabled GPS moves on; otherwise
        // the user stays here and can tap enable again.
        isGpsEnabled = isGPSEnable;
        setStateProcessingDone();
        if (isGPSEnable) {
            moveToNextScreen();
        }
    }

    /**
     * Setting the result back to previous screen
     *
     * @param resultCode int
     * @param data       Intent
     */
    private void setResultsBack(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.getInstance().startActivityTransitionTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.getAppPreferences(getApplicationContext()).wasInBackground())
            Utilities.restart(this);
        MyApplication.getInstance().stopActivityTransitionTimer();
    }

    /**
     * The method returns result from the user action.
     *
     * @param requestCode int
     * @param resultCode  int
     * @param data        Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes other than OK or cancelled only unblock the screen.
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            // For the GPS request, cancelling moves on with the stored flags, while OK runs
            // turnGPSOn again so its callback confirms the state before moving on.
            if (requestCode == REQUEST_GPS_LOCATION) {
                Log.d(TAG, "onActivityResult::" + requestCode);
                if (resultCode == Activity.RESULT_CANCELED) {
                    moveToNextScreen();
                } else {
                    turnGPSOn();
                }
            } else if (requestCode == LOCATION_SETTING_REQUEST_CODE) {
                requestForLocationPermission();
            } else if (requestCode == 16061) {
                locationTask();
            } else {
                // Any other request code hands the result back to the caller and closes this
                // screen, as the default branch of handleActivityResult does.
                setResult(resultCode, data);
                finish();
            }
        } else {
            setStateProcessingDone();
        }
    }


    /**
     * Permissions-easy - Forwards the permission results to EasyPermissions
     *
     * @param requestCode  Integer
     * @param permissions  Array of String
     * @param grantResults Integer
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void setStateProcessingDone() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Permissions-easy - In case of approval of the permission
     *
     * @param requestCode Integer
     * @param perms       List
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
        // Some permissions have been granted
        locationPermissionGranted = true;
        // Without a network connection nothing further happens after a grant, and the user stays
        // on this screen.
        if (Utilities.isNetworkAvailable(this)) {
            turnGPSOn();
        }
    }

    /**
     * Permissions-easy - If denied the permission
     *
     * @param requestCode Integer
     * @param perms       List
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Some permissions have been denied
        locationPermissionGranted = false;
        // A permanent denial shows the settings dialog once. A second permanent denial, or any
        // ordinary denial, moves on with permission false and isGpsEnabled unchanged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms) && !isSettingDisplay) {
            new AppSettingsDialog.Builder(this)
                    .setThemeResId(R.style.AppTheme_AlertDialog)
                    .setRationale("Enable Location Services to allow this app to determine your nearest GP Practice, Pharmacy and A&E department.")
                    .setPositiveButton("Open Settings")
                    .setNegativeButton("Cancel")
                    .build()
                    .show();
            isSettingDisplay = true;
        } else
            moveToNextScreen();

    }


}
