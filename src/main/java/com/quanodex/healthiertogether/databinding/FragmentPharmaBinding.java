/*
 * Binds the fragment_pharma layout under a CoordinatorLayout root, exposing three buttons, a
 * search field, a horizontal scroll view, a top LinearLayout container and a progress bar. Either
 * inflate overload builds the tree and routes it through bind. bind resolves the seven children by
 * id in field order before calling the private constructor. The constructor only stores
 * references, so each final field is set once, and a binding reflects the views found when bind
 * ran.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class FragmentPharmaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnDisableFacilities;

  @NonNull
  public final Button btnHasParking;

  @NonNull
  public final Button btnOpenNow;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final HorizontalScrollView hsvClosetFilter;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPharmaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnDisableFacilities, @NonNull Button btnHasParking,
      @NonNull Button btnOpenNow, @NonNull EditText etSearch,
      @NonNull HorizontalScrollView hsvClosetFilter, @NonNull LinearLayout llTopContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnDisableFacilities = btnDisableFacilities;
    this.btnHasParking = btnHasParking;
    this.btnOpenNow = btnOpenNow;
    this.etSearch = etSearch;
    this.hsvClosetFilter = hsvClosetFilter;
    this.llTopContainer = llTopContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPharmaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPharmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the root's layout params while
    // still returning the root itself for bind. The addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_pharma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPharmaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried. For example, if
    // btn_open_now is missing, the two earlier buttons were found, the remaining four lookups are
    // skipped, and the message names btn_open_now.
    missingId: {
      id = R.id.btn_disable_facilities;
      Button btnDisableFacilities = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableFacilities == null) {
        break missingId;
      }

      id = R.id.btn_has_parking;
      Button btnHasParking = ViewBindings.findChildViewById(rootView, id);
      if (btnHasParking == null) {
        break missingId;
      }

      id = R.id.btn_open_now;
      Button btnOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNow == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.hsvClosetFilter;
      HorizontalScrollView hsvClosetFilter = ViewBindings.findChildViewById(rootView, id);
      if (hsvClosetFilter == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentPharmaBinding((CoordinatorLayout) rootView, btnDisableFacilities,
          btnHasParking, btnOpenNow, etSearch, hsvClosetFilter, llTopContainer, progressBar);
    }
    // The message carries the resource name rather than the numeric id, so the failing view can be
    // read directly from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
