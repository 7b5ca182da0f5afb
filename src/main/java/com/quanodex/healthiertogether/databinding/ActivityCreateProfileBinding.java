/*
 * Binds the views of the activity_create_profile layout to typed public fields, so callers can
 * reach each one without repeated lookups. A caller either inflates the layout through one of the
 * two inflate methods, both of which end in bind, or passes an already inflated root to bind
 * directly. bind checks that every expected child id exists under a NestedScrollView root and
 * wraps the app_bar_container view in its own CustomActionBarBinding. Only then does it call the
 * private constructor, so an instance never holds a missing view. If any id is absent, bind throws
 * a NullPointerException naming that id instead of returning a partial binding.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances never change after construction: every field is final and set once by the private
 * constructor, and getRoot returns the same scroll view that was passed to bind.
 */
public final class ActivityCreateProfileBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, as the ViewBinding interface expects; bind ensures
   * it is a NestedScrollView by casting the root it receives.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a nested binding built from the view with id app_bar_container, not that view itself, so
   * its children are reached through this object's own fields.
   */
  @NonNull
  public final CustomActionBarBinding appBarContainer;

  @NonNull
  public final LinearLayoutCompat birthCentreContainer;

  /**
   * Found by its own id anywhere under the root, not looked up inside birthCentreContainer; bind
   * does not check how the spinner and its container are nested.
   */
  @NonNull
  public final Spinner birthCentreSpinner;

  @NonNull
  public final FrameLayout breadcrums;

  /**
   * Both buttons are required: a layout without btn_delete makes bind throw, even for callers that
   * never touch this field.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSaveProfile;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final RelativeLayout estimatedDateContainer;

  /**
   * The EditText fields are plain references; the binding never reads, fills or validates their
   * text, so handling input is left to the code that holds the binding.
   */
  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etEstimatedDate;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etPracticeName;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView ivBirthCentreInfo;

  @NonNull
  public final ImageView ivDobInfo;

  @NonNull
  public final ImageView ivEstimatedDateInfo;

  @NonNull
  public final ImageView ivFullNameInfo;

  @NonNull
  public final ImageView ivPracticeInfo;

  @NonNull
  public final ImageView ivSexInfo;

  @NonNull
  public final LinearLayout llButtonContainer;

  /**
   * No id lookup backs this field: bind fills it from the cast root, so it is always the very
   * object that getRoot returns.
   */
  @NonNull
  public final NestedScrollView mainContainer;

  @NonNull
  public final LinearLayoutCompat pregnancyContainer;

  /**
   * Typed as CircleImageView, so the view with id profileImage must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ProgressBar progressBarProfile;

  /**
   * Each radio button is bound by its own id; bind does not verify that radioBoy, radioGirl and
   * radioOther sit inside rgSex, or that the two pregnancy buttons sit inside rgPregnancy.
   */
  @NonNull
  public final RadioButton radioBoy;

  @NonNull
  public final RadioButton radioGirl;

  @NonNull
  public final RadioButton radioOther;

  @NonNull
  public final RadioButton radioPregnancyNo;

  @NonNull
  public final RadioButton radioPregnancyYes;

  @NonNull
  public final RadioGroup rgPregnancy;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final RelativeLayout rlBirthCentreTitleContainer;

  @NonNull
  public final RelativeLayout rlDobContainer;

  @NonNull
  public final RelativeLayout rlEstimatedContainer;

  @NonNull
  public final RelativeLayout rlGpContainer;

  @NonNull
  public final RelativeLayout rlNameTextContainer;

  @NonNull
  public final RelativeLayout rlSexContainer;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvBirthCentre;

  /**
   * Error text views are bound like every other child; their visibility and text are not touched
   * here, only the references are stored.
   */
  @NonNull
  public final TextView tvBirthCentreError;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvDobError;

  @NonNull
  public final TextView tvEstimatedDate;

  @NonNull
  public final TextView tvEstimatedDateError;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvGpPractice;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvPregnancyOptionError;

  @NonNull
  public final TextView tvPregnancyTitle;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexError;

  private ActivityCreateProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomActionBarBinding appBarContainer,
      @NonNull LinearLayoutCompat birthCentreContainer, @NonNull Spinner birthCentreSpinner,
      @NonNull FrameLayout breadcrums, @NonNull Button btnDelete, @NonNull Button btnSaveProfile,
      @NonNull LinearLayout contentContainer, @NonNull TextView disclaimer,
      @NonNull RelativeLayout estimatedDateContainer, @NonNull EditText etDob,
      @NonNull EditText etEstimatedDate, @NonNull EditText etFullName,
      @NonNull EditText etPracticeName, @NonNull RelativeLayout imageContainer,
      @NonNull ImageView ivBirthCentreInfo, @NonNull ImageView ivDobInfo,
      @NonNull ImageView ivEstimatedDateInfo, @NonNull ImageView ivFullNameInfo,
      @NonNull ImageView ivPracticeInfo, @NonNull ImageView ivSexInfo,
      @NonNull LinearLayout llButtonContainer, @NonNull NestedScrollView mainContainer,
      @NonNull LinearLayoutCompat pregnancyContainer, @NonNull CircleImageView profileImage,
      @NonNull ProgressBar progressBarProfile, @NonNull RadioButton radioBoy,
      @NonNull RadioButton radioGirl, @NonNull RadioButton radioOther,
      @NonNull RadioButton radioPregnancyNo, @NonNull RadioButton radioPregnancyYes,
      @NonNull RadioGroup rgPregnancy, @NonNull RadioGroup rgSex,
      @NonNull RelativeLayout rlBirthCentreTitleContainer, @NonNull RelativeLayout rlDobContainer,
      @NonNull RelativeLayout rlEstimatedContainer, @NonNull RelativeLayout rlGpContainer,
      @NonNull RelativeLayout rlNameTextContainer, @NonNull RelativeLayout rlSexContainer,
      @NonNull TextView tvAddPhoto, @NonNull TextView tvBirthCentre,
      @NonNull TextView tvBirthCentreError, @NonNull TextView tvChange, @NonNull TextView tvDob,
      @NonNull TextView tvDobError, @NonNull TextView tvEstimatedDate,
      @NonNull TextView tvEstimatedDateError, @NonNull TextView tvFullName,
      @NonNull TextView tvGpPractice, @NonNull TextView tvNameError,
      @NonNull TextView tvPregnancyOptionError, @NonNull TextView tvPregnancyTitle,
      @NonNull TextView tvSex, @NonNull TextView tvSexError) {
    // Assignments follow the parameter order, and the call in bind must pass arguments in that
    // same order; since many parameters share a type, swapping two TextViews there would still
    // compile but bind the wrong views to the fields.
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.birthCentreContainer = birthCentreContainer;
    this.birthCentreSpinner = birthCentreSpinner;
    this.breadcrums = breadcrums;
    this.btnDelete = btnDelete;
    this.btnSaveProfile = btnSaveProfile;
    this.contentContainer = contentContainer;
    this.disclaimer = disclaimer;
    this.estimatedDateContainer = estimatedDateContainer;
    this.etDob = etDob;
    this.etEstimatedDate = etEstimatedDate;
    this.etFullName = etFullName;
    this.etPracticeName = etPracticeName;
    this.imageContainer = imageContainer;
    this.ivBirthCentreInfo = ivBirthCentreInfo;
    this.ivDobInfo = ivDobInfo;
    this.ivEstimatedDateInfo = ivEstimatedDateInfo;
    this.ivFullNameInfo = ivFullNameInfo;
    this.ivPracticeInfo = ivPracticeInfo;
    this.ivSexInfo = ivSexInfo;
    this.llButtonContainer = llButtonContainer;
    this.mainContainer = mainContainer;
    this.pregnancyContainer = pregnancyContainer;
    this.profileImage = profileImage;
    this.progressBarProfile = progressBarProfile;
    this.radioBoy = radioBoy;
    this.radioGirl = radioGirl;
    this.radioOther = radioOther;
    this.radioPregnancyNo = radioPregnancyNo;
    this.radioPregnancyYes = radioPregnancyYes;
    this.rgPregnancy = rgPregnancy;
    this.rgSex = rgSex;
    this.rlBirthCentreTitleContainer = rlBirthCentreTitleContainer;
    this.rlDobContainer = rlDobContainer;
    this.rlEstimatedContainer = rlEstimatedContainer;
    this.rlGpContainer = rlGpContainer;
    this.rlNameTextContainer = rlNameTextContainer;
    this.rlSexContainer = rlSexContainer;
    this.tvAddPhoto = tvAddPhoto;
    this.tvBirthCentre = tvBirthCentre;
    this.tvBirthCentreError = tvBirthCentreError;
    this.tvChange = tvChange;
    this.tvDob = tvDob;
    this.tvDobError = tvDobError;
    this.tvEstimatedDate = tvEstimatedDate;
    this.tvEstimatedDateError = tvEstimatedDateError;
    this.tvFullName = tvFullName;
    this.tvGpPractice = tvGpPractice;
    this.tvNameError = tvNameError;
    this.tvPregnancyOptionError = tvPregnancyOptionError;
    this.tvPregnancyTitle = tvPregnancyTitle;
    this.tvSex = tvSex;
    this.tvSexError = tvSexError;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object on every call, identical to mainContainer.
    return rootView;
  }

  @NonNull
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no parent supplies layout parameters for the root while inflating;
    // the root's own layout attributes only take effect once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, while
    // attachToRoot stays false so that inflate returns the new root rather than the parent; bind
    // must receive that root, or its NestedScrollView cast and child lookups would run against the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_create_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing the exception is thrown
    // while the inflated root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block has two exits: the return inside it on success, or a break that jumps past
    // its end to the error code below with id still holding the failing lookup.
    missingId: {
      // id is reassigned before every lookup so that, when a break happens, it names the exact
      // view that was not found rather than an earlier one.
      id = R.id.app_bar_container;
      // findChildViewById searches the views below rootView, so a child counts as present wherever
      // it sits in the hierarchy, not only as a direct child.
      View appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups;
      // any failure inside CustomActionBarBinding.bind therefore surfaces before later ids are
      // checked.
      CustomActionBarBinding binding_appBarContainer = CustomActionBarBinding.bind(appBarContainer);

      id = R.id.birth_centre_container;
      LinearLayoutCompat birthCentreContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthCentreContainer == null) {
        break missingId;
      }

      id = R.id.birth_centre_spinner;
      Spinner birthCentreSpinner = ViewBindings.findChildViewById(rootView, id);
      if (birthCentreSpinner == null) {
        break missingId;
      }

      id = R.id.breadcrums;
      FrameLayout breadcrums = ViewBindings.findChildViewById(rootView, id);
      if (breadcrums == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save_profile;
      Button btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.estimated_date_container;
      RelativeLayout estimatedDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDateContainer == null) {
        break missingId;
      }

      id = R.id.et_dob;
      EditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_estimated_date;
      EditText etEstimatedDate = ViewBindings.findChildViewById(rootView, id);
      if (etEstimatedDate == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_practice_name;
      EditText etPracticeName = ViewBindings.findChildViewById(rootView, id);
      if (etPracticeName == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.iv_birth_centre_info;
      ImageView ivBirthCentreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthCentreInfo == null) {
        break missingId;
      }

      id = R.id.iv_dob_info;
      ImageView ivDobInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDobInfo == null) {
        break missingId;
      }

      id = R.id.iv_estimated_date_info;
      ImageView ivEstimatedDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEstimatedDateInfo == null) {
        break missingId;
      }

      id = R.id.iv_full_name_info;
      ImageView ivFullNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivFullNameInfo == null) {
        break missingId;
      }

      id = R.id.iv_practice_info;
      ImageView ivPracticeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPracticeInfo == null) {
        break missingId;
      }

      id = R.id.iv_sex_info;
      ImageView ivSexInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSexInfo == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this step needs no null check and leaves id
      // unchanged; if the root is not a NestedScrollView the cast throws ClassCastException
      // instead of the missing-view error.
      NestedScrollView mainContainer = (NestedScrollView) rootView;

      id = R.id.pregnancy_container;
      LinearLayoutCompat pregnancyContainer = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyContainer == null) {
        break missingId;
      }

      id = R.id.profileImage;
      // findChildViewById hands back the view through a generic return type, so if the view at
      // this id is some other class the mismatch shows up as a ClassCastException on this
      // assignment, not as a null.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progressBarProfile;
      ProgressBar progressBarProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProfile == null) {
        break missingId;
      }

      id = R.id.radio_boy;
      // Lookups run in a fixed order, and only the first missing id is reported; if both radio_boy
      // and radio_girl were absent, the message would name radio_boy alone.
      RadioButton radioBoy = ViewBindings.findChildViewById(rootView, id);
      if (radioBoy == null) {
        break missingId;
      }

      id = R.id.radio_girl;
      RadioButton radioGirl = ViewBindings.findChildViewById(rootView, id);
      if (radioGirl == null) {
        break missingId;
      }

      id = R.id.radio_other;
      RadioButton radioOther = ViewBindings.findChildViewById(rootView, id);
      if (radioOther == null) {
        break missingId;
      }

      id = R.id.radio_pregnancy_no;
      RadioButton radioPregnancyNo = ViewBindings.findChildViewById(rootView, id);
      if (radioPregnancyNo == null) {
        break missingId;
      }

      id = R.id.radio_pregnancy_yes;
      RadioButton radioPregnancyYes = ViewBindings.findChildViewById(rootView, id);
      if (radioPregnancyYes == null) {
        break missingId;
      }

      id = R.id.rg_pregnancy;
      RadioGroup rgPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (rgPregnancy == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.rl_birth_centre_title_container;
      RelativeLayout rlBirthCentreTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthCentreTitleContainer == null) {
        break missingId;
      }

      id = R.id.rl_dob_container;
      RelativeLayout rlDobContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDobContainer == null) {
        break missingId;
      }

      id = R.id.rl_estimated_container;
      RelativeLayout rlEstimatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlEstimatedContainer == null) {
        break missingId;
      }

      id = R.id.rl_gp_container;
      RelativeLayout rlGpContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlGpContainer == null) {
        break missingId;
      }

      id = R.id.rl_name_text_container;
      RelativeLayout rlNameTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNameTextContainer == null) {
        break missingId;
      }

      id = R.id.rl_sex_container;
      RelativeLayout rlSexContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSexContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_photo;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tv_birth_centre;
      TextView tvBirthCentre = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthCentre == null) {
        break missingId;
      }

      id = R.id.tv_birth_centre_error;
      TextView tvBirthCentreError = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthCentreError == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_dob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_dob_error;
      TextView tvDobError = ViewBindings.findChildViewById(rootView, id);
      if (tvDobError == null) {
        break missingId;
      }

      id = R.id.tv_estimated_date;
      TextView tvEstimatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDate == null) {
        break missingId;
      }

      id = R.id.tv_estimated_date_error;
      TextView tvEstimatedDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDateError == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_gp_practice;
      TextView tvGpPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvGpPractice == null) {
        break missingId;
      }

      id = R.id.tv_name_error;
      TextView tvNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvNameError == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_option_error;
      TextView tvPregnancyOptionError = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyOptionError == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_title;
      TextView tvPregnancyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyTitle == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_error;
      TextView tvSexError = ViewBindings.findChildViewById(rootView, id);
      if (tvSexError == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView a second time here; both casts act on the same
      // object, so the rootView field and mainContainer end up as one reference.
      return new ActivityCreateProfileBinding((NestedScrollView) rootView,
          binding_appBarContainer, birthCentreContainer, birthCentreSpinner, breadcrums, btnDelete,
          btnSaveProfile, contentContainer, disclaimer, estimatedDateContainer, etDob,
          etEstimatedDate, etFullName, etPracticeName, imageContainer, ivBirthCentreInfo,
          ivDobInfo, ivEstimatedDateInfo, ivFullNameInfo, ivPracticeInfo, ivSexInfo,
          llButtonContainer, mainContainer, pregnancyContainer, profileImage, progressBarProfile,
          radioBoy, radioGirl, radioOther, radioPregnancyNo, radioPregnancyYes, rgPregnancy, rgSex,
          rlBirthCentreTitleContainer, rlDobContainer, rlEstimatedContainer, rlGpContainer,
          rlNameTextContainer, rlSexContainer, tvAddPhoto, tvBirthCentre, tvBirthCentreError,
          tvChange, tvDob, tvDobError, tvEstimatedDate, tvEstimatedDateError, tvFullName,
          tvGpPractice, tvNameError, tvPregnancyOptionError, tvPregnancyTitle, tvSex, tvSexError);
    }
    // Only reached through a break. For example, if every view before tv_dob is found but tv_dob
    // is absent, id holds R.id.tv_dob, and getResourceName turns it into the full resource name in
    // the usual package:id/tv_dob form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a checked exception, so callers of bind or
    // inflate are not forced to handle it and an incomplete layout fails at binding time with the
    // missing name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
