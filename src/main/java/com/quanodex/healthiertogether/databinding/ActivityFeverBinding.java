/*
 * Binds the activity_fever layout under a ConstraintLayout root: a top bar wrapped in a nested
 * CustomActionBarBinding, a FrameLayout for bottom navigation, and a plain view used as a bottom
 * shadow. inflate builds the tree and calls bind. bind checks the three children in order and
 * throws a NullPointerException naming the first missing id.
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

public final class ActivityFeverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomActionBarBinding appBarContainer;

  @NonNull
  public final FrameLayout bottomNavigationContainer;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final ConstraintLayout parent;

  private ActivityFeverBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionBarBinding appBarContainer,
      @NonNull FrameLayout bottomNavigationContainer, @NonNull View bottomShadow,
      @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.bottomNavigationContainer = bottomNavigationContainer;
    this.bottomShadow = bottomShadow;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. With attachToParent true the caller must
    // pass a non-null parent, since the view is added to it afterwards.
    View root = inflater.inflate(R.layout.activity_fever, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeverBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the exception after the block names the view that was not
    // found. For example, if the bar is present but bottom_navigation_container is absent, the
    // message names bottom_navigation_container and bottom_shadow is never searched.
    missingId: {
      id = R.id.app_bar_container;
      View appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }
      CustomActionBarBinding binding_appBarContainer = CustomActionBarBinding.bind(appBarContainer);

      id = R.id.bottom_navigation_container;
      FrameLayout bottomNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationContainer == null) {
        break missingId;
      }

      id = R.id.bottom_shadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      // No lookup is needed for parent: it is the root cast again, so parent and getRoot refer to
      // one view.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new ActivityFeverBinding((ConstraintLayout) rootView, binding_appBarContainer,
          bottomNavigationContainer, bottomShadow, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
