/*
 * Shows the red "is it an emergency?" page for the chosen condition in a WebView and sends each
 * answer to the next screen in FeverActivity's web_view_container. onCreateView applies the red
 * theme, loads the red_1 page and wires both buttons. onResume rebuilds the breadcrumb row and
 * logs the screen view. The static _BREADCRUMBS value read from the activity on resume picks the
 * analytics event names, and on "yes" it picks between the maternity red action screen and the
 * ambulance screen. Each move replaces the container, adds to the back stack and marks the new
 * fragment active on the activity.
 */
package com.quanodex.healthiertogether.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.CustomTab.CustomTabActivityHelper;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.Objects;

/**
 * Red screen: asks whether it is an emergency and moves on to the ambulance or MTL screen depending on the response.
 */
public class IsEmergencyFragment extends Fragment implements AmbulanceFragment.OnFragmentInteractionListener {


    private static final String TAG = IsEmergencyFragment.class.getSimpleName();
    private ProgressBar progressBar;

    /**
     * Static, so every instance shares it; it is refreshed from the activity on each resume and
     * read by both answer handlers, so a click acts on the value from the latest resume.
     */
    private static int _BREADCRUMBS = 0;


    public IsEmergencyFragment() {
        // Required empty public constructor
    }

    /**
     * Picks where "no" leads: MtlAmberFragment only when the amber page path for this condition
     * contains "pregnant/over2" and the action bar title is one of seven pregnancy topics,
     * otherwise NeedDoctorFragment. Example: such a path with the title "Headaches" goes to
     * MtlAmberFragment, while the same path with any title outside the list goes to
     * NeedDoctorFragment.
     */
    private void callNextFragmentOnNegativeButton() {
        Fragment fragment;

        // Both parts must hold, and the titles are matched with exact, case-sensitive equals.
        if( Utilities.getAbsoluteFilePath(((FeverActivity) requireActivity()).getStpPath(), ((FeverActivity) requireActivity()).getWebViewFileFlag(), "amber").contains("pregnant/over2")

                && (( (FeverActivity) requireActivity()).getTvActionBarTitle().equals("Bleeding") ||
                ((FeverActivity) requireActivity()).getTvActionBarTitle().equals("Vomit & Diarrhoea") ||
                ((FeverActivity) requireActivity()).getTvActionBarTitle().equals("Fainting") ||
                ((FeverActivity) requireActivity()).getTvActionBarTitle().equals("Headaches") ||
                ((FeverActivity) requireActivity()).getTvActionBarTitle().equals("Tummy Pain") ||
                ((FeverActivity) requireActivity()).getTvActionBarTitle().equals("Waters Broken") ||
                ((FeverActivity) requireActivity()).getTvActionBarTitle().equals("Am I in Labour?"))){

            // The new fragment has not been added yet, so fragment.getTag() returns null here and
            // the fragment is stored without a tag, unlike the fixed tags used elsewhere.
            fragment = MtlAmberFragment.newInstance();
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .replace(R.id.web_view_container, fragment, fragment.getTag())
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(null)
                    .commit();
            ((FeverActivity) requireActivity()).setActive(fragment);
            // commit() only schedules the transaction, so this logged count may not yet include
            // it.
            Log.d(TAG, String.valueOf(requireActivity().getSupportFragmentManager().getBackStackEntryCount()));
        }else {
            // Added under tag "5".
            fragment = NeedDoctorFragment.newInstance();
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .replace(R.id.web_view_container, fragment, "5")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .addToBackStack(null)
                    .commit();
            ((FeverActivity) requireActivity()).setActive(fragment);
            Log.d(TAG, String.valueOf(requireActivity().getSupportFragmentManager().getBackStackEntryCount()));
        }
    }

    // Sets up the bread crumbs for navigation
    private void setupBreadCrumbs() {
        // Added on the child manager, so the breadcrumbs live inside this fragment's view. This
        // runs on every resume, including returning here via the back stack. The row also picks
        // the answers' targets and event names (8: the maternity triage line).
        _BREADCRUMBS = ((FeverActivity) requireActivity()).getBreadCrumbs();
        getChildFragmentManager().beginTransaction().replace(R.id.frag_breadcrumbs_container,

                BreadCrumbsFragment.newInstance(_BREADCRUMBS, BreadCrumbsFragment._RED)).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fever_red, container, false);
        final WebView wvIsEmergency = view.findViewById(R.id.web_view_is_emergency);
        progressBar = view.findViewById(R.id.progressBar);
        Button yes = view.findViewById(R.id.btn_emergency_yes);
        Button no = view.findViewById(R.id.btn_emergency_no);

        ((FeverActivity) requireActivity()).setActive(this);
        Utilities.setWindowBarColor(requireActivity().getWindow(), ContextCompat.getColor(requireActivity(), R.color.colorRed));
        ((FeverActivity) requireActivity()).setActionBar(Constants.COLOR_RED);


        // Bound renderer priority, waived while the WebView is hidden (the true flag), so a hidden
        // red page gives way to others for memory.
        wvIsEmergency.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);

        wvIsEmergency.getSettings().setJavaScriptEnabled(true);
        wvIsEmergency.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_pink));
        // The spinner stays up until onPageFinished or onReceivedError hides it.
        if (progressBar.getVisibility() == View.INVISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }

        wvIsEmergency.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading (WebView view, WebResourceRequest request){
                // Web links open in a Custom Tab outside the app page, and any other scheme loads
                // in place in this WebView.
                if (request.getUrl() != null && (request.getUrl().toString().startsWith("http://") || request.getUrl().toString().startsWith("https://"))) {
                    CustomTabActivityHelper.openCustomTab(requireActivity(), request.getUrl().toString());
                } else {
                    // A null URL also reaches this branch, where requireNonNull throws.
                    view.loadUrl(Objects.requireNonNull(request.getUrl()).toString());
                    Log.i(TAG, "Processing webview internal link...");
                }
                // Returning true tells the WebView that every navigation has been handled here.
                return true;
    }

            @Override
            public void onPageFinished (WebView view, String url){
        Log.i(TAG, "Finished loading URL: " + url);
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void onReceivedError (WebView view, WebResourceRequest request, WebResourceError
        error){
        Log.e(TAG, "Error: " + error.getDescription());
        // Hidden without the visibility check, so a failed load never leaves the spinner showing.
        progressBar.setVisibility(View.INVISIBLE);
        super.onReceivedError(view, request, error);
    }
});
        // Loads the condition's Red1 file through the stp path and file flag. On any exception the
        // error is recorded with the path, the flag and the condition as JSON, the app is
        // restarted, and the method still goes on to wire the buttons.
        try{
        Utilities.loadWebView(wvIsEmergency, ((FeverActivity) requireActivity()).getStpPath(), ((FeverActivity) requireActivity()).getWebViewFileFlag(), "red_1", ((FeverActivity) requireActivity()).getSelectedConditionDTO().getFiles().getRed1());
        }catch (Exception Ex){
            FirebaseCrashlytics.getInstance().recordException(Ex);
            CustomKeysAndValues keys = new CustomKeysAndValues.Builder()
                    .putString("Stp Path", ((FeverActivity) requireActivity()).getStpPath())
                    .putString("Flag", String.valueOf(((FeverActivity) requireActivity()).getWebViewFileFlag()))
                    .putString("Condition DTO", new Gson().toJson(((FeverActivity) requireActivity()).getSelectedConditionDTO()))
                    .build();
            FirebaseCrashlytics.getInstance().setCustomKeys(keys);
            Utilities.restart(requireActivity());
        }
        yes.setOnClickListener(v1 -> {
        // The value 8 swaps in the red3_* event names.
        String eventName = _BREADCRUMBS == 8 ? "red3_yes" : "red_yes";
        Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(), ((FeverActivity) requireActivity()).getActiveProfile(), eventName, new Bundle(), Utilities.getCondition(((FeverActivity) requireActivity()).getAction()));

        // The destination follows the event name, so the logged event and the next screen always
        // agree.
        if (eventName.equals("red3_yes")) {
            callMtlRedActionFragment();
        } else {
            callAmbulanceFragment();
        }
    });

        // The "no" button gets only a red-bordered background, which sets it apart from "yes".
        no.setBackgroundResource(R.drawable.round_corners_red_bordered);
        // "no" logs a red3 or red event depending on the breadcrumbs, but the breadcrumbs do not
        // affect where it leads, because callNextFragmentOnNegativeButton decides that from the
        // page path and title.
        no.setOnClickListener(v -> {
        String eventName = _BREADCRUMBS == 8 ? "red3_no" : "red_no";
        Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(), ((FeverActivity) requireActivity()).getActiveProfile(), eventName, new Bundle(), Utilities.getCondition(((FeverActivity) requireActivity()).getAction()));
        callNextFragmentOnNegativeButton();
    });

        return view;
    }

    /**
     * Opens the maternity red action screen under tag "3", the same tag the ambulance screen uses.
     */
    private void callMtlRedActionFragment() {
        Fragment fragment = MtlRedActionFragment.newInstance();
        requireActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                .replace(R.id.web_view_container, fragment, "3")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null)
                .commit();
        ((FeverActivity) requireActivity()).setActive(fragment);
        Log.d(TAG, String.valueOf(requireActivity().getSupportFragmentManager().getBackStackEntryCount()));
    }

    /**
     * The ambulance screen's button callback sends "ae" to FeverActivity.onFragmentInteraction,
     * not to this fragment's own onFragmentInteraction.
     */
    private void callAmbulanceFragment() {
        Fragment fragment = AmbulanceFragment.newInstance();
        ((AmbulanceFragment) fragment).setOnFragmentInteractionListener(button -> {
        ((FeverActivity) requireActivity()).onFragmentInteraction("ae");
    });
        requireActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                .replace(R.id.web_view_container, fragment, "3")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null)
                .commit();
        ((FeverActivity) requireActivity()).setActive(fragment);
        Log.d(TAG, String.valueOf(requireActivity().getSupportFragmentManager().getBackStackEntryCount()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must run first: it sets _BREADCRUMBS, which picks the event below.
        setupBreadCrumbs();

        if (_BREADCRUMBS == 8) {
            // Screen events send the action bar title, while answer events send
            // Utilities.getCondition of the activity's action.
            Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(), ((FeverActivity) requireActivity()).getActiveProfile(), "red3_screen", new Bundle(), ((FeverActivity) requireActivity()).getTvActionBarTitle());
        } else {
            Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(), ((FeverActivity) requireActivity()).getActiveProfile(), "red_screen", new Bundle(), ((FeverActivity) requireActivity()).getTvActionBarTitle());
        }
    }
    @Override
    public void onFragmentInteraction(String uri) {
    }

}
