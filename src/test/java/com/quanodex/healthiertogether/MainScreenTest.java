/*
 * Tests the main screen opened the way the profile list opens it. The helpers save a practice and
 * one profile to Room, tap the card on a real list screen, and build MainActivity from the intent
 * that tap started. Each test then drives tabs, drawer items and tiles on that one MainActivity
 * through `controller`. It checks the views, the intents started and the results handed back. The
 * edit and delete tests also run EditProfileActivity on top and pass its result back by hand. They
 * then pass the main screen's result code to the list, so a change is followed from Room and the
 * user API to every screen.
 */
package com.quanodex.healthiertogether;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quanodex.healthiertogether.Activity.AddProfileActivity;
import com.quanodex.healthiertogether.Activity.EditProfileActivity;
import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.Activity.MainActivity;
import com.quanodex.healthiertogether.Adapter.NavigationViewPagerAdapter;
import com.quanodex.healthiertogether.Database.AppDatabase;
import com.quanodex.healthiertogether.Entity.GpPracticeEntity;
import com.quanodex.healthiertogether.Entity.ProfileAndGp;
import com.quanodex.healthiertogether.Entity.ProfileEntity;
import com.quanodex.healthiertogether.Fragment.BottomNavigation.ConditionFragment;
import com.quanodex.healthiertogether.Fragment.BottomNavigation.SelectedGpFragment;
import com.quanodex.healthiertogether.Fragment.Dialog.DeleteDialogFragment;
import com.quanodex.healthiertogether.Object.GpPracticeDTO;
import com.quanodex.healthiertogether.Object.NotificationDTO;
import com.quanodex.healthiertogether.Object.OpeningHoursDTO;
import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.quanodex.healthiertogether.Object.StpDTO;
import com.quanodex.healthiertogether.Repository.GpPracticeRepository;
import com.quanodex.healthiertogether.Repository.ProfileRepository;
import com.quanodex.healthiertogether.Utilities.AgeCalculator;
import com.quanodex.healthiertogether.Utilities.AppCache;
import com.quanodex.healthiertogether.Utilities.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The main screen as the profile list opens it. Home with its condition tiles, the GP
 * practice and 111 Online tabs, the drawer, and editing or deleting the profile.
 */
public class MainScreenTest extends AppTestBase {

    /**
     * Extra key for the profile's place in the list. The list sends it as the int 0, while Edit
     * profile receives it as the string "0".
     */
    private static final String POSITION = "com.quanodex.healthiertogether.POSITION";
    /**
     * Formats the opening-hours range that saveProfile stores and the GP tab must show unchanged.
     */
    private static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm");
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One parser is shared to decode the JSON carried in intent extras and to encode practices and
     * profiles sent back.
     */
    private final Gson gson = new Gson();
    /**
     * Kept for the whole test so the main screen's result can be delivered back to the list at the
     * end.
     */
    private AddProfileActivity list;
    /**
     * The intent the list started for a result; receiveResult needs this same intent to match the
     * request.
     */
    private Intent mainIntent;
    /**
     * Drives the main screen's lifecycle (recreate, pause and stop, restart and resume) for the
     * tests that leave it or turn it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Set by saveProfile and compared with the opening hours the GP tab shows.
     */
    private String hours;

    /** A practice of the stand-in's data, as the practice search hands it over. */
    private static GpPracticeDTO practice(String nacsCode) {
        try {
            // The file is read fresh on each call, so changing one returned practice never alters
            // a later one. orElseThrow ends the test when no practice has the code.
            return Arrays.stream(new Gson().fromJson(Files.readString(Paths.get("stubs/server/data/practices.json")), GpPracticeDTO[].class))
                    .filter(p -> p.getNacsCode().equals(nacsCode)).findFirst().orElseThrow();
        } catch (IOException e) {
            // Wrapped as unchecked so callers, including lambdas, need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /** Saves practice Z00001, open every day two hours either side of the UK time now or closed all week, and a profile on it. */
    private void saveProfile(String name, int gender, int isMyself, int isPregnant, String dob, String dueDate, boolean open) {
        GpPracticeDTO practice = practice("Z00001");
        // London time is used so the range holds around the clock the screen checks against; at
        // 10:30 the range becomes "08:30-12:30".
        LocalTime now = LocalTime.now(ZoneId.of("Europe/London"));
        hours = open ? now.minusHours(2).format(HH_MM) + "-" + now.plusHours(2).format(HH_MM) : "00:00-00:00";
        List<OpeningHoursDTO> week = new ArrayList<>();
        // One entry for each of the seven days, named in full in UK English; the GP tab later
        // shows all seven rows.
        for (DayOfWeek day : DayOfWeek.values()) {
            OpeningHoursDTO entry = new OpeningHoursDTO();
            entry.setDay(day.getDisplayName(TextStyle.FULL, Locale.UK));
            entry.setOpen(open);
            entry.setTimings(hours);
            week.add(entry);
        }
        practice.getInfo().setOpeningHours(week);
        // The practice goes in before the profile whose gpId points at it, so the joined query can
        // pair them.
        new GpPracticeRepository(app).insertTask(new GpPracticeEntity(practice));
        ProfileEntity profile = new ProfileEntity();
        profile.setFName(name);
        profile.setAddress("");
        profile.setPNumber("");
        profile.setDob(dob);
        profile.setGender(gender);
        profile.setIsMyself(isMyself);
        profile.setIsPregnant(isPregnant);
        profile.setEstimatedDob(dueDate);
        // Links the profile to the practice inserted above.
        profile.setGpId("Z00001");
        // Must match the userId query that userApi sends, so the API tests see this profile's
        // record.
        profile.setUserId("main-screen-user");
        new ProfileRepository(app).insertTask(profile);
        // The inserts may finish later. This waits until the joined query returns exactly one row
        // with its practice filled, so no screen reads a half-saved database.
        await(AppDatabase.getDatabase(app).profileDAO().getAllProfilesAndGP(), rows -> rows.size() == 1 && rows.get(0).gpPracticeEntity != null);
    }

    private void saveChild() {
        // Gender 2, not myself, not pregnant, no due date, practice open; the tests expect the
        // child age group and the girl's drawer icon for this profile.
        saveProfile("Amelia", 2, 0, 0, "01/02/2020", "", true);
    }

    /** Taps the profile's card on the list (app lock on) and opens the MainActivity it asks for. */
    private void openFromList() {
        // App lock and a secure keyguard are both set before the list is built, so the list starts
        // with the lock switched on.
        Constants.getAppPreferences(app).setSecurityEnable(true);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        list = Robolectric.buildActivity(AddProfileActivity.class).setup().get();
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        // Two children are the saved profile's card and one more item; after a delete only the
        // extra item is left.
        waitUntil("the profile card", () -> cards.getChildCount() == 2);
        cards.getChildAt(0).performClick();
        // The card starts the main screen for a result; its intent is reused so the later result
        // reaches this request.
        mainIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertEquals(0, mainIntent.getIntExtra(POSITION, -1));
        // Clears the starts recorded by the list, so calls() and later getNextStartedActivity only
        // see what the main screen starts.
        shadowOf(app).clearNextStartedActivities();
        controller = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        main = controller.get();
        // setup runs the lifecycle up to resumed; idling then runs whatever it posted to the main
        // looper.
        idle();
    }

    private static void idle() {
        // Runs every task due now on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void tab(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private RecyclerView tiles(int page) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The pager's adapter is set after the screen loads the profile, so the tiles can only be
        // read once it is there.
        waitUntil("the condition pages", () -> pager.getAdapter() instanceof NavigationViewPagerAdapter);
        // The tiles ignore a tap within a second of the last, counted from boot: a device is well past that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // requireView throws if the page's fragment has no view yet; the tile list is looked up
        // inside that page.
        return ((NavigationViewPagerAdapter) pager.getAdapter()).getItem(page).requireView().findViewById(R.id.recyclerView);
    }

    private void openGpTab() {
        tab(R.id.navigation_gp_practice);
        // The status text stays empty until the screen has the UK time, so reading it earlier
        // would race.
        waitUntil("the UK time", () -> text(R.id.tv_status).length() > 0);
    }

    private void drawer(int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** Grants what the screen asked for last, as the system's permission dialog does. */
    private void grantLastRequest() {
        // Fails with a NullPointerException if the screen never asked for a permission.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(main).grantPermissions(request.requestedPermissions);
        // Granting only records the permission, so the result callback is called by hand with one
        // granted entry; that matches requests for a single permission.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
    }

    /** The calls the screens started since the last look. */
    private List<Intent> calls() {
        List<Intent> calls = new ArrayList<>();
        // Each read removes one started intent from the queue, so non-call intents are dropped; a
        // later getNextStartedActivity only sees what starts afterwards.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CALL.equals(started.getAction())) calls.add(started);
        }
        return calls;
    }

    /** Calls the stand-in's user API; returns the status code and the answer. */
    private String userApi(String method, String body) {
        try {
            // The base URL comes from the app's string resource, with the same userId the saved
            // profile carries.
            HttpURLConnection connection = (HttpURLConnection) new URL(app.getString(R.string.ht_user_api_url) + "?userId=main-screen-user").openConnection();
            connection.setRequestMethod(method);
            // Only calls with a body, such as PUT, write one; DELETE goes out empty.
            if (body != null) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Error codes have their body on the error stream, because the input stream throws for
            // them; a missing record gives a string that starts with "404".
            return code + " " + new String((code < 400 ? connection.getInputStream() : connection.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Opens Edit profile from the drawer, as a real screen on top of the main screen. */
    private EditProfileActivity editProfile(AtomicReference<Intent> launched) {
        drawer(R.id.nav_edit_profile);
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // Edit profile gets the flag and the position as a string, unlike the int the list sent.
        assertEquals("Edit ProfileDTO", intent.getStringExtra("Flag"));
        assertEquals("0", intent.getStringExtra(POSITION));
        // Handed back to the caller so returnFrom can match Edit profile's result to this request.
        launched.set(intent);
        // The main screen is paused and stopped as it would be under a new screen; returnFrom
        // restarts it.
        controller.pause().stop();
        return Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
    }

    /** Hands Edit profile's result back to the main screen, which comes to the front again. */
    private void returnFrom(EditProfileActivity edit, Intent launched) {
        // Saving and deleting finish Edit profile, maybe after background work, so the result is
        // only read once it is finishing.
        waitUntil("Edit profile to finish", edit::isFinishing);
        shadowOf(main).receiveResult(launched, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // The result reaches the stopped screen first, then restart and resume bring it to the
        // front as on a device.
        controller.restart().resume();
        idle();
    }

    @Test
    public void homeShowsTheChildsTilesAndATilesCheckSwitchesTabAndProfileOnReturn() {
        saveChild();
        openFromList();
        // Turned, the screen comes back with one Home, whose tiles still open the check.
        controller.recreate();
        main = controller.get();
        idle();
        // A single fragment shows that recreating does not stack a second Home on the restored
        // one.
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
        assertTrue(main.getActive() instanceof ConditionFragment);
        RecyclerView tiles = tiles(0);
        // A profile that is not pregnant gets no tabs over the tiles.
        assertEquals(View.GONE, main.findViewById(R.id.tab_layout).getVisibility());
        assertEquals(12, tiles.getAdapter().getItemCount());
        assertEquals("Fever", ((TextView) tiles.getChildAt(0).findViewById(R.id.text)).getText().toString());
        // The tile draws its picture, with the mask under its name.
        assertNotNull(((BitmapDrawable) ((ImageView) tiles.getChildAt(0).findViewById(R.id.image)).getDrawable()).getBitmap());
        assertEquals(R.mipmap.mask, shadowOf(((ImageView) tiles.getChildAt(0).findViewById(R.id.text_background)).getDrawable()).getCreatedFromResId());

        tiles.getChildAt(0).performClick();
        Intent check = shadowOf(main).getNextStartedActivityForResult().intent;
        // The first tile starts the fever check for a result.
        assertEquals(FeverActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(Constants.ACTION_FEVER, check.getAction());
        // The default is true, so false here proves the screen sent the extra as false.
        assertFalse(check.getBooleanExtra("MY PREGNANCY", true));
        // The age group travels as StpDTO JSON; for this child profile the selected group is
        // "child".
        assertEquals("child", gson.fromJson(check.getStringExtra("ageGroup"), StpDTO.class).getSelectedAgeGroup().getGroup());
        ProfileDTO profile = gson.fromJson(check.getStringExtra("ProfileDTO"), ProfileDTO.class);
        assertEquals("Amelia", profile.getfName());

        // The check hands back the tab tapped on its own bar, with the profile it changed.
        profile.setpNumber("07700 900123");
        // The result names the GP Practice tab and carries the changed profile. The screen must
        // switch tabs and take the new phone number as its active profile.
        shadowOf(main).receiveResult(check, Activity.RESULT_OK, new Intent().putExtra("Button", "GP Practice").putExtra("ProfileDTO", gson.toJson(profile)));
        idle();
        assertTrue(main.getActive() instanceof SelectedGpFragment);
        assertEquals("07700 900123", main.getActiveProfile().getValue().getpNumber());

        // The button value "finish" makes the main screen close itself.
        shadowOf(main).receiveResult(check, Activity.RESULT_OK, new Intent().putExtra("Button", "finish"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aPregnantProfileGetsMyPregnancyAndPhysicalHealthTabs() {
        // A due date 30 weeks ahead, written in the same day/month/year form as the date of birth.
        String due = LocalDate.now().plusWeeks(30).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        // Gender 2, myself, pregnant, with the due date above and the practice open.
        saveProfile("Beth", 2, 1, 1, "01/02/1995", due, true);
        openFromList();
        RecyclerView pregnancyTiles = tiles(0);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());
        assertEquals("MY PREGNANCY", tabs.getTabAt(0).getText().toString());
        assertEquals("PHYSICAL HEALTH", tabs.getTabAt(1).getText().toString());

        pregnancyTiles.getChildAt(0).performClick();
        Intent check = shadowOf(main).getNextStartedActivityForResult().intent;
        // The default here is false, so true proves the pregnancy flag was sent.
        assertTrue(check.getBooleanExtra("MY PREGNANCY", false));
        StpDTO stp = gson.fromJson(check.getStringExtra("ageGroup"), StpDTO.class);
        // For a pregnancy tile the StpDTO carries the pregnancy block and no selected age group.
        assertNotNull(stp.getPregnant());
        assertNull(stp.getSelectedAgeGroup());

        // Selecting the second tab leaves the pregnancy tiles, so the screen's pregnancy state
        // turns false.
        tabs.getTabAt(1).select();
        idle();
        assertFalse(main.isPregnantCondition());
        // tiles(1) reads the second page, whose first tile differs from the pregnancy page.
        assertEquals("Cough", ((TextView) tiles(1).getChildAt(0).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void gpTabShowsThePracticeOpenNowAndCallsItOnceCallPhoneIsGranted() {
        saveChild();
        openFromList();
        openGpTab();
        assertEquals("Registered GP Practice", text(R.id.action_bar_title));
        assertEquals("Oxford Road Medical Practice", text(R.id.tv_name));
        assertEquals("120 Oxford Road\nManchester\nGreater Manchester\nM13 9PL", text(R.id.tv_address));
        assertEquals("0161 496 0001", text(R.id.tv_phone_number));
        assertEquals("oxford-road-practice.example", text(R.id.tv_website_address));
        // The exact range saveProfile built, since the practice is marked open on every day.
        assertEquals(hours, text(R.id.tv_opening_hrs));
        assertEquals("Open now", text(R.id.tv_status));
        // One row for each of the seven opening-hours entries.
        assertEquals(7, ((RecyclerView) main.findViewById(R.id.recycler_view_gp_practices)).getAdapter().getItemCount());

        // The first tap only asks for CALL_PHONE; the call starts once the grant comes back.
        main.findViewById(R.id.phone_container).performClick();
        grantLastRequest();
        List<Intent> calls = calls();
        // Exactly one call shows the tap before the grant started none and the grant started one.
        assertEquals("one call", 1, calls.size());
        // For a tel URI the scheme-specific part is the bare number.
        assertEquals("0161 496 0001", calls.get(0).getData().getSchemeSpecificPart());

        main.findViewById(R.id.website_container).performClick();
        // The website is shown without a scheme, and https is added to the intent that opens it.
        assertEquals("https://oxford-road-practice.example", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aClosedPracticeShowsClosedNowAndItsPhoneOnlyExplains() {
        // open=false stores "00:00-00:00" and marks every day closed.
        saveProfile("Amelia", 2, 0, 0, "01/02/2020", "", false);
        openFromList();
        openGpTab();
        assertEquals("Closed now", text(R.id.tv_status));
        // A closed practice shows the word Closed instead of its timings.
        assertEquals("Closed", text(R.id.tv_opening_hrs));
        // With CALL_PHONE already held, the tap goes straight to the closed practice's message
        // instead of a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        main.findViewById(R.id.phone_container).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Sorry, this service is not available at the moment.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(calls().isEmpty());
    }

    @Test
    public void onlineTabLoads111ReloadsWhenTheConnectionIsBackAndCalls111() {
        saveChild();
        openFromList();
        tab(R.id.navigation_111online);
        assertEquals("111 Online", text(R.id.action_bar_title));
        WebView page = main.findViewById(R.id.web_view_online);
        // Online, the tab loads the bundled page from the app's assets.
        assertEquals("file:///android_asset/Online_111.html", shadowOf(page).getLastLoadedUrl());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept to bring the connection back later.
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        // No active network stands for being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tab(R.id.navigation_home);
        // Leaving and coming back to the tab reloads it, and the connection check now picks the
        // offline page.
        tab(R.id.navigation_111online);
        assertEquals("file:///android_asset/no_connection.html", shadowOf(page).getLastLoadedUrl());
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        // The screen reacts to the connectivity-change broadcast by loading the online page again.
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idle();
        assertEquals("file:///android_asset/Online_111.html", shadowOf(page).getLastLoadedUrl());

        main.findViewById(R.id.btn_nhs_111).performClick();
        grantLastRequest();
        // get(0) fails the test if the grant started no call.
        assertEquals("tel:111", calls().get(0).getDataString());
    }

    @Test
    public void drawerShowsTheProfileAndNewNotificationsFirstAndOpensTheirSurveys() throws Exception {
        // UK locale keeps the month names fixed, so the stored stamps parse the same way on any
        // machine.
        SimpleDateFormat stamp = new SimpleDateFormat("dd MMM yyyy '-' hh:mm a", Locale.UK);
        // States 0, 0, 1 and 2 with distinct times; each message equals its id, so rows can be
        // told apart by text.
        AppCache.saveNotificationList(app, Arrays.asList(
                notification("older", stamp.format(new GregorianCalendar(2024, 11, 20, 10, 0).getTime()), 0),
                notification("newer", stamp.format(new GregorianCalendar(2025, 0, 15, 9, 0).getTime()), 0),
                notification("opened", stamp.format(new GregorianCalendar(2025, 0, 10, 9, 0).getTime()), 1),
                notification("done", stamp.format(new GregorianCalendar(2025, 0, 1, 9, 0).getTime()), 2)));
        saveChild();
        openFromList();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        View header = drawer.getHeaderView(0);
        assertEquals("Amelia", ((TextView) header.findViewById(R.id.tv_profile_name)).getText().toString());
        // Compared with AgeCalculator's own output because the shown age changes with today's
        // date.
        assertEquals(AgeCalculator.calculate("01/02/2020", false), ((TextView) header.findViewById(R.id.textView_age)).getText().toString());
        // Gender 2 gives the girl's icon in the drawer header.
        assertEquals(R.drawable.ic_profile_girl_blue, shadowOf(((ImageView) header.findViewById(R.id.image_view_drawer)).getDrawable()).getCreatedFromResId());
        assertEquals("Version 3.3.31", text(R.id.tv_version));
        TextView badge = (TextView) drawer.getMenu().findItem(R.id.nav_notification).getActionView();
        // The badge counts only state-0 notifications, the two new ones here.
        assertEquals("2", badge.getText().toString());

        drawer(R.id.nav_notification);
        RecyclerView rows = main.getActive().requireView().findViewById(R.id.recyclerView);
        // State 2 is left out; new ones come first, newest first, then opened ones.
        assertEquals(Arrays.asList("newer", "older", "opened"), messages(rows));
        rows.getChildAt(0).performClick();
        Intent survey = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(FeedbackActivity.class.getName(), survey.getComponent().getClassName());
        // The survey gets the notification's id so it can mark that one.
        assertEquals("newer", survey.getStringExtra("notification_id"));
        AppCache.updateNotificationState(app, "newer", (byte) 1); // as FeedbackActivity marks it opened
        // A cancelled result with no data still makes the screen refresh its badge and list.
        shadowOf(main).receiveResult(survey, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("1", badge.getText().toString());
        // Now opened, "newer" joins the opened group; being more recent than "opened" it heads
        // that group, after the one new item.
        assertEquals(Arrays.asList("older", "newer", "opened"), messages(main.getActive().requireView().findViewById(R.id.recyclerView)));

        drawer(R.id.nav_privacy_policy);
        assertEquals("Privacy Policy", text(R.id.action_bar_title));
        String policy = shadowOf((WebView) main.findViewById(R.id.web_view_privacy_policy)).getLastLoadedUrl();
        // Opening the asset behind the loaded URL throws if the file does not exist, which fails
        // the test.
        app.getAssets().open(policy.substring("file:///android_asset/".length())).close();
        drawer(R.id.nav_about_us);
        assertEquals("About Us", text(R.id.action_bar_title));
        // Saved while another page is showing; reopening the notifications must read the cache
        // again and put this newest new item first.
        AppCache.saveNotification(app, notification("latest", stamp.format(new GregorianCalendar(2025, 1, 1, 9, 0).getTime()), 0));
        drawer(R.id.nav_notification);
        assertEquals("latest", messages(main.getActive().requireView().findViewById(R.id.recyclerView)).get(0));
    }

    private static NotificationDTO notification(String id, String time, int state) {
        NotificationDTO notification = new NotificationDTO();
        notification.setId(id);
        notification.setTitle("Help us improve");
        notification.setMessage(id);
        notification.setTimeStamp(time);
        notification.setState((byte) state);
        return notification;
    }

    /**
     * Reads the laid-out rows, not the adapter, so only rows on screen are counted.
     */
    private static List<String> messages(RecyclerView rows) {
        List<String> messages = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            messages.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_message)).getText().toString());
        }
        return messages;
    }

    @Test
    public void editProfileSavesNameAndPracticeToRoomAndTheUserApiAndEveryScreenShowsThem() {
        saveChild();
        openFromList();
        openGpTab();
        AtomicReference<Intent> launched = new AtomicReference<>();
        EditProfileActivity edit = editProfile(launched);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        edit.findViewById(R.id.rl_gp_container).performClick();
        // The practice container starts the practice search for a result, flagged as an edit for a
        // child profile.
        ShadowActivity.IntentForResult search = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals("Edit ProfileDTO", search.intent.getStringExtra("Flag"));
        assertEquals("MY CHILD", search.intent.getStringExtra("Profile Choice"));
        // ConfirmGpPractice hands the chosen practice back.
        shadowOf(edit).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("GP Practice", gson.toJson(practice("Z00002"))));
        ((TextView) edit.findViewById(R.id.et_full_name)).setText("Amy");
        edit.findViewById(R.id.btn_save_profile).performClick();
        // Save finishes Edit profile, and its result goes back to the main screen.
        returnFrom(edit, launched.get());

        // Waits for the renamed row with its practice joined, as the save may land later.
        List<ProfileAndGp> rows = await(AppDatabase.getDatabase(app).profileDAO().getAllProfilesAndGP(),
                r -> r.size() == 1 && "Amy".equals(r.get(0).profileEntity.getFName()) && r.get(0).gpPracticeEntity != null);
        assertEquals("Z00002", rows.get(0).gpPracticeEntity.getId());
        // The saved practice entity keeps both of Z00002's flags.
        assertTrue(rows.get(0).gpPracticeEntity.isOcEnabledAdult());
        assertTrue(rows.get(0).gpPracticeEntity.isOcEnabledPregnant());
        AtomicReference<String> record = new AtomicReference<>();
        // Each poll sends DELETE and keeps the last answer. It stops at the first 200, whose body
        // must name the new practice.
        waitUntil("the user record", () -> record.updateAndGet(r -> userApi("DELETE", null)).startsWith("200"));
        assertTrue(record.get(), record.get().contains("\"nacsCode\":\"Z00002\""));

        assertEquals("Amy", ((TextView) ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.tv_profile_name)).getText().toString());
        // The GP tab is still showing and must reload the new practice.
        waitUntil("the new practice", () -> "Ancoats Health Centre".equals(text(R.id.tv_name)));

        // From the GP tab the first back goes to Home; the second closes the screen.
        main.onBackPressed(); // to Home
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // After an edit the main screen sets result code 12, which the list receives with the
        // intent it sent.
        assertEquals(12, shadowOf(main).getResultCode());
        shadowOf(list).receiveResult(mainIntent, 12, shadowOf(main).getResultIntent());
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        // The list must show the new name on the first card.
        waitUntil("the renamed card", () -> "Amy".equals(((TextView) cards.getChildAt(0).findViewById(R.id.tv_grid_profile_name)).getText().toString()));
    }

    @Test
    public void deleteProfileSendsDeleteAndTheListNoLongerShowsIt() {
        // Creates the user record first, so the final 404 proves the delete removed it.
        userApi("PUT", "{\"nacsCode\":\"Z00001\"}");
        saveChild();
        openFromList();
        AtomicReference<Intent> launched = new AtomicReference<>();
        EditProfileActivity edit = editProfile(launched);
        edit.findViewById(R.id.btn_delete).performClick();
        idle();
        // The delete button shows a dialog fragment found by the tag in the string resource.
        DeleteDialogFragment dialog = (DeleteDialogFragment) edit.getSupportFragmentManager().findFragmentByTag(edit.getString(R.string.delete_dialog));
        dialog.requireView().findViewById(R.id.btn_yes).performClick();
        returnFrom(edit, launched.get());

        assertTrue(userApi("DELETE", null).startsWith("404"));
        // Waits until the database holds no profile at all.
        await(AppDatabase.getDatabase(app).profileDAO().getAllProfilesAndGP(), List::isEmpty);
        assertTrue(main.isFinishing());
        // Deleting closes the main screen with result code 3, which goes back to the list.
        assertEquals(3, shadowOf(main).getResultCode());
        shadowOf(list).receiveResult(mainIntent, 3, shadowOf(main).getResultIntent());
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        waitUntil("the list without the card", () -> cards.getAdapter().getItemCount() == 1);
        // The one item left has an invisible name view, so no profile card remains.
        assertEquals(View.INVISIBLE, cards.getChildAt(0).findViewById(R.id.tv_grid_profile_name).getVisibility());
    }
}
