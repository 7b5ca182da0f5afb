/*
 * Gives typed access to the views of the fragment_check_details_new layout: a NestedScrollView
 * root plus 43 child views held in public final fields. Both inflate overloads inflate the layout
 * and hand its root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only after all of them are found, so a binding never exists with a null field. If
 * any id is absent, bind stops at that view and throws a NullPointerException naming it. Callers
 * reach the root through getRoot and every other view through the fields; the class keeps no state
 * beyond these references.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class FragmentCheckDetailsNewBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and handed out only through getRoot. It is the same
   * object the inflater returned, so attaching it to a parent or returning it from a fragment
   * means using this reference.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is final and set only by the constructor, which bind calls after all
   * lookups succeed, so none of them is null on a live binding. The binding holds strong
   * references to every view, so keeping the binding keeps the whole tree reachable.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * The two check boxes are held as plain widgets; their checked state lives on the widget and is
   * read from it when asked, not copied into this object.
   */
  @NonNull
  public final CheckBox consentCheckbox;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final CheckBox emailCheckbox;

  /**
   * The five text fields follow the same rule: the binding stores the EditText objects, not their
   * contents, so text must be read through them at the moment it is needed.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etYourName;

  /**
   * bind only locates this container and places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView fragBreadcrumbsContainer;

  /**
   * Both guidelines are constraint helpers that position other views and are not drawn. bind still
   * requires them, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEndMargin;

  @NonNull
  public final Guideline guidelineStartMargin;

  /**
   * The seven info images are plain ImageViews; no image or click handling is set here.
   */
  @NonNull
  public final ImageView ivAddressInfo;

  @NonNull
  public final ImageView ivDobInfo;

  @NonNull
  public final ImageView ivFullNameInfo;

  @NonNull
  public final ImageView ivNhsNumberInfo;

  @NonNull
  public final ImageView ivPracticeInfo;

  @NonNull
  public final ImageView ivRelationshipInfo;

  @NonNull
  public final ImageView ivYourNameInfo;

  /**
   * Its id, R.id.progressBar, keeps camel case, unlike the underscore ids of most other views
   * here.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Seven RelativeLayout containers are bound in their own right. The views nested inside them are
   * still reached directly from the root, because each lookup searches the whole tree below it.
   */
  @NonNull
  public final RelativeLayout rlAddressTextContainer;

  @NonNull
  public final RelativeLayout rlDobContainer;

  @NonNull
  public final RelativeLayout rlGpContainer;

  @NonNull
  public final RelativeLayout rlNameTextContainer;

  @NonNull
  public final RelativeLayout rlNumberTextContainer;

  @NonNull
  public final RelativeLayout rlRelationshipContainer;

  @NonNull
  public final RelativeLayout rlYourNameContainer;

  /**
   * bind sets no adapter or selection, so the spinner has no entries until a caller supplies them.
   */
  @NonNull
  public final Spinner spinnerRelationship;

  @NonNull
  public final TextView tvAddress;

  /**
   * The four TextViews whose names end in Error (address, email, phone and your name) are bound
   * like every other view; bind changes neither their text nor their visibility.
   */
  @NonNull
  public final TextView tvAddressError;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvFullNameStatic;

  @NonNull
  public final TextView tvGpPractice;

  @NonNull
  public final TextView tvPhNumber;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvPracticeName;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYourNameError;

  @NonNull
  public final TextView tvYourNameTitle;

  /**
   * bind neither loads content into this WebView nor changes its settings.
   */
  @NonNull
  public final WebView webViewSubTitle;

  /**
   * Private, so that bind is the only way in. It stores each of its 44 arguments as given and
   * makes no checks of its own, relying on bind to have rejected nulls.
   */
  private FragmentCheckDetailsNewBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSubmit, @NonNull CheckBox consentCheckbox, @NonNull TextView disclaimer,
      @NonNull CheckBox emailCheckbox, @NonNull EditText etAddress, @NonNull EditText etDob,
      @NonNull EditText etEmail, @NonNull EditText etPhoneNumber, @NonNull EditText etYourName,
      @NonNull FragmentContainerView fragBreadcrumbsContainer, @NonNull Guideline guidelineEndMargin,
      @NonNull Guideline guidelineStartMargin, @NonNull ImageView ivAddressInfo,
      @NonNull ImageView ivDobInfo, @NonNull ImageView ivFullNameInfo,
      @NonNull ImageView ivNhsNumberInfo, @NonNull ImageView ivPracticeInfo,
      @NonNull ImageView ivRelationshipInfo, @NonNull ImageView ivYourNameInfo,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlAddressTextContainer,
      @NonNull RelativeLayout rlDobContainer, @NonNull RelativeLayout rlGpContainer,
      @NonNull RelativeLayout rlNameTextContainer, @NonNull RelativeLayout rlNumberTextContainer,
      @NonNull RelativeLayout rlRelationshipContainer, @NonNull RelativeLayout rlYourNameContainer,
      @NonNull Spinner spinnerRelationship, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressError, @NonNull TextView tvDob, @NonNull TextView tvEmailError,
      @NonNull TextView tvFullName, @NonNull TextView tvFullNameStatic,
      @NonNull TextView tvGpPractice, @NonNull TextView tvPhNumber, @NonNull TextView tvPhoneError,
      @NonNull TextView tvPracticeName, @NonNull TextView tvRelationship, @NonNull TextView tvTitle,
      @NonNull TextView tvYourNameError, @NonNull TextView tvYourNameTitle,
      @NonNull WebView webViewSubTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.consentCheckbox = consentCheckbox;
    this.disclaimer = disclaimer;
    this.emailCheckbox = emailCheckbox;
    this.etAddress = etAddress;
    this.etDob = etDob;
    this.etEmail = etEmail;
    this.etPhoneNumber = etPhoneNumber;
    this.etYourName = etYourName;
    this.fragBreadcrumbsContainer = fragBreadcrumbsContainer;
    this.guidelineEndMargin = guidelineEndMargin;
    this.guidelineStartMargin = guidelineStartMargin;
    this.ivAddressInfo = ivAddressInfo;
    this.ivDobInfo = ivDobInfo;
    this.ivFullNameInfo = ivFullNameInfo;
    this.ivNhsNumberInfo = ivNhsNumberInfo;
    this.ivPracticeInfo = ivPracticeInfo;
    this.ivRelationshipInfo = ivRelationshipInfo;
    this.ivYourNameInfo = ivYourNameInfo;
    this.progressBar = progressBar;
    this.rlAddressTextContainer = rlAddressTextContainer;
    this.rlDobContainer = rlDobContainer;
    this.rlGpContainer = rlGpContainer;
    this.rlNameTextContainer = rlNameTextContainer;
    this.rlNumberTextContainer = rlNumberTextContainer;
    this.rlRelationshipContainer = rlRelationshipContainer;
    this.rlYourNameContainer = rlYourNameContainer;
    this.spinnerRelationship = spinnerRelationship;
    this.tvAddress = tvAddress;
    this.tvAddressError = tvAddressError;
    this.tvDob = tvDob;
    this.tvEmailError = tvEmailError;
    this.tvFullName = tvFullName;
    this.tvFullNameStatic = tvFullNameStatic;
    this.tvGpPractice = tvGpPractice;
    this.tvPhNumber = tvPhNumber;
    this.tvPhoneError = tvPhoneError;
    this.tvPracticeName = tvPracticeName;
    this.tvRelationship = tvRelationship;
    this.tvTitle = tvTitle;
    this.tvYourNameError = tvYourNameError;
    this.tvYourNameTitle = tvYourNameTitle;
    this.webViewSubTitle = webViewSubTitle;
  }

  /**
   * Satisfies ViewBinding with a narrowed return type, so callers get a NestedScrollView without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root cannot be resolved against
   * one, and the result is never attached anywhere.
   */
  @NonNull
  public static FragmentCheckDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when non-null, lets the inflater resolve the root's layout parameters; whether the
   * root joins that parent is left to attachToParent.
   */
  @NonNull
  public static FragmentCheckDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's own root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_check_details_new, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attaching, so if a lookup fails, bind throws while the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Works on any view that is already inflated, not only one from inflate. The view must be a
   * NestedScrollView and must contain every id looked up below; otherwise bind throws.
   */
  @NonNull
  public static FragmentCheckDetailsNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when a lookup returns null the variable still
      // holds that view's id. Swapping the two statements would report the id of the previous view
      // instead.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.consent_checkbox;
      CheckBox consentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckbox == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.email_checkbox;
      CheckBox emailCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckbox == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_dob;
      EditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_your_name;
      EditText etYourName = ViewBindings.findChildViewById(rootView, id);
      if (etYourName == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name. When several views are absent, the one
      // reported is the first in that order; for example, guideline_end_margin is reported before
      // guideline_start_margin.
      id = R.id.frag_breadcrumbs_container;
      FragmentContainerView fragBreadcrumbsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragBreadcrumbsContainer == null) {
        break missingId;
      }

      id = R.id.guideline_end_margin;
      Guideline guidelineEndMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndMargin == null) {
        break missingId;
      }

      id = R.id.guideline_start_margin;
      Guideline guidelineStartMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartMargin == null) {
        break missingId;
      }

      id = R.id.iv_address_info;
      ImageView ivAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressInfo == null) {
        break missingId;
      }

      id = R.id.iv_dob_info;
      ImageView ivDobInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDobInfo == null) {
        break missingId;
      }

      id = R.id.iv_full_name_info;
      ImageView ivFullNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivFullNameInfo == null) {
        break missingId;
      }

      id = R.id.iv_nhs_number_info;
      ImageView ivNhsNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivNhsNumberInfo == null) {
        break missingId;
      }

      id = R.id.iv_practice_info;
      ImageView ivPracticeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPracticeInfo == null) {
        break missingId;
      }

      id = R.id.iv_relationship_info;
      ImageView ivRelationshipInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationshipInfo == null) {
        break missingId;
      }

      id = R.id.iv_your_name_info;
      ImageView ivYourNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivYourNameInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_address_text_container;
      RelativeLayout rlAddressTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressTextContainer == null) {
        break missingId;
      }

      id = R.id.rl_dob_container;
      RelativeLayout rlDobContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDobContainer == null) {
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

      id = R.id.rl_number_text_container;
      RelativeLayout rlNumberTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNumberTextContainer == null) {
        break missingId;
      }

      id = R.id.rl_relationship_container;
      RelativeLayout rlRelationshipContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlRelationshipContainer == null) {
        break missingId;
      }

      id = R.id.rl_your_name_container;
      RelativeLayout rlYourNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlYourNameContainer == null) {
        break missingId;
      }

      // The generic lookup is cast to the local variable's type. A view with this id that is not a
      // Spinner therefore fails with ClassCastException at this assignment instead of returning
      // null.
      id = R.id.spinnerRelationship;
      Spinner spinnerRelationship = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRelationship == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_error;
      TextView tvAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressError == null) {
        break missingId;
      }

      id = R.id.tv_dob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_full_name_static;
      TextView tvFullNameStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvFullNameStatic == null) {
        break missingId;
      }

      id = R.id.tv_gp_practice;
      TextView tvGpPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvGpPractice == null) {
        break missingId;
      }

      id = R.id.tv_ph_number;
      TextView tvPhNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_error;
      TextView tvPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneError == null) {
        break missingId;
      }

      id = R.id.tv_practice_name;
      TextView tvPracticeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeName == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_your_name_error;
      TextView tvYourNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvYourNameError == null) {
        break missingId;
      }

      id = R.id.tv_your_name_title;
      TextView tvYourNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYourNameTitle == null) {
        break missingId;
      }

      // This is the last of the 43 lookups; reaching the return below means every one of them
      // found its view.
      id = R.id.web_view_sub_title;
      WebView webViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (webViewSubTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView. Any other root type throws
      // ClassCastException here, after all the child lookups have already passed.
      return new FragmentCheckDetailsNewBinding((NestedScrollView) rootView, btnSubmit,
          consentCheckbox, disclaimer, emailCheckbox, etAddress, etDob, etEmail, etPhoneNumber,
          etYourName, fragBreadcrumbsContainer, guidelineEndMargin, guidelineStartMargin,
          ivAddressInfo, ivDobInfo, ivFullNameInfo, ivNhsNumberInfo, ivPracticeInfo,
          ivRelationshipInfo, ivYourNameInfo, progressBar, rlAddressTextContainer, rlDobContainer,
          rlGpContainer, rlNameTextContainer, rlNumberTextContainer, rlRelationshipContainer,
          rlYourNameContainer, spinnerRelationship, tvAddress, tvAddressError, tvDob, tvEmailError,
          tvFullName, tvFullNameStatic, tvGpPractice, tvPhNumber, tvPhoneError, tvPracticeName,
          tvRelationship, tvTitle, tvYourNameError, tvYourNameTitle, webViewSubTitle);
    }
    // getResourceName returns the package:type/entry form. A missing tv_title is therefore
    // reported as the message text followed by the app package and :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so the @NonNull return of bind
    // holds on every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
