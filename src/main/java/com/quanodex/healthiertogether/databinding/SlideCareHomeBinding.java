/*
 * Gives typed access to the slide_care_home layout: a ConstraintLayout root, three Guideline
 * views, two image views and a title text view. Both inflate overloads produce the root and pass
 * it to bind, which may also be called on a tree inflated elsewhere. bind requires all six
 * children, the guidelines included, and fails on the first one absent. The layout must therefore
 * keep every one of these ids for a binding to be built.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class SlideCareHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are found by id like any other child, so removing one from the layout makes bind
   * throw even though it only serves to position other views.
   */
  @NonNull
  public final Guideline guidelineDesMargin;

  @NonNull
  public final Guideline guidelineTitleTop;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView logoId;

  @NonNull
  public final TextView tvTitle;

  private SlideCareHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineDesMargin, @NonNull Guideline guidelineTitleTop,
      @NonNull Guideline guidelineTopMargin, @NonNull ImageView imageView,
      @NonNull ImageView logoId, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guidelineDesMargin = guidelineDesMargin;
    this.guidelineTitleTop = guidelineTitleTop;
    this.guidelineTopMargin = guidelineTopMargin;
    this.imageView = imageView;
    this.logoId = logoId;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideCareHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideCareHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is bound whether or not it is attached; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.slide_care_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideCareHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guideline_des_margin;
      Guideline guidelineDesMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDesMargin == null) {
        break missingId;
      }

      id = R.id.guideline_title_top;
      Guideline guidelineTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitleTop == null) {
        break missingId;
      }

      id = R.id.guideline_top_margin;
      Guideline guidelineTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopMargin == null) {
        break missingId;
      }

      // imageView and logoId are both ImageViews, so the lookup type cannot tell them apart; each
      // field is tied to its own id here.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logo_id;
      ImageView logoId = ViewBindings.findChildViewById(rootView, id);
      if (logoId == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SlideCareHomeBinding((ConstraintLayout) rootView, guidelineDesMargin,
          guidelineTitleTop, guidelineTopMargin, imageView, logoId, tvTitle);
    }
    // Example: with all three guidelines present but imageView absent, id holds R.id.imageView
    // here, so getResourceName resolves that id and the exception names it; logo_id and tv_title
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
