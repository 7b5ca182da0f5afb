package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class ContentPrivacyPolicyNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final TextView tvDetail1;

  @NonNull
  public final TextView tvDetail122;

  @NonNull
  public final TextView tvDetail141;

  @NonNull
  public final TextView tvIco;

  @NonNull
  public final TextView tvLastUpdateDate;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor reached only from bind once each lookup has returned a non-null view.
   */
  private ContentPrivacyPolicyNewBinding(@NonNull ScrollView rootView, @NonNull Button btnAccept,
      @NonNull Button btnDecline, @NonNull LinearLayout llButtonContainer,
      @NonNull LinearLayout llContentContainer, @NonNull TextView tvDetail1,
      @NonNull TextView tvDetail122, @NonNull TextView tvDetail141, @NonNull TextView tvIco,
      @NonNull TextView tvLastUpdateDate, @NonNull TextView tvPhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.llButtonContainer = llButtonContainer;
    this.llContentContainer = llContentContainer;
    this.tvDetail1 = tvDetail1;
    this.tvDetail122 = tvDetail122;
    this.tvDetail141 = tvDetail141;
    this.tvIco = tvIco;
    this.tvLastUpdateDate = tvLastUpdateDate;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrivacyPolicyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrivacyPolicyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but does not attach; the explicit addView below
    // handles attaching.
    View root = inflater.inflate(R.layout.content_privacy_policy_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrivacyPolicyNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor; id then names
    // the view that was missing.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      Button btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_detail_1;
      TextView tvDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_detail_12_2;
      TextView tvDetail122 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail122 == null) {
        break missingId;
      }

      id = R.id.tv_detail_14_1;
      TextView tvDetail141 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail141 == null) {
        break missingId;
      }

      id = R.id.tv_ico;
      TextView tvIco = ViewBindings.findChildViewById(rootView, id);
      if (tvIco == null) {
        break missingId;
      }

      id = R.id.tv_last_update_date;
      TextView tvLastUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateDate == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ScrollView.
      return new ContentPrivacyPolicyNewBinding((ScrollView) rootView, btnAccept, btnDecline,
          llButtonContainer, llContentContainer, tvDetail1, tvDetail122, tvDetail141, tvIco,
          tvLastUpdateDate, tvPhone, tvTitle);
    }
    // Converts the failing id into its resource name; a missing tv_phone, for example, is reported
    // by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
