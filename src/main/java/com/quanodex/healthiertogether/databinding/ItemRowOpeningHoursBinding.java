/*
 * Binds one item_row_opening_hours row, a day label and an hours label under a LinearLayout root.
 * inflate passes the inflated root to bind, which finds both labels by id and throws if either one
 * is missing, so a returned binding always holds both.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class ItemRowOpeningHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The day label is found by its own id, separately from the hours label.
   */
  @NonNull
  public final TextView tvDay;

  /**
   * This id name is also used in fragment_selected_practice, but here it is looked up only within
   * this row's root.
   */
  @NonNull
  public final TextView tvOpeningHrs;

  private ItemRowOpeningHoursBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvOpeningHrs) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvOpeningHrs = tvOpeningHrs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowOpeningHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the row root, which bind expects.
    View root = inflater.inflate(R.layout.item_row_opening_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowOpeningHoursBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // If the day label is absent, the block is left before the hours lookup runs, so only tv_day
    // is reported.
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_opening_hrs;
      TextView tvOpeningHrs = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningHrs == null) {
        break missingId;
      }

      // The row root must be a LinearLayout for this cast to succeed.
      return new ItemRowOpeningHoursBinding((LinearLayout) rootView, tvDay, tvOpeningHrs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
