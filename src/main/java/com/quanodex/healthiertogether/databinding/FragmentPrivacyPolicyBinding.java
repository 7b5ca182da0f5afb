/*
 * Binds the fragment_privacy_policy layout, exposing a progress bar and a WebView inside a
 * RelativeLayout root. inflate creates the tree and hands its root to bind. bind looks up both
 * children by id and builds the binding only if both exist. Otherwise it throws a
 * NullPointerException naming the id that was not found.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarPrivacyPolicy;

  @NonNull
  public final WebView webViewPrivacyPolicy;

  /**
   * Private, so instances come only from bind, after both views have been checked.
   */
  private FragmentPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarPrivacyPolicy, @NonNull WebView webViewPrivacyPolicy) {
    this.rootView = rootView;
    this.progressBarPrivacyPolicy = progressBarPrivacyPolicy;
    this.webViewPrivacyPolicy = webViewPrivacyPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout root. If attachToParent is true, parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The progress bar is checked first, so when both views are missing the error names
    // progressBarPrivacyPolicy and the WebView lookup does not run.
    missingId: {
      id = R.id.progressBarPrivacyPolicy;
      ProgressBar progressBarPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.web_view_privacy_policy;
      WebView webViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (webViewPrivacyPolicy == null) {
        break missingId;
      }

      return new FragmentPrivacyPolicyBinding((RelativeLayout) rootView, progressBarPrivacyPolicy,
          webViewPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
