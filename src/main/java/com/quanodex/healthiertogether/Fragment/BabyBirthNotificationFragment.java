/*
 * Asks whether to go on to create a profile after a birth. The positive button fires a
 * PendingIntent that starts DispatcherService with "to_create_profile" as the notification id. The
 * negative button finishes the host activity. The PendingIntent is built each time the view is
 * created, before either button can be pressed.
 */
package com.quanodex.healthiertogether.Fragment;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.BroadcastReceiver.AlarmBroadcast;
import com.quanodex.healthiertogether.Notification.DispatcherService;
import com.quanodex.healthiertogether.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BabyBirthNotificationFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BabyBirthNotificationFragment extends Fragment {
    public static final String TAG = "BabyBirthNotificationFragment";
    /**
     * Sent as the "notification_id" extra of the service intent built in onCreateView.
     */
    public static final String TO_CREATE_PROFILE = "to_create_profile";

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     */
    public static BabyBirthNotificationFragment newInstance() {
        return new BabyBirthNotificationFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // inflate the layout of this fragment
        View view = inflater.inflate(R.layout.fragment_baby_birth_notification, container, false);
        Button positiveButton = view.findViewById(R.id.btn_positive);

        //Setup notification to fire to trigger profile creation
        Intent mIntent = new Intent(requireContext(), DispatcherService.class);
        // An empty Notification goes along as the "notification" extra.
        Notification notification = new Notification();
        mIntent.putExtra("notification", notification);
        mIntent.putExtra("notification_id", TO_CREATE_PROFILE);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with this request code take the new
        // extras; from Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE
        // is added there.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            pendingIntent = PendingIntent.getService(requireActivity(), AlarmBroadcast.NOTIFICATION_REQ_CODE,
                    mIntent, flags);

        } else {
            pendingIntent = PendingIntent.getService(requireActivity(), AlarmBroadcast.NOTIFICATION_REQ_CODE,
                    mIntent, flags);
        }


        positiveButton.setOnClickListener(v -> {
            try {
                // If the PendingIntent was cancelled, the exception is only logged and the click
                // has no visible effect.
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        });

        Button negativeButton = view.findViewById(R.id.btn_negative);
        // Declining closes the whole host activity, not just this fragment.
        negativeButton.setOnClickListener(v -> requireActivity().finish());
        return view;
    }
}
