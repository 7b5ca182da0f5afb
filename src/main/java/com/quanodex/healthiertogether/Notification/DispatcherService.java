package com.quanodex.healthiertogether.Notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.quanodex.healthiertogether.Activity.AddProfileActivity;
import com.quanodex.healthiertogether.Activity.SplashActivity;
import com.quanodex.healthiertogether.BroadcastReceiver.AlarmBroadcast;
import com.quanodex.healthiertogether.Fragment.BabyBirthNotificationFragment;

/**
 * Started by a notification tap (AlarmBroadcast) or by the baby-birth prompt
 * (BabyBirthNotificationFragment). It opens the screen the tap leads to in a fresh task and then
 * stops itself.
 */
public class DispatcherService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String notificationId = intent.getStringExtra(AlarmBroadcast.NOTIFICATION_ID);
            Intent nextIntent;
            if (BabyBirthNotificationFragment.TO_CREATE_PROFILE.equals(notificationId)) {
                // The prompt is answered from inside the app, so it goes straight to the profile
                // list, where a new profile is created.
                nextIntent = new Intent(this, AddProfileActivity.class);
            } else {
                // SplashActivity reads "Flag" as an int and applies notification_id only when the
                // flag is 112345, which leads on to the survey in FeedbackActivity.
                nextIntent = new Intent(this, SplashActivity.class);
                nextIntent.putExtra("Flag", intent.getIntExtra("Flag", 0));
                nextIntent.putExtra(AlarmBroadcast.NOTIFICATION_ID, notificationId);
            }
            nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(nextIntent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
