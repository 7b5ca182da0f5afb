package com.quanodex.healthiertogether.Fragment.BottomNavigation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quanodex.healthiertogether.Activity.MainActivity;
import com.quanodex.healthiertogether.Adapter.OpeningHoursAdapter;
import com.quanodex.healthiertogether.CustomTab.CustomTabActivityHelper;
import com.quanodex.healthiertogether.Object.ApiResponse.ServerTimeResponse;
import com.quanodex.healthiertogether.Object.GpPracticeDTO;
import com.quanodex.healthiertogether.Object.InfoDTO;
import com.quanodex.healthiertogether.Object.OpeningHours;
import com.quanodex.healthiertogether.Object.OpeningHoursDTO;
import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.UkTimeApiHelper;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.quanodex.healthiertogether.databinding.FragmentSelectedPracticeBinding;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * "Registered GP Practice" tab: the active profile's practice with its address, phone, website
 * and opening hours. Today's hours and the open/closed status use the time from UkTimeApiHelper,
 * not the device clock. The host activity must be MainActivity.
 */
public class SelectedGpFragment extends Fragment implements UkTimeApiHelper.ServerTimeResponseCallback {

    private static final int CALL_REQUEST = 10001;
    private FragmentSelectedPracticeBinding binding;
    private UkTimeApiHelper ukTimeApiHelper;
    /**
     * UkTimeApiHelper callbacks post here; the observer set in onCreateView fills the hours.
     */
    private final MutableLiveData<ServerTimeResponse> response = new MutableLiveData<>();
    private InfoDTO info;
    private String numberToCall = "";
    private boolean isSettingDisplayed = false;

    public SelectedGpFragment() {
        // Required empty public constructor
    }

    public boolean isSettingDisplayed() {
        return isSettingDisplayed;
    }

    public void setSettingDisplayed(boolean settingDisplayed) {
        isSettingDisplayed = settingDisplayed;
    }

    /**
     * MainActivity also calls this with the application context when the tab is shown again, so
     * nothing here may cast the context. The time callback is registered again if a helper exists.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (ukTimeApiHelper != null) {
            ukTimeApiHelper.addServerTimeResponseCallback(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSelectedPracticeBinding.inflate(inflater, container, false);
        binding.recyclerViewGpPractices.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerViewGpPractices.setNestedScrollingEnabled(false);

        binding.phoneContainer.setOnClickListener(v -> {
            // A call starts only when the status reads open_now, which updateServerTime sets only
            // when the UK time falls inside today's hours.
            if (binding.tvStatus.getText().toString().equals(getString(R.string.open_now))) {
                numberToCall = info.getPhone() != null ? info.getPhone() : "";
                // An empty phone makes no call.
                if (numberToCall.isEmpty()) return;
                callTask();
            } else {
                displayServiceClosedDialog();
            }
        });

        binding.websiteContainer.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(info.getWebsite())) {
                CustomTabActivityHelper.openCustomTab(requireActivity(), info.getWebsite());
            }
        });

        response.observe(getViewLifecycleOwner(), serverTime -> {
            if (serverTime != null) {
                updateServerTime(serverTime);
            }
        });
        return binding.getRoot();
    }

    /**
     * Fills the practice details from the active profile and asks for a fresh UK time, which then
     * sets today's hours and the status. It runs on every resume, and MainActivity calls it each
     * time the tab is shown again.
     */
    public void updateUI() {
        if (binding == null) return;
        ProfileDTO profile = ((MainActivity) requireActivity()).getActiveProfile().getValue();
        GpPracticeDTO gp = Objects.requireNonNull(profile).getGp();
        info = gp.getInfo();

        binding.tvName.setText(info.getTitle());
        binding.tvAddress.setText(getFullAddress(info));
        if (info.isCustomer()) {
            binding.titleImageView.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_registered_practice));
            binding.tvDescription.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.light_sage));
            binding.tvDescription.setText(R.string.practice_registered_message);
            binding.tvDescription.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_emerald_green));
        } else {
            binding.titleImageView.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_practice_default));
            binding.tvDescription.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_pink));
            binding.tvDescription.setText(R.string.practice_not_registered_message);
            binding.tvDescription.setTextColor(ContextCompat.getColor(requireActivity(), R.color.orangey_red));
        }
        if (TextUtils.isEmpty(info.getGpPracticeText())) {
            binding.tvGpPracticeText.setVisibility(View.GONE);
        } else {
            binding.tvGpPracticeText.setVisibility(View.VISIBLE);
            binding.tvGpPracticeText.setText(info.getGpPracticeText());
        }
        binding.tvPhoneNumber.setText(TextUtils.isEmpty(info.getPhone()) ? getString(R.string.NOT_AVAILABLE) : info.getPhone());
        binding.tvWebsiteAddress.setText(TextUtils.isEmpty(info.getWebsite()) ? getString(R.string.NOT_AVAILABLE) : getDisplayWebsite(info.getWebsite()));

        // Until the time arrives, the week is shown with no day highlighted.
        binding.tvOpeningHrs.setText("");
        binding.tvStatus.setText("");
        binding.recyclerViewGpPractices.setAdapter(new OpeningHoursAdapter(getWeekHours(), requireActivity(), 0));

        if (ukTimeApiHelper == null) {
            ukTimeApiHelper = new UkTimeApiHelper(requireActivity());
        }
        ukTimeApiHelper.addServerTimeResponseCallback(this);
        ukTimeApiHelper.getServerTime("", "", "");
    }

    /**
     * Shows today's hours and whether the practice is open now. A closed date in datesClosed
     * counts as closed whatever today's hours say. An empty response (failed request) leaves both
     * texts empty.
     */
    private void updateServerTime(ServerTimeResponse serverTime) {
        int dayOfWeek = getDayOfWeek(serverTime.getDay());
        binding.recyclerViewGpPractices.setAdapter(new OpeningHoursAdapter(getWeekHours(), requireActivity(), dayOfWeek));

        OpeningHoursDTO todayOHrs = findOpeningHoursForDay(serverTime.getDay());
        if (todayOHrs == null) {
            binding.tvOpeningHrs.setText("");
            binding.tvStatus.setText("");
            return;
        }
        binding.tvOpeningHrs.setText(todayOHrs.isOpen() ? todayOHrs.getTimings() : getString(R.string.closed));

        boolean isClosedToday = info.getDatesClosed() != null && serverTime.getDate() != null
                && Arrays.asList(info.getDatesClosed().split(",")).contains(serverTime.getDate());
        boolean isOpenNow = !isClosedToday && todayOHrs.isOpen()
                && Utilities.isValidTimeFormat(todayOHrs.getTimings())
                && Utilities.isBetweenHours(todayOHrs.getTimings().split("-")[0],
                todayOHrs.getTimings().split("-")[1], serverTime.getCurrentTime());
        if (isOpenNow) {
            binding.tvStatus.setText(getString(R.string.open_now));
            binding.tvStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_emerald_green));
        } else {
            binding.tvStatus.setText(getString(R.string.close_now));
            binding.tvStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.orangey_red));
        }
    }

    /**
     * The practice's week, one map per day, Monday first as OpeningHoursAdapter expects. A
     * practice without stored hours gets the default week.
     */
    private ArrayList<HashMap<String, String>> getWeekHours() {
        List<OpeningHoursDTO> openingHours = info.getOpeningHours();
        if (openingHours == null || openingHours.isEmpty()) {
            return OpeningHours.getOpeningHours();
        }
        return OpeningHours.getOpeningHoursMap(openingHours);
    }

    /**
     * Matches the day name ignoring case; returns null when there is no entry for that day.
     */
    private OpeningHoursDTO findOpeningHoursForDay(String day) {
        if (day == null || info.getOpeningHours() == null) return null;
        for (OpeningHoursDTO todayOHrs : info.getOpeningHours()) {
            if (day.equalsIgnoreCase(todayOHrs.getDay())) {
                return todayOHrs;
            }
        }
        return null;
    }

    /**
     * Calendar numbering (Sunday = 1 ... Saturday = 7) of an English day name, or 0 for none.
     */
    private int getDayOfWeek(String day) {
        String[] weekdays = new DateFormatSymbols(Locale.UK).getWeekdays();
        for (int i = 1; i < weekdays.length; i++) {
            if (weekdays[i].equalsIgnoreCase(day)) {
                return i;
            }
        }
        return 0;
    }

    private String getFullAddress(InfoDTO info) {
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{info.getAddress(), info.getCity(), info.getCounty(), info.getPostcode()}) {
            if (!TextUtils.isEmpty(part)) {
                address.append(part).append("\n");
            }
        }
        return address.toString().trim();
    }

    /**
     * Drops the scheme and a trailing slash, e.g. "https://www.example.nhs.uk/" shows as
     * "www.example.nhs.uk".
     */
    private String getDisplayWebsite(String website) {
        String display = website;
        if (display.startsWith("http://")) {
            display = display.substring(7);
        } else if (display.startsWith("https://")) {
            display = display.substring(8);
        }
        if (display.endsWith("/")) {
            display = display.substring(0, display.length() - 1);
        }
        return display;
    }

    private void displayServiceClosedDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
        alertDialogBuilder.setMessage("Sorry, this service is not available at the moment.");
        alertDialogBuilder.setTitle("Service Closed");
        alertDialogBuilder.setPositiveButton("OK", null);
        alertDialogBuilder.create().show();
    }

    /**
     * Needs CALL_PHONE. Without it, this only asks for it; the answer reaches MainActivity's
     * EasyPermissions callbacks, whose grant calls callPermissionGranted once. numberToCall must
     * already be set by the phone-row tap.
     */
    public void callTask() {
        if (EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.CALL_PHONE)) {
            Intent phoneIntent = new Intent(Intent.ACTION_CALL);
            phoneIntent.setData(Uri.parse("tel:" + numberToCall));
            startActivity(phoneIntent);
        } else {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CALL_PHONE}, CALL_REQUEST);
        }
    }

    /**
     * Dials the number left by the last phone-row tap.
     */
    public void callPermissionGranted() {
        Intent phoneIntent = new Intent(Intent.ACTION_CALL);
        phoneIntent.setData(Uri.parse("tel:" + numberToCall));
        startActivity(phoneIntent);
    }

    /**
     * The time callback is removed while paused so a late response does not redraw in the
     * background.
     */
    @Override
    public void onPause() {
        if (ukTimeApiHelper != null)
            ukTimeApiHelper.removeServerTimeResponseCallback(this);
        super.onPause();
    }

    /**
     * Refreshes the practice, so one changed through Edit profile is shown on return, and the
     * open/closed state with a fresh UK time.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (ukTimeApiHelper != null)
            ukTimeApiHelper.removeServerTimeResponseCallback(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onRequestStart() {
        if (isAdded() && binding != null)
            binding.progressBarGp.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponseReceived(ServerTimeResponse serverTimeResponse) {
        response.setValue(serverTimeResponse);
        if (isAdded() && binding != null)
            binding.progressBarGp.setVisibility(View.GONE);
    }

    /**
     * Posts an empty response so the hours are still redrawn, with no day known.
     */
    @Override
    public void onRequestFailure() {
        response.setValue(new ServerTimeResponse());
        if (isAdded() && binding != null)
            binding.progressBarGp.setVisibility(View.GONE);
    }
}
