/*
 * Gives typed access to the views of the fragment_maternity_feedback_three layout, so callers need
 * no lookups of their own. Either inflate method builds the view tree and hands its root to bind.
 * bind finds each required child by ID in a fixed order and passes them all to the private
 * constructor. bind can also be called on a tree inflated elsewhere. The block under btn_container
 * is kept as its own FeedbackButtonsBinding rather than a raw view. A binding is built only after
 * every lookup succeeds, so each public field is non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

/**
 * Every field is final and set once in the constructor. The fifteen RadioButtons and the
 * RadioGroup rgOptions are held as separate references, so a caller can read rgOptions or address
 * a single button without a further lookup.
 */
public final class FragmentMaternityFeedbackThreeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as NestedScrollView because bind casts the found root to that
   * type before construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout bodyContainer;

  /**
   * Holds a nested binding built from the view found under btn_container, not that view itself.
   * The included views are reached through its fields.
   */
  @NonNull
  public final FeedbackButtonsBinding btnContainer;

  @NonNull
  public final ConstraintLayout lineContainer;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RadioButton rdAa;

  @NonNull
  public final RadioButton rdCi;

  @NonNull
  public final RadioButton rdFan;

  @NonNull
  public final RadioButton rdHead;

  @NonNull
  public final RadioButton rdIr;

  @NonNull
  public final RadioButton rdMh;

  @NonNull
  public final RadioButton rdOc;

  @NonNull
  public final RadioButton rdSa;

  @NonNull
  public final RadioButton rdSe;

  @NonNull
  public final RadioButton rdSo;

  @NonNull
  public final RadioButton rdTa;

  @NonNull
  public final RadioButton rdTp;

  @NonNull
  public final RadioButton rdVd;

  @NonNull
  public final RadioButton rdVdia;

  @NonNull
  public final RadioButton rdWb;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which supplies every argument after its null check
   * passes.
   */
  private FragmentMaternityFeedbackThreeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bodyContainer, @NonNull FeedbackButtonsBinding btnContainer,
      @NonNull ConstraintLayout lineContainer, @NonNull LinearLayout mainContainer,
      @NonNull View progressBar, @NonNull LinearLayout questionContainer, @NonNull RadioButton rdAa,
      @NonNull RadioButton rdCi, @NonNull RadioButton rdFan, @NonNull RadioButton rdHead,
      @NonNull RadioButton rdIr, @NonNull RadioButton rdMh, @NonNull RadioButton rdOc,
      @NonNull RadioButton rdSa, @NonNull RadioButton rdSe, @NonNull RadioButton rdSo,
      @NonNull RadioButton rdTa, @NonNull RadioButton rdTp, @NonNull RadioButton rdVd,
      @NonNull RadioButton rdVdia, @NonNull RadioButton rdWb, @NonNull RadioGroup rgOptions,
      @NonNull TextView tvInstruction, @NonNull TextView tvQuestion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.btnContainer = btnContainer;
    this.lineContainer = lineContainer;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.questionContainer = questionContainer;
    this.rdAa = rdAa;
    this.rdCi = rdCi;
    this.rdFan = rdFan;
    this.rdHead = rdHead;
    this.rdIr = rdIr;
    this.rdMh = rdMh;
    this.rdOc = rdOc;
    this.rdSa = rdSa;
    this.rdSe = rdSe;
    this.rdSo = rdSo;
    this.rdTa = rdTa;
    this.rdTp = rdTp;
    this.rdVd = rdVd;
    this.rdVdia = rdVdia;
    this.rdWb = rdWb;
    this.rgOptions = rgOptions;
    this.tvInstruction = tvInstruction;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach. The root therefore gets no layout params from a parent,
   * and the caller supplies them when adding it.
   */
  @NonNull
  public static FragmentMaternityFeedbackThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaternityFeedbackThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than parent,
    // which is the view bind needs. parent is still passed so the root gets matching layout
    // params. Attaching is done afterwards by addView, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_maternity_feedback_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in the order written and leaves the labelled block at the first
   * null. If several are missing, only the first absent ID is reported. rootView must be a
   * NestedScrollView, or the cast in the final constructor call throws ClassCastException once
   * every lookup has passed.
   */
  @NonNull
  public static FragmentMaternityFeedbackThreeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The label lets each failed check jump straight to the error path without nested ifs. The
    // block can only end normally in its return.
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
      // Runs only after the null check above, so the nested bind always receives a real view. The
      // raw View is not stored.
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
      // Looked up as a plain View, matching the field type, so a view of any class under this ID
      // passes.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.rd_aa;
      RadioButton rdAa = ViewBindings.findChildViewById(rootView, id);
      if (rdAa == null) {
        break missingId;
      }

      id = R.id.rd_ci;
      RadioButton rdCi = ViewBindings.findChildViewById(rootView, id);
      if (rdCi == null) {
        break missingId;
      }

      id = R.id.rd_fan;
      RadioButton rdFan = ViewBindings.findChildViewById(rootView, id);
      if (rdFan == null) {
        break missingId;
      }

      id = R.id.rd_head;
      RadioButton rdHead = ViewBindings.findChildViewById(rootView, id);
      if (rdHead == null) {
        break missingId;
      }

      id = R.id.rd_ir;
      RadioButton rdIr = ViewBindings.findChildViewById(rootView, id);
      if (rdIr == null) {
        break missingId;
      }

      id = R.id.rd_mh;
      RadioButton rdMh = ViewBindings.findChildViewById(rootView, id);
      if (rdMh == null) {
        break missingId;
      }

      id = R.id.rd_oc;
      RadioButton rdOc = ViewBindings.findChildViewById(rootView, id);
      if (rdOc == null) {
        break missingId;
      }

      id = R.id.rd_sa;
      RadioButton rdSa = ViewBindings.findChildViewById(rootView, id);
      if (rdSa == null) {
        break missingId;
      }

      id = R.id.rd_se;
      RadioButton rdSe = ViewBindings.findChildViewById(rootView, id);
      if (rdSe == null) {
        break missingId;
      }

      id = R.id.rd_so;
      RadioButton rdSo = ViewBindings.findChildViewById(rootView, id);
      if (rdSo == null) {
        break missingId;
      }

      id = R.id.rd_ta;
      RadioButton rdTa = ViewBindings.findChildViewById(rootView, id);
      if (rdTa == null) {
        break missingId;
      }

      id = R.id.rd_tp;
      RadioButton rdTp = ViewBindings.findChildViewById(rootView, id);
      if (rdTp == null) {
        break missingId;
      }

      id = R.id.rd_vd;
      RadioButton rdVd = ViewBindings.findChildViewById(rootView, id);
      if (rdVd == null) {
        break missingId;
      }

      id = R.id.rd_vdia;
      RadioButton rdVdia = ViewBindings.findChildViewById(rootView, id);
      if (rdVdia == null) {
        break missingId;
      }

      // Example: if rd_wb and rg_options were both absent, the break at rd_wb fires first.
      // rg_options is then never checked, and the message names rd_wb.
      id = R.id.rd_wb;
      RadioButton rdWb = ViewBindings.findChildViewById(rootView, id);
      if (rdWb == null) {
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

      // The root is cast only here, so a root of another type fails with ClassCastException rather
      // than the missing-view error.
      return new FragmentMaternityFeedbackThreeBinding((NestedScrollView) rootView, bodyContainer,
          binding_btnContainer, lineContainer, mainContainer, progressBar, questionContainer, rdAa,
          rdCi, rdFan, rdHead, rdIr, rdMh, rdOc, rdSa, rdSe, rdSo, rdTa, rdTp, rdVd, rdVdia, rdWb,
          rgOptions, tvInstruction, tvQuestion, tvTitle);
    }
    // Reached only through a break. getResourceName gives the full name, e.g.
    // "com.quanodex.healthiertogether:id/rd_wb", so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
