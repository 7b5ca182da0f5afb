/*
 * Binds a feedback layout with a rating bar, a nested scroll view and two included sections, each
 * wrapped in its own binding (FeedbackButtonsBinding and CommentsBinding). inflate builds the root
 * and passes it to bind. bind finds all ten children in a fixed order, wrapping the two included
 * ones as it goes. It then either constructs the object or throws, naming the first missing id.
 * getRoot returns the root for display, and the final fields give direct access to the children
 * afterwards.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class FragmentMaternityFeedbackEightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FeedbackButtonsBinding buttonContainer;

  @NonNull
  public final CommentsBinding commentContainer;

  @NonNull
  public final ConstraintLayout lineContainer;

  /**
   * Two different ids back this field and the next one: progress_bar is held as a plain View and
   * progressBar as a ProgressBar. The trailing 1 marks the second id, not a second reference to
   * the same view, so do not swap them.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and every argument arrives already checked by bind. The two nested bindings are
   * passed in place of their raw views.
   */
  private FragmentMaternityFeedbackEightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeedbackButtonsBinding buttonContainer, @NonNull CommentsBinding commentContainer,
      @NonNull ConstraintLayout lineContainer, @NonNull View progressBar,
      @NonNull ProgressBar progressBar1, @NonNull LinearLayout questionContainer,
      @NonNull RatingBar ratingBar, @NonNull NestedScrollView scrollview,
      @NonNull TextView tvQuestion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.commentContainer = commentContainer;
    this.lineContainer = lineContainer;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.questionContainer = questionContainer;
    this.ratingBar = ratingBar;
    this.scrollview = scrollview;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaternityFeedbackEightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaternityFeedbackEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root rather than the
    // parent. When attachToParent is true, parent must be non-null, since addView is then called
    // on it.
    View root = inflater.inflate(R.layout.fragment_maternity_feedback_eight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order decides the message: button_container is checked first, so if it and rating_bar are both
   * absent the exception names button_container.
   */
  @NonNull
  public static FragmentMaternityFeedbackEightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.button_container;
      View buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }
      // Each nested binding is built right after its view is found. A failure inside
      // FeedbackButtonsBinding.bind, or in CommentsBinding.bind below, surfaces before any later
      // id is looked up.
      FeedbackButtonsBinding binding_buttonContainer = FeedbackButtonsBinding.bind(buttonContainer);

      id = R.id.comment_container;
      View commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }
      CommentsBinding binding_commentContainer = CommentsBinding.bind(commentContainer);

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

      // The camel-case id, distinct from progress_bar above. Its value is stored in progressBar1.
      id = R.id.progressBar;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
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

      // The cast fails with ClassCastException if the layout root is anything other than a
      // ConstraintLayout, even though every child was found.
      return new FragmentMaternityFeedbackEightBinding((ConstraintLayout) rootView,
          binding_buttonContainer, binding_commentContainer, lineContainer, progressBar,
          progressBar1, questionContainer, ratingBar, scrollview, tvQuestion, tvTitle);
    }
    // Reached only through a break. id still holds the lookup that failed, and it is turned into
    // its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
