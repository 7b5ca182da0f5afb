/*
 * Hosts the app's main screen for one profile. A bottom bar switches among five tab fragments
 * (home conditions, GP, pharmacy, 111 online and A&E), and a side drawer opens notifications,
 * privacy policy, about us or the profile editor. Each screen is one fragment instance reused for
 * the activity's life: a switch hides the current screen, then shows the next one, adding it under
 * a fixed tag the first time, and sets the field active to it. Permission results, location fixes,
 * network changes, list clicks and activity results are routed by checking active's type, so each
 * one reaches only the screen in front. The profile arrives as JSON in the launching intent and
 * lives in a LiveData that refreshes the action bar and drawer header; on exit it goes back to the
 * caller with the list position.
 */
package com.quanodex.healthiertogether.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quanodex.healthiertogether.Adapter.PharmacyAdapter;
import com.quanodex.healthiertogether.BroadcastReceiver.AlarmBroadcast;
import com.quanodex.healthiertogether.BroadcastReceiver.NetworkReceiver;
import com.quanodex.healthiertogether.Fragment.BottomNavigation.AEHospitalFragment;
import com.quanodex.healthiertogether.Fragment.BottomNavigation.ConditionFragment;
import com.quanodex.healthiertogether.Fragment.BottomNavigation.ConditionListFragment;
import com.quanodex.healthiertogether.Fragment.BottomNavigation.OnlineFragment;
import com.quanodex.healthiertogether.Fragment.BottomNavigation.PharFragment;
import com.quanodex.healthiertogether.Fragment.BottomNavigation.SelectedGpFragment;
import com.quanodex.healthiertogether.Fragment.ContactUsFragment;
import com.quanodex.healthiertogether.Fragment.Dialog.CustomAlertDialogFragment;
import com.quanodex.healthiertogether.Fragment.Navigation.AboutUsFragment;
import com.quanodex.healthiertogether.Fragment.Navigation.NotificationFragment;
import com.quanodex.healthiertogether.Fragment.Navigation.PrivacyPolicyFragment;
import com.quanodex.healthiertogether.Fragment.SomethingElseFragment;
import com.quanodex.healthiertogether.Fragment.SuccessFragment;
import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.AppCache;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.DrawerBadge;
import com.quanodex.healthiertogether.Utilities.GpsUtils;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the listener interfaces of its fragments, adapters and receivers, so each of them
 * calls back into this activity, which forwards the call to whichever fragment active holds at
 * that moment.
 */
public class MainActivity extends AppCompatActivity implements ConditionListFragment.OnFragmentInteractionListener,
        NavigationView.OnNavigationItemSelectedListener, NetworkReceiver.ConnectionChangeCallback,
        AEHospitalFragment.OnListFragmentInteractionListener, PharmacyAdapter.OnListFragmentInteractionListener,
        ContactUsFragment.OnSendClickListener, SuccessFragment.OnButtonClick, AlarmBroadcast.NotificationListener,
        EasyPermissions.PermissionCallbacks, CustomAlertDialogFragment.OnDismissListener {

    private static final String TAG = "MainActivity";

    /**
     * Request and result code shared by the location paths: an activity result with this code goes
     * to handleLocationPermissionResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Used only by requestForLocationPermission; the result arrives in onRequestPermissionsResult
     * and EasyPermissions turns it into onPermissionsGranted or onPermissionsDenied.
     */
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 119;
    /**
     * Taken in a field initializer, which works because the superclass fields, including its
     * fragment controller, are initialised before this class's fields.
     */
    private final FragmentManager fm = getSupportFragmentManager();
    /**
     * One instance per tab, reused for every visit. The bottom bar adds them under the tags "1" to
     * "5" (home, GP, pharmacy, 111 online, A&E), and those tags are what later visits look up to
     * decide between show and add.
     */
    private final Fragment fragmentHome = new ConditionFragment(), fragmentGP = new SelectedGpFragment(), fragmentPharmacy = new PharFragment(), fragmentOnline = new OnlineFragment(), fragmentAE = new AEHospitalFragment();
    private final Fragment fragmentAboutUs = new AboutUsFragment();
    private final Fragment fragmentPrivacyPolicy = new PrivacyPolicyFragment();
    private final Fragment fragmentNotifications = new NotificationFragment();
    /**
     * Cleared by handleFeverActivityResult before it switches to the pharmacy or A&E tab from
     * code. Those two tab cases then skip their analytics event once and set this back to true;
     * the other tabs log their event regardless.
     */
    private boolean isUser = true;
    /**
     * The fragment currently in front. Every navigation path hides it first and then reassigns it,
     * and every routed callback checks its type, so a screen that is not in front gets no
     * callbacks.
     */
    private Fragment active;
    /**
     * Values for the tab field; isPregnantCondition maps them to a yes/no answer.
     */
    public static final int _PREGNANT_CONDITION = 0;
    public static final int _PHYSICAL_CONDITION = 1;
    public static final int _PREGNANT_PHYSICAL_CONDITION = 2;
    private static final int _NOT_INIT = -1;
    private ConditionListFragment.OnSomeThingElseClickListener onSomeThingElseClickListener;
    /**
     * Set once the profile editor returns an updated profile; it decides whether leaving this
     * screen sends the profile back with result code 12.
     */
    private boolean isProfileEdited;
    /**
     * List position passed in by the launching intent (defaulting to -1) and handed back unchanged
     * with every result this activity sets.
     */
    private int selectedPosition;
    /**
     * Holds the shown profile. Observed in onCreate so that each setValue refreshes the action bar
     * and drawer header through setProfile.
     */
    private MutableLiveData<ProfileDTO> activeProfile;

    private TextView profileNameDrawer, profileAgeDrawer;
    private ImageView profileImageView, profileImageViewDrawer;
    private ActivityResultLauncher<Intent> feedbackResultLauncher, editProfileResultLauncher;
    private AlarmBroadcast receiver;
    private DrawerBadge badge;
    /**
     * Plain flag exposed to other classes through the getter and setter below; nothing in this
     * class reads it.
     */
    private boolean isChangeDueDateDialogVisible = false;
    /**
     * True after a bottom-bar switch and false after a drawer screen. Drawer screens use it to
     * decide whether to clear the tab highlight, and the edit-profile result uses it to decide
     * whether to re-select a tab.
     */
    private boolean isBottomNaviFragActive;

    public boolean isChangeDueDateDialogVisible() {
        return isChangeDueDateDialogVisible;
    }

    public void setChangeDueDateDialogVisible(boolean changeDueDateDialogVisible) {
        isChangeDueDateDialogVisible = changeDueDateDialogVisible;
    }

    public boolean isConditionSatisfied() {
        // Throws NullPointerException when no profile is set. Otherwise a pregnancy week of 13
        // gives false and 14 or more gives true.
        return Objects.requireNonNull(getActiveProfile().getValue()).getPregnancyWeek() >= 14;
    }

    /**
     * Kept so that onResume can remove the dialog before a restart and onDismiss can dismiss it.
     */
    CustomAlertDialogFragment customAlertDialogFragment;

    public void displayUpdateDobReminderDialog() {
        customAlertDialogFragment = CustomAlertDialogFragment.newInstance("update baby due data", "", "");
        // Shown through the activity's fragment manager, so it stays attached across tab switches
        // until it is dismissed or removed.
        customAlertDialogFragment.show(fm, customAlertDialogFragment.getTag());
    }


    /**
     * Returns true at most twice per calendar day, counting in preferences. The stored flag is
     * inverted: when isShowBabyDobDialog is true the method returns false at once. Otherwise, on
     * the first call of a new day the count is reset to 0, becomes 1 and the method returns true;
     * the second call sees 1, stores 2 and returns true; the third sees 2 and returns false until
     * the date changes.
     */
    public boolean displayBabyDobDialogIfNeeded() {
        boolean isDateForCondition = !Constants.getAppPreferences(this).isShowBabyDobDialog();
        if (!isDateForCondition) {
            return false;
        }
        // Get the current date
        Calendar calendar = Calendar.getInstance();
        // The date string is compared by text only, so each formatted day counts as a new day, and
        // so would any change of default locale that changes the digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = sdf.format(calendar.getTime());
        // Retrieve the last shown date from preferences
        String lastShownDate = Constants.getAppPreferences(this).getBabyDobDialogLastShownDate();
        // Reset the show count if the current date is different from the last shown date
        if (!currentDate.equals(lastShownDate)) {
            // Writes both the new date and a zero count, so the count read just below starts from
            // 0 for the new day.
            updateSharedPreferences(0, currentDate);
        }
        // Retrieve the show count from preferences
        int currentShowCount = Constants.getAppPreferences(this).getBabyDobDialogCount();
        // Check if dialog should be shown
        if (currentShowCount < 2) {
            // Update the count in preferences
            updateSharedPreferences(currentShowCount + 1, currentDate);
            return true;
        }
        return false;
    }

    /**
     * Both values are written on every call; the count is meaningful only together with the date
     * stored next to it.
     */
    private void updateSharedPreferences(int showCount, String currentDate) {
        Constants.getAppPreferences(this).setBabyDobDialogLastShownDate(currentDate);
        Constants.getAppPreferences(this).setBabyDobDialogCount(showCount);
    }

    /**
     * Starts at -1, which isPregnantCondition treats like the physical tab and answers false.
     */
    private int tab = _NOT_INIT;

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    /**
     * Tab 0 always answers true and tab 1 always false. Only tab 2 defers to the flag stored by
     * setPregnantCondition, and any other value, including the initial -1, answers false.
     */
    public boolean isPregnantCondition() {
        switch (this.tab) {
            case _PHYSICAL_CONDITION:
                return false;
            case _PREGNANT_CONDITION:
                return true;
            case _PREGNANT_PHYSICAL_CONDITION:
                return isPregnantCondition;
        }
        return false;
    }

    public void setPregnantCondition(boolean pregnantHealth) {
        isPregnantCondition = pregnantHealth;
    }

    /**
     * Read only when tab is 2.
     */
    private boolean isPregnantCondition;

    public ActivityResultLauncher<Intent> getFeedbackResultLauncher() {
        return feedbackResultLauncher;
    }

    public ActivityResultLauncher<String> getCallPermissionLauncher() {
        return callPermissionLauncher;
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as
     * registerForActivityResult requires. A grant resumes the call only on the GP or 111 online
     * fragment; the pharmacy's call resumes in onPermissionsGranted, and any other active screen
     * gets nothing.
     */
    private final ActivityResultLauncher<String> callPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                // A grant resumes the call on the GP or online screen. A denial only logs here;
                // the boolean returned by the rationale check is not used.
                if (isGranted) {
                    // Permission granted
                    if (active instanceof SelectedGpFragment) {
                        ((SelectedGpFragment) active).callTask();
                    } else if (active instanceof OnlineFragment) {
                        ((OnlineFragment) active).checkCallPermission();
                    }
                } else {
                    Log.d("TAG", "Call Permission Not Granted");
                    ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.CALL_PHONE);
                }
            });

    public ConstraintLayout getMainLayout() {
        // Looked up on every call rather than cached, so it returns whatever view has that id at
        // the time of the call.
        return findViewById(R.id.activity_main_parent);
    }

    /**
     * Set to true by requestLocationUpdates once either location permission is held; nothing in
     * this class sets it back to false.
     */
    private boolean locationPermissionGranted = false;

    public boolean isLocationPermissionGranted() {
        return locationPermissionGranted;
    }

    public void setLocationPermissionGranted(boolean locationPermissionGranted) {
        this.locationPermissionGranted = locationPermissionGranted;
    }

    /**
     * Fragments read the shown profile through this LiveData; calling setValue on it also
     * refreshes the header views through the observer registered in onCreate.
     */
    public MutableLiveData<ProfileDTO> getActiveProfile() {
        return activeProfile;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied with the permissions sorted into granted and denied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
        // Decides by the first permission in the list. CALL_PHONE resumes the call on the GP,
        // privacy policy or pharmacy screen. Any other first entry is treated as a location grant,
        // so a grant of only coarse location still starts updates.
        if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
            if (active instanceof SelectedGpFragment) {
                ((SelectedGpFragment) active).callPermissionGranted();
            } else if (active instanceof PrivacyPolicyFragment) {
                ((PrivacyPolicyFragment) active).callPermissionGranted();
            } else if (active instanceof PharFragment) {
                ((PharFragment) active).callPermissionGranted();
            }
        } else {
            requestLocationUpdates();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Same rule as above: CALL_PHONE in first place means the call path, and anything else
        // means the location path.
        if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
            String dialogMsg = "Go to Setting and enable call permission to call directly from App.";
            handleCallPermissionDenied(perms.get(0), dialogMsg);
        } else {
            String dialogMsg = "Enable Location Services to allow this app to determine your nearest GP Practice, Pharmacy and A&E department.";
            handleLocationPermissionDenied(perms.get(0), dialogMsg);
        }

    }

    /**
     * Builds a new dialog on each call, so two calls show two stacked dialogs.
     */
    public void displayOfflineDialog() {
        AlertDialog offlineDialog = new AlertDialog.Builder(this).create();
        offlineDialog.setTitle(getString(R.string.alert));
        offlineDialog.setMessage(getString(R.string.no_internet_connection_message));
        offlineDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), (dialogInterface, which) -> dialogInterface.dismiss());
        offlineDialog.show();
    }

    /**
     * Created in onCreate, so the location methods below must not run before onCreate.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Created once and reused, so the same object is registered here and removed in onStop and
     * stopLocationUpdates.
     */
    private LocationCallback mLocationCallback ;

    /**
     * Without fine or coarse location it only asks for permission, and the grant comes back
     * through onPermissionsGranted, which calls this method again. With either permission it
     * records the grant, asks to turn on GPS only when a network is available, and requests
     * high-accuracy fixes at a 10 * 1000 = 10000 ms interval.
     */
    public void requestLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestForLocationPermission();
        } else {
            setLocationPermissionGranted(true);
            if (Utilities.isNetworkAvailable(this)) {
                turnGPSOn();
            }
            LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, (10 * 1000)).build();
            if(mLocationCallback == null){

            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Forwards the latest fix only to the pharmacy or A&E screen, and only while
                    // it is added and resumed; a fix that arrives while another screen is in front
                    // is dropped.
                    if (active instanceof AEHospitalFragment) {
                        if (active.isAdded() && active.isResumed()) {
                            ((AEHospitalFragment) active).updateLocation(locationResult.getLastLocation());
                        }
                    } else if (active instanceof PharFragment) {
                        if (active.isAdded() && active.isResumed())
                            ((PharFragment) active).updateLocation(locationResult.getLastLocation());
                    }
                }
            };
            }
            // A null Looper makes the client deliver on the calling thread's looper, here the main
            // thread, so the callback may touch fragments directly.
            mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, null);
        }
    }

    public void stopLocationUpdates() {
        // Removes the shared callback. The next requestLocationUpdates call registers it again.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Saved fragments are not restored: the screens are this activity's own fields, and Home
        // is added anew below.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        Log.d("Start Main Activity Timing", String.valueOf(Calendar.getInstance().getTimeInMillis()));
        // The receiver is registered here with this activity as its callback, so connectivity
        // changes reach onConnectionChange.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        final NetworkReceiver connectivityReceiver = new NetworkReceiver();
        registerReceiver(connectivityReceiver, intentFilter);
        connectivityReceiver.setConnectionChangeCallback(this);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Replaces the default title with the custom layout action_bar_layout2; the back arrow,
        // title and profile image ids looked up below belong to that layout.
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setCustomView(R.layout.action_bar_layout2);
        Utilities.setWindowBarColor(this.getWindow(), ContextCompat.getColor(this, R.color.color_bluish));
        profileImageView = findViewById(R.id.action_bar_profile_img);
        // Tapping the profile image leaves this screen, passing the profile back first if it was
        // edited.
        profileImageView.setOnClickListener(v -> onClickProfileImage());
        ImageView ivBack = findViewById(R.id.iv_back);
        // The back arrow is hidden on this screen; its click handler still goes to
        // onSupportNavigateUp.
        ivBack.setVisibility(View.GONE);
        ivBack.setOnClickListener(v -> onSupportNavigateUp());
        TextView txtTitle = findViewById(R.id.action_bar_title);
        txtTitle.setText(getString(R.string.app_name));
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // A transparent scrim leaves the content behind the open drawer undimmed.
        drawer.setScrimColor(Color.TRANSPARENT);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Syncs the hamburger icon with the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View headerView = navigationView.getHeaderView(0);
        // The header views are looked up before the profile observer is registered, because
        // setProfile writes into them.
        profileImageViewDrawer = headerView.findViewById(R.id.image_view_drawer);
        profileNameDrawer = headerView.findViewById(R.id.tv_profile_name);
        profileAgeDrawer = headerView.findViewById(R.id.textView_age);
        TextView versionTextView = navigationView.findViewById(R.id.tv_version);
        versionTextView.setText(Utilities.getAppVersion(this));
        activeProfile = new MutableLiveData<>();
        // LiveData delivers only while the activity is at least started, so the setValue below
        // first reaches setProfile when the activity starts, not inside onCreate.
        activeProfile.observe(this, this::setProfile);
        String profileJson = getIntent().getStringExtra("ProfileDTO");
        Gson gson = new Gson();
        // Gson returns null for a missing extra, in which case setProfile logs and leaves the
        // header untouched.
        ProfileDTO profile = gson.fromJson(profileJson, ProfileDTO.class);
        activeProfile.setValue(profile);
        selectedPosition = getIntent().getIntExtra("com.quanodex.healthiertogether.POSITION", _NOT_INIT);
        String gotNotificationStr = Constants.getFeedbackPreferences(this).getNotificationCount();
        // The stored count is a string and must hold a plain integer, or parseInt throws
        // NumberFormatException here.
        int count = Integer.parseInt(gotNotificationStr);
        // Counts above 99 show as "+99". For example, 150 gives "+99", and since parseInt accepts
        // a leading plus sign the check below reads it back as 99 and keeps the badge visible; a
        // count of 0 gives "0", which hides it.
        String message_notification = count > 99 ? "+99" : String.valueOf(count);
        badge = new DrawerBadge(this, navigationView, R.id.nav_notification, message_notification, "#FFFFFF", "#FF0000", "#FF0000");
        int testCount = Integer.parseInt(badge.getText().toString());
        if (testCount < 1) {
            badge.setVisibility(View.INVISIBLE);
        }

        toggle.getDrawerArrowDrawable().setColor(ContextCompat.getColor(this, R.color.color_bluish));

        FrameLayout container = findViewById(R.id.main_container);
        // Home is added under tag "1" and is active from the start, so every later switch has a
        // fragment to hide.
        fm.beginTransaction().add(container.getId(), fragmentHome, "1").addToBackStack("").commit();
        active = fragmentHome;
        isBottomNaviFragActive = true;

        FrameLayout bottomNavigationContainer = findViewById(R.id.bottom_navi_container);
        bottomNavigationContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_grey));
        final BottomNavigationView navigation = findViewById(R.id.bottom_nagivation);
        navigation.setElevation(10);
        // Every tab case follows the same steps: return at once if that screen is already active;
        // hide the current screen in its own transaction; show the tab's fragment if its tag
        // already finds it, or add it under that tag; then set active and adjust the action bar.
        // The flag update at the end of the listener is skipped on the early returns.
        navigation.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    if (active instanceof ConditionFragment)
                        return true;
                    fm.beginTransaction().hide(active).commit();
                    // Coming from the GP tab, home uses the from_right/to_left animation pair;
                    // from any other screen it uses from_left/to_right.
                    if (Objects.equals(fm.findFragmentByTag("1"), fragmentHome)) {
                        if (active instanceof SelectedGpFragment) {
                            fm.beginTransaction()
                                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                                    .show(fragmentHome)
                                    .addToBackStack("")
                                    .commit();
                        } else {
                            fm.beginTransaction()
                                    .setCustomAnimations(R.anim.from_left, R.anim.to_right, R.anim.from_right, R.anim.to_left)
                                    .show(fragmentHome)
                                    .addToBackStack("")
                                    .commit();
                        }

                    } else {
                        if (active instanceof ConditionFragment) {
                            fm.beginTransaction().add(R.id.main_container, fragmentHome, "1")
                                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                                    .show(fragmentHome)
                                    .addToBackStack("")
                                    .commit();
                        } else {
                            fm.beginTransaction().add(R.id.main_container, fragmentHome, "1")
                                    .setCustomAnimations(R.anim.from_left, R.anim.to_right,R.anim.from_right,R.anim.to_left)
                                    .show(fragmentHome)
                                    .addToBackStack("")
                                    .commit();
                        }
                    }
                    active = fragmentHome;
                    // Pharmacy and A&E hide the action bar, so the tabs that keep it must show it
                    // again each time.
                    getSupportActionBar().show();
                    setActionBarTitle("Healthier Together");
                    break;
                case R.id.navigation_gp_practice:
                    if (active instanceof SelectedGpFragment) {
                        return true;
                    }
                    fm.beginTransaction().hide(active).commit();
                    if (Objects.equals(fm.findFragmentByTag("2"), fragmentGP)) {
                        if (active instanceof ConditionFragment) {
                            fm.beginTransaction()
                                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                                    .show(fragmentGP)
                                    .addToBackStack(null)
                                    .commit();
                        } else {
                            fm.beginTransaction()
                                    .setCustomAnimations(R.anim.from_left, R.anim.to_right, R.anim.from_right, R.anim.to_left)
                                    .show(fragmentGP)
                                    .addToBackStack(null)
                                    .commit();
                        }
                        // Called on an already added fragment, with the application context rather
                        // than this activity.
                        fragmentGP.onAttach(getApplicationContext());
                        active = fragmentGP;
                        if (active instanceof SelectedGpFragment) {

                            ((SelectedGpFragment) active).updateUI();
                        }
                    } else {
                        if (active instanceof ConditionFragment) {
                            fm.beginTransaction().add(R.id.main_container, fragmentGP, "2")
                                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                                    .show(fragmentGP)
                                    .addToBackStack(null)
                                    .commit();
                        } else {
                            fm.beginTransaction().add(R.id.main_container, fragmentGP, "2")
                                    .setCustomAnimations(R.anim.from_left, R.anim.to_right, R.anim.from_right, R.anim.to_left)
                                    .show(fragmentGP)
                                    .addToBackStack(null)
                                    .commit();
                        }
                        active = fragmentGP;

                    }
                    getSupportActionBar().show();
                    setActionBarTitle("Registered GP Practice");
                    setAnalytics("gp_practice_t");
                    break;
                case R.id.navigation_pharmacy:
                    if (active instanceof PharFragment)
                        return true;
                    fm.beginTransaction().hide(active).commit();
                    if (Objects.equals(fm.findFragmentByTag("3"), fragmentPharmacy)) {
                        fm.beginTransaction()
                                .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                                .show(fragmentPharmacy)
                                .addToBackStack("")
                                .commit();
                        // Updates are requested again only when pharmacy is shown again. onStop
                        // removes them, and this case does not request them on pharmacy's first
                        // add.
                        requestLocationUpdates();
                    } else {
                        fm.beginTransaction().add(R.id.main_container, fragmentPharmacy, "3")
                                .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                                .show(fragmentPharmacy)
                                .addToBackStack("")
                                .commit();
                    }
                    active = fragmentPharmacy;
                    Objects.requireNonNull(getSupportActionBar()).hide();
                    // A switch made from code through handleFeverActivityResult arrives with
                    // isUser false. That switch logs no event and re-arms the flag for the next
                    // one.
                    if (isUser)
                        setAnalytics("pharmacy_t");
                    else
                        isUser = true;
                    break;
                case R.id.navigation_111online:
                    if (active instanceof OnlineFragment)
                        return true;
                    fm.beginTransaction().hide(active).commit();
                    if (Objects.equals(fm.findFragmentByTag("4"), fragmentOnline)) {
                        fm.beginTransaction()
                                .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                                .show(fragmentOnline)
                                .addToBackStack("")
                                .commit();
                    } else {
                        fm.beginTransaction().add(R.id.main_container, fragmentOnline, "4")
                                .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                                .show(fragmentOnline)
                                .addToBackStack("")
                                .commit();
                    }
                    active = fragmentOnline;
                    // commit() runs asynchronously, so an online screen added just above may not
                    // have built its web view yet; the web view is set up here only when it
                    // already exists.
                    if (((OnlineFragment) active).getWebView() != null) {
                        ((OnlineFragment) active).setupWebView();
                    }
                    Objects.requireNonNull(getSupportActionBar()).show();
                    setActionBarTitle("111 Online");
                    setAnalytics("online_111_t");
                    break;
                case R.id.navigation_ane:
                    if (active instanceof AEHospitalFragment) {
                        return true;
                    }
                    // The A&E tab shares its show-or-add logic with changeFragment, which also
                    // sets active.
                    changeFragment();
                    Objects.requireNonNull(getSupportActionBar()).hide();
                    if (isUser)
                        setAnalytics("a_e_t");
                    else
                        isUser = true;
                    break;
            }
            isBottomNaviFragActive = true;
            return true;
        });

        // Registered in onCreate, before the activity starts, which registerForActivityResult
        // requires; callEditProfileActivity launches it.
        editProfileResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    int resultCode = result.getResultCode();
                    Intent data = result.getData();
                    handleEditProfileResult(resultCode, data);
                }
        );
        // Passing false watches only fragments added directly to this manager, not their child
        // fragments. The callbacks are removed again in onDestroy.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false);

// Initialize the feedbackResultLauncher
        feedbackResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> {
                    if (active instanceof NotificationFragment) {
                        ((NotificationFragment) active).onFeedBackResult();
                    }
                }
        );
    }

    /**
     * Builds the "Something Else" listener when a ConditionFragment first attaches. It is created
     * only once, because the null check keeps later attachments from replacing it.
     */
    private final FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            if (f instanceof ConditionFragment) {
                if (onSomeThingElseClickListener == null) {
                    onSomeThingElseClickListener = () -> {
                        // Uses the manager given to the callback, which is this activity's
                        // manager, and records the new screen as active so back handling and
                        // routing treat it like the other screens.
                        fm.beginTransaction().hide(active).commit();
                        // A new instance is built on every click and added under the tag
                        // "Something Else", together with an analytics event.
                        SomethingElseFragment somethingElseFragment = new SomethingElseFragment();
                        if (Objects.equals(fm.findFragmentByTag("Something Else"), somethingElseFragment)) {
                            fm.beginTransaction().show(somethingElseFragment).addToBackStack(null).commit();
                        } else {
                            fm.beginTransaction().add(R.id.main_container, somethingElseFragment, "Something Else").show(somethingElseFragment).addToBackStack(null).commit();
                        }
                        active = somethingElseFragment;
                        Utilities.pushConditionEvent(MyApplication.getFirebaseAnalytics(), "Something Else");
                    };
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
    }

    /**
     * Acts only when CALL_PHONE is permanently denied. For the GP or pharmacy screen it shows the
     * app-settings dialog once, marking a flag on that fragment so later denials don't show it
     * again. The return from settings arrives in onActivityResult under the settings request code.
     */
    private void handleCallPermissionDenied(String permission, String dialogMsg) {
        if (EasyPermissions.permissionPermanentlyDenied(this, permission)) {
            if (active instanceof SelectedGpFragment && !((SelectedGpFragment) active).isSettingDisplayed()) {

                new AppSettingsDialog.Builder(this).setThemeResId(R.style.AppTheme_AlertDialog).setRationale(dialogMsg).setPositiveButton("Open Settings").setNegativeButton("Cancel").build()
                        .show();

                ((SelectedGpFragment) active).setSettingDisplayed(true);
            }
            if (active instanceof PharFragment && !((PharFragment) active).isCallSettingDisplayed()) {

                new AppSettingsDialog.Builder(this).setThemeResId(R.style.AppTheme_AlertDialog).setRationale(dialogMsg).setPositiveButton("Open Settings").setNegativeButton("Cancel").build()
                        .show();

                ((PharFragment) active).setCallSettingDisplayed(true);
            }
        }
    }

    /**
     * Zero hides the badge. Any other value, for example 5, makes the badge visible if it was
     * hidden and shows "5" as written.
     */
    public void updateNotificationCount(int currentNotificationCount) {
        if (currentNotificationCount == 0) {
            badge.setVisibility(View.INVISIBLE);
            return;
        }
        if (badge.getVisibility() == View.INVISIBLE) {
            badge.setVisibility(View.VISIBLE);
        }
        badge.setBadgeValue(String.valueOf(currentNotificationCount));
    }

    /**
     * With a permanent denial on pharmacy or A&E, the settings dialog is shown once per fragment
     * through its flag. When that flag is already set, or the denial is not permanent, the map is
     * moved to its default position instead, so the screen stays usable without a location.
     */
    private void handleLocationPermissionDenied(String permission, String dialogMsg) {
        if (EasyPermissions.permissionPermanentlyDenied(this, permission)) {
            if ((active instanceof PharFragment && !((PharFragment) active).isSettingDisplayed()) || (active instanceof AEHospitalFragment && !((AEHospitalFragment) active).isSettingDisplayed())) {

                new AppSettingsDialog.Builder(this).setThemeResId(R.style.AppTheme_AlertDialog).setRationale(dialogMsg).setPositiveButton("Open Settings").setNegativeButton("Cancel").build()
                        .show();

                if (active instanceof PharFragment) {
                    ((PharFragment) active).setSettingDisplayed(true);
                } else if (active instanceof AEHospitalFragment) {
                    ((AEHospitalFragment) active).setSettingDisplayed(true);
                }
            } else if (active instanceof PharFragment) {
                ((PharFragment) active).moveCameraToDefault();
            } else if (active instanceof AEHospitalFragment) {
                ((AEHospitalFragment) active).moveCameraToDefault();
            }
        } else {
            if (active instanceof PharFragment) {
                ((PharFragment) active).moveCameraToDefault();
            } else if (active instanceof AEHospitalFragment) {
                ((AEHospitalFragment) active).moveCameraToDefault();
            }
        }
    }

    /**
     * GpsUtils reports whether GPS ended up on. When it did not, the pharmacy or A&E screen ends
     * its processing state and centres on its default position; when it did, nothing happens here.
     */
    public void turnGPSOn() {
        new GpsUtils(this).turnGPSOn(isGPSEnable -> {
            if (!isGPSEnable) {
                if (active instanceof PharFragment) {
                    ((PharFragment) active).setStateProcessingDone();
                    ((PharFragment) active).moveCameraToDefault();
                } else if (active instanceof AEHospitalFragment) {
                    ((AEHospitalFragment) active).setStateProcessingDone();
                    ((AEHospitalFragment) active).moveCameraToDefault();
                }
            }
        });

    }

    /**
     * Leaves this screen in all cases. Result code 12, carrying a copy of the profile and the list
     * position, is set only after an edit; otherwise the caller receives no result from here.
     */
    public void onClickProfileImage() {
        if (isProfileEdited) {
            Intent intent = new Intent();
            intent.putExtra("ProfileDTO", new Gson().toJson(new ProfileDTO(Objects.requireNonNull(activeProfile.getValue()))));
            intent.putExtra("com.quanodex.healthiertogether.POSITION", selectedPosition);
            setResult(12, intent);
        }
        finish();
    }

    /**
     * Below method auto fills current user profile data on left navigation drawer.
     */
    public void setProfile(ProfileDTO activeProfile) {
        // The fallback drawable is chosen before the null check, from the profile and the blue
        // colour constant.
        int imageId = Utilities.getRequiredColorVectorImage(activeProfile, Constants.COLOR_BLUE);
        if (activeProfile != null) {
            if (TextUtils.isEmpty(activeProfile.getImagePath())) {
                profileImageView.setImageResource(imageId);
                profileImageViewDrawer.setImageResource(imageId);
            } else {
                // An image path loads through Glide with the fallback as placeholder; without a
                // path both views show the fallback directly.
                setImages(activeProfile.getImagePath(), imageId);
            }
            profileNameDrawer.setText(activeProfile.getfName());
            profileAgeDrawer.setText(activeProfile.getAge());
        } else {
            Log.d(TAG, "active profileDTO is null");
        }
    }

    /**
     * Below method sets image to Action bar and Drawer layout
     */
    private void setImages(String imagePath, int imageId) {
        // The action bar image is requested at 60x60 and the drawer image at 120x120, so each view
        // decodes only the size it shows.
        Glide.with(this)
                .load(imagePath)
                .apply(new RequestOptions().override(60, 60))
                .placeholder(imageId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(profileImageView);
        Glide.with(this)
                .load(imagePath)
                .apply(new RequestOptions().override(120, 120))
                .placeholder(imageId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(profileImageViewDrawer);
    }

    /**
     * Below method sets fragment title to action bar.
     */
    private void setActionBarTitle(String title) {
        ((TextView) findViewById(R.id.action_bar_title)).setText(title);
    }

    /**
     * Below method logs the click event on a button.
     */
    public void setAnalytics(String btnEvent) {
        // Throws NullPointerException when no profile is set, since the event parameters are built
        // from the profile.
        com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics = MyApplication.getFirebaseAnalytics();
        Bundle mBundle = new Bundle();
        Utilities.setAnalyticsParam(firebaseAnalytics, Objects.requireNonNull(activeProfile.getValue()), btnEvent, mBundle, "");
    }

    /**
     * Same show-or-add rule as the tabs, using tag "5". Location updates are requested again only
     * when the A&E screen is shown again, because onStop removes them.
     */
    public void changeFragment() {
        fm.beginTransaction().hide(active).commit();
        if (Objects.equals(fm.findFragmentByTag("5"), fragmentAE)) {
            fm.beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .show(fragmentAE)
                    .addToBackStack(null)
                    .commit();
            active = fragmentAE;
            requestLocationUpdates();
        } else {
            fm.beginTransaction().add(R.id.main_container, fragmentAE, "5")
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .show(fragmentAE)
                    .addToBackStack(null)
                    .commit();
            active = fragmentAE;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // While notifications are in front, every result goes to that screen, whatever its request
        // code, and the codes below are not checked.
        if (active instanceof NotificationFragment) {
            ((NotificationFragment) active).onFeedBackResult();
        } else {
            switch (requestCode) {
                // This code (99) routes to the location handler.
                case MY_PERMISSIONS_REQUEST_LOCATION:
                    handleLocationPermissionResult(resultCode);
                    break;

                // The code that the EasyPermissions settings dialog reports when the user returns
                // from the system settings.
                case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                    handleAppSettingsResult();
                    break;
            }
        }
    }

    /**
     * RESULT_OK restarts location updates; any other result passes a null location to the pharmacy
     * or A&E screen. Any other screen ignores the result.
     */
    private void handleLocationPermissionResult(int resultCode) {
        if (active instanceof PharFragment) {
            if (resultCode == Activity.RESULT_OK) {
                requestLocationUpdates();
            } else {
                ((PharFragment) active).updateLocation(null);
            }
        } else if (active instanceof AEHospitalFragment) {
            if (resultCode == Activity.RESULT_OK) {
                requestLocationUpdates();
            } else {
                ((AEHospitalFragment) active).updateLocation(null);
            }
        }
    }

    /**
     * After a return from settings, the GP and privacy screens retry their call. Pharmacy retries
     * its call only if its call button started the flow, and otherwise pharmacy and A&E retry
     * location.
     */
    private void handleAppSettingsResult() {
        if (active instanceof SelectedGpFragment) {
            ((SelectedGpFragment) active).callTask();
        } else if (active instanceof PrivacyPolicyFragment) {
            ((PrivacyPolicyFragment) active).callTask();
        } else if (active instanceof PharFragment || active instanceof AEHospitalFragment) {
            if (active instanceof PharFragment && ((PharFragment) active).isCallBtnClicked()) {
                ((PharFragment) active).callPermissionGranted();
            } else {
                requestLocationUpdates();
            }
        }
    }

    private void handleEditProfileResult(int resultCode, Intent data) {
        // A result with no data changes nothing, whatever its result code.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            String updatedProfileDTO = data.getStringExtra("ProfileDTO");
            // A missing or empty profile string keeps the current profile, but it still runs the
            // tab re-selection below.
            if (updatedProfileDTO != null && !updatedProfileDTO.isEmpty()) {
                ProfileDTO tempProfile = new Gson().fromJson(updatedProfileDTO, ProfileDTO.class);
                activeProfile.setValue(tempProfile);
                isProfileEdited = true;
            }
            // Re-selects the bottom-bar item matching home or GP, and only when a bottom-bar
            // screen is active; drawer screens are left as they are.
            if (isBottomNaviFragActive) {
                if (active instanceof ConditionFragment) {
                    BottomNavigationView navigation = findViewById(R.id.bottom_nagivation);
                    navigation.setSelectedItemId(R.id.navigation_home);
                } else if (active instanceof SelectedGpFragment) {
                    BottomNavigationView navigation = findViewById(R.id.bottom_nagivation);
                    navigation.setSelectedItemId(R.id.navigation_gp_practice);
                }
            }
        } else {
            // Any non-OK result that carries data ends this screen with the DELETE_PROFILE code,
            // sending back the position and the current profile.
            Intent intent = new Intent();
            intent.putExtra("com.quanodex.healthiertogether.POSITION", selectedPosition);
            intent.putExtra("ProfileDTO", new Gson().toJson(activeProfile.getValue()));
            setResult(Constants.DELETE_PROFILE, intent);
            finish();
        }
    }

    /**
     * Below method changes fragment from {@link FeverActivity }.
     */
    public void handleFeverActivityResult(Intent data) {
        // A result with no extras throws a NullPointerException here, and an unknown "Button"
        // value throws an IllegalStateException. The profile extra is the profile JSON that
        // FeverActivity sends; a malformed one is logged and the current profile is kept.
        if (data != null) {
            if (Objects.requireNonNull(data.getExtras()).getString("Button") != null) {
                String buttonName = data.getStringExtra("Button");
                if (buttonName != null) {
                    switch (buttonName) {
                        case "A&E":
                            // Clearing isUser makes the pharmacy case in the tab listener skip its
                            // analytics event for this switch made from code.
                            isUser = false;
                            BottomNavigationView navigationAE = findViewById(R.id.bottom_nagivation);
                            navigationAE.setSelectedItemId(R.id.navigation_ane);
                            break;
                        case "Pharmacy":
                            isUser = false;
                            BottomNavigationView navigationPharmacy = findViewById(R.id.bottom_nagivation);
                            navigationPharmacy.setSelectedItemId(R.id.navigation_pharmacy);
                            break;
                        case "Home":
                            BottomNavigationView navigationHome = findViewById(R.id.bottom_nagivation);
                            navigationHome.setSelectedItemId(R.id.navigation_home);
                            break;
                        case "GP Practice":
                            BottomNavigationView navigationGp = findViewById(R.id.bottom_nagivation);
                            navigationGp.setSelectedItemId(R.id.navigation_gp_practice);
                            break;
                        case "111 Online":
                            BottomNavigationView navigationOnline = findViewById(R.id.bottom_nagivation);
                            navigationOnline.setSelectedItemId(R.id.navigation_111online);
                            break;
                        case "finish":
                            // finish() does not return early, so the profile extra below is still
                            // read and applied after this.
                            finish();
                            break;
                        default:
                            throw new IllegalStateException("Unexpected value: " + buttonName);
                    }
                }
                String updatedProfileJsonDTO = data.getStringExtra("ProfileDTO");
                if (updatedProfileJsonDTO != null) {
                    JSONObject activeProfileJsonObject;
                    try {
                        // Parsing with JSONObject first sends malformed JSON to the catch block
                        // before Gson sees it; the parsed object itself is not used.
                        activeProfileJsonObject = new JSONObject(updatedProfileJsonDTO);
                        Gson gson = new Gson();
                        ProfileDTO tempProfile = gson.fromJson(updatedProfileJsonDTO, ProfileDTO.class);
                        activeProfile.setValue(tempProfile);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void requestForLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Asks for fine and coarse location together. The result goes through
        // onRequestPermissionsResult to EasyPermissions.
        requestPermissions(perms, PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer started here is stopped in onResume on its normal path.
        MyApplication.getInstance().startActivityTransitionTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Guarded because the callback exists only after a first successful
        // requestLocationUpdates. Updates stay off until a later call registers them again.
        if(mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The alarm receiver is created once and kept for later resumes.
        if (receiver == null) receiver = new AlarmBroadcast(this);
        // When the app is flagged as having been in the background, an open reminder dialog is
        // removed first and the app is restarted through Utilities.restart. Otherwise the
        // transition timer stops and the badge is refreshed from the cached count.
        if (Constants.getAppPreferences(getApplicationContext()).wasInBackground()) {
            if (customAlertDialogFragment != null && customAlertDialogFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(customAlertDialogFragment).commit();
            }
            Utilities.restart(this);
        } else {
            MyApplication.getInstance().stopActivityTransitionTimer();
            int newNotificationCount = AppCache.getNewNotificationCount(this);
            updateNotificationCount(newNotificationCount);
        }
    }

    public Fragment getActive() {
        return active;
    }

    /**
     * Override activity's onBackPressed method to handle device back button clicks.
     */
    @Override
    public void onBackPressed() {
        // Order of handling: an open drawer closes first. Then the success screen returns home,
        // and the online screen steps back through its web history before returning home.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (active instanceof SuccessFragment) {
                onBackToHomeClick();
            } else if (active instanceof OnlineFragment) {
                if (((OnlineFragment) active).getWebView().canGoBack()) {
                    ((OnlineFragment) active).getWebView().goBack();
                } else {
                    onBackToHomeClick();
                }
            } else if (active instanceof ConditionFragment) {
                // On home, back ends the activity, returning code 12 with the position and profile
                // if the profile was edited.
                if (isProfileEdited) {
                    Intent intent = new Intent();
                    intent.putExtra("com.quanodex.healthiertogether.POSITION", selectedPosition);
                    intent.putExtra("ProfileDTO", new Gson().toJson(activeProfile.getValue()));
                    setResult(12, intent);
                }
                finish();
                super.onBackPressed();
            } else {
                // Clears FLAG_NOT_TOUCHABLE on the window, so whatever set it, the home screen
                // will take touches again.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The pharmacy or A&E screen is cancelled before the switch to home.
                if (active instanceof PharFragment) {
                    ((PharFragment) active).cancel();
                } else if (active instanceof AEHospitalFragment) {
                    ((AEHospitalFragment) active).cancel();
                }
                onBackToHomeClick();
            }
        }
    }

    @Override
    public void onConditionSelect(String btnName, Intent intent) {
        // Only the "maps" button with a non-null intent is acted on. That intent gets the current
        // profile as JSON and is started as given.
        if ("maps".equals(btnName)) {
            if (intent != null) {
                intent.putExtra("ProfileDTO", new Gson().toJson(activeProfile.getValue()));
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // One transaction serves every drawer screen, so the hide of the current screen and the
        // show or add of the new one commit together. For edit profile it stays empty and is never
        // committed.
        FragmentTransaction ft = fm.beginTransaction();
        switch (item.getItemId()) {
            case R.id.nav_edit_profile:
                callEditProfileActivity();
                break;
            case R.id.nav_notification:
                // Choosing the screen already in front only closes the drawer.
                if (active instanceof NotificationFragment) {
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.closeDrawer(GravityCompat.START);
                    return true;
                }

                ft.hide(active);
                // The fragment's own tag is compared, and the lookup can return this fragment only
                // once it has been added, so its first visit takes the add branch.
                if (Objects.equals(fm.findFragmentByTag(fragmentNotifications.getTag()), fragmentNotifications)) {
                    // Detaching in its own transaction and re-attaching the same instance tears
                    // down and rebuilds its view (in one transaction the two cancel out), so the
                    // notifications screen is built fresh each time it is reopened.
                    fm.beginTransaction().detach(fragmentNotifications).commitNow();
                    ft.attach(fragmentNotifications).setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right).show(fragmentNotifications);
                } else {
                    ft.add(R.id.main_container, fragmentNotifications, getResources().getString(R.string.menu_notifications)).setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right).show(fragmentNotifications);
                }
                ft.commit();
                // Coming from a tab, every bottom item is unchecked. Exclusive checking is turned
                // off while clearing so that all items can be unchecked, then turned back on so
                // the next tab tap checks just one.
                if (isBottomNaviFragActive) {
                    BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nagivation);
                    Menu bottomMenu = bottomNavigationView.getMenu();
                    bottomMenu.setGroupCheckable(0, true, false);
                    for (int i = 0; i < bottomMenu.size(); i++) {
                        bottomMenu.getItem(i).setChecked(false);
                    }
                    bottomMenu.setGroupCheckable(0, true, true);
                }
                active = fragmentNotifications;
                setActionBarTitle(getResources().getString(R.string.menu_notifications));
                break;
            case R.id.nav_privacy_policy:
                if (active instanceof PrivacyPolicyFragment) {
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.closeDrawer(GravityCompat.START);
                    return true;
                }
                ft.hide(active);
                // Privacy policy uses the fixed tag "privacy_policy", unlike notifications and
                // about us, which use their menu string as the tag.
                if (Objects.equals(fm.findFragmentByTag("privacy_policy"), fragmentPrivacyPolicy)) {
                    ft.setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right).show(fragmentPrivacyPolicy);
                } else {
                    ft.add(R.id.main_container, fragmentPrivacyPolicy, "privacy_policy").setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right).show(fragmentPrivacyPolicy);
                }
                ft.commit();
                if (isBottomNaviFragActive) {
                    BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nagivation);
                    Menu bottomMenu = bottomNavigationView.getMenu();
                    bottomMenu.setGroupCheckable(0, true, false);
                    for (int i = 0; i < bottomMenu.size(); i++) {
                        bottomMenu.getItem(i).setChecked(false);
                    }
                    bottomMenu.setGroupCheckable(0, true, true);
                }
                active = fragmentPrivacyPolicy;
                setActionBarTitle(getResources().getString(R.string.menu_privacy_policy));
                break;
            case R.id.nav_about_us:
                if (active instanceof AboutUsFragment) {
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.closeDrawer(GravityCompat.START);
                    return true;
                }
                ft.hide(active);
                if (Objects.equals(fm.findFragmentByTag(fragmentAboutUs.getTag()), fragmentAboutUs)) {
                    ft.setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right).show(fragmentAboutUs);
                } else {
                    ft.add(R.id.main_container, fragmentAboutUs, getResources().getString(R.string.menu_about_us)).setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right).show(fragmentAboutUs);
                }
                ft.commit();
                if (isBottomNaviFragActive) {
                    BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nagivation);
                    Menu bottomMenu = bottomNavigationView.getMenu();
                    bottomMenu.setGroupCheckable(0, true, false);
                    for (int i = 0; i < bottomMenu.size(); i++) {
                        bottomMenu.getItem(i).setChecked(false);
                    }
                    bottomMenu.setGroupCheckable(0, true, true);
                }
                active = fragmentAboutUs;
                setActionBarTitle(getResources().getString(R.string.menu_about_us));
                break;
        }
        // Every path that reaches here closes the drawer and marks a drawer screen as active, edit
        // profile included.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        isBottomNaviFragActive = false;
        return true;
    }

    /**
     * Below method is used to display a toast when no data is present to populate in corresponding fragment.
     */
    public void displayNoDataToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        // getView can be null for text toasts on newer platform versions; the text size is then
        // left at the default.
        if (toast.getView() != null) {
            TextView toastMessage = toast.getView().findViewById(android.R.id.message);
            if (toastMessage != null) toastMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._16sdp));
        }
        toast.show();
    }

    /**
     * Opens the profile editor with the current profile as JSON and the position as its decimal
     * string. The result returns through editProfileResultLauncher to handleEditProfileResult.
     */
    public void callEditProfileActivity() {
        Intent intent = new Intent(this, EditProfileActivity.class);
        intent.putExtra("Flag", "Edit ProfileDTO");
        // The builder is created here, but the JSON below is produced by a plain Gson instance.
        GsonBuilder gsonBuilder = new GsonBuilder().excludeFieldsWithoutExposeAnnotation();
        intent.putExtra("ProfileDTO", new Gson().toJson(activeProfile.getValue()));
        intent.putExtra("com.quanodex.healthiertogether.POSITION", String.valueOf(selectedPosition));
        editProfileResultLauncher.launch(intent);
    }

    @Override
    public void onConnectionChange(boolean isNetConnected) {
        // A regained connection rebuilds the online web view, but only while that screen is in
        // front, added and attached to a context; other screens and lost connections are ignored.
        if (isNetConnected) {
            if (active instanceof OnlineFragment) {
                if (active.isAdded()) {
                    if (active.getContext() != null) {
                        ((OnlineFragment) active).setupWebView();
                    }
                }
            }
        }
    }

    @Override
    public void onListFragmentInteraction(int position) {
        // A list tap selects the matching map marker only while A&E is in front.
        if (active instanceof AEHospitalFragment)
            ((AEHospitalFragment) active).setMarkerSelected(position);
    }

    @Override
    public void onPharmacyItemClickListener(int position) {
        // A list tap reaches the pharmacy screen only while it is in front.
        if (active instanceof PharFragment) {
            ((PharFragment) active).onPharmacyClick(position);
        }
    }

    @Override
    public void onSendCallBack() {
        // Moves on to the success screen only while the contact screen is in front.
        if (active instanceof ContactUsFragment) {
            showContactUsSuccessFragment();
        }
    }

    /**
     * Below method show success fragment.
     */
    private void showContactUsSuccessFragment() {
        // A new success fragment is built on each call and added under the contact-us menu string
        // as its tag; like the drawer screens, it clears the bottom-bar highlight.
        SuccessFragment successFragmentContactUs = SuccessFragment.newInstance("contact us");
        fm.beginTransaction().hide(active).commit();
        if (Objects.equals(fm.findFragmentByTag(successFragmentContactUs.getTag()), successFragmentContactUs)) {
            fm.beginTransaction().setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right).show(successFragmentContactUs).commit();
        } else {
            fm.beginTransaction().add(R.id.main_container, successFragmentContactUs, getResources().getString(R.string.menu_contact_us)).setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right).show(successFragmentContactUs).commit();
        }
        if (isBottomNaviFragActive) {
            BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nagivation);
            Menu bottomMenu = bottomNavigationView.getMenu();
            bottomMenu.setGroupCheckable(0, true, false);
            for (int i = 0; i < bottomMenu.size(); i++) {
                bottomMenu.getItem(i).setChecked(false);
            }
            bottomMenu.setGroupCheckable(0, true, true);
        }
        active = successFragmentContactUs;
        setActionBarTitle(getResources().getString(R.string.menu_contact_us));
    }

    /**
     * Below method returns to the home tab.
     */
    @Override
    public void onBackToHomeClick() {
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nagivation);
        // Selecting the home item runs the tab listener's home case, which hides the current
        // screen, shows home and restores the action bar.
        bottomNavigationView.setSelectedItemId(R.id.navigation_home);
    }

    @Override
    public void onNotificationUpdate(int currentNotificationCount) {
        // The alarm receiver's count goes through the same badge rule as onResume: zero hides the
        // badge.
        updateNotificationCount(currentNotificationCount);

    }

    @Override
    public void onDismiss() {
        // Acts only while the dialog is still added. The dismiss is posted to the main looper, so
        // it runs after the current callback has returned rather than inside it.
        if (null != customAlertDialogFragment && customAlertDialogFragment.isAdded()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                customAlertDialogFragment.dismiss();
            });
        }
    }
}
