/*
 * Binds the activity_feedback layout: a top bar wrapped in its own CustomActionBarBinding, and a
 * FrameLayout container, both found under a ConstraintLayout root. inflate builds the tree and
 * defers to bind, which resolves the children in order and throws a NullPointerException naming
 * the first missing id.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomActionBarBinding appBarContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout parent;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionBarBinding appBarContainer,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.fragmentContainer = fragmentContainer;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null, because the view is added to it by hand.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_container;
      View appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }
      // The bar's view is wrapped in its own binding before the container lookup, so its inner
      // views are reached through appBarContainer rather than directly.
      CustomActionBarBinding binding_appBarContainer = CustomActionBarBinding.bind(appBarContainer);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // parent is not looked up: it is the root itself, so the parent field and getRoot return the
      // same object.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, binding_appBarContainer,
          fragmentContainer, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
