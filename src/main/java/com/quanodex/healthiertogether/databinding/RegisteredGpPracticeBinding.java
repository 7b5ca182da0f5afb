/*
 * Holds typed references to every required view of the registered_gp_practice layout, whose root
 * is a NestedScrollView. Construction always goes through bind, reached directly or via the
 * inflate overloads. bind resolves twelve children by id in a fixed order and stops at the first
 * missing one. One of them, the app bar container, is wrapped in a CustomActionBarBinding and
 * stored in that form as appBarContainer. A binding is built only with all references present, and
 * each field is final.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RegisteredGpPracticeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding rather than a raw view, built in bind from the view found under
   * app_bar_container.
   */
  @NonNull
  public final CustomActionBarBinding appBarContainer;

  @NonNull
  public final Button btnConfirmGp;

  @NonNull
  public final ImageView imgViewAffiliation;

  /**
   * Typed as CircleImageView, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgViewGridProfileImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSupportedSrv;

  @NonNull
  public final RelativeLayout titleImageContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGpAddress;

  @NonNull
  public final TextView tvGpName;

  @NonNull
  public final TextView tvLocations;

  /**
   * Holds a LinearLayout; bind looks it up with that type, so the layout's view for
   * tv_supported_srv must be one.
   */
  @NonNull
  public final LinearLayout tvSupportedSrv;

  private RegisteredGpPracticeBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomActionBarBinding appBarContainer, @NonNull Button btnConfirmGp,
      @NonNull ImageView imgViewAffiliation, @NonNull CircleImageView imgViewGridProfileImg,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSupportedSrv,
      @NonNull RelativeLayout titleImageContainer, @NonNull TextView tvDescription,
      @NonNull TextView tvGpAddress, @NonNull TextView tvGpName, @NonNull TextView tvLocations,
      @NonNull LinearLayout tvSupportedSrv) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.btnConfirmGp = btnConfirmGp;
    this.imgViewAffiliation = imgViewAffiliation;
    this.imgViewGridProfileImg = imgViewGridProfileImg;
    this.progressBar = progressBar;
    this.rvSupportedSrv = rvSupportedSrv;
    this.titleImageContainer = titleImageContainer;
    this.tvDescription = tvDescription;
    this.tvGpAddress = tvGpAddress;
    this.tvGpName = tvGpName;
    this.tvLocations = tvLocations;
    this.tvSupportedSrv = tvSupportedSrv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisteredGpPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisteredGpPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // parent and returns the root itself. Attaching happens next, and only then must parent be
    // non-null.
    View root = inflater.inflate(R.layout.registered_gp_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisteredGpPracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_container;
      // Looked up as a plain View because only the nested binding built from it is stored.
      View appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if this call throws, that error surfaces ahead of
      // any missing-id error for the views below.
      CustomActionBarBinding binding_appBarContainer = CustomActionBarBinding.bind(appBarContainer);

      id = R.id.btn_confirm_gp;
      Button btnConfirmGp = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmGp == null) {
        break missingId;
      }

      id = R.id.img_view_affiliation;
      ImageView imgViewAffiliation = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAffiliation == null) {
        break missingId;
      }

      id = R.id.img_view_grid_profile_img;
      CircleImageView imgViewGridProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (imgViewGridProfileImg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_supported_srv;
      RecyclerView rvSupportedSrv = ViewBindings.findChildViewById(rootView, id);
      if (rvSupportedSrv == null) {
        break missingId;
      }

      id = R.id.title_image_container;
      RelativeLayout titleImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleImageContainer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_gp_address;
      TextView tvGpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGpAddress == null) {
        break missingId;
      }

      id = R.id.tv_gp_name;
      TextView tvGpName = ViewBindings.findChildViewById(rootView, id);
      if (tvGpName == null) {
        break missingId;
      }

      id = R.id.tv_locations;
      TextView tvLocations = ViewBindings.findChildViewById(rootView, id);
      if (tvLocations == null) {
        break missingId;
      }

      id = R.id.tv_supported_srv;
      LinearLayout tvSupportedSrv = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportedSrv == null) {
        break missingId;
      }

      // The root cast assumes a NestedScrollView root. Argument order must match the constructor's
      // parameter list, since several parameters share the TextView type and a swap would still
      // compile.
      return new RegisteredGpPracticeBinding((NestedScrollView) rootView, binding_appBarContainer,
          btnConfirmGp, imgViewAffiliation, imgViewGridProfileImg, progressBar, rvSupportedSrv,
          titleImageContainer, tvDescription, tvGpAddress, tvGpName, tvLocations, tvSupportedSrv);
    }
    // Example: if every view through progressBar is found but rv_supported_srv is absent, id still
    // holds R.id.rv_supported_srv. Its resource name is resolved here and the exception reports
    // it; views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
