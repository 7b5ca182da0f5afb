/*
 * Wraps the anchor_sheet_header layout, whose root is a RelativeLayout, in one object that holds
 * its four filter buttons, collapsing toolbar, containers and text views. inflate builds the tree
 * and hands it to bind. bind casts the root, looks up each required id in a fixed order and throws
 * on the first one missing; otherwise it passes every view to the private constructor. The root is
 * stored twice, as rootView and as bottomSheetHeader.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class AnchorSheetHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as bottomSheetHeader.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set in bind from the root itself, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout bottomSheetHeader;

  /**
   * The four buttons are declared as 10, 100, 25, 50, which is name order rather than numeric
   * order, and bind looks them up in that same order.
   */
  @NonNull
  public final Button btnFilter10;

  @NonNull
  public final Button btnFilter100;


  @NonNull
  public final Button btnFilter25;

  @NonNull
  public final Button btnFilter50;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final RelativeLayout rlHeaderDetails;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final TextView tvAppliedFilter;

  @NonNull
  public final TextView tvAppliedFilterValues;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNumberOf;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are positional, with four Buttons and five TextViews that share types, so changing
   * their order here without changing the call in bind would silently swap widgets.
   */
  private AnchorSheetHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheetHeader, @NonNull Button btnFilter10,
      @NonNull Button btnFilter100, @NonNull Button btnFilter25,
      @NonNull Button btnFilter50, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout filterContainer, @NonNull RelativeLayout rlHeaderDetails,
      @NonNull RelativeLayout tabContainer, @NonNull TextView tvAppliedFilter,
      @NonNull TextView tvAppliedFilterValues, @NonNull TextView tvFilter,
      @NonNull TextView tvNumberOf, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheetHeader = bottomSheetHeader;

    this.btnFilter10 = btnFilter10;

    this.btnFilter100 = btnFilter100;

    this.btnFilter25 = btnFilter25;
    this.btnFilter50 = btnFilter50;
    this.collapsingToolbar = collapsingToolbar;
    this.filterContainer = filterContainer;
    this.rlHeaderDetails = rlHeaderDetails;
    this.tabContainer = tabContainer;
    this.tvAppliedFilter = tvAppliedFilter;
    this.tvAppliedFilterValues = tvAppliedFilterValues;
    this.tvFilter = tvFilter;
    this.tvNumberOf = tvNumberOf;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because parent.addView is called on
   * it.
   */
  @NonNull
  public static AnchorSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the header's RelativeLayout, the type bind casts to;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.anchor_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the view has already been added to parent whenever attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static AnchorSheetHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id holding the id just tried, so only the
    // first missing view in the order below is reported.
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // ahead of any missing-child error.
      RelativeLayout bottomSheetHeader = (RelativeLayout) rootView;

      id = R.id.btn_filter_10;
      Button btnFilter10 = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter10 == null) {
        break missingId;
      }

      id = R.id.btn_filter_100;
      Button btnFilter100 = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter100 == null) {
        break missingId;
      }

      id = R.id.btn_filter_25;
      Button btnFilter25 = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter25 == null) {
        break missingId;
      }

      id = R.id.btn_filter_50;
      Button btnFilter50 = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter50 == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.rl_header_details;
      RelativeLayout rlHeaderDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderDetails == null) {
        break missingId;
      }

      id = R.id.tab_container;
      RelativeLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tv_applied_filter;
      TextView tvAppliedFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedFilter == null) {
        break missingId;
      }

      id = R.id.tv_applied_filter_values;
      TextView tvAppliedFilterValues = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedFilterValues == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_number_of;
      TextView tvNumberOf = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOf == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeeded; rootView is cast again and passed
      // both as the root and as bottomSheetHeader.
      return new AnchorSheetHeaderBinding((RelativeLayout) rootView, bottomSheetHeader, btnFilter10,
          btnFilter100, btnFilter25, btnFilter50, collapsingToolbar, filterContainer,
          rlHeaderDetails, tabContainer, tvAppliedFilter, tvAppliedFilterValues, tvFilter,
          tvNumberOf, tvTitle);
    }
    // Reached only through a break; for example, if tab_container is missing, id is
    // R.id.tab_container and the message ends with id/tab_container from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
