/*
 * Robolectric tests that drive the symptom checker end to end: Home (MainActivity) opens
 * FeverActivity from a condition tile, taps move it through the question fragments, and each
 * ending is checked by its loaded asset page, started intent or selected Home tab. open() sets the
 * shared fields main, fever, feverController and feverIntent, so tap, screen, page, text and
 * backToHome only work after it has run. practice and profile build the data behind each case,
 * with opening hours placed relative to the current UK time. Later helpers chain the steps:
 * contactDoctor runs open, checkDetails runs contactDoctor, and submitAndReadTheMail continues
 * from checkDetails. The last test covers the feedback survey, from the scheduled alarm through
 * its notification to FeedbackActivity.
 */
package com.quanodex.healthiertogether;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanodex.healthiertogether.Activity.AddProfileActivity;
import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.Activity.MainActivity;
import com.quanodex.healthiertogether.Activity.SplashActivity;
import com.quanodex.healthiertogether.Database.AppDatabase;
import com.quanodex.healthiertogether.Entity.GpPracticeEntity;
import com.quanodex.healthiertogether.Entity.ProfileEntity;
import com.quanodex.healthiertogether.Fragment.AddInfoFragment;
import com.quanodex.healthiertogether.Fragment.AmbulanceFragment;
import com.quanodex.healthiertogether.Fragment.CareAtHomeFragment;
import com.quanodex.healthiertogether.Fragment.CheckDetailsFragment;
import com.quanodex.healthiertogether.Fragment.ContactDoctorFragment;
import com.quanodex.healthiertogether.Fragment.EmailSuccessFragment;
import com.quanodex.healthiertogether.Fragment.GumClinicActionFragment;
import com.quanodex.healthiertogether.Fragment.IsEmergencyFragment;
import com.quanodex.healthiertogether.Fragment.MtlAmberActionFragment;
import com.quanodex.healthiertogether.Fragment.MtlAmberFragment;
import com.quanodex.healthiertogether.Fragment.MtlRedActionFragment;
import com.quanodex.healthiertogether.Fragment.NeedDoctorFragment;
import com.quanodex.healthiertogether.Fragment.OnlineConsultationFragment;
import com.quanodex.healthiertogether.Notification.DispatcherService;
import com.quanodex.healthiertogether.Object.GpPracticeDTO;
import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.quanodex.healthiertogether.Repository.GpPracticeRepository;
import com.quanodex.healthiertogether.Repository.ProfileRepository;
import com.quanodex.healthiertogether.Utilities.AppCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Comparator;

/** The symptom checker from a Home tile, the online consultation and the feedback notification. */
public class SymptomCheckerTest extends AppTestBase {

    /**
     * Robolectric's application, used to start activities, read assets and strings, grant
     * permissions and look up system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by each open() call, replacing the previous Home, and read by backToHome to deliver
     * FeverActivity's result.
     */
    private MainActivity main;
    private FeverActivity fever;
    /**
     * Kept so a test can recreate FeverActivity; fever must then be fetched again from it.
     */
    private ActivityController<FeverActivity> feverController;
    /**
     * The intent Home started for result; backToHome delivers the result against this same intent.
     */
    private Intent feverIntent;

    // ------------------------------------------------------------------ profiles and screens

    /** The stand-in's practice Z00001 with its hours set around the UK time now: open or not. */
    static GpPracticeDTO practice(boolean open, boolean ocOpen) throws Exception {
        // Takes the first practice object from the bundled JSON array, as a JsonObject so its
        // hours can be rewritten before it is mapped to the DTO.
        JsonObject gp = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/practices.json")))
                .getAsJsonArray().get(0).getAsJsonObject();
        // Every day of the week gets the same hours and is marked open, so the outcome does not
        // depend on which weekday the test runs.
        for (JsonElement day : gp.getAsJsonObject("info").getAsJsonArray("openingHours")) {
            day.getAsJsonObject().addProperty("open", true);
            day.getAsJsonObject().addProperty("timings", hours(open));
            // Practice hours and online-consultation hours are set separately, so a case can have
            // the practice open while consultations are closed.
            day.getAsJsonObject().addProperty("ocTimings", hours(ocOpen));
        }
        return new Gson().fromJson(gp, GpPracticeDTO.class);
    }

    /** Four hours around the UK time now, or from an hour later. */
    static String hours(boolean now) {
        // Example at 14:30 UK time: with now true the start is 12:30, giving "12:30-16:30"; with
        // now false the start is 15:30, giving "15:30-19:30".
        LocalTime time = LocalTime.now(ZoneId.of("Europe/London")).plusMinutes(now ? -120 : 60);
        DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HH:mm");
        return time.format(hhmm) + "-" + time.plusMinutes(240).format(hhmm);
    }

    /**
     * Two-digit day and month and a four-digit year, separated by slashes, the form the profile's
     * birth and due dates take.
     */
    static String date(LocalDate date) {
        return date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    /** A girl of seven (0), or the user herself due in that many weeks. */
    static ProfileDTO profile(GpPracticeDTO gp, int dueInWeeks) throws Exception {
        // Any value above zero gives the pregnant adult; zero or a negative number gives the
        // child.
        boolean pregnant = dueInWeeks > 0;
        ProfileDTO profile = new ProfileDTO();
        profile.setfName("Amelia");
        profile.setGender(2);
        profile.setAddress("1 High Street");
        profile.setpNumber("07123456789");
        // The date of birth is set relative to today, so the age stays at 30 or 7 whenever the
        // test runs.
        profile.setDob(date(LocalDate.now().minusYears(pregnant ? 30 : 7)));
        if (pregnant) {
            profile.setIsMyself(1);
            profile.setIsPregnant(1);
            // The due date lies dueInWeeks after today, so 10 gives a due date ten weeks ahead.
            profile.setEstimatedDob(date(LocalDate.now().plusWeeks(dueInWeeks)));
        }
        profile.setGp(gp);
        return profile;
    }

    /** Home (MainActivity) for the profile; taps the condition's tile and follows to FeverActivity. */
    void open(ProfileDTO profile, String condition) {
        // The profile travels to Home as JSON under the "ProfileDTO" extra.
        Intent home = new Intent(app, MainActivity.class).putExtra("ProfileDTO", new Gson().toJson(profile));
        main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // Moving the looper clock forward one second makes tasks posted with a short delay due, so
        // the idle below runs them and the grid gets filled.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        idle();
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // Only the tiles currently laid out are searched, and every tile whose text equals the
        // condition is clicked; if none matches, nothing starts and reading the intent below
        // throws.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.text)).getText().toString().equals(condition)) {
                grid.getChildAt(i).performClick();
            }
        }
        // Robolectric records the activity start but does not launch it, so the intent is taken
        // here and FeverActivity is built from it by hand.
        feverIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        // Clears the recorded starts so later nextCall and splash calls only see activities
        // started after this point.
        shadowOf(app).clearNextStartedActivities();
        feverController = Robolectric.buildActivity(FeverActivity.class, feverIntent).setup();
        fever = feverController.get();
        idle();
    }

    static void idle() {
        // Runs every main-looper task that is due, so fragment transactions and WebView loads
        // started by a tap have finished before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(int id) {
        View view = fever.findViewById(id);
        // isShown also requires every ancestor to be visible, so a control on a hidden screen
        // fails here instead of being clicked silently.
        assertTrue(view + " can be tapped", view.isShown() && view.isClickable());
        view.performClick();
        idle();
    }

    Fragment screen() {
        // The current question screen is whatever fragment the activity has placed in its web view
        // container.
        return fever.getSupportFragmentManager().findFragmentById(R.id.web_view_container);
    }

    /** The page a WebView of the screen loaded, checked to be a bundled asset. */
    String page(int webView) throws Exception {
        // Opening the asset throws if the file is missing, which fails the test; the result is the
        // path below the asset root, e.g. "default/child/blue/fever_blue.html".
        String url = shadowOf((WebView) fever.findViewById(webView)).getLastLoadedUrl();
        app.getAssets().open(url.replace("file:///android_asset/", "")).close();
        return url.replace("file:///android_asset/", "");
    }

    /** The message of the alert showing, or null. */
    static String alert() {
        // Only the latest dialog is checked, and it counts only if it is an androidx AlertDialog
        // that is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    String text(int id) {
        return ((TextView) fever.findViewById(id)).getText().toString();
    }

    /** FeverActivity has finished: its result goes back to Home, which returns the selected tab. */
    int backToHome() {
        assertTrue(fever.isFinishing());
        // Hands Home the result code and data that FeverActivity set when it finished, as the
        // system would when Home returns to the front.
        shadowOf(main).receiveResult(feverIntent, shadowOf(fever).getResultCode(), shadowOf(fever).getResultIntent());
        idle();
        // The selected bottom-navigation item id shows which tab Home switched to in response to
        // the result.
        return ((BottomNavigationView) main.findViewById(R.id.bottom_nagivation)).getSelectedItemId();
    }

    Intent nextCall() {
        // Consumes the next recorded start; if nothing was started it is null and the next line
        // throws.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call;
    }

    // ------------------------------------------------------------------ the pages of a condition

    @Test
    public void childConditionLeadsThroughTheQuestionsToCareAtHomeAndThePharmacyTab() throws Exception {
        // A child profile with the practice open and online consultations open.
        open(profile(practice(true, true), 0), "Fever");
        assertEquals("default/child/blue/fever_blue.html", page(R.id.web_view));
        tap(R.id.btn_access_child);
        assertEquals("default/child/red/fever_red1.html", page(R.id.web_view_is_emergency));
        // Turned, the check starts again at its first question, shown once.
        feverController.recreate();
        fever = feverController.get();
        idle();
        assertEquals(1, fever.getSupportFragmentManager().getFragments().size());
        tap(R.id.btn_access_child);
        tap(R.id.btn_emergency_no);
        assertTrue(screen() instanceof NeedDoctorFragment);
        assertEquals("default/child/amber/fever_amber1.html", page(R.id.web_view_is_emergency));
        // The ambulance icon acts as a breadcrumb here, taking the flow back one step instead of
        // calling.
        tap(R.id.iv_ambulance);
        assertTrue("the breadcrumb steps back", screen() instanceof IsEmergencyFragment);
        tap(R.id.btn_emergency_no);
        // Two "no" answers in a row, one to the emergency question and one to the doctor question,
        // lead to care at home.
        tap(R.id.btn_emergency_no);
        assertTrue(screen() instanceof CareAtHomeFragment);
        assertEquals("default/child/green/fever_green1.html", page(R.id.web_view_ambulance));
        tap(R.id.visitane);
        assertEquals(R.id.navigation_pharmacy, backToHome());
    }

    @Test
    public void pregnancyConditionLeadsToTheMaternityTriageLine() throws Exception {
        // Ten weeks to the due date selects the over-24 pregnancy pages.
        open(profile(practice(true, true), 10), "Waters Broken");
        assertEquals("default/pregnant/over24/blue/waters_broken_blue.html", page(R.id.web_view));
        tap(R.id.btn_access_child);
        tap(R.id.btn_emergency_yes);
        assertTrue(screen() instanceof MtlRedActionFragment);
        // The call permission is granted before tapping, so the tap starts an ACTION_CALL intent
        // that nextCall can check.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(R.id.call_mtl);
        assertEquals("tel:" + app.getString(R.string.call_mtl_red), nextCall().getDataString());
        // Going back from the red action screen returns to the question, so the "no" branch can be
        // tested in the same run.
        fever.onBackPressed();
        idle();
        tap(R.id.btn_emergency_no);
        assertTrue(screen() instanceof MtlAmberFragment);
        assertEquals("default/pregnant/over24/amber/waters_broken_amber4.html", page(R.id.web_view_is_emergency));
        tap(R.id.btn_emergency_yes);
        assertTrue(screen() instanceof MtlAmberActionFragment);
        tap(R.id.call_mtl);
        assertEquals("tel:" + app.getString(R.string.call_mtl_amber), nextCall().getDataString());
    }

    @Test
    public void vaginalDischargeLeadsToTheSexualHealthClinic() throws Exception {
        open(profile(practice(true, true), 10), "Vaginal Discharge");
        // For this condition the first answer goes straight to the doctor question, without an
        // emergency question in between.
        tap(R.id.btn_access_child);
        assertTrue(screen() instanceof NeedDoctorFragment);
        tap(R.id.btn_emergency_no);
        assertEquals("default/pregnant/over24/amber/vaginal_discharge_amber6.html", page(R.id.web_view_is_emergency));
        tap(R.id.btn_emergency_yes);
        assertTrue(screen() instanceof GumClinicActionFragment);
        tap(R.id.visitane);
        // The clinic button starts an intent whose data is the clinic link string.
        assertEquals(app.getString(R.string.gum_clinic_link), shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void emergencyCallsAnAmbulanceOrLeadsToTheAeTab() throws Exception {
        open(profile(practice(true, true), 0), "Fever");
        tap(R.id.btn_access_child);
        tap(R.id.btn_emergency_yes);
        assertTrue(screen() instanceof AmbulanceFragment);
        assertEquals("default/child/red/fever_red2.html", page(R.id.web_view_ambulance));
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(R.id.call999);
        assertEquals("tel:999", nextCall().getDataString());
        tap(R.id.visitane);
        assertEquals(R.id.navigation_ane, backToHome());
    }

    // ------------------------------------------------------------------ the contact-doctor screen

    void contactDoctor(GpPracticeDTO gp, int dueInWeeks, String condition) throws Exception {
        // Blue page, then "no" to the emergency question and "yes" to needing a doctor, which
        // reaches the contact-doctor screen.
        open(profile(gp, dueInWeeks), condition);
        tap(R.id.btn_access_child);
        tap(R.id.btn_emergency_no);
        tap(R.id.btn_emergency_yes);
        assertTrue(screen() instanceof ContactDoctorFragment);
        // The screen shows a progress bar while it works out the current UK time; the test waits
        // until the call button is shown and the bar is gone, so the buttons reflect the practice
        // hours.
        waitUntil("the UK time", () -> fever.findViewById(R.id.btn2).isShown() && fever.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
    }

    @Test
    public void practiceOpenOffersTheGpCallAndTheOnlineConsultationOnlyInItsHours() throws Exception {
        // The practice is open but consultations are closed, so only the GP call should be
        // offered.
        contactDoctor(practice(true, false), 0, "Fever");
        assertEquals("Call GP PRACTICE", text(R.id.btn2));
        assertFalse("no consultation out of its hours", fever.findViewById(R.id.btn1).isShown());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(R.id.btn2);
        // The call is started asynchronously after the tap, so the test waits for it before
        // consuming it.
        waitUntil("the call", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("tel:0161 496 0001", nextCall().getDataString());
    }

    @Test
    public void practiceClosedOffersNhs111() throws Exception {
        // With the practice closed, the call button offers NHS 111 and the other button sends Home
        // to the 111 online tab.
        contactDoctor(practice(false, false), 0, "Fever");
        assertEquals("Call NHS 111", text(R.id.btn2));
        tap(R.id.btn1);
        assertEquals(R.id.navigation_111online, backToHome());
    }

    @Test
    public void dayUnitPracticeOffersTheDayUnitInEarlyPregnancy() throws Exception {
        GpPracticeDTO gp = practice(true, true);
        // This code makes the screen offer the day unit; the test checks that with a due date 30
        // weeks ahead and the Bleeding condition.
        gp.setNacsCode("J84003");
        contactDoctor(gp, 30, "Bleeding");
        assertEquals(app.getString(R.string.call_day_unit), text(R.id.btn2));
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(R.id.btn2);
        assertEquals("tel:" + app.getString(R.string.call_day_unit_number), nextCall().getDataString());
    }

    @Test
    public void practiceClosedTodayOrWithoutClosedDatesStillShowsTheScreen() throws Exception {
        GpPracticeDTO gp = practice(true, true);
        // Today's UK date is written with dashes (dd-MM-yyyy), a different pattern from the
        // profile dates, and the practice then counts as closed despite its open hours.
        gp.getInfo().setDatesClosed(LocalDate.now(ZoneId.of("Europe/London")).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        contactDoctor(gp, 0, "Fever");
        assertEquals("Call NHS 111", text(R.id.btn2));
        // The same practice object is reused with no closed dates; contactDoctor builds new
        // activities and overwrites the shared fields.
        gp.getInfo().setDatesClosed(null);
        contactDoctor(gp, 0, "Fever");
        assertEquals("Call GP PRACTICE", text(R.id.btn2));
    }

    // ------------------------------------------------------------------ online consultation

    /** From the contact-doctor screen to the check-details screen, symptom chosen as the page would. */
    void checkDetails() throws Exception {
        // Both the practice and consultations are open, so the consultation button is available.
        contactDoctor(practice(true, true), 0, "Fever");
        tap(R.id.btn1);
        waitUntil("the symptom page", () -> screen() instanceof OnlineConsultationFragment);
        idle();
        assertEquals("default/child/amber/fever_amber3.html", page(R.id.web_view_is_emergency));
        tap(R.id.btn_emergency_no);
        // The activity's dialog fragment is reused as the prompt that asks for a symptom; its "no"
        // button dismisses it.
        assertTrue("a symptom is asked for", fever.getDeleteDialogFragment().isAdded());
        fever.getDeleteDialogFragment().requireView().findViewById(R.id.btn_no).performClick();
        idle();
        // The page's JavaScript bridge is called by reflection with the input JSON the page would
        // send: symptom 1 checked and symptom 2 not.
        Object bridge = shadowOf((WebView) fever.findViewById(R.id.web_view_is_emergency)).getJavascriptInterface("AndroidInterface");
        Method send = bridge.getClass().getMethod("sendAllInputData", String.class);
        // setAccessible lets the call go through even if the bridge's class is not public.
        send.setAccessible(true);
        send.invoke(bridge, "{\"symptom_1\":{\"id\":\"symptom_1\",\"checked\":true,\"value\":\"Fever symptom 1\"},"
                + "\"symptom_2\":{\"id\":\"symptom_2\",\"checked\":false,\"value\":\"Fever symptom 2\"}}");
        // With a symptom now recorded, the same button moves on to the additional-details screen.
        tap(R.id.btn_emergency_no);
        ((EditText) fever.findViewById(R.id.et_additional_details)).setText("since yesterday");
        tap(R.id.btn_continue);
        assertTrue(screen() instanceof CheckDetailsFragment);
        // Waits until the address has been filled in from the profile and loading has finished, so
        // the edits that follow are not overwritten.
        waitUntil("the details", () -> text(R.id.et_address).equals("1 High Street") && fever.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        ((EditText) fever.findViewById(R.id.et_your_name)).setText("Jane Doe");
        tap(R.id.consent_checkbox);
    }

    @Test
    public void onlineConsultationIsSentToThePracticeAndRated() throws Exception {
        // The address typed on the check-details screen is the one that must reach the e-mail.
        checkDetails();
        ((EditText) fever.findViewById(R.id.et_address)).setText("2 Low Road");
        JsonObject mail = submitAndReadTheMail();
        // The name in the mail comes from the profile's first name, not from the name typed into
        // the form.
        assertEquals("Amelia", mail.get("name").getAsString());
        assertEquals("2 Low Road", mail.get("address").getAsString());
        assertEquals("since yesterday", mail.get("additionalInfo").getAsString());
        assertEquals("Fever symptom 1", mail.getAsJsonArray("symptoms").get(0).getAsJsonObject().get("symptom").getAsString());
        tap(R.id.star5);
        assertEquals(app.getString(R.string.excellent), text(R.id.tv_feedback));
        // The in-app review request is detected only through a log line containing
        // "requestInAppReview".
        assertTrue("the in-app review is asked for", ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("requestInAppReview")));
        tap(R.id.btn_back_to_home);
        assertEquals(R.id.navigation_home, backToHome());
        // The edited address must also reach Home's active profile after the result is delivered.
        assertEquals("the changed address is kept", "2 Low Road", main.getActiveProfile().getValue().getAddress());
    }

    @Test
    public void anAddressChangedBeforeGoingBackIsSentAndTheBreadcrumbsStayOne() throws Exception {
        checkDetails();
        ((EditText) fever.findViewById(R.id.et_address)).setText("2 Low Road");
        // Going back from check details returns to the additional-details screen.
        fever.onBackPressed();
        idle();
        assertTrue(screen() instanceof AddInfoFragment);
        // A single child fragment shows the breadcrumbs were not added again on the way back.
        assertEquals(1, screen().getChildFragmentManager().getFragments().size());
        tap(R.id.btn_continue);
        waitUntil("the details", () -> screen() instanceof CheckDetailsFragment && text(R.id.et_address).equals("2 Low Road")
                && fever.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        ((EditText) fever.findViewById(R.id.et_your_name)).setText("Jane Doe");
        // Tapping a box that is already checked would uncheck it, so the tap happens only when it
        // is unchecked.
        if (!((CheckBox) fever.findViewById(R.id.consent_checkbox)).isChecked()) tap(R.id.consent_checkbox);
        assertEquals("2 Low Road", submitAndReadTheMail().get("address").getAsString());
    }

    /** Submits the details, confirms, and reads the e-mail that the stand-in saved. */
    JsonObject submitAndReadTheMail() throws Exception {
        tap(R.id.btn_submit);
        // Submitting first opens a confirmation dialog; idle lets its view be created before "yes"
        // is clicked.
        waitUntil("the confirm dialog", () -> fever.getDeleteDialogFragment().isAdded());
        idle();
        fever.getDeleteDialogFragment().requireView().findViewById(R.id.btn_yes).performClick();
        waitUntil("the success page", () -> screen() instanceof EmailSuccessFragment);
        // listFiles returns null if the directory does not exist, and an empty array makes the
        // last index -1; either way the test throws.
        File[] mails = new File("target/stub-server/emails").listFiles();
        // Sorting by modification time puts the newest mail last; the sort is stable, so files
        // with equal times keep listFiles order.
        Arrays.sort(mails, Comparator.comparing(File::lastModified));
        return JsonParser.parseString(Files.readString(mails[mails.length - 1].toPath())).getAsJsonObject();
    }

    @Test
    public void detailsAreCheckedBeforeTheyAreSent() throws Exception {
        checkDetails();
        ((EditText) fever.findViewById(R.id.et_phone_number)).setText("12345");
        assertTrue(fever.findViewById(R.id.tv_phone_error).isShown());
        assertFalse(fever.findViewById(R.id.btn_submit).isClickable());
        ((EditText) fever.findViewById(R.id.et_phone_number)).setText("07123456780");
        assertFalse(fever.findViewById(R.id.tv_phone_error).isShown());
        ((EditText) fever.findViewById(R.id.et_address)).setText("");
        assertTrue(fever.findViewById(R.id.tv_address_error).isShown());
        assertFalse(fever.findViewById(R.id.btn_submit).isClickable());
        ((EditText) fever.findViewById(R.id.et_address)).setText("2 Low Road");
        tap(R.id.email_checkbox);
        ((EditText) fever.findViewById(R.id.et_email)).setText("jane@");
        tap(R.id.btn_submit);
        assertTrue(fever.findViewById(R.id.tv_email_error).isShown());
        assertNull(alert());
    }

    @Test
    public void consultationHoursEndedBeforeSubmitClosesTheService() throws Exception {
        checkDetails();
        // The hours are changed on the profile object the activity already holds, so the check
        // made at submit finds consultations starting an hour from now.
        fever.getActiveProfile().getGp().getInfo().getOpeningHours().forEach(day -> day.setOcTimings(hours(false)));
        tap(R.id.btn_submit);
        waitUntil("the answer", () -> alert() != null);
        assertTrue(alert().startsWith("Sorry, this service is only available before"));
        // The closing message replaces the confirmation step, so the confirm dialog is never
        // added.
        assertFalse(fever.getDeleteDialogFragment().isAdded());
    }

    @Test
    public void submittingOfflineShowsTheConnectionError() throws Exception {
        checkDetails();
        withoutNetwork(() -> {
            tap(R.id.btn_submit);
            waitUntil("the error", () -> alert() != null);
        });
        assertTrue(alert().contains("connected to the internet"));
        // After the connection error the user stays on check details with the entered data.
        assertTrue(screen() instanceof CheckDetailsFragment);
    }

    // ------------------------------------------------------------------ the feedback notification

    /** Runs SplashActivity (which syncs the settings) and returns the screen it starts. */
    Intent splash(Intent launch) {
        // SplashActivity is built with the given intent and then waited on until it starts its
        // next activity, which is consumed and returned.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        waitUntil("the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void redResultSchedulesTheSurveyWhoseNotificationOpensTheFeedback() throws Exception {
        ProfileDTO child = profile(practice(true, true), 0);
        // The practice and the profile are stored in the database so that SplashActivity and the
        // notification path can find them.
        new GpPracticeRepository(app).insertTask(new GpPracticeEntity(child.getGp()));
        new ProfileRepository(app).insertTask(new ProfileEntity(child));
        // Waits until the joined query returns exactly one profile with its practice attached
        // before the splash runs.
        await(AppDatabase.getDatabase(app).profileDAO().getAllProfilesAndGP(), rows -> rows.size() == 1 && rows.get(0).gpPracticeEntity != null);
        splash(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Overlay permission is granted before the check runs.
        ShadowSettings.setCanDrawOverlays(true);
        open(child, "Fever");
        tap(R.id.btn_access_child);
        // Answering "yes" to the emergency question is the red result that schedules the survey
        // alarm.
        tap(R.id.btn_emergency_yes);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The alarm's PendingIntent holds the broadcast that will fire; the survey id travels in
        // its "notification_id" extra.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        String survey = fired.getStringExtra("notification_id");
        assertNotNull(survey);
        // The broadcast is sent by hand instead of waiting for the alarm, and idle lets the
        // receiver store and post the notification.
        app.sendBroadcast(fired);
        idle();
        assertEquals(survey, AppCache.getAllNotificationList(app).get(0).getId());
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // Tapping the notification is simulated by starting DispatcherService with the
        // notification's content intent.
        Robolectric.buildService(DispatcherService.class, shadowOf(posted.contentIntent).getSavedIntent()).create().startCommand(0, 1);
        // The service starts SplashActivity, whose next screen is the profile screen.
        Intent profiles = splash(shadowOf(app).getNextStartedActivity());
        assertEquals(AddProfileActivity.class.getName(), profiles.getComponent().getClassName());
        Robolectric.buildActivity(AddProfileActivity.class, profiles).setup();
        Intent feedback = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // FeedbackActivity receives the same survey id that the alarm carried.
        assertEquals(survey, feedback.getStringExtra("notification_id"));
    }
}
