package com.quanodex.healthiertogether.Fragment.Navigation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.Activity.MainActivity;
import com.quanodex.healthiertogether.Adapter.NotificationAdapter;
import com.quanodex.healthiertogether.BroadcastReceiver.AlarmBroadcast;
import com.quanodex.healthiertogether.Object.NotificationDTO;
import com.quanodex.healthiertogether.Utilities.AppCache;
import com.quanodex.healthiertogether.Utilities.ObjectSorter;
import com.quanodex.healthiertogether.databinding.ContentNotificationViewBinding;
import com.quanodex.healthiertogether.databinding.FragmentNotificationBinding;

import java.util.List;

/**
 * Drawer "Notifications": the survey notifications kept in AppCache that are not completed yet,
 * new ones first. A tap opens that survey in FeedbackActivity; with nothing to show, the empty
 * view is shown instead of the list. The host activity must be MainActivity.
 */
public class NotificationFragment extends Fragment implements NotificationAdapter.NotificationListInteractionListener {

    public NotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<NotificationDTO> notifications = AppCache.getUnCompleteNotifications(requireContext());
        if (notifications.isEmpty()) {
            return ContentNotificationViewBinding.inflate(inflater, container, false).getRoot();
        }
        ObjectSorter.sortNotifications(notifications);
        FragmentNotificationBinding binding = FragmentNotificationBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(new NotificationAdapter(requireContext(), notifications, this));
        return binding.getRoot();
    }

    /**
     * FeedbackActivity marks the notification as opened and, once the survey is sent, removes it.
     * The result comes back through onFeedBackResult.
     */
    @Override
    public void onNotificationClick(String notificationId, byte state) {
        Intent intent = new Intent(requireActivity(), FeedbackActivity.class);
        intent.putExtra(AlarmBroadcast.NOTIFICATION_ID, notificationId);
        ((MainActivity) requireActivity()).getFeedbackResultLauncher().launch(intent);
    }

    /**
     * Called by MainActivity when FeedbackActivity returns: refreshes the drawer badge and
     * rebuilds this view from AppCache.
     */
    public void onFeedBackResult() {
        if (!isAdded()) return;
        ((MainActivity) requireActivity()).updateNotificationCount(AppCache.getNewNotificationCount(requireContext()));
        // Two transactions: detached and attached again in one, the view would not be rebuilt.
        getParentFragmentManager().beginTransaction().detach(this).commit();
        getParentFragmentManager().beginTransaction().attach(this).commit();
    }
}
