/*
 * Wraps a breadcrumbs layout whose LinearLayoutCompat root holds five image views. inflate builds
 * R.layout.fragment_breadcrumbs_all and delegates to bind. bind looks up each image by id in a
 * fixed order and throws NullPointerException on the first one absent. The root serves twice: it
 * is both getRoot's result and the public ivContainerAll field, so both refer to the same object.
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

public final class FragmentBreadcrumbsAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAmbulance;

  /**
   * Same object as rootView. bind assigns it from the root itself, with no separate lookup.
   */
  @NonNull
  public final LinearLayoutCompat ivContainerAll;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final ImageView ivGumClinic;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMidwife;

  private FragmentBreadcrumbsAllBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivAmbulance, @NonNull LinearLayoutCompat ivContainerAll,
      @NonNull ImageView ivDoctor, @NonNull ImageView ivGumClinic, @NonNull ImageView ivHome,
      @NonNull ImageView ivMidwife) {
    this.rootView = rootView;
    this.ivAmbulance = ivAmbulance;
    this.ivContainerAll = ivContainerAll;
    this.ivDoctor = ivDoctor;
    this.ivGumClinic = ivGumClinic;
    this.ivHome = ivHome;
    this.ivMidwife = ivMidwife;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreadcrumbsAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreadcrumbsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the view passed to bind is the layout root
    // whether or not a parent is given.
    View root = inflater.inflate(R.layout.fragment_breadcrumbs_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreadcrumbsAllBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_ambulance;
      ImageView ivAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (ivAmbulance == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step sets no id and cannot break out. A
      // root of another type throws ClassCastException here, but only after iv_ambulance was
      // found.
      LinearLayoutCompat ivContainerAll = (LinearLayoutCompat) rootView;

      id = R.id.iv_doctor;
      ImageView ivDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctor == null) {
        break missingId;
      }

      id = R.id.iv_gum_clinic;
      ImageView ivGumClinic = ViewBindings.findChildViewById(rootView, id);
      if (ivGumClinic == null) {
        break missingId;
      }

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

      return new FragmentBreadcrumbsAllBinding((LinearLayoutCompat) rootView, ivAmbulance,
          ivContainerAll, ivDoctor, ivGumClinic, ivHome, ivMidwife);
    }
    // Because the container step sets no id, a failure here is reported under one of the five
    // image ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
