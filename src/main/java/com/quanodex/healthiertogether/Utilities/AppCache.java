/*
 * Stores notifications as a single Gson JSON array under one key in a private SharedPreferences
 * file. Each read parses the whole list, and each change reads it, edits it in memory and writes
 * all of it back through putString. A state of 0 counts as new, and a state of 2 is left out of
 * the incomplete list. It also checks ActivityManager for whether a process with a given name is
 * running.
 */
package com.quanodex.healthiertogether.Utilities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quanodex.healthiertogether.Object.NotificationDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class AppCache {
    public static final String NOTIFICATION_DTO = "notification";
    private static final String PREF = "notifications";
    private static final String TAG = "AppCache";

    public static void saveNotification(Context context, NotificationDTO data) {
        SharedPreferences prefs = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // Null means nothing has been stored yet, so a new list is started.
        List<NotificationDTO> notifyDtoList = getAllNotificationList(context);
        if (notifyDtoList == null)
            notifyDtoList = new ArrayList<>();
        notifyDtoList.add(data);
        // Remove and put are two separate apply calls. The put alone would replace the stored
        // value.
        prefs.edit().remove(NOTIFICATION_DTO).apply();
        prefs.edit().putString(NOTIFICATION_DTO, new Gson().toJson(notifyDtoList)).apply();
        Log.d(TAG, "Notification Inserted");
    }

    public static void saveNotificationList(Context context, List<NotificationDTO> notifyDtoList) {
        SharedPreferences prefs = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        prefs.edit().remove(NOTIFICATION_DTO).apply();
        prefs.edit().putString(NOTIFICATION_DTO, new Gson().toJson(notifyDtoList)).apply();
        Log.d(TAG, "Notification Inserted");
    }

    public static NotificationDTO getNotificationById(Context context, String id) {
        List<NotificationDTO> notifyDtoList = getAllNotificationList(context);
        if (notifyDtoList == null)
            return null;
        // Matches ids ignoring case and returns null if none matches.
        return notifyDtoList.stream().filter(n -> n.getId().equalsIgnoreCase(id)).findAny().orElse(null);
    }

    public static List<NotificationDTO> getAllNotificationList(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        Type type = new TypeToken<ArrayList<NotificationDTO>>() {
        }.getType();
        // The empty-string default makes Gson return null rather than an empty list, which is why
        // every caller checks for null.
        List<NotificationDTO> notifyDtoList = new Gson().fromJson(prefs.getString(NOTIFICATION_DTO, ""), type);
        return notifyDtoList;
    }

    public static List<NotificationDTO> getUnCompleteNotifications(Context context) {
        List<NotificationDTO> list = new ArrayList<>();
        List<NotificationDTO> notificationList = getAllNotificationList(context);
        if (notificationList != null) {
            // Keeps every notification whose state isn't 2. It returns an empty list when nothing
            // is stored.
            list = notificationList.stream()
                    .filter(m -> m.getState() != 2)
                    .collect(Collectors.toList());
        }
        return list;
    }

    public static int getNewNotificationCount(Context context) {
        int size = 0;
        List<NotificationDTO> notificationList = getAllNotificationList(context);
        if (notificationList != null) {
            // Counts only state 0, and returns 0 when nothing is stored.
            notificationList = notificationList.stream()
                    .filter(m -> m.getState() == 0)
                    .collect(Collectors.toList());
            size = notificationList.size();
        }
        return size;
    }

    public static void updateNotificationState(Context context, String notificationId, byte state) {
        List<NotificationDTO> notificationData = getAllNotificationList(context);
        if (notificationData == null)
            return;
        // Matches ids case-sensitively, unlike getNotificationById.
        NotificationDTO dto = notificationData.stream()
                .filter(m -> m.getId().equals(notificationId))
                .findFirst().orElse(null);
        if (dto != null) {
            // Removing the item and re-adding it at oldIndex keeps its position in the saved
            // order.
            int oldIndex = notificationData.indexOf(dto);
            notificationData.remove(dto);
            dto.setState(state);
            notificationData.add(oldIndex, dto);
            AppCache.saveNotificationList(context, notificationData);
        }
    }

    public static void updateNotificationState(Context context, String notificationId) {
        List<NotificationDTO> notificationData = getAllNotificationList(context);
        // Parses the list a second time. indexOf compares these separately parsed objects using
        // NotificationDTO.equals. When no index is found, the list is saved unchanged.
        NotificationDTO dto = AppCache.getNotificationById(context, notificationId);
        if (dto != null) {
            int oldIndex = notificationData.indexOf(dto);
            if (oldIndex > -1)
                notificationData.remove(oldIndex);
            AppCache.saveNotificationList(context, notificationData);
        }
    }

    public static boolean isNamedProcessRunning(Context context, String processName) {
        if (processName == null)
            return false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares the name case-insensitively against the entries ActivityManager reports. It
        // returns true if any entry matches.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        ActivityManager.RunningAppProcessInfo processRunning =
                processes.stream()
                        .filter(m -> m.processName.equalsIgnoreCase(processName))
                        .findFirst().orElse(null);
        return processRunning != null;
    }
}
