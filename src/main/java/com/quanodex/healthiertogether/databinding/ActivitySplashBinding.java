/*
 * Declares the typed view holder that data binding fills for the splash layout: a concrete
 * subclass passes each inflated view to the protected constructor, and callers reach the views
 * through the public fields. The static inflate methods create the layout and its binding
 * together, and bind wraps a view that is already inflated. The overloads without a component
 * argument fetch DataBindingUtil's default component and delegate to the deprecated overloads that
 * take one. The view model is read back through getViewModel.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.viewModel.SplashViewModel;

/**
 * Data-binding base for activity_splash. View fields are final and set once by the subclass
 * constructor; the view model lives in mViewModel and changes only through setViewModel.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentController;

  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineEndMargin;

  @NonNull
  public final Guideline guidelineMiddleMargin;

  @NonNull
  public final Guideline guidelineStartMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final Guideline guidelineUpdatingTvMargin;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView logoId;

  @NonNull
  public final ProgressBar progressBarUpdate;

  @NonNull
  public final TextView tvCollaboration;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdatingText;

  @Bindable
  protected SplashViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which keeps that many slots for observing the
   * layout's observable fields.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentController, Guideline guidelineBottomMargin,
      Guideline guidelineEndMargin, Guideline guidelineMiddleMargin,
      Guideline guidelineStartMargin, Guideline guidelineTopMargin,
      Guideline guidelineUpdatingTvMargin, ImageView imageView, ImageView logoId,
      ProgressBar progressBarUpdate, TextView tvCollaboration, TextView tvDescription,
      TextView tvName, TextView tvUpdatingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentController = contentController;
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineEndMargin = guidelineEndMargin;
    this.guidelineMiddleMargin = guidelineMiddleMargin;
    this.guidelineStartMargin = guidelineStartMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.guidelineUpdatingTvMargin = guidelineUpdatingTvMargin;
    this.imageView = imageView;
    this.logoId = logoId;
    this.progressBarUpdate = progressBarUpdate;
    this.tvCollaboration = tvCollaboration;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvUpdatingText = tvUpdatingText;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that never set a custom binding component
    // get the same result as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_splash through data binding and returns the binding made for its root.
    // When root is given and attachToRoot is false, root only supplies layout parameters to the
    // inflated view.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() in a window or
    // container itself.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_splash, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_splash.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
