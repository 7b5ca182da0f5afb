/*
 * Finds A&E hospitals for the device's location or a typed UK postcode, then shows them as map
 * markers and as a horizontal list with four toggle filters: open now, open 24 hours, parking and
 * disabled facilities. A location fix or postcode search goes through updateLocationUI to callAPI,
 * which posts the search. The parsed result is kept as the unfiltered source and cloned into a
 * filtered copy. A UK server-time request follows, and its answer reaches a LiveData observer that
 * filters with that time and rebuilds the markers and list. mFilterSet and the buttons' selected
 * state hold the filters, serverTime drives the opening-hours checks, and mMarkerList follows the
 * filtered list's order. No search runs until onMapReady has stored the map.
 */
package com.quanodex.healthiertogether.Fragment.BottomNavigation;

import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.quanodex.healthiertogether.Activity.MainActivity;
import com.quanodex.healthiertogether.Adapter.HospitalAdapter;
import com.quanodex.healthiertogether.Object.ApiResponse.ServerTimeResponse;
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
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jacksonandroidnetworking.JacksonParserFactory;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * The host activity must implement OnListFragmentInteractionListener, or onAttach throws.
 * Server-time answers come back through the UkTimeApiHelper callbacks at the bottom of the class.
 */
public class AEHospitalFragment extends Fragment implements OnMapReadyCallback, UkTimeApiHelper.ServerTimeResponseCallback {
    /**
     * A wide zoom level of 5, used only by moveCameraToDefault when there is no location.
     */
    private static final int ZOOM_OUT_PLUS = 5;
    private static final String TAG = "AEHospitalFragment";
    /**
     * Filter state keyed by "number_filter", "facility_open", "facility_parking",
     * "facility_disabled" and "facility_24_hrs". A value of 0 means off, and the matching
     * Constants value means on. The keys first appear in initFilter after a successful search, so
     * replace() calls made before that change nothing.
     */
    private final Map<String, Integer> mFilterSet = new HashMap<>();
    /**
     * Zoom 13 frames the first result and the current position, and zoom 15 focuses a selected
     * marker. updateLocation's first fix also zooms to ZOOM_IN - 2, which is 13.
     */
    private final int DEFAULT_ZOOM = 13;
    private final int ZOOM_IN = 15;
    /**
     * The highlighted hospital marker, whose icon is put back to the default when another is
     * chosen. It is reset to null before markers are rebuilt, so a marker removed from the map is
     * not restyled.
     */
    private Marker mLastSelectedMarker = null;
    private HospitalAdapter adapter;
    private GoogleMap mMap;
    private OnListFragmentInteractionListener mListener;
    private Marker mCurrLocationMarker;
    private EditText mSearchEt;
    private Button mFilterOpen, mFilterOpen24Hrs, mFilterHasParking, mFilterDisabledFacilities;
    private List<Marker> mMarkerList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ImageView ivLocation;
    /**
     * First entry of the latest search result or filtered list, or null when that list is empty.
     * addLocationMarker highlights its marker, and the server-time observer shows a toast instead
     * of redrawing while it is null.
     */
    private ValueDTO nearestValue;
    /**
     * Recreated by each updateServerTime call. onResponseReceived and onRequestFailure push into
     * it, and that push starts the filter-and-redraw step.
     */
    private MutableLiveData<ServerTimeResponse> response;
    /**
     * Starts as an empty response, so its day is null until a time arrives. Both opening-hours
     * filters then keep nothing.
     */
    private ServerTimeResponse serverTime = new ServerTimeResponse();
    private UkTimeApiHelper ukTimeApiHelper;
    /**
     * True until the first location fix, so the extra zoom step in updateLocation happens once.
     */
    private boolean onLoad = true;
    private ProgressBar progressBar;
    /**
     * Unfiltered result of the last search, or null when that search returned no value list. The
     * four filter buttons do nothing while it is null.
     */
    private ServiceSearchResponseDTO mServiceSearchResponseDTO;
    /**
     * Working copy whose value list setFilteredList replaces. findMarker and setSelectedMarker
     * search it, and callAPI must create it before any filter runs.
     */
    private ServiceSearchResponseDTO mFilteredResponse;
    private int searchBy = -1;
    private SupportMapFragment aeMapFragment;
    /**
     * Root view of the child map fragment, searched in updateLocationUI for the map's own location
     * button.
     */
    private View mapView;

    public AEHospitalFragment() {
        // Required empty public constructor
    }

    public static AEHospitalFragment newInstance() {
        return new AEHospitalFragment();
    }

    /**
     * Builds a Date for today plus the given "HH:mm" text. Today's day-month-year is formatted in
     * Europe/London, and the time is appended, so "08:30" becomes "<today> 08:30" before parsing.
     * filterOpenNow sends opening, closing and current times through it, so all three land on the
     * same day and compare by time of day. Text the "dd-MM-yy HH:mm" pattern cannot parse throws
     * ParseException.
     */
    private static Date parseDate(String date) throws ParseException {
        Date newDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy", Locale.UK);
        TimeZone zone = TimeZone.getTimeZone("Europe/London");
        sdf.setTimeZone(zone);
        String currentDate = sdf.format(newDate);
        currentDate = currentDate + " " + date;
        SimpleDateFormat strToDateFormatter = new SimpleDateFormat("dd-MM-yy HH:mm", Locale.UK);
        return strToDateFormatter.parse(currentDate);
    }

    public boolean isSettingDisplayed() {
        return isSettingDisplayed;
    }

    public void setSettingDisplayed(boolean settingDisplayed) {
        isSettingDisplayed = settingDisplayed;
    }

    /**
     * Read and written only through the two accessors above.
     */
    private boolean isSettingDisplayed = false;

    /**
     * Treats the keyboard as shown when the root view's bottom sits more than 100dp below the
     * bottom of the visible window frame. Example: at density 2.75 the threshold is 275px, so a
     * gap of 800px returns true and a gap of 0 returns false.
     */
    private boolean keyboardShown(View rootView) {

        int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    /**
     * Acts only while the fragment is attached, so network callbacks that land after detach leave
     * the views alone.
     */
    public void setStateProcessing() {
        if (isAdded()) {
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Re-registers for server-time callbacks when a helper already exists from an earlier search.
     * The listener is kept so that every HospitalAdapter built in updateMarkers can receive it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (ukTimeApiHelper != null) {
            ukTimeApiHelper.addServerTimeResponseCallback(this);
        }
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Wires the views and listeners, then asks for the map asynchronously. onMapReady later starts
     * location updates, and those drive the first search.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_a_e_hospital, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        //UI view elements initiation
        initViews(view);
        // Clears the postcode box and asks the activity for a new location. The search then comes
        // back through updateLocation.
        ivLocation.setOnClickListener(view12 -> {
            mSearchEt.setText("");
            mSearchEt.clearFocus();
            ((MainActivity) requireActivity()).requestLocationUpdates();
        });

        // Runs on every layout pass. The list is hidden while the keyboard is up and shown again
        // once it closes.
        mSearchEt.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    if (keyboardShown(mSearchEt.getRootView())) {
                        Log.d("keyboard", "keyboard UP");
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        Log.d("keyboard", "keyboard Down");
                        if (recyclerView.getVisibility() == View.GONE) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
        );

        // Only the Done and Search keys trigger a search, and returning true marks the action as
        // handled.
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                //hide keyboard
                ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Uppercase only: one or two letters, a digit, an optional letter or digit, an
                // optional space, a digit and two letters, or the fixed GIR form. Two letters, a
                // digit, a space, a digit and two letters pass, but the same text in lowercase
                // fails.
                Pattern postCodePattern = Pattern.compile("^([A-Z]{1,2}\\d[A-Z\\d]? ?\\d[A-Z]{2}|GIR ?0A{2})$");
                Matcher matcher = postCodePattern.matcher(v.getText().toString().trim());
                if (!matcher.matches()) {
                    AlertDialog alertDialog = new AlertDialog.Builder(requireContext()).create();
                    alertDialog.setTitle("Caution");
                    alertDialog.setMessage("Please enter a valid Postcode.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                            (dialog, which) -> dialog.dismiss());
                    alertDialog.show();
                    return false;
                }
                // Shows the spinner, drops the old selection and runs the search through
                // updateLocationUI with the postcode search type.
                setStateProcessing();
                searchBy = Constants._POST_CODE;
                mLastSelectedMarker = null;
                performSearch(v.getText().toString());
                return true;
            }
            return false;
        });

        //disabled facilities onClick
        mFilterDisabledFacilities.setOnClickListener(v -> {
            if (mServiceSearchResponseDTO != null && mServiceSearchResponseDTO.getValue() != null) {
                setStateProcessing();
                if (v.isSelected()) {
                    setDisabledFacilityUnSelected();
                    mFilterSet.replace("facility_disabled", 0);
                } else {
                    setDisabledFacilitySelected();
                    mFilterSet.replace("facility_disabled", Constants._HAS_DISABLED_FACILITY);
                }
                setFilteredList();
                mLastSelectedMarker = null;
                // updateMarkers also creates a new adapter and takes nearestValue again from the
                // filtered list, so the highlight moves to its first entry.
                updateMarkers(mFilteredResponse);
                adapter.setAeHospitalList(mFilteredResponse.getValue());
                adapter.notifyDataSetChanged();
                setStateProcessingDone();
            }
        });

        //24 hours onClick
        mFilterOpen24Hrs.setOnClickListener(v -> {
            if (mServiceSearchResponseDTO != null && mServiceSearchResponseDTO.getValue() != null) {
                setStateProcessing();
                if (v.isSelected()) {
                    setOpen24HrsUnselected();
                    mFilterSet.replace("facility_24_hrs", 0);
                } else {
                    setOpen24HrsSelected();
                    mFilterSet.replace("facility_24_hrs", Constants._OPEN_24_HRS);
                }
                setFilteredList();
                mLastSelectedMarker = null;
                updateMarkers(mFilteredResponse);
                adapter.setAeHospitalList(mFilteredResponse.getValue());
                adapter.notifyDataSetChanged();
                setStateProcessingDone();
            }
        });

        //has parking onClick
        mFilterHasParking.setOnClickListener(v -> {
            if (mServiceSearchResponseDTO != null && mServiceSearchResponseDTO.getValue() != null) {
                setStateProcessing();
                if (v.isSelected()) {
                    setHasParkingUnSelected();
                    mFilterSet.replace("facility_parking", 0);
                } else {
                    setHasParkingSelected();
                    mFilterSet.replace("facility_parking", Constants._HAS_PARKING);
                }
                setFilteredList();
                mLastSelectedMarker = null;
                updateMarkers(mFilteredResponse);
                adapter.setAeHospitalList(mFilteredResponse.getValue());
                adapter.notifyDataSetChanged();
                setStateProcessingDone();
            }
        });

        //open now onClick
        mFilterOpen.setOnClickListener(v -> {
            if (mServiceSearchResponseDTO != null && mServiceSearchResponseDTO.getValue() != null) {
                setStateProcessing();
                if (v.isSelected()) {
                    setOpenNowUnSelected();
                    mFilterSet.replace("facility_open", 0);
                } else {
                    setOpenNowSelected();
                    mFilterSet.replace("facility_open", Constants._OPEN_NOW);
                }
                setFilteredList();
                mLastSelectedMarker = null;
                updateMarkers(mFilteredResponse);
                adapter.setAeHospitalList(mFilteredResponse.getValue());
                adapter.notifyDataSetChanged();
                setStateProcessingDone();
            }
        });

        // The map lives in a child fragment of this layout. requireNonNull makes a missing map
        // fragment fail here rather than later.
        aeMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.hospital_map);
        mapView = Objects.requireNonNull(aeMapFragment).getView();
        aeMapFragment.getMapAsync(this);
        return view;
    }

    private void initViews(View view) {
        ivLocation = view.findViewById(R.id.iv_location);
        recyclerView = view.findViewById(R.id.rv_hospital);
        mSearchEt = view.findViewById(R.id.et_search);
        mFilterOpen = view.findViewById(R.id.btn_open_now);
        mFilterOpen24Hrs = view.findViewById(R.id.btn_open_24);
        mFilterHasParking = view.findViewById(R.id.btn_has_parking);
        mFilterDisabledFacilities = view.findViewById(R.id.btn_disable_facilities);
    }

    /**
     * Picks one of 16 branches for the on/off mix of the four filters and chains the active ones.
     * Each filter keeps entries in their original order, so any chain order gives the same list.
     * Open-now always reads the unfiltered source itself, so it is the innermost step when active.
     * Example: open-now and parking on, the rest 0, skips every earlier branch and reaches
     * parking(openNow(source)). Most helper filters also restyle their button as selected and set
     * their key, so an active filter's button stays shown as on.
     */
    private void setFilteredList() {
        //filtered data
        if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW) && Objects.equals(mFilterSet.get("facility_24_hrs"), Constants._OPEN_24_HRS)
                && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY) && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
            mFilteredResponse.setValue(setFilterOpen24Hrs(setDisabledFilter(setFilterHasParking(setFilterOpenNow()))));
        } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW) && Objects.equals(mFilterSet.get("facility_24_hrs"), Constants._OPEN_24_HRS)
                && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)) {
            mFilteredResponse.setValue(setDisabledFilter(setFilterOpen24Hrs(setFilterOpenNow())));
        } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW) && Objects.equals(mFilterSet.get("facility_24_hrs"), Constants._OPEN_24_HRS)
                && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
            mFilteredResponse.setValue(setFilterOpen24Hrs(setFilterHasParking(setFilterOpenNow())));
        } else if (Objects.equals(mFilterSet.get("facility_24_hrs"), Constants._OPEN_24_HRS)
                && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY) && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
            mFilteredResponse.setValue(setDisabledFilter(setFilterHasParking(setFilterOpen24Hrs(mServiceSearchResponseDTO.getValue()))));
        } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY) && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
            mFilteredResponse.setValue(setDisabledFilter(setFilterHasParking(setFilterOpenNow())));
        } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW) && Objects.equals(mFilterSet.get("facility_24_hrs"), Constants._OPEN_24_HRS)) {
            mFilteredResponse.setValue(setFilterOpen24Hrs(setFilterOpenNow()));
        } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)
                && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)) {
            mFilteredResponse.setValue(setDisabledFilter(setFilterOpenNow()));
        } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW) && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
            mFilteredResponse.setValue(setFilterHasParking(setFilterOpenNow()));
        } else if (Objects.equals(mFilterSet.get("facility_24_hrs"), Constants._OPEN_24_HRS)
                && Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)) {
            mFilteredResponse.setValue(setDisabledFilter(setFilterOpen24Hrs(mServiceSearchResponseDTO.getValue())));
        } else if (Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)
                && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
            mFilteredResponse.setValue(setDisabledFilter(setFilterHasParking(mServiceSearchResponseDTO.getValue())));
        } else if (Objects.equals(mFilterSet.get("facility_24_hrs"), Constants._OPEN_24_HRS)
                && Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
            mFilteredResponse.setValue(setFilterOpen24Hrs(setFilterHasParking(mServiceSearchResponseDTO.getValue())));
        } else if (Objects.equals(mFilterSet.get("facility_open"), Constants._OPEN_NOW)) {
            mFilteredResponse.setValue(setFilterOpenNow());
        } else if (Objects.equals(mFilterSet.get("facility_24_hrs"), Constants._OPEN_24_HRS)) {
            mFilteredResponse.setValue(setFilterOpen24Hrs(mServiceSearchResponseDTO.getValue()));
        } else if (Objects.equals(mFilterSet.get("facility_disabled"), Constants._HAS_DISABLED_FACILITY)) {
            mFilteredResponse.setValue(setDisabledFilter(mServiceSearchResponseDTO.getValue()));
        } else if (Objects.equals(mFilterSet.get("facility_parking"), Constants._HAS_PARKING)) {
            mFilteredResponse.setValue(setFilterHasParking(mServiceSearchResponseDTO.getValue()));
        } else {
            mFilteredResponse.setValue(mServiceSearchResponseDTO.getValue());
        }
    }

    /**
     * Runs as the marker-click handler and from addLocationMarker. It returns the previous marker
     * to the default icon, highlights this one and finds its hospital when none is given. When no
     * hospital matches, it returns false, which lets the map run its default click handling.
     * Otherwise it zooms to the marker, scrolls the list to the hospital's index in the filtered
     * list and returns true to consume the click.
     */
    private boolean setSelectedMarker(Marker marker, ValueDTO valueDTO) {
        if (mLastSelectedMarker != null && mLastSelectedMarker.isVisible()) {
            try {
                final BitmapDescriptor defaultMarker =
                        BitmapDescriptorFactory.fromResource(R.mipmap.icon_hopital_marker);
                mLastSelectedMarker.setIcon(defaultMarker);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "IllegalArgumentException: " + e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
                CustomKeysAndValues crashValue = new CustomKeysAndValues.Builder()
                        .putString("BitmapDescriptor", Objects.requireNonNull(e.getMessage()))
                        .build();
                FirebaseCrashlytics.getInstance().setCustomKeys(crashValue);
            }
        }
        final BitmapDescriptor selectedMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_hopital_marker_selected);
        marker.setIcon(selectedMarker);
        mLastSelectedMarker = marker;
        if (valueDTO == null) {
            valueDTO = findMarker(marker);
        }
        if (valueDTO == null) {
            return false;
        }
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), ZOOM_IN));
        recyclerView.scrollToPosition(mFilteredResponse.getValue().indexOf(valueDTO));
        return true;
    }

    /**
     * Each filter handler reads the button's selected state through v.isSelected(), so these style
     * setters also decide what the next tap does.
     */
    private void setDisabledFacilityUnSelected() {
        mFilterDisabledFacilities.setSelected(false);
        mFilterDisabledFacilities.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.rd_corner_whit));
        mFilterDisabledFacilities.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_disabled, 0, 0, 0);
    }

    /**
     * Drops the listener and stops server-time callbacks, matching the registration in onAttach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        if (ukTimeApiHelper != null) {
            ukTimeApiHelper.removeServerTimeResponseCallback(this);
        }
    }

    /**
     * With onResume, limits server-time callbacks to the time the fragment is resumed.
     */
    @Override
    public void onPause() {
        if (ukTimeApiHelper != null) {
            ukTimeApiHelper.removeServerTimeResponseCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ukTimeApiHelper != null) {
            ukTimeApiHelper.addServerTimeResponseCallback(this);
        }
    }

    private void setDisabledFacilitySelected() {
        mFilterDisabledFacilities.setSelected(true);
        mFilterDisabledFacilities.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.round_corners_bluish));
        mFilterDisabledFacilities.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_disabled_selected, 0, 0, 0);
    }

    /**
     * Looks through the filtered list for an entry with the marker's title (ignoring case) and
     * coordinates that match as text in either direction. Containment in either direction lets
     * values printed with different precision still match. Example: a stored 12.345 and a marker
     * latitude 12.34 match because "12.345" contains "12.34". It returns the first match, or null.
     */
    public ValueDTO findMarker(Marker marker) {
        for (ValueDTO valueDTO : mFilteredResponse.getValue()
        ) {
            if (valueDTO.getOrganisationName().equalsIgnoreCase(marker.getTitle())
                    && ((String.valueOf(valueDTO.getLatitude()).contains(String.valueOf(marker.getPosition().latitude))
                    && String.valueOf(valueDTO.getLongitude()).contains(String.valueOf(marker.getPosition().longitude)))
                    || (String.valueOf(marker.getPosition().latitude).contains(String.valueOf(valueDTO.getLatitude()))
                    && String.valueOf(marker.getPosition().longitude).contains(String.valueOf(valueDTO.getLongitude()))))) {
                return valueDTO;
            }
        }
        return null;
    }

    public void setStateProcessingDone() {
        if (isAdded()) {
            progressBar.setVisibility(View.GONE);
        }

    }

    private void performSearch(String query) {
        updateLocationUI(Constants._POST_CODE, query);
    }

    /**
     * Filters to all-day hospitals and turns the 24-hour key on, adding the key when it is
     * missing. The button's look is left to the caller.
     */
    private List<ValueDTO> setFilterOpen24Hrs(List<ValueDTO> valueDTOS) {
        List<ValueDTO> valueDTOList = filterOpen24Hrs(valueDTOS);
        if (mFilterSet.containsKey("facility_24_hrs")) {
            mFilterSet.replace("facility_24_hrs", Constants._OPEN_24_HRS);
        } else {
            mFilterSet.put("facility_24_hrs", Constants._OPEN_24_HRS);
        }
        return valueDTOList;
    }

    private void setOpen24HrsUnselected() {
        mFilterOpen24Hrs.setSelected(false);
        mFilterOpen24Hrs.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.rd_corner_whit));
        mFilterOpen24Hrs.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_24_hrs, 0, 0, 0);
    }

    /**
     * Used when no location is available. It does nothing until the map exists, otherwise it moves
     * to a fixed point at the wide zoom and hides the My Location button.
     */
    public void moveCameraToDefault() {
        if (mMap == null) {
            return;
        }
        LatLng msLatLng = new LatLng(53.483959, -2.244644);
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(msLatLng, ZOOM_OUT_PLUS));
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    /**
     * Clears the selection and resets the filtered copy to an empty list before the request, so
     * the no-result path has an empty list to draw. The body comes from Utilities with the
     * "ae_hospital" service type. Each call uses a client with 20-second connect, read and write
     * timeouts. The "A&E" tag lets cancel() abort the request.
     */
    private void callAPI(int searchBy, String query) {
        mLastSelectedMarker = null;
        mFilteredResponse = new ServiceSearchResponseDTO();
        mFilteredResponse.setValue(new ArrayList<>());

        JSONObject jsonObject = Utilities.createRequestBody("ae_hospital",searchBy, query);

        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();

        // Sets the parser factory for AndroidNetworking as a whole, not only for this request.
        AndroidNetworking.setParserFactory(new JacksonParserFactory());
        AndroidNetworking.post(getString(R.string.ht_search_api_url))
                .addHeaders("Content-Type", "Content-Type")
                .addJSONObjectBody(jsonObject)
                .setPriority(Priority.MEDIUM)
                .setTag("A&E")
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new GsonBuilder().create();
                        ServiceSearchResponseDTO result = gson.fromJson(response.toString(), ServiceSearchResponseDTO.class);
                        // A result with no value list clears the stored source, so a filter tap
                        // does nothing. The rows and markers give way to the empty filtered list
                        // that callAPI started from.
                        if (result.getValue() == null) {
                            mServiceSearchResponseDTO = null;
                            mSearchEt.setError("No results found.");
                            updateMarkers(mFilteredResponse);
                            setStateProcessingDone();
                            return;
                        }
                        mServiceSearchResponseDTO = result;
                        // Deep copy through Java serialization, so replacing the filtered copy's
                        // list never touches the unfiltered source.
                        mFilteredResponse = SerializationUtils.clone(mServiceSearchResponseDTO);
                        nearestValue = mServiceSearchResponseDTO.getValue().size() > 0 ? mServiceSearchResponseDTO.getValue().get(0) : null;
                        // initFilter must run before setFilteredList, because without the keys
                        // every branch test fails and the unfiltered list is used. On the first
                        // search this switches open-now on.
                        initFilter();
                        setFilteredList();
                        // The list and markers are not drawn here. The observer set up by
                        // updateServerTime filters again with the server time and draws them.
                        updateServerTime();
                    }

                    @Override
                    public void onError(ANError anError) {
                        setStateProcessingDone();
                        if (!anError.getErrorDetail().equals("requestCancelledError")) {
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
     * Adds a marker with the default icon. nearestValue must be non-null here, and updateMarkers
     * calls addMarkers only in that case. The marker whose title and exact coordinates equal
     * nearestValue's is highlighted at once.
     */
    private void addLocationMarker(String title, LatLng latLng) {
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.title(title);
        options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_hopital_marker));
        Marker marker = mMap.addMarker(options);

        if (mMarkerList == null) {
            mMarkerList = new ArrayList<>();
        }
        // Markers are added in the same order as the filtered list, so an index into mMarkerList
        // is also an adapter position. setMarkerSelected relies on this.
        mMarkerList.add(marker);
        if (Objects.equals(nearestValue.getOrganisationName(), title) && nearestValue.getLatitude() == latLng.latitude && nearestValue.getLongitude() == latLng.longitude) {
            setSelectedMarker(marker, nearestValue);
        }
    }

    /**
     * Adds markers in list order, which keeps mMarkerList aligned with the list positions.
     */
    private void addMarkers(ServiceSearchResponseDTO responseDTO) {
        for (ValueDTO response : responseDTO.getValue()) {
            addLocationMarker(response.getOrganisationName(), new LatLng(response.getLatitude(), response.getLongitude()));
        }
    }

    /**
     * Keeps each hospital that has a row for today whose times contain "00:00-23:59". Today's rows
     * are those whose weekday text contains the server day. Example: "00:00-23:59" is kept and
     * "08:00-20:00" is dropped. With a null day no row matches, so the result is empty.
     */
    private List<ValueDTO> filterOpen24Hrs(List<ValueDTO> list) {
        List<ValueDTO> filteredList = new ArrayList<>();
        for (ValueDTO value : list) {
            List<OpeningTimesV2> openingTimesV2List = value.getOpeningTimesV2();
            List<OpeningTimesV2> list1 = new ArrayList<>();
            String day = serverTime.getDay();
            for (OpeningTimesV2 v : openingTimesV2List) {
                if (day != null && v.getWeekday().contains(day)) {
                    list1.add(v);
                }
            }
            for (OpeningTimesV2 v : list1) {
                if (v.getTimes().contains("00:00-23:59")) {
                    filteredList.add(value);
                    break;
                }
            }
        }
        return filteredList;
    }

    /**
     * Each hospital's metrics text is parsed by Gson into a list of Metrics. The hospital is kept
     * when any metric whose display name contains "Disabled" (any case) has the value "yes" (any
     * case), and a null display name counts as empty. An exception stops the loop and returns the
     * matches found so far. The button is also styled as selected.
     */
    private List<ValueDTO> setDisabledFilter(List<ValueDTO> valueDTOS) {
        //filtered data
        List<ValueDTO> valueDTOList = new ArrayList<>();
        setDisabledFacilitySelected(); //UI
        try {
            for (ValueDTO v : valueDTOS) {
                Type collection = new TypeToken<ArrayList<Metrics>>() {
                }.getType();
                ArrayList<Metrics> metricsList = new Gson().fromJson(v.getMetrics(), collection);
                if (metricsList != null) {
                    for (Metrics metrics : metricsList) {
                        String displayName = metrics.getDisplayName() != null ? metrics.getDisplayName() : "";
                        if (StringUtils.containsIgnoreCase(displayName, "Disabled") && "yes".equalsIgnoreCase(metrics.getValue())) {
                            valueDTOList.add(v);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valueDTOList;
    }

    /**
     * Same parsing as setDisabledFilter. Here the display name must equal "Car parking" ignoring
     * case, with the value "yes".
     */
    private List<ValueDTO> setFilterHasParking(List<ValueDTO> valueDTOS) {
        //filtered data
        List<ValueDTO> valueDTOList = new ArrayList<>();
        setHasParkingSelected(); //UI
        try {
            for (ValueDTO v : valueDTOS) {
                Type collection = new TypeToken<ArrayList<Metrics>>() {
                }.getType();
                ArrayList<Metrics> metricsList = new Gson().fromJson(v.getMetrics(), collection);
                if (metricsList != null) {
                    for (Metrics metrics : metricsList) {
                        if ("Car parking".equalsIgnoreCase(metrics.getDisplayName()) &&
                                "yes".equalsIgnoreCase(metrics.getValue())) {
                            valueDTOList.add(v);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valueDTOList;
    }

    /**
     * Always filters the unfiltered source, whatever list the caller's chain holds. It styles the
     * button as on and sets the open-now key, adding the key when it is missing.
     */
    private List<ValueDTO> setFilterOpenNow() {
        setOpenNowSelected(); //UI
        List<ValueDTO> valueDTOList = filterOpenNow(mServiceSearchResponseDTO.getValue());
        if (mFilterSet.containsKey("facility_open")) {
            mFilterSet.replace("facility_open", Constants._OPEN_NOW);
        } else {
            mFilterSet.put("facility_open", Constants._OPEN_NOW);
        }
        return valueDTOList;
    }

    /**
     * Each search makes a new helper and LiveData, registers this fragment for callbacks and
     * requests the time with empty arguments. Once the field points at the new LiveData, observers
     * on older ones get no further values.
     */
    private void updateServerTime() {
        //API call for current time
        response = new MutableLiveData<>();
        ukTimeApiHelper = new UkTimeApiHelper(requireActivity());
        ukTimeApiHelper.addServerTimeResponseCallback(this);
        ukTimeApiHelper.getServerTime("", "", "");
        // Tied to the view lifecycle, and acts only while MainActivity reports this fragment as
        // active. A failed request delivers an empty response, so the time filters then give empty
        // lists.
        response.observe(getViewLifecycleOwner(), serverTime -> {
            if (serverTime != null) {
                if (((MainActivity) requireActivity()).getActive() instanceof AEHospitalFragment) {
                    if (nearestValue != null) {
                        this.serverTime = serverTime;
                        setFilteredList();
                        updateMarkers(mFilteredResponse);
                    } else {
                        Toast.makeText(getContext(), "No Hospital found.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    private void setOpen24HrsSelected() {
        mFilterOpen24Hrs.setSelected(true);
        mFilterOpen24Hrs.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.round_corners_bluish));
        mFilterOpen24Hrs.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_24_hrs_selected, 0, 0, 0);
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
     * clear() removes every marker on the map, the current-position one included. nearestValue is
     * recomputed from the filtered list before deciding what to draw. A non-empty list gets a new
     * horizontal layout manager, a new adapter built with the current serverTime, fresh markers
     * and a camera move to the first entry. An empty list gets a toast from the activity and an
     * adapter over an empty list.
     */
    private void updateMarkers(ServiceSearchResponseDTO filteredResponse) {
        mMap.clear();
        mMarkerList.clear();
        nearestValue = filteredResponse.getValue().size() > 0 ? filteredResponse.getValue().get(0) : null;
        if (nearestValue != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
                @Override
                public void onScrollStateChanged(int state) {
                    super.onScrollStateChanged(state);
                }
            };

            adapter = new HospitalAdapter(getActivity(), filteredResponse.getValue(), serverTime, mListener);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            addMarkers(filteredResponse);
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(nearestValue.getLatitude(), nearestValue.getLongitude()), DEFAULT_ZOOM));
        } else {
            ((MainActivity) requireActivity()).displayNoDataToast("No A&E Hospitals found.");
            ArrayList<ValueDTO> clearArray = new ArrayList<>();
            adapter = new HospitalAdapter(getActivity(), clearArray, serverTime, mListener);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Fills in only the keys that are missing, so filter choices survive later searches. Open-now
     * starts on, parking, disabled facilities and 24 hours start at 0, and "number_filter" is
     * stored with Constants._FILTER_10.
     */
    private void initFilter() {
        if (!mFilterSet.containsKey("number_filter")) {
            mFilterSet.put("number_filter", Constants._FILTER_10);
        }
        if (!mFilterSet.containsKey("facility_open")) {
            mFilterSet.put("facility_open", Constants._OPEN_NOW);
        }
        if (!mFilterSet.containsKey("facility_parking")) {
            mFilterSet.put("facility_parking", 0);
        }
        if (!mFilterSet.containsKey("facility_disabled")) {
            mFilterSet.put("facility_disabled", 0);
        }
        if (!mFilterSet.containsKey("facility_24_hrs")) {
            mFilterSet.put("facility_24_hrs", 0);
        }
    }

    /**
     * Today's rows are those whose weekday equals the server day, ignoring case. An all-day row
     * keeps the hospital. Any other row is split on "-" into opening and closing times, and the
     * hospital is kept when the current time is strictly between them. Example: at "12:15",
     * "08:00-20:00" is kept, while at exactly "20:00" before() fails and the hospital is dropped.
     */
    private List<ValueDTO> filterOpenNow(List<ValueDTO> valueDTOList) {
        List<ValueDTO> filteredValues = new ArrayList<>();
        for (ValueDTO v : valueDTOList) {
            List<OpeningTimesV2> openingTimesV2List = v.getOpeningTimesV2();
            List<OpeningTimesV2> todayOpeningTimes = new ArrayList<>();
            String day = serverTime.getDay();
            for (OpeningTimesV2 time : openingTimesV2List) {
                if (time.getWeekday().equalsIgnoreCase(day)) {
                    todayOpeningTimes.add(time);
                }
            }
            for (OpeningTimesV2 todayOpeningTime : todayOpeningTimes) {
                if (todayOpeningTime.getTimes().contains("00:00-23:59")) {
                    filteredValues.add(v);
                    break;
                } else {
                    String[] times = todayOpeningTime.getTimes().split("-");
                    Date openTime = null, closeTime = null, currentTime = null;
                    try {
                        openTime = parseDate(times[0]);
                        closeTime = parseDate(times[1]);
                        currentTime = parseDate(serverTime.getCurrentTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (currentTime != null && currentTime.after(openTime) && currentTime.before(closeTime)) {
                            filteredValues.add(v);
                            break;
                        }
                    } catch (NullPointerException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);

                        CustomKeysAndValues crashValue = new CustomKeysAndValues.Builder()
                                .putString("Today Times", todayOpeningTime.getTimes())
                                .putString("Opening Time", String.valueOf(openTime))
                                .putString("Closing Time", String.valueOf(closeTime))
                                .putString("Current Time", String.valueOf(currentTime))
                                .build();
                        FirebaseCrashlytics.getInstance().setCustomKeys(crashValue);
                    }
                }
            }
        }
        return filteredValues;
    }

    private void setOpenNowUnSelected() {
        mFilterOpen.setSelected(false);
        mFilterOpen.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.rd_corner_whit));
        mFilterOpen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock, 0, 0, 0);
    }

    /**
     * Replaces the current-position marker and stops further location updates after one fix. The
     * first fix zooms once to ZOOM_IN - 2 before moving to the position, and each fix then
     * searches by point. Example: latitude 12.5 and longitude -3.25 send "12.5,-3.25". A null
     * location hides the spinner and moves to the default view.
     */
    public void updateLocation(Location location) {
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();
        }
        //Place current location marker
        if (location != null) {
            ((MainActivity) requireActivity()).stopLocationUpdates();
            setStateProcessing();
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title("Current Position");
            mCurrLocationMarker = mMap.addMarker(markerOptions);

            if (onLoad) {
                mMap.animateCamera(CameraUpdateFactory.zoomTo(ZOOM_IN - 2));
                onLoad = false;
            }
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), DEFAULT_ZOOM));
            //API call for response
            updateLocationUI(Constants._POINT, location.getLatitude() + "," + location.getLongitude());
        } else {
            setStateProcessingDone();
            moveCameraToDefault();
        }
    }

    /**
     * Storing the map here unblocks updateLocationUI. Asking for a location starts the first
     * search.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        ((MainActivity) requireActivity()).requestLocationUpdates();
    }

    private void setOpenNowSelected() {
        mFilterOpen.setSelected(true);
        mFilterOpen.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.round_corners_bluish));
        mFilterOpen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_selected, 0, 0, 0);
    }

    /**
     * Returns at once until the map is ready, and when offline it hides the spinner and shows the
     * activity's offline dialog. With location permission it turns on the My Location layer and
     * toolbar. It also finds the map's own location button, which is reached through its parent
     * view, so a tap clears the search box and requests a fresh fix. The button is moved to the
     * vertical centre with 30px margins. The marker-click handler is set, and the search is
     * started last.
     */
    public void updateLocationUI(int searchBy, String query) {
        if (mMap == null) {
            return;
        }
        if (Utilities.isNetworkAvailable(requireActivity())) {
            try {
                if (((MainActivity) requireActivity()).isLocationPermissionGranted()) {
                    mMap.setMyLocationEnabled(true);
                    mMap.getUiSettings().setMyLocationButtonEnabled(true);
                    mMap.getUiSettings().setMapToolbarEnabled(true);
                    //relocate the default 'My Location' button
                    if (mapView != null &&
                            mapView.findViewById(Integer.parseInt("1")) != null) {
                        // Get the button view
                        View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
                        locationButton.setOnClickListener(view -> {
                            if (!mSearchEt.getText().toString().isEmpty()) {
                                mSearchEt.setText("");
                                mSearchEt.clearFocus();
                            }
                            ((MainActivity) requireActivity()).requestLocationUpdates();

                        });

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                        int margin = 30;
                        layoutParams.setMargins(0, 0, margin, margin);

                    }
                }
                mMap.setOnMarkerClickListener(marker -> setSelectedMarker(marker, null));

                callAPI(searchBy, query);
            } catch (SecurityException e) {
                Log.e("Exception: %s", e.getMessage());
            }
        } else {
            setStateProcessingDone();
            ((MainActivity) requireActivity()).displayOfflineDialog();
        }
    }

    /**
     * Called with a list position, which equals an index into mMarkerList because markers are
     * added in list order. An out-of-range position throws. It restyles the previous marker
     * without checking that it is visible and does not scroll the list.
     */
    public void setMarkerSelected(int position) {
        final Marker marker = mMarkerList.get(position);

        if (mLastSelectedMarker != null) {
            final BitmapDescriptor defaultMarker =
                    BitmapDescriptorFactory.fromResource(R.mipmap.icon_hopital_marker);

            mLastSelectedMarker.setIcon(defaultMarker);
        }
        final BitmapDescriptor selectedMarker =
                BitmapDescriptorFactory.fromResource(R.mipmap.icon_hopital_marker_selected);

        marker.setIcon(selectedMarker);
        mLastSelectedMarker = marker;
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), ZOOM_IN));
    }

    /**
     * Aborts search requests tagged "A&E". onError skips its dialog for these.
     */
    public void cancel() {
        AndroidNetworking.cancel("A&E");
    }


    @Override
    public void onRequestStart() {
        setStateProcessing();
    }

    /**
     * Setting the value runs the observer from updateServerTime. response cannot be null here,
     * because callbacks are registered only after updateServerTime has created it.
     */
    @Override
    public void onResponseReceived(ServerTimeResponse response) {
        this.response.setValue(response);
        setStateProcessingDone();
    }

    /**
     * An empty response gives a null day, so the open-now and 24-hour filters keep nothing.
     */
    @Override
    public void onRequestFailure() {
        response.setValue(new ServerTimeResponse());
        setStateProcessingDone();
    }

    /**
     * Implemented by the host activity and handed to every HospitalAdapter this fragment builds.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(int position);
    }
}
