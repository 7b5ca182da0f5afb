/*
 * Binds the fragment_check_details layout, whose only exposed view is its NestedScrollView root;
 * there are no child fields. inflate loads the layout and hands the root to bind, which checks it
 * for null and wraps it.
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

public final class FragmentCheckDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentCheckDetailsBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckDetailsBinding bind(@NonNull View rootView) {
    // A null argument is rejected here with the message rootView, instead of producing a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a NestedScrollView.
    return new FragmentCheckDetailsBinding((NestedScrollView) rootView);
  }
}
