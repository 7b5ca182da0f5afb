/*
 * Holds direct references to the views of the anchor_sheet_collaping_header layout, whose root
 * LinearLayout is exposed both through getRoot and as bottomSheetHeader. inflate creates the tree
 * and passes it to bind. bind resolves twelve child views by ID in a fixed order and builds the
 * binding only if every one is present; otherwise it throws an exception naming the first missing
 * ID. The filter buttons, containers and text views are public final fields, so callers read them
 * straight off the binding once it exists.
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

public final class AnchorSheetCollapingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetHeader;

  @NonNull
  public final Button btnFilter10;

  @NonNull
  public final Button btnFilter25;

  @NonNull
  public final Button btnFilter50;

  @NonNull
  public final LinearLayout collapsingToolbar;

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
   * Private, so instances come only from bind, which guarantees that no argument is null.
   */
  private AnchorSheetCollapingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetHeader, @NonNull Button btnFilter10,
      @NonNull Button btnFilter25, @NonNull Button btnFilter50,
      @NonNull LinearLayout collapsingToolbar, @NonNull LinearLayout filterContainer,
      @NonNull RelativeLayout rlHeaderDetails, @NonNull RelativeLayout tabContainer,
      @NonNull TextView tvAppliedFilter, @NonNull TextView tvAppliedFilterValues,
      @NonNull TextView tvFilter, @NonNull TextView tvNumberOf, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheetHeader = bottomSheetHeader;
    this.btnFilter10 = btnFilter10;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorSheetCollapingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorSheetCollapingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attach is false so the explicit addView below does not
    // add the view twice. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.anchor_sheet_collaping_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorSheetCollapingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a LinearLayout. This happens before
      // any ID lookup.
      LinearLayout bottomSheetHeader = (LinearLayout) rootView;

      // id is set before every lookup, so after a break it still names the view that was not
      // found.
      id = R.id.btn_filter_10;
      Button btnFilter10 = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter10 == null) {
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
      LinearLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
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

      // This is the last check. If all twelve lookups succeed, control reaches the return and
      // never the throw below.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView fills both the root slot and the bottomSheetHeader slot, so both fields point to
      // one view.
      return new AnchorSheetCollapingHeaderBinding((LinearLayout) rootView, bottomSheetHeader,
          btnFilter10, btnFilter25, btnFilter50, collapsingToolbar, filterContainer,
          rlHeaderDetails, tabContainer, tvAppliedFilter, tvAppliedFilterValues, tvFilter,
          tvNumberOf, tvTitle);
    }
    // Runs only after a break. For example, if tv_filter is absent, the nine lookups before it
    // succeeded, id still holds tv_filter, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
