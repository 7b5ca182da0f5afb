/*
 * Gives typed access to the views of the fragment_mtl_amber_action layout: a button, a
 * CircleImageView inside a FrameLayout, a MaskedEditText and three text views. inflate creates the
 * tree and passes its root to bind. bind finds all seven children by ID in a fixed order and stops
 * at the first one absent; otherwise it builds the binding through the private constructor. Two of
 * the field types come from outside libraries, and the lookups return them directly.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;
import com.vicmikhailau.maskededittext.MaskedEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMtlAmberActionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button callMtl;

  @NonNull
  public final FrameLayout containerIcAmbulance;

  /**
   * Typed as the library's MaskedEditText, so its own API is available to callers without a cast.
   */
  @NonNull
  public final MaskedEditText etNhsNumber;

  /**
   * A CircleImageView from the circleimageview library, found by ID like any platform view.
   */
  @NonNull
  public final CircleImageView icAmbulance;

  @NonNull
  public final TextView tvNhsNumberDescription;

  @NonNull
  public final TextView tvNhsNumberError;

  @NonNull
  public final TextView tvWhatsNhsNumber;

  /**
   * Private, and bind is its only caller, after checking each argument for null.
   */
  private FragmentMtlAmberActionBinding(@NonNull NestedScrollView rootView,
      @NonNull Button callMtl, @NonNull FrameLayout containerIcAmbulance,
      @NonNull MaskedEditText etNhsNumber, @NonNull CircleImageView icAmbulance,
      @NonNull TextView tvNhsNumberDescription, @NonNull TextView tvNhsNumberError,
      @NonNull TextView tvWhatsNhsNumber) {
    this.rootView = rootView;
    this.callMtl = callMtl;
    this.containerIcAmbulance = containerIcAmbulance;
    this.etNhsNumber = etNhsNumber;
    this.icAmbulance = icAmbulance;
    this.tvNhsNumberDescription = tvNhsNumberDescription;
    this.tvNhsNumberError = tvNhsNumberError;
    this.tvWhatsNhsNumber = tvWhatsNhsNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMtlAmberActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMtlAmberActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind needs, while
    // parent still supplies layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mtl_amber_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if et_nhs_number were absent, call_mtl and container_ic_ambulance are found first.
   * The break at et_nhs_number then skips the remaining four lookups, and the error names
   * et_nhs_number.
   */
  @NonNull
  public static FragmentMtlAmberActionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.call_mtl;
      Button callMtl = ViewBindings.findChildViewById(rootView, id);
      if (callMtl == null) {
        break missingId;
      }

      id = R.id.container_ic_ambulance;
      FrameLayout containerIcAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (containerIcAmbulance == null) {
        break missingId;
      }

      id = R.id.et_nhs_number;
      // findChildViewById is generic, so its result is assigned straight to the library type. A
      // view of another class under this ID would fail with ClassCastException at this assignment,
      // not at the null check.
      MaskedEditText etNhsNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNhsNumber == null) {
        break missingId;
      }

      id = R.id.ic_ambulance;
      CircleImageView icAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (icAmbulance == null) {
        break missingId;
      }

      id = R.id.tv_nhs_number_description;
      TextView tvNhsNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNhsNumberDescription == null) {
        break missingId;
      }

      id = R.id.tv_nhs_number_error;
      TextView tvNhsNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvNhsNumberError == null) {
        break missingId;
      }

      id = R.id.tv_whats_nhs_number;
      TextView tvWhatsNhsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsNhsNumber == null) {
        break missingId;
      }

      // Cast to NestedScrollView only after all seven lookups succeed, so a different root type
      // throws ClassCastException here.
      return new FragmentMtlAmberActionBinding((NestedScrollView) rootView, callMtl,
          containerIcAmbulance, etNhsNumber, icAmbulance, tvNhsNumberDescription, tvNhsNumberError,
          tvWhatsNhsNumber);
    }
    // Reached only through a break. The full resource name, e.g.
    // "com.quanodex.healthiertogether:id/call_mtl", names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
