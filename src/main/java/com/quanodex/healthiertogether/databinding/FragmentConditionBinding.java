/*
 * Gives typed access to the fragment_condition layout: a NestedScrollView root holding a
 * ProgressBar, a material TabLayout and a CustomViewPager. inflate creates the tree and passes the
 * root to bind. bind looks up the three children by id and builds the binding only when all of
 * them are present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentConditionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar progressBarConditions;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as CustomViewPager, so the layout element with id view_pager must be that class.
   * Otherwise the lookup's generic cast fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CustomViewPager viewPager;

  private FragmentConditionBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar progressBarConditions, @NonNull TabLayout tabLayout,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.progressBarConditions = progressBarConditions;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so if a lookup fails, bind throws with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentConditionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.progressBar_conditions;
      ProgressBar progressBarConditions = ViewBindings.findChildViewById(rootView, id);
      if (progressBarConditions == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; this cast runs only after all three children have
      // been found.
      return new FragmentConditionBinding((NestedScrollView) rootView, progressBarConditions,
          tabLayout, viewPager);
    }
    // The message ends in the entry name; for example, it ends in :id/tab_layout when the
    // TabLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
