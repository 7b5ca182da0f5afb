/*
 * Holds typed references into the fragment_breadcrumbs_mtl_doc layout: the root LinearLayoutCompat
 * and four ImageViews, iv_ambulance, iv_doctor, iv_home and iv_mtl. bind is the one point where
 * references are resolved; both inflate overloads end in it, and it either returns a binding with
 * every field set or throws naming the missing view.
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

public final class FragmentBreadcrumbsMtlDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAmbulance;

  /**
   * Not a child view: bind assigns the root itself here, so this field and rootView are the same
   * object.
   */
  @NonNull
  public final LinearLayoutCompat ivContainerAll;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMtl;

  private FragmentBreadcrumbsMtlDocBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivAmbulance, @NonNull LinearLayoutCompat ivContainerAll,
      @NonNull ImageView ivDoctor, @NonNull ImageView ivHome, @NonNull ImageView ivMtl) {
    this.rootView = rootView;
    this.ivAmbulance = ivAmbulance;
    this.ivContainerAll = ivContainerAll;
    this.ivDoctor = ivDoctor;
    this.ivHome = ivHome;
    this.ivMtl = ivMtl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreadcrumbsMtlDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreadcrumbsMtlDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_breadcrumbs_mtl_doc, parent, false);
    // The view is added only after inflation finished with attachToRoot false; a true flag with a
    // null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreadcrumbsMtlDocBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order ambulance, doctor, home, mtl, and id is updated before each. If
    // both iv_doctor and iv_mtl are absent, the break happens at iv_doctor, so only that id is
    // reported.
    missingId: {
      id = R.id.iv_ambulance;
      ImageView ivAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (ivAmbulance == null) {
        break missingId;
      }

      LinearLayoutCompat ivContainerAll = (LinearLayoutCompat) rootView;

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

      id = R.id.iv_mtl;
      ImageView ivMtl = ViewBindings.findChildViewById(rootView, id);
      if (ivMtl == null) {
        break missingId;
      }

      return new FragmentBreadcrumbsMtlDocBinding((LinearLayoutCompat) rootView, ivAmbulance,
          ivContainerAll, ivDoctor, ivHome, ivMtl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets a NullPointerException whose text ends with
    // the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
