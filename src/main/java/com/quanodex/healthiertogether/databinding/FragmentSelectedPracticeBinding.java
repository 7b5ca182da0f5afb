/*
 * Keeps typed references to the views of the fragment_selected_practice layout, so callers can
 * reach them without repeated id lookups. A caller either calls an inflate overload, which
 * inflates the layout and hands its root to bind, or calls bind directly on a root inflated
 * elsewhere. bind looks up every required view by id, checking each one in turn, and throws on the
 * first one it cannot find. As a result, a binding that is returned has every public field
 * non-null. getRoot hands back the ScrollView at the top of the layout.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

/**
 * Every field is final and set once in the private constructor, so an instance can only come from
 * bind and keeps pointing at the same views for its whole life.
 */
public final class FragmentSelectedPracticeBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root it is given to that type; it is reachable only
   * through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout gpDetailsContainer;

  @NonNull
  public final ImageView imgViewLocation;

  @NonNull
  public final ImageView imgViewPhone;

  @NonNull
  public final ImageView imgViewWeb;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final RelativeLayout phoneDetailsContainer;

  @NonNull
  public final ProgressBar progressBarGp;

  /**
   * Only the reference is held here; this binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView recyclerViewGpPractices;

  @NonNull
  public final ImageView titleImageView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGpPracticeText;

  /**
   * Although the name starts with tv, this field is a LinearLayout container, not a TextView.
   */
  @NonNull
  public final LinearLayout tvLocationContainer;

  @NonNull
  public final TextView tvLocations;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpeningHrs;

  /**
   * This is also a LinearLayout despite its tv prefix, and it is separate from the tvOpeningHrs
   * text view.
   */
  @NonNull
  public final LinearLayout tvOpeningHrsContainer;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView tvWebsiteAddress;

  @NonNull
  public final RelativeLayout webDetailsContainer;

  @NonNull
  public final LinearLayout websiteContainer;

  /**
   * The constructor is private so that its arguments come only from bind, after each one has been
   * checked for null. The parameter order must match the argument order in bind's final call,
   * because many parameters share a type and a swap would compile without error.
   */
  private FragmentSelectedPracticeBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout gpDetailsContainer, @NonNull ImageView imgViewLocation,
      @NonNull ImageView imgViewPhone, @NonNull ImageView imgViewWeb,
      @NonNull LinearLayout mainContainer, @NonNull LinearLayout phoneContainer,
      @NonNull RelativeLayout phoneDetailsContainer, @NonNull ProgressBar progressBarGp,
      @NonNull RecyclerView recyclerViewGpPractices, @NonNull ImageView titleImageView,
      @NonNull TextView tvAddress, @NonNull TextView tvDescription,
      @NonNull TextView tvGpPracticeText, @NonNull LinearLayout tvLocationContainer,
      @NonNull TextView tvLocations, @NonNull TextView tvName, @NonNull TextView tvOpeningHrs,
      @NonNull LinearLayout tvOpeningHrsContainer, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvWebsite, @NonNull TextView tvWebsiteAddress,
      @NonNull RelativeLayout webDetailsContainer, @NonNull LinearLayout websiteContainer) {
    this.rootView = rootView;
    this.gpDetailsContainer = gpDetailsContainer;
    this.imgViewLocation = imgViewLocation;
    this.imgViewPhone = imgViewPhone;
    this.imgViewWeb = imgViewWeb;
    this.mainContainer = mainContainer;
    this.phoneContainer = phoneContainer;
    this.phoneDetailsContainer = phoneDetailsContainer;
    this.progressBarGp = progressBarGp;
    this.recyclerViewGpPractices = recyclerViewGpPractices;
    this.titleImageView = titleImageView;
    this.tvAddress = tvAddress;
    this.tvDescription = tvDescription;
    this.tvGpPracticeText = tvGpPracticeText;
    this.tvLocationContainer = tvLocationContainer;
    this.tvLocations = tvLocations;
    this.tvName = tvName;
    this.tvOpeningHrs = tvOpeningHrs;
    this.tvOpeningHrsContainer = tvOpeningHrsContainer;
    this.tvPhone = tvPhone;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvWebsite = tvWebsite;
    this.tvWebsiteAddress = tvWebsiteAddress;
    this.webDetailsContainer = webDetailsContainer;
    this.websiteContainer = websiteContainer;
  }

  /**
   * This is a covariant override of ViewBinding.getRoot, so callers get a ScrollView without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentSelectedPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater.inflate only so that layout params are generated for it.
   * attachToRoot stays false so that inflate returns the layout root, which bind needs, rather
   * than the parent.
   */
  @NonNull
  public static FragmentSelectedPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selected_practice, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if bind then throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * The root passed in must be the root of this layout and a ScrollView; otherwise a lookup fails
   * or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentSelectedPracticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each failed lookup jumps past the constructor call to the code after the block. At that
    // point id still holds the id that failed: if tv_name is absent, id equals R.id.tv_name when
    // the block is left, and the message names it.
    missingId: {
      id = R.id.gp_details_container;
      // findChildViewById returns null when no view with that id is found under rootView, and only
      // that case is caught here. A view with the right id but a different class fails instead at
      // the implicit generic cast, with ClassCastException.
      RelativeLayout gpDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gpDetailsContainer == null) {
        break missingId;
      }

      id = R.id.img_view_location;
      ImageView imgViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgViewLocation == null) {
        break missingId;
      }

      id = R.id.img_view_phone;
      ImageView imgViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPhone == null) {
        break missingId;
      }

      id = R.id.img_view_web;
      ImageView imgViewWeb = ViewBindings.findChildViewById(rootView, id);
      if (imgViewWeb == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.phone_container;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phone_details_container;
      RelativeLayout phoneDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneDetailsContainer == null) {
        break missingId;
      }

      id = R.id.progressBar_gp;
      ProgressBar progressBarGp = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGp == null) {
        break missingId;
      }

      // The order of the lookups matters only for which id gets reported when several views are
      // missing; every view is still required.
      id = R.id.recycler_view_gp_practices;
      RecyclerView recyclerViewGpPractices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGpPractices == null) {
        break missingId;
      }

      id = R.id.title_image_view;
      ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_gp_practice_text;
      TextView tvGpPracticeText = ViewBindings.findChildViewById(rootView, id);
      if (tvGpPracticeText == null) {
        break missingId;
      }

      id = R.id.tv_location_container;
      LinearLayout tvLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationContainer == null) {
        break missingId;
      }

      id = R.id.tv_locations;
      TextView tvLocations = ViewBindings.findChildViewById(rootView, id);
      if (tvLocations == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_opening_hrs;
      TextView tvOpeningHrs = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningHrs == null) {
        break missingId;
      }

      id = R.id.tv_opening_hrs_container;
      LinearLayout tvOpeningHrsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningHrsContainer == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.tv_website_address;
      TextView tvWebsiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteAddress == null) {
        break missingId;
      }

      id = R.id.web_details_container;
      RelativeLayout webDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (webDetailsContainer == null) {
        break missingId;
      }

      id = R.id.website_container;
      LinearLayout websiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (websiteContainer == null) {
        break missingId;
      }

      // This line is reached only when all lookups succeeded, so none of the arguments is null.
      return new FragmentSelectedPracticeBinding((ScrollView) rootView, gpDetailsContainer,
          imgViewLocation, imgViewPhone, imgViewWeb, mainContainer, phoneContainer,
          phoneDetailsContainer, progressBarGp, recyclerViewGpPractices, titleImageView, tvAddress,
          tvDescription, tvGpPracticeText, tvLocationContainer, tvLocations, tvName, tvOpeningHrs,
          tvOpeningHrsContainer, tvPhone, tvPhoneNumber, tvStatus, tvTitle, tvWebsite,
          tvWebsiteAddress, webDetailsContainer, websiteContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than returning null, so a caller never receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
