/*
 * Wraps a two-image breadcrumbs layout with a LinearLayoutCompat root. inflate builds
 * R.layout.fragment_breadcrumbs_doc_home, and bind resolves ivDoctor and then ivHome. bind throws
 * NullPointerException naming the first one absent. The ivContainer field is the root itself, cast
 * rather than looked up.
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

public final class FragmentBreadcrumbsDocHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Named ivContainer here, unlike the ivContainerAll field of several other breadcrumb bindings,
   * so code that switches between them must use this name.
   */
  @NonNull
  public final LinearLayoutCompat ivContainer;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final ImageView ivHome;

  private FragmentBreadcrumbsDocHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat ivContainer, @NonNull ImageView ivDoctor,
      @NonNull ImageView ivHome) {
    this.rootView = rootView;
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
  public static FragmentBreadcrumbsDocHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreadcrumbsDocHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and is honoured by the explicit addView below, which
    // keeps bind's argument the layout root.
    View root = inflater.inflate(R.layout.fragment_breadcrumbs_doc_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreadcrumbsDocHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // No id is involved, so this step cannot break out of the block.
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

      // Reached only when both lookups returned non-null, so neither field can be null.
      return new FragmentBreadcrumbsDocHomeBinding((LinearLayoutCompat) rootView, ivContainer,
          ivDoctor, ivHome);
    }
    // Only iv_doctor or iv_home can be named in this message, since those are the only ids
    // assigned in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
