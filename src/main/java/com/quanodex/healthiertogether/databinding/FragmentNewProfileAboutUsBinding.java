/*
 * Wraps the fragment_new_profile_about_us layout, whose root is the one view it exposes, so
 * callers get a typed LinearLayout through getRoot. The inflate overloads build the tree and pass
 * it to bind, which only checks for null and casts.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanodex.healthiertogether.R;

public final class FragmentNewProfileAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentNewProfileAboutUsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProfileAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProfileAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching in a separate step keeps root as the inflated layout itself, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_new_profile_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProfileAboutUsBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so a null root is the one input rejected. A root that is
    // not a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentNewProfileAboutUsBinding((LinearLayout) rootView);
  }
}
