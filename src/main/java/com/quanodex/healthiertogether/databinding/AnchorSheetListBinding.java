/*
 * Wraps the anchor_sheet_list layout, a NestedScrollView root holding a CardView and a
 * RecyclerView, in one object. inflate creates the tree and calls bind, which casts the root,
 * finds the two children in order, and throws naming the first one that is absent.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class AnchorSheetListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as the root, set by a cast rather than by a lookup.
   */
  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final RecyclerView rvPharmacy;

  private AnchorSheetListBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull CardView cardview,
      @NonNull RecyclerView rvPharmacy) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cardview = cardview;
    this.rvPharmacy = rvPharmacy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; passing true for attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.anchor_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorSheetListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of another type throws ClassCastException even
      // if both children exist.
      NestedScrollView bottomSheet = (NestedScrollView) rootView;

      // If cardview is missing, id stays R.id.cardview and the message below ends with
      // id/cardview; rv_pharmacy is checked only after cardview is found.
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.rv_pharmacy;
      RecyclerView rvPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (rvPharmacy == null) {
        break missingId;
      }

      return new AnchorSheetListBinding((NestedScrollView) rootView, bottomSheet, cardview,
          rvPharmacy);
    }
    // Reached only by a break from the block above, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
