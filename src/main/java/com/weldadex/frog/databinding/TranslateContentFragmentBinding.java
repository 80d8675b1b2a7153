/*
 * Declares the views of the translate_content_fragment layout that code reaches by field: 16
 * views, namely ten ImageViews, three TextViews, two SwitchCompat toggles and a RelativeLayout. It
 * declares no bindable variable, so its role is to hand out these references. Each inflate
 * overload and bind resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.translate_content_fragment. A subclass supplies the views through the protected
 * constructor.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class TranslateContentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fingerAnimation;

  @NonNull
  public final TextView fingerRect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final ImageView ivH;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final ImageView ivR;

  @NonNull
  public final ImageView ivRect;

  @NonNull
  public final ImageView ivV;

  @NonNull
  public final ImageView rectAnimation;

  @NonNull
  public final ImageView rectRect;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final SwitchCompat scFilter;

  @NonNull
  public final SwitchCompat scFilterWater;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvWaterCrt;

  /**
   * Every field is final and assigned once here, in the same order as the parameters; a subclass
   * must pass the views matching each parameter's type.
   */
  protected TranslateContentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fingerAnimation, TextView fingerRect, ImageView ivBack,
      ImageView ivFinger, ImageView ivH, ImageView ivL, ImageView ivR, ImageView ivRect,
      ImageView ivV, ImageView rectAnimation, ImageView rectRect, RelativeLayout rl,
      SwitchCompat scFilter, SwitchCompat scFilterWater, TextView tip, TextView tvWaterCrt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fingerAnimation = fingerAnimation;
    this.fingerRect = fingerRect;
    this.ivBack = ivBack;
    this.ivFinger = ivFinger;
    this.ivH = ivH;
    this.ivL = ivL;
    this.ivR = ivR;
    this.ivRect = ivRect;
    this.ivV = ivV;
    this.rectAnimation = rectAnimation;
    this.rectRect = rectRect;
    this.rl = rl;
    this.scFilter = scFilter;
    this.scFilterWater = scFilterWater;
    this.tip = tip;
    this.tvWaterCrt = tvWaterCrt;
  }

  @NonNull
  public static TranslateContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; root is the intended parent and
    // attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslateContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; a component of the wrong kind for the binding
    // machinery fails at runtime, not at compile time.
    return ViewDataBinding.<TranslateContentFragmentBinding>inflateInternal(inflater, R.layout.translate_content_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TranslateContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslateContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached view without parent layout parameters.
    return ViewDataBinding.<TranslateContentFragmentBinding>inflateInternal(inflater, R.layout.translate_content_fragment, null, false, component);
  }

  public static TranslateContentFragmentBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of a view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslateContentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view whose binding is of this type.
    return (TranslateContentFragmentBinding)bind(component, view, R.layout.translate_content_fragment);
  }
}
