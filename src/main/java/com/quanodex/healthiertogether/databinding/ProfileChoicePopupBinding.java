/*
 * Gives typed access to the profile_choice_popup layout: two buttons, a text view and the
 * ConstraintLayout root, which is exposed both through getRoot and as hiddenPanel. The inflate
 * overloads create the tree and delegate to bind, which is also the entry point for a tree
 * inflated elsewhere. bind resolves each child by id in a fixed order and either returns a fully
 * populated binding or throws.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class ProfileChoicePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMyChild;

  @NonNull
  public final Button btnMyself;

  @NonNull
  public final ConstraintLayout hiddenPanel;

  @NonNull
  public final TextView tvCreateProfile;

  private ProfileChoicePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMyChild, @NonNull Button btnMyself,
      @NonNull ConstraintLayout hiddenPanel, @NonNull TextView tvCreateProfile) {
    this.rootView = rootView;
    this.btnMyChild = btnMyChild;
    this.btnMyself = btnMyself;
    this.hiddenPanel = hiddenPanel;
    this.tvCreateProfile = tvCreateProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileChoicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileChoicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_choice_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileChoicePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_my_child;
      Button btnMyChild = ViewBindings.findChildViewById(rootView, id);
      if (btnMyChild == null) {
        break missingId;
      }

      id = R.id.btn_myself;
      Button btnMyself = ViewBindings.findChildViewById(rootView, id);
      if (btnMyself == null) {
        break missingId;
      }

      // No lookup here: hiddenPanel is the root itself, so this step cannot fail, and a layout
      // whose root is not a ConstraintLayout fails with ClassCastException instead.
      ConstraintLayout hiddenPanel = (ConstraintLayout) rootView;

      id = R.id.tv_create_profile;
      TextView tvCreateProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateProfile == null) {
        break missingId;
      }

      return new ProfileChoicePopupBinding((ConstraintLayout) rootView, btnMyChild, btnMyself,
          hiddenPanel, tvCreateProfile);
    }
    // Example: if btn_my_child is found but btn_myself is not, id still holds R.id.btn_myself at
    // the break, so the message names that id even when tv_create_profile is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
