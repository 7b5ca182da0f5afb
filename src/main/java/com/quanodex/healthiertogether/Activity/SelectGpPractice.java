/*
 * Lets the user find a GP practice by postcode or by current location, pick one from a list,
 * confirm it in a dialog, and then opens ConfirmGpPractice, passing its OK result back to this
 * screen's caller. A postcode typed in etSearch, or a fix delivered to mLocationCallback, goes
 * through callAPI to the search service; the results fill GpAdapter. A tap on a row calls
 * onPracticeSelect, which fetches the full practice record into dynamoGp and shows
 * ConfirmGpDialogFragment. onConfirmClick then starts the next screen through launcher. While a
 * request runs, setStateProcessing or showProgressDialog block touches on the window, and
 * setStateProcessingDone, dismissProgressDialog or setStatePostCodeSearch clear that block again.
 */
package com.quanodex.healthiertogether.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.quanodex.healthiertogether.Adapter.GpAdapter;
import com.quanodex.healthiertogether.Fragment.Dialog.ConfirmGpDialogFragment;
import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.Contacts;
import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.ServiceSearchResponseDTO;
import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.ValueDTO;
import com.quanodex.healthiertogether.Object.GpPracticeDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.GpsUtils;
import com.quanodex.healthiertogether.Utilities.LinearLayoutManagerWrapper;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jacksonandroidnetworking.JacksonParserFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

import org.apache.commons.lang3.SerializationUtils;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectGpPractice extends AppCompatActivity implements GpAdapter.OnListInteractionListener, ConfirmGpDialogFragment.OnDialogInteractionListener, EasyPermissions.PermissionCallbacks {

    ConstraintLayout processingContainer, searchImageContainer;
    private GpAdapter adapter;
    private ConstraintLayout mainContainer;
    private TextView tvSearchDescription;
    private ImageView ivSearch;
    private ServiceSearchResponseDTO mServiceSearchResponseDTO;
    private RelativeLayout cantFindPracticeContainer;
    private LinearLayout llInfoContainer;
    private LinearLayout llSearch;
    private EditText etSearch;
    private TextView tvPostCodeError;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private AppBarLayout appBarLayout;
    public static final int REQUEST_CODE_GP = 11;
    /**
     * Static, so it is shared by every instance of this screen. It is assigned only in
     * callNextScreen and read in the launcher callback to decide whether an OK result is passed
     * back.
     */
    private static int _REQUEST_CODE;
    private AlertDialog alertDialog;
    private static final String TAG = "SelectGpPractice";
    /**
     * Read from the "Profile Choice" extra. It selects the search description text, and it is
     * handed to the confirm dialog and to the next screen.
     */
    private String profileType;//this indicates whether it is for me or for a child ProfileDTO
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 119;

    private FusedLocationProviderClient mFusedLocationClient;
    private boolean isGpsEnabled = false;
    private int searchBy = -1;//to check the type of search
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    /**
     * Deep copy of the latest search response, whose value list feeds the adapter. initValues
     * gives it an empty list so the adapter can be built before any search runs.
     */
    private ServiceSearchResponseDTO mFilteredResponse;
    private TextView mNumberOfRecordShown;
    /**
     * Falls back to a fresh view lookup when called before onCreate has assigned mainContainer.
     */
    public ConstraintLayout getMainContainer() {
        if (mainContainer == null)
        {
            return findViewById(R.id.main_container);
        }
        return mainContainer;
    }

    /**
     * Practice record from the most recent fetchPracticeRecord response, completed by fillValues
     * and serialised to JSON in callNextScreen.
     */
    private GpPracticeDTO dynamoGp;
    private ImageButton ivLocation;
    private boolean locationPermissionGranted = false;
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    private ConfirmGpDialogFragment confirmDialog;
    private ActivityResultLauncher<Intent> launcher;

    /**
     * The order of calls matters here: initViews must come before anything that touches views,
     * setInitialStage reads the intent extras, and initValues must run before the adapter is built
     * from mFilteredResponse.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gp_practice);
        initToolbar();
        initViews();
        setInitialStage();
        initValues();
        // The same alert helper is reused here to show a help message rather than a network error.
        cantFindPracticeContainer.setOnClickListener(view -> displayNoInternetAlertDialog(R.string.cant_find_practice_message));
        etSearch.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Treats an ACTION_UP whose raw x lies within the width of the right-hand compound
                // drawable, measured from the field's right edge, as a tap on a clear icon. It
                // empties the field and consumes the event.
                if (motionEvent.getRawX() >= etSearch.getRight() - etSearch.getCompoundDrawables()[2].getBounds().width()) {

                    etSearch.setText(null);
                    etSearch.requestFocus();
                    return true;
                }
            }
            return false;
        });


        ivLocation.setOnClickListener(view -> {
            onLocationButtonClick();
        });

//        on search entered

        etSearch.setOnEditorActionListener((view, imeOptions, keyEvent) -> {
            // Both the search and done keyboard actions start a postcode search. Clearing the list
            // and hiding the old error first means a rejected postcode leaves no stale results on
            // screen.
            if (imeOptions == EditorInfo.IME_ACTION_SEARCH || imeOptions == EditorInfo.IME_ACTION_DONE) {
                clearList();
                setSearchDescription();
                tvPostCodeError.setVisibility(View.GONE);

                // Accepts uppercase UK postcodes with an optional space, plus the special GIR 0AA
                // form. For example, "SW1A 1AA" matches as SW, 1, A, space, 1, AA. Lowercase "sw1a
                // 1aa" fails because the pattern is compiled without a case-insensitive flag.
                String regex = "^([A-Z]{1,2}\\d[A-Z\\d]? ?\\d[A-Z]{2}|GIR ?0A{2})$";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(view.getText().toString().trim());

                // Returning true consumes the action, so the keyboard stays up for the user to
                // correct the postcode.
                if (!matcher.matches()) {
                    tvPostCodeError.setVisibility(View.VISIBLE);
                    llInfoContainer.setVisibility(View.GONE);
                    return true;
                }
                // The network is checked before anything is sent. Without a connection, the screen
                // goes back to the empty search state and shows an alert instead of calling the
                // service.
                if (Utilities.isNetworkAvailable(SelectGpPractice.this)) {
                    setStateProcessing();
                    searchBy = Constants._POST_CODE;
                    performSearch(view.getText().toString());
                } else {
                    setStateProcessingDone(false);
                    ivSearch.setVisibility(View.VISIBLE);
                    appBarLayout.setVisibility(View.VISIBLE);
                    llInfoContainer.setVisibility(View.GONE);
                    displayNoInternetAlertDialog(R.string.no_internet_connection_message);
                }
                // Returns false after starting the search so the editor's default handling of the
                // action still runs.
                return false;
            }
            return false;
        });

        // Tapping empty space outside the search field drops its focus and hides the keyboard.
        mainContainer = findViewById(R.id.main_container);
        mainContainer.setOnClickListener(view -> {
            if (etSearch.hasFocus()) {
                etSearch.clearFocus();
                Utilities.closeKeyboard(SelectGpPractice.this);
            }
        });

        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(view -> onBackPressed());
        // Anonymous subclass whose scroll override only calls through to the wrapper's own
        // behaviour.
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(this, RecyclerView.VERTICAL, false) {

            @Override
            public void onScrollStateChanged(int state) {
                super.onScrollStateChanged(state);
            }
        };
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The adapter receives the empty list created in initValues. Later results reach it
        // through addItemsToList, not by replacing this reference.
        adapter = new GpAdapter(mFilteredResponse.getValue(), this);
        recyclerView.setLayoutManager(linearLayoutManagerWrapper);
        recyclerView.setAdapter(adapter);

        // Both extras come from the launching screen. Only when both are true does updateUI start
        // a location search straight away; otherwise the screen opens in postcode-only mode.
        locationPermissionGranted = getIntent().getBooleanExtra("locationPermission", false);
        isGpsEnabled = getIntent().getBooleanExtra("isGPS", false);
        // onCreate already runs on the UI thread, so runOnUiThread executes updateUI at once
        // rather than posting it for later.
        runOnUiThread(this::updateUI);
        // registerForActivityResult has to be called before the activity reaches STARTED, which
        // holds because this runs during onCreate.
        initActivityLauncher();
    }

    private void initActivityLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result1 -> {
            // An OK result from the next screen is forwarded with its data to this screen's
            // caller, and this screen closes, but only for the new-profile and edit-profile flows.
            // Any other result code re-shows the results list.
            if (result1.getResultCode() == RESULT_OK) {
                if (_REQUEST_CODE == Constants.CREATE_NEW_PROFILE || _REQUEST_CODE == Constants.EDIT_PROFILE) {
                    setResult(RESULT_OK, result1.getData());
                    finish();
                }
            } else
                setStateProcessingDone(true);
        });
    }

    /**
     * Resets the postcode side of the screen (text, error, list) before starting the location
     * flow. The permission request leads through EasyPermissions to onPermissionsGranted, then
     * turnGPSOn, then requestLocationUpdates and finally the location callback.
     */
    private void onLocationButtonClick() {
        etSearch.clearFocus();
        Utilities.closeKeyboard(SelectGpPractice.this);
        etSearch.setText(null);
        tvPostCodeError.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        llInfoContainer.setVisibility(View.VISIBLE);
        mNumberOfRecordShown.setText(R.string.filter_text);
        requestForLocationPermission();
        setLocationCallBack();
    }

    /**
     * Empties the adapter's backing list in place and shows the search placeholder instead of the
     * list.
     */
    private void clearList() {
        adapter.gpList.clear();
        recyclerView.setVisibility(View.GONE);
        ivSearch.setVisibility(View.VISIBLE);
        tvSearchDescription.setVisibility(View.VISIBLE);
    }

    private void initToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Swaps the default title for a custom action bar layout, whose title view is looked
            // up below.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.action_bar);
        }

        TextView _tvTitle = findViewById(R.id.action_bar_title);
        _tvTitle.setText(getResources().getString(R.string.search_gp_practice));
    }

    private void initViews() {
        etSearch = findViewById(R.id.et_search);
        ivLocation = findViewById(R.id.iv_loc);
        ivSearch = findViewById(R.id.iv_search);
        searchImageContainer = findViewById(R.id.search_image_container);
        processingContainer = findViewById(R.id.processing_container);
        tvSearchDescription = findViewById(R.id.tv_description);
        cantFindPracticeContainer = findViewById(R.id.rl_cant_find_prac);
        appBarLayout = findViewById(R.id.app_bar_layout);
        llInfoContainer = findViewById(R.id.ll_info_container);
        llSearch = findViewById(R.id.ll_top_container);
        tvPostCodeError = findViewById(R.id.tv_postcode_error);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recycler);
        mNumberOfRecordShown = findViewById(R.id.tv_filter_text);
    }

    /**
     * Starts with the app bar and list hidden, so only the search illustration shows until
     * updateUI or a search changes the state.
     */
    private void setInitialStage() {
        appBarLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        searchImageContainer.setVisibility(View.VISIBLE);
        // requireNonNull makes extras a precondition: starting this screen with an intent that has
        // no extras throws here.
        profileType = Objects.requireNonNull(getIntent().getExtras()).getString("Profile Choice");
    }

    /**
     * Gives both response holders non-null objects so the adapter and callAPI can read them before
     * any search has returned.
     */
    private void initValues() {
        mServiceSearchResponseDTO = new ServiceSearchResponseDTO();
        mFilteredResponse = new ServiceSearchResponseDTO();
        mFilteredResponse.setValue(new ArrayList<ValueDTO>());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ConfirmGpPractice's OK result has already been passed back by the launcher, which
        // finished this screen: it must not start a location search.
        if (isFinishing()) return;

        // The request code carried in the result's "REQUEST CODE" extra replaces the one passed to
        // this method. A result with data but no such extra falls back to 0.
        if (data != null) {
            requestCode = data.getIntExtra("REQUEST CODE", 0);
        }

        // With an OK result, code MY_PERMISSIONS_REQUEST_LOCATION continues to GPS enabling. If
        // GPS is still off, the data is passed back and the screen closes. If GPS is on, the
        // location search starts again. Any other result code re-shows the list.
        if (resultCode == RESULT_OK) {
            if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
                Log.d(TAG, "onActivityResult::" + requestCode);
                turnGPSOn();

            } else if (!isGPSEnabled(SelectGpPractice.this)) {

                setResult(RESULT_OK, data);
                finish();

            } else {
                onLocationButtonClick();
            }
        } else {
            setStateProcessingDone(true);
        }
    }

    /**
     * Starts the app-wide timer that onResume uses to tell whether the app went to the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.getInstance().startActivityTransitionTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a return from the background, an open confirm dialog is dismissed before
        // Utilities.restart runs. Otherwise the timer is stopped, because this was only a screen
        // transition.
        if (Constants.getAppPreferences(getApplicationContext()).wasInBackground()) {
            if (confirmDialog != null && confirmDialog.isAdded()) {
                confirmDialog.dismiss();
            }
            Utilities.restart(this);
        } else {
            MyApplication.getInstance().stopActivityTransitionTimer();
        }
    }

    /**
     * Detaches the location callback so no fix can start a search after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    /**
     * EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied on this
     * activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //    turn on the gps
    public void turnGPSOn() {

        // Only a positive answer from GpsUtils leads on to location updates. If GPS stays off,
        // nothing further happens here.
        GpsUtils gpsUtils = new GpsUtils(SelectGpPractice.this);

        gpsUtils.turnGPSOn(isGPSEnable -> {
            // turn on GPS
            if (isGPSEnable) {
                requestLocationUpdates();
            }
        });
    }

    //    request for location
    public void requestLocationUpdates() {

        // Without fine or coarse location permission, this goes back through setLocationCallBack
        // to ask again instead of requesting updates. Otherwise it relies on setLocationCallBack
        // having built mLocationRequest and mLocationCallback, and updates are delivered on the
        // main looper.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            setLocationCallBack();
            return;
        }
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback,
                Looper.getMainLooper());
    }

    /**
     * Reports false when the LocationManager service is unavailable as well as when the GPS
     * provider is off.
     */
    private boolean isGPSEnabled(Context mContext) {
        LocationManager locationManager = (LocationManager) mContext
                .getSystemService(LOCATION_SERVICE);
        return locationManager != null && locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Called by GpAdapter when a row is tapped.
     */
    @Override
    public void onPracticeSelect(ValueDTO gp) {
        fetchPracticeRecord(gp);
    }

    public void setStateProcessing() {

        // FLAG_NOT_TOUCHABLE blocks all touches on the window until setStateProcessingDone or
        // setStatePostCodeSearch clears it. This stops a second search while one is running.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        progressBar.setVisibility(View.VISIBLE);
        etSearch.setCursorVisible(false);
        llInfoContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        searchImageContainer.setVisibility(View.GONE);
        processingContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Stops location updates first so that a late fix cannot start a point search that would
     * overwrite the postcode results.
     */
    private void performSearch(String query) {
        if (mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        updateLocationUI(Constants._POST_CODE, query);
    }


    private void fetchPracticeRecord(ValueDTO gp) {
        showProgressDialog();
        String nacsCodeValue = gp.getNACSCode();
        // Each fetch builds its own client with 20-second connect, read and write timeouts.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        // GET request for one practice, keyed by the NACS code of the selected search result, with
        // the API key taken from a string resource.
        AndroidNetworking.get(getString(R.string.ht_gp_practice_api_url_v3))
                .addHeaders("Content-Type", "Content-Type")
                .addHeaders("x-api-key", getString(R.string.ht_gp_practice_api_v3_key))
                .addQueryParameter("nacsCode", nacsCodeValue)
                .setPriority(Priority.MEDIUM)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A new confirm dialog is built for every response, so one left from an
                        // earlier selection is not reused.
                        dynamoGp = new Gson().fromJson(response.toString(), GpPracticeDTO.class);
                        confirmDialog = ConfirmGpDialogFragment.newInstance(profileType);

                        // A record without info makes getTitle throw before the name is assigned.
                        // The crash report then records the name from the search result, and the
                        // user is told the practice could not be matched.
                        try {
                            gp.setOrganisationName(dynamoGp.getInfo().getTitle());
                        } catch (NullPointerException npe) {
                            FirebaseCrashlytics.getInstance().recordException(npe);
                            CustomKeysAndValues keysAndValues = new CustomKeysAndValues.Builder()
                                    .putString("NacsCode", nacsCodeValue)
                                    .putString("Name", gp.getOrganisationName())
                                    .putString("PostCode", gp.getPostcode()).build();
                            FirebaseCrashlytics.getInstance().setCustomKeys(keysAndValues);
                            dismissProgressDialog();
                            displayNoInternetAlertDialog(R.string.practice_not_matched);
                            return;
                        }
                        // The record is merged with the search result's contact, address and hours
                        // data only when it has both a NACS code and info.
                        if (dynamoGp.getNacsCode() != null && dynamoGp.getInfo() != null) {
                            fillValues();
                            confirmDialog.setPractice(gp);
                        }
                        dismissProgressDialog();
                        confirmDialog.setPractice(gp);
                        FragmentManager manager = getSupportFragmentManager();
                        // Showing a DialogFragment after the fragment manager has saved its state
                        // would throw, so the dialog is skipped in that case.
                        if (!manager.isStateSaved())
                            confirmDialog.show(manager, ConfirmGpDialogFragment._TAG);
                    }

                    // Copies website, phone, address and opening hours from the selected search
                    // result into dynamoGp. A field is not overwritten when the record's matching
                    // override flag is set, and the website is copied whenever contacts are
                    // present.
                    private void fillValues() {
                        String phone = "";
                        String contacts = "";
                        if (gp.getContacts() != null)
                            contacts = gp.getContacts();
                        // contacts holds a JSON array of Contacts. An absent or empty string
                        // clears the website instead of parsing.
                        if (!contacts.isEmpty()) {
                            Type listType = new TypeToken<ArrayList<Contacts>>() {
                            }.getType();
                            ArrayList<Contacts> contactsList = new Gson().fromJson(contacts, listType);
                            boolean isWebsiteUpdated = false;
                            boolean isPhoneUpdated = false;
                            // The loop stops once both a website and a telephone entry are found.
                            // Until then, a later entry of the same type replaces an earlier one.
                            // A method type only has to contain the resource text, not equal it.
                            for (Contacts contact : contactsList) {
                                if (contact.getOrganisationContactMethodType().contains(getString(R.string.website))) {
                                    dynamoGp.getInfo().setWebsite(contact.getOrganisationContactValue());
                                    isWebsiteUpdated = true;
                                }
                                if (contact.getOrganisationContactMethodType().contains(getString(R.string.telephone))) {
                                    phone = contact.getOrganisationContactValue();
                                    isPhoneUpdated = true;
                                }
                                if (isWebsiteUpdated && isPhoneUpdated)
                                    break;
                            }
                        } else
                            dynamoGp.getInfo().setWebsite("");

                        // Address parts are joined with spaces and trimmed, skipping null parts.
                        // For example, address1 "1 High St", a null address2 and address3 "Leeds"
                        // give "1 High St Leeds".
                        if (!dynamoGp.getInfo().isOverrideLocation()) {
                            StringBuilder addressBuilder = new StringBuilder();
                            if (gp.getAddress1() != null)
                                addressBuilder.append(gp.getAddress1()).append(" ");
                            if (gp.getAddress2() != null)
                                addressBuilder.append(gp.getAddress2()).append(" ");
                            if (gp.getAddress3() != null)
                                addressBuilder.append(gp.getAddress3());
                            dynamoGp.getInfo().setAddress(addressBuilder.toString().trim());
                            dynamoGp.getInfo().setCity(gp.getCity());
                            dynamoGp.getInfo().setCounty(gp.getCounty());
                            dynamoGp.getInfo().setPostcode(gp.getPostcode());
                        }

                        // When no telephone contact was found, phone is still "" and the record's
                        // phone is cleared.
                        if (!dynamoGp.getInfo().isOverridePhone())
                            dynamoGp.getInfo().setPhone(phone);

                        // Opening hours are built by Utilities.getOpeningHoursDTO from the search
                        // result's times and the hours already on the record.
                        if (!dynamoGp.getInfo().isOverrideOhours())
                            dynamoGp.getInfo().setOpeningHours(Utilities.getOpeningHoursDTO(gp.getOpeningTimesV2(), dynamoGp.getInfo().getOpeningHours()));
                    }

                    // Any request failure is shown to the user as a connection problem.
                    @Override
                    public void onError(ANError anError) {
                        dismissProgressDialog();
                        setStateProcessingDone(false);
                        displayNoInternetAlertDialog(R.string.no_internet_connection_message);
                    }
                });
    }


    /**
     * The dialog is created once and reused, but a fresh progress view is inflated on each call.
     * It cannot be cancelled, and dismissProgressDialog has to be called to clear the touch block
     * again.
     */
    private void showProgressDialog() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (alertDialog == null)
            alertDialog = new AlertDialog.Builder(this)
                    .setCancelable(false).create();
        View view = getLayoutInflater().inflate(R.layout.progress_dialog, null);
        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * Ends a processing state: touches are re-enabled, the cursor returns and the spinner
     * container hides. hasResults decides whether the list or the search illustration shows.
     */
    private void setStateProcessingDone(boolean hasResults) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (hasResults) {
            searchImageContainer.setVisibility(View.GONE);
            llInfoContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            llInfoContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            searchImageContainer.setVisibility(View.VISIBLE);
        }
        etSearch.setCursorVisible(true);
        processingContainer.setVisibility(View.GONE);
    }

    /**
     * Clears the touch block even if the dialog was never created.
     */
    private void dismissProgressDialog() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (alertDialog != null)
            alertDialog.dismiss();
    }


    /**
     * Builds the location request and a single reusable callback, then asks for location
     * permission, so onPermissionsGranted drives the next step.
     */
    private void setLocationCallBack() {

        // High-accuracy request with a 100 millisecond interval; the callback stops updates after
        // the first fix it uses.
        mLocationRequest = new LocationRequest.Builder(com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY, 100L)
                .build();

        // Creating the callback only once keeps the same instance that removeLocationUpdates is
        // given elsewhere.
        if (mLocationCallback == null) {
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult locationResult) {
                    // Without a network connection the fix is ignored and updates stay on, so a
                    // later fix can retry once the device is online.
                    if (!Utilities.isNetworkAvailable(SelectGpPractice.this)) {
                        return;
                    }
                    mFusedLocationClient.removeLocationUpdates(this);
                    setStateProcessing();
                    // The query is latitude and longitude joined by a comma, for example
                    // "51.5,-0.12".
                    callAPI(Constants._POINT, locationResult.getLastLocation().getLatitude() + "," + locationResult.getLastLocation().getLongitude());
                }
            };
        }
        // Asks for the permission every time this runs, which sends control back through
        // onPermissionsGranted.
        requestForLocationPermission();
    }

    /**
     * Sends one search, either by postcode or by point, and updates the screen from the reply.
     * Both success and failure stop location updates, so each fix causes at most one search.
     */
    private void callAPI(int _searchBy, String query) {
        JSONObject requestBody =
                Utilities.createRequestBody("GP Practice", _searchBy, query);
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        // Sets the library-wide parser factory on each call, before the request is built.
        AndroidNetworking.setParserFactory(new JacksonParserFactory());
        AndroidNetworking.post(getString(R.string.ht_search_api_url))
                .addHeaders("Content-Type", "Content-Type")
                .addJSONObjectBody(requestBody)
                .setPriority(Priority.MEDIUM)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new GsonBuilder().create();
                        mServiceSearchResponseDTO = gson.fromJson(response.toString(), ServiceSearchResponseDTO.class);
                        // SerializationUtils.clone makes a deep copy through Java serialisation,
                        // so the list shown is separate from mServiceSearchResponseDTO.
                        mFilteredResponse = SerializationUtils.clone(mServiceSearchResponseDTO);
                        // A reply with no value list shows the postcode error for point searches
                        // as well.
                        if (mServiceSearchResponseDTO.getValue() == null) {
                            tvPostCodeError.setVisibility(View.VISIBLE);
                            setStateProcessingDone(false);
                            return;
                        }
                        // For a postcode search the info line adds the query to the label; for a
                        // point search it shows the plain filter text.
                        if (mFilteredResponse.getValue().size() > 0) {
                            ivSearch.setVisibility(View.GONE);
                            tvSearchDescription.setVisibility(View.GONE);
                            if (_searchBy == Constants._POINT) {
                                mNumberOfRecordShown.setText(getString(R.string.filter_text));
                            } else
                                mNumberOfRecordShown.setText(getString(R.string.customised_filter_text) + query);

                            // New results are appended to the adapter's existing list, which
                            // clearList empties before a postcode search.
                            adapter.addItemsToList(mFilteredResponse.getValue());
                            setStateProcessingDone(true);
                        } else {
                            ivSearch.setVisibility(View.VISIBLE);
                            tvSearchDescription.setVisibility(View.VISIBLE);
                            setStateProcessingDone(false);
                        }
                        // The search bar and app bar become visible after every reply, including
                        // the first automatic location search started from updateUI.
                        llSearch.setVisibility(View.VISIBLE);
                        appBarLayout.setVisibility(View.VISIBLE);
                        if (mLocationCallback != null) {
                            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
                        }
                    }

                    // A failed search returns to the empty search state without an alert.
                    @Override
                    public void onError(ANError anError) {
                        setStateProcessingDone(false);
                        llInfoContainer.setVisibility(View.GONE);
                        ivSearch.setVisibility(View.VISIBLE);
                        setSearchDescription();
                        appBarLayout.setVisibility(View.VISIBLE);
                        if (mLocationCallback != null) {
                            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
                        }
                    }
                });
    }

    /**
     * Only "MY CHILD" selects the child wording. Any other value, empty or null, uses the wording
     * for the user themself.
     */
    private void setSearchDescription() {
        if (!TextUtils.isEmpty(profileType)) {
            if (profileType.equals("MY CHILD")) {
                tvSearchDescription.setText(R.string.search_description_child);
            } else {
                tvSearchDescription.setText(R.string.search_description_myself);
            }
        } else {
            tvSearchDescription.setText(R.string.search_description_myself);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The flag is set only for this screen's request code and only when the first granted
        // permission is fine location. GPS enabling still goes ahead regardless of the flag.
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            if (perms.size() > 0) {
                if (perms.get(0).equals(Manifest.permission.ACCESS_FINE_LOCATION))
                    locationPermissionGranted = true;
            }
        }
        // With a network connection, the flow continues to the GPS prompt. Without one, the screen
        // returns to the empty search state and shows an alert.
        if (Utilities.isNetworkAvailable(SelectGpPractice.this) ) {
            turnGPSOn();
        } else {
            setStateProcessingDone(false);
            ivSearch.setVisibility(View.VISIBLE);
            setSearchDescription();
            appBarLayout.setVisibility(View.VISIBLE);
            llInfoContainer.setVisibility(View.GONE);
            displayNoInternetAlertDialog(R.string.no_internet_connection_message);
        }
    }

    /**
     * General alert with a single OK button. The message resource passed in sets the text, so it
     * is also used for messages other than connection errors.
     */
    private void displayNoInternetAlertDialog(int message) {
        AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.setTitle(getString(R.string.alert));
        builder.setMessage(getString(message));
        builder.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok),
                (dialogInterface, i) -> dialogInterface.dismiss());
        builder.show();
    }

    /**
     * A denial clears the flag and re-shows the results area, so any results from earlier stay in
     * view.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        locationPermissionGranted = false;
        setStateProcessingDone(true);
    }

    /**
     * Chooses the starting mode. When location permission and GPS are both reported on, a location
     * search starts at once and the location button shows. Otherwise only postcode search is
     * offered and the location button is hidden.
     */
    private void updateUI() {
        setSearchDescription();
        if (locationPermissionGranted && isGpsEnabled) {
            requestForLocationPermission();
            setLocationCallBack();
            requestLocationUpdates();
            ivLocation.setVisibility(View.VISIBLE);
            setStateProcessing();
        } else {
            locationPermissionGranted = false;
            setStatePostCodeSearch();
            ivLocation.setVisibility(View.GONE);
            appBarLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the platform permission request; the answer arrives in onRequestPermissionsResult.
     */
    public void requestForLocationPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
    }

    /**
     * Resets to the empty postcode-search layout and re-enables touches.
     */
    private void setStatePostCodeSearch() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        appBarLayout.setVisibility(View.VISIBLE);
        llInfoContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        searchImageContainer.setVisibility(View.VISIBLE);
        processingContainer.setVisibility(View.GONE);
    }

    /**
     * Forwards straight to callAPI with the given search type.
     */
    public void updateLocationUI(int searchBy, String query) {
        callAPI(searchBy, query);
    }

    /**
     * The practice passed from the dialog is not used; callNextScreen sends dynamoGp instead.
     */
    @Override
    public void onConfirmClick(GpPracticeDTO practiceDTO) {
        callNextScreen();
    }

    /**
     * Passes the practice record, the flow flag and the profile choice to ConfirmGpPractice.
     */
    private void callNextScreen() {
        Intent intent = new Intent(SelectGpPractice.this, ConfirmGpPractice.class);
        String flag = "";
        if (getIntent().getExtras() != null)
            flag = getIntent().getExtras().getString("Flag");
        // dynamoGp is the record from the latest fetchPracticeRecord response.
        intent.putExtra("GP Practice", new Gson().toJson(dynamoGp));
        intent.putExtra("Flag", flag);
        // Only the new-profile and edit-profile flags set a request code that lets the launcher
        // callback forward an OK result.
        if (!TextUtils.isEmpty(flag) && flag.equals("New ProfileDTO")) {
            intent.putExtra("Flag", "New ProfileDTO");
            _REQUEST_CODE = Constants.CREATE_NEW_PROFILE;//New ProfileDTO Request code for new ProfileDTO
        } else if (!TextUtils.isEmpty(flag) && flag.equals("Edit ProfileDTO")) {
            intent.putExtra("Flag", "Edit ProfileDTO");
            _REQUEST_CODE = Constants.EDIT_PROFILE;//Edit ProfileDTO Request Code for edit ProfileDTO
        }
        intent.putExtra("Profile Choice", profileType);
        // Launched through the activity result launcher, so the outcome arrives in the callback
        // registered in initActivityLauncher.
        launcher.launch(intent);
    }
}
