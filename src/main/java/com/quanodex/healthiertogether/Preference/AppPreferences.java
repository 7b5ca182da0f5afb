/*
 * Keeps app-wide settings and state in an encrypted shared-preferences file, with one typed getter
 * and setter per key. The constructor opens the store with a keystore master key and, on failure,
 * reports the exception and the context to Crashlytics. The values fall into four groups: raw
 * strings (global settings, STP config, custom messages); three reminder dialogs that each keep a
 * show flag, a shown count and a last-shown date; profiles stored as Gson JSON; and simple flags
 * such as security, notification, location and background state. Every getter returns a fixed
 * default ("", 0, 0L, false or null) when its key is absent.
 */
package com.quanodex.healthiertogether.Preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Objects;

public class AppPreferences {
    private SharedPreferences sp;

    public static final String TAG = AppPreferences.class.getSimpleName();
    public static final String APP_PREFERENCE = "com.quanodex.healthiertogether.AppPreferences";
    protected static final String PREF_GLOBAL_SETTINGS = "global_settings";
    protected static final String PREF_STP_CONFIG = "stp_config";
    protected final String SECURITY_ENABLE = "security";
    protected static final String NOTIFICATION = "notification";
    protected final String LOCATION_ENABLE = "location";
    protected final String WAS_IN_BACKGROUND = "was_in_background";
    protected final String HAS_REVIEWED = "has_reviewed";
    protected final String PROFILE_DTO = "profile_dto";
    protected final String LAST_CREATED_PROFILE = "last_created_profile";
    protected final String LAST_CREATED_PROFILE_TIMESTAMP = "last_created_profile_time";
    protected final String SHOW_BABY_DOB_DIALOG = "baby_dob_update_dialog";
    protected final String BABY_DOB_DIALOG_COUNT = "baby_dob_dialog_count";
    protected final String BABY_DOB_DIALOG_LAST_SHOWN_DATE = "baby_dob_last_date";
    protected final String SHOW_BABY_PROFILE_DIALOG = "show_baby_dialog";
    protected final String BABY_PROFILE_DIALOG_COUNT = "baby_profile_dialog_count";
    protected final String BABY_PROFILE_DIALOG_LAST_SHOWN_DATE = "baby_profile_last_date";
    protected final String LAST_CREATED_INFANT_PROFILE_DATE = "last_created_infant_profile_date";
    protected final String SHOW_ADULT_PROFILE_DIALOG = "show_adult_dialog";
    protected final String ADULT_PROFILE_DIALOG_COUNT = "adult_profile_dialog_count";
    protected final String ADULT_PROFILE_DIALOG_LAST_SHOWN_DATE = "adult_profile_last_date";
    protected final String CUSTOM_MESSAGE = "custom_messages";


    public AppPreferences(Context context) {
        try {
            // On GeneralSecurityException or IOException, the stack trace is printed and the
            // exception is recorded in Crashlytics, with custom keys naming the context and this
            // preference class; sp is then left unset. A null master key fails earlier, in
            // requireNonNull, with a NullPointerException that this catch does not cover.
            sp = EncryptedSharedPreferences.create(context,
                    APP_PREFERENCE,
                    Objects.requireNonNull(getMasterKey(context)),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            CustomKeysAndValues customKeysAndValues = new CustomKeysAndValues.Builder()
                    .putString("Context Object", String.valueOf(context))
                    .putString("A Preference Object", "com.quanodex.healthiertogether.AppPreferences")
                    .build();
            FirebaseCrashlytics.getInstance().setCustomKeys(customKeysAndValues);
        }
    }

    /**
     * Builds a 256-bit AES-GCM, no-padding key under the library's default master key alias, the
     * same alias AboutYouPreferences uses, so both stores share one keystore entry. On any
     * exception it logs, reports to Crashlytics with the same custom keys as the constructor and
     * returns null.
     */
    private MasterKey getMasterKey(Context context) {
        MasterKey mainKey = null;
        try {
            KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(MasterKey.DEFAULT_MASTER_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build();

            mainKey = new MasterKey.Builder(context).setKeyGenParameterSpec(keyGenParameterSpec).build();
        } catch (Exception e) {
            Log.e(TAG, "Error on getting master key", e);
            FirebaseCrashlytics.getInstance().recordException(e);
            CustomKeysAndValues customKeysAndValues = new CustomKeysAndValues.Builder()
                    .putString("Context Object", String.valueOf(context))
                    .putString("A Preference Object", "com.quanodex.healthiertogether.AppPreferences")
                    .build();
            FirebaseCrashlytics.getInstance().setCustomKeys(customKeysAndValues);
        }
        return mainKey;
    }

    /**
     * Stored as one opaque string; parsing is left to the caller, and "" from the getter means
     * nothing has been saved.
     */
    public void saveGlobalSettings(String globalSettings) {
        sp.edit().putString(PREF_GLOBAL_SETTINGS, globalSettings).apply();
    }

    public String getGlobalSettings() {
        return sp.getString(PREF_GLOBAL_SETTINGS, "");
    }

    public void saveCustomMessages(String customMessages) {
        sp.edit().putString(CUSTOM_MESSAGE, customMessages).apply();
    }

    public String getCustomMessages() {
        return sp.getString(CUSTOM_MESSAGE, "");
    }

    public void saveStpConfig(String stpConfig) {
        sp.edit().putString(PREF_STP_CONFIG, stpConfig).apply();
    }

    public String getStpConfig() {
        return sp.getString(PREF_STP_CONFIG, "");
    }

    /**
     * Removes the key outright, so getStpConfig returns "" afterwards, the same as if nothing had
     * ever been saved.
     */
    public void removeStpConfig() {
        sp.edit().remove(PREF_STP_CONFIG).apply();
    }

    /**
     * The adult, baby-profile and baby-DOB dialogs each use a show flag, a count starting at 0 and
     * a last-shown date string. The date's format is whatever the caller stored, and "" means
     * never shown.
     */
    public int getAdultDialogCount() {
        return sp.getInt(ADULT_PROFILE_DIALOG_COUNT, 0);
    }

    public void setAdultDialogCount(int value) {
        sp.edit().putInt(ADULT_PROFILE_DIALOG_COUNT, value).apply();
    }


    public String getAdultDialogLastShownDate() {
        return sp.getString(ADULT_PROFILE_DIALOG_LAST_SHOWN_DATE, "");
    }

    public void setAdultDialogLastShownDate(String value) {
        sp.edit().putString(ADULT_PROFILE_DIALOG_LAST_SHOWN_DATE, value).apply();
    }

    public boolean isShowAdultDialog() {
        return sp.getBoolean(SHOW_ADULT_PROFILE_DIALOG, false);
    }

    /**
     * The Boolean setters take a boxed Boolean, but putBoolean needs a primitive, so a null
     * argument throws NullPointerException when unboxed.
     */
    public void setShowAdultDialog(Boolean value) {
        sp.edit().putBoolean(SHOW_ADULT_PROFILE_DIALOG, value).apply();
    }

    public String getLastCreatedInfantProfileDate() {
        return sp.getString(LAST_CREATED_INFANT_PROFILE_DATE, "");
    }

    /**
     * Kept as a caller-formatted string; the getter returns "" until this is first called.
     */
    public void setLastCreatedInfantProfileDate(String value) {
        sp.edit().putString(LAST_CREATED_INFANT_PROFILE_DATE, value).apply();
    }


    public int getBabyProfileDialogCount() {
        return sp.getInt(BABY_PROFILE_DIALOG_COUNT, 0);
    }

    public void setBabyProfileDialogCount(int value) {
        sp.edit().putInt(BABY_PROFILE_DIALOG_COUNT, value).apply();
    }


    public String getBabyProfileDialogLastShownDate() {
        return sp.getString(BABY_PROFILE_DIALOG_LAST_SHOWN_DATE, "");
    }

    public void setBabyProfileDialogLastShownDate(String value) {
        sp.edit().putString(BABY_PROFILE_DIALOG_LAST_SHOWN_DATE, value).apply();
    }

    public boolean isShowBabyProfileDialog() {
        return sp.getBoolean(SHOW_BABY_PROFILE_DIALOG, false);
    }

    public void setShowBabyProfileDialog(Boolean value) {
        sp.edit().putBoolean(SHOW_BABY_PROFILE_DIALOG, value).apply();
    }
    public int getBabyDobDialogCount() {
        return sp.getInt(BABY_DOB_DIALOG_COUNT, 0);
    }

    public void setBabyDobDialogCount(int value) {
        sp.edit().putInt(BABY_DOB_DIALOG_COUNT, value).apply();
    }


    public String getBabyDobDialogLastShownDate() {
        return sp.getString(BABY_DOB_DIALOG_LAST_SHOWN_DATE, "");
    }

    public void setBabyDobDialogLastShownDate(String value) {
        sp.edit().putString(BABY_DOB_DIALOG_LAST_SHOWN_DATE, value).apply();
    }

    public boolean isShowBabyDobDialog() {
        return sp.getBoolean(SHOW_BABY_DOB_DIALOG, false);
    }

    public void setShowBabyDobDialog(Boolean value) {
        sp.edit().putBoolean(SHOW_BABY_DOB_DIALOG, value).apply();
    }

    /**
     * Gson returns null for the "" default, so callers get null until setLastCreatedProfile has
     * run.
     */
    public ProfileDTO getLastCreatedProfile() {
        ProfileDTO profile = new Gson().fromJson(sp.getString(LAST_CREATED_PROFILE, ""), ProfileDTO.class);
        return profile;
    }

    /**
     * Writes the JSON and then the current epoch-millisecond time as two separate edits. For
     * example, saving at 1,000,000 ms stores 1000000L as the timestamp. A null profile is written
     * by Gson as "null", and it still updates the timestamp.
     */
    public void setLastCreatedProfile(ProfileDTO value) {
        sp.edit().putString(LAST_CREATED_PROFILE, new Gson().toJson(value)).apply();
        setLastCreatedProfileTimeStamp(System.currentTimeMillis());
    }

    /**
     * 0L means no profile has been saved through setLastCreatedProfile or the timestamp setter.
     */
    public Long getLastCreatedProfileTimeStamp() {
        return sp.getLong(LAST_CREATED_PROFILE_TIMESTAMP, 0L);
    }

    /**
     * value must not be null, since putLong takes a primitive long.
     */
    public void setLastCreatedProfileTimeStamp(Long value) {
        sp.edit().putLong(LAST_CREATED_PROFILE_TIMESTAMP, value).apply();
    }


    /**
     * The active profile lives under a separate key from the last-created one; with nothing saved,
     * Gson maps "" to null.
     */
    public ProfileDTO getActiveProfile() {
        ProfileDTO profile = new Gson().fromJson(sp.getString(PROFILE_DTO, ""), ProfileDTO.class);
        return profile;
    }

    public void setActiveProfile(ProfileDTO profileDTO) {
        sp.edit().putString(PROFILE_DTO, new Gson().toJson(profileDTO)).apply();
    }

    public boolean hasReviewed() {
        return sp.getBoolean(HAS_REVIEWED, false);
    }

    public void setHasReviewed(Boolean reviewed) {
        sp.edit().putBoolean(HAS_REVIEWED, reviewed).apply();
    }

    /**
     * Defaults to false, and nothing in this class clears it, so it stays true until
     * setInBackground(false) is called.
     */
    public boolean wasInBackground() {
        return sp.getBoolean(WAS_IN_BACKGROUND, false);
    }

    public void setInBackground(Boolean wasInBackground) {
        sp.edit().putBoolean(WAS_IN_BACKGROUND, wasInBackground).apply();
    }

    public boolean isSecurityEnable() {
        return sp.getBoolean(SECURITY_ENABLE, false);
    }

    public void setSecurityEnable(Boolean securityOn) {
        sp.edit().putBoolean(SECURITY_ENABLE, securityOn).apply();
    }

    public boolean isNotification() {
        return sp.getBoolean(NOTIFICATION, false);
    }

    public void setNotification(Boolean notification) {
        sp.edit().putBoolean(NOTIFICATION, notification).apply();
    }

    public boolean isLocation() {
        return sp.getBoolean(LOCATION_ENABLE, false);
    }

    public void setLocation(Boolean locationOn) {
        sp.edit().putBoolean(LOCATION_ENABLE, locationOn).apply();
    }

    /**
     * Removes the key rather than writing "", so getCustomMessages falls back to its "" default.
     */
    public void removeCustomMessages() {
        sp.edit().remove(CUSTOM_MESSAGE).apply();
    }
}
