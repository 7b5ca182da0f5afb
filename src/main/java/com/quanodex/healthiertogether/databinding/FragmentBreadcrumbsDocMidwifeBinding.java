/*
 * Wraps a breadcrumbs layout with four image views, ambulance, doctor, home and midwife, under a
 * LinearLayoutCompat root. inflate builds R.layout.fragment_breadcrumbs_doc_midwife detached, adds
 * it to parent only when asked, then calls bind. bind resolves the images in field order and
 * throws on the first miss. ivContainerAll is the root cast in place, so it equals getRoot's
 * result.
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

public final class FragmentBreadcrumbsDocMidwifeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAmbulance;

  /**
   * Not looked up; bind assigns it the root itself.
   */
  @NonNull
  public final LinearLayoutCompat ivContainerAll;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMidwife;

  private FragmentBreadcrumbsDocMidwifeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivAmbulance, @NonNull LinearLayoutCompat ivContainerAll,
      @NonNull ImageView ivDoctor, @NonNull ImageView ivHome, @NonNull ImageView ivMidwife) {
    this.rootView = rootView;
    this.ivAmbulance = ivAmbulance;
    this.ivContainerAll = ivContainerAll;
    this.ivDoctor = ivDoctor;
    this.ivHome = ivHome;
    this.ivMidwife = ivMidwife;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreadcrumbsDocMidwifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreadcrumbsDocMidwifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it only by the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_breadcrumbs_doc_midwife, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreadcrumbsDocMidwifeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_ambulance;
      ImageView ivAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (ivAmbulance == null) {
        break missingId;
      }

      // Sits between two lookups but sets no id. A failure on iv_doctor just after it is still
      // reported as iv_doctor, not as the container.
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

      id = R.id.iv_midwife;
      ImageView ivMidwife = ViewBindings.findChildViewById(rootView, id);
      if (ivMidwife == null) {
        break missingId;
      }

      // The root is cast twice, once for the field and once for rootView, and both casts yield the
      // same object.
      return new FragmentBreadcrumbsDocMidwifeBinding((LinearLayoutCompat) rootView, ivAmbulance,
          ivContainerAll, ivDoctor, ivHome, ivMidwife);
    }
    // Example: if iv_ambulance, iv_doctor and iv_home are found but iv_midwife is not, the message
    // names iv_midwife by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
