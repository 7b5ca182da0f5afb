/*
 * Wraps the activity_enable_loc_ser layout's views in typed fields. inflate builds the view tree
 * and hands its root to bind. bind looks up seven required children by id and throws as soon as
 * one is absent. getRoot returns the same ConstraintLayout that bind received.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class ActivityEnableLocSerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnableLoc;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ActivityEnableLocSerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnableLoc, @NonNull Button btnNotNow, @NonNull ImageView ivLoc,
      @NonNull ImageView ivTitle, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEnableLoc = btnEnableLoc;
    this.btnNotNow = btnNotNow;
    this.ivLoc = ivLoc;
    this.ivTitle = ivTitle;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnableLocSerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnableLocSerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater only uses parent to build layout params and the view
    // is attached by hand below; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_enable_loc_ser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnableLocSerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves id naming exactly the missing view. The
    // searches run in a fixed order, so if two views are missing, the earlier one in this order is
    // reported.
    missingId: {
      id = R.id.btn_enable_loc;
      Button btnEnableLoc = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableLoc == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.iv_loc;
      ImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivLoc == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this point means all seven lookups found a view. The cast requires the layout's
      // root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityEnableLocSerBinding((ConstraintLayout) rootView, btnEnableLoc, btnNotNow,
          ivLoc, ivTitle, progressBar, tvDescription, tvTitle);
    }
    // The numeric id is turned into its full resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
