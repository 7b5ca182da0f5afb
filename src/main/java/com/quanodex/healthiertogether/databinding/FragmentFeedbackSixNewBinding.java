/*
 * Binds the fragment_feedback_six_new layout, rooted at a ConstraintLayout, to ten typed fields.
 * Both inflate overloads create the view tree and pass it to bind. bind resolves each id in a
 * fixed sequence and builds nested bindings for the button and comment containers before calling
 * the private constructor. Compared with FragmentFeedbackSixBinding, this layout adds a button
 * container and a ScrollView found as a child, so scrolling happens below the root rather than at
 * it. A single missing id aborts binding with an exception that names that id.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class FragmentFeedbackSixNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the view under button_container; its own fields expose the views inside
   * that container.
   */
  @NonNull
  public final FeedbackButtonsBinding buttonContainer;

  @NonNull
  public final CommentsBinding commentContainer;

  @NonNull
  public final ConstraintLayout lineContainer;

  /**
   * A plain View bound to progress_bar, distinct from progressBar1, which is the ProgressBar under
   * the separate id progressBar.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Found as a descendant of the root, so it and the ConstraintLayout returned by getRoot are
   * different objects.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; reached only from bind, and only after every lookup there returned non-null.
   */
  private FragmentFeedbackSixNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeedbackButtonsBinding buttonContainer,
      @NonNull CommentsBinding commentContainer, @NonNull ConstraintLayout lineContainer,
      @NonNull View progressBar, @NonNull ProgressBar progressBar1,
      @NonNull LinearLayout questionContainer, @NonNull RatingBar ratingBar,
      @NonNull ScrollView scrollview, @NonNull TextView tvQuestion, @NonNull TextView tvTitle) {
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
  public static FragmentFeedbackSixNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackSixNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build the root's layout params even when not attaching;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_feedback_six_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackSixNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Every break exits this labeled block straight to the throw, with id left at the lookup that
    // failed.
    missingId: {
      id = R.id.button_container;
      View buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups and is not wrapped in any catch, so its
      // failures surface directly to the caller.
      FeedbackButtonsBinding binding_buttonContainer = FeedbackButtonsBinding.bind(buttonContainer);

      id = R.id.comment_container;
      View commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }
      // A second nested binding uses the same comment_container id and CommentsBinding type as
      // FragmentFeedbackSixBinding.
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

      // Looked up from rootView like every other id; findChildViewById searches descendants, so
      // views inside the ScrollView are still found.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires a ConstraintLayout root; a mismatch throws ClassCastException, but only
      // after all lookups succeed.
      return new FragmentFeedbackSixNewBinding((ConstraintLayout) rootView, binding_buttonContainer,
          binding_commentContainer, lineContainer, progressBar, progressBar1, questionContainer,
          ratingBar, scrollview, tvQuestion, tvTitle);
    }
    // Example: a missing scrollview leaves id equal to R.id.scrollview, so the message ends with a
    // name such as <package>:id/scrollview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
