/*
 * Wraps a breadcrumbs layout with ambulance, doctor, gum clinic and home images under a
 * LinearLayoutCompat root. inflate builds R.layout.fragment_breadcrumbs_doctor_gum_clinic without
 * attaching, optionally adds it to parent, and calls bind. bind checks the four images in field
 * order and stops at the first absent one. When all four exist, it returns an instance whose
 * ivContainerAll and getRoot are the same root.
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

public final class FragmentBreadcrumbsDoctorGumClinicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAmbulance;

  @NonNull
  public final LinearLayoutCompat ivContainerAll;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final ImageView ivGumClinic;

  @NonNull
  public final ImageView ivHome;

  private FragmentBreadcrumbsDoctorGumClinicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivAmbulance, @NonNull LinearLayoutCompat ivContainerAll,
      @NonNull ImageView ivDoctor, @NonNull ImageView ivGumClinic, @NonNull ImageView ivHome) {
    this.rootView = rootView;
    this.ivAmbulance = ivAmbulance;
    this.ivContainerAll = ivContainerAll;
    this.ivDoctor = ivDoctor;
    this.ivGumClinic = ivGumClinic;
    this.ivHome = ivHome;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreadcrumbsDoctorGumClinicBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is never attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreadcrumbsDoctorGumClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_breadcrumbs_doctor_gum_clinic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreadcrumbsDoctorGumClinicBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_ambulance;
      ImageView ivAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (ivAmbulance == null) {
        break missingId;
      }

      // No lookup here: the container is the root, so it cannot be reported missing.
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

      // Reached only if all four images were found.
      return new FragmentBreadcrumbsDoctorGumClinicBinding((LinearLayoutCompat) rootView,
          ivAmbulance, ivContainerAll, ivDoctor, ivGumClinic, ivHome);
    }
    // The message carries the resource name rather than the number, so a missing iv_gum_clinic is
    // readable in the crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
