/*
 * Holds typed references to the views of the fragment_feedback_condition layout, so callers can
 * use them without doing their own id lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind resolves every required view by id and hands them all to the private
 * constructor, and the object does not change after that. A caller that already has an inflated
 * tree can call bind directly. The button strip is not kept as a raw view: it is wrapped in its
 * own FeedbackButtonsBinding, so its children are reached through btnContainer.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class FragmentFeedbackConditionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind requires the tree's root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bodyContainer;

  /**
   * Wrapper around the included layout found at btn_container, rather than that view itself.
   */
  @NonNull
  public final FeedbackButtonsBinding btnContainer;

  @NonNull
  public final ConstraintLayout lineContainer;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected any
   * missing view.
   */
  private FragmentFeedbackConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bodyContainer, @NonNull FeedbackButtonsBinding btnContainer,
      @NonNull ConstraintLayout lineContainer, @NonNull LinearLayout mainContainer,
      @NonNull View progressBar, @NonNull LinearLayout questionContainer,
      @NonNull RadioGroup rgOptions, @NonNull TextView tvInstruction, @NonNull TextView tvQuestion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.btnContainer = btnContainer;
    this.lineContainer = lineContainer;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.questionContainer = questionContainer;
    this.rgOptions = rgOptions;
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
  public static FragmentFeedbackConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater take layout params from
    // the parent without adding the view; the view is added below only on request.
    View root = inflater.inflate(R.layout.fragment_feedback_condition, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The one-argument overload never takes this
      // branch.
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups are the same either way.
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackConditionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Labeled block: each step stores its id before searching, so a break leaves id naming exactly
    // the first view not found, and views after it are never looked up.
    missingId: {
      id = R.id.body_container;
      LinearLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.btn_container;
      View btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }
      // The included layout's own views are resolved here, before line_container and the later ids
      // are checked.
      FeedbackButtonsBinding binding_btnContainer = FeedbackButtonsBinding.bind(btnContainer);

      id = R.id.line_container;
      ConstraintLayout lineContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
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

      id = R.id.rg_options;
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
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

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new FragmentFeedbackConditionBinding((ConstraintLayout) rootView, bodyContainer,
          binding_btnContainer, lineContainer, mainContainer, progressBar, questionContainer,
          rgOptions, tvInstruction, tvQuestion, tvTitle);
    }
    // Reached only through a break. For example, if body_container and btn_container are found but
    // line_container is missing, id still holds R.id.line_container, and getResourceName gives a
    // name of the form package:id/line_container for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
