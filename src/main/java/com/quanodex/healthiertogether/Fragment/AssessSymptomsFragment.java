/*
 * Shows the blue information page for the current condition, with a button that starts the
 * assessment unless it is hidden. onCreateView marks this fragment active on the host
 * FeverActivity, sets the blue action bar and enables JavaScript. It then builds the "blue" file
 * path from the activity's STP path and file flag, and loads it. That path and the activity's
 * current action decide whether the button shows and, on click, which fragment replaces this one.
 * Links with http or https open in a custom tab while others load in place, and every resume logs
 * an "info_screen" analytics event.
 */
package com.quanodex.healthiertogether.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.CustomTab.CustomTabActivityHelper;
import com.quanodex.healthiertogether.DatabaseModel.HealthierTogetherContract.ProfileEntry;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;

import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 **/

@SuppressWarnings("deprecation")
public class AssessSymptomsFragment extends Fragment {
    private static final String TAG = "AssessSymptomsFragment";
    /**
     * Shared between onCreateView and the WebViewClient callbacks, which hide it when loading
     * finishes or fails.
     */
    private ProgressBar progressBar;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_access_symptoms_blue, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        WebView webView = view.findViewById(R.id.web_view);
        Button btnAccessSymptoms = view.findViewById(R.id.btn_access_child);

        // Runs before loading, so the activity already treats this fragment as active and shows
        // the blue bar when page callbacks arrive.
        initUI();
        initWebViewSettings(webView);
        if (progressBar.getVisibility() == View.INVISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The client is set before loadContent so the first page's finish and error callbacks
        // reach it.
        setupWebView(webView);

        // Load path contents for the activity
        String webViewFilePath = Utilities.getAbsoluteFilePath(
                ((FeverActivity) requireActivity()).getStpPath(),
                ((FeverActivity) requireActivity()).getWebViewFileFlag(),
                "blue");


        loadContent(webView, webViewFilePath);

        // A listener is attached only when the button stays visible; a hidden button gets none.
        if (isButtonVisible(btnAccessSymptoms, webViewFilePath)) {
            handleButtonAction(btnAccessSymptoms, webViewFilePath);
        }
        return view;
    }

    /**
     * @param btnAccessSymptoms Button
     * @param webViewFilePath   String
     */
    private boolean isButtonVisible(Button btnAccessSymptoms, String webViewFilePath) {
        // Only "for myself" profiles get the "assess your symptoms" label and can have the button
        // hidden; other profiles keep the layout label and always see it.
        if (((FeverActivity) requireActivity()).getActiveProfile().getIsMyself() == ProfileEntry._FOR_MYSELF) {
            btnAccessSymptoms.setText(getString(R.string.assess_your_symptoms));
            // && binds tighter than ||, so this hides the button in two cases: any pregnant path
            // with action "Other Concerns" or "Mental Health", or a "pregnant/under20" or
            // "pregnant/over20" path with action "Baby Movement". E.g. ".../pregnant/over20/..."
            // with "Baby Movement" hides it, while with "Waters Broken" it stays visible.
            if (Utilities.isPathMatch(webViewFilePath, "pregnant")
                    && (((FeverActivity) requireActivity()).getAction().equals("Other Concerns")
                    || ((FeverActivity) requireActivity()).getAction().equals("Mental Health"))
                    || (webViewFilePath.contains("pregnant/under20")
                    || webViewFilePath.contains("pregnant/over20"))
                    && ((FeverActivity) requireActivity()).getAction().equals("Baby Movement")
            ) {
                btnAccessSymptoms.setVisibility(View.GONE);
                return false;
            }
        }
        return true;
    }

    /**
     * Load WebView content
     *
     * @param webView  WebView
     * @param filePath String
     */
    private void loadContent(WebView webView, String filePath) {
        // The condition's blue file name from the selected condition DTO goes to
        // Utilities.loadWebView alongside the built path.
        Utilities.loadWebView(webView, filePath, ((FeverActivity) requireActivity()).getSelectedConditionDTO().getFiles().getBlue());
    }

    @Override
    public void onResume() {
        // onResume also runs on return via Back, so the screen event is logged on every return and
        // not only on creation.
        super.onResume();
        // Send current navigation info screen to firebase analytics
        recordAnalyticsInfo();
    }

    /**
     * Perform UI initialization
     */
    private void initUI() {
        ((FeverActivity) requireActivity()).setActive(this);
        ((FeverActivity) requireActivity()).setActionBar(Constants.COLOR_BLUE);
    }

    /**
     * @param webView WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled for the loaded pages, and the activity's pre-load settings are
        // applied right after the background colour.
        webSettings.setJavaScriptEnabled(true);
        // Set background color for webview
        webView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color
                .color_transparent));
        ((FeverActivity) requireActivity()).preWebViewLoadSettings();
    }

    /**
     * @param webView WebView
     */
    private void setupWebView(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, @NonNull WebResourceRequest request) {
                // Only absolute http/https links leave the page through a Chrome custom tab; other
                // schemes load in this WebView. Returning true in both branches stops WebView's
                // default handling.
                if (request.getUrl() != null && (request.getUrl().toString().startsWith("http://")
                        || request.getUrl().toString().startsWith("https://"))) {
                    final String url = request.getUrl().toString();
                    // Use Chrome Custom tab to load the url
                    CustomTabActivityHelper.openCustomTab(requireActivity(), url);
                } else {
                    view.loadUrl(Objects.requireNonNull(request.getUrl()).toString());
                    Log.i(TAG, "Processing web view internal link...");
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e(TAG, "Error: " + error.getDescription());
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * @param btnAccessSymptoms Button
     * @param webViewFilePath   String
     */
    private void handleButtonAction(Button btnAccessSymptoms, String webViewFilePath) {
        btnAccessSymptoms.setOnClickListener(view -> {
            FeverActivity feverActivity = (FeverActivity) requireActivity();
            Fragment newFragment;
            Bundle bundle = new Bundle();
            Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(),
                    feverActivity.getActiveProfile(),
                    "assessment_start",
                    bundle, feverActivity.getTvActionBarTitle());

            // The same hide rule as isButtonVisible is checked again here, using the action at
            // click time.
            if ((feverActivity.getActiveProfile().getIsMyself() == ProfileEntry._FOR_MYSELF)) {
                if (Utilities.isPathMatch(webViewFilePath, "pregnant")
                        && (feverActivity.getAction().equals("Other Concerns")
                        || feverActivity.getAction().equals("Mental Health"))
                        || (webViewFilePath.contains("pregnant/under20")
                        || webViewFilePath.contains("pregnant/over20"))
                        && feverActivity.getAction().equals("Baby Movement")
                ) {
                    btnAccessSymptoms.setVisibility(View.GONE);
                }
            }


            // The first matching rule wins: "Vaginal Discharge" always goes to NeedDoctorFragment;
            // "Waters Broken" on an under20 path also does; "Baby Movement" on an over24 path goes
            // to MtlAmberFragment; anything else opens IsEmergencyFragment. E.g. "Waters Broken"
            // on a "pregnant/over20" path opens IsEmergencyFragment.
            if (feverActivity.getAction().equals("Vaginal Discharge")) {
                newFragment = NeedDoctorFragment.newInstance();
            } else if (webViewFilePath.contains("under20") && feverActivity.getAction().equals("Waters Broken")) {
                newFragment = NeedDoctorFragment.newInstance();
            } else if (webViewFilePath.contains("over24") && feverActivity.getAction().equals("Baby Movement")) {
                newFragment = MtlAmberFragment.newInstance();
            } else {
                newFragment = new IsEmergencyFragment();
            }

            // Set up the action step
            navigateToFragment(newFragment);
        });
    }

    /**
     * @param fragment Fragment
     */
    private void navigateToFragment(Fragment fragment) {
        // The replacement goes on the back stack so Back returns here; setActive is called right
        // after commit, which runs asynchronously.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                .replace(R.id.web_view_container, fragment, fragment.getTag())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit();
        ((FeverActivity) requireActivity()).setActive(fragment);
    }

    /**
     * Send screen event to firebase analytics
     */
    private void recordAnalyticsInfo() {
        FeverActivity feverActivity = (FeverActivity) requireActivity();
        Bundle bundle = new Bundle();
        Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(),
                feverActivity.getActiveProfile(),
                "info_screen",
                bundle, feverActivity.getTvActionBarTitle());
    }
}
