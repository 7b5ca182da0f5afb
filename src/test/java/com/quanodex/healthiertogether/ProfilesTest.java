package com.quanodex.healthiertogether;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.Manifest;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quanodex.healthiertogether.Activity.AddProfileActivity;
import com.quanodex.healthiertogether.Activity.ConfirmGpPractice;
import com.quanodex.healthiertogether.Activity.CreateProfile2Activity;
import com.quanodex.healthiertogether.Activity.CreateProfileActivity;
import com.quanodex.healthiertogether.Activity.EnableLocSerActivity;
import com.quanodex.healthiertogether.Activity.NhsNumberActivity;
import com.quanodex.healthiertogether.Activity.NotificationActivity;
import com.quanodex.healthiertogether.Activity.OnlineConsultation;
import com.quanodex.healthiertogether.Activity.ProcessingActivity;
import com.quanodex.healthiertogether.Activity.SecurityActivity;
import com.quanodex.healthiertogether.Activity.SelectGpPractice;
import com.quanodex.healthiertogether.Database.AppDatabase;
import com.quanodex.healthiertogether.Entity.ProfileAndGp;
import com.quanodex.healthiertogether.Entity.ProfileEntity;
import com.quanodex.healthiertogether.Fragment.Dialog.ConfirmGpDialogFragment;
import com.quanodex.healthiertogether.PopUp.ProfileChoicePopUp;
import com.quanodex.healthiertogether.Utilities.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.LocalDate;
import java.util.List;

public class ProfilesTest extends AppTestBase {

    /** The screen the activity started for a result, built as the device would start it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(type.getSimpleName() + " not started", started);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void back(Activity to, Activity from) {
        waitUntil(from.getClass().getSimpleName() + " finishing", from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View item(RecyclerView list, int position) {
        waitUntil("list item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the dialog fragment shown under the tag. */
    private static View dialog(FragmentActivity activity, String tag) {
        waitUntil(tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static void pickDate(Activity activity, int field, LocalDate date) {
        click(activity, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answerAboutYou(CreateProfile2Activity aboutYou) {
        for (int id : new int[]{R.id.spinnerRelationship, R.id.spinnerEthnicBg, R.id.spinnerSubGp, R.id.spinnerAboutApp}) {
            ((Spinner) aboutYou.findViewById(id)).setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((RadioButton) aboutYou.findViewById(R.id.radio_english)).setChecked(true);
        click(aboutYou, R.id.btn_save_profile);
    }

    @Test
    public void childProfileIsCreatedFromThePostcodeSearch() {
        AddProfileActivity home = Robolectric.buildActivity(AddProfileActivity.class).setup().get();
        RecyclerView tiles = home.findViewById(R.id.recyclerView);
        item(tiles, 0).performClick();
        dialog(home, ProfileChoicePopUp.TAG).findViewById(R.id.btn_my_child).performClick();

        EnableLocSerActivity location = next(home, EnableLocSerActivity.class);
        click(location, R.id.btn_not_now);

        SelectGpPractice search = next(location, SelectGpPractice.class);
        EditText postcode = search.findViewById(R.id.et_search);
        postcode.setText("M1 1AE");
        postcode.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView practices = search.findViewById(R.id.recycler);
        item(practices, 0).performClick();
        dialog(search, ConfirmGpDialogFragment._TAG).findViewById(R.id.btn_confirm).performClick();

        ConfirmGpPractice details = next(search, ConfirmGpPractice.class);
        click(details, R.id.btn_confirm_gp);

        CreateProfileActivity form = next(details, CreateProfileActivity.class);
        ((EditText) form.findViewById(R.id.et_full_name)).setText("Amelia Jones");
        ((RadioButton) form.findViewById(R.id.radio_girl)).setChecked(true);
        pickDate(form, R.id.et_dob, LocalDate.of(2021, 3, 5));
        click(form, R.id.btn_save_profile);

        CreateProfile2Activity aboutYou = next(form, CreateProfile2Activity.class);
        answerAboutYou(aboutYou);
        back(form, aboutYou);

        ProcessingActivity processing = next(form, ProcessingActivity.class);
        back(form, processing);
        back(details, form);
        back(search, details);
        back(location, search);
        back(home, location);

        NotificationActivity notification = next(home, NotificationActivity.class);
        shadowOf(notification.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        click(notification, R.id.btn_enable_loc);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult overlay = shadowOf(notification).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(notification).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        back(home, notification);
        assertTrue(Constants.getAppPreferences(home).isNotification());

        Intent security = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(SecurityActivity.class.getName(), security.getComponent().getClassName());
        assertEquals("from_create_profile", security.getAction());
        assertEquals("MY CHILD", security.getStringExtra("ProfileDTO"));
        assertNull("no location search after Not now", shadowOf(search).getLastRequestedPermission());
        List<ProfileAndGp> rows = await(AppDatabase.getDatabase(home).profileDAO().getAllProfilesAndGP(), list -> list.size() == 1);
        assertEquals("Amelia Jones", rows.get(0).profileEntity.getFName());
        assertEquals("Z00002", rows.get(0).gpPracticeEntity.getId());
    }

    @Test
    public void pregnantProfileIsCreatedFromTheDeviceLocation() {
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        AddProfileActivity home = Robolectric.buildActivity(AddProfileActivity.class).setup().get();
        item(home.findViewById(R.id.recyclerView), 0).performClick();
        dialog(home, ProfileChoicePopUp.TAG).findViewById(R.id.btn_myself).performClick();

        EnableLocSerActivity location = next(home, EnableLocSerActivity.class);
        click(location, R.id.btn_enable_loc);
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        assertEquals(fine[0], shadowOf(location).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(fine);
        location.onRequestPermissionsResult(119, fine, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(99, shadowOf(location).getLastIntentSenderRequest().requestCode);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).callOnActivityResult(99, Activity.RESULT_OK, null);

        SelectGpPractice search = next(location, SelectGpPractice.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(53.4665);
        fix.setLongitude(-2.2485);
        shadowOf(locationManager).simulateLocation(fix);
        item(search.findViewById(R.id.recycler), 0).performClick();
        dialog(search, ConfirmGpDialogFragment._TAG).findViewById(R.id.btn_confirm).performClick();

        ConfirmGpPractice details = next(search, ConfirmGpPractice.class);
        assertEquals("Hulme Family Practice", ((TextView) details.findViewById(R.id.tv_gp_name)).getText().toString());
        click(details, R.id.btn_confirm_gp);
        OnlineConsultation consultation = next(details, OnlineConsultation.class);
        click(consultation, R.id.btn_enable_loc);

        CreateProfileActivity form = next(consultation, CreateProfileActivity.class);
        ((EditText) form.findViewById(R.id.et_full_name)).setText("Sara Khan");
        ((RadioButton) form.findViewById(R.id.radio_girl)).setChecked(true);
        pickDate(form, R.id.et_dob, LocalDate.of(1995, 6, 1));
        ((RadioButton) form.findViewById(R.id.radio_pregnancy_yes)).setChecked(true);
        pickDate(form, R.id.et_estimated_date, LocalDate.now().plusMonths(3));
        ((Spinner) form.findViewById(R.id.birth_centre_spinner)).setSelection(1);
        click(form, R.id.btn_save_profile);
        CreateProfile2Activity aboutYou = next(form, CreateProfile2Activity.class);
        answerAboutYou(aboutYou);
        back(form, aboutYou);
        ProcessingActivity processing = next(form, ProcessingActivity.class);
        back(form, processing);
        back(consultation, form);
        back(details, consultation);
        back(search, details);
        back(location, search);
        back(home, location);

        NhsNumberActivity nhs = next(home, NhsNumberActivity.class);
        ((EditText) nhs.findViewById(R.id.et_nhs_number)).setText("9434765919");
        click(nhs, R.id.btn_continue);
        back(home, nhs);
        assertEquals("9434765919", Constants.getAboutYouPreferences(home).getNhsNumber());
        NotificationActivity notification = next(home, NotificationActivity.class);
        click(notification, R.id.btn_not_now);
        back(home, notification);
        Intent security = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SecurityActivity.class.getName(), security.getComponent().getClassName());
        assertEquals("MYSELF", security.getStringExtra("ProfileDTO"));

        ProfileEntity saved = await(AppDatabase.getDatabase(home).profileDAO().getAllProfilesAndGP(), list -> list.size() == 1)
                .get(0).profileEntity;
        assertEquals(1, saved.getIsPregnant());
        assertEquals(1, saved.getIsMyself());
        assertEquals("Birth Centre", saved.getBirthCentre());
        assertEquals("Z00003", saved.getGpId());
    }
}
