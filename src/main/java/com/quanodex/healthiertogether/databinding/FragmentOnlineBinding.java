/*
 * Binds the fragment_online layout, giving a fragment typed access to a button, a title image, a
 * progress bar and a WebView under a RelativeLayout root. The inflate overloads create the view
 * tree and pass its root to bind. bind finds the four children in order and builds the binding
 * only when all of them are present. Any missing child ends in a NullPointerException naming that
 * child's id, so a live binding never carries a null view.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class FragmentOnlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNhs111;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webViewOnline;

  private FragmentOnlineBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNhs111,
      @NonNull ImageView imgTitle, @NonNull ProgressBar progressBar,
      @NonNull WebView webViewOnline) {
    this.rootView = rootView;
    this.btnNhs111 = btnNhs111;
    this.imgTitle = imgTitle;
    this.progressBar = progressBar;
    this.webViewOnline = webViewOnline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent, because attaching happens separately below. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Checks follow field order. For example, if both progressBar and web_view_online were absent,
    // id would stop at R.id.progressBar and only that name would appear in the message.
    missingId: {
      id = R.id.btn_nhs_111;
      Button btnNhs111 = ViewBindings.findChildViewById(rootView, id);
      if (btnNhs111 == null) {
        break missingId;
      }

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

      id = R.id.web_view_online;
      WebView webViewOnline = ViewBindings.findChildViewById(rootView, id);
      if (webViewOnline == null) {
        break missingId;
      }

      return new FragmentOnlineBinding((RelativeLayout) rootView, btnNhs111, imgTitle, progressBar,
          webViewOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
