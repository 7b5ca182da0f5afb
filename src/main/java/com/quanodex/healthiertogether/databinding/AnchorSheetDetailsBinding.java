/*
 * Wraps the view tree of the anchor_sheet_details layout in one object whose final fields point at
 * its TextViews, ImageViews, LinearLayout and RelativeLayout containers, RecyclerViews and a
 * nested TimingsBinding. Callers either call inflate, which builds the tree and then hands it to
 * bind, or pass a tree they already have straight to bind. bind looks up the required ids in a
 * fixed order, stops at the first one it cannot find and throws, so a returned instance has every
 * field set. The root must be a NestedScrollView, and that one view fills both rootView and
 * pharmacyDetails.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

/**
 * Instances come only from bind because the constructor is private, and every field is final, so
 * the references fixed at bind time stay the same for the life of the object.
 */
public final class AnchorSheetDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object as pharmacyDetails.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final RelativeLayout addressContainer;

  @NonNull
  public final LinearLayout facilities;

  @NonNull
  public final LinearLayout hours;

  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final ImageView imgDetails;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgWebsite;

  /**
   * Not found by a child lookup: bind assigns the root itself here, so this field and getRoot
   * refer to one view.
   */
  @NonNull
  public final NestedScrollView pharmacyDetails;

  @NonNull
  public final LinearLayout pharmacyServices;

  @NonNull
  public final LinearLayout pharmacyServicesNhs;

  @NonNull
  public final LinearLayout pharmacyServicesNonNhs;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final RelativeLayout phoneContainer;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final RecyclerView rvFacilities;

  @NonNull
  public final RecyclerView rvPhsNhs;

  @NonNull
  public final RecyclerView rvPhsNonNhs;

  @NonNull
  public final RecyclerView rvPhsSrv;

  /**
   * A nested binding rather than a view; it is built from the timings_container child, and the
   * views inside that child are reached through its fields.
   */
  @NonNull
  public final TimingsBinding timingsContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFacilities;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvLocations;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpeningHrs;

  @NonNull
  public final TextView tvPharmacyServices;

  @NonNull
  public final TextView tvPharmacyServicesNhs;

  @NonNull
  public final TextView tvPharmacyServicesNonNhs;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout tvTitleAddress;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final LinearLayout website;

  @NonNull
  public final RelativeLayout websiteContainer;

  @NonNull
  public final TextView websiteValue;

  /**
   * Arguments are positional and many share a type, so swapping two TextViews in the call from
   * bind would still compile but wire the wrong widgets; keep the parameter order in step with
   * that call.
   */
  private AnchorSheetDetailsBinding(@NonNull NestedScrollView rootView, @NonNull TextView address,
      @NonNull RelativeLayout addressContainer, @NonNull LinearLayout facilities,
      @NonNull LinearLayout hours, @NonNull ImageView imgAddress, @NonNull ImageView imgDetails,
      @NonNull ImageView imgLocation, @NonNull ImageView imgPhone, @NonNull ImageView imgWebsite,
      @NonNull NestedScrollView pharmacyDetails, @NonNull LinearLayout pharmacyServices,
      @NonNull LinearLayout pharmacyServicesNhs, @NonNull LinearLayout pharmacyServicesNonNhs,
      @NonNull LinearLayout phone, @NonNull RelativeLayout phoneContainer,
      @NonNull TextView phoneValue, @NonNull RecyclerView rvFacilities,
      @NonNull RecyclerView rvPhsNhs, @NonNull RecyclerView rvPhsNonNhs,
      @NonNull RecyclerView rvPhsSrv, @NonNull TimingsBinding timingsContainer,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvFacilities,
      @NonNull TextView tvHours, @NonNull TextView tvLocations, @NonNull TextView tvName,
      @NonNull TextView tvOpeningHrs, @NonNull TextView tvPharmacyServices,
      @NonNull TextView tvPharmacyServicesNhs, @NonNull TextView tvPharmacyServicesNonNhs,
      @NonNull TextView tvPhone, @NonNull TextView tvStatus,
      @NonNull LinearLayout tvTitleAddress, @NonNull TextView tvWebsite,
      @NonNull LinearLayout website, @NonNull RelativeLayout websiteContainer,
      @NonNull TextView websiteValue) {
    // Plain assignment with no checks, because bind only reaches the constructor after every
    // lookup returned a non-null view.
    this.rootView = rootView;
    this.address = address;
    this.addressContainer = addressContainer;
    this.facilities = facilities;
    this.hours = hours;
    this.imgAddress = imgAddress;
    this.imgDetails = imgDetails;
    this.imgLocation = imgLocation;
    this.imgPhone = imgPhone;
    this.imgWebsite = imgWebsite;
    this.pharmacyDetails = pharmacyDetails;
    this.pharmacyServices = pharmacyServices;
    this.pharmacyServicesNhs = pharmacyServicesNhs;
    this.pharmacyServicesNonNhs = pharmacyServicesNonNhs;
    this.phone = phone;
    this.phoneContainer = phoneContainer;
    this.phoneValue = phoneValue;
    this.rvFacilities = rvFacilities;
    this.rvPhsNhs = rvPhsNhs;
    this.rvPhsNonNhs = rvPhsNonNhs;
    this.rvPhsSrv = rvPhsSrv;
    this.timingsContainer = timingsContainer;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvFacilities = tvFacilities;
    this.tvHours = tvHours;
    this.tvLocations = tvLocations;
    this.tvName = tvName;
    this.tvOpeningHrs = tvOpeningHrs;
    this.tvPharmacyServices = tvPharmacyServices;
    this.tvPharmacyServicesNhs = tvPharmacyServicesNhs;
    this.tvPharmacyServicesNonNhs = tvPharmacyServicesNonNhs;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTitleAddress = tvTitleAddress;
    this.tvWebsite = tvWebsite;
    this.website = website;
    this.websiteContainer = websiteContainer;
    this.websiteValue = websiteValue;
  }

  /**
   * Returns the same NestedScrollView that bind received, which is what callers place in the view
   * hierarchy.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no parent-supplied LayoutParams and
   * is not attached anywhere.
   */
  @NonNull
  public static AnchorSheetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, since parent.addView is then
   * called on it.
   */
  @NonNull
  public static AnchorSheetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root rather than the parent;
    // a given parent still supplies the LayoutParams for the root.
    View root = inflater.inflate(R.layout.anchor_sheet_details, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout root, which bind casts
    // to NestedScrollView.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as the exception from bind; if attachToParent was true, the view
    // has already been added to parent by then.
    return bind(root);
  }

  /**
   * Needs a tree whose root is a NestedScrollView and which holds each required id below the root;
   * otherwise it throws instead of returning a partial binding.
   */
  @NonNull
  public static AnchorSheetDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, which is how the code after the block knows which view to name.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so when several ids are
      // missing only the earliest one is reported.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_container;
      RelativeLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.facilities;
      LinearLayout facilities = ViewBindings.findChildViewById(rootView, id);
      if (facilities == null) {
        break missingId;
      }

      id = R.id.hours;
      LinearLayout hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.img_address;
      ImageView imgAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgAddress == null) {
        break missingId;
      }

      id = R.id.img_details;
      ImageView imgDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgDetails == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.img_website;
      ImageView imgWebsite = ViewBindings.findChildViewById(rootView, id);
      if (imgWebsite == null) {
        break missingId;
      }

      // The root itself, not a child; the cast throws ClassCastException if the tree starts with
      // another view type, and because it sits here, missing ids earlier in the order are reported
      // before a wrong root type is.
      NestedScrollView pharmacyDetails = (NestedScrollView) rootView;

      id = R.id.pharmacy_services;
      LinearLayout pharmacyServices = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyServices == null) {
        break missingId;
      }

      id = R.id.pharmacy_services_nhs;
      LinearLayout pharmacyServicesNhs = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyServicesNhs == null) {
        break missingId;
      }

      id = R.id.pharmacy_services_non_nhs;
      LinearLayout pharmacyServicesNonNhs = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyServicesNonNhs == null) {
        break missingId;
      }

      id = R.id.phone;
      LinearLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_container;
      RelativeLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phone_value;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.rv_facilities;
      RecyclerView rvFacilities = ViewBindings.findChildViewById(rootView, id);
      if (rvFacilities == null) {
        break missingId;
      }

      id = R.id.rv_phs_nhs;
      RecyclerView rvPhsNhs = ViewBindings.findChildViewById(rootView, id);
      if (rvPhsNhs == null) {
        break missingId;
      }

      id = R.id.rv_phs_non_nhs;
      RecyclerView rvPhsNonNhs = ViewBindings.findChildViewById(rootView, id);
      if (rvPhsNonNhs == null) {
        break missingId;
      }

      id = R.id.rv_phs_srv;
      RecyclerView rvPhsSrv = ViewBindings.findChildViewById(rootView, id);
      if (rvPhsSrv == null) {
        break missingId;
      }

      id = R.id.timings_container;
      // Looked up as a plain View because only the nested binding made from it is kept.
      View timingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (timingsContainer == null) {
        break missingId;
      }
      // Runs only once the container itself was found; the views inside it are resolved by
      // TimingsBinding.bind, not by this method.
      TimingsBinding binding_timingsContainer = TimingsBinding.bind(timingsContainer);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_facilities;
      TextView tvFacilities = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilities == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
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

      id = R.id.tv_pharmacy_services;
      TextView tvPharmacyServices = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyServices == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_services_nhs;
      TextView tvPharmacyServicesNhs = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyServicesNhs == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_services_non_nhs;
      TextView tvPharmacyServicesNonNhs = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyServicesNonNhs == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title_address;
      LinearLayout tvTitleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddress == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.website;
      LinearLayout website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.website_container;
      RelativeLayout websiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (websiteContainer == null) {
        break missingId;
      }

      id = R.id.website_value;
      TextView websiteValue = ViewBindings.findChildViewById(rootView, id);
      if (websiteValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again and is also passed as
      // pharmacyDetails, so both fields hold the same object.
      return new AnchorSheetDetailsBinding((NestedScrollView) rootView, address, addressContainer,
          facilities, hours, imgAddress, imgDetails, imgLocation, imgPhone, imgWebsite,
          pharmacyDetails, pharmacyServices, pharmacyServicesNhs, pharmacyServicesNonNhs, phone,
          phoneContainer, phoneValue, rvFacilities, rvPhsNhs, rvPhsNonNhs, rvPhsSrv,
          binding_timingsContainer, tvAddress, tvDistance, tvFacilities, tvHours, tvLocations,
          tvName, tvOpeningHrs, tvPharmacyServices, tvPharmacyServicesNhs,
          tvPharmacyServicesNonNhs, tvPhone, tvStatus, tvTitleAddress, tvWebsite, website,
          websiteContainer, websiteValue);
    }
    // Reached only after a break; the label and this String share the name missingId, but Java
    // keeps labels and variables apart, so they do not clash. getResourceName gives a
    // package:type/entry string, so a missing img_phone yields a name ending in id/img_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here is caught, so callers of bind and inflate get this unchecked exception and
    // never a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
