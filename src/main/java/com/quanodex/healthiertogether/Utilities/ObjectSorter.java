package com.quanodex.healthiertogether.Utilities;

import com.quanodex.healthiertogether.Object.NotificationDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ObjectSorter {
    /**
     * Puts state 0 first, then all other states, each group newest first. Example: states/times
     * (2,t5),(0,t1),(1,t9),(0,t3) become (0,t3),(0,t1),(1,t9),(2,t5). Among non-zero items only
     * the timestamp decides order. The list must be mutable, and states are taken to be
     * non-negative.
     */
    public static void sortNotifications(List<NotificationDTO> notifications) {
        // Sort the list by the state attribute (0 at the top)
        notifications.sort(Comparator.comparing(NotificationDTO::getState));

        // Find the index of the first non-zero state element
        int firstNonZeroIndex = 0;
        while (firstNonZeroIndex < notifications.size() && notifications.get(firstNonZeroIndex).getState() == 0) {
            firstNonZeroIndex++;
        }

        // Split the list into two parts
        List<NotificationDTO> zeroStateItems = new ArrayList<>(notifications.subList(0, firstNonZeroIndex));
        List<NotificationDTO> otherItems = new ArrayList<>(notifications.subList(firstNonZeroIndex, notifications.size()));

        // Clear the original list
        notifications.clear();

        // Sort the first part by timestamp (newest at the top)
        zeroStateItems.sort(Comparator.comparing(ObjectSorter::getTime).reversed());
        notifications.addAll(zeroStateItems);

        // Sort the second part by timestamp (newest at the top)
        otherItems.sort(Comparator.comparing(ObjectSorter::getTime).reversed());
        notifications.addAll(otherItems);
    }

    /**
     * The time stamp as a date, read in the pattern AlarmBroadcast writes it in.
     */
    private static Date getTime(NotificationDTO notification) {
        try {
            return new SimpleDateFormat("dd MMM yyyy '-' hh:mm a", Locale.UK).parse(notification.getTimeStamp());
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
