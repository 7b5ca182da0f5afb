/*
 * Shows nearby pharmacies on a map and in a bottom-sheet list, found either by the device's
 * location or by a typed postcode, with count and facility filters and a detail pane for one
 * pharmacy. Once the map is ready the host activity is asked for a location. updateLocation, or a
 * postcode search, goes through updateLocationUI to callAPI, which keeps the full result in
 * mServiceSearchResponseDTO and a filtered deep copy in mFilteredResponse. Nothing is drawn until
 * a server time arrives through UkTimeApiHelper, because the open-now filter and the open or
 * closed status compare opening hours with that time. mFilterSet holds the chosen filters across
 * searches, and every filter change rebuilds mFilteredResponse from the full list, then the
 * markers and the adapter, whose positions line up so one list index picks both a row and its
 * marker.
 */
package com.quanodex.healthiertogether.Fragment.BottomNavigation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.quanodex.healthiertogether.Activity.MainActivity;
import com.quanodex.healthiertogether.Adapter.DataAdapter;
import com.quanodex.healthiertogether.Adapter.PharmacyAdapter;
import com.quanodex.healthiertogether.CustomTab.CustomTabActivityHelper;
import com.quanodex.healthiertogether.Object.ApiResponse.ServerTimeResponse;
import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.Contacts;
import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.Metrics;
import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.OpeningTimesV2;
import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.ServiceSearchResponseDTO;
import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.ValueDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.UkTimeApiHelper;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jacksonandroidnetworking.JacksonParserFactory;
import com.trafi.anchorbottomsheetbehavior.AnchorBottomSheetBehavior;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class PharFragment extends Fragment implements OnMapReadyCallback,
        UkTimeApiHelper.ServerTimeResponseCallback {

    /**
     * Value held in updateFlag while a list-row tap waits for its server time; the list-refresh
     * observer in updateServerTime ignores any time that arrives while the flag holds this value.
     */
    private static final String _ON_PHARMACY_CLICK = "onPharmacyClick";
    /**
     * Text inside defaultFilterText that callAPI swaps for the typed postcode, so a postcode
     * search heading reads nearest N to that postcode.
     */
    private static final String LOCATION_STRING = "current location";
    /**
     * Placeholder that setNumberFilter replaces with 10, 25 or 50 in the record-count heading.
     */
    private static final String NUMBER = "{{NUMBER}}";
    /**
     * Labels that updateFilterValues joins with a comma and space for the applied-filter text;
     * open and parking together give Open Now, Parking.
     */
    private static final String OPEN_NOW = "Open Now";
    private static final String CAR_PARKING = "Parking";
    private static final String DISABLE_FACILITY = "Disabled Access";
    /**
     * Heading template holding both placeholders; with a count of 25 and no postcode it becomes
     * nearest 25 to current location - .
     */
    private final String defaultFilterText = "nearest " + NUMBER + " to current location - ";
    /**
     * Current filter choices under the keys number_filter, facility_open, facility_parking and
     * facility_disabled. Facility values are 0 when off, or the matching Constants value when on.
     * initFilter only adds keys that are missing, so the choices carry over from one search to the
     * next.
     */
    private final Map<String, Integer> mFilterSet = new HashMap<>();
    /**
     * Zoom used when centring on the nearest result or on the device location; a selected marker
     * uses 15 instead and the fallback view uses 5.
     */
    private final int DEFAULT_ZOOM = 13;
    private static final int DEFAULT_NUMBER = 50;
    private static final String TAG = PharFragment.class.getSimpleName();
    /**
     * Marker currently drawn with the selected icon; setSelectedMarker puts the plain icon back on
     * it before it highlights another. It is reset to null whenever the markers are rebuilt,
     * because mMap.clear removes the old marker.
     */
    private Marker mLastSelectedMarker = null;
    /**
     * Host activity, cast in onAttach and nulled in onDetach; it is passed to each new
     * PharmacyAdapter.
     */
    private PharmacyAdapter.OnListFragmentInteractionListener mListener;

    /**
     * Current-position marker; updateLocation removes the previous one before it adds the next.
     */
    private Marker mCurrLocationMarker;
    /**
     * Set in onMapReady; updateLocationUI and moveCameraToDefault return early while it is still
     * null.
     */
    private GoogleMap mMap;

    /**
     * Latest server time, read by filterOpenNow, by setSelectedMarker and by each new
     * PharmacyAdapter, and replaced by the time observers.
     */
    private ServerTimeResponse serverTime = new ServerTimeResponse();
    /**
     * Markers in the same order as mFilteredResponse's value list, since addMarkers walks that
     * list in order; onPharmacyClick picks a marker by the row's list index.
     */
    private List<Marker> mMarkerList = new ArrayList<>();

    private ProgressBar progressBar;
    /**
     * True until the first list has been drawn; while it is true, the keyboard listener does not
     * pull a hidden sheet back up.
     */
    private boolean isFirstLoad;
    private EditText mSearchEt;
    private RecyclerView recyclerViewPharmacy;
    private PharmacyAdapter adapter;
    private AnchorBottomSheetBehavior<View> anchorBehavior;
    private NestedScrollView scrollView, pharmacyDetails;
    private LinearLayout mHeaderDetails;
    private Button mFilter10, mFilter25, mFilter50;
    private Button mFilterOpen, mFilterHasParking, mFilterDisabledFacilities;
    private LinearLayout mFilterContainer;
    private TextView mFilterValues;

    //sidebar views
    private TextView mName, mAddress, mStatus, mOpeningHours, mDistance, mDetailAddress,
            mWebsite, mPhone, mMonday, mTuesday, mWednesday, mThursday, mFriday, mSaturday, mSunday,
            mMondayTimings, mTuesdayTimings, mWednesdayTimings, mThursdayTimings, mFridayTimings,
            mSaturdayTimings, mSundayTimings, mNumberOfRecordShown;
    /**
     * Pharmacy shown in the detail pane. The address and website taps read it, and
     * setSelectedMarker sets it only after every detail view is filled.
     */
    private ValueDTO mSelectedPharmacy;
    private TableLayout mTimingsTable;

    /**
     * First entry of the latest list, taken as the nearest. updateMarkers centres on it, and
     * updatePharmacyList uses it to tell an empty result from a non-empty one.
     */
    private ValueDTO nearestValue;
    //Service Views
    private RecyclerView mPhServices, mPhNHSServices, mPhNonNHSServices, mFacilities;
    /**
     * Deep copy of the full search result whose value list each filter pass replaces; markers,
     * adapter, list taps and marker lookups all read it.
     */
    private ServiceSearchResponseDTO mFilteredResponse;
    /**
     * Full search result as received; every filter pass starts again from its value list, so
     * filters can be switched off without a new request.
     */
    private ServiceSearchResponseDTO mServiceSearchResponseDTO;
    /**
     * True until the first location fix has zoomed the map.
     */
    private boolean onLoad = true;

    /**
     * Set by the global layout listener; while it is true, the sheet callback leaves a hidden
     * sheet hidden.
     */
    private boolean isKeyboardVisible = false;

    /**
     * Root view of the map fragment, searched in updateLocationUI for the built-in my-location
     * button.
     */
    private View mapView;
    private int searchBy = -1;

    /**
     * Heading template for the record count, rebuilt for each search in callAPI and filled in by
     * setNumberFilter.
     */
    private String numberFilterText = defaultFilterText;
    private boolean isSettingDisplayed = false;
    private boolean isCallSettingDisplayed = false;
    /**
     * Set when the phone row starts a call, and cleared once callPermissionGranted dials.
     */
    private boolean isCallBtnClicked = false;
    /**
     * Either empty or _ON_PHARMACY_CLICK; it tells the two server-time observers which of them
     * should act on the next time.
     */
    private String updateFlag = "";
    /**
     * Replaced before each server-time request. onResponseReceived and onRequestFailure post to
     * whichever instance is current, so only the observer attached to that instance fires; older
     * observers stay on instances that get no more values.
     */
    private MutableLiveData<ServerTimeResponse> response = new MutableLiveData<>();

    /**
     * Recreated for every time request in updateServerTime and onPharmacyClick; the lifecycle
     * methods add this fragment as its callback and remove it again.
     */
    private UkTimeApiHelper ukTimeApiHelper;

    public PharFragment() {
    }

    public boolean isCallBtnClicked() {
        return isCallBtnClicked;
    }

    public boolean isCallSettingDisplayed() {
        return isCallSettingDisplayed;
    }

    public void setCallSettingDisplayed(boolean callSettingDisplayed) {
        isCallSettingDisplayed = callSettingDisplayed;
    }

    public boolean isSettingDisplayed() {
        return isSettingDisplayed;
    }

    public void setSettingDisplayed(boolean settingDisplayed) {
        isSettingDisplayed = settingDisplayed;
    }

    /**
     * Turns an HH:mm time into a Date on today's date, so that opening times and the current time
     * compare by clock time only. The day part is formatted in the Europe/London zone and the
     * whole string is parsed with Locale.UK; 09:00 becomes today at 09:00. Text that does not
     * start with an HH:mm time throws ParseException, which both callers catch.
     */
    private static Date parseDate(String time) throws ParseException {
        Date currDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy");
        sdf.setTimeZone(TimeZone.getTimeZone("Europe/London"));

        String dataFormat = sdf.format(currDate) + " " + time;

        SimpleDateFormat sdft = new SimpleDateFormat("dd-MM-yy HH:mm", Locale.UK);
        return sdft.parse(dataFormat);
    }

    /**
     * Treats the keyboard as shown when the window's visible frame ends more than 100 dp above the
     * root view's bottom. With density 2.0 the threshold is 200 px, so a root bottom of 1920 and a
     * visible bottom of 1200 give a difference of 720, which counts as shown.
     */
    private boolean keyboardShown(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    /**
     * Stops time callbacks while the fragment is paused, so a late response does not reach it;
     * onResume adds them back.
     */
    @Override
    public void onPause() {
        if (ukTimeApiHelper != null)
            ukTimeApiHelper.removeServerTimeResponseCallback(this);
        super.onPause();
    }

    /**
     * Clears updateFlag so that a detail-pane request left unfinished before the pause cannot
     * block the list-refresh observer, then registers for time callbacks again if a helper already
     * exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateFlag = "";
        if (isAdded()) {
            if (ukTimeApiHelper != null)
                ukTimeApiHelper.addServerTimeResponseCallback(this);
        }
    }

    /**
     * The host must implement PharmacyAdapter's listener or this throws. updateFlag is also
     * cleared here, as in onResume.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        updateFlag = "";
        if (ukTimeApiHelper != null) {
            ukTimeApiHelper.addServerTimeResponseCallback(this);
        }
        if (context instanceof PharmacyAdapter.OnListFragmentInteractionListener) {
            mListener = (PharmacyAdapter.OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    /**
     * Sends a postcode search through updateLocationUI, which does nothing while the map is not
     * ready.
     */
    private void performSearch(String searchText) {
        // FETCH USING API;
        updateLocationUI(Constants._POST_CODE, searchText);
    }

    /**
     * Moves the sheet on one stage per tap on its header: expanded or hidden go to collapsed,
     * collapsed goes to state 6, and state 6 goes to expanded. Any other state, such as dragging,
     * is left alone.
     */
    @SuppressWarnings("unused")
    public void onTap(View target) {
        switch (anchorBehavior.getState()) {
            case AnchorBottomSheetBehavior.STATE_EXPANDED:
            case AnchorBottomSheetBehavior.STATE_HIDDEN:
                anchorBehavior.setState(AnchorBottomSheetBehavior.STATE_COLLAPSED);
                break;
            case AnchorBottomSheetBehavior.STATE_COLLAPSED:
                // anchored state
                anchorBehavior.setState(6);
                break;
            case 6:
                anchorBehavior.setState(AnchorBottomSheetBehavior.STATE_EXPANDED);
                break;
            default:
                break;
        }
    }

    /**
     * Finds the pharmacy behind a tapped marker in the filtered list, matching its organisation
     * name to the marker title and comparing the text forms of the coordinates, and returns any
     * match or null. mFilteredResponse must already be set by a search.
     */
    public ValueDTO findMarker(Marker mMarker) {
        return mFilteredResponse.getValue().stream()
                .filter(x -> x.getOrganisationName().equals(mMarker.getTitle()) &&
                        (String.valueOf(x.getLatitude()).contains(String.valueOf(mMarker.getPosition().latitude)) &&
                                String.valueOf(x.getLongitude()).equals(String.valueOf(mMarker.getPosition().longitude))))
                .findAny().orElse(null);
    }

    /**
     * Hides the spinner when the fragment is attached, then enables the three facility buttons
     * again; the count buttons are never disabled.
     */
    @SuppressLint("SetTextI18n")
    public void setStateProcessingDone() {
        if (isAdded())
            progressBar.setVisibility(View.GONE);
        setButtonEnable();
    }

    private void setButtonEnable() {
        mFilterOpen.setEnabled(true);
        mFilterHasParking.setEnabled(true);
        mFilterDisabledFacilities.setEnabled(true);
    }

    /**
     * Fills only missing keys, with a count of Constants._FILTER_10 and every facility off, so
     * choices made before a new search are kept.
     */
    private void initFilter() {
        if (!mFilterSet.containsKey("number_filter")) {
            mFilterSet.put("number_filter", Constants._FILTER_10);
        }
        if (!mFilterSet.containsKey("facility_open")) {
            mFilterSet.put("facility_open", 0);
        }
        if (!mFilterSet.containsKey("facility_parking")) {
            mFilterSet.put("facility_parking", 0);
        }
        if (!mFilterSet.containsKey("facility_disabled")) {
            mFilterSet.put("facility_disabled", 0);
        }
    }

    /**
     * Starts the sheet hidden but hideable, then sends any hidden state back to collapsed unless
     * the keyboard is up. The list header shows in the collapsed state or state 6 and hides when
     * expanded, but only while the list rather than the detail pane is on screen.
     */
    @SuppressLint("SwitchIntDef")
    private void setupAnchorSheet() {
        anchorBehavior.setHideable(true);
        anchorBehavior.setState(AnchorBottomSheetBehavior.STATE_HIDDEN);
        anchorBehavior.addBottomSheetCallback(new AnchorBottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View view, int oldState, int newState) {
                if (newState == AnchorBottomSheetBehavior.STATE_HIDDEN && !isKeyboardVisible) {
                    anchorBehavior.setState(AnchorBottomSheetBehavior.STATE_COLLAPSED);
                    if (recyclerViewPharmacy.getVisibility() == View.VISIBLE)
                        mHeaderDetails.setVisibility(View.VISIBLE);
                }
                if (newState == AnchorBottomSheetBehavior.STATE_EXPANDED) {
                    if (recyclerViewPharmacy.getVisibility() == View.VISIBLE)
                        mHeaderDetails.setVisibility(View.GONE);
                } else if (newState == 6 || newState == AnchorBottomSheetBehavior.STATE_COLLAPSED) {
                    // anchored or collapsed
                    if (recyclerViewPharmacy.getVisibility() == View.VISIBLE)
                        mHeaderDetails.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    /**
     * Restores the white, unselected look of the disabled-access button. The button's selected
     * state is what its click listener reads to decide which way to toggle.
     */
    private void setDisabledFacilityUnSelected() {
        mFilterDisabledFacilities.setSelected(false);
        mFilterDisabledFacilities.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.rd_corner_whit));
        mFilterDisabledFacilities.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_disabled, 0, 0, 0);
    }

    /**
     * Builds the applied-filter label from mFilterSet, testing all three first, then each pair,
     * then single filters, then none. With open and disabled on and parking off it gives Open Now,
     * Disabled Access. The all-three, single and none cases also set the matching button looks.
     */
    private void updateFilterValues() {
        String text = "None";

        if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)
                && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
        ) {
            text = OPEN_NOW + ", " + CAR_PARKING + ", " + DISABLE_FACILITY;
            setHasParkingSelected();
            setOpenNowSelected();
            setDisabledFacilitySelected();
        } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
        ) {
            text = OPEN_NOW + ", " + DISABLE_FACILITY;
        } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)
        ) {
            text = OPEN_NOW + ", " + CAR_PARKING;
        } else if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)
                && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
        ) {
            text = CAR_PARKING + ", " + DISABLE_FACILITY;

        } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)) {
            setOpenNowSelected();
            text = OPEN_NOW;
        } else if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
            setHasParkingSelected();
            text = CAR_PARKING;
        } else if (Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)) {
            setDisabledFacilitySelected();
            text = DISABLE_FACILITY;
        } else {
            text = "None";
            setHasParkingUnSelected();
            setOpenNowUnSelected();
            setDisabledFacilityUnSelected();
        }

        mFilterValues.setText(text);
    }

    /**
     * Keeps pharmacies whose metrics JSON has a metric with Disabled anywhere in its display name,
     * ignoring case, and a value of yes; one such metric is enough, and input order is kept. It
     * also gives the button its selected look. A pharmacy whose metrics parse to null is dropped,
     * and an exception stops the scan and returns those kept so far.
     */
    private List<ValueDTO> setDisabledFilter(List<ValueDTO> value) {
        List<ValueDTO> filteredList = new ArrayList<>();
        setDisabledFacilitySelected();

        try {
            for (ValueDTO val : value) {
                // Gson needs this TypeToken to know the element type of the list it builds.
                Type listType = new TypeToken<ArrayList<Metrics>>() {
                }.getType();

                ArrayList<Metrics> metricsArrayList = new Gson().fromJson(val.getMetrics(), listType);

                if (metricsArrayList != null) {
                    for (Metrics metrics : metricsArrayList) {
                        String displayName = "";
                        if (metrics.getDisplayName() != null) {
                            displayName = metrics.getDisplayName();
                        }
                        // A null display name is replaced with the empty string above, so it never
                        // matches.
                        if (StringUtils.containsIgnoreCase(displayName, "Disabled")) {
                            if ("yes".equalsIgnoreCase(metrics.getValue())) {
                                filteredList.add(val);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filteredList;
    }

    /**
     * Selected look for the disabled-access button; setDisabledFilter applies it too whenever that
     * filter runs.
     */
    private void setDisabledFacilitySelected() {
        mFilterDisabledFacilities.setSelected(true);
        mFilterDisabledFacilities.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.round_corners_bluish));
        mFilterDisabledFacilities.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_disabled_selected, 0, 0, 0);
    }

    /**
     * Fetches a server time and, when it arrives, reapplies the open-now filter with it and draws
     * the list. A fresh LiveData is created before the request so the reply lands on the one
     * observed here. LiveData hands its latest value to an observer once it becomes active, so a
     * reply that arrives before observe is called is still seen.
     */
    private void updateServerTime() {
        if (isAdded()) {
            response = new MutableLiveData<>();
            ukTimeApiHelper = new UkTimeApiHelper(requireActivity());
            ukTimeApiHelper.addServerTimeResponseCallback(this);
            ukTimeApiHelper.getServerTime("", "", "");
            response.observe(this, serverTime -> {
                // Times fetched for a list-row tap are left to the observer in onPharmacyClick.
                if (!updateFlag.equals(_ON_PHARMACY_CLICK)) {
                    if (serverTime != null) {
                        // Acts only while this fragment is the active screen in MainActivity.
                        if (((MainActivity) requireActivity()).getActive() instanceof PharFragment) {
                            this.serverTime = serverTime;
                            // callAPI ran the open-now filter with the previous server time, so it
                            // is run again here with the new one, keeping the other facility
                            // filters and the saved count. Without open-now, the list callAPI
                            // built is drawn as it is.
                            if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)) {
                                List<ValueDTO> openList = setFilterOpenNow();
                                if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING))
                                    openList = setFilterHasParking(openList);
                                if (Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY))
                                    openList = setDisabledFilter(openList);
                                mFilteredResponse.setValue(setNumberFilter(openList, mFilterSet.getOrDefault("number_filter", Constants._FILTER_50)));
                            }
                            updatePharmacyList();
                        }
                    }
                }
            });
        }
    }

    /**
     * Drops the host listener and stops time callbacks once the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;

        if (ukTimeApiHelper != null)
            ukTimeApiHelper.removeServerTimeResponseCallback(this);
    }

    /**
     * Shows the spinner when attached, and disables the facility buttons so they cannot start
     * another filter pass while one is running.
     */
    @SuppressLint("SetTextI18n")
    public void setStateProcessing() {
        if (isAdded())
            progressBar.setVisibility(View.VISIBLE);
        setButtonDisable();
    }

    private void setButtonDisable() {
        mFilterOpen.setEnabled(false);
        mFilterHasParking.setEnabled(false);
        mFilterDisabledFacilities.setEnabled(false);
    }

    /**
     * Keeps pharmacies that have a metric named Car parking, ignoring case, with a value of yes;
     * input order is kept. It gives the parking button its selected look. A pharmacy whose metrics
     * parse to null is dropped, and an exception stops the scan and returns those kept so far.
     */
    private List<ValueDTO> setFilterHasParking(List<ValueDTO> filterOpenNow) {
        List<ValueDTO> serviceSearchOpenNow = new ArrayList<>();

        setHasParkingSelected();
        try {
            for (ValueDTO val : filterOpenNow) {
                Type listType = new TypeToken<ArrayList<Metrics>>() {
                }.getType();
                ArrayList<Metrics> metricsArrayList = new Gson().fromJson(val.getMetrics(), listType);

                if (metricsArrayList != null) {
                    for (Metrics metrics : metricsArrayList) {
                        if ("Car parking".equalsIgnoreCase(metrics.getDisplayName())) {
                            if ("yes".equalsIgnoreCase(metrics.getValue())) {
                                serviceSearchOpenNow.add(val);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serviceSearchOpenNow;
    }

    private void setHasParkingUnSelected() {
        mFilterHasParking.setSelected(false);
        mFilterHasParking.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.rd_corner_whit));
        mFilterHasParking.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_parking, 0, 0, 0);
    }

    private void setHasParkingSelected() {
        mFilterHasParking.setSelected(true);
        mFilterHasParking.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.round_corners_bluish));
        mFilterHasParking.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_parking_selected, 0, 0, 0);
    }

    /**
     * Selected look for the open-now button; setFilterOpenNow applies it each time the open filter
     * runs.
     */
    private void setOpenNowSelected() {
        mFilterOpen.setSelected(true);
        mFilterOpen.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.round_corners_bluish));
        mFilterOpen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_selected, 0, 0, 0);
    }

    /**
     * Dials numberToCall straight away if CALL_PHONE is granted; otherwise it asks the activity's
     * permission launcher, and the call waits for callPermissionGranted.
     */
    public void callTask() {
        if (hasCallPermissions()) {
            Intent phoneIntent = new Intent(Intent.ACTION_CALL);
            phoneIntent.setData(Uri.parse("tel:" + numberToCall));
            startActivity(phoneIntent);
        } else {
            ((MainActivity) requireActivity()).getCallPermissionLauncher().launch(Manifest.permission.CALL_PHONE);
        }
    }

    private boolean hasCallPermissions() {
        return EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.CALL_PHONE);
    }

    /**
     * Places the call to the number the phone-row tap saved, and clears isCallBtnClicked.
     */
    public void callPermissionGranted() {
        isCallBtnClicked = false;
        Intent phoneIntent = new Intent(Intent.ACTION_CALL);
        phoneIntent.setData(Uri.parse("tel:" + numberToCall));
        startActivity(phoneIntent);
    }

    /**
     * Waits about 100 ms on a background thread, then posts the scroll to the top of the sheet to
     * the Handler, which runs on the thread that called this method, since new Handler() binds to
     * the calling thread's looper.
     */
    private void scrollToTop() {
        Handler handler = new Handler();
        new Thread(() -> {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            //your code for move a view in mainThread
            handler.post(() -> scrollView.fullScroll(NestedScrollView.FOCUS_UP));
        }).start();
    }

    /**
     * Phone text copied from the detail pane when the phone row is tapped; callTask and
     * callPermissionGranted dial it.
     */
    private String numberToCall = "";

    /**
     * Adds a pharmacy marker and appends it to mMarkerList, so the list's order is the order of
     * the calls.
     */
    private void addLocationMarker(String title, LatLng latLng) {
        final MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title(title);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_pharmacy_marker));

        if (mMarkerList == null) {
            mMarkerList = new ArrayList<>();
        }

        Marker marker = mMap.addMarker(markerOptions);
        mMarkerList.add(marker);
    }

    /**
     * Inflates the layout, binds the views and sets every listener. The map is requested
     * asynchronously here, and no search runs until onMapReady asks the host for a location.
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pharma, container, false);

        progressBar = view.findViewById(R.id.progressBar);
        isFirstLoad = true;

        // The sheet view is both the anchor sheet and the scroll view that scrollToTop moves.
        anchorBehavior = AnchorBottomSheetBehavior.from(view.findViewById(R.id.bottom_sheet));

        recyclerViewPharmacy = view.findViewById(R.id.rv_pharmacy);
        RelativeLayout stickyTap = view.findViewById(R.id.tab_container);
        mSearchEt = view.findViewById(R.id.et_search);
        mHeaderDetails = view.findViewById(R.id.collapsing_toolbar);
        TextView mFilter = view.findViewById(R.id.tv_filter);
        mFilterContainer = view.findViewById(R.id.filter_container);
        mFilter10 = view.findViewById(R.id.btn_filter_10);
        mFilter25 = view.findViewById(R.id.btn_filter_25);
        mFilter50 = view.findViewById(R.id.btn_filter_50);
        mFilterOpen = view.findViewById(R.id.btn_open_now);
        mFilterHasParking = view.findViewById(R.id.btn_has_parking);
        mFilterDisabledFacilities = view.findViewById(R.id.btn_disable_facilities);
        mFilterValues = view.findViewById(R.id.tv_applied_filter_values);
        mNumberOfRecordShown = view.findViewById(R.id.tv_number_of);

        pharmacyDetails = view.findViewById(R.id.pharmacy_details);
        scrollView = view.findViewById(R.id.bottom_sheet);

        mName = view.findViewById(R.id.tv_name);
        mAddress = view.findViewById(R.id.tv_address);
        mStatus = view.findViewById(R.id.tv_status);
        mOpeningHours = view.findViewById(R.id.tv_opening_hrs);
        mDistance = view.findViewById(R.id.tv_distance);

        ImageView angleLeftImageView = view.findViewById(R.id.img_details);

        RelativeLayout addressContainer = view.findViewById(R.id.address_container);
        mDetailAddress = view.findViewById(R.id.address);
        mWebsite = view.findViewById(R.id.website_value);

        RelativeLayout phoneContainer = view.findViewById(R.id.phone_container);
        RelativeLayout websiteContainer = view.findViewById(R.id.website_container);

        mPhone = view.findViewById(R.id.phone_value);
        mMonday = view.findViewById(R.id.tv_monday);
        mTuesday = view.findViewById(R.id.tv_tuesday);
        mWednesday = view.findViewById(R.id.tv_wednesday);
        mThursday = view.findViewById(R.id.tv_thursday);
        mFriday = view.findViewById(R.id.tv_friday);
        mSaturday = view.findViewById(R.id.tv_saturday);
        mSunday = view.findViewById(R.id.tv_sunday);

        mMondayTimings = view.findViewById(R.id.monday_timings);
        mTuesdayTimings = view.findViewById(R.id.tuesday_timings);
        mWednesdayTimings = view.findViewById(R.id.wednesday_timings);
        mThursdayTimings = view.findViewById(R.id.thursday_timings);
        mFridayTimings = view.findViewById(R.id.friday_timings);
        mSaturdayTimings = view.findViewById(R.id.saturday_timings);
        mSundayTimings = view.findViewById(R.id.sunday_timings);

        mTimingsTable = view.findViewById(R.id.timings_container);

        //services
        mPhServices = view.findViewById(R.id.rv_phs_srv); // Pharmacy Service (Phs)
        mPhNHSServices = view.findViewById(R.id.rv_phs_nhs);
        mPhNonNHSServices = view.findViewById(R.id.rv_phs_non_nhs);
        mFacilities = view.findViewById(R.id.rv_facilities);

        // A tap on the sticky header moves the sheet through its states via onTap.
        stickyTap.setOnClickListener(this::onTap);

        mSearchEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                anchorBehavior.setState(AnchorBottomSheetBehavior.STATE_HIDDEN);
            }
        });

        // Opens the selected pharmacy's address in the maps app. Null parts are skipped, each part
        // is followed by a space, and the organisation name is put in front unless it already
        // appears in the address, matched as literal text ignoring case. If no app handles the
        // intent nothing happens. mSelectedPharmacy must already have been set by showing a
        // pharmacy.
        addressContainer.setOnClickListener(v -> {
            String geoUri2 = (mSelectedPharmacy.getAddress1() != null ? mSelectedPharmacy.getAddress1() + " " : "") +
                    (mSelectedPharmacy.getAddress2() != null ? mSelectedPharmacy.getAddress2() + " " : "") +
                    (mSelectedPharmacy.getAddress3() != null ? mSelectedPharmacy.getAddress3() + " " : "") +
                    (mSelectedPharmacy.getCity() != null ? mSelectedPharmacy.getCity() + " " : "") +
                    (mSelectedPharmacy.getPostcode() != null ? mSelectedPharmacy.getPostcode() + " " : "");

            Pattern pattern = Pattern.compile(Pattern.quote(mSelectedPharmacy.getOrganisationName()), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(geoUri2);

            boolean containsOrgName = matcher.find();

            geoUri2 = (containsOrgName) ? geoUri2 : mSelectedPharmacy.getOrganisationName() + " " + geoUri2;

            // geo:0,0 with a q parameter asks for a text search; the second argument to Uri.encode
            // leaves spaces unescaped.
            Uri gmmIntentUri2 = Uri.parse("geo:0,0?q=" + Uri.encode(geoUri2, " "));
            Intent mapIntent2 = new Intent(Intent.ACTION_VIEW, gmmIntentUri2);
            mapIntent2.setPackage("com.google.android.apps.maps");
            if (mapIntent2.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(mapIntent2);
            }

        });

        // Runs on every layout pass of the window. When the keyboard is up the sheet is hidden;
        // when it goes down a hidden sheet comes back collapsed, except before the first list has
        // loaded.
        mSearchEt.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (keyboardShown(mSearchEt.getRootView())) {
                Log.d("keyboard", "keyboard UP");
                isKeyboardVisible = true;
                anchorBehavior.setState(AnchorBottomSheetBehavior.STATE_HIDDEN);
            } else {
                Log.d("keyboard", "keyboard Down");
                isKeyboardVisible = false;
                if (anchorBehavior.getState() == AnchorBottomSheetBehavior.STATE_HIDDEN && !isFirstLoad)
                    anchorBehavior.setState(AnchorBottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // Handles the keyboard's search or done key: it hides the keyboard, checks the postcode
        // shape, then starts a postcode search. Other actions are not consumed.
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                // Hide keyboard
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // Accepts upper-case postcode shapes only, after trimming: one or two letters, a
                // digit, an optional letter or digit, an optional space, a digit and two letters,
                // or GIR then an optional space and 0AA. M1 1AE passes, while m1 1ae and M11 fail.
                Pattern pattern2 =
                        Pattern.compile("^([A-Z]{1,2}\\d[A-Z\\d]? ?\\d[A-Z]{2}|GIR ?0A{2})$");
                if (!pattern2.matcher(v.getText().toString().trim()).matches()) {
                    AlertDialog alertDialog2 = new AlertDialog.Builder(requireActivity()).create();
                    alertDialog2.setTitle("Caution");
                    alertDialog2.setMessage("Please enter a valid Postcode.");
                    alertDialog2.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", (dialog1, which) -> {
                        dialog1.dismiss();
                        scrollToTop();
                    });
                    alertDialog2.show();
                    // Returning false leaves the action unconsumed, so the user stays on the
                    // search box after closing the dialog.
                    return false;
                }

                // api calling
                setStateProcessing();

                // The search rebuilds all markers, so the old selected marker is dropped.
                searchBy = Constants._POST_CODE;
                mLastSelectedMarker = null;
                performSearch(v.getText().toString());
                return true;
            }
            return false;
        });

        // getMapAsync calls onMapReady later on, which starts the location request.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.pharmacy_maps);
        mapView = mapFragment.getView();
        mapFragment.getMapAsync(this);

        // The sheet starts hidden, with the list rather than the detail pane chosen to show.
        setupAnchorSheet();
        pharmacyDetails.setVisibility(View.GONE);
        recyclerViewPharmacy.setVisibility(View.VISIBLE);

        // Toggles the filter panel by the label's current text, which switches between the edit
        // and hide strings.
        mFilter.setOnClickListener(v -> {
            TextView tv = (TextView) v;
            String text = tv.getText().toString();
            if (text.contains(getString(R.string.edit))) {
                mFilterContainer.setVisibility(View.VISIBLE);
                tv.setText(R.string.hide);
            } else {
                mFilterContainer.setVisibility(View.GONE);
                tv.setText(getString(R.string.edit));
            }
        });

        // Rebuilds the filtered list from the full result, applying the active facility filters in
        // the fixed order open, parking, disabled, and then keeps the first 10; setNumberFilter
        // records the new count. It does nothing until a search result and an adapter exist.
        mFilter10.setOnClickListener(v -> {
            if (mServiceSearchResponseDTO != null && mServiceSearchResponseDTO.getValue() != null && adapter != null) {
                setStateProcessing();
                if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                        && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)
                        && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
                ) {
                    mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterHasParking(setFilterOpenNow())), Constants._FILTER_10));
                } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                        && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
                    mFilteredResponse.setValue(setNumberFilter(setFilterHasParking(setFilterOpenNow()), Constants._FILTER_10));
                } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                        && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
                ) {
                    mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterOpenNow()), Constants._FILTER_10));
                } else if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)
                        && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
                ) {
                    mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterHasParking(mServiceSearchResponseDTO.getValue())), Constants._FILTER_10));
                } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)) {
                    mFilteredResponse.setValue(setNumberFilter(setFilterOpenNow(), Constants._FILTER_10));
                } else if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
                    mFilteredResponse.setValue(setNumberFilter(setFilterHasParking(mServiceSearchResponseDTO.getValue()), Constants._FILTER_10));
                } else if (Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)) {
                    mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(mServiceSearchResponseDTO.getValue()), Constants._FILTER_10));
                } else {
                    mFilteredResponse.setValue(setNumberFilter(mServiceSearchResponseDTO.getValue(), Constants._FILTER_10));
                }

                // Markers are rebuilt, so the old selected marker no longer exists on the map.
                mLastSelectedMarker = null;
                updateMarkers(mFilteredResponse);
                adapter.setValues(mFilteredResponse.getValue());
                adapter.notifyDataSetChanged();
                setStateProcessingDone();
            }
        });
        // Same as the 10 button, with a limit of 25.
        mFilter25.setOnClickListener(v -> {
            if (mServiceSearchResponseDTO != null && mServiceSearchResponseDTO.getValue() != null && adapter != null) {
                setStateProcessing();
                if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                        && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)
                        && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
                ) {
                    mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterHasParking(setFilterOpenNow())), Constants._FILTER_25));
                } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                        && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
                    mFilteredResponse.setValue(setNumberFilter(setFilterHasParking(setFilterOpenNow()), Constants._FILTER_25));
                } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                        && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
                ) {
                    mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterOpenNow()), Constants._FILTER_25));
                } else if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)
                        && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
                ) {
                    mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterHasParking(mServiceSearchResponseDTO.getValue())), Constants._FILTER_25));
                } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)) {
                    mFilteredResponse.setValue(setNumberFilter(setFilterOpenNow(), Constants._FILTER_25));
                } else if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
                    mFilteredResponse.setValue(setNumberFilter(setFilterHasParking(mServiceSearchResponseDTO.getValue()), Constants._FILTER_25));
                } else if (Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)) {
                    mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(mServiceSearchResponseDTO.getValue()), Constants._FILTER_25));
                } else {
                    mFilteredResponse.setValue(setNumberFilter(mServiceSearchResponseDTO.getValue(), Constants._FILTER_25));
                }

                mLastSelectedMarker = null;
                updateMarkers(mFilteredResponse);
                adapter.setValues(mFilteredResponse.getValue());
                adapter.notifyDataSetChanged();

                setStateProcessingDone();
            }
        });
        // Same as the 10 button, with a limit of 50.
        mFilter50.setOnClickListener(v -> {
            if (mServiceSearchResponseDTO != null && mServiceSearchResponseDTO.getValue() != null && adapter != null) {
                setStateProcessing();
                if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                        && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)
                        && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
                ) {
                    mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterHasParking(setFilterOpenNow())), Constants._FILTER_50));
                } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                        && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
                    mFilteredResponse.setValue(setNumberFilter(setFilterHasParking(setFilterOpenNow()), Constants._FILTER_50));
                } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                        && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
                ) {
                    mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterOpenNow()), Constants._FILTER_50));
                } else if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)
                        && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
                ) {
                    mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterHasParking(mServiceSearchResponseDTO.getValue())), Constants._FILTER_50));
                } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)) {
                    mFilteredResponse.setValue(setNumberFilter(setFilterOpenNow(), Constants._FILTER_50));
                } else if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
                    mFilteredResponse.setValue(setNumberFilter(setFilterHasParking(mServiceSearchResponseDTO.getValue()), Constants._FILTER_50));
                } else if (Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)) {
                    mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(mServiceSearchResponseDTO.getValue()), Constants._FILTER_50));
                } else {
                    mFilteredResponse.setValue(setNumberFilter(mServiceSearchResponseDTO.getValue(), Constants._FILTER_50));
                }

                mLastSelectedMarker = null;
                updateMarkers(mFilteredResponse);
                adapter.setValues(mFilteredResponse.getValue());
                adapter.notifyDataSetChanged();

                setStateProcessingDone();
            }
        });
        // Toggles disabled access and rebuilds the list from the full result with the other active
        // filters and the saved count. An open detail pane goes back to the list first. The
        // button's selected state decides the direction, so its look must stay in step with
        // mFilterSet.
        mFilterDisabledFacilities.setOnClickListener(v -> {
            if (mServiceSearchResponseDTO != null && mServiceSearchResponseDTO.getValue() != null && adapter != null) {
                setStateProcessing();

                if (recyclerViewPharmacy.getVisibility() != View.VISIBLE) {
                    pharmacyDetails.setVisibility(View.GONE);
                    recyclerViewPharmacy.setVisibility(View.VISIBLE);
                    mHeaderDetails.setVisibility(View.VISIBLE);
                }

                // 50 applies only if number_filter were missing; after any search, initFilter has
                // already put it in place.
                int numberFilter = 50;
                if (mFilterSet.containsKey("number_filter")) {
                    numberFilter = mFilterSet.getOrDefault("number_filter", Constants._FILTER_50);
                }

                // When the button was selected, it switches the filter off and rebuilds from the
                // remaining filters.
                if (v.isSelected()) {
                    setDisabledFacilityUnSelected();
                    mFilterSet.replace("facility_disabled", 0);
                    if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                            && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
                        mFilteredResponse.setValue(setNumberFilter(setFilterHasParking(setFilterOpenNow()), numberFilter));
                    } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)) {
                        mFilteredResponse.setValue(setNumberFilter(setFilterOpenNow(), numberFilter));
                    } else if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
                        mFilteredResponse.setValue(setNumberFilter(setFilterHasParking(mServiceSearchResponseDTO.getValue()), numberFilter));
                    } else {
                        mFilteredResponse.setValue(setNumberFilter(mServiceSearchResponseDTO.getValue(), numberFilter));
                    }
                } else {
                    setDisabledFacilitySelected();

                    mFilterSet.replace("facility_disabled", Constants._HAS_DISABLED_FACILITY);
                    if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                            && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
                        mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterHasParking(setFilterOpenNow())), numberFilter));
                    } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)) {
                        mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterOpenNow()), numberFilter));
                    } else if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
                        mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterHasParking(mServiceSearchResponseDTO.getValue())), numberFilter));
                    } else {
                        mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(mServiceSearchResponseDTO.getValue()), numberFilter));
                    }
                }
                mLastSelectedMarker = null;
                updateMarkers(mFilteredResponse);
                updateFilterValues();
                adapter.setValues(mFilteredResponse.getValue());
                adapter.notifyDataSetChanged();

                setStateProcessingDone();
            }
        });
        // Toggles parking, with the same flow as the disabled-access button: back to the list,
        // keep the saved count, rebuild from the full result, then update markers, label and
        // adapter.
        mFilterHasParking.setOnClickListener(v -> {
            if (mServiceSearchResponseDTO != null && mServiceSearchResponseDTO.getValue() != null && adapter != null) {
                setStateProcessing();
                if (recyclerViewPharmacy.getVisibility() != View.VISIBLE) {
                    pharmacyDetails.setVisibility(View.GONE);
                    recyclerViewPharmacy.setVisibility(View.VISIBLE);
                    mHeaderDetails.setVisibility(View.VISIBLE);
                }

                int numberFilter = 50;
                if (mFilterSet.containsKey("number_filter")) {
                    numberFilter = mFilterSet.getOrDefault("number_filter", Constants._FILTER_50);
                }

                if (v.isSelected()) {
                    setHasParkingUnSelected();
                    mFilterSet.replace("facility_parking", 0);
                    if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                            && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
                    ) {
                        mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterOpenNow()), numberFilter));
                    } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)) {
                        mFilteredResponse.setValue(setNumberFilter(setFilterOpenNow(), numberFilter));
                    } else if (Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)) {
                        mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(mServiceSearchResponseDTO.getValue()), numberFilter));
                    } else {
                        mFilteredResponse.setValue(setNumberFilter(mServiceSearchResponseDTO.getValue(), numberFilter));
                    }
                } else {
                    setHasParkingSelected();

                    mFilterSet.replace("facility_parking", Constants._HAS_PARKING);
                    if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                            && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
                    ) {
                        mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterHasParking(setFilterOpenNow())), numberFilter));
                    } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)) {
                        mFilteredResponse.setValue(setNumberFilter(setFilterHasParking(setFilterOpenNow()), numberFilter));
                    } else if (Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)) {
                        mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterHasParking(mServiceSearchResponseDTO.getValue())), numberFilter));
                    } else {
                        mFilteredResponse.setValue(setNumberFilter(setFilterHasParking(mServiceSearchResponseDTO.getValue()), numberFilter));
                    }
                }

                mLastSelectedMarker = null;
                updateMarkers(mFilteredResponse);
                updateFilterValues();
                adapter.setValues(mFilteredResponse.getValue());
                adapter.notifyDataSetChanged();

                setStateProcessingDone();
            }
        });
        // Toggles open-now, with the same flow as the other facility buttons. Switching it on runs
        // setFilterOpenNow first in every chain, using the server time already held.
        mFilterOpen.setOnClickListener(v -> {
            if (mServiceSearchResponseDTO != null && mServiceSearchResponseDTO.getValue() != null && adapter != null) {
                setStateProcessing();
                if (recyclerViewPharmacy.getVisibility() != View.VISIBLE) {
                    pharmacyDetails.setVisibility(View.GONE);
                    recyclerViewPharmacy.setVisibility(View.VISIBLE);
                    mHeaderDetails.setVisibility(View.VISIBLE);
                }

                int numberFilter = 50;
                if (mFilterSet.containsKey("number_filter")) {
                    numberFilter = mFilterSet.getOrDefault("number_filter", Constants._FILTER_50);
                }

                if (v.isSelected()) {
                    setOpenNowUnSelected();

                    mFilterSet.replace("facility_open", 0);

                    if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)
                            && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
                    ) {
                        mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterHasParking(mServiceSearchResponseDTO.getValue())), numberFilter));
                    } else if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
                        mFilteredResponse.setValue(setNumberFilter(setFilterHasParking(mServiceSearchResponseDTO.getValue()), numberFilter));
                    } else if (Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)) {
                        mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(mServiceSearchResponseDTO.getValue()), numberFilter));
                    } else {
                        mFilteredResponse.setValue(setNumberFilter(mServiceSearchResponseDTO.getValue(), numberFilter));
                    }
                } else {
                    setOpenNowSelected();

                    mFilterSet.replace("facility_open", Constants._OPEN_NOW);

                    if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)
                            && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
                    ) {
                        mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterHasParking(setFilterOpenNow())), numberFilter));
                    } else if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
                        mFilteredResponse.setValue(setNumberFilter(setFilterHasParking(setFilterOpenNow()), numberFilter));
                    } else if (Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)) {
                        mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterOpenNow()), numberFilter));
                    } else {
                        mFilteredResponse.setValue(setNumberFilter(setFilterOpenNow(), numberFilter));
                    }
                }

                mLastSelectedMarker = null;
                updateMarkers(mFilteredResponse);
                updateFilterValues();
                adapter.setValues(mFilteredResponse.getValue());
                adapter.notifyDataSetChanged();
                setStateProcessingDone();
            }
        });

        // The back arrow on the detail pane returns to the list and its header.
        angleLeftImageView.setOnClickListener(v -> {
            pharmacyDetails.setVisibility(View.GONE);
            mHeaderDetails.setVisibility(View.VISIBLE);
            recyclerViewPharmacy.setVisibility(View.VISIBLE);

        });

        // Calls only while the status label reads the open-now text. An empty number or the
        // not-available text makes no call. Otherwise a generic closed-service dialog appears.
        phoneContainer.setOnClickListener(v -> {
            if (mStatus.getText().toString().equals(getString(R.string.open_now))) {
                numberToCall = mPhone.getText().toString();
                // An empty or placeholder phone text makes no call.
                if (numberToCall.isEmpty() || numberToCall.equals(getString(R.string.NOT_AVAILABLE))) return;
                isCallBtnClicked = true;
                callTask();
            } else {
                displayServiceClosedDialog("");
            }
        });

        // Opens a site only when the shown text looks like a web URL, so the not-available text
        // does nothing. The tab opens the stored URL, not the shortened text on screen.
        websiteContainer.setOnClickListener(v -> {
            String testUrl = mWebsite.getText().toString();
            if (!Patterns.WEB_URL.matcher(testUrl).matches()) return;
            if ((mSelectedPharmacy.getURL() != null) && !mSelectedPharmacy.getURL().isEmpty()) {
                String url = mSelectedPharmacy.getURL();
                CustomTabActivityHelper.openCustomTab(requireActivity(), url);
            }
        });

        return view;
    }

    /**
     * Shows the detail pane for the row at pharmacyIndex once a fresh server time arrives, so the
     * open or closed status uses the current time. updateFlag makes the list-refresh observer skip
     * this time, and it is cleared once the pane is filled. The index is used in both
     * mFilteredResponse and mMarkerList, which share their order.
     */
    public void onPharmacyClick(int pharmacyIndex) {
        updateFlag = _ON_PHARMACY_CLICK;
        ValueDTO selectedMarkerValue = mFilteredResponse.getValue().get(pharmacyIndex);
        //if Website is null set it as NA
        if (selectedMarkerValue.getURL() == null ||
                selectedMarkerValue.getURL().equalsIgnoreCase("n/a") ||
                selectedMarkerValue.getURL().trim().isEmpty()) {
            // The placeholder is written into the DTO in the filtered list, so later taps on the
            // same row see it too.
            selectedMarkerValue.setURL(getString(R.string.NOT_AVAILABLE));
        }

        recyclerViewPharmacy.setVisibility(View.GONE);
        mHeaderDetails.setVisibility(View.GONE);
        pharmacyDetails.setVisibility(View.VISIBLE);
        // Each newly opened pharmacy starts at the top of the pane.
        pharmacyDetails.smoothScrollTo(0, 0);


        response = new MutableLiveData<>();
        ukTimeApiHelper = new UkTimeApiHelper(requireActivity());
        ukTimeApiHelper.addServerTimeResponseCallback(this);
        ukTimeApiHelper.getServerTime("", "", "");
        response.observe(this, response -> {
            if (updateFlag.equals(_ON_PHARMACY_CLICK)) {
                if (response != null) {
                    if (((MainActivity) requireActivity()).getActive() instanceof PharFragment) {
                        serverTime = response;
                        setSelectedMarker(mMarkerList.get(pharmacyIndex), selectedMarkerValue);
                        updateFlag = "";
                    }
                }
            }
        });
    }

    /**
     * Unselected look for the open-now button, which its click listener reads to toggle.
     */
    private void setOpenNowUnSelected() {
        mFilterOpen.setSelected(false);
        mFilterOpen.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.rd_corner_whit));
        mFilterOpen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock, 0, 0, 0);
    }

    /**
     * Always filters the full result, never a list passed along, so it must come first in any
     * filter chain. It also turns open-now on in mFilterSet and gives the button its selected
     * look.
     */
    private List<ValueDTO> setFilterOpenNow() {
        setOpenNowSelected();

        List<ValueDTO> filterOpenNow = filterOpenNow(mServiceSearchResponseDTO.getValue());

        if (mFilterSet.containsKey("facility_open")) {
            mFilterSet.replace("facility_open", Constants._OPEN_NOW);
        } else {
            mFilterSet.put("facility_open", Constants._OPEN_NOW);
        }
        return filterOpenNow;
    }

    /**
     * An empty endTimings gives a generic message; otherwise the closing time is named, so 18:00
     * gives not available after 18:00Hrs.
     */
    private void displayServiceClosedDialog(String endTimings) {
        AlertDialog.Builder closedDialogBuilder = new AlertDialog.Builder(requireActivity());
        String message = endTimings.isEmpty() ? "Sorry, this service is not available at the moment." : "Sorry, this service is not available after " + endTimings + "Hrs.";
        closedDialogBuilder.setMessage(message);
        closedDialogBuilder.setTitle("Service Closed");
        closedDialogBuilder.setPositiveButton("OK", null);

        AlertDialog serviceClosed = closedDialogBuilder.create();
        serviceClosed.show();
    }

    /**
     * Clears every map marker, including the current-position one, adds one per entry and centres
     * on the first at DEFAULT_ZOOM. An empty list leaves the map empty and shows a toast. It also
     * sets nearestValue to the first entry, or to null.
     */
    private void updateMarkers(ServiceSearchResponseDTO searchResponseDTO) {
        mMap.clear();
        mMarkerList.clear();
        nearestValue = searchResponseDTO.getValue().size() > 0 ? searchResponseDTO.getValue().get(0) : null;
        if (nearestValue != null) {
            addMarkers(searchResponseDTO);
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(nearestValue.getLatitude(),
                    nearestValue.getLongitude()), DEFAULT_ZOOM));
        } else {
            Toast.makeText(requireActivity(), "No Pharmacies found.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns every day row in the weekly table to the regular font and slate grey, so only the
     * day highlighted afterwards stands out. It skips the work once the fragment is detached.
     */
    private void resetTimings() {
        if (!isAdded()) {
            return;
        }
        Typeface montserratRegular = Typeface.createFromAsset(requireActivity().getAssets(), "font/montserrat_regular.ttf");
        mMonday.setTypeface(montserratRegular);
        mMonday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_slate_grey));
        mMondayTimings.setTypeface(montserratRegular);
        mMondayTimings.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_slate_grey));

        mTuesday.setTypeface(montserratRegular);
        mTuesday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_slate_grey));
        mTuesdayTimings.setTypeface(montserratRegular);
        mTuesdayTimings.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_slate_grey));

        mWednesday.setTypeface(montserratRegular);
        mWednesday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_slate_grey));
        mWednesdayTimings.setTypeface(montserratRegular);
        mWednesdayTimings.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_slate_grey));

        mThursday.setTypeface(montserratRegular);
        mThursday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_slate_grey));
        mThursdayTimings.setTypeface(montserratRegular);
        mThursdayTimings.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_slate_grey));

        mFriday.setTypeface(montserratRegular);
        mFriday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_slate_grey));
        mFridayTimings.setTypeface(montserratRegular);
        mFridayTimings.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_slate_grey));

        mSaturday.setTypeface(montserratRegular);
        mSaturday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_slate_grey));
        mSaturdayTimings.setTypeface(montserratRegular);
        mSaturdayTimings.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_slate_grey));

        mSunday.setTypeface(montserratRegular);
        mSunday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_slate_grey));
        mSundayTimings.setTypeface(montserratRegular);
        mSundayTimings.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_slate_grey));
    }

    /**
     * Draws mFilteredResponse as markers and as a new adapter, or an empty adapter with a message
     * when nearestValue is null. nearestValue is checked before updateMarkers resets it, so it
     * still reflects the full result from callAPI. A non-empty full result with an empty filtered
     * one therefore takes the first branch, where updateMarkers shows its own toast.
     */
    private void updatePharmacyList() {

        if (nearestValue != null) {
            mLastSelectedMarker = null;
            updateMarkers(mFilteredResponse);
            updateFilterValues();

            recyclerViewPharmacy.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new PharmacyAdapter(mFilteredResponse.getValue(), serverTime, mListener, requireActivity());
            recyclerViewPharmacy.setAdapter(adapter);
        } else {
            ((MainActivity) requireActivity()).displayNoDataToast("No Pharmacies found.");
            List<ValueDTO> list = new ArrayList<>();
            adapter = new PharmacyAdapter(list, serverTime, mListener, requireActivity());
            recyclerViewPharmacy.setAdapter(adapter);
        }
        // Ends loading, marks the first load as done so the keyboard listener may bring the sheet
        // back, and shows the sheet collapsed.
        setStateProcessingDone();
        isFirstLoad = false;
        anchorBehavior.setState(AnchorBottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Stores the map, then asks the host for location updates. updateLocation uses mMap, so
     * updates are requested only once the map exists.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        //init map object
        mMap = googleMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        //request location updates.
        ((MainActivity) requireActivity()).requestLocationUpdates();
    }

    /**
     * Fallback when no location is available: it zooms out to level 5 over a fixed point and hides
     * the my-location button.
     */
    public void moveCameraToDefault() {
        if (mMap == null) {
            return;
        }
        LatLng fallBackLocation = new LatLng(53.483959, -2.244644);
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(fallBackLocation, 5));

        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
    }

    /**
     * Keeps pharmacies that have a slot for today containing the current time from serverTime. A
     * slot belongs to today when its weekday text contains serverTime's day, and its times are
     * split on - into start and end. On Monday at 10:30, a Monday slot of 09:00-17:30 keeps the
     * pharmacy, because 10:30 is strictly after the start and strictly before the end. A null day
     * matches no slot and keeps nothing.
     */
    private List<ValueDTO> filterOpenNow(List<ValueDTO> valueDtoList) {
        List<ValueDTO> serviceSearchOpenNow = new ArrayList<>();

        for (ValueDTO valueDto : valueDtoList) {
            List<OpeningTimesV2> openingTimesV2List = valueDto.getOpeningTimesV2();
            List<OpeningTimesV2> nowOpen = new ArrayList<>();
            String day = serverTime.getDay();

            for (OpeningTimesV2 openingTimesV2 : openingTimesV2List) {
                if (day != null && openingTimesV2.getWeekday().contains(day)) {
                    nowOpen.add(openingTimesV2);
                }
            }

            String currentTime = serverTime.getCurrentTime();

            for (OpeningTimesV2 time : nowOpen) {
                String timings = time.getTimes();
                String[] timeSplits = timings.split("-");

                Date startDate = null, endDate = null, currentDate = null;

                try {
                    startDate = parseDate(timeSplits[0]);
                    endDate = parseDate(timeSplits[1]);
                    currentDate = parseDate(currentTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (currentDate != null) {
                    if (currentDate.after(startDate) && currentDate.before(endDate)) {
                        serviceSearchOpenNow.add(valueDto);
                    }
                }
            }
        }
        return serviceSearchOpenNow;
    }

    /**
     * Highlights the marker, zooms to it at 15 and fills the detail pane from the given DTO, or
     * from findMarker when it is null. It returns false when no pharmacy matches, which leaves the
     * map's default marker-click handling in place, and true otherwise, which consumes the click.
     */
    @SuppressLint("SetTextI18n")
    private boolean setSelectedMarker(Marker mMarker, ValueDTO markerValueDto) {
        if (mLastSelectedMarker != null) {
            mLastSelectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_pharmacy_marker));
        }
        mMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_pharmacy_marker_selected));
        mLastSelectedMarker = mMarker;
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mMarker.getPosition(), 15));
        ValueDTO valueDTO = markerValueDto == null ? findMarker(mMarker) : markerValueDto;
        if (valueDTO == null) {
            return false;
        }
        mName.setText(valueDTO.getOrganisationName());
        mAddress.setText((valueDTO.getAddress1() != null ? valueDTO.getAddress1() : "") + " " +
                (valueDTO.getAddress2() != null ? valueDTO.getAddress2() : "") + " " +
                (valueDTO.getAddress3() != null ? valueDTO.getAddress3() : ""));

        List<OpeningTimesV2> openingTimesV2List = valueDTO.getOpeningTimesV2();
        List<OpeningTimesV2> nowOpen = new ArrayList<>();
        StringBuilder todayTimings = new StringBuilder();

        // Collects today's slots for the status check and shows at most the first two, each
        // followed by two spaces, such as 09:00-13:00  14:00-18:00.
        int count = 0;
        String day = serverTime.getDay();

        for (OpeningTimesV2 openingTimesV2 : openingTimesV2List) {
            if (day != null && openingTimesV2.getWeekday().contains(day)) {
                nowOpen.add(openingTimesV2);
                todayTimings.append(openingTimesV2.getTimes()).append("  ");
                count++;
                //append only 2 values
            }
            if (count == 2) {
                break;
            }
        }

        if (todayTimings.length() > 0) {
            mOpeningHours.setText(todayTimings.toString());
        } else {
            mOpeningHours.setText(this.getString(R.string.NOT_AVAILABLE) + " (Please call pharmacy.)");
            mOpeningHours.setText("");
            mStatus.setText("");
        }

        // The status turns open now as soon as one of today's slots contains the current time.
        // Otherwise the last slot checked leaves it closed. With no slots for today, the loop does
        // not run and the status stays empty.
        for (OpeningTimesV2 time : nowOpen) {
            String timings = time.getTimes();
            String[] timeSplits = timings.split("-");

            Date startDate = null, endDate = null, currentDate = null;

            try {
                startDate = parseDate(timeSplits[0]);
                endDate = parseDate(timeSplits[1]);
                currentDate = parseDate(serverTime.getCurrentTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (currentDate != null && currentDate.after(startDate) && currentDate.before(endDate)) {
                mStatus.setText(getString(R.string.open_now));
                mStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_emerald_green));
                break;
            } else {
                mStatus.setText(getString(R.string.close_now));
                mStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.orangey_red));
            }
        }

        // String.valueOf on the distance keeps up to two digits after the point; 1.23456 gives
        // 1.23 mi, and 2.5 gives 2.5 mi because the length limit applies first.
        String distanceString = String.valueOf(valueDTO.getDistanceMiles());
        // keep at most two decimals
        distanceString = distanceString.substring(0, Math.min(distanceString.length(), distanceString.indexOf(".") + 3)) + " mi";
        mDistance.setText(distanceString);

        // One line for each non-empty address part, with the postcode last and no newline after
        // it.
        mDetailAddress.setText((valueDTO.getAddress1() != null && !valueDTO.getAddress1().isEmpty() ? valueDTO.getAddress1() + "\n" : "") +
                (valueDTO.getAddress2() != null && !valueDTO.getAddress2().isEmpty() ? valueDTO.getAddress2() + "\n" : "") +
                (valueDTO.getAddress3() != null && !valueDTO.getAddress3().isEmpty() ? valueDTO.getAddress3() + "\n" : "") +
                (valueDTO.getCity() != null && !valueDTO.getCity().isEmpty() ? valueDTO.getCity() + "\n" : "") +
                (valueDTO.getCounty() != null && !valueDTO.getCounty().isEmpty() ? valueDTO.getCounty() + "\n" : "") +
                (valueDTO.getPostcode() != null && !valueDTO.getPostcode().isEmpty() ? valueDTO.getPostcode() : ""));

        String website = (valueDTO.getURL() != null && !valueDTO.getURL().isEmpty()) ?
                valueDTO.getURL() : this.getString(R.string.NOT_AVAILABLE);

        if (URLUtil.isValidUrl(website)) {
            website = website.toLowerCase(Locale.UK);
        }
        if (website.startsWith("http://")) {
            mWebsite.setText(website.substring(7));
        } else if (website.startsWith("https://")) {
            mWebsite.setText(website.substring(8));
        } else {
            mWebsite.setText(website);
        }
        if (mWebsite.getText().toString().endsWith("/")) {
            mWebsite.setText(mWebsite.getText().toString().substring(0, mWebsite.getText().length() - 1));
        }

        // Contacts arrive as a JSON string. The first contact's value becomes the phone text, or
        // not available when the list is null or empty; the phone-row tap dials this text.
        String listString = valueDTO.getContacts();
        Type listType = new TypeToken<ArrayList<Contacts>>() {
        }.getType();

        ArrayList<Contacts> contactsArrayList = new Gson().fromJson(listString, listType);

        if (contactsArrayList != null && contactsArrayList.size() > 0) {
            mPhone.setText(contactsArrayList.get(0).getOrganisationContactValue());
        } else {
            mPhone.setText(this.getString(R.string.NOT_AVAILABLE));
        }

        Type listType1 = new TypeToken<ArrayList<Metrics>>() {
        }.getType();
        // Lists the display name of every metric whose value is yes, with duplicates removed in
        // first-seen order by the LinkedHashSet. With null metrics the facilities list keeps its
        // previous adapter.
        ArrayList<Metrics> metricsArrayList = new Gson().fromJson(valueDTO.getMetrics(), listType1);

        List<String> metricsNameArr = new ArrayList<>();

        if (metricsArrayList != null) {
            for (Metrics metrics : metricsArrayList) {
                if ("yes".equalsIgnoreCase(metrics.getValue())) {
                    metricsNameArr.add(metrics.getDisplayName());
                }
            }

            LinkedHashSet<String> set = new LinkedHashSet<>(metricsNameArr);
            metricsNameArr.clear();
            metricsNameArr.addAll(set);

            DataAdapter facilitiesAdapter = new DataAdapter(metricsNameArr);
            mFacilities.setLayoutManager(new LinearLayoutManager(getContext()));
            mFacilities.setAdapter(facilitiesAdapter);
        }

        //Services
        List<String> otherServices = new ArrayList<>();
        List<String> nhs = new ArrayList<>();
        List<String> nonNhsServices = new ArrayList<>();

        // Sorts each service into NHS, non-NHS or other by its text and keeps what follows the
        // first colon, so Pharmacy Service (NHS):Flu gives Flu. Text with no colon is kept whole,
        // because indexOf returns -1. The Non-NHS label does not contain the NHS one, so the two
        // checks do not overlap.
        for (String service : valueDTO.getServicesOffered()) {
            if (service.contains("Pharmacy Service (NHS)")) {
                nhs.add(service.substring(service.indexOf(":") + 1));
            } else if (service.contains("Pharmacy Service (Non-NHS)")) {
                nonNhsServices.add(service.substring(service.indexOf(":") + 1));
            } else {
                otherServices.add(service.substring(service.indexOf(":") + 1));
            }
        }

        DataAdapter otherServicesAdapter = new DataAdapter(otherServices);
        mPhServices.setLayoutManager(new LinearLayoutManager(getContext()));
        mPhServices.setAdapter(otherServicesAdapter);

        DataAdapter nhsServicesAdapter = new DataAdapter(nhs);
        mPhNHSServices.setLayoutManager(new LinearLayoutManager(getContext()));
        mPhNHSServices.setAdapter(nhsServicesAdapter);

        DataAdapter nonNhsServicesAdapter = new DataAdapter(nonNhsServices);
        mPhNonNHSServices.setLayoutManager(new LinearLayoutManager(getContext()));
        mPhNonNHSServices.setAdapter(nonNhsServicesAdapter);

        // Joins every slot of a weekday with spaces, matching day names exactly; a day with no
        // slots shows the closed text. The table is hidden when the pharmacy has no opening times.
        if (openingTimesV2List.size() > 0) {
            mTimingsTable.setVisibility(View.VISIBLE);
            StringBuilder timingsMonday = new StringBuilder();
            StringBuilder timingsTuesday = new StringBuilder();
            StringBuilder timingsWednesday = new StringBuilder();
            StringBuilder timingsThursday = new StringBuilder();
            StringBuilder timingsFriday = new StringBuilder();
            StringBuilder timingsSaturday = new StringBuilder();
            StringBuilder timingsSunday = new StringBuilder();

            for (OpeningTimesV2 time : openingTimesV2List) {
                if (!time.getWeekday().isEmpty()) {
                    String weekday = time.getWeekday();
                    switch (weekday) {
                        case "Monday":
                            timingsMonday.append(time.getTimes()).append(" ");
                            break;
                        case "Tuesday":
                            timingsTuesday.append(time.getTimes()).append(" ");
                            break;
                        case "Wednesday":
                            timingsWednesday.append(time.getTimes()).append(" ");
                            break;
                        case "Thursday":
                            timingsThursday.append(time.getTimes()).append(" ");
                            break;
                        case "Friday":
                            timingsFriday.append(time.getTimes()).append(" ");
                            break;
                        case "Saturday":
                            timingsSaturday.append(time.getTimes()).append(" ");
                            break;
                        case "Sunday":
                            timingsSunday.append(time.getTimes()).append(" ");
                            break;
                    }
                }
            }
            // Clears the previous highlight before marking today's row, which comes from
            // serverTime's day; an unknown or null day highlights nothing.
            resetTimings();

            switch (day != null ? day : "") {
                case "Monday":
                    highlightTodayTimings(mMonday, mMondayTimings);
                    break;
                case "Tuesday":
                    highlightTodayTimings(mTuesday, mTuesdayTimings);
                    break;
                case "Wednesday":
                    highlightTodayTimings(mWednesday, mWednesdayTimings);
                    break;
                case "Thursday":
                    highlightTodayTimings(mThursday, mThursdayTimings);
                    break;
                case "Friday":
                    highlightTodayTimings(mFriday, mFridayTimings);
                    break;
                case "Saturday":
                    highlightTodayTimings(mSaturday, mSaturdayTimings);
                    break;
                case "Sunday":
                    highlightTodayTimings(mSunday, mSundayTimings);
                    break;
            }

            mMondayTimings.setText(timingsMonday.length() > 0 ? timingsMonday.toString().trim() : getString(R.string.closed));
            mTuesdayTimings.setText(timingsTuesday.length() > 0 ? timingsTuesday.toString().trim() : getString(R.string.closed));
            mWednesdayTimings.setText(timingsWednesday.length() > 0 ? timingsWednesday.toString().trim() : getString(R.string.closed));
            mThursdayTimings.setText(timingsThursday.length() > 0 ? timingsThursday.toString().trim() : getString(R.string.closed));
            mFridayTimings.setText(timingsFriday.length() > 0 ? timingsFriday.toString().trim() : getString(R.string.closed));
            mSaturdayTimings.setText(timingsSaturday.length() > 0 ? timingsSaturday.toString().trim() : getString(R.string.closed));
            mSundayTimings.setText(timingsSunday.length() > 0 ? timingsSunday.toString().trim() : getString(R.string.closed));
        } else {
            mTimingsTable.setVisibility(View.GONE);
        }
        // Stored only after every view is filled, so the address and website taps read the
        // pharmacy shown.
        mSelectedPharmacy = valueDTO;
        return true;
    }

    /**
     * Posts the search body from Utilities.createRequestBody with 20-second connect, read and
     * write timeouts, tagged Pharmacy so that cancel can abort it. On success it stores the
     * result, applies the saved filters and count to a deep copy, then waits for a server time
     * through updateServerTime before anything is drawn.
     */
    private void callAPI(int searchBy, String location) {
        JSONObject jsonObject = Utilities.createRequestBody("Pharmacy", searchBy, location);
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();

        // Jackson becomes the networking library's parser for this request and for later ones.
        AndroidNetworking.setParserFactory(new JacksonParserFactory());
        AndroidNetworking.post(getString(R.string.ht_search_api_url))
                .addHeaders("Content-Type", "application/json")
                .addJSONObjectBody(jsonObject)
                .setPriority(Priority.MEDIUM)
                .setTag("Pharmacy")
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new GsonBuilder().create();
                        ServiceSearchResponseDTO result = gson.fromJson(response.toString(), ServiceSearchResponseDTO.class);
                        // A result with no value list stops here, before it is stored and the
                        // filters run, so the previous list and markers stay on screen, and a
                        // tap on them reads the result they came from.
                        if (result.getValue() == null) {
                            mSearchEt.setError("No results found.");
                            setStateProcessingDone();
                            return;
                        }
                        mServiceSearchResponseDTO = result;
                        // SerializationUtils.clone serialises and deserialises, so replacing the
                        // copy's value list never changes the full result.
                        mFilteredResponse = SerializationUtils.clone(mServiceSearchResponseDTO);
                        nearestValue = mServiceSearchResponseDTO.getValue().size() > 0 ? mServiceSearchResponseDTO.getValue().get(0) : null;
                        initFilter();
                        // A postcode search puts the postcode in the heading; with M1 1AE and a
                        // count of 25 it reads nearest 25 to M1 1AE - .
                        if (searchBy == Constants._POST_CODE) {
                            numberFilterText = defaultFilterText.replace(LOCATION_STRING, location);
                        } else {
                            numberFilterText = defaultFilterText;
                        }

                        // initFilter has just made sure the key exists, so the saved count is
                        // used; it is 10 after the first search.
                        int numberFilter = mFilterSet.getOrDefault("number_filter", Constants._FILTER_50);

                        // Same filter order as the buttons: open, parking, disabled, then the
                        // count. The open-now pass uses whatever server time is held now, and
                        // updateServerTime runs it again once a fresh time arrives.
                        if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                                && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)
                                && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
                        ) {
                            mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterHasParking(setFilterOpenNow())), numberFilter));
                        } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                                && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
                            mFilteredResponse.setValue(setNumberFilter(setFilterHasParking(setFilterOpenNow()), numberFilter));
                        } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                                && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
                        ) {
                            mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterOpenNow()), numberFilter));
                        } else if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)
                                && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
                        ) {
                            mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(setFilterHasParking(mServiceSearchResponseDTO.getValue())), numberFilter));
                        } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)) {
                            mFilteredResponse.setValue(setNumberFilter(setFilterOpenNow(), numberFilter));
                        } else if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
                            mFilteredResponse.setValue(setNumberFilter(setFilterHasParking(mServiceSearchResponseDTO.getValue()), numberFilter));
                        } else if (Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)) {
                            mFilteredResponse.setValue(setNumberFilter(setDisabledFilter(mServiceSearchResponseDTO.getValue()), numberFilter));
                        } else {
                            mFilteredResponse.setValue(setNumberFilter(mServiceSearchResponseDTO.getValue(), numberFilter));
                        }
                        updateServerTime();
                    }

                    // Ends loading first. A request stopped through cancel reports
                    // requestCancelledError and shows no dialog; any other error shows the
                    // no-connection alert.
                    @Override
                    public void onError(ANError error) {
                        setStateProcessingDone();
                        if (!error.getErrorDetail().equals("requestCancelledError")) {
                            AlertDialog alertDialog = new AlertDialog.Builder(requireActivity()).create();
                            alertDialog.setTitle(getString(R.string.alert));
                            alertDialog.setMessage(getString(R.string.no_internet_connection_message));
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), (dialog, which) -> dialog.dismiss());
                            alertDialog.show();
                        }
                    }
                });
    }

    /**
     * Records the count, selects its button and writes the heading, then keeps at most the first
     * numberFilter entries. Only 10, 25 and 50 update the buttons and the heading. Null or empty
     * input is returned unchanged with nothing updated, so the heading keeps its old count. 37
     * entries with 25 give the first 25.
     */
    @SuppressLint("SetTextI18n")
    private List<ValueDTO> setNumberFilter(List<ValueDTO> filterListStr, int numberFilter) {
        if (filterListStr == null || filterListStr.size() == 0) {
            return filterListStr;
        }

        switch (numberFilter) {
            case 10:
                mFilterSet.replace("number_filter", Constants._FILTER_10);
                mFilter10.setSelected(true);
                mNumberOfRecordShown.setText(numberFilterText.replace(NUMBER, "10"));
                mFilter25.setSelected(false);
                mFilter50.setSelected(false);

                break;
            case 25:
                mFilterSet.replace("number_filter", Constants._FILTER_25);
                mFilter10.setSelected(false);
                mFilter25.setSelected(true);
                mNumberOfRecordShown.setText(numberFilterText.replace(NUMBER, "25"));
                mFilter50.setSelected(false);
                break;
            case 50:
                mFilterSet.replace("number_filter", Constants._FILTER_50);
                mFilter10.setSelected(false);
                mFilter25.setSelected(false);
                mFilter50.setSelected(true);
                mNumberOfRecordShown.setText(numberFilterText.replace(NUMBER, "50"));
                break;
        }

        if (filterListStr.size() > numberFilter) {
            filterListStr = filterListStr.stream().limit(numberFilter).collect(Collectors.toList());
        }

        return filterListStr;
    }

    /**
     * Adds one marker per entry in list order, which keeps mMarkerList aligned with the filtered
     * list.
     */
    private void addMarkers(ServiceSearchResponseDTO searchResponseDTO) {
        for (ValueDTO value : searchResponseDTO.getValue()) {
            addLocationMarker(value.getOrganisationName(), new LatLng(value.getLatitude(), value.getLongitude()));
        }
    }

    /**
     * Handles a location fix from the host: it stops further updates so that one fix gives one
     * search, marks the position, centres on it and searches by point with text such as
     * 51.5,-0.12. A null location ends loading and falls back to moveCameraToDefault.
     */
    public void updateLocation(Location location) {
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();
        }

        if (location != null) {
            //stop location updates
            ((MainActivity) requireActivity()).stopLocationUpdates();
            setStateProcessing();

            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title("Current Position");

            mCurrLocationMarker = mMap.addMarker(markerOptions);

            // Only the first fix zooms before the move; later fixes just move to the new point at
            // DEFAULT_ZOOM.
            if (onLoad) {
                mMap.animateCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM));
                onLoad = false;
            }
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), DEFAULT_ZOOM));

            updateLocationUI(Constants._POINT, location.getLatitude() + "," + location.getLongitude());
        } else {
            setStateProcessingDone();
            moveCameraToDefault();
        }
    }

    /**
     * Shared entry point for both kinds of search. Without a map it returns at once; without a
     * network it ends loading and asks the host to show its offline dialog. With location
     * permission it turns on the my-location layer and moves its button, whose tap clears the
     * search box and asks for a fresh location. It then sets the marker-click listener and calls
     * callAPI. A SecurityException is logged, and the search is skipped.
     */
    @SuppressLint({"ResourceAsColor", "MissingPermission", "ClickableViewAccessibility", "SetTextI18n"})
    public void updateLocationUI(int searchBy, String location) {
        if (mMap == null) {
            return;
        }
        if (Utilities.isNetworkAvailable(requireActivity())) {
            try {
                boolean isLocationPermissionGranted = ((MainActivity) requireActivity()).isLocationPermissionGranted();
                if (isLocationPermissionGranted) {
                    mMap.setMyLocationEnabled(true);
                    mMap.getUiSettings().setMyLocationButtonEnabled(true);
                    mMap.getUiSettings().setMapToolbarEnabled(true);

                    // Finds the map's built-in my-location button inside the map view, if it
                    // exists, and gives it a tap handler and a new position.
                    if (mapView != null && mapView.findViewById(Integer.parseInt("1")) != null) {
                        // Get the button view
                        View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent())
                                .findViewById(Integer.parseInt("2"));

                        //set clicklistener
                        locationButton.setOnClickListener(v -> {
                            //clear search text
                            if (!mSearchEt.getText().toString().isEmpty()) {
                                mSearchEt.setText("");
                                mSearchEt.clearFocus();
                            }
                            //locate user loc
                            ((MainActivity) requireActivity()).requestLocationUpdates();
                        });

                        // Removes top alignment, centres the button vertically and adds 30 px
                        // right and bottom margins.
                        RelativeLayout.LayoutParams rlParams =
                                (RelativeLayout.LayoutParams) locationButton.getLayoutParams();

                        // move the location button
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                        rlParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);

                        // Setting margins of the button
                        rlParams.setMargins(0, 0, 30, 30);
                    }
                }

                // A marker tap swaps the list for the detail pane, and the return value of
                // setSelectedMarker decides whether the click is consumed.
                mMap.setOnMarkerClickListener(marker -> {
                    // show details of the tapped pharmacy
                    recyclerViewPharmacy.setVisibility(View.GONE);
                    mHeaderDetails.setVisibility(View.GONE);
                    pharmacyDetails.setVisibility(View.VISIBLE);
                    return setSelectedMarker(marker, null);
                });

                callAPI(searchBy, location);
            } catch (SecurityException e) {
                Log.e("Exception: %s", e.getMessage());
            }
        } else {
            setStateProcessingDone();
            ((MainActivity) requireActivity()).displayOfflineDialog();
        }
    }

    /**
     * Marks today's row in the weekly table with a semi-bold font and the bluish colour.
     */
    private void highlightTodayTimings(TextView day, TextView openingHours) {
        Typeface montserratSemiBold =
                Typeface.createFromAsset(requireContext().getAssets(), "font/montserrat_semi_bold.ttf");
        day.setTypeface(montserratSemiBold);
        day.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_bluish));
        openingHours.setTypeface(montserratSemiBold);
        openingHours.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_bluish));
    }

    /**
     * Cancels any request tagged Pharmacy; its onError then sees requestCancelledError and shows
     * no dialog.
     */
    public void cancel() {
        AndroidNetworking.cancel("Pharmacy");
    }


    /**
     * Shows the spinner and locks the facility buttons while a server time is being fetched.
     */
    @Override
    public void onRequestStart() {
        setStateProcessing();
    }

    /**
     * Passes the time to whichever observer is currently registered on response, then stops the
     * spinner.
     */
    @Override
    public void onResponseReceived(ServerTimeResponse serverTimeResponse) {
        response.setValue(serverTimeResponse);
        setStateProcessingDone();
    }

    /**
     * Posts an empty ServerTimeResponse so the waiting observer still runs and the list or pane is
     * drawn; if its day is null, open-now filtering keeps nothing and the status stays empty.
     */
    @Override
    public void onRequestFailure() {
        response.setValue(new ServerTimeResponse());
        setStateProcessingDone();
    }
}
