/*
 * Drives the maternity and general feedback surveys and the baby-born prompt through the real
 * activities and fragments under Robolectric, tapping views on the top fragment step by step and
 * then checking what was stored or posted. Input reaches the surveys in three ways: a pregnant
 * profile plus feedback preferences that trigger the profile list's pop-up, a stored survey plus a
 * notification, or a survey serialised into the starting intent. Posted bodies are read back from
 * files a stub server writes under target/stub-server, each compared with a snapshot of its folder
 * taken before the test. Every view helper idles the main looper first, because each step arrives
 * through a fragment transaction.
 */
package com.quanodex.healthiertogether;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanodex.healthiertogether.Activity.AddProfileActivity;
import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.Entity.GpPracticeEntity;
import com.quanodex.healthiertogether.Entity.ProfileEntity;
import com.quanodex.healthiertogether.Fragment.Feedback.FeedbackFragment;
import com.quanodex.healthiertogether.Object.FeedbackDTO;
import com.quanodex.healthiertogether.Object.GpPracticeDTO;
import com.quanodex.healthiertogether.Object.InfoDTO;
import com.quanodex.healthiertogether.Object.NotificationDTO;
import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.quanodex.healthiertogether.Object.SurveyDTO;
import com.quanodex.healthiertogether.Preference.FeedbackPreferences;
import com.quanodex.healthiertogether.Repository.GpPracticeRepository;
import com.quanodex.healthiertogether.Repository.ProfileRepository;
import com.quanodex.healthiertogether.Utilities.AppCache;
import com.quanodex.healthiertogether.Utilities.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The feedback surveys (maternity and general) and the baby-born prompt, as a user goes through them. */
public class FeedbackSurveyTest extends AppTestBase {

    /**
     * The Robolectric application, used by every helper as the Context for preferences,
     * repositories and the notification cache.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // ---------------------------------------------------------------- the survey flows

    @Test
    public void maternitySurveyFromTheProfileListPopUpIsSentAndThenStops() throws Exception {
        // Snapshot of the bodies already saved in the maternity folder, so that newBody can pick
        // out the one body this test posts.
        Set<String> before = saved("maternity-feedback");
        storePregnantProfile();
        // Reads the stub server's own settings file, so the enable flag, trigger days and cool-off
        // days match what the server would hand out.
        JsonObject settings = JsonParser.parseString(Files.readString(new File("stubs/server/data/settings.json").toPath())).getAsJsonObject();
        FeedbackPreferences prefs = Constants.getFeedbackPreferences(app);   // as the settings sync stores them
        prefs.setIsMaternitySurveyEnable(settings.get("isMaternitySurveyEnable").getAsBoolean());
        prefs.setMaternitySurveyTriggerInDays(settings.get("maternitySurveyTriggerDays").getAsInt());
        prefs.setMaternitySurveyCoolOffDays(settings.get("maternitySurveyCoolOffDays").getAsInt());
        // Back-dates the condition selection to the trigger period plus one minute, so the trigger
        // period has already passed when the list checks it.
        prefs.setMaternityConditionSelectionTime(System.currentTimeMillis()
                - TimeUnit.DAYS.toMillis(prefs.getMaternitySurveyTriggerInDays()) - 60_000);

        // The list activity shows the pop-up by itself after its profiles load; waitForDialog
        // advances the looper until it appears.
        AddProfileActivity list = Robolectric.buildActivity(AddProfileActivity.class).setup().get();
        AlertDialog popUp = waitForDialog();
        popUp.findViewById(R.id.btn_positive).performClick();
        // The pop-up's positive button only records a start of FeedbackActivity; that intent is
        // replayed into a real activity on the next line.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();

        tap(feedback, R.id.btn_positive);                       // intro: take part
        continueWith(feedback, "Twice");                       // Q1
        tap(feedback, R.id.btn_negative);                       // Q2: not satisfied, one reason
        assertTrue(view(feedback, R.id.btn_negative).isSelected());
        // The chosen reaction button must be tinted differently from the other one, giving the
        // user a visible selection.
        assertNotEquals(tint(view(feedback, R.id.btn_positive)), tint(view(feedback, R.id.btn_negative)));
        chooseReason(feedback, 0);
        tap(feedback, R.id.btn_continue);
        continueWith(feedback, "Headaches");                    // Q3
        continueWith(feedback, "Call NHS 111");                 // Q4
        tap(feedback, R.id.btn_negative);                       // Q5: advice not followed
        tap(feedback, R.id.btn_continue);
        continueWith(feedback, "My symptoms got better");       // Q5b
        // Choosing the something-else option keeps Continue disabled until its comment box has
        // text.
        choose(feedback, feedback.getString(R.string.something_else)); // Q6 needs its comment
        assertFalse(view(feedback, R.id.btn_continue).isEnabled());
        ((EditText) view(feedback, R.id.et_additional_details)).setText("Asked a friend");
        tap(feedback, R.id.btn_continue);
        continueWith(feedback, "Likely");                       // Q7
        // The rating step starts with no rating, so Continue stays disabled until a rating is set.
        assertFalse(view(feedback, R.id.btn_continue).isEnabled());  // Q8 rating
        ((RatingBar) view(feedback, R.id.rating_bar)).setRating(4);
        tap(feedback, R.id.btn_continue);

        // The post runs in the background, and the success screen with btn_back_to_home is added
        // only after it returns, so the test polls for it.
        waitUntil("success screen", () -> view(feedback, R.id.btn_back_to_home) != null);
        JsonObject body = newBody("maternity-feedback", before);
        assertEquals("Twice", body.get("appUsage").getAsString());
        assertEquals("No", body.getAsJsonArray("satisfied").get(0).getAsString());
        assertEquals("Headaches", body.get("condition").getAsString());
        assertFalse(body.get("appAdviseFollowed").getAsBoolean());
        assertEquals("My symptoms got better", body.getAsJsonArray("whyDifferent").get(0).getAsString());
        // The free-text comment is the second entry of htNotAvailable, after the chosen option's
        // label.
        assertEquals("Asked a friend", body.getAsJsonArray("htNotAvailable").get(1).getAsString());
        // The rating is sent as the text of a float, so a rating of 4 arrives as "4.0".
        assertEquals("4.0", body.getAsJsonArray("rateExperience").get(0).getAsString());
        assertTrue(Constants.getFeedbackPreferences(app).isSurveyCompleted());

        tap(feedback, R.id.btn_back_to_home);
        assertTrue(feedback.isFinishing());
        // Counts the dialogs shown so far; a fresh list activity must not add another one.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(AddProfileActivity.class).setup();
        // Twenty rounds advance the looper 100 ms each, 2 s in all, well past the 500 ms pop-up
        // delay. idleFor always returns true, so each round also sleeps 10 ms of real time for the
        // background load.
        for (int i = 0; i < 20; i++) {                          // the list loads, its check runs, 500 ms
            Thread.sleep(idleFor(100) ? 10 : 0);
        }
        assertEquals("no pop-up once the survey is done", shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void generalSurveyFromTheFeedbackNotificationIsSentAndTheNotificationIsDone() throws Exception {
        // Snapshot of the general feedback folder, taken before anything is posted.
        Set<String> before = saved("feedback");
        String id = storeNotificationSurvey();
        // Saving the notification counts it as new; opening it in FeedbackActivity must bring the
        // count back to zero.
        assertEquals(1, AppCache.getNewNotificationCount(app));
        FeedbackActivity feedback = openNotification(id);
        assertEquals("badge count down once opened", 0, AppCache.getNewNotificationCount(app));

        tap(feedback, R.id.btn_positive);                       // intro: start
        tap(feedback, R.id.btn_positive);                       // Q1: satisfied, one reason
        assertTrue(view(feedback, R.id.btn_positive).isSelected());
        assertNotEquals(tint(view(feedback, R.id.btn_positive)), tint(view(feedback, R.id.btn_negative)));
        // A reaction alone is not an answer: Continue waits until a reason is also chosen.
        assertFalse(view(feedback, R.id.btn_continue).isEnabled());
        chooseReason(feedback, 1);
        tap(feedback, R.id.btn_continue);
        continueWith(feedback, "Fever");                        // Q2
        // Q3 takes two answers, the advised action and the action taken, and Continue stays
        // disabled until both are chosen.
        choose(feedback, "Contact a doctor or nurse");         // Q3: advice ...
        assertFalse(view(feedback, R.id.btn_continue).isEnabled());
        choose(feedback, "Looked after my child at home");     // ... and a different action
        tap(feedback, R.id.btn_continue);
        continueWith(feedback, "I was still worried about my child"); // Q4
        choose(feedback, feedback.getString(R.string.q5_opt_7)); // Q5 "Other" needs its comment
        assertFalse(view(feedback, R.id.btn_continue).isEnabled());
        ((EditText) view(feedback, R.id.et_additional_details)).setText("Asked my mum");
        tap(feedback, R.id.btn_continue);
        assertFalse(view(feedback, R.id.btn_continue).isEnabled()); // Q6 rating
        ((RatingBar) view(feedback, R.id.rating_bar)).setRating(5);
        tap(feedback, R.id.btn_continue);

        waitUntil("success screen", () -> view(feedback, R.id.btn_back_to_home) != null);
        JsonObject body = newBody("feedback", before);
        assertEquals(id, body.get("id").getAsString());
        assertEquals("Yes", body.getAsJsonArray("satisfied").get(0).getAsString());
        assertEquals("Fever", body.get("condition").getAsString());
        // The chosen labels are sent as short codes: the doctor-or-nurse advice becomes "Doctor",
        // and looking after the child at home becomes "Home".
        assertEquals("Doctor", body.get("appAdvisedAction").getAsString());
        assertEquals("Home", body.get("actualAction").getAsString());
        assertEquals("I was still worried about my child", body.getAsJsonArray("whyDiffAction").get(0).getAsString());
        assertEquals("Asked my mum", body.getAsJsonArray("htNotAvailable").get(1).getAsString());
        assertEquals("5.0", body.getAsJsonArray("rateExperience").get(0).getAsString());
        // A successful post removes the survey's notification from the cache.
        assertNull("notification done", AppCache.getNotificationById(app, id));
        tap(feedback, R.id.btn_back_to_home);
        // Leaving through the success screen sets RESULT_OK for the caller.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(feedback).getResultCode());
    }

    @Test
    public void babyBornPromptLeadsOnToCreatingTheBabysProfile() {
        // The id begins with BabyBirth and is made unique by the current time; such a notification
        // opens the baby-born prompt instead of a survey.
        FeedbackActivity feedback = openNotification(notify("BabyBirth" + System.currentTimeMillis()));
        tap(feedback, R.id.btn_positive);
        // The positive tap starts a service rather than an activity. Robolectric only records
        // started services, so the test runs DispatcherService itself with that intent.
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull("dispatcher started", service);
        Robolectric.buildService(com.quanodex.healthiertogether.Notification.DispatcherService.class, service)
                .create().startCommand(0, 1);
        // The dispatcher is expected to go on to the profile screen where the baby's profile is
        // created.
        assertEquals(AddProfileActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- rules and branches

    @Test
    public void reactionStepNeedsAReasonAndKeepsItWhenTappedAgain() throws Exception {
        FeedbackActivity feedback = openNotification(storeNotificationSurvey());
        tap(feedback, R.id.btn_positive);                       // intro
        tap(feedback, R.id.btn_positive);                       // Q1: Yes alone is no answer
        assertFalse(view(feedback, R.id.btn_continue).isEnabled());
        chooseReason(feedback, 0);
        assertTrue(view(feedback, R.id.btn_continue).isEnabled());
        // Tapping the reaction that is already chosen keeps its reasons, so choosing reason 0
        // again unchecks it and Continue is disabled once more.
        tap(feedback, R.id.btn_positive);                       // tapping Yes again keeps the reason
        chooseReason(feedback, 0);                              // so this unchecks it
        assertFalse(view(feedback, R.id.btn_continue).isEnabled());
        chooseReason(feedback, 2);
        // Switching to the other reaction clears every chosen reason, so Continue is disabled
        // until a new one is picked.
        tap(feedback, R.id.btn_negative);                       // the other reaction drops the reasons
        assertFalse(view(feedback, R.id.btn_continue).isEnabled());
        chooseReason(feedback, 3);
        tap(feedback, R.id.btn_continue);
        // The satisfied list holds the reaction's label first and then the text of each chosen
        // reason.
        assertEquals(Arrays.asList("No", feedback.getString(R.string.negative_reaction_ans_4)),
                feedback.getSharedViewModel().getSurveyDto().getPediatricFeedback().getSatisfied());
    }

    @Test
    public void sameAdviceAndActionSkipQ4AndATurnStartsTheSurveyOnceAgain() throws Exception {
        // Built through a controller so the activity can be recreated later, as on a screen turn.
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(app, FeedbackActivity.class).putExtra("notification_id", storeNotificationSurvey())).setup();
        FeedbackActivity feedback = controller.get();
        tap(feedback, R.id.btn_positive);
        tap(feedback, R.id.btn_positive);
        chooseReason(feedback, 0);
        tap(feedback, R.id.btn_continue);
        continueWith(feedback, "Croup");
        choose(feedback, "Look after my child at home");
        choose(feedback, "Looked after my child at home");
        tap(feedback, R.id.btn_continue);
        // With advice and action the same, the next screen's question starts with "Q4.", and no
        // why-different answer is recorded.
        assertTrue(((TextView) view(feedback, R.id.tv_question)).getText().toString().startsWith("Q4."));
        assertTrue(feedback.getSharedViewModel().getSurveyDto().getPediatricFeedback().getWhyDiffAction().isEmpty());
        // Turned, the survey starts again at its intro, shown once.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = controller.get().getSupportFragmentManager().getFragments();
        // Only one fragment is present after recreation, the survey's first step, rather than the
        // stack of steps the user had reached.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof FeedbackFragment);
    }

    @Test
    public void adviceFollowedSkipsQ5bAndSomethingElseNeedsItsComment() throws Exception {
        // The survey comes in the intent here, so the pop-up and the stored profile are not
        // needed.
        FeedbackActivity feedback = openMaternitySurvey();
        tap(feedback, R.id.btn_positive);
        continueWith(feedback, "First time");
        tap(feedback, R.id.btn_positive);
        chooseReason(feedback, 0);
        tap(feedback, R.id.btn_positive);                       // Q2: tapping Yes again keeps the reason
        chooseReason(feedback, 0);
        assertFalse(view(feedback, R.id.btn_continue).isEnabled());
        // The third tap on reason 0 checks it again, so the next Continue is allowed.
        chooseReason(feedback, 0);
        tap(feedback, R.id.btn_continue);
        continueWith(feedback, "Bleeding");
        continueWith(feedback, "Contact my midwife or GP");
        // Q5 starts unanswered. Answering Yes moves straight to Q6 and skips the follow-up step
        // that a No leads to.
        assertFalse(view(feedback, R.id.btn_continue).isEnabled());   // Q5: Yes goes straight to Q6
        tap(feedback, R.id.btn_positive);
        tap(feedback, R.id.btn_continue);
        assertTrue(((TextView) view(feedback, R.id.tv_question)).getText().toString().startsWith("Q6."));
        choose(feedback, feedback.getString(R.string.something_else));
        EditText comment = (EditText) view(feedback, R.id.et_additional_details);
        comment.setText("Asked a friend");
        assertTrue(view(feedback, R.id.btn_continue).isEnabled());
        // Clearing the comment disables Continue again, so the comment must stay non-empty.
        comment.setText("");
        assertFalse(view(feedback, R.id.btn_continue).isEnabled());
        comment.setText("Asked a friend");
        // Choosing another option hides the comment, and the comment's text is not sent;
        // htNotAvailable keeps an empty second entry in its place.
        choose(feedback, "Call NHS 111");                       // another answer drops the hidden comment
        tap(feedback, R.id.btn_continue);
        com.quanodex.healthiertogether.Object.MaternityFeedbackDTO answers = feedback.getSharedViewModel().getSurveyDto().getMaternityFeedback();
        assertTrue(answers.getAppAdviseFollowed());
        assertEquals(Arrays.asList("Call NHS 111", ""), answers.getHtNotAvailable());
    }

    @Test
    public void failedPostKeepsTheSurveyToBeSentAgain() throws Exception {
        String id = storeNotificationSurvey();
        FeedbackActivity feedback = openNotification(id);
        tap(feedback, R.id.btn_positive);
        tap(feedback, R.id.btn_negative);
        chooseReason(feedback, 0);
        tap(feedback, R.id.btn_continue);
        continueWith(feedback, "Earache");
        choose(feedback, "Look after my child at home");
        choose(feedback, "Looked after my child at home");
        tap(feedback, R.id.btn_continue);
        continueWith(feedback, feedback.getString(R.string.q5_opt_1));
        ((RatingBar) view(feedback, R.id.rating_bar)).setRating(2);
        // The tap and the wait both run while every connection is refused, so the post fails
        // before the default proxy is restored.
        withoutNetwork(() -> {
            tap(feedback, R.id.btn_continue);
            waitUntil("spinner hidden", () -> view(feedback, R.id.progressBar).getVisibility() != View.VISIBLE);
        });
        // A failed post leaves the rating step on top with no success screen, and it keeps the
        // notification.
        assertNull(view(feedback, R.id.btn_back_to_home));
        assertNotNull("notification kept", AppCache.getNotificationById(app, id));
        // Once the network is back, the same Continue button posts again and reaches the success
        // screen.
        tap(feedback, R.id.btn_continue);
        waitUntil("success screen", () -> view(feedback, R.id.btn_back_to_home) != null);
        assertNull(AppCache.getNotificationById(app, id));
    }

    // ---------------------------------------------------------------- helpers

    private void storePregnantProfile() {
        // The practice is stored first under the id that the profile's gpId refers to.
        GpPracticeEntity practice = new GpPracticeEntity();
        practice.setId("P81001");
        practice.setName("Riverside Surgery");
        practice.setStpCode("QOP");
        practice.setOpeningHours("[]");
        new GpPracticeRepository(app).insertTask(practice);
        ProfileEntity profile = new ProfileEntity();
        profile.setFName("Grace");
        profile.setDob("01/02/1995");
        profile.setAge("30");
        profile.setIsPregnant(1);
        profile.setIsMyself(1);
        // Due date 18 weeks from today, in the dd/MM/yyyy form the app stores.
        profile.setEstimatedDob(LocalDate.now().plusWeeks(18).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        profile.setGpId("P81001");
        new ProfileRepository(app).insertTask(profile);
    }

    private String storeNotificationSurvey() throws Exception {
        ProfileDTO child = new ProfileDTO();
        child.setfName("Leo");
        child.setDob("01/02/2020");
        GpPracticeDTO gp = new GpPracticeDTO();
        gp.setNacsCode("P81001");
        InfoDTO info = new InfoDTO();
        info.setTitle("Riverside Surgery");
        gp.setInfo(info);
        child.setGp(gp);
        FeedbackDTO feedbackDTO = new FeedbackDTO(app, child);   // as FeverActivity.setupNotificationAndAPI
        feedbackDTO.setDisposition("amber");
        feedbackDTO.setUsage(System.currentTimeMillis());
        SurveyDTO survey = new SurveyDTO();
        survey.setPediatricFeedback(feedbackDTO);
        // saveNotification must report success; the survey's own id then becomes the
        // notification's id.
        assertTrue(Constants.getFeedbackPreferences(app).saveNotification(survey));
        return notify(survey.getId());
    }

    /** Stores the notification as AlarmBroadcast does when it posts it. */
    private String notify(String id) {
        NotificationDTO notification = new NotificationDTO();
        notification.setId(id);
        notification.setTitle("Help us improve");
        notification.setMessage("Tell us how it went");
        notification.setTimeStamp("01 Jan 2025 - 10:00 am");
        notification.setState((byte) 0);
        AppCache.saveNotification(app, notification);
        return id;
    }

    private FeedbackActivity openNotification(String id) {
        // FeedbackActivity finds what to show from the notification_id extra.
        Intent intent = new Intent(app, FeedbackActivity.class).putExtra("notification_id", id);
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }

    private FeedbackActivity openMaternitySurvey() throws Exception {
        ProfileDTO mother = new ProfileDTO();
        mother.setIsPregnant(1);
        mother.setPregnancyWeek(30);
        GpPracticeDTO gp = new GpPracticeDTO();
        gp.setInfo(new InfoDTO());
        mother.setGp(gp);
        Intent intent = new Intent(app, FeedbackActivity.class)          // as the pop-up starts it
                .putExtra("surveyDto", new com.google.gson.Gson().toJson(new SurveyDTO(app, mother)));
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }

    private static AlertDialog waitForDialog() {
        // Each try advances the looper 100 ms, so the 500 ms delay passes within a few tries.
        // idleFor returns true only so that it can sit inside the condition.
        waitUntil("pop-up", () -> idleFor(100) && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Lets delayed main-thread work run (the pop-up is posted 500 ms after the profile list loads). */
    private static boolean idleFor(long millis) {
        // Advances the main looper's simulated clock, running every task due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return true;
    }

    /** The view of the step on top (each step is added over the one before). */
    private static View view(FeedbackActivity activity, int id) {
        // Runs pending fragment transactions first, so the newest step is the last fragment in the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        View top = fragments.get(fragments.size() - 1).getView();
        // Returns null while the top fragment has no view or lacks the id; the success-screen
        // waits rely on that.
        return top == null ? null : top.findViewById(id);
    }

    private static void tap(FeedbackActivity activity, int id) {
        View button = view(activity, id);
        // performClick fires a listener even on a disabled view, so the test asserts enabled and
        // shown itself. A tap on a hidden or disabled button then fails the test, naming the
        // button's id.
        assertTrue(activity.getResources().getResourceEntryName(id) + " enabled", button.isEnabled() && button.isShown());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void choose(FeedbackActivity activity, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Searches only the top step's views, so an option with the same label on a step below is
        // never picked.
        RadioButton radio = find((ViewGroup) fragments.get(fragments.size() - 1).getView(), label);
        assertTrue(label, radio != null && radio.isShown());
        radio.performClick();
    }

    /**
     * Depth-first in child order, returning the first RadioButton whose text equals the label.
     */
    private static RadioButton find(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && label.contentEquals(((TextView) child).getText())) return (RadioButton) child;
            if (child instanceof ViewGroup) {
                RadioButton found = find((ViewGroup) child, label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void continueWith(FeedbackActivity activity, String label) {
        // Each single-choice question must open with Continue disabled, so every step is checked
        // to wait for its answer.
        assertFalse("Continue waits for an answer", view(activity, R.id.btn_continue).isEnabled());
        choose(activity, label);
        tap(activity, R.id.btn_continue);
    }

    private static void chooseReason(FeedbackActivity activity, int position) {
        RecyclerView list = (RecyclerView) view(activity, R.id.recyclerView_ans);
        // A RecyclerView creates no view holders until it is measured and laid out. A 1000 by 2000
        // layout binds the first rows, otherwise the holder lookup returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int tint(View button) {
        // The colour of the button's background tint in its current drawable state, or 0 when no
        // state matches.
        return ViewCompat.getBackgroundTintList(button).getColorForState(button.getDrawableState(), 0);
    }

    private static Set<String> saved(String folder) {
        // list returns null while the folder does not exist yet, which is treated as no files.
        String[] names = new File("target/stub-server", folder).list();
        return names == null ? new HashSet<>() : new HashSet<>(Arrays.asList(names));
    }

    private static JsonObject newBody(String folder, Set<String> before) throws Exception {
        Set<String> now = saved(folder);
        now.removeAll(before);
        // Exactly one new file must have appeared since the snapshot; it is read and parsed as the
        // posted JSON body.
        assertEquals("one body posted", 1, now.size());
        return JsonParser.parseString(Files.readString(new File("target/stub-server/" + folder, now.iterator().next()).toPath())).getAsJsonObject();
    }
}
