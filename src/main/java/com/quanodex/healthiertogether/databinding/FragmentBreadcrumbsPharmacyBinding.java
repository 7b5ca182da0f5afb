/*
 * Gives typed access to the fragment_breadcrumbs_pharmacy layout: the root LinearLayoutCompat and
 * the ImageViews iv_ambulance, iv_doctor, iv_home and iv_pharmacy. Either inflate overload
 * inflates the layout and returns whatever bind builds from its root. bind checks the four
 * children in a fixed order and constructs the binding only when all are found, otherwise it
 * throws naming the first gap.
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

public final class FragmentBreadcrumbsPharmacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAmbulance;

  /**
   * Assigned the root itself in bind, so changes made through it act on getRoot's view.
   */
  @NonNull
  public final LinearLayoutCompat ivContainer;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivPharmacy;

  private FragmentBreadcrumbsPharmacyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivAmbulance, @NonNull LinearLayoutCompat ivContainer,
      @NonNull ImageView ivDoctor, @NonNull ImageView ivHome, @NonNull ImageView ivPharmacy) {
    this.rootView = rootView;
    this.ivAmbulance = ivAmbulance;
    this.ivContainer = ivContainer;
    this.ivDoctor = ivDoctor;
    this.ivHome = ivHome;
    this.ivPharmacy = ivPharmacy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreadcrumbsPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreadcrumbsPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent only controls the addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_breadcrumbs_pharmacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreadcrumbsPharmacyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is ambulance, doctor, home, pharmacy. For a tree holding iv_ambulance and iv_home but
    // neither iv_doctor nor iv_pharmacy, the break follows the iv_doctor lookup and the error
    // names iv_doctor.
    missingId: {
      id = R.id.iv_ambulance;
      ImageView ivAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (ivAmbulance == null) {
        break missingId;
      }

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

      id = R.id.iv_pharmacy;
      ImageView ivPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPharmacy == null) {
        break missingId;
      }

      return new FragmentBreadcrumbsPharmacyBinding((LinearLayoutCompat) rootView, ivAmbulance,
          ivContainer, ivDoctor, ivHome, ivPharmacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a return, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
