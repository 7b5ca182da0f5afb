/*
 * Binds the fragment_breadcrumbs_mtlr_mtla_home layout: the root LinearLayoutCompat and the
 * iv_ambulance, iv_home and iv_mtl ImageViews. Inflation goes through inflate, which delegates to
 * bind; bind can also be called alone on an existing tree, and the result only returns the
 * references resolved at that time.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class FragmentBreadcrumbsMtlrMtlaHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAmbulance;

  /**
   * Set from the root cast in bind, so it is the root view under another name.
   */
  @NonNull
  public final LinearLayoutCompat ivContainerMidwife;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMtl;

  private FragmentBreadcrumbsMtlrMtlaHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivAmbulance, @NonNull LinearLayoutCompat ivContainerMidwife,
      @NonNull ImageView ivHome, @NonNull ImageView ivMtl) {
    this.rootView = rootView;
    this.ivAmbulance = ivAmbulance;
    this.ivContainerMidwife = ivContainerMidwife;
    this.ivHome = ivHome;
    this.ivMtl = ivMtl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreadcrumbsMtlrMtlaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreadcrumbsMtlrMtlaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params suited to parent
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_breadcrumbs_mtlr_mtla_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreadcrumbsMtlrMtlaHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_ambulance;
      ImageView ivAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (ivAmbulance == null) {
        break missingId;
      }

      // Taken between the ambulance and home lookups; as a cast of the root it cannot be missing,
      // only of the wrong type, which throws ClassCastException.
      LinearLayoutCompat ivContainerMidwife = (LinearLayoutCompat) rootView;

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_mtl;
      ImageView ivMtl = ViewBindings.findChildViewById(rootView, id);
      if (ivMtl == null) {
        break missingId;
      }

      return new FragmentBreadcrumbsMtlrMtlaHomeBinding((LinearLayoutCompat) rootView, ivAmbulance,
          ivContainerMidwife, ivHome, ivMtl);
    }
    // id holds the last value set before the break, e.g. R.id.iv_mtl when only that child is
    // absent, and getResourceName turns it into a name ending in :id/iv_mtl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
