/*
 * Holds typed references to the views of the fragment_feedback_five_new layout: a question, a
 * title and instruction texts, seven RadioButton fields radio0 to radio6, the rgAnswer group, an
 * EditText with its LinearLayoutCompat, and a nested button-strip binding. Either inflate overload
 * creates the view tree and passes it to bind. bind looks up all eighteen required views in a
 * fixed order and gives them to the private constructor. If any one is absent, no instance is
 * produced; the call instead fails with the name of the first missing id. Fields are final and are
 * set only once, during that construction.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentFeedbackFiveNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included layout at btn_container; its inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final FeedbackButtonsBinding btnContainer;

  /**
   * This class only holds the reference. Reading, validating or clearing the entered text is left
   * to the caller.
   */
  @NonNull
  public final EditText etAdditionalDetails;

  @NonNull
  public final ConstraintLayout lineContainer;

  /**
   * Typed as the AppCompat LinearLayoutCompat, unlike questionContainer, which is a plain
   * LinearLayout. Code that casts or replaces it must keep that type.
   */
  @NonNull
  public final LinearLayoutCompat llAdditionalComments;

  /**
   * Held only as a plain View, so progress-specific calls need a cast.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final LinearLayout questionContainer;

  /**
   * radio0 to radio6 are each looked up separately from the root, so bind fails if any one of the
   * seven is absent. This class makes no link between them and rgAnswer.
   */
  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  /**
   * Looked up after all seven radio buttons, so if both a button and the group are missing, the
   * error names the button.
   */
  @NonNull
  public final RadioGroup rgAnswer;

  @NonNull
  public final TextView tvCommentInstruction;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters include seven RadioButtons in a row. Swapping two of them in the call would
   * still compile, so the argument order in bind must match this list exactly.
   */
  private FragmentFeedbackFiveNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeedbackButtonsBinding btnContainer, @NonNull EditText etAdditionalDetails,
      @NonNull ConstraintLayout lineContainer, @NonNull LinearLayoutCompat llAdditionalComments,
      @NonNull View progressBar, @NonNull LinearLayout questionContainer,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioButton radio5,
      @NonNull RadioButton radio6, @NonNull RadioGroup rgAnswer,
      @NonNull TextView tvCommentInstruction, @NonNull TextView tvInstruction,
      @NonNull TextView tvQuestion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.etAdditionalDetails = etAdditionalDetails;
    this.lineContainer = lineContainer;
    this.llAdditionalComments = llAdditionalComments;
    this.progressBar = progressBar;
    this.questionContainer = questionContainer;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.rgAnswer = rgAnswer;
    this.tvCommentInstruction = tvCommentInstruction;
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
  public static FragmentFeedbackFiveNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attach, so the returned root has no layout params
    // from a container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackFiveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to that
    // parent without adding it; the optional add happens next.
    View root = inflater.inflate(R.layout.fragment_feedback_five_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Lookups happen after any attach, so they search the same tree in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackFiveNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step assigns id before searching. A break out of the block therefore leaves id naming
    // the first view not found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_container;
      View btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }
      // The nested binding is built at once, before et_additional_details and the other ids are
      // checked.
      FeedbackButtonsBinding binding_btnContainer = FeedbackButtonsBinding.bind(btnContainer);

      id = R.id.et_additional_details;
      EditText etAdditionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (etAdditionalDetails == null) {
        break missingId;
      }

      id = R.id.line_container;
      ConstraintLayout lineContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineContainer == null) {
        break missingId;
      }

      id = R.id.ll_additional_comments;
      LinearLayoutCompat llAdditionalComments = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalComments == null) {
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

      // The lookups go from radio0 up to radio6, and this order decides which id the error names
      // when several buttons are missing.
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

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio5;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio6;
      RadioButton radio6 = ViewBindings.findChildViewById(rootView, id);
      if (radio6 == null) {
        break missingId;
      }

      id = R.id.rg_answer;
      RadioGroup rgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rgAnswer == null) {
        break missingId;
      }

      id = R.id.tv_comment_instruction;
      TextView tvCommentInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentInstruction == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all eighteen
      // lookups succeed.
      return new FragmentFeedbackFiveNewBinding((ConstraintLayout) rootView, binding_btnContainer,
          etAdditionalDetails, lineContainer, llAdditionalComments, progressBar, questionContainer,
          radio0, radio1, radio2, radio3, radio4, radio5, radio6, rgAnswer, tvCommentInstruction,
          tvInstruction, tvQuestion, tvTitle);
    }
    // Reached only through a break. For example, if radio0 to radio3 are found but radio4 is
    // missing, id holds R.id.radio4. The lookups for radio5, radio6, rg_answer and the three text
    // views never run, and the message ends with a name of the form package:id/radio4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
