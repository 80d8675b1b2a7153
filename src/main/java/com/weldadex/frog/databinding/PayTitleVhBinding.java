/*
 * Declares the bindable item of the pay_title_vh layout and static factories that inflate that
 * layout or bind an existing view to it. Unlike the other pay row bindings it has no listener
 * field, so it carries no click callback. setItem is abstract and left to a subclass, and every
 * overload without a component uses DataBindingUtil.getDefaultComponent().
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.frog.pay.PayTitleVhModel;

public abstract class PayTitleVhBinding extends ViewDataBinding {
  /**
   * Returned by getItem exactly as last stored; it may be null.
   */
  @Bindable
  protected PayTitleVhModel mItem;

  protected PayTitleVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable PayTitleVhModel item);

  @Nullable
  public PayTitleVhModel getItem() {
    return mItem;
  }

  @NonNull
  public static PayTitleVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayTitleVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to root.
    return ViewDataBinding.<PayTitleVhBinding>inflateInternal(inflater, R.layout.pay_title_vh, root, attachToRoot, component);
  }

  @NonNull
  public static PayTitleVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayTitleVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent, so the caller must add the view itself.
    return ViewDataBinding.<PayTitleVhBinding>inflateInternal(inflater, R.layout.pay_title_vh, null, false, component);
  }

  @NonNull
  public static PayTitleVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayTitleVhBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from pay_title_vh for the cast to succeed.
    return (PayTitleVhBinding)bind(component, view, R.layout.pay_title_vh);
  }
}
