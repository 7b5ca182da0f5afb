/*
 * Binds the activity_add_profile layout: a progress bar, a list, a description text and an
 * included action bar whose own binding comes from CustomActionBarBinding.bind. inflate creates
 * the tree and hands its root to bind. bind resolves the children in field order and fails on the
 * first one missing, reporting its resource name. The container field and the root are the same
 * RelativeLayout.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class ActivityAddProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding for an included layout rather than a plain view, and that layout's children
   * are reached through this object.
   */
  @NonNull
  public final CustomActionBarBinding appBarContainer;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ProgressBar progressBarChooseProfile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDescription;

  private ActivityAddProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomActionBarBinding appBarContainer, @NonNull RelativeLayout container,
      @NonNull ProgressBar progressBarChooseProfile, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.container = container;
    this.progressBarChooseProfile = progressBarChooseProfile;
    this.recyclerView = recyclerView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the addView below is what attaches, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_container;
      View appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before the remaining lookups, so
      // anything thrown by CustomActionBarBinding.bind surfaces ahead of any later missing id.
      CustomActionBarBinding binding_appBarContainer = CustomActionBarBinding.bind(appBarContainer);

      // container is the root itself, so it is cast rather than searched for: findChildViewById
      // looks only at the root's children and their descendants.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.progressBarChooseProfile;
      ProgressBar progressBarChooseProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarChooseProfile == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ActivityAddProfileBinding((RelativeLayout) rootView, binding_appBarContainer,
          container, progressBarChooseProfile, recyclerView, tvDescription);
    }
    // Reached only through a break, with id holding the last id tried; a tree that has the list
    // but no tv_description reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
