/*
 * Wraps the fragment_mtl_action layout, whose root is a NestedScrollView, and exposes no child
 * views, so no ID lookups are done. inflate hands its inflated root to bind, which only checks it
 * for null and casts it.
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

public final class FragmentMtlActionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentMtlActionBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMtlActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMtlActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mtl_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMtlActionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMtlActionBinding((NestedScrollView) rootView);
  }
}
