/*
 * Wraps a layout whose root is a NestedScrollView and exposes no child views, only the root
 * through getRoot. inflate builds R.layout.fragment_ambulance and passes the root to bind, which
 * just checks it and casts it.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quanodex.healthiertogether.R;

public final class FragmentAmbulanceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentAmbulanceBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmbulanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmbulanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ambulance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmbulanceBinding bind(@NonNull View rootView) {
    // The check runs despite the annotation, so a null from a Java caller fails here with the
    // message "rootView" instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new FragmentAmbulanceBinding((NestedScrollView) rootView);
  }
}
