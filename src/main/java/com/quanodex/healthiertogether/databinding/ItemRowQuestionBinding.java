/*
 * Binds one item_row_question row, a check image and a reason text under a ConstraintLayout root.
 * The inflate overloads inflate the row and hand its root to bind, which finds both views by id.
 * bind throws a NullPointerException naming the first id it cannot find.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class ItemRowQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding only holds the image reference and sets no image or visibility on it.
   */
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvReason;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate.
   */
  private ItemRowQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChecked,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params here; it is attached afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_row_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // For example, if iv_checked is present but tv_reason is missing, id ends as R.id.tv_reason,
    // and that name appears in the exception.
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Both views are known to be non-null here; the cast needs a ConstraintLayout root.
      return new ItemRowQuestionBinding((ConstraintLayout) rootView, ivChecked, tvReason);
    }
    // The id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
