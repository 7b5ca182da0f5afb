/*
 * Drives the profile screens under Robolectric as a user would, then checks what ends up in the
 * Room database and the preferences. The creation tests follow a chain of screens: next() opens
 * each screen from the intent its parent recorded, and back() hands each finished screen's result
 * to its parent in reverse order. Other tests fill the database through the repositories with
 * save(), then check the profile list, the reminder dialogs, the form errors and the NHS number
 * entry. Every helper idles the main looper after acting, so work the screens post runs before the
 * next assertion reads the views.
 */
package com.quanodex.healthiertogether;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quanodex.healthiertogether.Activity.AddProfileActivity;
import com.quanodex.healthiertogether.Activity.ConfirmGpPractice;
import com.quanodex.healthiertogether.Activity.CreateProfile2Activity;
import com.quanodex.healthiertogether.Activity.CreateProfileActivity;
import com.quanodex.healthiertogether.Activity.EnableLocSerActivity;
import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.Activity.MainActivity;
import com.quanodex.healthiertogether.Activity.NhsNumberActivity;
import com.quanodex.healthiertogether.Activity.NotificationActivity;
import com.quanodex.healthiertogether.Activity.OnlineConsultation;
import com.quanodex.healthiertogether.Activity.ProcessingActivity;
import com.quanodex.healthiertogether.Activity.SecurityActivity;
import com.quanodex.healthiertogether.Activity.SelectGpPractice;
import com.quanodex.healthiertogether.Database.AppDatabase;
import com.quanodex.healthiertogether.Entity.GpPracticeEntity;
import com.quanodex.healthiertogether.Entity.ProfileAndGp;
import com.quanodex.healthiertogether.Entity.ProfileEntity;
import com.quanodex.healthiertogether.Fragment.Dialog.ConfirmGpDialogFragment;
import com.quanodex.healthiertogether.Fragment.Dialog.CustomAlertDialogFragment;
import com.quanodex.healthiertogether.Object.GpPracticeDTO;
import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.quanodex.healthiertogether.PopUp.ProfileChoicePopUp;
import com.quanodex.healthiertogether.Repository.GpPracticeRepository;
import com.quanodex.healthiertogether.Repository.ProfileRepository;
import com.quanodex.healthiertogether.Utilities.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Inherits waitUntil and await from AppTestBase. They are used unqualified here and are not
 * imported statically.
 */
public class ProfilesTest extends AppTestBase {

    /** The screen the activity started for a result, built as the device would start it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Each call removes one recorded start from the activity's shadow. A second call for the
        // same parent therefore sees a later start, not the same one again.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(type.getSimpleName() + " not started", started);
        // Compares the explicit component's class name, so a start of the wrong screen fails here,
        // with the expected name in the message.
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // setup() takes the new activity through create, start and resume with the recorded
        // intent, so the extras the parent put in reach it unchanged.
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void back(Activity to, Activity from) {
        // The child's result code and intent are only final once it has called finish. Reading
        // them earlier could hand the parent an unset result.
        waitUntil(from.getClass().getSimpleName() + " finishing", from::isFinishing);
        // receiveResult finds the request code by matching this intent against the parent's
        // recorded starts, then calls the parent's onActivityResult with the child's result.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Lets whatever the parent posts or starts from onActivityResult run, so the next next()
        // call can find it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        // performClick returns true only when a click listener is attached, so a button with no
        // handler fails here instead of silently doing nothing.
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View item(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition stays null until the adapter has data and the list has
        // laid out that position, which can happen after an asynchronous load.
        waitUntil("list item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the dialog fragment shown under the tag. */
    private static View dialog(FragmentActivity activity, String tag) {
        // All three checks are needed. The fragment must be added, its dialog created and that
        // dialog showing; before that the fragment's view can still be null.
        waitUntil(tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().isShowing());
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static void pickDate(Activity activity, int field, LocalDate date) {
        click(activity, field);
        // Expects the click on the field to have opened a DatePickerDialog as the most recent
        // dialog. Any other dialog fails the cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so a LocalDate month value of 3 is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The positive button fires the date-set listener, which writes the chosen date into the
        // form field.
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answerAboutYou(CreateProfile2Activity aboutYou) {
        // Selects position 1 in each of the four spinners, idling after each so its selection
        // listener runs before the next one changes.
        for (int id : new int[]{R.id.spinnerRelationship, R.id.spinnerEthnicBg, R.id.spinnerSubGp, R.id.spinnerAboutApp}) {
            ((Spinner) aboutYou.findViewById(id)).setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((RadioButton) aboutYou.findViewById(R.id.radio_english)).setChecked(true);
        // Only the language radio button is set besides the spinners, so this save relies on those
        // five answers being enough.
        click(aboutYou, R.id.btn_save_profile);
    }

    @Test
    public void childProfileIsCreatedFromThePostcodeSearch() {
        AddProfileActivity home = Robolectric.buildActivity(AddProfileActivity.class).setup().get();
        RecyclerView tiles = home.findViewById(R.id.recyclerView);
        // With an empty database the list still has one tile, and clicking it opens the
        // profile-choice popup.
        item(tiles, 0).performClick();
        dialog(home, ProfileChoicePopUp.TAG).findViewById(R.id.btn_my_child).performClick();

        EnableLocSerActivity location = next(home, EnableLocSerActivity.class);
        // Not now skips the permission request. Later, the postcode screen is checked to have
        // asked for no permission.
        click(location, R.id.btn_not_now);

        SelectGpPractice search = next(location, SelectGpPractice.class);
        EditText postcode = search.findViewById(R.id.et_search);
        postcode.setText("M1 1AE");
        // The search runs from the editor action, not from a button, so the IME search action is
        // sent to the field directly.
        postcode.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView practices = search.findViewById(R.id.recycler);
        item(practices, 0).performClick();
        dialog(search, ConfirmGpDialogFragment._TAG).findViewById(R.id.btn_confirm).performClick();

        ConfirmGpPractice details = next(search, ConfirmGpPractice.class);
        // The count includes one row beyond the seven listed services, as the assertion message
        // states.
        assertEquals("7 services and online consultation", 8,
                ((RecyclerView) details.findViewById(R.id.rv_supported_srv)).getAdapter().getItemCount());
        click(details, R.id.btn_confirm_gp);

        CreateProfileActivity form = next(details, CreateProfileActivity.class);
        ((EditText) form.findViewById(R.id.et_full_name)).setText("Amelia Jones");
        ((RadioButton) form.findViewById(R.id.radio_girl)).setChecked(true);
        pickDate(form, R.id.et_dob, LocalDate.of(2021, 3, 5));
        click(form, R.id.btn_save_profile);

        CreateProfile2Activity aboutYou = next(form, CreateProfile2Activity.class);
        answerAboutYou(aboutYou);
        // CreateProfile2Activity reports back to the form, and the form then starts
        // ProcessingActivity, which is why the processing screen is read from the form and not
        // from aboutYou.
        back(form, aboutYou);

        ProcessingActivity processing = next(form, ProcessingActivity.class);
        // The results are unwound in reverse start order. Each back() call waits for a screen to
        // be finishing, which in this chain only happens after that screen has received its own
        // child's result.
        back(form, processing);
        back(details, form);
        back(search, details);
        back(location, search);
        back(home, location);

        NotificationActivity notification = next(home, NotificationActivity.class);
        // Notifications are reported as enabled before the button is clicked, so the screen goes
        // on to the alert and the overlay settings request instead of stopping at the notification
        // check.
        shadowOf(notification.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        click(notification, R.id.btn_enable_loc);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The alert's positive button sends the user to the overlay-permission settings, started
        // for a result.
        ShadowActivity.IntentForResult overlay = shadowOf(notification).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        // The grant is set in ShadowSettings before a cancelled result is returned. The
        // notification preference asserted below therefore depends on Settings reporting overlays
        // as allowed, not on the result code.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(notification).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        back(home, notification);
        assertTrue(Constants.getAppPreferences(home).isNotification());

        // The extra named ProfileDTO carries the profile-choice string made in the popup, not a
        // serialized profile.
        Intent security = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(SecurityActivity.class.getName(), security.getComponent().getClassName());
        assertEquals("from_create_profile", security.getAction());
        assertEquals("MY CHILD", security.getStringExtra("ProfileDTO"));
        // Read from the search screen's shadow, which records any permission request that screen
        // made.
        assertNull("no location search after Not now", shadowOf(search).getLastRequestedPermission());
        // Waits until the joined profile-and-practice query returns exactly one row, since the
        // inserts finish asynchronously.
        List<ProfileAndGp> rows = await(AppDatabase.getDatabase(home).profileDAO().getAllProfilesAndGP(), list -> list.size() == 1);
        assertEquals("Amelia Jones", rows.get(0).profileEntity.getFName());
        // The practice id is whichever practice the postcode search listed first.
        assertEquals("Z00002", rows.get(0).gpPracticeEntity.getId());
    }

    @Test
    public void pregnantProfileIsCreatedFromTheDeviceLocation() {
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // GPS starts switched off, so after the permission is granted the screen has to ask for
        // the provider to be turned on through an intent-sender request.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        AddProfileActivity home = Robolectric.buildActivity(AddProfileActivity.class).setup().get();
        item(home.findViewById(R.id.recyclerView), 0).performClick();
        dialog(home, ProfileChoicePopUp.TAG).findViewById(R.id.btn_myself).performClick();

        EnableLocSerActivity location = next(home, EnableLocSerActivity.class);
        click(location, R.id.btn_enable_loc);
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        assertEquals(fine[0], shadowOf(location).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer the permission dialog itself. The grant is set on the
        // application and the callback is then called directly, with the request code the screen
        // is expected to use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(fine);
        location.onRequestPermissionsResult(119, fine, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(99, shadowOf(location).getLastIntentSenderRequest().requestCode);
        // The provider is enabled before the intent-sender result is returned OK, so the screen
        // finds GPS on and moves on to the search screen.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).callOnActivityResult(99, Activity.RESULT_OK, null);

        SelectGpPractice search = next(location, SelectGpPractice.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(53.4665);
        fix.setLongitude(-2.2485);
        // simulateLocation delivers the location to the search screen's listeners, which load the
        // practices for it.
        shadowOf(locationManager).simulateLocation(fix);
        item(search.findViewById(R.id.recycler), 0).performClick();
        dialog(search, ConfirmGpDialogFragment._TAG).findViewById(R.id.btn_confirm).performClick();

        ConfirmGpPractice details = next(search, ConfirmGpPractice.class);
        assertEquals("Hulme Family Practice", ((TextView) details.findViewById(R.id.tv_gp_name)).getText().toString());
        click(details, R.id.btn_confirm_gp);
        // On this path the practice confirmation opens OnlineConsultation before the form. In the
        // child test the form is opened directly.
        OnlineConsultation consultation = next(details, OnlineConsultation.class);
        click(consultation, R.id.btn_enable_loc);

        CreateProfileActivity form = next(consultation, CreateProfileActivity.class);
        ((EditText) form.findViewById(R.id.et_full_name)).setText("Sara Khan");
        ((RadioButton) form.findViewById(R.id.radio_girl)).setChecked(true);
        pickDate(form, R.id.et_dob, LocalDate.of(1995, 6, 1));
        ((RadioButton) form.findViewById(R.id.radio_pregnancy_yes)).setChecked(true);
        // A due date three months ahead is in the future on any run.
        pickDate(form, R.id.et_estimated_date, LocalDate.now().plusMonths(3));
        ((Spinner) form.findViewById(R.id.birth_centre_spinner)).setSelection(1);
        click(form, R.id.btn_save_profile);
        CreateProfile2Activity aboutYou = next(form, CreateProfile2Activity.class);
        answerAboutYou(aboutYou);
        back(form, aboutYou);
        ProcessingActivity processing = next(form, ProcessingActivity.class);
        back(form, processing);
        // The unwinding now includes the consultation screen, between the form and the practice
        // confirmation.
        back(consultation, form);
        back(details, consultation);
        back(search, details);
        back(location, search);
        back(home, location);

        // After the list receives its results it opens the NHS number screen, and only after that
        // the notification screen.
        NhsNumberActivity nhs = next(home, NhsNumberActivity.class);
        ((EditText) nhs.findViewById(R.id.et_nhs_number)).setText("9434765919");
        click(nhs, R.id.btn_continue);
        back(home, nhs);
        assertEquals("9434765919", Constants.getAboutYouPreferences(home).getNhsNumber());
        NotificationActivity notification = next(home, NotificationActivity.class);
        click(notification, R.id.btn_not_now);
        back(home, notification);
        // Read from the application's shadow, which records starts made by every activity.
        Intent security = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SecurityActivity.class.getName(), security.getComponent().getClassName());
        assertEquals("MYSELF", security.getStringExtra("ProfileDTO"));

        ProfileEntity saved = await(AppDatabase.getDatabase(home).profileDAO().getAllProfilesAndGP(), list -> list.size() == 1)
                .get(0).profileEntity;
        // The flags are stored as 1 for yes: the pregnancy option and the myself choice made in
        // the popup.
        assertEquals(1, saved.getIsPregnant());
        assertEquals(1, saved.getIsMyself());
        assertEquals("Birth Centre", saved.getBirthCentre());
        assertEquals("Z00003", saved.getGpId());
    }

    /** A practice as the stand-in's GP practice service answers it. */
    private static GpPracticeDTO practice(String nacsCode) throws IOException {
        // Reads practices.json from the path relative to the working directory and parses every
        // element with Gson. The first record whose NACS code matches is returned.
        for (JsonElement record : JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/practices.json"))).getAsJsonArray()) {
            GpPracticeDTO practice = new Gson().fromJson(record, GpPracticeDTO.class);
            if (practice.getNacsCode().equals(nacsCode)) return practice;
        }
        // Fails the test, naming the requested code, when the file holds no such practice.
        throw new AssertionError(nacsCode);
    }

    /** Saves a profile under a practice of the stand-in's practices.json, as ProcessingActivity would. */
    private static void save(String name, String dob, int myself, String nacsCode, String stpCode, String dueDate) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        GpPracticeDTO practice = practice(nacsCode);
        // Overrides the file's STP code so a test can pick the area. The reminder tests depend on
        // this value, for example QNQ for the adult-profile reminder.
        practice.getInfo().setStpCode(stpCode);
        new GpPracticeRepository(app).insertTask(new GpPracticeEntity(practice));
        // Stored before its profile, as ProcessingActivity does: the list maps no profile without its practice.
        await(AppDatabase.getDatabase(app).gpPracticeDAO().getAllGpPractices(), rows -> rows.stream().anyMatch(row -> row.getId().equals(nacsCode)));
        ProfileEntity profile = new ProfileEntity();
        profile.setFName(name);
        profile.setDob(dob);
        // Every saved profile gets the same gender value.
        profile.setGender(2);
        profile.setIsMyself(myself);
        profile.setGpId(nacsCode);
        // The pregnancy flag follows the due date: an empty string stores 0, and any date text
        // stores 1 with that text as the estimated date.
        profile.setIsPregnant(dueDate.isEmpty() ? 0 : 1);
        profile.setEstimatedDob(dueDate);
        // The profile insert is not awaited here. profileList() waits for the tiles instead.
        new ProfileRepository(app).insertTask(profile);
    }

    private static AddProfileActivity profileList(int profiles) {
        AddProfileActivity home = Robolectric.buildActivity(AddProfileActivity.class).setup().get();
        RecyclerView tiles = home.findViewById(R.id.recyclerView);
        // The list shows one tile more than the saved profiles, so two saved profiles mean an item
        // count of 3.
        waitUntil("profile tiles", () -> tiles.getAdapter().getItemCount() == profiles + 1);
        return home;
    }

    /** The reminder dialog shown over the list after its half-second delay. */
    private static CustomAlertDialogFragment reminder(AddProfileActivity home) {
        List<CustomAlertDialogFragment> shown = new ArrayList<>();
        // Each poll advances the main looper's clock by 100 ms, so the delayed post fires after
        // about five polls. No real time is waited.
        waitUntil("reminder", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment fragment : home.getSupportFragmentManager().getFragments())
                if (fragment instanceof CustomAlertDialogFragment) shown.add((CustomAlertDialogFragment) fragment);
            return !shown.isEmpty();
        });
        return shown.get(0);
    }

    @Test
    public void choosingAProfileOpensItAfterTheAppLockIsSetUp() throws IOException {
        save("Amelia Jones", "05/03/2021", 0, "Z00002", "QOP", "");
        save("Sara Khan", "01/06/1995", 1, "Z00003", "QOP", "");
        AddProfileActivity home = profileList(2);
        assertEquals("Choose a profile", ((TextView) home.findViewById(R.id.action_bar_title)).getText().toString());
        RecyclerView tiles = home.findViewById(R.id.recyclerView);
        // The tile order is not assumed. The loop finds Amelia's position from the first names the
        // tiles display.
        int amelia = -1;
        for (int position = 0; position < 2; position++) {
            String shown = ((TextView) item(tiles, position).findViewById(R.id.tv_grid_profile_name)).getText().toString();
            assertTrue(shown, shown.equals("Amelia") || shown.equals("Sara"));
            if (shown.equals("Amelia")) amelia = position;
        }

        item(tiles, amelia).performClick();
        ShadowActivity.IntentForResult lock = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SecurityActivity.class.getName(), lock.intent.getComponent().getClassName());
        assertEquals("from_create_profile", lock.intent.getAction());
        // The lock preference and a secure device are set before the lock screen's OK result is
        // returned, so the list treats the lock as set up and opens the chosen profile.
        Constants.getAppPreferences(home).setSecurityEnable(true);
        shadowOf(home.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        shadowOf(home).receiveResult(lock.intent, Activity.RESULT_OK, null);
        Intent main = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Amelia Jones", new Gson().fromJson(main.getStringExtra("ProfileDTO"), ProfileDTO.class).getfName());
        // The position extra must match the tile that was clicked, which is why that position was
        // looked up first.
        assertEquals(amelia, main.getIntExtra("com.quanodex.healthiertogether.POSITION", -1));

        home.onBackPressed();
        // The exit question is a dialog fragment tagged with the delete_dialog string.
        View exit = dialog(home, home.getString(R.string.delete_dialog));
        exit.findViewById(R.id.btn_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Answering no removes the dialog fragment, and the activity stays open.
        assertNull(home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.delete_dialog)));
    }

    @Test
    public void aProfileChosenBeforeTheListIsRebuiltOpensAfterTheAppLock() throws IOException {
        save("Amelia Jones", "05/03/2021", 0, "Z00002", "QOP", "");
        ActivityController<AddProfileActivity> controller = Robolectric.buildActivity(AddProfileActivity.class).setup();
        RecyclerView tiles = controller.get().findViewById(R.id.recyclerView);
        waitUntil("profile tiles", () -> tiles.getAdapter().getItemCount() == 2);
        item(tiles, 0).performClick();
        ShadowActivity.IntentForResult lock = shadowOf(controller.get()).getNextStartedActivityForResult();
        // recreate() replaces the activity instance held by the controller, so the later lookups
        // read controller.get() again.
        controller.recreate();
        AddProfileActivity home = controller.get();
        RecyclerView rebuilt = home.findViewById(R.id.recyclerView);
        waitUntil("profile tiles", () -> rebuilt.getAdapter().getItemCount() == 2);
        Constants.getAppPreferences(home).setSecurityEnable(true);
        shadowOf(home.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        // The result is passed with the original request code. The rebuilt instance has no record
        // of the old instance's request, so receiveResult could not match its intent.
        shadowOf(home).callOnActivityResult(lock.requestCode, Activity.RESULT_OK, null);
        Intent main = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("Amelia Jones", new Gson().fromJson(main.getStringExtra("ProfileDTO"), ProfileDTO.class).getfName());
    }

    @Test
    public void childUnderQnqBringsTheAdultProfileReminder() throws IOException {
        save("Amelia Jones", "05/03/2021", 0, "Z00002", "QNQ", "");
        CustomAlertDialogFragment shown = reminder(profileList(1));
        assertEquals("create adult profile", shown.requireArguments().getString("action"));
    }

    @Test
    public void duePregnancyBringsTheBabyReminderThenTheMaternitySurvey() throws IOException {
        // A due date 28 days in the past is beyond the 21-day limit tested below.
        save("Sara Khan", "01/06/1995", 1, "Z00003", "QOP",
                LocalDate.now().minusWeeks(4).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        // Records the maternity condition selection as five days ago. The survey offered after the
        // reminder depends on this stored time.
        Constants.getFeedbackPreferences(RuntimeEnvironment.getApplication())
                .setMaternityConditionSelectionTime(System.currentTimeMillis() - Duration.ofDays(5).toMillis());
        AddProfileActivity home = profileList(1);
        CustomAlertDialogFragment shown = reminder(home);
        assertEquals("create newly born baby profile", shown.requireArguments().getString("action"));
        // Got it closes the reminder. The next dialog, offering the survey, is read as the latest
        // dialog and its positive button opens FeedbackActivity.
        shown.requireView().findViewById(R.id.btn_got_it).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        Intent survey = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), survey.getComponent().getClassName());
        assertNotNull(survey.getStringExtra("surveyDto"));
    }

    @Test
    public void theBabyReminderWaitsTillThreeWeeksPastTheDueDate() {
        ProfileEntity pregnant = new ProfileEntity();
        for (int daysPast : new int[]{-5, 20, 21}) {
            pregnant.setEstimatedDob(LocalDate.now().minusDays(daysPast).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
            assertEquals("due " + daysPast + " days ago", daysPast >= 21, pregnant.isDueDatePassedByThreeWeeks());
        }
    }

    @Test
    public void deniedLocationLeavesThePostcodeSearchWhichCautionsOnBadPostcodes() {
        Application app = RuntimeEnvironment.getApplication();
        EnableLocSerActivity location = Robolectric.buildActivity(EnableLocSerActivity.class, new Intent(app, EnableLocSerActivity.class)
                .putExtra("Flag", "New ProfileDTO").putExtra("Profile Choice", "MY CHILD")).setup().get();
        click(location, R.id.btn_enable_loc);
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Setting the rationale flag to true makes the denial one the user may be asked about
        // again, not a permanent refusal.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(fine[0], true);
        location.onRequestPermissionsResult(119, fine, new int[]{PackageManager.PERMISSION_DENIED});
        SelectGpPractice search = next(location, SelectGpPractice.class);
        // After the denial the search screen hides its location icon and offers only the postcode
        // search.
        assertEquals(View.GONE, search.findViewById(R.id.iv_loc).getVisibility());

        EditText postcode = search.findViewById(R.id.et_search);
        View caution = search.findViewById(R.id.tv_postcode_error);
        postcode.setText("NOT A POSTCODE");
        postcode.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Text that is not a postcode shows the caution at once, before any request.
        assertEquals(View.VISIBLE, caution.getVisibility());
        postcode.setText("ZZ9 9ZZ");
        postcode.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A well-formed postcode hides the caution first. It shows again only once the search
        // returns no practices, which is why the next check waits.
        assertEquals("a well-formed postcode is sent", View.GONE, caution.getVisibility());
        waitUntil("unknown postcode caution", () -> caution.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void eachMissingProfileFieldShowsItsOwnError() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        CreateProfileActivity form = Robolectric.buildActivity(CreateProfileActivity.class, new Intent(app, CreateProfileActivity.class)
                .putExtra("Flag", "New ProfileDTO").putExtra("Profile Choice", "MYSELF")
                .putExtra("GP Practice", new Gson().toJson(practice("Z00001")))).setup().get();
        int[] errors = {R.id.tv_name_error, R.id.tv_dob_error, R.id.tv_sex_error,
                R.id.tv_pregnancy_option_error, R.id.tv_birth_centre_error, R.id.tv_estimated_date_error};
        click(form, R.id.btn_save_profile);
        // With nothing filled in, only the name, date-of-birth and sex errors show. The three
        // pregnancy errors appear only once those three pass.
        assertShown(form, errors, true, true, true, false, false, false);
        EditText name = form.findViewById(R.id.et_full_name);
        name.setText("s");
        // The name is built in two edits, and the full text must be kept.
        name.append("ara Khan");
        ((RadioButton) form.findViewById(R.id.radio_girl)).setChecked(true);
        pickDate(form, R.id.et_dob, LocalDate.of(1995, 6, 1));
        click(form, R.id.btn_save_profile);
        assertEquals("Sara Khan", name.getText().toString());
        assertShown(form, errors, false, false, false, true, true, true);
        // No next screen is started while any error shows.
        assertNull(shadowOf(form).getNextStartedActivityForResult());
        ((RadioButton) form.findViewById(R.id.radio_pregnancy_no)).setChecked(true);
        // Answering no hides only the pregnancy-option error. The birth-centre and due-date errors
        // stay visible until the form is updated again.
        assertShown(form, errors, false, false, false, false, true, true);
        pickDate(form, R.id.et_dob, LocalDate.of(1995, 6, 2));
        // After a new date of birth the birth-centre and due-date containers are gone for the no
        // answer.
        assertEquals(View.GONE, form.findViewById(R.id.birth_centre_container).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.estimated_date_container).getVisibility());

        ProfileEntity child = new ProfileEntity();
        child.setIsMyself(0);
        CreateProfile2Activity aboutYou = Robolectric.buildActivity(CreateProfile2Activity.class, new Intent(app, CreateProfile2Activity.class)
                .putExtra("ProfileDTO", new Gson().toJson(child))).setup().get();
        int[] answers = {R.id.tv_relation_error, R.id.tv_question_error2, R.id.tv_question_error1, R.id.tv_first_lang_error, R.id.tv_specific_lang_error};
        click(aboutYou, R.id.btn_save_profile);
        // The first four errors show. The specific-language error appears only after Other is
        // chosen as the first language.
        assertShown(aboutYou, answers, true, true, true, true, false);
        ((RadioButton) aboutYou.findViewById(R.id.radio_other)).setChecked(true);
        click(aboutYou, R.id.btn_save_profile);
        assertEquals(View.VISIBLE, aboutYou.findViewById(R.id.tv_specific_lang_error).getVisibility());
        // The child-question preference is still reported empty after the failed saves, and the
        // screen stays open.
        assertTrue(Constants.getAboutYouPreferences(app).isChildQuestionEmpty());
        assertTrue(!aboutYou.isFinishing());
    }

    private static void assertShown(Activity activity, int[] ids, boolean... shown) {
        // Pairs each id with the flag at the same index, so shown needs at least as many values as
        // ids. The resource entry name labels any failure.
        for (int i = 0; i < ids.length; i++)
            assertEquals(activity.getResources().getResourceEntryName(ids[i]), shown[i], activity.findViewById(ids[i]).getVisibility() == View.VISIBLE);
    }

    @Test
    public void nhsNumberNeedsTenDigits() {
        NhsNumberActivity nhs = Robolectric.buildActivity(NhsNumberActivity.class).setup().get();
        EditText number = nhs.findViewById(R.id.et_nhs_number);
        // Nine digits are shown grouped in threes with spaces, the button stays disabled and the
        // error shows. Ten digits enable the button and hide the error.
        number.setText("943476591");
        assertEquals("943 476 591", number.getText().toString());
        assertTrue(!nhs.findViewById(R.id.btn_continue).isEnabled());
        assertEquals(View.VISIBLE, nhs.findViewById(R.id.tv_nhs_number_error).getVisibility());
        number.setText("9434765919");
        assertTrue(nhs.findViewById(R.id.btn_continue).isEnabled());
        assertEquals(View.GONE, nhs.findViewById(R.id.tv_nhs_number_error).getVisibility());
    }
}
