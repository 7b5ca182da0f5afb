/*
 * Shows the self-advice page for the selected condition in a WebView hosted by FeverActivity. The
 * WebViewClient opens http and https links in a custom tab, loads other links inside the WebView,
 * and hides the progress bar once a page finishes or fails. The page location comes from the
 * activity's STP path and file flag, the "green_2" prefix and the condition's green2 file.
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
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.CustomTab.CustomTabActivityHelper;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Utilities;

import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SelfAdviceFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SelfAdviceFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = SelfAdviceFragment.class.getSimpleName();
    private ProgressBar progressBar;

    public SelfAdviceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SelfAdviceFragment.
     */
    public static SelfAdviceFragment newInstance(String param1, String param2) {
        SelfAdviceFragment fragment = new SelfAdviceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_self_advice, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        WebView webView = view.findViewById(R.id.web_view_self_advice);
        ((FeverActivity) requireActivity()).setActive(this);
        // The bar is shown before loading and is hidden by onPageFinished or onReceivedError.
        progressBar.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Web links leave the app through a custom tab, while any other scheme, such as a
                // file or asset URL, is loaded in place. Returning true means the WebView does not
                // also navigate by itself.
                if (request.getUrl() != null && (request.getUrl().toString().startsWith("http://") || request.getUrl().toString().startsWith("https://"))) {
                    CustomTabActivityHelper.openCustomTab(requireActivity(), request.getUrl().toString());
                } else {
                    view.loadUrl(Objects.requireNonNull(request.getUrl()).toString());
                    Log.i(TAG, "Processing webview internal link...");
                }
                request.getUrl().toString().contains("/download_file/");
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                if (progressBar.getVisibility() == View.VISIBLE) {
                    // INVISIBLE, unlike GONE, keeps the bar's space in the layout, so the page
                    // does not shift.
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e(TAG, "Error: " + error.getDescription());
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Loading happens only while the fragment is attached to its activity, since the steps
        // below call requireActivity.
        if (isAdded()) {
            // When the activity has no selected condition, the WebView is first prepared through
            // initWebViewSettings.
            if (((FeverActivity) requireActivity()).getSelectedConditionDTO() == null)
                initWebViewSettings(webView);
            Utilities.loadWebView(webView, ((FeverActivity) requireActivity()).getStpPath(),
                    ((FeverActivity) requireActivity()).getWebViewFileFlag(), "green_2",
                    ((FeverActivity) requireActivity()).getSelectedConditionDTO().getFiles().getGreen2());
        }

        return view;
    }

    /**
     * Enables JavaScript, makes the background transparent, and lets the activity apply its own
     * pre-load settings.
     */
    private void initWebViewSettings(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_transparent));
        ((FeverActivity) requireActivity()).preWebViewLoadSettings();
    }
}
