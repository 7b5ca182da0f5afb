/*
 * Shows an amber-level yes/no question screen inside FeverActivity, where the host activity must
 * be FeverActivity because every call below casts to it. onCreateView reuses the fever_red layout,
 * restyles it in orange and loads the condition's "amber_4" page into a WebView. It takes the stp
 * path, file flag, selected condition DTO, breadcrumbs and action bar title from the activity. Yes
 * always moves to MtlAmberActionFragment. No works out a file path and picks CommMidwifeFragment,
 * NeedDoctorFragment or CareAtHomeFragment from that path and the title. Each move replaces
 * web_view_container, is pushed on the back stack and is reported to the activity through
 * setActive.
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
import android.widget.TextView;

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
 * A simple Fragment subclass.
 */
public class MtlAmberFragment extends Fragment {

    /**
     * Class name used as the log tag for the WebView and back stack log lines.
     */
    private static final String TAG = MtlAmberFragment.class.getSimpleName();
    /**
     * Kept as a field so the WebViewClient callbacks can hide the spinner once loading ends or
     * fails.
     */
    private ProgressBar progressBar;

    public MtlAmberFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments; everything the screen shows is read from the host FeverActivity when the
     * view is created.
     */
    public static MtlAmberFragment newInstance() {
        MtlAmberFragment fragment = new MtlAmberFragment();
        return fragment;
    }

    /**
     * Builds the view, registers this fragment as active and amber-coloured on the activity, then
     * wires the WebView and both buttons before returning the inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fever_red, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_is_emergency);

        WebView myWebView = view.findViewById(R.id.web_view_is_emergency);
        Button yesBtn = view.findViewById(R.id.btn_emergency_yes);
        Button noBtn = view.findViewById(R.id.btn_emergency_no);
        progressBar = view.findViewById(R.id.progressBar);

        ((FeverActivity) (requireActivity())).setActive(this);
        ((FeverActivity) (requireActivity())).setActionBar(Constants.COLOR_AMBER);

        // Breadcrumbs come from the activity's breadcrumb list, marked with the _AMBER_MTL stage.
        setupBreadCrumbs();

        // Same layout as the red screen, so the title text and colour are overridden here to make
        // it amber.
        tvTitle.setText(getString(R.string.mtl_title_text));
        tvTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.pumpkin_orange));
        tvTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // The second argument lets the renderer drop from important priority while this WebView is
        // not visible.
        myWebView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true);
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                //Handle the external and internal urls from display stp fevers
                if (request.getUrl() != null && (request.getUrl().toString().startsWith("http://") || request.getUrl().toString().startsWith("https://"))) {
                    CustomTabActivityHelper.openCustomTab(requireActivity(), request.getUrl().toString());
                } else {
                    view.loadUrl(Objects.requireNonNull(request.getUrl()).toString());
                    Log.i(TAG, "Processing webview internal link...");
                }
                return true;

            }

            // INVISIBLE rather than GONE keeps the spinner's layout space, so the page does not
            // shift when it is hidden.
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            // Hides the spinner on a failed load too, so it does not stay on screen after an
            // error.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e(TAG, "Error: " + error.getDescription());
                progressBar.setVisibility(View.INVISIBLE);
                super.onReceivedError(view, request, error);
            }
        });

        // Transparent so the fragment's own background shows behind the page.
        myWebView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_transparent));

        // Loads the "amber_4" page, using the file name from the selected condition's files and
        // the activity's stp path and flag.
        try {
            Utilities.loadWebView(myWebView, ((FeverActivity) (requireActivity())).getStpPath(),
                    ((FeverActivity) (requireActivity())).getWebViewFileFlag(), "amber_4",
                    ((FeverActivity) requireActivity()).getSelectedConditionDTO().getFiles().getAmber4());
        } catch (Exception e) {
            // Any failure while loading is reported, the inputs are attached as custom keys, and
            // then the activity is restarted rather than showing an empty page.
            FirebaseCrashlytics.getInstance().recordException(e);

            String stpPath = ((FeverActivity) (requireActivity())).getStpPath();
            String flag = String.valueOf(((FeverActivity) (requireActivity())).getWebViewFileFlag());
            // The whole condition DTO is serialised to JSON so the report shows which files were
            // configured.
            String conditionDto = new Gson().toJson(((FeverActivity) (requireActivity())).getSelectedConditionDTO());

            CustomKeysAndValues customKeysAndValues = new CustomKeysAndValues.Builder()
                    .putString("Stp Path", stpPath)
                    .putString("Flag", flag)
                    .putString("Condition DTO", conditionDto)
                    .build();
            FirebaseCrashlytics.getInstance().setCustomKeys(customKeysAndValues);

            Utilities.restart(requireActivity());
        }

        // Yes is drawn filled orange; No below is drawn with an orange border and orange text.
        yesBtn.setBackgroundResource(R.drawable.round_corners_pumpkin_orange);
        // Sends the "amber4_yes" event before navigating, so the event is logged even though this
        // screen is then replaced.
        yesBtn.setOnClickListener(v -> {
            ((FeverActivity) requireActivity()).setAnalytics("amber4_yes");
            callNextFragmentOnPositive();
        });

        noBtn.setBackgroundResource(R.drawable.round_corners_pumpkin_bordered);
        noBtn.setTextColor(ContextCompat.getColor(requireActivity(), R.color.pumpkin_orange));
        // The path is worked out for "amber_4" and only used to choose the next screen.
        noBtn.setOnClickListener(v -> {
            ((FeverActivity) requireActivity()).setAnalytics("amber4_no");
            String nextFilePath = Utilities.getAbsoluteFilePath(((FeverActivity) (requireActivity())).getStpPath(),
                    ((FeverActivity) (requireActivity())).getWebViewFileFlag(), "amber_4");
            callNextFragmentOnNegative(nextFilePath);
        });
        return view;
    }

    /**
     * replace swaps out any breadcrumb fragment already in the container, so recreating the view
     * does not stack a second copy.
     */
    private void setupBreadCrumbs() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frag_breadcrumbs_container,
                        BreadCrumbsFragment.newInstance(((FeverActivity) (requireActivity())).getBreadCrumbs(), BreadCrumbsFragment._AMBER_MTL)
                ).commit();
    }

    /**
     * Swaps in the action screen with slide animations, in the order enter, exit, pop enter and
     * pop exit, and adds it to the back stack so Back returns here. The fragment is new, so
     * mma.getTag() is null and the transaction carries no tag.
     */
    private void callNextFragmentOnPositive() {
        MtlAmberActionFragment mma = MtlAmberActionFragment.newInstance();
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                .replace(R.id.web_view_container, mma, mma.getTag())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null)
                .commit();
        ((FeverActivity) (requireActivity())).setActive(mma);

        // commit() runs later, so the logged count may not yet include this transaction.
        Log.d(TAG, String.valueOf(requireActivity().getSupportFragmentManager().getBackStackEntryCount()));
    }

    // Picks the next screen from the file path and the action bar title
    private void callNextFragmentOnNegative(String nextFilePath) {
        // First rule, an exact match: a path containing "pregnant/under20" with the title "Itching
        // or Rash" goes to the community midwife screen.
        if (nextFilePath.contains("pregnant/under20")
                && ((FeverActivity) (requireActivity())).getTvActionBarTitle().equals("Itching or Rash")) {
            CommMidwifeFragment cmf = CommMidwifeFragment.newInstance();
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .replace(R.id.web_view_container, cmf, cmf.getTag())
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(null)
                    .commit();
            ((FeverActivity) (requireActivity())).setActive(cmf);

            Log.d(TAG, String.valueOf(requireActivity().getSupportFragmentManager().getBackStackEntryCount()));

        } else if (nextFilePath.contains("pregnant/over2")
                && (((FeverActivity) (requireActivity())).getTvActionBarTitle().equals("Vomit & Diarrhoea")
                || ((FeverActivity) (requireActivity())).getTvActionBarTitle().equals("Headaches")
                || ((FeverActivity) (requireActivity())).getTvActionBarTitle().equals("Tummy Pain")
                || ((FeverActivity) (requireActivity())).getTvActionBarTitle().equals("Fainting"))) {
            // Second rule: "pregnant/over2" is matched as a substring, so a path containing
            // "pregnant/over20" also qualifies, with one of the four titles. The fragment is
            // stored under tag "7".
            NeedDoctorFragment nd = NeedDoctorFragment.newInstance();
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .replace(R.id.web_view_container, nd, "7")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(null)
                    .commit();
            ((FeverActivity) (requireActivity())).setActive(nd);
            Log.d(TAG, String.valueOf(requireActivity().getSupportFragmentManager().getBackStackEntryCount()));
        } else {
            // Every other case, for example a "pregnant/under20" path titled "Headaches", falls
            // through to care at home, also tagged "7".
            CareAtHomeFragment cah = CareAtHomeFragment.newInstance();
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .replace(R.id.web_view_container, cah, "7")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(null)
                    .commit();
            ((FeverActivity) (requireActivity())).setActive(cah);

            Log.d(TAG, String.valueOf(requireActivity().getSupportFragmentManager().getBackStackEntryCount()));
        }
    }

    /**
     * Runs on each resume, including a return here via Back, so "amber4_screen" is logged once per
     * visit with the current title.
     */
    @Override
    public void onResume() {
        super.onResume();
        Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(),
                ((FeverActivity) (requireActivity())).getActiveProfile(), "amber4_screen",
                new Bundle(),
                ((FeverActivity) requireActivity()).getTvActionBarTitle());
    }

}
