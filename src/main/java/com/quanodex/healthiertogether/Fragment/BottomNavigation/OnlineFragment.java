package com.quanodex.healthiertogether.Fragment.BottomNavigation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.MainActivity;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.quanodex.healthiertogether.databinding.FragmentOnlineBinding;

/**
 * "111 Online" tab: the 111 page in a WebView, or the no-connection page while offline, and a
 * button that calls 111. MainActivity calls setupWebView again when the tab is shown and when the
 * connection comes back. The host activity must be MainActivity.
 */
public class OnlineFragment extends Fragment {

    private static final String TAG = OnlineFragment.class.getSimpleName();
    private static final String ASSET_PATH = "file:///android_asset/";
    private FragmentOnlineBinding binding;
    private WebView webView;
    /**
     * Set by setupWebView so the first page it loads becomes the start of the history.
     */
    private boolean isClearHistory;

    public OnlineFragment() {
        // Required empty public constructor
    }

    /**
     * Null until onCreateView has run.
     */
    public WebView getWebView() {
        return webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOnlineBinding.inflate(inflater, container, false);
        webView = binding.webViewOnline;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Links load in this view, so Back can walk the page history.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (binding != null)
                    binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                if (isClearHistory) {
                    isClearHistory = false;
                    view.clearHistory();
                }
                if (binding != null)
                    binding.progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e(TAG, "Error: " + error.getDescription());
                if (binding != null)
                    binding.progressBar.setVisibility(View.INVISIBLE);
                super.onReceivedError(view, request, error);
            }
        });
        binding.btnNhs111.setOnClickListener(v -> {
            ((MainActivity) requireActivity()).setAnalytics("call_111");
            checkCallPermission();
        });
        setupWebView();
        return binding.getRoot();
    }

    /**
     * Loads the 111 page when a network is available and the no-connection page otherwise. The
     * page history starts again from here.
     */
    public void setupWebView() {
        if (webView == null) return;
        String page = Utilities.isNetworkAvailable(requireContext()) ? Constants.PATH_ONLINE_111_HTML : Constants.NO_CONNECTION_HTML;
        isClearHistory = true;
        webView.loadUrl(ASSET_PATH + page);
    }

    /**
     * Without CALL_PHONE this only asks for it through MainActivity's launcher, whose grant calls
     * this again; with it, 111 is dialled.
     */
    public void checkCallPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ((MainActivity) requireActivity()).getCallPermissionLauncher().launch(Manifest.permission.CALL_PHONE);
        } else {
            Intent callIntent = new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + Constants.CALL_111));
            startActivity(callIntent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        webView = null;
    }
}
