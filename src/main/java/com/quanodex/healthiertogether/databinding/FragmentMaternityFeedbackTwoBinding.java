/*
 * Gives typed access to the views of the fragment_maternity_feedback_two layout. inflate builds
 * the tree and passes its root to bind. bind looks up every required child by ID in order and
 * stops at the first missing one; otherwise it hands them all to the private constructor. The
 * layout has two button areas. btnContainer is kept as a plain LinearLayout, with btnNegative and
 * btnPositive held as separate fields. btnContainerBottom is wrapped in a FeedbackButtonsBinding.
 * recyclerViewAns is only located here; no adapter is set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class FragmentMaternityFeedbackTwoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the found root to NestedScrollView before building the
   * binding.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout bodyContainer;

  /**
   * A plain layout reference. Unlike btnContainerBottom, it is not wrapped in a nested binding.
   */
  @NonNull
  public final LinearLayout btnContainer;

  /**
   * A nested binding built from the view under btn_container_bottom. The underlying View itself is
   * not kept.
   */
  @NonNull
  public final FeedbackButtonsBinding btnContainerBottom;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ConstraintLayout lineContainer;

  @NonNull
  public final View progressBar;

  @NonNull
  public final LinearLayout questionContainer;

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
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentMaternityFeedbackTwoBinding(@NonNull NestedScrollView rootView,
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
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaternityFeedbackTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaternityFeedbackTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than parent, which is what bind needs,
    // while parent still shapes the root's layout params. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_maternity_feedback_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree lacking both btn_positive and tv_reactive breaks at btn_positive, since it is
   * checked first. The error names only btn_positive, and the later lookups never run.
   */
  @NonNull
  public static FragmentMaternityFeedbackTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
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
      // Built only after its null check passes, so the nested bind never receives null.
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

      id = R.id.recyclerView_ans;
      // Only located here. The list shows no items until a caller gives it an adapter.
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

      // The NestedScrollView cast comes after all lookups, so a root of another type fails with
      // ClassCastException only once every ID has been found.
      return new FragmentMaternityFeedbackTwoBinding((NestedScrollView) rootView, bodyContainer,
          btnContainer, binding_btnContainerBottom, btnNegative, btnPositive, lineContainer,
          progressBar, questionContainer, recyclerViewAns, tvInstruction, tvQuestion, tvReactive,
          tvTitle);
    }
    // Reached only through a break. The full resource name, e.g.
    // "com.quanodex.healthiertogether:id/tv_reactive", identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
