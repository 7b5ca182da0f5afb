/*
 * Keeps the survey feedback settings and a queue of survey notifications in an encrypted
 * SharedPreferences file. Keys are encrypted with AES256-SIV and values with AES256-GCM, under a
 * 256-bit GCM master key built in getMasterKey. Notifications are held as one JSON array of
 * SurveyDTO plus a separate integer count. saveNotification is throttled by a cool-off period
 * taken from AlarmBroadcast. The other members read and write single values, and each getter falls
 * back to a fixed default when the key has never been written.
 */
package com.quanodex.healthiertogether.Preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.quanodex.healthiertogether.BroadcastReceiver.AlarmBroadcast;
import com.quanodex.healthiertogether.Object.FeedbackDTO;
import com.quanodex.healthiertogether.Object.SurveyDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FeedbackPreferences {
    private static final String TAG = FeedbackPreferences.class.getSimpleName();
    /**
     * Shared by every accessor below and assigned only in the constructor, so no method works
     * until construction has succeeded.
     */
    private SharedPreferences sp;
    public static final String MATERNITY_SURVEY_TRIGGER_DAYS = "maternitySurveyTrigger";
    public static final String PEDIATRIC_SURVEY_TRIGGER_DAYS = "pediatricSurveyTrigger";
    public static final String MATERNITY_SURVEY_COOL_OFF_DAYS = "maternitySurveyCoolOff";
    public static final String PEDIATRIC_SURVEY_COOL_OFF_DAYS = "pediatricSurveyCoolOff";
    /**
     * Epoch milliseconds of the last notification saveNotification accepted; it starts the next
     * cool-off window.
     */
    public static final String LAST_NOTIFICATION_TIME = "last_notification_time";
    private static final String MATERNITY_POPUP_SHOWN_TIME = "lastMaternityPopupShownTime";
    public static final String PEDIATRIC_SURVEY_ENABLE = "pediatricSurveyEnable";
    public static final String MATERNITY_SURVEY_ENABLE = "maternitySurveyEnable";

    public static final String FEEDBACK_PREFERENCE = "com.quanodex.healthiertogether.FeedbackPreferences";
    /**
     * 72 * 60 * 60 * 1000 = 259,200,000 ms (72 hours), and the debug value is 3 * 60 * 1000 =
     * 180,000 ms (3 minutes); both products fit in an int before widening to long.
     */
    public static final long SURVEY_INTERVAL_RELEASE = 72 * 60 * 60 * 1000;
    public static final long SURVEY_INTERVAL_DEBUG = 3 * 60 * 1000;
    private static final String KEY_USAGE_TIME = "maternityFeedbackUsage";
    private static final String KEY_LAST_SURVEY_COMPLETION_TIME = "lastMaternitySurveyCompletionTime";
    private static final String KEY_MATERNITY_CONDITION_SELECTED = "maternityConditionSelected";


    /**
     * Stored apart from the JSON list, and saveNotification reads the existing list only when this
     * count is above zero.
     */
    private static final String COUNT_KEY = "count_key";
    public static final String NOTIFICATION_DTO = "notification";
    private static final String KEY_SURVEY_COMPLETED = "maternitySurveyCompleted";


    /**
     * If GeneralSecurityException or IOException is thrown, only the stack trace is printed and sp
     * stays null.
     */
    public FeedbackPreferences(Context context) {
        try {
            this.sp = EncryptedSharedPreferences.create(context,
                    FeedbackPreferences.FEEDBACK_PREFERENCE,
                    Objects.requireNonNull(getMasterKey(context)),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The spec uses the default master-key alias with GCM, no padding and a 256-bit key. Any
     * exception is logged and null is returned, which makes Objects.requireNonNull in the
     * constructor throw.
     */
    private MasterKey getMasterKey(Context context) {
        try {

            KeyGenParameterSpec parameterSpec = new KeyGenParameterSpec.Builder(MasterKey.DEFAULT_MASTER_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build();
            return new MasterKey.Builder(context)
                    .setKeyGenParameterSpec(parameterSpec)
                    .build();
        } catch (Exception exception) {
            Log.e(TAG, "Error on getting master key", exception);
        }
        return null;
    }

    /**
     * Returns false without storing anything while the window is open. Example: last time
     * 1,000,000, cool-off 60,000, now 1,050,000, so 1,060,000 >= 1,050,000 and the call is
     * rejected. With the stored default of 0, the first call goes through.
     */
    public boolean saveNotification(SurveyDTO surveyDTO) {
        // Skip while still inside the cool-off period since the last notification
        if (sp.getLong(LAST_NOTIFICATION_TIME, 0) + AlarmBroadcast.getNotificationCoolOffPeriod() >= System.currentTimeMillis()
        )
            return false;
        int count = sp.getInt(COUNT_KEY, 0);
        List<SurveyDTO> notifyTempList = new ArrayList<>();
        // The list is rebuilt by appending to the stored one, so earlier notifications are kept
        // and duplicates are not checked.
        if (count > 0) {
            notifyTempList.addAll(getAllNotificationSurveyList());
        }
        notifyTempList.add(surveyDTO);
        // Each apply updates the in-memory values at once and writes to disk in the background, so
        // the list, count and timestamp are saved as three separate edits.
        sp.edit().putString(NOTIFICATION_DTO, new Gson().toJson(notifyTempList)).apply();
        sp.edit().putInt(COUNT_KEY, count + 1).apply();

        Log.d(TAG, "Notification Inserted");
        sp.edit().putLong(LAST_NOTIFICATION_TIME, System.currentTimeMillis()).apply();
        return true;
    }

    /**
     * Trims both ids and compares them ignoring case, then returns one match or null when none is
     * found. checkId must not be null.
     */
    public SurveyDTO getNotificationSurveyById(String checkId) {
        return getAllNotificationSurveyList().stream().filter(e -> checkId.trim().equalsIgnoreCase(e.getId().trim())).findAny().orElse(null);
    }

    /**
     * Parses the same stored array as FeedbackDTO items. With nothing stored the default is an
     * empty string, for which Gson returns null rather than an empty list.
     */
    public List<FeedbackDTO> getAllNotificationList() {
        Type type = new TypeToken<ArrayList<FeedbackDTO>>() {
        }.getType();
        return new Gson().fromJson(sp.getString(NOTIFICATION_DTO, ""), type);
    }

    public List<SurveyDTO> getAllNotificationSurveyList() {
        Type type = new TypeToken<ArrayList<SurveyDTO>>() {
        }.getType();
        // Empty when nothing has been stored, so a lookup by id finds nothing instead of failing.
        return new Gson().fromJson(sp.getString(NOTIFICATION_DTO, "[]"), type);
    }

    /**
     * Returns the stored count as text, which is "0" when no notification has been saved.
     */
    public String getNotificationCount() {
        return String.valueOf(sp.getInt(COUNT_KEY, 0));
    }


    public boolean isSurveyCompleted() {
        return sp.getBoolean(KEY_SURVEY_COMPLETED, false);
    }

    /**
     * Only a true value stamps the completion time, so clearing the flag leaves the last
     * completion time as it was.
     */
    public void setSurveyCompleted(boolean completed) {
        sp.edit().putBoolean(KEY_SURVEY_COMPLETED, completed).apply();
        if (completed) {
            setLastSurveyCompleteTime(System.currentTimeMillis());
        }

    }

    public Long getLastSurveyCompleteTime() {
        return sp.getLong(KEY_LAST_SURVEY_COMPLETION_TIME, 0);
    }

    public void setLastSurveyCompleteTime(Long time) {
        sp.edit().putLong(KEY_LAST_SURVEY_COMPLETION_TIME, time).apply();
    }

    /**
     * Defaults to enabled when never set.
     */
    public Boolean isMaternitySurveyEnable() {
        return sp.getBoolean(MATERNITY_SURVEY_ENABLE, true);
    }

    public void setIsMaternitySurveyEnable(boolean isEnable) {
        sp.edit().putBoolean(MATERNITY_SURVEY_ENABLE, isEnable).apply();
    }

    /**
     * Defaults to disabled when never set.
     */
    public Boolean isPediatricSurveyEnable() {
        return sp.getBoolean(PEDIATRIC_SURVEY_ENABLE, false);
    }

    public void setIsPediatricSurveyEnable(boolean isEnable) {
        sp.edit().putBoolean(PEDIATRIC_SURVEY_ENABLE, isEnable).apply();
    }

    /**
     * Both trigger getters default to 3 days.
     */
    public int getPediatricSurveyTriggerInDays() {
        return sp.getInt(PEDIATRIC_SURVEY_TRIGGER_DAYS, 3);
    }

    public void setPediatricSurveyTriggerInDays(int days) {
        sp.edit().putInt(PEDIATRIC_SURVEY_TRIGGER_DAYS, days).apply();
    }

    public int getMaternitySurveyTriggerInDays() {
        return sp.getInt(MATERNITY_SURVEY_TRIGGER_DAYS, 3);
    }

    public void setMaternitySurveyTriggerInDays(int days) {
        sp.edit().putInt(MATERNITY_SURVEY_TRIGGER_DAYS, days).apply();
    }

    /**
     * Both cool-off getters default to 30 days.
     */
    public int getMaternitySurveyCoolOffDays() {
        return sp.getInt(MATERNITY_SURVEY_COOL_OFF_DAYS, 30);
    }

    public void setMaternitySurveyCoolOffDays(int days) {
        sp.edit().putInt(MATERNITY_SURVEY_COOL_OFF_DAYS, days).apply();
    }

    public int getPediatricSurveyCoolOffDays() {
        return sp.getInt(PEDIATRIC_SURVEY_COOL_OFF_DAYS, 30);
    }

    public void setPediatricSurveyCoolOffDays(int days) {
        sp.edit().putInt(PEDIATRIC_SURVEY_COOL_OFF_DAYS, days).apply();
    }

    public void setMaternityConditionSelectionTime(long currentTimeMillis) {
        sp.edit().putLong(KEY_MATERNITY_CONDITION_SELECTED, currentTimeMillis).apply();

    }


    /**
     * This and getUsageTime return 0 when the value has never been written.
     */
    public Long getMaternityConditionSelectionTime() {
        return sp.getLong(KEY_MATERNITY_CONDITION_SELECTED, 0);
    }


    public void setUsageTime(long currentTimeMillis) {
        sp.edit().putLong(KEY_USAGE_TIME, currentTimeMillis).apply();

    }

    public Long getUsageTime() {
        return sp.getLong(KEY_USAGE_TIME, 0);
    }
}
