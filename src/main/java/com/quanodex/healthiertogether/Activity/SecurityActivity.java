/*
 * Gates entry to the app behind device credentials or biometrics, and also lets a user turn that
 * protection on. The launching intent's action decides where success leads: the splash and
 * notification flows continue to AddProfileActivity, and any other action returns RESULT_OK to the
 * caller. Success can arrive by two routes, the lock-screen result launcher or the helper's
 * biometricResult LiveData, and both finish this screen. onPause and onResume pair up to start and
 * stop the application's transition timer. Each resume rebuilds the SecurityHelper and reapplies
 * the prompt and the description text.
 */
package com.quanodex.healthiertogether.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.SecurityHelper;
import com.quanodex.healthiertogether.Utilities.Utilities;

import java.util.Objects;

public class SecurityActivity extends AppCompatActivity {
    private static final String TAG = SecurityActivity.class.getSimpleName();
    /**
     * Set on the first setUpAuthentication call, so the automatic prompt in the splash flow
     * appears only once per instance, even though every onResume runs setUpAuthentication again.
     */
    private boolean isOpen = false;
    private TextView tvDetail;
    /**
     * Replaced with a new SecurityHelper on each onResume; onCreate runs before the first resume,
     * so the button listener always finds one.
     */
    private SecurityHelper helper;
    /**
     * Read from the launching intent; it selects the automatic prompt, the button label, the
     * description and the destination after success.
     */
    private String action;
    /**
     * Acts only on RESULT_OK; any other result leaves this screen open. It routes as the biometric
     * path does: the splash and notification flows continue to AddProfileActivity (with any
     * notification_id), and any other action reports RESULT_OK to its caller.
     */
    private final ActivityResultLauncher<Intent> lockRequestResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            Constants.getAppPreferences(SecurityActivity.this).setSecurityEnable(true);
            if (action.contains("from_splash") || action.contains("from_notification")) {
                startActivity(new Intent(SecurityActivity.this, AddProfileActivity.class).putExtra("notification_id", getIntent().getStringExtra("notification_id")));
            } else {
                setResult(RESULT_OK);
            }
            finish();
        }
    });

    /**
     * Lets code that holds this activity start the lock screen so that its result comes back to
     * the callback above.
     */
    public ActivityResultLauncher<Intent> getLockRequestResultLauncher() {
        return lockRequestResultLauncher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        Intent intent = getIntent();
        action = intent.getAction();
        tvDetail = findViewById(R.id.tv_description);
        Button btnEnable = findViewById(R.id.btn_enable);
        // Only an exact splash or notification action relabels the button to continue; other
        // actions keep the layout's label.
        if (action.equals("from_splash") || action.equals("from_notification")) {
            btnEnable.setText(getString(R.string.continu));
        }
        btnEnable.setOnClickListener(v -> {
            // When getCredentials is true, the password screen is opened, and the "show settings"
            // reply leads to a dialog that offers the security settings. Otherwise the security
            // flag is saved before the biometric prompt.
            if (helper.getCredentials()) {
                if (Objects.equals(helper.openPasswordScreen(), "show settings")) {
                    showSettingsDialog();
                }
            } else {
                Constants.getAppPreferences(SecurityActivity.this).setSecurityEnable(true);
                helper.authenticate();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.getInstance().startActivityTransitionTimer();
    }

    public void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SecurityActivity.this, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.security).setMessage(getResources().getString(R.string.security_enable)).setPositiveButton(R.string.settings, (dialog, id) -> helper.openSecuritySettings()).setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A recorded trip to the background makes the app restart before the transition timer is
        // stopped and authentication is set up.
        if (Constants.getAppPreferences(getApplicationContext()).wasInBackground()) {
            Utilities.restart(this);
        }
        MyApplication.getInstance().stopActivityTransitionTimer();
        setUpAuthentication();
    }

    private void setUpAuthentication() {
        helper = new SecurityHelper(SecurityActivity.this);

        if (!isOpen) {
            isOpen = true;
            // The prompt opens by itself only in the splash flow and only when the helper reports
            // security as enabled; the other flows wait for the button.
            if (action.contains("from_splash") && helper.checkSecurityEnabled())
                openCredentials();
        }

        // Only true acts, and false leaves the screen open. The splash path here passes no
        // notification_id, unlike the notification path.
        helper.biometricResult.observeForever(aBoolean -> {
            if (aBoolean) {
                if (action.contains("from_splash")) {
                    startActivity(new Intent(this, AddProfileActivity.class));
                } else if (action.contains("from_notification")) {
                    Intent intent = new Intent(this, AddProfileActivity.class);
                    String notificationId = getIntent().getStringExtra("notification_id");
                    Log.d(TAG, "NotificationId::" + notificationId);
                    intent.putExtra("notification_id", notificationId);
                    startActivity(intent);
                } else {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });

        if (action.contains("from_splash")) {
            if (helper.getCredentials()) {
                tvDetail.setText(getResources().getString(R.string.credentials_detail));
            } else {
                tvDetail.setText(getResources().getString(R.string.biometric_detail));
            }
        } else {
            // A "ProfileDTO" extra equal to "MYSELF" selects the self wording; an absent extra or
            // any other value selects the child wording.
            if ((getIntent().getStringExtra("ProfileDTO") != null) && getIntent().getStringExtra("ProfileDTO").equals("MYSELF")) {
                tvDetail.setText(getResources().getString(R.string.biometric_enable_detail_myself));
            } else {
                tvDetail.setText(getResources().getString(R.string.biometric_enable_detail_child));
            }
        }

    }

    /**
     * Makes the same choice as the button, but it ignores openPasswordScreen's reply and does not
     * save the security flag.
     */
    private void openCredentials() {
        if (helper.getCredentials()) {
            helper.openPasswordScreen();
        } else {
            helper.authenticate();
        }
    }
}
