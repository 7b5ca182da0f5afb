/*
 * Binds one item_row_facilities row, made of an image and a text view under a RelativeLayout root.
 * The inflate overloads inflate the row and pass its root to bind, which looks up both views by id
 * and throws if either one is absent.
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

public final class ItemRowFacilitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvData;

  /**
   * Only bind calls the constructor, and only once both views are non-null.
   */
  private ItemRowFacilitiesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView tvData) {
    this.rootView = rootView;
    this.image = image;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowFacilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowFacilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is attached only if attachToParent is true, in which
    // case it must not be null.
    View root = inflater.inflate(R.layout.item_row_facilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowFacilitiesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // image is checked first; if both views are missing, the message names R.id.image rather than
    // R.id.tv_data.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the row root is a RelativeLayout.
      return new ItemRowFacilitiesBinding((RelativeLayout) rootView, image, tvData);
    }
    // The message carries the resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
