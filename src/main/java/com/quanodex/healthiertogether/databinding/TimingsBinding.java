/*
 * Binds the timings layout, a TableLayout with seven day rows, to typed view references: one
 * TableRow, one timings TextView and one day-label TextView per day, 21 views in all. inflate
 * builds the view tree and hands the root to bind. bind looks up every id under that root and
 * builds the binding only when all 21 are found. Otherwise it throws a NullPointerException naming
 * the first id that failed. The constructor is private, so inflate and bind are the only ways to
 * get an instance.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

/**
 * Every field is final and set once, so a binding always refers to the views of the single tree it
 * was built from.
 */
public final class TimingsBinding implements ViewBinding {
  /**
   * Kept private and typed as TableLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * The row views are separate references from the TextViews. bind finds each TextView by
   * searching from the root, not from inside its row.
   */
  @NonNull
  public final TableRow fridayRow;

  @NonNull
  public final TextView fridayTimings;

  @NonNull
  public final TableRow mondayRow;

  @NonNull
  public final TextView mondayTimings;

  @NonNull
  public final TableRow saturdayRow;

  @NonNull
  public final TextView saturdayTimings;

  @NonNull
  public final TableRow sundayRow;

  @NonNull
  public final TextView sundayTimings;

  @NonNull
  public final TableRow thursdayRow;

  @NonNull
  public final TextView thursdayTimings;

  @NonNull
  public final TableRow tuesdayRow;

  @NonNull
  public final TextView tuesdayTimings;

  /**
   * The tv* views are the day-label TextViews. They are distinct from the *Timings TextViews that
   * hold each day's timings.
   */
  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  @NonNull
  public final TableRow wednesdayRow;

  @NonNull
  public final TextView wednesdayTimings;

  private TimingsBinding(@NonNull TableLayout rootView, @NonNull TableRow fridayRow,
      @NonNull TextView fridayTimings, @NonNull TableRow mondayRow, @NonNull TextView mondayTimings,
      @NonNull TableRow saturdayRow, @NonNull TextView saturdayTimings,
      @NonNull TableRow sundayRow, @NonNull TextView sundayTimings,
      @NonNull TableRow thursdayRow, @NonNull TextView thursdayTimings,
      @NonNull TableRow tuesdayRow, @NonNull TextView tuesdayTimings, @NonNull TextView tvFriday,
      @NonNull TextView tvMonday, @NonNull TextView tvSaturday, @NonNull TextView tvSunday,
      @NonNull TextView tvThursday, @NonNull TextView tvTuesday, @NonNull TextView tvWednesday,
      @NonNull TableRow wednesdayRow, @NonNull TextView wednesdayTimings) {
    this.rootView = rootView;
    this.fridayRow = fridayRow;
    this.fridayTimings = fridayTimings;
    this.mondayRow = mondayRow;
    this.mondayTimings = mondayTimings;
    this.saturdayRow = saturdayRow;
    this.saturdayTimings = saturdayTimings;
    this.sundayRow = sundayRow;
    this.sundayTimings = sundayTimings;
    this.thursdayRow = thursdayRow;
    this.thursdayTimings = thursdayTimings;
    this.tuesdayRow = tuesdayRow;
    this.tuesdayTimings = tuesdayTimings;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
    this.wednesdayRow = wednesdayRow;
    this.wednesdayTimings = wednesdayTimings;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    // This is the same object bind cast to TableLayout.
    return rootView;
  }

  @NonNull
  public static TimingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the inflater returns the layout root
    // and not the parent. The parent still supplies LayoutParams, and the root is attached by hand
    // just below. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.timings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimingsBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so that after a break the error message can name the
    // view that failed.
    int id;
    // A labeled block: any break skips the return and falls through to the throw below it.
    missingId: {
      id = R.id.friday_row;
      // A null result means no view with this id exists under rootView. Ids are checked in this
      // fixed order, so if several views are missing, only the first in this order is reported.
      TableRow fridayRow = ViewBindings.findChildViewById(rootView, id);
      if (fridayRow == null) {
        break missingId;
      }

      id = R.id.friday_timings;
      TextView fridayTimings = ViewBindings.findChildViewById(rootView, id);
      if (fridayTimings == null) {
        break missingId;
      }

      id = R.id.monday_row;
      TableRow mondayRow = ViewBindings.findChildViewById(rootView, id);
      if (mondayRow == null) {
        break missingId;
      }

      id = R.id.monday_timings;
      TextView mondayTimings = ViewBindings.findChildViewById(rootView, id);
      if (mondayTimings == null) {
        break missingId;
      }

      id = R.id.saturday_row;
      TableRow saturdayRow = ViewBindings.findChildViewById(rootView, id);
      if (saturdayRow == null) {
        break missingId;
      }

      id = R.id.saturday_timings;
      TextView saturdayTimings = ViewBindings.findChildViewById(rootView, id);
      if (saturdayTimings == null) {
        break missingId;
      }

      id = R.id.sunday_row;
      TableRow sundayRow = ViewBindings.findChildViewById(rootView, id);
      if (sundayRow == null) {
        break missingId;
      }

      id = R.id.sunday_timings;
      TextView sundayTimings = ViewBindings.findChildViewById(rootView, id);
      if (sundayTimings == null) {
        break missingId;
      }

      id = R.id.thursday_row;
      TableRow thursdayRow = ViewBindings.findChildViewById(rootView, id);
      if (thursdayRow == null) {
        break missingId;
      }

      id = R.id.thursday_timings;
      TextView thursdayTimings = ViewBindings.findChildViewById(rootView, id);
      if (thursdayTimings == null) {
        break missingId;
      }

      id = R.id.tuesday_row;
      TableRow tuesdayRow = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayRow == null) {
        break missingId;
      }

      id = R.id.tuesday_timings;
      TextView tuesdayTimings = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayTimings == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tv_wednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      id = R.id.wednesday_row;
      TableRow wednesdayRow = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayRow == null) {
        break missingId;
      }

      id = R.id.wednesday_timings;
      TextView wednesdayTimings = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayTimings == null) {
        break missingId;
      }

      // The cast runs only after all 21 lookups succeed; a root that is not a TableLayout fails
      // here with a ClassCastException.
      return new TimingsBinding((TableLayout) rootView, fridayRow, fridayTimings, mondayRow,
          mondayTimings, saturdayRow, saturdayTimings, sundayRow, sundayTimings, thursdayRow,
          thursdayTimings, tuesdayRow, tuesdayTimings, tvFriday, tvMonday, tvSaturday, tvSunday,
          tvThursday, tvTuesday, tvWednesday, wednesdayRow, wednesdayTimings);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.quanodex.healthiertogether:id/friday_row", so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a layout that lacks a required view. Callers see this
    // exception, not a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
