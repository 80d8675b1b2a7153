/*
 * Declares the bindable item and listener of the pay_time_member_head_vh layout, with no view
 * fields, and static factories that inflate that layout or bind an existing view to it. setItem
 * and setListener are abstract, so a subclass decides whether a new value reaches any view.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * overload that takes one.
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
import com.weldadex.frog.pay.model.PayTimeMemberHeadVhModel;

public abstract class PayTimeMemberHeadVhBinding extends ViewDataBinding {
  /**
   * Returned by getItem exactly as last stored, possibly null.
   */
  @Bindable
  protected PayTimeMemberHeadVhModel mItem;

  @Bindable
  protected PayTimeMemberHeadVhModel.OnItemEventListener mListener;

  /**
   * No view references are passed in, because this layout exposes none to callers.
   */
  protected PayTimeMemberHeadVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable PayTimeMemberHeadVhModel item);

  @Nullable
  public PayTimeMemberHeadVhModel getItem() {
    return mItem;
  }

  public abstract void setListener(
      @Nullable PayTimeMemberHeadVhModel.OnItemEventListener listener);

  @Nullable
  public PayTimeMemberHeadVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static PayTimeMemberHeadVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayTimeMemberHeadVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to root.
    return ViewDataBinding.<PayTimeMemberHeadVhBinding>inflateInternal(inflater, R.layout.pay_time_member_head_vh, root, attachToRoot, component);
  }

  @NonNull
  public static PayTimeMemberHeadVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayTimeMemberHeadVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller must add the view.
    return ViewDataBinding.<PayTimeMemberHeadVhBinding>inflateInternal(inflater, R.layout.pay_time_member_head_vh, null, false, component);
  }

  @NonNull
  public static PayTimeMemberHeadVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayTimeMemberHeadVhBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from pay_time_member_head_vh for the cast to succeed.
    return (PayTimeMemberHeadVhBinding)bind(component, view, R.layout.pay_time_member_head_vh);
  }
}
