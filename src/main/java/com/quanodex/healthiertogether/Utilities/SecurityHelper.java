/*
 * Wraps the screen-lock and biometric checks used by a security screen. The constructor probes
 * face and fingerprint hardware and BiometricManager. It sets the credentials flag to true
 * whenever biometrics cannot be used, so callers can read getCredentials to choose a path.
 * authenticate first requires a secure lock screen, then lazily builds one BiometricPrompt whose
 * success is posted to the biometricResult LiveData. openPasswordScreen instead launches the
 * system confirm-credential screen through SecurityActivity's result launcher. The Context must be
 * an AppCompatActivity, and a SecurityActivity for openPasswordScreen, because the code casts it
 * to those types.
 */
package com.quanodex.healthiertogether.Utilities;

import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.quanodex.healthiertogether.Activity.SecurityActivity;
import com.quanodex.healthiertogether.R;

import java.util.Objects;

public class SecurityHelper {
    //Context & System Service references
    private final Context context;
    private final KeyguardManager keyguardManager;
    private BiometricPrompt biometricPrompt;

    //Request codes
    public static final int SECURITY_SETTING_REQUEST_CODE = 432;
    public static final int LOCK_REQUEST_CODE = 343;

    //Listeners
    public final MutableLiveData<Boolean> biometricResult = new MutableLiveData<>();


    //Value Holders
    private Boolean isCredentials = false;

    public SecurityHelper(Context context) {
        this.context = context;

        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        // Check if the device supports biometric
        PackageManager packageManager = context.getPackageManager();
        boolean hasFingerprintSupport = packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
        boolean hasFaceSupport = packageManager.hasSystemFeature(PackageManager.FEATURE_FACE);

        BiometricManager biometricManager = BiometricManager.from(context);
        if (!(hasFaceSupport || hasFingerprintSupport)) {
            setCredentials(true);
        } else {
            String features = "settings";

            if (hasFaceSupport) {
                features += " has face";
            }

            if (hasFingerprintSupport) {

                features += " has finger";
            }

        }

        // Checked even when face or fingerprint hardware exists, so a device with hardware but
        // nothing enrolled also sets the flag. BIOMETRIC_SUCCESS and any other result leave the
        // flag as it was.
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.d("MY_APP_TAG", "App can authenticate using biometrics.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e("MY_APP_TAG", "No biometric features available on this device.");
                setCredentials(true);

                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                setCredentials(true);
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                setCredentials(true);
                break;
        }
    }

    public Boolean getCredentials() {
        return isCredentials;
    }

    public void setCredentials(Boolean credentials) {
        isCredentials = credentials;
    }

    public boolean checkSecurityEnabled() {
        return keyguardManager.isDeviceSecure();
    }

    /**
     * Returns "show settings" when no secure lock is set. Otherwise it launches the
     * confirm-credential screen and returns null, so a null result means the screen was requested.
     */
    public String openPasswordScreen() {
        if (!keyguardManager.isDeviceSecure()) {
            return "show settings";
        }
        Intent i = keyguardManager.createConfirmDeviceCredentialIntent("Healthier Together", "Enter your current screen unlock code (pattern, PIN or password).");
        try {
            ((SecurityActivity) context).getLockRequestResultLauncher().launch(i);
        } catch (java.lang.Exception e) {

        }
        return null;
    }

    public void authenticate() {
        // Nothing is shown when the lock screen is not secure. In that case checkBiometricSupport
        // has already shown the dialog and opened settings.
        if (checkBiometricSupport()) {
            isDeviceScreenLocked();
            // The prompt is built once and reused on later calls, keeping the same callback and
            // biometricResult.
            createBioMetricObject();
            // With a negative button set, the prompt offers Cancel rather than a device-credential
            // fallback.
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Biometric login for my app")
                    .setSubtitle("Log in using your biometric credential")
                    .setNegativeButtonText("Cancel")
                    .build();

            biometricPrompt.authenticate(promptInfo);
        }
    }

    /**
     * The settings screen is launched straight after the dialog is shown, without waiting for
     * either dialog button.
     */
    private Boolean checkBiometricSupport() {
        if (!keyguardManager.isDeviceSecure()) {
            String noSecurityMessage =
                    "Please enabled Lock screen security in Settings";
            notifyUser(noSecurityMessage);
            openSecuritySettings();
            return false;
        }
        return true;
    }

    public boolean isDeviceScreenLocked() {
        return isDeviceLocked();
    }

    private void createBioMetricObject() {
        if (biometricPrompt == null) {
            BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                    // Every branch is empty, so which error occurred makes no difference to the
                    // outcome.
                    if (errString.equals("Cancel")) {

                    } else if (errString.equals("No fingerprints enrolled.")) {

                    } else {

                    }
                }

                @Override
                public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    // postValue is used so observers are updated on the main thread, whichever
                    // thread runs the callback.
                    biometricResult.postValue(true);
                }

            };

            biometricPrompt = new BiometricPrompt(
                    ((AppCompatActivity) context),
                    ContextCompat.getMainExecutor(context),
                    authenticationCallback
            );
        }
    }


    private void notifyUser(String message) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
        alertBuilder.setMessage(message);
        alertBuilder.setTitle("Security");
        alertBuilder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss()).setNegativeButton("Settings", (dialog, which) -> openSecuritySettings());
        AlertDialog alert = alertBuilder.create();
        // TYPE_APPLICATION keeps the dialog an ordinary window of the Activity.
        Objects.requireNonNull(alert.getWindow()).setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        alert.show();
    }

    public void openSecuritySettings() {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        try {
            ((AppCompatActivity) context).startActivityForResult(intent, SECURITY_SETTING_REQUEST_CODE);
        } catch (java.lang.Exception e) {

        }
    }

    /**
     * Reports whether a PIN, pattern or password is set, not whether the screen is currently
     * locked.
     */
    private boolean isDeviceLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.isDeviceSecure();
    }

    /**
     * The secure setting reads 1 for enabled; a missing setting counts as not set.
     */
    private boolean isPatternSet() {
        ContentResolver cr = context.getContentResolver();
        try {
            int lockPatternEnable = Settings.Secure.getInt(cr, Settings.Secure.LOCK_PATTERN_ENABLED);
            return lockPatternEnable == 1;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    private boolean isPassOrPinSet() {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // isKeyguardSecure is true when a PIN, pattern or password is set, or when the SIM is
        // locked.
        return keyguardManager.isKeyguardSecure();
    }
}
