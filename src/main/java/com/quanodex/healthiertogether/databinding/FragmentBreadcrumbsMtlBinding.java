/*
 * Binds the fragment_breadcrumbs_mtl layout to typed fields: the root LinearLayoutCompat plus the
 * iv_ambulance, iv_home and iv_mtl ImageViews. The inflate overloads feed their inflated root into
 * bind, which checks each required child and either builds the binding or throws, so a returned
 * binding has no null fields.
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

public final class FragmentBreadcrumbsMtlBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAmbulance;

  /**
   * Refers to the root row itself, so this field and getRoot return the same LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat ivContainerMidwife;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMtl;

  private FragmentBreadcrumbsMtlBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentBreadcrumbsMtlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreadcrumbsMtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_breadcrumbs_mtl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreadcrumbsMtlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_ambulance;
      ImageView ivAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (ivAmbulance == null) {
        break missingId;
      }

      // A cast, not a lookup: if the layout's root is not a LinearLayoutCompat this throws
      // ClassCastException before iv_home and iv_mtl are checked.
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

      return new FragmentBreadcrumbsMtlBinding((LinearLayoutCompat) rootView, ivAmbulance,
          ivContainerMidwife, ivHome, ivMtl);
    }
    // Converts the numeric id left by the break into its resource name, of the form
    // package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
