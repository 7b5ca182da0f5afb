// Stand-in for Firebase Crashlytics (a Google service, not here): reports go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Writes recorded exceptions and custom keys to android.util.Log instead of sending them.
 */
public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.i(TAG, "collection enabled: " + enabled);
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) {
            Log.w(TAG, "non-fatal exception", throwable);
        }
    }

    public void setCustomKeys(CustomKeysAndValues keysAndValues) {
        if (collectionEnabled) {
            Log.i(TAG, "custom keys " + keysAndValues.keysAndValues);
        }
    }
}
