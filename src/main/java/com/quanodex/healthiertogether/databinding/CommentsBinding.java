/*
 * Binds the comments layout: inflate reads the layout and hands its root to bind, which finds the
 * edit text and two text views by id and stores them with the root in final fields. The root
 * LinearLayoutCompat fills both rootView and llAdditionalComments, so those two fields point at
 * the same view. A missing child makes bind throw a NullPointerException naming the absent id.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class CommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etAdditionalDetails;

  @NonNull
  public final LinearLayoutCompat llAdditionalComments;

  @NonNull
  public final TextView tvCommentInstruction;

  @NonNull
  public final TextView tvTitle;

  private CommentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etAdditionalDetails, @NonNull LinearLayoutCompat llAdditionalComments,
      @NonNull TextView tvCommentInstruction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAdditionalDetails = etAdditionalDetails;
    this.llAdditionalComments = llAdditionalComments;
    this.tvCommentInstruction = tvCommentInstruction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; the addView below does, so a true attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that lookup's id, so one
    // throw site serves all three checks; reaching the return means every child was found.
    missingId: {
      id = R.id.et_additional_details;
      EditText etAdditionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (etAdditionalDetails == null) {
        break missingId;
      }

      // The root is this view, so no lookup or null check is needed; a root of another type throws
      // ClassCastException here.
      LinearLayoutCompat llAdditionalComments = (LinearLayoutCompat) rootView;

      id = R.id.tv_comment_instruction;
      TextView tvCommentInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentInstruction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommentsBinding((LinearLayoutCompat) rootView, etAdditionalDetails,
          llAdditionalComments, tvCommentInstruction, tvTitle);
    }
    // Reached only via break; for example, if tv_title is absent, id equals R.id.tv_title and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
