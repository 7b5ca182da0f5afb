/*
 * Wraps a breadcrumbs layout with three image views under a LinearLayoutCompat root. inflate
 * builds R.layout.fragment_breadcrumbs_doc_gum_home and passes its root to bind. bind resolves
 * ivDoctor, ivGumClinic and ivHome in that order and throws on the first one missing.
 * ivContainerAll and getRoot return the same root object.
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

public final class FragmentBreadcrumbsDocGumHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Aliases rootView; it is set by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayoutCompat ivContainerAll;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final ImageView ivGumClinic;

  @NonNull
  public final ImageView ivHome;

  private FragmentBreadcrumbsDocGumHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat ivContainerAll, @NonNull ImageView ivDoctor,
      @NonNull ImageView ivGumClinic, @NonNull ImageView ivHome) {
    this.rootView = rootView;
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
  public static FragmentBreadcrumbsDocGumHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreadcrumbsDocGumHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and attached below only when asked, so the view handed to bind is the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_breadcrumbs_doc_gum_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreadcrumbsDocGumHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a wrong root type fails with
      // ClassCastException before any child lookup runs.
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

      return new FragmentBreadcrumbsDocGumHomeBinding((LinearLayoutCompat) rootView, ivContainerAll,
          ivDoctor, ivGumClinic, ivHome);
    }
    // Example: if iv_doctor is found but iv_gum_clinic is not, id is R.id.iv_gum_clinic here and
    // that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
