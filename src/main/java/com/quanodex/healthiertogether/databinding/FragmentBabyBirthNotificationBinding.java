/*
 * Wraps the views of the baby-birth notification layout: a NestedScrollView root, two buttons and
 * two text views. inflate builds R.layout.fragment_baby_birth_notification detached, adds it to
 * the parent only when asked, then delegates to bind. bind looks up the four children by id in
 * declaration order. It either returns an instance with every field set or throws, so no field is
 * ever null.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

public final class FragmentBabyBirthNotificationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final TextView tvDescription;

  private FragmentBabyBirthNotificationBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull TextView tvComingSoon,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvComingSoon = tvComingSoon;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBabyBirthNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBabyBirthNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand below means parent only supplies layout params.
    // With true, the inflater would return parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_baby_birth_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBabyBirthNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // A labeled block stands in for nested ifs, and every failed lookup breaks to the same error
    // path after it.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tv_coming_soon;
      TextView tvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvComingSoon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new FragmentBabyBirthNotificationBinding((NestedScrollView) rootView, btnNegative,
          btnPositive, tvComingSoon, tvDescription);
    }
    // Converts the numeric id into its full resource name. For example, a missing btn_positive is
    // reported by name after btn_negative was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
