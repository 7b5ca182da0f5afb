/*
 * Binds the fragment_mtl_red_action layout to typed fields, so a fragment can reach its button,
 * icon container, masked NHS number field and three text views without doing its own lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind finds each required
 * child by id and only then builds the binding through the private constructor. All seven children
 * must be present, so a binding that exists holds non-null views in its final fields for as long
 * as it lives. getRoot returns the LinearLayout that was bound.
 */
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

public final class FragmentMtlRedActionBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the passed view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button callMtl;

  @NonNull
  public final FrameLayout containerIcAmbulance;

  @NonNull
  public final MaskedEditText etNhsNumber;

  @NonNull
  public final CircleImageView icAmbulance;

  @NonNull
  public final TextView tvNhsNumberDescription;

  @NonNull
  public final TextView tvNhsNumberError;

  @NonNull
  public final TextView tvWhatsNhsNumber;

  /**
   * Private, so bind is the single way to build a binding, and every field is checked before it is
   * set.
   */
  private FragmentMtlRedActionBinding(@NonNull LinearLayout rootView, @NonNull Button callMtl,
      @NonNull FrameLayout containerIcAmbulance, @NonNull MaskedEditText etNhsNumber,
      @NonNull CircleImageView icAmbulance, @NonNull TextView tvNhsNumberDescription,
      @NonNull TextView tvNhsNumberError, @NonNull TextView tvWhatsNhsNumber) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMtlRedActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMtlRedActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the return value is the layout's
    // own root rather than parent. A non-null parent still supplies layout params for that root.
    // If attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_mtl_red_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMtlRedActionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, so reaching
    // the return means all seven views were found. Lookups run in field order, so only the first
    // missing view is reported. For example, if et_nhs_number is absent, id is left at
    // R.id.et_nhs_number and the later four views are never looked up.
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

      return new FragmentMtlRedActionBinding((LinearLayout) rootView, callMtl, containerIcAmbulance,
          etNhsNumber, icAmbulance, tvNhsNumberDescription, tvNhsNumberError, tvWhatsNhsNumber);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the
    // view's name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
