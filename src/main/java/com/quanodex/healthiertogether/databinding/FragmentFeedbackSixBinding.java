/*
 * Gives typed, non-null handles to the views of the fragment_feedback_six layout, whose root must
 * be a NestedScrollView. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up eight child views by id, wraps the comment container in its own CommentsBinding, and
 * passes them all to the private constructor. Callers then read the public final fields, none of
 * which can be reassigned. When a required id is absent, bind throws rather than returning a
 * partly filled binding.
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

public final class FragmentFeedbackSixBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a nested binding over the included comment view, not the view itself; bind builds it
   * from the view found under comment_container.
   */
  @NonNull
  public final CommentsBinding commentContainer;

  @NonNull
  public final ConstraintLayout lineContainer;

  /**
   * A plain View bound to progress_bar. The separate id progressBar gives the ProgressBar in
   * progressBar1, so the two fields point at different views.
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
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind can create instances, which means every field was found non-null
   * before it is stored.
   */
  private FragmentFeedbackSixBinding(@NonNull NestedScrollView rootView,
      @NonNull CommentsBinding commentContainer, @NonNull ConstraintLayout lineContainer,
      @NonNull View progressBar, @NonNull ProgressBar progressBar1,
      @NonNull LinearLayout questionContainer, @NonNull RatingBar ratingBar,
      @NonNull TextView tvQuestion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.lineContainer = lineContainer;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.questionContainer = questionContainer;
    this.ratingBar = ratingBar;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackSixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attaching happens below, so the inflater can derive the root's
    // layout params from it; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_feedback_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackSixBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Any break leaves this labeled block, skipping the return and landing at the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.comment_container;
      View commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; nothing here catches what it throws, so
      // its exceptions propagate unchanged.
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

      // The cast assumes the layout's root is a NestedScrollView; any other root type raises
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentFeedbackSixBinding((NestedScrollView) rootView, binding_commentContainer,
          lineContainer, progressBar, progressBar1, questionContainer, ratingBar, tvQuestion,
          tvTitle);
    }
    // Example: if tv_title is missing, id equals R.id.tv_title and the message ends with its full
    // resource name, such as <package>:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
