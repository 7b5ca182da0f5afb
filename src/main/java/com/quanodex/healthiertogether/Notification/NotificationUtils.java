package com.quanodex.healthiertogether.Notification;

/**
 * Notification helpers shared across the app.
 */
public class NotificationUtils {

    /**
     * Told about an incoming notification together with the app state at that moment.
     */
    public interface OnNotification {
        void onNotification(int appState);
    }
}
