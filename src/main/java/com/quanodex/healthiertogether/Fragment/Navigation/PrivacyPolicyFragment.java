/*
 * Loads a policy page bundled in the app's assets into a WebView with JavaScript enabled. Every
 * link is intercepted: tel: links start the call flow, web links open in a Custom Tab, and any
 * other scheme loads in place. The binding exists only between onCreateView and onDestroyView, so
 * the WebView callbacks check it before they touch the progress bar. callTask either dials at once
 * or asks for CALL_PHONE, and leaves the grant path to the host activity.
 */
package com.quanodex.healthiertogether.Fragment.Navigation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.PrivacyPolicyActivity;
import com.quanodex.healthiertogether.CustomTab.CustomTabActivityHelper;
import com.quanodex.healthiertogether.databinding.FragmentPrivacyPolicyBinding;

import java.util.Objects;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Drawer "Privacy Policy": the policy page in a WebView. Web links open in a Custom Tab and the
 * telephone link calls the same number as PrivacyPolicyActivity. The permission answer reaches
 * callPermissionGranted through MainActivity's EasyPermissions callbacks.
 */
public class PrivacyPolicyFragment extends Fragment {

    private static final String TAG = PrivacyPolicyFragment.class.getSimpleName();
    private static final String PRIVACY_POLICY_PAGE = "file:///android_asset/privacy_policy.html";
    /**
     * Request code that identifies this CALL_PHONE request in the activity's permission result
     * callback.
     */
    private static final int CALL_REQUEST = 10001;
    private FragmentPrivacyPolicyBinding binding;

    public PrivacyPolicyFragment() {
        // Required empty public constructor
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false);
        binding.progressBarPrivacyPolicy.setVisibility(View.VISIBLE);
        binding.webViewPrivacyPolicy.getSettings().setJavaScriptEnabled(true);
        binding.webViewPrivacyPolicy.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // requireNonNull throws if the request carries no URL.
                String url = Objects.requireNonNull(request.getUrl()).toString();
                // The number inside the tel: link is ignored; callTask always dials
                // PrivacyPolicyActivity._NUMBER.
                if (url.startsWith("tel:")) {
                    callTask();
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    CustomTabActivityHelper.openCustomTab(requireActivity(), url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                // A load can finish after onDestroyView has cleared the binding, and without this
                // check that would throw a NullPointerException.
                if (binding != null)
                    binding.progressBarPrivacyPolicy.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e(TAG, "Error: " + error.getDescription());
                if (binding != null)
                    binding.progressBarPrivacyPolicy.setVisibility(View.INVISIBLE);
                super.onReceivedError(view, request, error);
            }
        });
        binding.webViewPrivacyPolicy.loadUrl(PRIVACY_POLICY_PAGE);
        return binding.getRoot();
    }

    /**
     * Calls the privacy contact number when CALL_PHONE is granted; otherwise asks for it. The
     * answer goes to MainActivity, whose EasyPermissions callback calls callPermissionGranted.
     */
    public void callTask() {
        if (EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.CALL_PHONE)) {
            callPermissionGranted();
        } else {
            // The request goes through the activity, not the fragment, so the answer arrives at
            // the activity's callback and never at this fragment.
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CALL_PHONE}, CALL_REQUEST);
        }
    }

    public void callPermissionGranted() {
        // ACTION_CALL places the call without a confirmation screen and needs CALL_PHONE to be
        // granted first, so it should only be reached through callTask or the grant callback.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + PrivacyPolicyActivity._NUMBER));
        // startActivity needs the fragment to be attached to an activity when the grant callback
        // runs.
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that this fragment does not keep the destroyed view hierarchy alive.
        binding = null;
    }
}
