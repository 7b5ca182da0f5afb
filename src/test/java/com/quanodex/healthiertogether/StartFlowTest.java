/*
 * Runs SplashActivity and the screens it leads to, with server answers from StubServer, whose
 * settings a test can override through a system property. Starts are read from the application's
 * shadow, so a start made by any screen is seen. The gate screens are opened from the splash's
 * for-result starts, and their answers are handed back with receiveResult. Later-run tests first
 * put a profile and practice in the Room database and set preferences, then launch as if the app
 * had run before.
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
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quanodex.healthiertogether.Activity.AddProfileActivity;
import com.quanodex.healthiertogether.Activity.GetStartedActivity;
import com.quanodex.healthiertogether.Activity.HandyActivity;
import com.quanodex.healthiertogether.Activity.PrivacyPolicyActivity;
import com.quanodex.healthiertogether.Activity.SecurityActivity;
import com.quanodex.healthiertogether.Activity.SplashActivity;
import com.quanodex.healthiertogether.Database.AppDatabase;
import com.quanodex.healthiertogether.Entity.GpPracticeEntity;
import com.quanodex.healthiertogether.Entity.ProfileEntity;
import com.quanodex.healthiertogether.Object.CustomMessageDTO;
import com.quanodex.healthiertogether.Repository.GpPracticeRepository;
import com.quanodex.healthiertogether.Repository.PreferenceRepository;
import com.quanodex.healthiertogether.Repository.ProfileRepository;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.server.StubServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadow.api.Shadow;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicReference;

/** Start and first run; later runs: settings sync, gate screens, app lock, restart after background. */
public class StartFlowTest extends AppTestBase {

    /**
     * Serves two roles: the settings answer in one test and, parsed to CustomMessageDTO, the
     * message already stored in another. Its status is true.
     */
    private static final String FLU = "{\"title\": \"Flu clinics\", \"message\": \"Book a flu jab.\", \"status\": true}";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void plainSettings() {
        // Clears the override so a settings answer set by one test does not reach later tests in
        // the same JVM.
        System.clearProperty(StubServer.SETTINGS_PROPERTY);
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Waits for the next activity the app starts and checks its class. */
    private Intent next(Class<? extends Activity> type) {
        // The lambda cannot assign a local. Each getNextStartedActivity call also removes an
        // entry, so a start found on one poll is kept here rather than looked up again.
        AtomicReference<Intent> started = new AtomicReference<>();
        waitUntil("start of " + type.getSimpleName(), () -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) started.set(intent);
            return started.get() != null;
        });
        Intent intent = started.get();
        // An intent without a component is compared through its toString(), so the failure message
        // shows what was started instead of throwing on a null component.
        assertEquals(type.getName(), intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private SplashActivity launch(Intent extras) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // putExtras merges the given extras into the launch intent, the way a notification's
        // extras reach the splash.
        if (extras != null) intent.putExtras(extras);
        return open(SplashActivity.class, intent);
    }

    /** The user's own profile at the practice, saved by an earlier run (Z00001 is known to the server). */
    private void savedProfile(String practiceId) {
        GpPracticeEntity practice = new GpPracticeEntity();
        practice.setId(practiceId);
        // The name Old name lets a test see the sync replace it with the server's name for the
        // practice.
        practice.setName("Old name");
        practice.setOpeningHours("[]");
        new GpPracticeRepository(app).insertTask(practice);
        ProfileEntity profile = new ProfileEntity();
        profile.setFName("Amelia");
        profile.setDob("01/02/1990");
        profile.setGpId(practiceId);
        profile.setIsMyself(1);
        profile.setUserId("user-1");
        new ProfileRepository(app).insertTask(profile);
        // Waits until the join also returns the practice, so the launch below finds both rows.
        await(AppDatabase.getDatabase(app).profileDAO().getAllProfilesAndGP(), list -> list.size() == 1 && list.get(0).gpPracticeEntity != null);
    }

    /** The gate screen the splash opened for a result, started as the device would. */
    private HandyActivity gate(SplashActivity splash, String code, AtomicReference<ShadowActivity.IntentForResult> request) {
        ShadowActivity.IntentForResult[] seen = new ShadowActivity.IntentForResult[1];
        // The condition stores the request as it checks it. The array cell is needed because a
        // lambda cannot assign a local.
        waitUntil("gate " + code, () -> (seen[0] = shadowOf(splash).getNextStartedActivityForResult()) != null);
        assertEquals(code, seen[0].intent.getAction());
        // The splash must wait for the gate's answer, not finish when it opens the gate.
        assertFalse("the splash waits for the answer", splash.isFinishing());
        // Removes the same start from the application's record, so a later next() does not mistake
        // the gate for the screen that follows it.
        shadowOf(app).getNextStartedActivity();
        request.set(seen[0]);
        return open(HandyActivity.class, seen[0].intent);
    }

    /** Clicks a button of the gate screen and hands its result back to the splash. */
    private void answer(SplashActivity splash, HandyActivity handy, int button, ShadowActivity.IntentForResult request) {
        handy.findViewById(button).performClick();
        // Idled before checking that the gate is finishing and reading its result, so work posted
        // by the click has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(handy.isFinishing());
        shadowOf(splash).receiveResult(request.intent, shadowOf(handy).getResultCode(), shadowOf(handy).getResultIntent());
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private void clickSpan(TextView view) {
        Spanned text = (Spanned) view.getText();
        // Clicks the first ClickableSpan that getSpans returns. A view with no span fails with an
        // index error.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
    }

    private void deviceSecure() {
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
    }

    // ---- first run --------------------------------------------------------------------------

    @Test
    public void firstRunGoesThroughOnboardingAndPolicyToCreateProfile() {
        launch(null);
        Intent getStarted = next(GetStartedActivity.class);
        assertEquals("from_splash", getStarted.getAction());

        GetStartedActivity slides = open(GetStartedActivity.class, getStarted);
        // Five dots means five slides. Skip shows on the first slide and hides on the last, at
        // index 4.
        assertEquals(5, ((android.view.ViewGroup) slides.findViewById(R.id.layoutDots)).getChildCount());
        assertEquals(View.VISIBLE, slides.findViewById(R.id.btn_skip).getVisibility());
        ((ViewPager) slides.findViewById(R.id.view_pager)).setCurrentItem(4);
        assertEquals(View.GONE, slides.findViewById(R.id.btn_skip).getVisibility());
        slides.findViewById(R.id.btn_get_started).performClick();
        Intent policy = next(PrivacyPolicyActivity.class);
        assertEquals("from_splash", policy.getAction());

        PrivacyPolicyActivity policyScreen = open(PrivacyPolicyActivity.class, policy);
        policyScreen.findViewById(R.id.btn_accept).performClick();
        AddProfileActivity profiles = open(AddProfileActivity.class, next(AddProfileActivity.class));
        waitUntil("create profile tile", () -> {
            RecyclerView list = profiles.findViewById(R.id.recyclerView);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        assertEquals(app.getString(R.string.create_profile_title), ((TextView) profiles.findViewById(R.id.action_bar_title)).getText().toString());
    }

    @Test
    public void backOnOnboardingAsksBeforeLeaving() {
        GetStartedActivity slides = open(GetStartedActivity.class, new Intent(app, GetStartedActivity.class).setAction("from_splash"));
        slides.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse("the exit question is shown, not skipped", slides.isFinishing());
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) slides.getSupportFragmentManager().findFragmentByTag(slides.getString(R.string.delete_dialog));
        assertNotNull(dialog);
        dialog.requireView().findViewById(R.id.btn_no).performClick();
        assertFalse(slides.isFinishing());
        slides.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((androidx.fragment.app.DialogFragment) slides.getSupportFragmentManager().findFragmentByTag(slides.getString(R.string.delete_dialog)))
                .requireView().findViewById(R.id.btn_yes).performClick();
        assertTrue(slides.isFinishing());
    }

    @Test
    public void policyDeclineExplainsAndLinksOpenTheSiteAndTheDialler() {
        PrivacyPolicyActivity policy = open(PrivacyPolicyActivity.class, new Intent(app, PrivacyPolicyActivity.class).setAction("from_splash"));
        policy.findViewById(R.id.btn_decline).performClick();
        assertEquals(app.getString(R.string.privacy_policy_dialog_text), dialogMessage());
        assertFalse(policy.isFinishing());

        clickSpan(policy.findViewById(R.id.tv_detail_12_2));
        assertEquals("https://policies.google.com/technologies/partner-sites", shadowOf(app).getNextStartedActivity().getDataString());
        clickSpan(policy.findViewById(R.id.tv_ico));
        assertEquals("https://ico.org.uk/", shadowOf(app).getNextStartedActivity().getDataString());

        clickSpan(policy.findViewById(R.id.tv_phone));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(policy).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant and the permission callback are delivered by hand, with the request code the
        // screen is expected to use. The call intent then starts with the number from the span.
        policy.onRequestPermissionsResult(10001, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:00441625545745", call.getDataString());
    }

    // ---- later run: settings sync ------------------------------------------------------------

    @Test
    public void laterRunSyncsSettingsThenOpensProfiles() {
        // After the launch the sync must replace the practice's stored name, save the STP config
        // and store the survey trigger days, 7 and 14, from the server's answer.
        savedProfile("Z00001");
        launch(null);
        next(AddProfileActivity.class);
        await(AppDatabase.getDatabase(app).gpPracticeDAO().getAllGpPractices(), list -> list.get(0).getName().equals("Oxford Road Medical Practice"));
        assertEquals("QOP", PreferenceRepository.getInstance(app).getStpConfig().get(0).getStpCode());
        assertEquals(7, Constants.getFeedbackPreferences(app).getPediatricSurveyTriggerInDays());
        assertEquals(14, Constants.getFeedbackPreferences(app).getMaternitySurveyTriggerInDays());
    }

    @Test
    public void appLockOnSendsTheSplashToTheLockScreenCarryingANotification() {
        savedProfile("Z00001");
        Constants.getAppPreferences(app).setSecurityEnable(true);
        launch(null);
        assertEquals("from_splash", next(SecurityActivity.class).getAction());

        Intent fromNotification = new Intent().putExtra("Flag", 112345).putExtra("notification_id", "survey-1");
        launch(fromNotification);
        Intent security = next(SecurityActivity.class);
        assertEquals("from_notification", security.getAction());
        assertEquals("survey-1", security.getStringExtra("notification_id"));
    }

    // ---- gate screens ------------------------------------------------------------------------

    @Test
    public void offlineGateTriesAgainThenGoesOnInOfflineMode() {
        savedProfile("Z00001");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A null active network is what the splash sees as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = launch(null);
        AtomicReference<ShadowActivity.IntentForResult> request = new AtomicReference<>();
        HandyActivity handy = gate(splash, "7", request);
        assertEquals("It appears you are not connected to the Internet !", text(handy, R.id.tv_title));
        answer(splash, handy, R.id.btn_positive, request.get());   // Try Again, still offline
        // The same request holder is reused: gate() replaces it with the new request, and answer()
        // uses that one.
        handy = gate(splash, "7", request);
        answer(splash, handy, R.id.btn_negative, request.get());   // Use Offline Mode
        next(AddProfileActivity.class);
    }

    @Test
    public void failedSyncShowsTheOfflineGate() {
        // The network is up, so the failed sync alone is enough to bring gate 7.
        savedProfile("Z99999");   // a practice the server does not know: an answer without data
        SplashActivity splash = launch(null);
        gate(splash, "7", new AtomicReference<>());
    }

    @Test
    public void maintenanceGateOffersTheWebsiteAndA111Call() {
        System.setProperty(StubServer.SETTINGS_PROPERTY, "{\"isAndroidMaintenance\": true}");
        savedProfile("Z00001");
        SplashActivity splash = launch(null);
        HandyActivity handy = gate(splash, "1", new AtomicReference<>());
        assertEquals("We are performing essential maintenance", text(handy, R.id.tv_title));
        handy.findViewById(R.id.btn_positive).performClick();
        assertEquals("https://greater-manchester-care.example", shadowOf(app).getNextStartedActivity().getDataString());
        // CALL_PHONE is granted before the click, so the negative button starts the call directly
        // without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        handy.findViewById(R.id.btn_negative).performClick();
        assertEquals("tel:111", shadowOf(app).getNextStartedActivity().getDataString());
        assertFalse(handy.isFinishing());
    }

    @Test
    public void updateGateOpensTheStoreOnce() {
        // Changes the installed package's version name as the app reads it, before the splash
        // compares it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.2.9";
        savedProfile("Z00001");
        SplashActivity splash = launch(null);
        HandyActivity handy = gate(splash, "2", new AtomicReference<>());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull("the update screen is started once", shadowOf(splash).getNextStartedActivityForResult());
        assertEquals("Update to latest version", text(handy, R.id.tv_title));
        handy.findViewById(R.id.btn_positive).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(handy.isFinishing());

        // A version that cannot be compared asks for no update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.3.31-debug";
        // The new version name is read on the next launch, which must go straight on to the list.
        launch(null);
        next(AddProfileActivity.class);
    }

    @Test
    public void customMessageFromTheSyncIsShownUntilNotWantedAgain() {
        System.setProperty(StubServer.SETTINGS_PROPERTY, "{\"customMessages\": " + FLU + "}");
        savedProfile("Z00001");
        SplashActivity splash = launch(null);
        AtomicReference<ShadowActivity.IntentForResult> request = new AtomicReference<>();
        HandyActivity handy = gate(splash, "3", request);
        assertEquals("Flu clinics", text(handy, R.id.tv_title));
        handy.findViewById(R.id.dont_show_checkbox).performClick();
        answer(splash, handy, R.id.btn_positive, request.get());   // Got it
        next(AddProfileActivity.class);
        assertFalse(PreferenceRepository.getInstance(app).getCustomMessage().isStatus());

        launch(null);   // the same message again: not shown
        next(AddProfileActivity.class);
    }

    @Test
    public void storedCustomMessageIsDroppedWhenTheServerSendsNone() {
        System.setProperty(StubServer.SETTINGS_PROPERTY, "{\"customMessages\": null}");
        PreferenceRepository.getInstance(app).setCustomMessage(new Gson().fromJson(FLU, CustomMessageDTO.class));
        savedProfile("Z00001");
        launch(null);
        next(AddProfileActivity.class);
        assertNull(PreferenceRepository.getInstance(app).getCustomMessage());
    }

    @Test
    public void storedCustomMessageIsShownInOfflineMode() {
        PreferenceRepository.getInstance(app).setCustomMessage(new Gson().fromJson(FLU, CustomMessageDTO.class));
        savedProfile("Z00001");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = launch(null);
        AtomicReference<ShadowActivity.IntentForResult> request = new AtomicReference<>();
        answer(splash, gate(splash, "7", request), R.id.btn_negative, request.get());   // Use Offline Mode
        HandyActivity handy = gate(splash, "3", request);
        assertEquals("Book a flu jab.", text(handy, R.id.tv_description));
        answer(splash, handy, R.id.btn_positive, request.get());
        next(AddProfileActivity.class);
    }

    // ---- app lock ----------------------------------------------------------------------------

    @Test
    public void lockSetUpWithTheDeviceCredentialReportsBackToProfileCreation() {
        deviceSecure();
        ActivityController<SecurityActivity> controller = Robolectric.buildActivity(SecurityActivity.class,
                new Intent(app, SecurityActivity.class).setAction("from_create_profile")).setup();
        SecurityActivity security = controller.get();
        security.findViewById(R.id.btn_enable).performClick();
        ShadowActivity.IntentForResult confirm = shadowOf(security).getNextStartedActivityForResult();
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, confirm.intent.getAction());
        // RESULT_OK from the credential screen is what turns the lock on. The preference is
        // checked right after.
        shadowOf(security).receiveResult(confirm.intent, Activity.RESULT_OK, null);
        assertTrue(Constants.getAppPreferences(app).isSecurityEnable());
        assertEquals(Activity.RESULT_OK, shadowOf(security).getResultCode());
        assertTrue(security.isFinishing());
        // The latest recorded start is still the credential screen, so the lock screen returns to
        // its caller instead of opening another screen.
        assertEquals("nothing started after the confirm screen", KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL,
                shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void unlockFromANotificationWithTheDeviceCredentialOpensProfilesWithIt() {
        deviceSecure();
        SecurityActivity security = open(SecurityActivity.class, new Intent(app, SecurityActivity.class)
                .setAction("from_notification").putExtra("notification_id", "survey-1"));
        security.findViewById(R.id.btn_enable).performClick();
        ShadowActivity.IntentForResult confirm = shadowOf(security).getNextStartedActivityForResult();
        shadowOf(security).receiveResult(confirm.intent, Activity.RESULT_OK, null);
        assertEquals("survey-1", next(AddProfileActivity.class).getStringExtra("notification_id"));
    }

    @Test
    public void unlockFromSplashWithBiometricsOpensProfiles() {
        deviceSecure();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        SecurityActivity security = open(SecurityActivity.class, new Intent(app, SecurityActivity.class).setAction("from_splash"));
        // Idled so the prompt's session has started before it is authenticated.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        next(AddProfileActivity.class);
        assertTrue(security.isFinishing());
    }

    @Test
    public void lockWithoutADeviceLockOffersTheSecuritySettings() {
        SecurityActivity security = open(SecurityActivity.class, new Intent(app, SecurityActivity.class).setAction("from_create_profile"));
        security.findViewById(R.id.btn_enable).performClick();
        assertEquals(app.getString(R.string.security_enable), dialogMessage());
        assertFalse(Constants.getAppPreferences(app).isSecurityEnable());
    }

    // ---- restart after background ------------------------------------------------------------

    @Test
    public void screenResumedAfterTheBackgroundTimerRestartsAtTheSplash() throws Exception {
        ActivityController<PrivacyPolicyActivity> controller = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                new Intent(app, PrivacyPolicyActivity.class)).setup();
        controller.pause().stop();
        // The timer task is read by reflection and run at once, as though its delay had passed.
        java.lang.reflect.Field task = MyApplication.class.getDeclaredField("mActivityTransitionTimerTask");
        task.setAccessible(true);
        ((TimerTask) task.get(MyApplication.getInstance())).run();   // the timer's time is up
        controller.restart().resume();
        Intent splash = next(SplashActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK removes the resumed screen's task, which is why the old screen
        // is also finishing.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(controller.get().isFinishing());
        open(SplashActivity.class, splash);
        // Opening the splash resets the in-background flag, so the next resume does not restart
        // the app again.
        assertFalse(Constants.getAppPreferences(app).wasInBackground());
    }
}
