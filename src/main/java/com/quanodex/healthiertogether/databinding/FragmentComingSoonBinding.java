/*
 * Gives typed access to the fragment_coming_soon layout: a ScrollView root and four child views,
 * two ImageViews and two TextViews, held in public final fields. inflate builds the tree and
 * passes its root to bind, which finds each child by id and only then constructs the binding, so
 * no field is null. The first id that bind cannot find is named in a NullPointerException.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class FragmentComingSoonBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The like and dislike images are plain ImageViews; no click listener is attached here.
   */
  @NonNull
  public final ImageView imgBtnDislike;

  @NonNull
  public final ImageView imgBtnLike;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final TextView tvDescription;

  private FragmentComingSoonBinding(@NonNull ScrollView rootView, @NonNull ImageView imgBtnDislike,
      @NonNull ImageView imgBtnLike, @NonNull TextView tvComingSoon,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.imgBtnDislike = imgBtnDislike;
    this.imgBtnLike = imgBtnLike;
    this.tvComingSoon = tvComingSoon;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than the parent. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComingSoonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.img_btn_dislike;
      ImageView imgBtnDislike = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDislike == null) {
        break missingId;
      }

      id = R.id.img_btn_like;
      ImageView imgBtnLike = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLike == null) {
        break missingId;
      }

      id = R.id.tv_coming_soon;
      TextView tvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvComingSoon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed. A NestedScrollView does not extend
      // ScrollView, so one would throw here.
      return new FragmentComingSoonBinding((ScrollView) rootView, imgBtnDislike, imgBtnLike,
          tvComingSoon, tvDescription);
    }
    // getResourceName gives the package:id/entry form; for example, an absent description view is
    // reported with a name ending in :id/tv_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
