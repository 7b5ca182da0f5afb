/*
 * Binds one item_profile layout, a profile entry with a circular image, a selection image, an age
 * text and a name text. An inflate overload inflates the layout and passes its root to bind. bind
 * finds these five views by id under the ConstraintLayout root, throwing on the first one missing.
 * It returns a binding only when all five are present, so every public field of a returned
 * instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * An instance is immutable, and it can only be obtained through bind or inflate.
 */
public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout imageParent;

  /**
   * CircleImageView comes from the de.hdodenhof library; bind's generic lookup casts to it, so a
   * plain ImageView with this id would throw ClassCastException.
   */
  @NonNull
  public final CircleImageView imgViewGridProfileImg;

  /**
   * This is a separate view from the profile image, looked up by its own id.
   */
  @NonNull
  public final ImageView imgViewSelection;

  @NonNull
  public final TextView tvGridAge;

  @NonNull
  public final TextView tvGridProfileName;

  private ItemProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout imageParent, @NonNull CircleImageView imgViewGridProfileImg,
      @NonNull ImageView imgViewSelection, @NonNull TextView tvGridAge,
      @NonNull TextView tvGridProfileName) {
    this.rootView = rootView;
    this.imageParent = imageParent;
    this.imgViewGridProfileImg = imgViewGridProfileImg;
    this.imgViewSelection = imgViewSelection;
    this.tvGridAge = tvGridAge;
    this.tvGridProfileName = tvGridProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot set to false so that it returns the item root, not the
    // parent. When that parent is a list container, the item still gets its layout params.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // If the age text is the first view missing, id holds R.id.tv_grid_age when the block is left,
    // and the lookups after it never run.
    missingId: {
      id = R.id.image_parent;
      RelativeLayout imageParent = ViewBindings.findChildViewById(rootView, id);
      if (imageParent == null) {
        break missingId;
      }

      id = R.id.img_view_grid_profile_img;
      // The declared type decides the cast applied to the lookup result.
      CircleImageView imgViewGridProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (imgViewGridProfileImg == null) {
        break missingId;
      }

      id = R.id.img_view_selection;
      ImageView imgViewSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSelection == null) {
        break missingId;
      }

      id = R.id.tv_grid_age;
      TextView tvGridAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGridAge == null) {
        break missingId;
      }

      id = R.id.tv_grid_profile_name;
      TextView tvGridProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvGridProfileName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the five child references are passed in
      // the same order as the constructor parameters.
      return new ItemProfileBinding((ConstraintLayout) rootView, imageParent,
          imgViewGridProfileImg, imgViewSelection, tvGridAge, tvGridProfileName);
    }
    // The failed id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
