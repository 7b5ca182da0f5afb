/*
 * Wraps the views of one add-info layout so callers get typed references instead of repeated
 * lookups. An instance comes either from inflate, which builds R.layout.fragment_add_info and
 * hands its root to bind, or from bind called directly on an already inflated tree. bind resolves
 * six child views by id in a fixed order and stops at the first one that is absent. Every field is
 * final and non-null once construction succeeds, and getRoot returns the ScrollView that the
 * layout root must be.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class FragmentAddInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etAdditionalDetails;

  @NonNull
  public final FragmentContainerView fragBreadcrumbsContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as WebView, so its content is set through WebView calls rather than setText.
   */
  @NonNull
  public final WebView tvDescription;

  @NonNull
  public final TextView tvIsEmergency;

  private FragmentAddInfoBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull EditText etAdditionalDetails,
      @NonNull FragmentContainerView fragBreadcrumbsContainer, @NonNull ProgressBar progressBar,
      @NonNull WebView tvDescription, @NonNull TextView tvIsEmergency) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etAdditionalDetails = etAdditionalDetails;
    this.fragBreadcrumbsContainer = fragBreadcrumbsContainer;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvIsEmergency = tvIsEmergency;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is never attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so parent only supplies
    // layout params. Inflating with true would make the inflater return parent, not the layout
    // root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_add_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_additional_details;
      EditText etAdditionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (etAdditionalDetails == null) {
        break missingId;
      }

      id = R.id.frag_breadcrumbs_container;
      FragmentContainerView fragBreadcrumbsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragBreadcrumbsContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      WebView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_is_emergency;
      TextView tvIsEmergency = ViewBindings.findChildViewById(rootView, id);
      if (tvIsEmergency == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast throws ClassCastException if
      // the given root is not a ScrollView.
      return new FragmentAddInfoBinding((ScrollView) rootView, btnContinue, etAdditionalDetails,
          fragBreadcrumbsContainer, progressBar, tvDescription, tvIsEmergency);
    }
    // Example: if btn_continue and et_additional_details are found but frag_breadcrumbs_container
    // is not, that view's resource name, not its number, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
