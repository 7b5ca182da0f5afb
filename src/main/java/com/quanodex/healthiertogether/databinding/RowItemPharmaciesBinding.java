/*
 * Binds the row_item_pharmacies layout, a RelativeLayout root with two image views and five text
 * views, into final typed fields. Every construction path ends in bind. The single-argument
 * inflate delegates to the three-argument one with no parent, which inflates the root, optionally
 * attaches it, and then calls bind. bind resolves the seven children in a fixed order and builds
 * the object only when all are found, so a returned binding never has a null field.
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

public final class RowItemPharmaciesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFwdArrow;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpeningHrs;

  @NonNull
  public final TextView tvStatus;

  private RowItemPharmaciesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFwdArrow, @NonNull ImageView imgLocation, @NonNull TextView tvAddress,
      @NonNull TextView tvDistance, @NonNull TextView tvName, @NonNull TextView tvOpeningHrs,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgFwdArrow = imgFwdArrow;
    this.imgLocation = imgLocation;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvOpeningHrs = tvOpeningHrs;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemPharmaciesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // so the root's layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemPharmaciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_pharmacies, parent, false);
    // Reached only with attachToParent true, which requires a non-null parent. The root was
    // inflated with attach false, so bind still receives the row root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemPharmaciesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_fwd_arrow;
      ImageView imgFwdArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgFwdArrow == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_opening_hrs;
      TextView tvOpeningHrs = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningHrs == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All seven lookups have succeeded here. The root cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new RowItemPharmaciesBinding((RelativeLayout) rootView, imgFwdArrow, imgLocation,
          tvAddress, tvDistance, tvName, tvOpeningHrs, tvStatus);
    }
    // Example: if img_fwd_arrow is found but img_location is not, id is R.id.img_location at the
    // break, and its full resource name replaces the number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
