/*
 * Wraps a breadcrumbs layout with ambulance, doctor and home images under a LinearLayoutCompat
 * root. inflate builds R.layout.fragment_breadcrumbs_doctor and hands the root to bind. bind looks
 * up the three images by id in that order and throws NullPointerException naming the first missing
 * one. The ivContainer field is the root itself.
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

public final class FragmentBreadcrumbsDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAmbulance;

  /**
   * Uses the name ivContainer, as the doc-home binding does, not ivContainerAll.
   */
  @NonNull
  public final LinearLayoutCompat ivContainer;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final ImageView ivHome;

  private FragmentBreadcrumbsDoctorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivAmbulance, @NonNull LinearLayoutCompat ivContainer,
      @NonNull ImageView ivDoctor, @NonNull ImageView ivHome) {
    this.rootView = rootView;
    this.ivAmbulance = ivAmbulance;
    this.ivContainer = ivContainer;
    this.ivDoctor = ivDoctor;
    this.ivHome = ivHome;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreadcrumbsDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreadcrumbsDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: with attachToParent false, the parent, if any, is left unchanged unless
    // the addView below runs.
    View root = inflater.inflate(R.layout.fragment_breadcrumbs_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreadcrumbsDoctorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_ambulance;
      ImageView ivAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (ivAmbulance == null) {
        break missingId;
      }

      // Cast from the root with no lookup. A wrong root type therefore surfaces as
      // ClassCastException only after iv_ambulance was found.
      LinearLayoutCompat ivContainer = (LinearLayoutCompat) rootView;

      id = R.id.iv_doctor;
      ImageView ivDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctor == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      return new FragmentBreadcrumbsDoctorBinding((LinearLayoutCompat) rootView, ivAmbulance,
          ivContainer, ivDoctor, ivHome);
    }
    // Example: with iv_ambulance and iv_doctor present but iv_home absent, id is R.id.iv_home when
    // control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
