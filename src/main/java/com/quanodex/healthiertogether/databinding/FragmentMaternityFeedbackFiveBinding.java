/*
 * Wraps a layout whose root is a FrameLayout and exposes no bound children. Both inflate overloads
 * end in bind, which null-checks and casts the root, and getRoot returns that root.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanodex.healthiertogether.R;

public final class FragmentMaternityFeedbackFiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMaternityFeedbackFiveBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaternityFeedbackFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaternityFeedbackFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the FrameLayout root and not the parent.
    // Attaching happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maternity_feedback_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaternityFeedbackFiveBinding bind(@NonNull View rootView) {
    // Runtime guard behind the @NonNull annotation. A root that is not a FrameLayout passes this
    // check but fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMaternityFeedbackFiveBinding((FrameLayout) rootView);
  }
}
