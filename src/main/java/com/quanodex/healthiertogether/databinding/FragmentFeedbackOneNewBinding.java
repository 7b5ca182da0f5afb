/*
 * Holds typed references to the views of the fragment_feedback_one_new layout: title, question,
 * instruction and tv_reactive texts, a RecyclerView for answers, a pair of positive and negative
 * buttons inside a plain btnContainer, and a second button strip wrapped as
 * FeedbackButtonsBinding. Either inflate overload creates the view tree and passes it to bind.
 * bind checks thirteen required ids in a fixed order and builds the instance through the private
 * constructor. A missing view stops the lookups and throws, naming that view's id. The two button
 * areas are kept apart: btnContainer is only a LinearLayout, while btnContainerBottom gives access
 * to the included layout's own views.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class FragmentFeedbackOneNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bodyContainer;

  /**
   * Only a container reference. btnNegative and btnPositive are held in their own fields, each
   * looked up from the root.
   */
  @NonNull
  public final LinearLayout btnContainer;

  /**
   * Binding for the included layout at btn_container_bottom, unlike btnContainer above, which is a
   * raw LinearLayout.
   */
  @NonNull
  public final FeedbackButtonsBinding btnContainerBottom;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ConstraintLayout lineContainer;

  /**
   * Held as a plain View, so progress-specific calls need a cast.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final LinearLayout questionContainer;

  /**
   * This class only holds the list view. Adapter and layout manager are set up by whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerViewAns;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvReactive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all thirteen views.
   */
  private FragmentFeedbackOneNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bodyContainer, @NonNull LinearLayout btnContainer,
      @NonNull FeedbackButtonsBinding btnContainerBottom, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull ConstraintLayout lineContainer,
      @NonNull View progressBar, @NonNull LinearLayout questionContainer,
      @NonNull RecyclerView recyclerViewAns, @NonNull TextView tvInstruction,
      @NonNull TextView tvQuestion, @NonNull TextView tvReactive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.btnContainer = btnContainer;
    this.btnContainerBottom = btnContainerBottom;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.lineContainer = lineContainer;
    this.progressBar = progressBar;
    this.questionContainer = questionContainer;
    this.recyclerViewAns = recyclerViewAns;
    this.tvInstruction = tvInstruction;
    this.tvQuestion = tvQuestion;
    this.tvReactive = tvReactive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackOneNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackOneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater pick layout params from
    // the parent without adding the view; adding happens next, only on request.
    View root = inflater.inflate(R.layout.fragment_feedback_one_new, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    // Lookups run after the optional attach, on the same tree.
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackOneNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view, and later lookups never run.
    missingId: {
      id = R.id.body_container;
      LinearLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.btn_container;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btn_container_bottom;
      View btnContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnContainerBottom == null) {
        break missingId;
      }
      // The included layout's views are resolved here, between btn_container_bottom and
      // btn_negative in the lookup order.
      FeedbackButtonsBinding binding_btnContainerBottom = FeedbackButtonsBinding.bind(btnContainerBottom);

      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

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

      // Looked up by the recyclerView_ans id; renaming that id in the layout also changes this
      // check and the error text.
      id = R.id.recyclerView_ans;
      RecyclerView recyclerViewAns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAns == null) {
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

      id = R.id.tv_reactive;
      TextView tvReactive = ViewBindings.findChildViewById(rootView, id);
      if (tvReactive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all lookups
      // succeed.
      return new FragmentFeedbackOneNewBinding((ConstraintLayout) rootView, bodyContainer,
          btnContainer, binding_btnContainerBottom, btnNegative, btnPositive, lineContainer,
          progressBar, questionContainer, recyclerViewAns, tvInstruction, tvQuestion, tvReactive,
          tvTitle);
    }
    // Reached only through a break. For example, if body_container, btn_container and
    // btn_container_bottom are found but btn_negative is missing, id holds R.id.btn_negative, and
    // btn_positive and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
