/*
 * A process-wide singleton that stores settings objects in AppPreferences as JSON strings using
 * Gson. Global settings and the custom message are each kept as one JSON object. The STP
 * configuration is kept as a JSON array and can be looked up by code. Reading the STP
 * configuration never fails outward: missing or malformed data gives an empty list, and malformed
 * data is also reported to Crashlytics.
 */
package com.quanodex.healthiertogether.Repository;

import android.content.Context;

import com.quanodex.healthiertogether.Object.ApiResponse.syncResponse.GlobalSettingsDTO;
import com.quanodex.healthiertogether.Object.ApiResponse.syncResponse.StpConfigDTO;
import com.quanodex.healthiertogether.Object.CustomMessageDTO;
import com.quanodex.healthiertogether.Preference.AppPreferences;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PreferenceRepository {
    private final AppPreferences appPreferences;
    private static PreferenceRepository instance;

    private PreferenceRepository(Context context) {
        this.appPreferences = Constants.getAppPreferences(context);
    }

    /**
     * Creates the instance with the application context on first call, and later calls return that
     * instance whatever context they pass.
     */
    public static PreferenceRepository getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceRepository(context.getApplicationContext());
        }
        return instance;
    }

    public AppPreferences getAppPreferences() {
        return appPreferences;
    }

    public void saveGlobalSettings(GlobalSettingsDTO globalSettings) {
        String jsonString = new Gson().toJson(globalSettings);
        appPreferences.saveGlobalSettings(jsonString);
    }

    public GlobalSettingsDTO getGlobalSettings() {
        String jsonString = appPreferences.getGlobalSettings();
        return new Gson().fromJson(jsonString, GlobalSettingsDTO.class);
    }

    /**
     * Removes the old entry before writing. A null list is stored as "[]", so later reads give an
     * empty list.
     */
    public void saveStpConfig(List<StpConfigDTO> stpConfigList) {
        clearStpConfig();
        insertStpConfigList(stpConfigList);
    }

    private void insertStpConfigList(List<StpConfigDTO> stpConfigList) {
        if (stpConfigList != null) {
            String json = new Gson().toJson(stpConfigList);
            appPreferences.saveStpConfig(json);
        } else {
            appPreferences.saveStpConfig("[]");
        }
    }

    public List<StpConfigDTO> getStpConfig() {
        Gson gson = new Gson();
        String json = appPreferences.getStpConfig();

        // A missing or empty stored string gives a new empty list without calling Gson.
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }

        try {
            Type listType = new TypeToken<List<StpConfigDTO>>() {
            }.getType();
            return gson.fromJson(json, listType);
        } catch (JsonSyntaxException e) {
            // Records the parse error together with the raw JSON as a custom key, so the bad
            // payload can be seen in the crash report.
            FirebaseCrashlytics.getInstance().recordException(e);
            CustomKeysAndValues keysAndValues = new CustomKeysAndValues.Builder()
                    .putString("StpConfig JSON", json)
                    .build();
            FirebaseCrashlytics.getInstance().setCustomKeys(keysAndValues);
            return new ArrayList<>();
        }
    }

    public void clearStpConfig() {
        appPreferences.removeStpConfig();
    }

    public void clearCustomMessages() {
        appPreferences.removeCustomMessages();
    }

    public void setCustomMessage(CustomMessageDTO customMessage) {
        updateCustomMessage(customMessage);
    }

    /**
     * Each save replaces the single stored message, so only the latest one is kept.
     */
    private void updateCustomMessage(CustomMessageDTO customMessage) {
        String jsonString = new Gson().toJson(customMessage);
        appPreferences.saveCustomMessages(jsonString);
    }

    public CustomMessageDTO getCustomMessage() {
        String jsonString = appPreferences.getCustomMessages();
        return new Gson().fromJson(jsonString, CustomMessageDTO.class);
    }

    /**
     * Never returns null. When nothing is stored or no code matches, ignoring case, a new empty
     * StpConfigDTO is returned, and when several match the first in list order wins.
     */
    public StpConfigDTO getStpConfigByCode(String stpCode) {
        List<StpConfigDTO> stpConfigDTOList = getStpConfig();

        if (stpConfigDTOList == null || stpConfigDTOList.isEmpty()) {
            return new StpConfigDTO();
        } else {
            return stpConfigDTOList.stream()
                    .filter(item -> item.getStpCode().equalsIgnoreCase(stpCode))
                    .findFirst()
                    .orElse(new StpConfigDTO());
        }
    }
}
