/*
 * Abstract data-binding holder for account_order_fragment that exposes a back ImageView and four
 * more ImageViews as final fields, with no bindable variables. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.account_order_fragment, and bind wraps a view that
 * has already been inflated. The versions without a component pass DataBindingUtil's default one.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class AccountOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView scOnlyPay;

  @NonNull
  public final ImageView scOnlyThird;

  @NonNull
  public final ImageView scPayFirst;

  @NonNull
  public final ImageView scThirdFirst;

  /**
   * The five views arrive already looked up from the layout and are assigned once.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected AccountOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView scOnlyPay, ImageView scOnlyThird, ImageView scPayFirst,
      ImageView scThirdFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.scOnlyPay = scOnlyPay;
    this.scOnlyThird = scOnlyThird;
    this.scPayFirst = scPayFirst;
    this.scThirdFirst = scThirdFirst;
  }

  @NonNull
  public static AccountOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true needs a non-null root.
    return ViewDataBinding.<AccountOrderFragmentBinding>inflateInternal(inflater, R.layout.account_order_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccountOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the hierarchy is returned unattached for the caller to place.
    return ViewDataBinding.<AccountOrderFragmentBinding>inflateInternal(inflater, R.layout.account_order_fragment, null, false, component);
  }

  public static AccountOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountOrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from account_order_fragment.
    return (AccountOrderFragmentBinding)bind(component, view, R.layout.account_order_fragment);
  }
}
