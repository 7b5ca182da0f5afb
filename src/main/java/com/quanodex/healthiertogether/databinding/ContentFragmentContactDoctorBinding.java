/*
 * Wraps the inflated contact-doctor layout, whose root is a RelativeLayout, and exposes two
 * buttons, an ambulance icon with its frame, a progress bar and six text views as final fields.
 * Callers get an instance from either inflate overload, which inflates the layout resource and
 * hands the root to bind, or they call bind directly on a view that is already inflated. bind
 * looks up each child by id in a fixed order. It either builds the binding with every view found
 * or throws, naming the first id it could not find, so a returned binding never holds a null view.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentFragmentContactDoctorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final FrameLayout containerIcAmbulance;

  @NonNull
  public final CircleImageView icAmbulance;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAmberText;

  @NonNull
  public final TextView tvAsthmaText;

  @NonNull
  public final TextView tvCovidText;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances only come from bind, which has already checked each view for null
   * before calling this.
   */
  private ContentFragmentContactDoctorBinding(@NonNull RelativeLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull FrameLayout containerIcAmbulance,
      @NonNull CircleImageView icAmbulance, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAmberText, @NonNull TextView tvAsthmaText, @NonNull TextView tvCovidText,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.containerIcAmbulance = containerIcAmbulance;
    this.icAmbulance = icAmbulance;
    this.progressBar = progressBar;
    this.tvAmberText = tvAmberText;
    this.tvAsthmaText = tvAsthmaText;
    this.tvCovidText = tvCovidText;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFragmentContactDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFragmentContactDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false stops
    // the inflater from adding the view itself; adding happens below only when asked.
    View root = inflater.inflate(R.layout.content_fragment_contact_doctor, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFragmentContactDoctorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each successful lookup falls through toward the return at the end of this block; a null
    // result breaks out to the code after it with id still holding the failed lookup.
    missingId: {
      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.container_ic_ambulance;
      FrameLayout containerIcAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (containerIcAmbulance == null) {
        break missingId;
      }

      id = R.id.ic_ambulance;
      CircleImageView icAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (icAmbulance == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_amber_text;
      TextView tvAmberText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmberText == null) {
        break missingId;
      }

      id = R.id.tv_asthma_text;
      TextView tvAsthmaText = ViewBindings.findChildViewById(rootView, id);
      if (tvAsthmaText == null) {
        break missingId;
      }

      id = R.id.tv_covid_text;
      TextView tvCovidText = ViewBindings.findChildViewById(rootView, id);
      if (tvCovidText == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is given the root of a different layout.
      return new ContentFragmentContactDoctorBinding((RelativeLayout) rootView, btn1, btn2,
          containerIcAmbulance, icAmbulance, progressBar, tvAmberText, tvAsthmaText, tvCovidText,
          tvFirst, tvSecond, tvTitle);
    }
    // Turns the numeric id into its resource name for the message; if tv_first were absent, the
    // message would end with that id's full resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
