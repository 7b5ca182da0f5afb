package com.quanodex.healthiertogether.BroadcastReceiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.quanodex.healthiertogether.Activity.MainActivity;
import com.quanodex.healthiertogether.Notification.DispatcherService;
import com.quanodex.healthiertogether.Object.NotificationDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.AppCache;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Takes a Notification carried in the intent and posts it. It also records it in AppCache and
 * tells a foreground MainActivity the new count.
 */
public class AlarmBroadcast extends BroadcastReceiver {

   public static final int NOTIFICATION_REQ_CODE = 10101;
   public static final String NOTIFICATION_ID = "notification_id";
   public static final String NOTIFICATION = "notification";
   /**
    * 72 hours in ms: 72*60*60*1000 = 259,200,000. The product is computed in int and is still
    * within int range before widening to long.
    */
   private static final long NOTIFICATION_SCHEDULE_TIME_RELEASE = (1 * 72 * 60 * 60 * 1000);
   private static final long NOTIFICATION_SCHEDULE_TIME_DEBUG = (30 * 1000);
   /**
    * 10 days in ms: 86,400,000 * 10 = 864,000,000. This is computed in int and stays below the
    * 2,147,483,647 limit.
    */
   private static final long NOTIFICATION_COOL_OFF_PERIOD_RELEASE = ((1 * 24 * 60 * 60 * 1000) * 10); //10Days
   private static final long NOTIFICATION_COOL_OFF_PERIOD_DEBUG = (3 * 60 * 1000 );



    private NotificationListener listener;

    /**
     * Returns 0..9 for the first digit found, or -1 when there is none. str must not be null.
     * Non-ASCII digits also count.
     */
    public static int extractFirstDigit(String str) {
        for (char c : str.toCharArray()) {
            if (Character.isDigit(c)) {
                return Character.getNumericValue(c);
            }
        }
        return -1; // If no digit is found
    }

    /**
     * Works like extractFirstDigit but keeps the last digit seen, so "a3b7" gives 7.
     */
    public static int extractLastDigit(String str) {
        int digit = -1; // If no digit is found
        for (char c : str.toCharArray()) {
            if (Character.isDigit(c)) {
                digit = Character.getNumericValue(c);
            }
        }
        return digit;
    }

    public AlarmBroadcast() {
    }

    public AlarmBroadcast(NotificationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String notificationId =  intent.getStringExtra(NOTIFICATION_ID);

        Intent myIntent = new Intent(context, DispatcherService.class);
        Notification receivedNotification = intent.getParcelableExtra(NOTIFICATION);
        // Without the wrapped notification there is no title or text to show, so the alarm is
        // dropped.
        if (receivedNotification == null) {
            return;
        }
        myIntent.putExtra(NOTIFICATION, receivedNotification );
        myIntent.putExtra(NOTIFICATION_ID, notificationId);
        myIntent.putExtra("Flag", Constants.FROM_NOTIFICATION);
        myIntent.putExtra("message", Constants.FROM_NOTIFICATION);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int pFlag;
        // From Android 12 on, a PendingIntent must state its mutability or creating it throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }else {
            pFlag  = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // Every alarm uses the same request code. FLAG_UPDATE_CURRENT therefore rewrites the
        // extras of the one shared PendingIntent with this alarm's extras.
        PendingIntent notificationIntent =  PendingIntent.getService(context,NOTIFICATION_REQ_CODE , myIntent, pFlag);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, MyApplication.getChannelId());
        mBuilder.setAutoCancel(true);
        mBuilder.setOngoing(false);
        mBuilder.setPriority(Notification.PRIORITY_HIGH);
        mBuilder.setOnlyAlertOnce(true);
        mBuilder.setGroup("Healthier Together Feedback");

        Notification notification = mBuilder.build();
        notification.flags = pFlag;
        mBuilder.setContentTitle(receivedNotification.extras.getString(Notification.EXTRA_TITLE));
        mBuilder.setContentText(receivedNotification.extras.getString(Notification.EXTRA_TEXT));
        mBuilder.setSmallIcon(R.drawable.ic_notification);
        mBuilder.setContentIntent(notificationIntent);
        mBuilder.setNumber(1);


        // Creating a channel that already exists does nothing, so this can run on every alarm.
        mNotificationManager.createNotificationChannel(MyApplication.getChannel());
        mBuilder.setChannelId(MyApplication.getChannelId());

        Notification broadcastNotification = mBuilder.build();

        NotificationDTO notificationDTO = new NotificationDTO();
        notificationDTO.setId(notificationId);
        notificationDTO.setTitle(receivedNotification.extras.getString(Notification.EXTRA_TITLE));
        notificationDTO.setMessage(receivedNotification.extras.getString(Notification.EXTRA_TEXT));
        // The pattern gives day, short month, year, a dash, then 12-hour time with am/pm, in the
        // device's time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy '-' hh:mm a", Locale.UK);
        String currentDateandTime = sdf.format(new Date(System.currentTimeMillis()));
        notificationDTO.setTimeStamp(currentDateandTime);
        notificationDTO.setState((byte) 0);
        // Stored before the listener below reads the new count. Keep this order if the steps are
        // moved.
        AppCache.saveNotification(context, notificationDTO);

        mNotificationManager.notify(getRandomId(notificationId), broadcastNotification);

        // The count is only reported while MainActivity is in front. The cast assumes that
        // activity implements NotificationListener.
        if (AppCache.isNamedProcessRunning(context, context.getPackageName()) && (MyApplication.getInstance().getForegroundActivity() instanceof MainActivity)) {
            if (listener == null) {
                listener = (NotificationListener) MyApplication.getInstance().getForegroundActivity();
            }
            listener.onNotificationUpdate(AppCache.getNewNotificationCount(context));
        }
    }

    /**
     * First digit plus last digit (each -1..9) plus 0..5999, so results range from -2 to 6017. For
     * example, "a3b7" gives 10 plus the random part.
     */
    private int getRandomId(String notificationId) {
        int firstNumber = extractFirstDigit(notificationId);
        int lastNumber = extractLastDigit(notificationId);
        Random random = new Random();
        return (firstNumber + lastNumber) + (random.nextInt(6000));
    }

    public interface NotificationListener{
        void onNotificationUpdate(int notificationCount);

    }

    public static long getNotificationScheduleTime() {
       return NOTIFICATION_SCHEDULE_TIME_RELEASE;
    }

    public static long getNotificationCoolOffPeriod() {
        return NOTIFICATION_COOL_OFF_PERIOD_RELEASE;
    }
}
