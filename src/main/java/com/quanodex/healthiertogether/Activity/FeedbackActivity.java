/*
 * Runs a multi-step feedback survey inside one fragment container and sends the answers to a
 * server. onCreate builds a shared view model from a stored notification survey, a JSON survey
 * extra or a new survey for the given profile, then adds either the birth-notification screen or
 * the feedback intro. Step fragments reach the activity through getFm, setActive,
 * getSharedViewModel and the two API methods. Success from either the direct POST or the view
 * model's LiveData adds a success screen on top, and back presses pop the deepest nested back
 * stack before closing.
 */
package com.quanodex.healthiertogether.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.quanodex.healthiertogether.Fragment.BabyBirthNotificationFragment;
import com.quanodex.healthiertogether.Fragment.Feedback.FeedbackFragment;
import com.quanodex.healthiertogether.Fragment.Feedback.FeedbackSixFragment;
import com.quanodex.healthiertogether.Fragment.Feedback.FeedbackSuccessFragment;
import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.quanodex.healthiertogether.Object.SurveyDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.AppCache;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.quanodex.healthiertogether.viewModel.FeedbackActivityViewModel;
import com.google.gson.Gson;
import com.jacksonandroidnetworking.JacksonParserFactory;

import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends AppCompatActivity {
    /**
     * Used as the log tag and also as the back-stack name of the success screen.
     */
    public static final String TAG = "FeverActivity";
    final Fragment feedbackFragment = FeedbackFragment.newInstance();
    final FragmentManager fm = getSupportFragmentManager();
    /**
     * The step currently shown; callFeedbackAPI casts it to FeedbackSixFragment, so a step must
     * call setActive with that fragment before the API call is made.
     */
    protected Fragment active;
    private ImageView ivBack;
    private FeedbackActivityViewModel sharedViewModel;
    private TextView tvActionBarTitle;

    public ImageView getIvBack() {
        return ivBack;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer started here and stopped in onResume lets the app tell a screen change from
        // the app going to the background.
        MyApplication.getInstance().startActivityTransitionTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a stay in the background the app is restarted through Utilities.restart rather
        // than resuming this screen.
        if (Constants.getAppPreferences(getApplicationContext()).wasInBackground()) {
            Utilities.restart(this);
        }
        MyApplication.getInstance().stopActivityTransitionTimer();
    }

    public FeedbackActivityViewModel getSharedViewModel() {
        return sharedViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved fragments are not restored, as the first step is added anew below.
        super.onCreate(null);
        setContentView(R.layout.activity_feedback);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.action_bar_layout2);
        String profileDTOString = getIntent().getStringExtra("ProfileDTO");
        String notificationId = getIntent().getStringExtra("notification_id");
        String surveyIdString = getIntent().getStringExtra("surveyDto");
        // Gson returns null for a null string, so a missing "surveyDto" extra leaves this Optional
        // empty.
        final Optional<SurveyDTO> surveyDTO = Optional.ofNullable(new Gson().fromJson(surveyIdString, SurveyDTO.class));
        final ProfileDTO myProfile = new Gson().fromJson(profileDTOString, ProfileDTO.class);
        // A notification id wins over any survey extra: the survey saved for that notification
        // feeds the view model.
        if (notificationId != null) {
            SurveyDTO notiDto = Constants.getFeedbackPreferences(this).getNotificationSurveyById(notificationId);
            sharedViewModel = new FeedbackActivityViewModel(notiDto);
        } else {
            // With no survey extra, a fresh SurveyDTO is built from the profile extra, which may
            // itself be null if "ProfileDTO" was absent.
            sharedViewModel = surveyDTO.map(FeedbackActivityViewModel::new).orElseGet(() -> new FeedbackActivityViewModel(new SurveyDTO(this, myProfile)));
        }
        findViewById(R.id.action_bar_profile_img).setVisibility(View.INVISIBLE);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> onBackPressed());
        tvActionBarTitle = findViewById(R.id.action_bar_title);
        setActionBarTitle(getString(R.string.menu_feedback));
        // Ids containing "BabyBirth" open the birth notification screen. The "isPregnant" branch
        // and the default branch both add the intro, which picks the maternity or general steps.
        if (notificationId != null && notificationId.contains("BabyBirth")) {
            Fragment babyFragment = BabyBirthNotificationFragment.newInstance();
            getFm().beginTransaction().add(R.id.fragment_container, babyFragment, BabyBirthNotificationFragment.TAG).commit();
            active = babyFragment;
        } else if (notificationId != null && notificationId.contains("isPregnant")) {
            getFm().beginTransaction().add(R.id.fragment_container, feedbackFragment, FeedbackFragment.TAG).commit();
            active = feedbackFragment;
        } else {
            getFm().beginTransaction().add(R.id.fragment_container, feedbackFragment, FeedbackFragment.TAG).commit();
            active = feedbackFragment;
        }
        // TextUtils.isEmpty covers both null and "", so only a real notification id has its state
        // set to 1.
        if (!TextUtils.isEmpty(notificationId))
            AppCache.updateNotificationState(this, notificationId, (byte) 1);
        Log.d(TAG, String.valueOf(getFm().getBackStackEntryCount()));
        // Success reported by the view model marks the survey done in preferences, and the success
        // screen then appears only if the stored status code is 200.
        sharedViewModel.getIsApiSuccessful().observe(this, success -> {
            if (success) {
                Constants.getFeedbackPreferences(this).setSurveyCompleted(true);
                callFeedbackSuccessFragment(sharedViewModel.getApiStatusCode());
            }
        });
        sharedViewModel.getIsApiUnsuccessful().observe(this, unSuccessful -> {
            // On failure only a container fragment that implements OnProgressBar gets its spinner
            // hidden; other fragments are left as they are.
            if (unSuccessful && fm.findFragmentById(R.id.fragment_container) instanceof OnProgressBar) {
                ((OnProgressBar) fm.findFragmentById(R.id.fragment_container)).hideProgressBar();
            }
        });
    }

    public FragmentManager getFm() {
        return fm;
    }

    public void setActive(Fragment active) {
        this.active = active;
    }

    public void setActionBarTitle(String str) {
        tvActionBarTitle.setText(str);
    }

    /**
     * Records each manager that has back-stack entries, keyed by nesting depth, walking all child
     * managers recursively; a later manager at the same depth overwrites an earlier one.
     */
    private void traverseManagers(FragmentManager manager, SparseArray<FragmentManager> to, int level) {
        if (manager.getBackStackEntryCount() > 0) {
            to.put(level, manager);
        }
        for (Fragment frag : manager.getFragments()) {
            if (frag == null) continue;
            traverseManagers(frag.getChildFragmentManager(), to, level + 1);
        }
    }

    @Override
    public void onBackPressed() {
        SparseArray<FragmentManager> deepest = new SparseArray<>();
        FragmentManager root = getSupportFragmentManager();
        // SparseArray keeps keys in ascending order, so the last value is the deepest manager.
        // Example: root holds 1 entry at level 0 and a child holds 2 at level 1, so the child's
        // top entry is popped.
        traverseManagers(root, deepest, 0);
        if (deepest.size() > 0) {
            FragmentManager deepestFm = deepest.valueAt(deepest.size() - 1);
            deepestFm.popBackStackImmediate();
        } else {
            // Only when no manager at any depth has a back stack does back close the activity.
            finish();
            super.onBackPressed();
        }
    }

    public void setResultsBack() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    public void callFeedbackAPI() throws JSONException {
        ((FeedbackSixFragment) active).getProgressBar().setVisibility(View.VISIBLE);
        final Gson g = new Gson();
        final String dtoJson = g.toJson(sharedViewModel.getSurveyDto());
        // Only the "pediatricFeedback" part of the serialized survey is sent; if that key is
        // absent a JSONException reaches the caller.
        JSONObject object = new JSONObject(dtoJson).getJSONObject("pediatricFeedback");
        // Each call builds a client with 20-second connect, read and write timeouts.
        final OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        // Sets the parser factory for all AndroidNetworking requests, not only this one.
        AndroidNetworking.setParserFactory(new JacksonParserFactory());
        AndroidNetworking.post(getString(R.string.ht_feedback_api_url))
                .addHeaders("Content-Type", "Content-Type")
                .addHeaders("x-api-key", "YOUR_API_KEY")
                .addJSONObjectBody(object)
                .setPriority(Priority.MEDIUM)
                .setOkHttpClient(client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        int statusCode = 0;
                        try {
                            // A response without an integer "statusCode" turns into a
                            // RuntimeException on the callback thread.
                            statusCode = response.getInt("statusCode");
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        // The two-argument overload updates the state of the notification tied to
                        // this survey's id.
                        AppCache.updateNotificationState(FeedbackActivity.this, sharedViewModel.getSurveyDto().getId());
                        ((FeedbackSixFragment) active).getProgressBar().setVisibility(View.INVISIBLE);
                        // The status code from the body, not the HTTP status, decides whether the
                        // success screen is shown.
                        callFeedbackSuccessFragment(statusCode);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On error only the spinner is hidden, so the user stays on the last step
                        // and can submit again.
                        Log.d(TAG, anError.toString());
                        // handle error
                        ((FeedbackSixFragment) active).getProgressBar().setVisibility(View.INVISIBLE);
                    }
                });
    }


    private void callFeedbackSuccessFragment(int statusCode) {
        // Any code other than 200 leaves the screen unchanged.
        if (statusCode == 200) {
            FragmentManager fm = getFm();
            FeedbackSuccessFragment successFragment = FeedbackSuccessFragment.newInstance();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            // The success screen is added over the current step rather than replacing it, and is
            // pushed on the back stack so back returns to the step beneath.
            fragmentTransaction.setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .add(R.id.fragment_container, successFragment, successFragment.getTag())
                    .show(successFragment)
                    .addToBackStack(TAG)
                    .commit();
        }
    }

    public void callMaternityFeedbackAPI() {
        // Sends only the maternity part of the survey; the result returns through the LiveData
        // observers set up in onCreate.
        sharedViewModel.sendFeedbackToServer(sharedViewModel.getSurveyDto().getMaternityFeedback());
    }

    /**
     * Implemented by step fragments so the activity can hide their progress indicator when the
     * view model reports a failed call.
     */
    public interface OnProgressBar {

        void showProgressBar();

        void hideProgressBar();
    }
}
