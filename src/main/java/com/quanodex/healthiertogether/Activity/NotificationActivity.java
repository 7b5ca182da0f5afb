/*
 * Asks the user to turn on notifications and then the draw-over-other-apps permission, and records
 * the outcome before finishing with RESULT_OK. The outcome is recorded as an analytics event plus
 * a stored notification flag. The enable button runs the chain: check notifications, then either
 * request the runtime permission or open the channel settings, then check the overlay permission,
 * whose dialog leads to the overlay settings screen. The static _REQUEST_CODE is set just before
 * each launch on the shared launcher, so the single result callback knows which settings screen
 * has returned. "Not now", or notifications still off after the settings screen, stores false;
 * only a granted overlay permission stores true.
 */
package com.quanodex.healthiertogether.Activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;

public class NotificationActivity extends AppCompatActivity {

    private ActivityResultLauncher<Intent> launcher;

    private ImageView ivTitle;
    private TextView tvTitle;
    private TextView tvDescription;
    private Button btnEnable;
    private Button btnNotNow;

    private static final int _SETTING_REQ_CODE = 191;
    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 171;
    /**
     * Static, so the value outlives this instance. It is written by requestNotificationPermission
     * and openSettings right before launcher.launch.
     */
    private static int _REQUEST_CODE = 0;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. On denial the callback does nothing, so the screen stays open and no
     * choice is stored.
     */
    private final ActivityResultLauncher<String> requestNotificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {

                if (isGranted) {
                    displayOverPermission();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility);

        initView();
        createListeners();
        updateUI();
        // The launcher is assigned here, after the listeners are attached. It is used only from
        // clicks, which cannot arrive before onCreate returns.
        initActivityLauncher();
    }

    private void initView() {

        ivTitle = findViewById(R.id.iv_loc);
        tvTitle = findViewById(R.id.tv_title);
        tvDescription = findViewById(R.id.tv_description);
        btnEnable = findViewById(R.id.btn_enable_loc);
        btnNotNow = findViewById(R.id.btn_not_now);
    }

    private void createListeners() {
        btnEnable.setOnClickListener(view -> {

            if (!isNotificationPermissionGranted()) {
                requestNotificationPermission();
            } else displayOverPermission();
        });

        btnNotNow.setOnClickListener(view -> onNotificationClick("notification_no", false));
    }


    /**
     * Reached only once notifications are enabled. If the overlay permission is missing, the
     * explanatory dialog is shown; otherwise the positive choice is recorded at once.
     */
    private void displayOverPermission() {
        // Ask for the overlay permission if it is not granted yet
        if (!Settings.canDrawOverlays(this)) {
            showPermissionDialog();
        } else {
            onNotificationClick("notification_yes", true);
        }
    }

    // Check whether notifications are enabled for the app
    private boolean isNotificationPermissionGranted() {
        // areNotificationsEnabled reflects the app-wide switch. It is false both when the runtime
        // permission was denied and when notifications were turned off in settings.
        final NotificationManager notificationManager = getSystemService(NotificationManager.class);
        return notificationManager.areNotificationsEnabled();
    }

    private void requestNotificationPermission() {
        // From Android 13, notifications need the runtime POST_NOTIFICATIONS permission. Older
        // versions have no such permission, so the user is sent to the app's settings for the
        // channel id taken from MyApplication.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, MyApplication.getChannelId());

            _REQUEST_CODE = NOTIFICATION_PERMISSION_REQUEST_CODE;
            launcher.launch(intent);
        }
    }


    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("We need your permission to display a notification overlay on top of other apps. This is necessary to provide you with notification alerts from your GP practice or to obtain your feedback. To enable this feature, please grant the \"Manage Overlay Permission\" in your device settings. Once granted, you will be able to use the app to its full potential.");
        builder.setTitle("Permission Required");
        // A null listener just dismisses the dialog, leaving the user on this screen to try again
        // or choose "not now".
        builder.setNegativeButton("cancel", null);

        builder.setPositiveButton("Opening Setting", (dialogInterface, i) -> openSettings());
        builder.create().show();
    }

    /**
     * The shared exit for every outcome: event is the analytics event name, and
     * isNotificationValue is the flag written to the app preferences.
     */
    private void onNotificationClick(String event, boolean isNotificationValue) {
        MyApplication.getFirebaseAnalytics().logEvent(event, new Bundle());
        Constants.getAppPreferences(this).setNotification(isNotificationValue);
        setResultBack();
    }

    private void openSettings() {
        final Intent i = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName()));
        _REQUEST_CODE = _SETTING_REQ_CODE;
        launcher.launch(i);
    }

    private void initActivityLauncher() {
        //initialising of activity launcher
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {

                    // After the overlay screen, only a granted permission is recorded. Returning
                    // without it leaves the screen open with nothing stored.
                    if (_REQUEST_CODE == _SETTING_REQ_CODE) {
                        if (Settings.canDrawOverlays(this)) {
                            onNotificationClick("notification_yes", true);
                        }
                    } else if (_REQUEST_CODE == NOTIFICATION_PERMISSION_REQUEST_CODE) {
                        checkDisplayOverPermission();
                    }
                });
    }

    private void checkDisplayOverPermission() {
        // Continue with the overlay permission once notifications are enabled
        if (isNotificationPermissionGranted()) {
            displayOverPermission();
        } else {
            // If notifications are still off after settings, the event is "notification_no" and
            // false is stored.
            onNotificationClick("notification_no", false);
        }
    }

    private void updateUI() {
        ivTitle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_notification_large));
        tvTitle.setText(R.string.dont_miss_thing);
        tvDescription.setText(R.string.notification_description_text);
        btnEnable.setText(R.string.notification_positive_text);
        btnNotNow.setText(R.string.notification_negative_text);
    }

    private void setResultBack() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume: the timer runs while this screen is paused, and wasInBackground is
        // checked when the user comes back.
        MyApplication.getInstance().startActivityTransitionTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.getAppPreferences(getApplicationContext()).wasInBackground()) {
            Utilities.restart(this);
        }

        MyApplication.getInstance().stopActivityTransitionTimer();
    }
}
