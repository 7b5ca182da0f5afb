/*
 * Binds the fragment_self_advice layout: the inflate overloads inflate it and pass the root to
 * bind, which finds the title image, the progress bar and the WebView by id. bind throws if any of
 * the three is missing and otherwise wraps them together with the ScrollView root.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class FragmentSelfAdviceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webViewSelfAdvice;

  /**
   * The constructor is only reachable from bind, after all three views have been found.
   */
  private FragmentSelfAdviceBinding(@NonNull ScrollView rootView, @NonNull ImageView imgTitle,
      @NonNull ProgressBar progressBar, @NonNull WebView webViewSelfAdvice) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.progressBar = progressBar;
    this.webViewSelfAdvice = webViewSelfAdvice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout root, which bind needs; attaching
    // is done separately, and only when asked for.
    View root = inflater.inflate(R.layout.fragment_self_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfAdviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // If the image and the progress bar are found but the WebView is not, the block is left with
    // id equal to R.id.web_view_self_advice, and the message names that id.
    missingId: {
      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The WebView is found like the other views; this binding does not load any content into it
      // or configure it.
      id = R.id.web_view_self_advice;
      WebView webViewSelfAdvice = ViewBindings.findChildViewById(rootView, id);
      if (webViewSelfAdvice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, or it throws ClassCastException.
      return new FragmentSelfAdviceBinding((ScrollView) rootView, imgTitle, progressBar,
          webViewSelfAdvice);
    }
    // This turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
