/*
 * Declares the data-bound form of the activity_handy layout: typed references to its buttons,
 * checkbox, images, progress bar and texts, plus a bindable HandyActivityViewModel slot. Every
 * inflate and bind factory ends in the data binding library with the activity_handy layout id. The
 * overloads that take no component pass the library's default component. Subclasses implement
 * setViewModel to store the model that getViewModel reads back.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.viewModel.HandyActivityViewModel;

public abstract class ActivityHandyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final CheckBox dontShowCheckbox;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the model that bound expressions and click handlers read. It stays null until
   * setViewModel is called, so getViewModel may return null.
   */
  @Bindable
  protected HandyActivityViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks.
   */
  protected ActivityHandyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative, Button btnPositive, CheckBox dontShowCheckbox, ImageView ivLoc,
      ImageView ivTitle, ProgressBar progressBar, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.dontShowCheckbox = dontShowCheckbox;
    this.ivLoc = ivLoc;
    this.ivTitle = ivTitle;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable HandyActivityViewModel viewModel);

  @Nullable
  public HandyActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHandyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight through; attaching is left to the library.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHandyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHandyBinding>inflateInternal(inflater, R.layout.activity_handy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHandyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHandyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and without attaching it.
    return ViewDataBinding.<ActivityHandyBinding>inflateInternal(inflater, R.layout.activity_handy, null, false, component);
  }

  @NonNull
  public static ActivityHandyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHandyBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of view under the activity_handy layout id, then narrows
    // the result to this type.
    return (ActivityHandyBinding)bind(component, view, R.layout.activity_handy);
  }
}
