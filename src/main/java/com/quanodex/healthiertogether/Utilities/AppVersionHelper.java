package com.quanodex.healthiertogether.Utilities;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionHelper {

    public interface UpdateCallback {
        void onUpdateRequired();
        void onUpdateNotRequired();
    }

    /**
     * Returns true only when apiVersion is strictly newer. If the package lookup fails or either
     * version has a non-numeric part, no callback runs and false is returned.
     */
    public static boolean checkAndUpdateApp(Context context, String apiVersion, UpdateCallback callback) {
        try {
            String appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (compareVersions(apiVersion, appVersion) > 0) {
                // API version is higher, prompt update
                if (callback != null) {
                    callback.onUpdateRequired();
                }
                return true;
            } else {
                // App version is up-to-date or higher than API version
                if (callback != null) {
                    callback.onUpdateNotRequired();
                }
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Compares dot-separated parts as numbers, so "1.10" is greater than "1.9". When the shared
     * parts are equal, the version with more parts is greater, so "1.2.0" beats "1.2". A
     * non-numeric part throws NumberFormatException, which checkAndUpdateApp catches.
     */
    private static int compareVersions(String apiVersion, String appVersion) {
        String[] apiVersionParts = apiVersion.split("\\.");
        String[] appVersionParts = appVersion.split("\\.");

        int minLength = Math.min(apiVersionParts.length, appVersionParts.length);

        for (int i = 0; i < minLength; i++) {
            int apiPart = Integer.parseInt(apiVersionParts[i]);
            int appPart = Integer.parseInt(appVersionParts[i]);
            if (apiPart < appPart) {
                return -1; // API version is lower
            } else if (apiPart > appPart) {
                return 1; // API version is higher
            }
        }

        // Compare the lengths of the versions
        return Integer.compare(apiVersionParts.length, appVersionParts.length);
    }
}
