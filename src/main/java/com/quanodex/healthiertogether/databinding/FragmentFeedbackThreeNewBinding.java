/*
 * Maps the fragment_feedback_three_new layout, rooted at a ConstraintLayout, onto twenty-four
 * typed fields, one of them a nested FeedbackButtonsBinding. The inflate overloads create the
 * views and call bind. bind resolves all twenty-four ids in a fixed sequence, aborts at the first
 * missing one, and then passes everything to the private constructor in that same sequence. The
 * layout holds two RadioGroups, six RadioButtons, and three option views, each with a like-named
 * TextView. The binding only stores these references, so selection state and listeners are the
 * caller's concern.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class FragmentFeedbackThreeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from btn_container. FragmentFeedbackSixNewBinding reaches the same
   * FeedbackButtonsBinding type through button_container, so the two layouts use different ids for
   * it.
   */
  @NonNull
  public final FeedbackButtonsBinding btnContainer;

  @NonNull
  public final ConstraintLayout lineContainer;

  @NonNull
  public final LinearLayoutCompat llActionContainer;

  @NonNull
  public final LinearLayoutCompat llAdviseContainer;

  /**
   * optionAmber, optionGreen and optionRed are typed as plain View, so they offer only View-level
   * methods without a cast.
   */
  @NonNull
  public final View optionAmber;

  @NonNull
  public final ConstraintLayout optionDesContainer;

  @NonNull
  public final View optionGreen;

  @NonNull
  public final View optionRed;

  @NonNull
  public final View progressBar;

  @NonNull
  public final LinearLayout questionContainer;

  /**
   * The six RadioButtons are held individually as well as through rgAction and rgAppAdvise. Which
   * group each button belongs to is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioButton rdDoc;

  @NonNull
  public final RadioButton rdDocAction;

  @NonNull
  public final RadioButton rdEmergency;

  @NonNull
  public final RadioButton rdEmergencyAction;

  @NonNull
  public final RadioButton rdHome;

  @NonNull
  public final RadioButton rdHomeAction;

  /**
   * RadioGroup.getCheckedRadioButtonId returns -1 when nothing in the group is checked, so callers
   * must handle that value before comparing it to a button id.
   */
  @NonNull
  public final RadioGroup rgAction;

  @NonNull
  public final RadioGroup rgAppAdvise;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvAmber;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the same order as bind's lookups. Many share a type (View, TextView,
   * RadioButton), so swapping two of the same type still compiles and silently assigns the wrong
   * view; keep the order in step with bind.
   */
  private FragmentFeedbackThreeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeedbackButtonsBinding btnContainer, @NonNull ConstraintLayout lineContainer,
      @NonNull LinearLayoutCompat llActionContainer, @NonNull LinearLayoutCompat llAdviseContainer,
      @NonNull View optionAmber, @NonNull ConstraintLayout optionDesContainer,
      @NonNull View optionGreen, @NonNull View optionRed, @NonNull View progressBar,
      @NonNull LinearLayout questionContainer, @NonNull RadioButton rdDoc,
      @NonNull RadioButton rdDocAction, @NonNull RadioButton rdEmergency,
      @NonNull RadioButton rdEmergencyAction, @NonNull RadioButton rdHome,
      @NonNull RadioButton rdHomeAction, @NonNull RadioGroup rgAction,
      @NonNull RadioGroup rgAppAdvise, @NonNull TextView tvActionTitle, @NonNull TextView tvAmber,
      @NonNull TextView tvGreen, @NonNull TextView tvQuestion, @NonNull TextView tvRed,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.lineContainer = lineContainer;
    this.llActionContainer = llActionContainer;
    this.llAdviseContainer = llAdviseContainer;
    this.optionAmber = optionAmber;
    this.optionDesContainer = optionDesContainer;
    this.optionGreen = optionGreen;
    this.optionRed = optionRed;
    this.progressBar = progressBar;
    this.questionContainer = questionContainer;
    this.rdDoc = rdDoc;
    this.rdDocAction = rdDocAction;
    this.rdEmergency = rdEmergency;
    this.rdEmergencyAction = rdEmergencyAction;
    this.rdHome = rdHome;
    this.rdHomeAction = rdHomeAction;
    this.rgAction = rgAction;
    this.rgAppAdvise = rgAppAdvise;
    this.tvActionTitle = tvActionTitle;
    this.tvAmber = tvAmber;
    this.tvGreen = tvGreen;
    this.tvQuestion = tvQuestion;
    this.tvRed = tvRed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackThreeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackThreeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater compute the root's layout params without attaching; attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_feedback_three_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackThreeNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Any break jumps from this labeled block to the throw, with id holding whichever of the
    // twenty-four lookups failed.
    missingId: {
      id = R.id.btn_container;
      View btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }
      // The nested bind runs first, before the other twenty-three lookups, and is not caught here,
      // so its exceptions reach the caller unchanged.
      FeedbackButtonsBinding binding_btnContainer = FeedbackButtonsBinding.bind(btnContainer);

      id = R.id.line_container;
      ConstraintLayout lineContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineContainer == null) {
        break missingId;
      }

      id = R.id.ll_action_container;
      LinearLayoutCompat llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.ll_advise_container;
      LinearLayoutCompat llAdviseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdviseContainer == null) {
        break missingId;
      }

      // Assigned to a View, so the layout may use any view class under option_amber without
      // affecting this lookup.
      id = R.id.option_amber;
      View optionAmber = ViewBindings.findChildViewById(rootView, id);
      if (optionAmber == null) {
        break missingId;
      }

      id = R.id.option_des_container;
      ConstraintLayout optionDesContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionDesContainer == null) {
        break missingId;
      }

      id = R.id.option_green;
      View optionGreen = ViewBindings.findChildViewById(rootView, id);
      if (optionGreen == null) {
        break missingId;
      }

      id = R.id.option_red;
      View optionRed = ViewBindings.findChildViewById(rootView, id);
      if (optionRed == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.rd_doc;
      RadioButton rdDoc = ViewBindings.findChildViewById(rootView, id);
      if (rdDoc == null) {
        break missingId;
      }

      id = R.id.rd_doc_action;
      RadioButton rdDocAction = ViewBindings.findChildViewById(rootView, id);
      if (rdDocAction == null) {
        break missingId;
      }

      id = R.id.rd_emergency;
      RadioButton rdEmergency = ViewBindings.findChildViewById(rootView, id);
      if (rdEmergency == null) {
        break missingId;
      }

      id = R.id.rd_emergency_action;
      RadioButton rdEmergencyAction = ViewBindings.findChildViewById(rootView, id);
      if (rdEmergencyAction == null) {
        break missingId;
      }

      id = R.id.rd_home;
      RadioButton rdHome = ViewBindings.findChildViewById(rootView, id);
      if (rdHome == null) {
        break missingId;
      }

      id = R.id.rd_home_action;
      RadioButton rdHomeAction = ViewBindings.findChildViewById(rootView, id);
      if (rdHomeAction == null) {
        break missingId;
      }

      id = R.id.rg_action;
      RadioGroup rgAction = ViewBindings.findChildViewById(rootView, id);
      if (rgAction == null) {
        break missingId;
      }

      id = R.id.rg_app_advise;
      RadioGroup rgAppAdvise = ViewBindings.findChildViewById(rootView, id);
      if (rgAppAdvise == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_amber;
      TextView tvAmber = ViewBindings.findChildViewById(rootView, id);
      if (tvAmber == null) {
        break missingId;
      }

      id = R.id.tv_green;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException, and
      // only once all twenty-four lookups have passed.
      return new FragmentFeedbackThreeNewBinding((ConstraintLayout) rootView, binding_btnContainer,
          lineContainer, llActionContainer, llAdviseContainer, optionAmber, optionDesContainer,
          optionGreen, optionRed, progressBar, questionContainer, rdDoc, rdDocAction, rdEmergency,
          rdEmergencyAction, rdHome, rdHomeAction, rgAction, rgAppAdvise, tvActionTitle, tvAmber,
          tvGreen, tvQuestion, tvRed, tvTitle);
    }
    // Example: if rg_action is missing, lookups stop there, id equals R.id.rg_action, and the
    // message ends with a name such as <package>:id/rg_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
