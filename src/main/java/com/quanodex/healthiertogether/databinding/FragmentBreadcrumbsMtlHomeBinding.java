/*
 * Wraps the fragment_breadcrumbs_mtl_home layout, exposing its root LinearLayoutCompat and the
 * iv_home and iv_mtl ImageViews. inflate loads the layout and delegates to bind; bind resolves the
 * two children, throwing with the id of whichever is missing first, and stores them alongside the
 * root in final fields.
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

public final class FragmentBreadcrumbsMtlHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same LinearLayoutCompat as rootView; bind casts the root into it.
   */
  @NonNull
  public final LinearLayoutCompat ivContainer;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMtl;

  private FragmentBreadcrumbsMtlHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat ivContainer, @NonNull ImageView ivHome,
      @NonNull ImageView ivMtl) {
    this.rootView = rootView;
    this.ivContainer = ivContainer;
    this.ivHome = ivHome;
    this.ivMtl = ivMtl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreadcrumbsMtlHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreadcrumbsMtlHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; attaching, when
    // asked, is a separate addView below.
    View root = inflater.inflate(R.layout.fragment_breadcrumbs_mtl_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreadcrumbsMtlHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the lookups, this step assigns no id, so a ClassCastException from a wrong root
      // type propagates directly and never reaches the missing-view message.
      LinearLayoutCompat ivContainer = (LinearLayoutCompat) rootView;

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        // Breaking here leaves id at R.id.iv_home, so a layout missing both children reports
        // iv_home, never iv_mtl.
        break missingId;
      }

      id = R.id.iv_mtl;
      ImageView ivMtl = ViewBindings.findChildViewById(rootView, id);
      if (ivMtl == null) {
        break missingId;
      }

      return new FragmentBreadcrumbsMtlHomeBinding((LinearLayoutCompat) rootView, ivContainer,
          ivHome, ivMtl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
