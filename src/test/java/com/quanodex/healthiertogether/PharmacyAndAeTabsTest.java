/*
 * Drives MainActivity's pharmacy and A&E tabs through Robolectric. Each test opens a tab by
 * clicking its navigation item, takes hold of that tab's GoogleMap, and then feeds it a simulated
 * GPS fix or a typed postcode. It then checks the list rows, map markers, filter buttons, details
 * sheet, dialogs, toasts and started intents. The tab fragment and its map are held in fields that
 * open() refreshes, so view() and text(int) look inside whichever tab was opened last. Expected
 * hours and open or closed status are worked out from services.json with the app's
 * strict-inside-session rule, and clock-dependent checks are skipped when the UK time crosses a
 * session edge between the readings taken around an action.
 */
package com.quanodex.healthiertogether;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quanodex.healthiertogether.Activity.MainActivity;
import com.quanodex.healthiertogether.Object.GpPracticeDTO;
import com.quanodex.healthiertogether.Object.InfoDTO;
import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.quanodex.healthiertogether.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** The pharmacy and A&E tabs of MainActivity against the stand-in server, map and location. */
public class PharmacyAndAeTabsTest extends AppTestBase {

    /**
     * Organisation names exactly as stored under OrganisationName in services.json and as shown in
     * tv_name; sessions() matches on them with equals.
     */
    private static final String PICCADILLY = "Piccadilly Pharmacy";
    private static final String RUSHOLME = "Rusholme Late Pharmacy";
    private static final String STOCKPORT = "Stockport Minor Injuries Unit";
    private static final String SALFORD = "Salford Precinct Pharmacy";
    private static final String DIDSBURY = "Didsbury Pharmacy";
    private static final String CENTRAL = "Central City Hospital A&E";

    private Application app;
    private MainActivity activity;
    /**
     * Set by open() from activity.getActive(); it stays null until the first open(), so no view
     * lookup may come before that.
     */
    private Fragment tab;
    /**
     * Assigned inside the getMapAsync callback in mapOf(); markers, marker clicks and the camera
     * position are all read from it.
     */
    private GoogleMap map;

    /** MainActivity for a profile with a practice, location permission granted. */
    @Before
    public void launch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted up front; CALL_PHONE is the only permission a test
        // later requests and grants by hand.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ProfileDTO profile = new ProfileDTO();
        GpPracticeDTO gp = new GpPracticeDTO();
        gp.setInfo(new InfoDTO());
        // Only the STP code is filled in; the rest of the practice info is a freshly built
        // InfoDTO.
        gp.getInfo().setStpCode("DEFAULT");
        profile.setGp(gp);
        // The profile comes as JSON in the intent, which Gson cannot read on this JVM (ProfileDTO's
        // Bitmap needs java.lang.ref opened): the activity gets the same profile directly.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // The profile is set after create() but before start(), resume() and visible(), so it is
        // already there when those later lifecycle steps run.
        controller.get().getActiveProfile().setValue(profile);
        activity = controller.start().postCreate(null).resume().visible().get();
    }

    @Test
    public void pharmacyNearbyListThenRowAndMarkerOpenDetails() {
        open(R.id.navigation_pharmacy, R.id.pharmacy_maps);
        // UK time is read before and after the load, so assertStatus can tell whether a session
        // boundary passed in between.
        String[] before = ukNow();
        fix(53.4773, -2.2309);
        RecyclerView list = rows(R.id.rv_pharmacy, 5);
        String[] after = ukNow();
        // One marker per row: five rows, five markers.
        assertEquals(5, map.getMarkers().size());
        // With no postcode searched, the count label names the current location; after a search it
        // names the postcode instead, as the postcode test checks.
        assertEquals("nearest 10 to current location - ", text(R.id.tv_number_of));
        assertEquals("None", text(R.id.tv_applied_filter_values));
        View first = bound(list, 0);
        assertEquals(PICCADILLY, text(first, R.id.tv_name));
        // The hours are compared for the day read before loading; hours() gives the row's
        // comma-and-space form.
        assertEquals(hours(PICCADILLY, before[0]), text(first, R.id.tv_opening_hrs));
        assertStatus(PICCADILLY, before, after, text(first, R.id.tv_status));

        before = ukNow();
        click(list, 0);
        View sheet = view(R.id.pharmacy_details);
        waitUntil("details", () -> text(sheet, R.id.tv_name).equals(PICCADILLY));
        after = ukNow();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("the spinner stops", View.GONE, view(R.id.progressBar).getVisibility());
        assertTrue("the filters work again", view(R.id.btn_open_now).isEnabled());
        assertStatus(PICCADILLY, before, after, text(sheet, R.id.tv_status));
        assertEquals("12 Piccadilly\nManchester\nGreater Manchester\nM1 1LU", text(sheet, R.id.address));
        assertEquals("piccadilly-pharmacy.example", text(sheet, R.id.website_value));
        assertEquals("0161 496 0101", text(sheet, R.id.phone_value));
        // Item counts of the four detail lists, in the order facilities, NHS services, non-NHS
        // services, rv_phs_srv.
        assertArrayEquals(new int[]{1, 2, 1, 1}, new int[]{count(R.id.rv_facilities), count(R.id.rv_phs_nhs), count(R.id.rv_phs_non_nhs), count(R.id.rv_phs_srv)});
        int[] days = {R.id.tv_monday, R.id.tv_tuesday, R.id.tv_wednesday, R.id.tv_thursday, R.id.tv_friday, R.id.tv_saturday, R.id.tv_sunday};
        // DayOfWeek ordinals run from Monday = 0 to Sunday = 6, the same order as days[]. For
        // example, "Wednesday" upper-cased is WEDNESDAY, ordinal 2, so tv_wednesday must carry
        // color_bluish.
        int today = DayOfWeek.valueOf(before[0].toUpperCase(Locale.UK)).ordinal();
        assertEquals("today marked", activity.getColor(R.color.color_bluish), this.<TextView>view(days[today]).getCurrentTextColor());

        sheet.findViewById(R.id.website_container).performClick();
        assertEquals("https://piccadilly-pharmacy.example", next().getDataString());
        // Gives the package manager an activity for geo: view intents before the address is
        // tapped.
        installMaps();
        sheet.findViewById(R.id.address_container).performClick();
        // The geo query joins name, street, town and postcode with spaces, leaves out the county
        // line shown in the sheet, and ends in a trailing space.
        assertEquals("geo:0,0?q=Piccadilly Pharmacy 12 Piccadilly Manchester M1 1LU ", next().getData().toString());

        // clickMarker must report the tap as handled, and the open sheet is then refilled with the
        // tapped pharmacy instead of the row's.
        assertTrue(map.clickMarker(map.getMarkers().stream().filter(m -> m.getTitle().equals(DIDSBURY)).findFirst().get()));
        assertEquals(DIDSBURY, text(sheet, R.id.tv_name));
        assertEquals(activity.getString(R.string.closed), text(sheet, R.id.sunday_timings));
        // After the marker tap the camera sits at zoom 15.
        assertEquals(15, map.getCameraPosition().zoom, 0);
        // img_details closes the sheet and brings the list back.
        sheet.findViewById(R.id.img_details).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void pharmacyPhoneCallsOnceWhenOpenElseSaysClosed() {
        open(R.id.navigation_pharmacy, R.id.pharmacy_maps);
        fix(53.4530, -2.2240);
        // From this fix Rusholme Late Pharmacy comes first, so row 0 is the one opened.
        RecyclerView list = rows(R.id.rv_pharmacy, 5);
        String[] before = ukNow();
        click(list, 0);
        View details = view(R.id.pharmacy_details);
        waitUntil("details", () -> text(details, R.id.tv_name).equals(RUSHOLME));
        String[] after = ukNow();
        boolean open = isOpen(RUSHOLME, before);
        // Nothing can be asserted safely when open and closed differ between the two readings.
        if (open != isOpen(RUSHOLME, after)) return; // the clock crossed a session edge
        view(R.id.phone_container).performClick();
        idle();
        // When closed, the tap shows an untitled dialog and starts no activity.
        if (!open) {
            assertDialog(null, "Sorry, this service is not available at the moment.");
            assertNull(next());
            return;
        }
        // When open, the tap asks for CALL_PHONE; the test grants it and passes the result back to
        // the activity, as the system would.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        List<Intent> calls = new ArrayList<>();
        // Drains every recorded intent and keeps the ACTION_CALL ones. A call started both on the
        // tap and again on the permission result would show up here as two.
        for (Intent intent = next(); intent != null; intent = next()) {
            if (Intent.ACTION_CALL.equals(intent.getAction())) calls.add(intent);
        }
        assertEquals("one tap, one call", 1, calls.size());
        // The dialled URI keeps the spaces of the shown phone number.
        assertEquals("tel:0161 496 0102", calls.get(0).getData().toString());
    }

    @Test
    public void pharmacyByPostcodeAndItsErrors() {
        open(R.id.navigation_pharmacy, R.id.pharmacy_maps);
        // An outward code alone, such as M1, is rejected with a Caution dialog.
        search("M1");
        assertDialog("Caution", "Please enter a valid Postcode.");
        search("SK4 1AA");
        RecyclerView list = rows(R.id.rv_pharmacy, 5);
        // Didsbury comes first for SK4 1AA, and Piccadilly for M1 1AE. The second case waits on
        // the first row's name, because the list already has five rows and only their order
        // changes.
        assertEquals(DIDSBURY, text(bound(list, 0), R.id.tv_name));
        assertEquals("nearest 10 to SK4 1AA - ", text(R.id.tv_number_of));
        search("M1 1AE");
        waitUntil("second postcode", () -> text(bound(list, 0), R.id.tv_name).equals(PICCADILLY));
        assertEquals("nearest 10 to M1 1AE - ", text(R.id.tv_number_of));
        // An unknown postcode puts an error on the search field rather than showing a dialog.
        assertNoResult("ZZ9 9ZZ");

        // The rows and markers still shown after it act on their own result.
        click(list, 0);
        View details = view(R.id.pharmacy_details);
        waitUntil("details", () -> text(details, R.id.tv_name).equals(PICCADILLY));
        assertTrue(map.clickMarker(map.getMarkers().stream().filter(m -> m.getTitle().equals(DIDSBURY)).findFirst().get()));
        assertEquals(DIDSBURY, text(details, R.id.tv_name));
    }

    @Test
    public void pharmacyFacilityFiltersAndRowCaps() {
        open(R.id.navigation_pharmacy, R.id.pharmacy_maps);
        // openNames(loaded) and openNames(ukNow()) are compared later, and the open-now list is
        // asserted only when the two agree.
        String[] loaded = ukNow(); // the list's UK time is fetched from here on
        fix(53.4773, -2.2309);
        RecyclerView list = rows(R.id.rv_pharmacy, 5);

        // Facility filters combine. Parking keeps three of the five rows, and adding disabled
        // access keeps two. The label joins the filter names with a comma.
        view(R.id.btn_has_parking).performClick();
        assertNames(list, RUSHOLME, SALFORD, DIDSBURY);
        assertEquals("Parking", text(R.id.tv_applied_filter_values));
        view(R.id.btn_disable_facilities).performClick();
        assertNames(list, RUSHOLME, SALFORD);
        assertEquals("Parking, Disabled Access", text(R.id.tv_applied_filter_values));
        // Pressing each filter a second time turns it off, which brings back all five rows.
        view(R.id.btn_has_parking).performClick();
        view(R.id.btn_disable_facilities).performClick();
        assertEquals(5, list.getAdapter().getItemCount());

        view(R.id.btn_open_now).performClick();
        List<String> open = openNames(loaded);
        // openNames keeps its fixed name order, so the filtered rows must match both the names and
        // their order.
        if (open.equals(openNames(ukNow()))) assertNames(list, open.toArray(new String[0]));
        assertEquals("Open Now", text(R.id.tv_applied_filter_values));
        view(R.id.btn_open_now).performClick();

        // The radius buttons exclude each other: choosing 25 deselects 10 and changes the count
        // label, while the row count stays at five.
        view(R.id.btn_filter_25).performClick();
        assertTrue(view(R.id.btn_filter_25).isSelected());
        assertFalse(view(R.id.btn_filter_10).isSelected());
        assertEquals("nearest 25 to current location - ", text(R.id.tv_number_of));
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void aeNearbyOpenNowFirstThenEachFilterAndNoResult() {
        open(R.id.navigation_ane, R.id.hospital_map);
        String[] before = ukNow();
        fix(53.4773, -2.2309);
        RecyclerView list = view(R.id.rv_hospital);
        // The check is at least 4 because open now is on from the start and Stockport may or may
        // not be open, giving 4 or 5 rows.
        waitUntil("hospitals", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        String[] after = ukNow();
        assertTrue("open now is on at first", view(R.id.btn_open_now).isSelected());
        boolean stockportOpen = isOpen(STOCKPORT, before);
        if (stockportOpen == isOpen(STOCKPORT, after)) {
            // Stockport is the only row whose presence depends on the clock here: 5 rows when it
            // is open, 4 when it is not. The count is checked only when both readings agree.
            assertEquals(stockportOpen ? 5 : 4, list.getAdapter().getItemCount());
        }
        assertEquals(list.getAdapter().getItemCount(), map.getMarkers().size());
        View first = bound(list, 0);
        assertEquals(CENTRAL, text(first, R.id.tv_name));
        assertEquals(activity.getString(R.string.open_24hrs), text(first, R.id.tv_opening_hrs));
        assertEquals(activity.getString(R.string.open_now), text(first, R.id.tv_status));
        // The distance is in miles with one or two decimals, for example "1.2 mi" or "1.23 mi".
        assertTrue(text(first, R.id.tv_distance).matches("1\\.\\d{1,2} mi"));

        installMaps();
        first.findViewById(R.id.tv_address).performClick();
        // The & in this hospital's name appears percent-encoded as %26 in the geo query.
        assertEquals("geo:0,0?q=Central City Hospital A%26E Oxford Road Manchester M13 9WL ", next().getData().toString());

        before = ukNow();
        // Turning open now off shows all five services, with Stockport last at position 4.
        view(R.id.btn_open_now).performClick();
        assertEquals(5, list.getAdapter().getItemCount());
        View stockport = bound(list, 4);
        after = ukNow();
        assertEquals(STOCKPORT, text(stockport, R.id.tv_name));
        assertEquals(hours(STOCKPORT, before[0]), text(stockport, R.id.tv_opening_hrs));
        assertStatus(STOCKPORT, before, after, text(stockport, R.id.tv_status));

        // Open 24 hours removes Stockport, parking then removes North City, and disabled access
        // removes Salford. That leaves two rows with two markers.
        view(R.id.btn_open_24).performClick();
        assertNames(list, CENTRAL, "North City General Hospital A&E", "Salford General Hospital A&E", "South City Hospital A&E");
        view(R.id.btn_has_parking).performClick();
        assertNames(list, CENTRAL, "Salford General Hospital A&E", "South City Hospital A&E");
        view(R.id.btn_disable_facilities).performClick();
        assertNames(list, CENTRAL, "South City Hospital A&E");
        assertEquals(2, map.getMarkers().size());

        // A five-digit string also fails the postcode check.
        search("12345");
        assertDialog("Caution", "Please enter a valid Postcode.");
        assertNoResult("ZZ9 9ZZ");
        // The progress bar is hidden once the no-result answer arrives.
        assertEquals(View.GONE, view(R.id.progressBar).getVisibility());
        // The old rows and markers, which a tap would no longer find, give way.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, map.getMarkers().size());
    }

    @Test
    public void gpsDeclinedPutsTheMapOnItsDefaultView() {
        // GPS is turned off before the tab opens, so the tab asks to turn location on through an
        // IntentSender request.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        open(R.id.navigation_ane, R.id.hospital_map);
        ShadowActivity.IntentSenderRequest settings = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull("asks to turn location on", settings);
        // Cancelling that request leaves the camera at latitude 53.483959 and zoom 5.
        shadowOf(activity).callOnActivityResult(settings.requestCode, Activity.RESULT_CANCELED, null);
        idle();
        CameraPosition camera = map.getCameraPosition();
        assertEquals(53.483959, camera.target.latitude, 1e-9);
        assertEquals(5, camera.zoom, 0);
    }

    @Test
    public void offlineAndFailedSearchShowTheirAlerts() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored later; a null active network is the
        // offline state.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open(R.id.navigation_ane, R.id.hospital_map);
        fix(53.4773, -2.2309);
        assertDialog(activity.getString(R.string.alert), activity.getString(R.string.no_internet_connection_message));
        // Clears the recorded dialogs so the wait below is satisfied only by the dialog from the
        // failed request.
        ShadowDialog.reset();

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The network is back but the server is down: the failed request shows the same
        // no-internet alert and hides the spinner.
        Host.stopServer();
        open(R.id.navigation_pharmacy, R.id.pharmacy_maps);
        fix(53.4773, -2.2309);
        waitUntil("request error", () -> ShadowDialog.getLatestDialog() != null);
        assertDialog(activity.getString(R.string.alert), activity.getString(R.string.no_internet_connection_message));
        assertEquals(View.GONE, view(R.id.progressBar).getVisibility());
    }

    @Test
    public void failedUkTimeStillListsWithoutTimesAndDropsOldRows() throws Exception {
        // Hospitals are loaded first, so there are old rows for the failed refresh to drop.
        open(R.id.navigation_ane, R.id.hospital_map);
        fix(53.4773, -2.2309);
        RecyclerView hospitals = view(R.id.rv_hospital);
        waitUntil("hospitals", () -> hospitals.getAdapter() != null && hospitals.getAdapter().getItemCount() >= 4);
        ukTimeFails();
        // Tapping iv_location and then giving a new fix starts another fetch, this time without a
        // UK time.
        view(R.id.iv_location).performClick();
        fix(53.4800, -2.2400);
        // With no UK time and open now on, no hospital counts as open: the list empties and a
        // toast says none were found.
        waitUntil("no rows", () -> hospitals.getAdapter().getItemCount() == 0);
        assertEquals("No A&E Hospitals found.", ShadowToast.getTextOfLatestToast());
        // With open now off, all five rows return and show NOT_AVAILABLE hours. With open 24 hours
        // on, none remain.
        view(R.id.btn_open_now).performClick();
        assertEquals(5, hospitals.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.NOT_AVAILABLE), text(bound(hospitals, 0), R.id.tv_opening_hrs));
        view(R.id.btn_open_24).performClick();
        assertEquals(0, hospitals.getAdapter().getItemCount());

        open(R.id.navigation_pharmacy, R.id.pharmacy_maps);
        fix(53.4773, -2.2309);
        RecyclerView pharmacies = rows(R.id.rv_pharmacy, 5);
        // Without a UK time, pharmacy rows show empty hours instead of NOT_AVAILABLE, unlike the
        // hospital rows.
        assertEquals("", text(bound(pharmacies, 0), R.id.tv_opening_hrs));
        View details = view(R.id.pharmacy_details);
        click(pharmacies, 0);
        waitUntil("details", () -> text(details, R.id.tv_name).equals(PICCADILLY));
        assertEquals("", text(details, R.id.tv_opening_hrs));
        assertEquals(View.GONE, view(R.id.progressBar).getVisibility());
        // Open now with no UK time empties the pharmacy list and shows its own toast.
        view(R.id.btn_open_now).performClick();
        assertEquals(0, pharmacies.getAdapter().getItemCount());
        assertEquals("No Pharmacies found.", ShadowToast.getTextOfLatestToast());

        Host.stopServer();
        // Calling Host.setUp() after stopServer() is what removes the 503 on /v2/uktime for the
        // rest of the test.
        Host.setUp(); // the row's own UK time comes through again
        view(R.id.btn_open_now).performClick();
        click(pharmacies, 0);
        String today = ukNow()[0];
        waitUntil("today's hours", () -> !text(details, R.id.tv_opening_hrs).isEmpty());
        // The details sheet adds two spaces after the day's hours, which the list row does not.
        assertEquals(hours(PICCADILLY, today) + "  ", text(details, R.id.tv_opening_hrs));
    }

    private void open(int navigationItem, int mapId) {
        // performClick on the navigation item followed by idle() lets the tab switch finish before
        // getActive() is read.
        activity.findViewById(navigationItem).performClick();
        idle();
        tab = activity.getActive();
        mapOf(mapId);
    }

    private void mapOf(int mapId) {
        ((SupportMapFragment) tab.getChildFragmentManager().findFragmentById(mapId)).getMapAsync(ready -> map = ready);
        // idle() lets the getMapAsync callback run, so map is set before any test reads it.
        idle();
    }

    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // simulateLocation delivers the fix to the LocationManager's listeners; idle() then runs
        // whatever work they posted to the main thread.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    private void search(String postcode) {
        EditText field = view(R.id.et_search);
        field.setText(postcode);
        // IME_ACTION_SEARCH submits the postcode the way the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** A postcode the service does not know. */
    private void assertNoResult(String postcode) {
        search(postcode);
        EditText field = view(R.id.et_search);
        // The error arrives after the lookup finishes, so it is waited for rather than read
        // straight away.
        waitUntil("no result", () -> field.getError() != null);
        assertEquals("No results found.", field.getError().toString());
    }

    /** Google Maps on the device, for the directions. */
    private void installMaps() {
        // The component uses the Maps package with a bare class name; only its geo: filter matters
        // when the intent is resolved.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "Maps");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, geo);
    }

    /** The stand-in's UK time service fails from now on, its search still answers. */
    private static void ukTimeFails() {
        // Registers a 503 answer for /v2/uktime with the running server.
        Host.server().fail("/v2/uktime", 503);
    }

    @After
    public void freshServer() {
        // Runs after each test, including tests that already stopped or restarted the server.
        Host.stopServer();
    }

    private static void idle() {
        // Runs every task queued on the main looper that is due now, without moving the clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        // requireView() throws if the tab has no view yet. The cast is unchecked, so a wrong T
        // only fails where the result is assigned.
        return (T) tab.requireView().findViewById(id);
    }

    private String text(int id) {
        return text(tab.requireView(), id);
    }

    private static String text(View parent, int id) {
        // Fails with a ClassCastException if the view is not a TextView, and with a
        // NullPointerException if the id is not found.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private Intent next() {
        // Each call takes the next recorded started-activity intent off the queue and returns null
        // once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    private int count(int id) {
        return this.<RecyclerView>view(id).getAdapter().getItemCount();
    }

    private RecyclerView rows(int id, int count) {
        RecyclerView list = view(id);
        // Waits for exactly count rows, so a list that settles at any other size fails the wait.
        waitUntil("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The row the adapter makes for a position. */
    @SuppressWarnings("unchecked")
    private static View bound(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // A fresh holder is created and bound off-screen, so rows that are not laid out can still
        // be read. Its views are not part of the list on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Taps the row on screen, once the list is laid out. */
    private static void click(RecyclerView list, int position) {
        // Moves the main looper 100 ms forward so layout has run. findViewHolderForAdapterPosition
        // returns null for a position that is not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void assertNames(RecyclerView list, String... names) {
        // Both the row count and the order of the names are checked.
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(bound(list, i), R.id.tv_name));
        }
    }

    private static void assertDialog(String title, String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is looked at; a null title skips the title check for dialogs that
        // have none.
        assertTrue(dialog.isShowing());
        if (title != null) assertEquals(title, shadowOf(dialog).getTitle().toString());
        // The message is read from android.R.id.message, the standard message view of an
        // AlertDialog.
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /** Day name and "HH:mm" in Europe/London, as the stand-in's v2/uktime tells the app. */
    private static String[] ukNow() {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Europe/London"));
        // The day is the full English name, such as Monday. The time is zero-padded 24-hour, such
        // as 09:05, which is the form isOpen compares as text.
        return new String[]{now.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.UK), now.format(DateTimeFormatter.ofPattern("HH:mm"))};
    }

    /** The service's sessions that day in the stand-in's data ("09:00-13:00,14:00-18:00") or null. */
    private static String sessions(String name, String day) {
        try {
            // The path is relative to the working directory. The file holds an object whose values
            // are arrays of services, each with OrganisationName and an Hours object keyed by day
            // name.
            String data = new String(Files.readAllBytes(Paths.get("stubs/server/data/services.json")));
            for (Map.Entry<String, JsonElement> type : JsonParser.parseString(data).getAsJsonObject().entrySet()) {
                for (JsonElement service : type.getValue().getAsJsonArray()) {
                    if (service.getAsJsonObject().get("OrganisationName").getAsString().equals(name)) {
                        JsonElement hours = service.getAsJsonObject().getAsJsonObject("Hours").get(day);
                        // A day missing from Hours gives null, which hours() turns into "" and
                        // isOpen treats as closed. Only the first service with a matching name is
                        // used.
                        return hours == null ? null : hours.getAsString();
                    }
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // A name found in no array fails the test.
        throw new AssertionError(name);
    }

    /** Today's hours as a list row shows them. */
    private static String hours(String name, String day) {
        String sessions = sessions(name, day);
        // For example, "09:00-13:00,14:00-18:00" becomes "09:00-13:00, 14:00-18:00".
        return sessions == null ? "" : sessions.replace(",", ", ");
    }

    /** The app's rule: open when the time lies strictly inside one of today's sessions. */
    private static boolean isOpen(String name, String[] now) {
        String sessions = sessions(name, now[0]);
        if (sessions == null) return false;
        for (String session : sessions.split(",")) {
            String[] ends = session.split("-");
            // The HH:mm strings are compared as text, which follows time order because they are
            // zero-padded. Both ends are excluded: with the session 09:00-13:00, 09:00 counts as
            // closed and 09:01 as open.
            if (now[1].compareTo(ends[0]) > 0 && now[1].compareTo(ends[1]) < 0) return true;
        }
        return false;
    }

    /** The pharmacies near M1 1AE, nearest first, that the app's rule calls open. */
    private static List<String> openNames(String[] now) {
        // The stream's order sets the expected row order for the open-now filter.
        return Stream.of(PICCADILLY, "Deansgate Chemist", RUSHOLME, SALFORD, DIDSBURY).filter(name -> isOpen(name, now)).collect(Collectors.toList());
    }

    /** The status shown, against the app's rule at the UK time just before and just after. */
    private void assertStatus(String name, String[] before, String[] after, String shown) {
        boolean open = isOpen(name, before);
        if (open != isOpen(name, after)) return; // the clock crossed a session edge meanwhile
        // For these services only the open_now and close_now strings are expected.
        assertEquals(activity.getString(open ? R.string.open_now : R.string.close_now), shown);
    }
}
