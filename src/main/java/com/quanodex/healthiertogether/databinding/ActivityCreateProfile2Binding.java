/*
 * Binds the activity_create_profile2 form: a scrolling root holding an included action bar, a save
 * button, radio groups and buttons, spinners, an editable text field, their containers, and a set
 * of question and error texts. inflate builds the tree and passes its root to bind. bind looks
 * each view up in the order the fields are declared and stops at the first one that is absent. On
 * success the fields are final and assigned once, so callers read them directly without further
 * lookups.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

/**
 * The fields are public and final, so callers reach each widget directly; only the root stays
 * private behind getRoot.
 */
public final class ActivityCreateProfile2Binding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so bind's final cast requires the layout's top view to be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Not a View but the nested binding built from the included action bar view.
   */
  @NonNull
  public final CustomActionBarBinding appBarContainer;

  @NonNull
  public final Button btnSaveProfile;

  @NonNull
  public final TextView disclaimer;

  /**
   * dropdownContainer1 to 3 and dropdownRelationContainer are LinearLayouts bound by id alone;
   * bind does not check how they nest.
   */
  @NonNull
  public final LinearLayout dropdownContainer1;

  @NonNull
  public final LinearLayout dropdownContainer2;

  @NonNull
  public final LinearLayout dropdownContainer3;

  @NonNull
  public final LinearLayout dropdownRelationContainer;

  @NonNull
  public final EditText etSpecificLang;

  @NonNull
  public final LinearLayout llPrefLangContainer;

  @NonNull
  public final LinearLayout llSpacifyContainer;

  /**
   * A LinearLayoutCompat from AndroidX appcompat rather than the platform LinearLayout, and the
   * layout's view must be of this class.
   */
  @NonNull
  public final LinearLayoutCompat mainContainer;

  /**
   * RadioButton fields are resolved by id from the root's subtree, independent of which RadioGroup
   * holds them.
   */
  @NonNull
  public final RadioButton radioEnglish;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioOther;

  @NonNull
  public final RadioButton radioYes;

  /**
   * A RadioGroup reports its checked button through getCheckedRadioButtonId, which returns -1 when
   * none is checked.
   */
  @NonNull
  public final RadioGroup rgDiffLang;

  @NonNull
  public final RadioGroup rgFirstLang;

  /**
   * This container is a RelativeLayout while the other containers are LinearLayouts, and the
   * layout's view must match this type for bind to succeed.
   */
  @NonNull
  public final RelativeLayout rlFirstLangContainer;

  /**
   * Typed as LinearLayout, and bind's assignment of the rl_sex_container view enforces that type.
   */
  @NonNull
  public final LinearLayout rlSexContainer;

  /**
   * The four Spinner fields are plain references; bind sets no adapter or listener on them.
   */
  @NonNull
  public final Spinner spinnerAboutApp;

  @NonNull
  public final Spinner spinnerEthnicBg;

  @NonNull
  public final Spinner spinnerRelationship;

  @NonNull
  public final Spinner spinnerSubGp;

  @NonNull
  public final TextView tvDiffLangError;

  @NonNull
  public final TextView tvFirstLang;

  /**
   * Error TextViews such as this one are looked up like any other view; bind does not change their
   * visibility.
   */
  @NonNull
  public final TextView tvFirstLangError;

  @NonNull
  public final TextView tvPleaseSpecify;

  @NonNull
  public final TextView tvQuestion1;

  @NonNull
  public final TextView tvQuestion2;

  @NonNull
  public final TextView tvQuestion3;

  /**
   * tvQuestionError1 to 3 are separate TextViews from tvQuestion1 to 3, and bind requires all six.
   */
  @NonNull
  public final TextView tvQuestionError1;

  @NonNull
  public final TextView tvQuestionError2;

  @NonNull
  public final TextView tvQuestionError3;

  @NonNull
  public final TextView tvRelationError;

  @NonNull
  public final TextView tvRelationQ;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSpecificLangError;

  private ActivityCreateProfile2Binding(@NonNull NestedScrollView rootView,
      @NonNull CustomActionBarBinding appBarContainer, @NonNull Button btnSaveProfile,
      @NonNull TextView disclaimer, @NonNull LinearLayout dropdownContainer1,
      @NonNull LinearLayout dropdownContainer2, @NonNull LinearLayout dropdownContainer3,
      @NonNull LinearLayout dropdownRelationContainer, @NonNull EditText etSpecificLang,
      @NonNull LinearLayout llPrefLangContainer, @NonNull LinearLayout llSpacifyContainer,
      @NonNull LinearLayoutCompat mainContainer, @NonNull RadioButton radioEnglish,
      @NonNull RadioButton radioNo, @NonNull RadioButton radioOther, @NonNull RadioButton radioYes,
      @NonNull RadioGroup rgDiffLang, @NonNull RadioGroup rgFirstLang,
      @NonNull RelativeLayout rlFirstLangContainer, @NonNull LinearLayout rlSexContainer,
      @NonNull Spinner spinnerAboutApp, @NonNull Spinner spinnerEthnicBg,
      @NonNull Spinner spinnerRelationship, @NonNull Spinner spinnerSubGp,
      @NonNull TextView tvDiffLangError, @NonNull TextView tvFirstLang,
      @NonNull TextView tvFirstLangError, @NonNull TextView tvPleaseSpecify,
      @NonNull TextView tvQuestion1, @NonNull TextView tvQuestion2, @NonNull TextView tvQuestion3,
      @NonNull TextView tvQuestionError1, @NonNull TextView tvQuestionError2,
      @NonNull TextView tvQuestionError3, @NonNull TextView tvRelationError,
      @NonNull TextView tvRelationQ, @NonNull TextView tvSex, @NonNull TextView tvSpecificLangError) {
    // Assignments only; the constructor does no checks of its own and relies on bind's lookups.
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.btnSaveProfile = btnSaveProfile;
    this.disclaimer = disclaimer;
    this.dropdownContainer1 = dropdownContainer1;
    this.dropdownContainer2 = dropdownContainer2;
    this.dropdownContainer3 = dropdownContainer3;
    this.dropdownRelationContainer = dropdownRelationContainer;
    this.etSpecificLang = etSpecificLang;
    this.llPrefLangContainer = llPrefLangContainer;
    this.llSpacifyContainer = llSpacifyContainer;
    this.mainContainer = mainContainer;
    this.radioEnglish = radioEnglish;
    this.radioNo = radioNo;
    this.radioOther = radioOther;
    this.radioYes = radioYes;
    this.rgDiffLang = rgDiffLang;
    this.rgFirstLang = rgFirstLang;
    this.rlFirstLangContainer = rlFirstLangContainer;
    this.rlSexContainer = rlSexContainer;
    this.spinnerAboutApp = spinnerAboutApp;
    this.spinnerEthnicBg = spinnerEthnicBg;
    this.spinnerRelationship = spinnerRelationship;
    this.spinnerSubGp = spinnerSubGp;
    this.tvDiffLangError = tvDiffLangError;
    this.tvFirstLang = tvFirstLang;
    this.tvFirstLangError = tvFirstLangError;
    this.tvPleaseSpecify = tvPleaseSpecify;
    this.tvQuestion1 = tvQuestion1;
    this.tvQuestion2 = tvQuestion2;
    this.tvQuestion3 = tvQuestion3;
    this.tvQuestionError1 = tvQuestionError1;
    this.tvQuestionError2 = tvQuestionError2;
    this.tvQuestionError3 = tvQuestionError3;
    this.tvRelationError = tvRelationError;
    this.tvRelationQ = tvRelationQ;
    this.tvSex = tvSex;
    this.tvSpecificLangError = tvSpecificLangError;
  }

  /**
   * Returns the scroll view, narrowing ViewBinding's View return type so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached.
   */
  @NonNull
  public static ActivityCreateProfile2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateProfile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent shapes the layout params and
    // addView then attaches. A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_create_profile2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach; if it throws, the root stays attached.
    return bind(root);
  }

  /**
   * Accepts any inflated copy of this layout, whether made by inflate or elsewhere. bind only
   * finds and stores views; it sets no text, listener or adapter.
   */
  @NonNull
  public static ActivityCreateProfile2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block's only normal exit is the return, and every null lookup breaks out with id
    // naming the view it wanted.
    missingId: {
      id = R.id.app_bar_container;
      View appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }
      // The included view is bound immediately, before btn_save_profile and the rest are searched,
      // so anything CustomActionBarBinding.bind throws comes before any later missing-id report.
      CustomActionBarBinding binding_appBarContainer = CustomActionBarBinding.bind(appBarContainer);

      id = R.id.btn_save_profile;
      // The lookup's return type is inferred from the variable, so a view of another class under
      // this id throws ClassCastException here instead of breaking out.
      Button btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.dropdown_container1;
      LinearLayout dropdownContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (dropdownContainer1 == null) {
        break missingId;
      }

      id = R.id.dropdown_container2;
      LinearLayout dropdownContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (dropdownContainer2 == null) {
        break missingId;
      }

      id = R.id.dropdown_container3;
      LinearLayout dropdownContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (dropdownContainer3 == null) {
        break missingId;
      }

      id = R.id.dropdown_relation_container;
      LinearLayout dropdownRelationContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropdownRelationContainer == null) {
        break missingId;
      }

      id = R.id.et_specific_lang;
      EditText etSpecificLang = ViewBindings.findChildViewById(rootView, id);
      if (etSpecificLang == null) {
        break missingId;
      }

      id = R.id.ll_pref_lang_container;
      LinearLayout llPrefLangContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPrefLangContainer == null) {
        break missingId;
      }

      id = R.id.ll_spacify_container;
      LinearLayout llSpacifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSpacifyContainer == null) {
        break missingId;
      }

      // main_container is a descendant, not the root; the root is the NestedScrollView cast at the
      // end.
      id = R.id.main_container;
      LinearLayoutCompat mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.radio_english;
      RadioButton radioEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioEnglish == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if radio_no and tv_sex are both absent, the
      // break happens at radio_no and tv_sex is never searched.
      id = R.id.radio_no;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_other;
      RadioButton radioOther = ViewBindings.findChildViewById(rootView, id);
      if (radioOther == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.rg_diff_lang;
      RadioGroup rgDiffLang = ViewBindings.findChildViewById(rootView, id);
      if (rgDiffLang == null) {
        break missingId;
      }

      id = R.id.rg_first_lang;
      RadioGroup rgFirstLang = ViewBindings.findChildViewById(rootView, id);
      if (rgFirstLang == null) {
        break missingId;
      }

      id = R.id.rl_first_lang_container;
      RelativeLayout rlFirstLangContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFirstLangContainer == null) {
        break missingId;
      }

      id = R.id.rl_sex_container;
      LinearLayout rlSexContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSexContainer == null) {
        break missingId;
      }

      // These spinner ids use camelCase, unlike the snake_case ids above. Each R.id name must
      // exist exactly as written, or the code does not compile.
      id = R.id.spinnerAboutApp;
      Spinner spinnerAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAboutApp == null) {
        break missingId;
      }

      id = R.id.spinnerEthnicBg;
      Spinner spinnerEthnicBg = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEthnicBg == null) {
        break missingId;
      }

      id = R.id.spinnerRelationship;
      Spinner spinnerRelationship = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRelationship == null) {
        break missingId;
      }

      id = R.id.spinnerSubGp;
      Spinner spinnerSubGp = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubGp == null) {
        break missingId;
      }

      id = R.id.tv_diff_lang_error;
      TextView tvDiffLangError = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffLangError == null) {
        break missingId;
      }

      id = R.id.tv_first_lang;
      TextView tvFirstLang = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLang == null) {
        break missingId;
      }

      id = R.id.tv_first_lang_error;
      TextView tvFirstLangError = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLangError == null) {
        break missingId;
      }

      id = R.id.tv_please_specify;
      TextView tvPleaseSpecify = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseSpecify == null) {
        break missingId;
      }

      id = R.id.tv_question1;
      TextView tvQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion1 == null) {
        break missingId;
      }

      id = R.id.tv_question2;
      TextView tvQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion2 == null) {
        break missingId;
      }

      id = R.id.tv_question3;
      TextView tvQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion3 == null) {
        break missingId;
      }

      id = R.id.tv_question_error1;
      TextView tvQuestionError1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionError1 == null) {
        break missingId;
      }

      id = R.id.tv_question_error2;
      TextView tvQuestionError2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionError2 == null) {
        break missingId;
      }

      id = R.id.tv_question_error3;
      TextView tvQuestionError3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionError3 == null) {
        break missingId;
      }

      id = R.id.tv_relation_error;
      TextView tvRelationError = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationError == null) {
        break missingId;
      }

      id = R.id.tv_relation_q;
      TextView tvRelationQ = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationQ == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Last lookup; reaching the return means every id above was found.
      id = R.id.tv_specific_lang_error;
      TextView tvSpecificLangError = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificLangError == null) {
        break missingId;
      }

      // The root cast to NestedScrollView is the last check, and the arguments follow the
      // constructor's parameter order, which matches the field order.
      return new ActivityCreateProfile2Binding((NestedScrollView) rootView, binding_appBarContainer,
          btnSaveProfile, disclaimer, dropdownContainer1, dropdownContainer2, dropdownContainer3,
          dropdownRelationContainer, etSpecificLang, llPrefLangContainer, llSpacifyContainer,
          mainContainer, radioEnglish, radioNo, radioOther, radioYes, rgDiffLang, rgFirstLang,
          rlFirstLangContainer, rlSexContainer, spinnerAboutApp, spinnerEthnicBg, spinnerRelationship,
          spinnerSubGp, tvDiffLangError, tvFirstLang, tvFirstLangError, tvPleaseSpecify, tvQuestion1,
          tvQuestion2, tvQuestion3, tvQuestionError1, tvQuestionError2, tvQuestionError3,
          tvRelationError, tvRelationQ, tvSex, tvSpecificLangError);
    }
    // getResourceName gives a package:type/entry name, so the message for a missing tv_sex ends in
    // id/tv_sex after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here signals a layout lacking a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
