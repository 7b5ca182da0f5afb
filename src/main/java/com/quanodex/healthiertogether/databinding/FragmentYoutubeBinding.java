/*
 * Binds the fragment_youtube layout, whose root LinearLayout is itself the view exposed as
 * youtubeViewContainer. As a result, bind needs no child lookups, and both fields refer to the
 * same object.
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

public final class FragmentYoutubeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout youtubeViewContainer;

  private FragmentYoutubeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout youtubeViewContainer) {
    this.rootView = rootView;
    this.youtubeViewContainer = youtubeViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind checks for null explicitly, because it has no id lookup that would fail first on a null
   * root.
   */
  @NonNull
  public static FragmentYoutubeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself rather than a child found by id, so adding views to it
    // changes the root.
    LinearLayout youtubeViewContainer = (LinearLayout) rootView;

    // Both arguments are the same LinearLayout; the cast throws ClassCastException if the root is
    // another type.
    return new FragmentYoutubeBinding((LinearLayout) rootView, youtubeViewContainer);
  }
}
