/*
 * Asks in amber whether the user needs to see a doctor, loading the condition's amber1 page into a
 * WebView inside FeverActivity. The page loads only when the activity has a selected condition
 * with files; otherwise the activity is restarted. Yes moves to ContactDoctorFragment. No works
 * out the "amber_5" path and chooses GumClinicFragment or CareAtHomeFragment from that path and
 * the action bar title. Each move replaces web_view_container, goes on the back stack and is
 * reported through setActive.
 */
package com.quanodex.healthiertogether.Fragment;

import android.content.Context;
import android.net.Uri;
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

import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */
public class NeedDoctorFragment extends Fragment {

    /**
     * Public class-name tag used for this fragment's log lines.
     */
    public static final String TAG = NeedDoctorFragment.class.getSimpleName();
    private OnFragmentInteractionListener mListener;
    /**
     * Kept as a field so the WebViewClient callbacks can hide the spinner.
     */
    private ProgressBar progressBar;

    public NeedDoctorFragment() {
        // Required empty public constructor
    }

    /**
     * No arguments; all state comes from the host FeverActivity.
     */
    public static NeedDoctorFragment newInstance() {
        NeedDoctorFragment fragment = new NeedDoctorFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reuses the fever_red layout with amber styling, registers as the active fragment, loads the
     * page and wires both buttons.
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

        // Breadcrumbs are marked with the plain _AMBER stage.
        setupBreadCrumbs();

        // The title text and orange colour override the red layout's defaults.
        tvTitle.setText(getString(R.string.need_to_see_doctor));
        tvTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.pumpkin_orange));
        tvTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // The renderer may drop from important priority while the WebView is not visible.
        myWebView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true);
        myWebView.setWebViewClient(new WebViewClient() {

            // http and https links open in a custom tab; other URLs load in place. Returning true
            // stops the default load.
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

            // Hides the spinner once the page finishes, keeping its layout space.
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            // Also hides the spinner after a load error.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e(TAG, "Error: " + error.getDescription());
                progressBar.setVisibility(View.INVISIBLE);
                super.onReceivedError(view, request, error);
            }
        });

        // Transparent so the fragment background shows behind the page.
        myWebView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_transparent));

        // isAdded comes first, so requireActivity is never reached while detached. A null
        // condition or null file set restarts the activity instead of loading. When the fragment
        // is not added, nothing is loaded or restarted.
        if (isAdded() && (((FeverActivity) (requireActivity())).getSelectedConditionDTO() != null) && (((FeverActivity) (requireActivity())).getSelectedConditionDTO().getFiles() != null)) {
            FeverActivity feverActivity = ((FeverActivity) (requireActivity()));
            Utilities.loadWebView(myWebView, feverActivity.getStpPath(), feverActivity.getWebViewFileFlag(),
                    "amber", feverActivity.getSelectedConditionDTO().getFiles().getAmber1());
        } else if (isAdded()) {
            Utilities.restart(requireActivity());
        }


        yesBtn.setBackgroundResource(R.drawable.round_corners_pumpkin_orange);
        // Logs "amber_yes" with the condition name before moving on.
        yesBtn.setOnClickListener(v -> {
            Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(), ((FeverActivity) requireActivity()).getActiveProfile(),
                    "amber_yes", new Bundle(),
                    Utilities.getCondition(((FeverActivity) (requireActivity())).getAction()));
            callNextFragmentOnPositive();
        });

        noBtn.setBackgroundResource(R.drawable.round_corners_pumpkin_bordered);
        noBtn.setTextColor(ContextCompat.getColor(requireActivity(), R.color.pumpkin_orange));
        // Logs "amber_no", then works out the "amber_5" path, which is used only to choose the
        // next screen.
        noBtn.setOnClickListener(v -> {
            Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(), ((FeverActivity) requireActivity()).getActiveProfile(),
                    "amber_no", new Bundle(),
                    Utilities.getCondition(((FeverActivity) (requireActivity())).getAction()));
            String nextFilePath = Utilities.getAbsoluteFilePath(((FeverActivity) (requireActivity())).getStpPath(),
                    ((FeverActivity) (requireActivity())).getWebViewFileFlag(), "amber_5");
            callNextFragmentOnNegative(nextFilePath);
        });
        return view;
    }

    /**
     * Returns early if a breadcrumb fragment already sits in the container, so the add below never
     * stacks a duplicate when the view is rebuilt.
     */
    private void setupBreadCrumbs() {
        if (getChildFragmentManager().findFragmentById(R.id.frag_breadcrumbs_container) != null) {
            return;
        }
        getChildFragmentManager().beginTransaction()
                .add(R.id.frag_breadcrumbs_container,
                        BreadCrumbsFragment.newInstance(((FeverActivity) (requireActivity())).getBreadCrumbs(), BreadCrumbsFragment._AMBER)
                ).commit();
    }

    /**
     * && binds tighter than ||, so the title "Vaginal Discharge" reaches pregnantScenario for any
     * path. "Itching or Rash" needs isPathMatch(path, "pregnant") to be true. Every other case
     * takes regularScenario.
     */
    private void callNextFragmentOnNegative(String nextFilePath) {
        if (Utilities.isPathMatch(nextFilePath, "pregnant") &&
                //Pregnant scenario with Itching or Rash and Vaginal Discharge titles
                ((FeverActivity) (requireActivity())).getTvActionBarTitle().equals("Itching or Rash")
                || ((FeverActivity) (requireActivity())).getTvActionBarTitle().equals("Vaginal Discharge")) {
            pregnantScenario();
        } else {
            regularScenario();
        }

        // commit() runs later, so this count may not yet include the new entry.
        Log.d(TAG, String.valueOf(requireActivity().getSupportFragmentManager().getBackStackEntryCount()));
    }

    /**
     * Care-at-home screen, tagged "7" and pushed on the back stack so Back returns here.
     */
    private void regularScenario() {
        CareAtHomeFragment cah = CareAtHomeFragment.newInstance();
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                .replace(R.id.web_view_container, cah, "7")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null)
                .commit();
        ((FeverActivity) (requireActivity())).setActive(cah);
    }

    //Pregnant scenario with Itching or Rash and Vaginal Discharge titles
    private void pregnantScenario() {
        // GUM clinic screen, also tagged "7", with the same slide animations and back stack entry.
        GumClinicFragment gcf = GumClinicFragment.newInstance();
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                .replace(R.id.web_view_container, gcf, "7")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null)
                .commit();
        ((FeverActivity) (requireActivity())).setActive(gcf);

        Log.d(TAG, String.valueOf(requireActivity().getSupportFragmentManager().getBackStackEntryCount()));
    }

    /**
     * Contact-doctor screen on Yes. The fragment is new, so cdf.getTag() is null and the
     * transaction carries no tag.
     */
    private void callNextFragmentOnPositive() {
        ContactDoctorFragment cdf = ContactDoctorFragment.newInstance();
        ContactDoctorFragment.OnContactDoctorEventListener listener = () -> ((FeverActivity) (requireActivity())).onClick111Online();
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                .replace(R.id.web_view_container, cdf, cdf.getTag())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null)
                .commit();
        ((FeverActivity) (requireActivity())).setActive(cdf);

        Log.d(TAG, String.valueOf(requireActivity().getSupportFragmentManager().getBackStackEntryCount()));
    }

    /**
     * Logs "amber_screen" with the current title on every resume, including a return via Back.
     */
    @Override
    public void onResume() {
        super.onResume();
        Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(),
                ((FeverActivity) (requireActivity())).getActiveProfile(), "amber_screen",
                new Bundle(),
                ((FeverActivity) requireActivity()).getTvActionBarTitle());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Drops the listener reference when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
