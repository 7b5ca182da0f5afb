/*
 * Wraps one inflated feedback layout and holds typed references to four containers, a progress
 * view, 26 radio buttons, a radio group, three text views and a nested FeedbackButtonsBinding.
 * Both inflate overloads end in bind. bind resolves every child id in a fixed order and then
 * either builds the object through the private constructor or throws, naming the first id it could
 * not find. Callers show the view from getRoot and read the public final fields directly. Those
 * fields never change after construction, so a new root needs a new call to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class FragmentFeedbackTwoNewBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. Its static type comes from the cast in bind,
   * so a root of any other class fails there before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bodyContainer;

  /**
   * Holds the FeedbackButtonsBinding that bind builds from the btn_container view, not that view
   * itself, so code expecting a plain View here needs to go through the binding.
   */
  @NonNull
  public final FeedbackButtonsBinding btnContainer;

  @NonNull
  public final ConstraintLayout lineContainer;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Typed as a plain View rather than a ProgressBar, so only generic View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RadioButton rdAa;

  @NonNull
  public final RadioButton rdBi;

  @NonNull
  public final RadioButton rdBrsv;

  @NonNull
  public final RadioButton rdCc;

  @NonNull
  public final RadioButton rdConj;

  @NonNull
  public final RadioButton rdCroup;

  @NonNull
  public final RadioButton rdDv;

  @NonNull
  public final RadioButton rdEc;

  @NonNull
  public final RadioButton rdEr;

  @NonNull
  public final RadioButton rdFever;

  @NonNull
  public final RadioButton rdFp;

  @NonNull
  public final RadioButton rdHdh;

  @NonNull
  public final RadioButton rdHi;

  @NonNull
  public final RadioButton rdJaundice;

  @NonNull
  public final RadioButton rdLmp;

  @NonNull
  public final RadioButton rdMng;

  @NonNull
  public final RadioButton rdNb;

  @NonNull
  public final RadioButton rdRash;

  @NonNull
  public final RadioButton rdSa;

  @NonNull
  public final RadioButton rdSe;

  @NonNull
  public final RadioButton rdSo;

  @NonNull
  public final RadioButton rdSomethingElse;

  @NonNull
  public final RadioButton rdSps;

  @NonNull
  public final RadioButton rdSt;

  @NonNull
  public final RadioButton rdSz;

  @NonNull
  public final RadioButton rdTa;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The parameter order must match the argument order of the constructor call at the end of
   * bind, since most parameters share a type and a swap would still compile.
   */
  private FragmentFeedbackTwoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bodyContainer, @NonNull FeedbackButtonsBinding btnContainer,
      @NonNull ConstraintLayout lineContainer, @NonNull LinearLayout mainContainer,
      @NonNull View progressBar, @NonNull LinearLayout questionContainer,
      @NonNull RadioButton rdAa, @NonNull RadioButton rdBi, @NonNull RadioButton rdBrsv,
      @NonNull RadioButton rdCc, @NonNull RadioButton rdConj, @NonNull RadioButton rdCroup,
      @NonNull RadioButton rdDv, @NonNull RadioButton rdEc, @NonNull RadioButton rdEr,
      @NonNull RadioButton rdFever, @NonNull RadioButton rdFp, @NonNull RadioButton rdHdh,
      @NonNull RadioButton rdHi, @NonNull RadioButton rdJaundice, @NonNull RadioButton rdLmp,
      @NonNull RadioButton rdMng, @NonNull RadioButton rdNb, @NonNull RadioButton rdRash,
      @NonNull RadioButton rdSa, @NonNull RadioButton rdSe, @NonNull RadioButton rdSo,
      @NonNull RadioButton rdSomethingElse, @NonNull RadioButton rdSps, @NonNull RadioButton rdSt,
      @NonNull RadioButton rdSz, @NonNull RadioButton rdTa, @NonNull RadioGroup rgOptions,
      @NonNull TextView tvInstruction, @NonNull TextView tvQuestion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.btnContainer = btnContainer;
    this.lineContainer = lineContainer;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.questionContainer = questionContainer;
    this.rdAa = rdAa;
    this.rdBi = rdBi;
    this.rdBrsv = rdBrsv;
    this.rdCc = rdCc;
    this.rdConj = rdConj;
    this.rdCroup = rdCroup;
    this.rdDv = rdDv;
    this.rdEc = rdEc;
    this.rdEr = rdEr;
    this.rdFever = rdFever;
    this.rdFp = rdFp;
    this.rdHdh = rdHdh;
    this.rdHi = rdHi;
    this.rdJaundice = rdJaundice;
    this.rdLmp = rdLmp;
    this.rdMng = rdMng;
    this.rdNb = rdNb;
    this.rdRash = rdRash;
    this.rdSa = rdSa;
    this.rdSe = rdSe;
    this.rdSo = rdSo;
    this.rdSomethingElse = rdSomethingElse;
    this.rdSps = rdSps;
    this.rdSt = rdSt;
    this.rdSz = rdSz;
    this.rdTa = rdTa;
    this.rgOptions = rgOptions;
    this.tvInstruction = tvInstruction;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view handed to bind. After inflate this is the freshly inflated layout root, never
   * the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without parent layout parameters and left
   * detached, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentFeedbackTwoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackTwoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout root and bind would search the wrong view. Passing
    // parent still lets the root's layout parameters be built from it.
    View root = inflater.inflate(R.layout.fragment_feedback_two_new, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it. The view is
    // added before bind runs, so if an id is missing the exception is thrown with the root already
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are resolved in the order written, so when several are missing the exception names the
   * first in this sequence. For example, with both rd_aa and tv_title absent it reports rd_aa.
   */
  @NonNull
  public static FragmentFeedbackTwoNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup so that, when a break leaves the block, it still holds
    // the id that failed. Moving an assignment below its lookup would make the message name the
    // wrong view.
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
      // Built only after btn_container is found. If FeedbackButtonsBinding.bind throws, that
      // exception leaves this method before any later id is checked.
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

      id = R.id.rd_aa;
      RadioButton rdAa = ViewBindings.findChildViewById(rootView, id);
      if (rdAa == null) {
        break missingId;
      }

      id = R.id.rd_bi;
      RadioButton rdBi = ViewBindings.findChildViewById(rootView, id);
      if (rdBi == null) {
        break missingId;
      }

      id = R.id.rd_brsv;
      RadioButton rdBrsv = ViewBindings.findChildViewById(rootView, id);
      if (rdBrsv == null) {
        break missingId;
      }

      id = R.id.rd_cc;
      RadioButton rdCc = ViewBindings.findChildViewById(rootView, id);
      if (rdCc == null) {
        break missingId;
      }

      id = R.id.rd_conj;
      RadioButton rdConj = ViewBindings.findChildViewById(rootView, id);
      if (rdConj == null) {
        break missingId;
      }

      id = R.id.rd_croup;
      RadioButton rdCroup = ViewBindings.findChildViewById(rootView, id);
      if (rdCroup == null) {
        break missingId;
      }

      id = R.id.rd_dv;
      RadioButton rdDv = ViewBindings.findChildViewById(rootView, id);
      if (rdDv == null) {
        break missingId;
      }

      id = R.id.rd_ec;
      RadioButton rdEc = ViewBindings.findChildViewById(rootView, id);
      if (rdEc == null) {
        break missingId;
      }

      id = R.id.rd_er;
      RadioButton rdEr = ViewBindings.findChildViewById(rootView, id);
      if (rdEr == null) {
        break missingId;
      }

      id = R.id.rd_fever;
      RadioButton rdFever = ViewBindings.findChildViewById(rootView, id);
      if (rdFever == null) {
        break missingId;
      }

      id = R.id.rd_fp;
      RadioButton rdFp = ViewBindings.findChildViewById(rootView, id);
      if (rdFp == null) {
        break missingId;
      }

      id = R.id.rd_hdh;
      RadioButton rdHdh = ViewBindings.findChildViewById(rootView, id);
      if (rdHdh == null) {
        break missingId;
      }

      id = R.id.rd_hi;
      RadioButton rdHi = ViewBindings.findChildViewById(rootView, id);
      if (rdHi == null) {
        break missingId;
      }

      id = R.id.rd_jaundice;
      RadioButton rdJaundice = ViewBindings.findChildViewById(rootView, id);
      if (rdJaundice == null) {
        break missingId;
      }

      id = R.id.rd_lmp;
      RadioButton rdLmp = ViewBindings.findChildViewById(rootView, id);
      if (rdLmp == null) {
        break missingId;
      }

      id = R.id.rd_mng;
      RadioButton rdMng = ViewBindings.findChildViewById(rootView, id);
      if (rdMng == null) {
        break missingId;
      }

      id = R.id.rd_nb;
      RadioButton rdNb = ViewBindings.findChildViewById(rootView, id);
      if (rdNb == null) {
        break missingId;
      }

      id = R.id.rd_rash;
      RadioButton rdRash = ViewBindings.findChildViewById(rootView, id);
      if (rdRash == null) {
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

      id = R.id.rd_something_else;
      RadioButton rdSomethingElse = ViewBindings.findChildViewById(rootView, id);
      if (rdSomethingElse == null) {
        break missingId;
      }

      id = R.id.rd_sps;
      RadioButton rdSps = ViewBindings.findChildViewById(rootView, id);
      if (rdSps == null) {
        break missingId;
      }

      id = R.id.rd_st;
      RadioButton rdSt = ViewBindings.findChildViewById(rootView, id);
      if (rdSt == null) {
        break missingId;
      }

      id = R.id.rd_sz;
      RadioButton rdSz = ViewBindings.findChildViewById(rootView, id);
      if (rdSz == null) {
        break missingId;
      }

      id = R.id.rd_ta;
      RadioButton rdTa = ViewBindings.findChildViewById(rootView, id);
      if (rdTa == null) {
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

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new FragmentFeedbackTwoNewBinding((ConstraintLayout) rootView, bodyContainer,
          binding_btnContainer, lineContainer, mainContainer, progressBar, questionContainer, rdAa,
          rdBi, rdBrsv, rdCc, rdConj, rdCroup, rdDv, rdEc, rdEr, rdFever, rdFp, rdHdh, rdHi,
          rdJaundice, rdLmp, rdMng, rdNb, rdRash, rdSa, rdSe, rdSo, rdSomethingElse, rdSps, rdSt,
          rdSz, rdTa, rgOptions, tvInstruction, tvQuestion, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full package,
    // type and entry name for the message, and throws Resources.NotFoundException itself if those
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so callers that want to catch a layout mismatch
    // must catch that rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
