/*
 * Holds typed references to the views of the fragment_feedback_four_new layout: a title, a
 * question, an instruction, three RadioButton fields radio0 to radio2, the rgAnswer group, and a
 * nested button-strip binding. Either inflate overload creates the view tree, and bind then
 * resolves eleven required views in a fixed order and passes them to the private constructor. If a
 * view is missing, bind stops at it and throws with that view's resource name, so a returned
 * object always has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class FragmentFeedbackFourNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included layout found at btn_container; its buttons are reached through this nested
   * binding.
   */
  @NonNull
  public final FeedbackButtonsBinding btnContainer;

  @NonNull
  public final ConstraintLayout lineContainer;

  /**
   * Kept as a plain View; callers cast it if they need more than View methods.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final LinearLayout questionContainer;

  /**
   * radio0 to radio2 are three independent lookups. This class does not tie them to rgAnswer or
   * read which one is checked.
   */
  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioGroup rgAnswer;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all eleven views have been found.
   */
  private FragmentFeedbackFourNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeedbackButtonsBinding btnContainer, @NonNull ConstraintLayout lineContainer,
      @NonNull View progressBar, @NonNull LinearLayout questionContainer,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioGroup rgAnswer, @NonNull TextView tvInstruction, @NonNull TextView tvQuestion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.lineContainer = lineContainer;
    this.progressBar = progressBar;
    this.questionContainer = questionContainer;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.rgAnswer = rgAnswer;
    this.tvInstruction = tvInstruction;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackFourNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackFourNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater only uses parent for layout params; adding
    // the view is done separately below.
    View root = inflater.inflate(R.layout.fragment_feedback_four_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // Binding runs after the optional attach, on the same tree either way.
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackFourNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is assigned before each search, so on a break it names the first missing view and the
    // later lookups are skipped.
    missingId: {
      id = R.id.btn_container;
      View btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }
      // The nested binding resolves the included layout's own views here, before line_container is
      // checked.
      FeedbackButtonsBinding binding_btnContainer = FeedbackButtonsBinding.bind(btnContainer);

      id = R.id.line_container;
      ConstraintLayout lineContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineContainer == null) {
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

      id = R.id.radio0;
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      // The group is checked only after all three radio buttons are found.
      id = R.id.rg_answer;
      RadioGroup rgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rgAnswer == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child exists.
      return new FragmentFeedbackFourNewBinding((ConstraintLayout) rootView, binding_btnContainer,
          lineContainer, progressBar, questionContainer, radio0, radio1, radio2, rgAnswer,
          tvInstruction, tvQuestion, tvTitle);
    }
    // Only reached through a break. For example, if radio1 is missing, id holds R.id.radio1, and
    // getResourceName gives a name of the form package:id/radio1 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
