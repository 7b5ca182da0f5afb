/*
 * Application subclass that sets up app-wide services once per process and tracks which Activities
 * are alive. onCreate stores the singleton and turns on Firebase Analytics and Crashlytics
 * collection. It then registers lifecycle callbacks that keep an ordered list of Activities, and
 * creates the high-importance notification channel. The list drives getForegroundActivity and the
 * stack helpers. A separate Timer and task pair marks the app as in background in the preferences
 * after a delay, and stopActivityTransitionTimer undoes that.
 */
package com.quanodex.healthiertogether.Utilities;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanodex.healthiertogether.Notification.NotificationUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyApplication extends Application implements NotificationUtils.OnNotification {
    private final String TAG = MyApplication.class.getSimpleName();
    private static final String channelId = "channel_id";

    //Data
    private static MyApplication sInstance;
    /**
     * Static so other classes can reach it through getChannel; it is null until onCreate has run.
     */
    private static NotificationChannel channel;
    private static FirebaseAnalytics mFirebaseAnalytics;
    private TimerTask mActivityTransitionTimerTask;
    private Timer mActivityTransitionTimer;
    /**
     * Ordered by most recent resume; an entry leaves only when its Activity is destroyed.
     */
    private List<Activity> mActivity;


    public MyApplication() {
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    /**
     * Returns null if called before onCreate has stored the instance.
     */
    public static MyApplication getInstance() {
        return sInstance;
    }

    public static NotificationChannel getChannel() {
        return channel;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code reached from the setup steps below can already use
        // getInstance.
        sInstance = this;
        mActivity = new ArrayList<>();
        setupFirebase();
        setupActivityListener();
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        // Uses the constant id returned by getChannelId. Notifications posted with that id get
        // high importance, vibration and a badge.
        channel = new NotificationChannel(channelId, "Healthier Together Notifications", NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(true);
        channel.setShowBadge(true);
        notificationManager.createNotificationChannel(channel);
    }

    private void setupFirebase() {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);

        //Crashlytics
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);
    }

    private void setupActivityListener() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // The check keeps each Activity once. An Activity resumed again is moved to the
                // end, so "last in list" means most recently resumed.
                mActivity.remove(activity);
                if (!mActivity.contains(activity)) {
                    mActivity.add(activity);
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                Log.d(TAG, "StackRemoved::" + activity.getLocalClassName());
                mActivity.remove(activity);
            }
        });
    }

    /**
     * Each call makes a new Timer and task and overwrites the fields, so
     * stopActivityTransitionTimer cancels only the latest pair.
     */
    public void startActivityTransitionTimer() {
        mActivityTransitionTimer = new Timer();
        mActivityTransitionTimerTask = new TimerTask() {
            @Override
            public void run() {
                Constants.getAppPreferences(getInstance().getApplicationContext()).setInBackground(true);
            }
        };
        // Timer delays are in milliseconds: 10 * 60 * 60 = 36000 ms. The background flag is
        // therefore set about 36 seconds after scheduling, unless the timer is stopped first.
        mActivityTransitionTimer.schedule(mActivityTransitionTimerTask, 10 * 60 * 60);
    }


    public void stopActivityTransitionTimer() {
        if (mActivityTransitionTimerTask != null) {
            mActivityTransitionTimerTask.cancel();
        }

        if (mActivityTransitionTimer != null) {
            mActivityTransitionTimer.cancel();
        }

        // Runs even when no timer was started, so every call clears the background flag.
        Constants.getAppPreferences(getInstance().getApplicationContext()).setInBackground(false);
    }

    /**
     * Paused and stopped Activities stay in the list. The result is the most recently resumed
     * Activity still alive, not necessarily the visible one, and null when none is alive.
     */
    public Activity getForegroundActivity() {
        if (mActivity.size() == 0) {
            return null;
        }
        return mActivity.get(mActivity.size() - 1);
    }

    public int getActivityStackSize() {
        return mActivity.size();
    }

    public String getActivityStackPrint() {
        // Each entry is printed with the Activity's own toString.
        return Arrays.toString(mActivity.toArray());
    }

    @Override
    public void onNotification(int appState) {
        // The app state passed in is not used; the callback only logs.
        Log.d(TAG, "Notification received");
    }

    public static String getChannelId() {
        return channelId;
    }
}
