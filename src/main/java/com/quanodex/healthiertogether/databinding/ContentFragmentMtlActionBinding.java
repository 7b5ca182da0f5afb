package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;
import com.vicmikhailau.maskededittext.MaskedEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentFragmentMtlActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button call999;

  @NonNull
  public final FrameLayout containerIcAmbulance;

  @NonNull
  public final MaskedEditText etNhsNumber;

  @NonNull
  public final CircleImageView icAmbulance;

  @NonNull
  public final TextView tvNhsNumber;

  @NonNull
  public final TextView tvNhsNumberDescription;

  @NonNull
  public final TextView tvNhsNumberError;

  @NonNull
  public final TextView tvWhatsNhsNumber;

  @NonNull
  public final Button visitane;

  /**
   * Only bind calls this constructor, after confirming that none of the nine child views is null.
   */
  private ContentFragmentMtlActionBinding(@NonNull LinearLayout rootView, @NonNull Button call999,
      @NonNull FrameLayout containerIcAmbulance, @NonNull MaskedEditText etNhsNumber,
      @NonNull CircleImageView icAmbulance, @NonNull TextView tvNhsNumber,
      @NonNull TextView tvNhsNumberDescription, @NonNull TextView tvNhsNumberError,
      @NonNull TextView tvWhatsNhsNumber, @NonNull Button visitane) {
    this.rootView = rootView;
    this.call999 = call999;
    this.containerIcAmbulance = containerIcAmbulance;
    this.etNhsNumber = etNhsNumber;
    this.icAmbulance = icAmbulance;
    this.tvNhsNumber = tvNhsNumber;
    this.tvNhsNumberDescription = tvNhsNumberDescription;
    this.tvNhsNumberError = tvNhsNumberError;
    this.tvWhatsNhsNumber = tvWhatsNhsNumber;
    this.visitane = visitane;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFragmentMtlActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFragmentMtlActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never lets the inflater attach the view, so
    // attaching stays under the explicit check below.
    View root = inflater.inflate(R.layout.content_fragment_mtl_action, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFragmentMtlActionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order; the first null breaks out of this block, leaving id set to
    // that view's id for the error message.
    missingId: {
      id = R.id.call999;
      Button call999 = ViewBindings.findChildViewById(rootView, id);
      if (call999 == null) {
        break missingId;
      }

      id = R.id.container_ic_ambulance;
      FrameLayout containerIcAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (containerIcAmbulance == null) {
        break missingId;
      }

      id = R.id.et_nhs_number;
      MaskedEditText etNhsNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNhsNumber == null) {
        break missingId;
      }

      id = R.id.ic_ambulance;
      CircleImageView icAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (icAmbulance == null) {
        break missingId;
      }

      id = R.id.tv_nhs_number;
      TextView tvNhsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNhsNumber == null) {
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

      id = R.id.visitane;
      Button visitane = ViewBindings.findChildViewById(rootView, id);
      if (visitane == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the view passed to bind is not a LinearLayout.
      return new ContentFragmentMtlActionBinding((LinearLayout) rootView, call999,
          containerIcAmbulance, etNhsNumber, icAmbulance, tvNhsNumber, tvNhsNumberDescription,
          tvNhsNumberError, tvWhatsNhsNumber, visitane);
    }
    // Resolves the failing id to its resource name, so a missing et_nhs_number, for instance, is
    // reported by name instead of by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
