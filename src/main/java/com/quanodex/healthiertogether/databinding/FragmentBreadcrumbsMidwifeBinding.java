/*
 * Gives typed access to the root LinearLayoutCompat and the iv_ambulance, iv_home and iv_midwife
 * ImageViews of the fragment_breadcrumbs_midwife layout. Callers either use an inflate overload,
 * which inflates the layout and passes its root to bind, or call bind on a tree inflated
 * elsewhere. bind resolves every reference once and hands them to the private constructor, so each
 * field stays fixed for the binding's life.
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

public final class FragmentBreadcrumbsMidwifeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAmbulance;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking up a child.
   */
  @NonNull
  public final LinearLayoutCompat ivContainerMidwife;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMidwife;

  private FragmentBreadcrumbsMidwifeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivAmbulance, @NonNull LinearLayoutCompat ivContainerMidwife,
      @NonNull ImageView ivHome, @NonNull ImageView ivMidwife) {
    this.rootView = rootView;
    this.ivAmbulance = ivAmbulance;
    this.ivContainerMidwife = ivContainerMidwife;
    this.ivHome = ivHome;
    this.ivMidwife = ivMidwife;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreadcrumbsMidwifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreadcrumbsMidwifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the new root rather than parent, which
    // is what bind must receive, while parent still supplies layout params. Attaching then happens
    // by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_breadcrumbs_midwife, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreadcrumbsMidwifeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every step sets id before its lookup, so a break leaves id naming the first missing view in
    // lookup order: if iv_ambulance is found but iv_home is not, the message below names iv_home
    // even when iv_midwife is also absent.
    missingId: {
      id = R.id.iv_ambulance;
      ImageView ivAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (ivAmbulance == null) {
        break missingId;
      }

      LinearLayoutCompat ivContainerMidwife = (LinearLayoutCompat) rootView;

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_midwife;
      ImageView ivMidwife = ViewBindings.findChildViewById(rootView, id);
      if (ivMidwife == null) {
        break missingId;
      }

      return new FragmentBreadcrumbsMidwifeBinding((LinearLayoutCompat) rootView, ivAmbulance,
          ivContainerMidwife, ivHome, ivMidwife);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
