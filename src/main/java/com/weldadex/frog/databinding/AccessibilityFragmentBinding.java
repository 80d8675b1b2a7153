/*
 * Binds the accessibility_fragment layout to an AccessibilityVm, exposing its twelve views as
 * final fields and the view model through getVm and the abstract setVm. The inflate overloads all
 * end in inflateInternal and the bind overloads in the base bind method. Each passes
 * R.layout.accessibility_fragment, so the object returned is the concrete binding for that layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The views are
 * handed in once through the constructor and are never reassigned.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.frog.accessibility.AccessibilityVm;

public abstract class AccessibilityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAuto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDstCountry;

  @NonNull
  public final ImageView ivFixed;

  @NonNull
  public final ImageView ivSrcCountry;

  @NonNull
  public final LinearLayout llAuto;

  @NonNull
  public final LinearLayout llDstLanguage;

  @NonNull
  public final LinearLayout llFixed;

  @NonNull
  public final LinearLayout llSrcLanguage;

  @NonNull
  public final SwitchCompat scOpen;

  @NonNull
  public final TextView tvDstCountry;

  @NonNull
  public final TextView tvSrcCountry;

  @Bindable
  protected AccessibilityVm mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed to
   * the base class unchanged.
   */
  protected AccessibilityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAuto, ImageView ivBack, ImageView ivDstCountry, ImageView ivFixed,
      ImageView ivSrcCountry, LinearLayout llAuto, LinearLayout llDstLanguage,
      LinearLayout llFixed, LinearLayout llSrcLanguage, SwitchCompat scOpen,
      TextView tvDstCountry, TextView tvSrcCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuto = ivAuto;
    this.ivBack = ivBack;
    this.ivDstCountry = ivDstCountry;
    this.ivFixed = ivFixed;
    this.ivSrcCountry = ivSrcCountry;
    this.llAuto = llAuto;
    this.llDstLanguage = llDstLanguage;
    this.llFixed = llFixed;
    this.llSrcLanguage = llSrcLanguage;
    this.scOpen = scOpen;
    this.tvDstCountry = tvDstCountry;
    this.tvSrcCountry = tvSrcCountry;
  }

  /**
   * Implementations store the value in mVm so getVm reflects it, and they schedule a rebind.
   */
  public abstract void setVm(@Nullable AccessibilityVm vm);

  @Nullable
  public AccessibilityVm getVm() {
    return mVm;
  }

  @NonNull
  public static AccessibilityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessibilityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  @Deprecated
  public static AccessibilityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccessibilityFragmentBinding>inflateInternal(inflater, R.layout.accessibility_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AccessibilityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot true, the inflated tree
    // is added to root.
    return ViewDataBinding.<AccessibilityFragmentBinding>inflateInternal(inflater, R.layout.accessibility_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccessibilityFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessibilityFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from R.layout.accessibility_fragment.
    return (AccessibilityFragmentBinding)bind(component, view, R.layout.accessibility_fragment);
  }
}
