package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quanodex.healthiertogether.R;

public final class ContentProfile2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root view to both fields.
   */
  @NonNull
  public final NestedScrollView mainNestedScrollView;

  private ContentProfile2Binding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView mainNestedScrollView) {
    this.rootView = rootView;
    this.mainNestedScrollView = mainNestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfile2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; attaching happens next, and only when
    // asked.
    View root = inflater.inflate(R.layout.content_profile_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfile2Binding bind(@NonNull View rootView) {
    // A null root is the only failure checked, because no child lookup follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The main scroll view is the root itself, so no search by id is done; a root of any other
    // type throws ClassCastException here.
    NestedScrollView mainNestedScrollView = (NestedScrollView) rootView;

    // Both constructor arguments are the same view, cast once more to satisfy the parameter type.
    return new ContentProfile2Binding((NestedScrollView) rootView, mainNestedScrollView);
  }
}
