/*
 * Holds typed references to the profile image, title text and back image of the action_bar_layout2
 * layout. inflate builds the tree and routes its root through bind. bind looks up the three
 * children in that order and keeps them, with the root, in final fields.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActionBarLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup's result is assigned to this type in bind, so a view of another class under this id
   * throws ClassCastException there instead of the missing-view exception.
   */
  @NonNull
  public final CircleImageView actionBarProfileImg;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final ImageView ivBack;

  private ActionBarLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView actionBarProfileImg, @NonNull TextView actionBarTitle,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.actionBarProfileImg = actionBarProfileImg;
    this.actionBarTitle = actionBarTitle;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_bar_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarLayout2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block's only normal exit is the return, and any failed lookup breaks past it
    // with id still set to the view it wanted. A tree lacking action_bar_profile_img stops there
    // and never looks for the title. A root that is not a ViewGroup has no children to search, so
    // the first lookup already fails.
    missingId: {
      id = R.id.action_bar_profile_img;
      CircleImageView actionBarProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (actionBarProfileImg == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top view is
      // another type.
      return new ActionBarLayout2Binding((RelativeLayout) rootView, actionBarProfileImg,
          actionBarTitle, ivBack);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
