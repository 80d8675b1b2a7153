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
import com.weldadex.frog.pay.model.PayNormalVhModel;

/**
 * Binding for R.layout.pay_purchase_type_normal_vh, the base of PayPurchaseTypeNormalVhBindingImpl.
 */
public abstract class PayPurchaseTypeNormalVhBinding extends ViewDataBinding {
  @Bindable
  protected PayNormalVhModel mItem;

  @Bindable
  protected PayNormalVhModel.OnItemEventListener mListener;

  protected PayPurchaseTypeNormalVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable PayNormalVhModel Item);

  @Nullable
  public PayNormalVhModel getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable PayNormalVhModel.OnItemEventListener Listener);

  @Nullable
  public PayNormalVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static PayPurchaseTypeNormalVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static PayPurchaseTypeNormalVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayPurchaseTypeNormalVhBinding>inflateInternal(inflater, R.layout.pay_purchase_type_normal_vh, root, attachToRoot, component);
  }

  @NonNull
  public static PayPurchaseTypeNormalVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static PayPurchaseTypeNormalVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PayPurchaseTypeNormalVhBinding>inflateInternal(inflater, R.layout.pay_purchase_type_normal_vh, null, false, component);
  }

  public static PayPurchaseTypeNormalVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static PayPurchaseTypeNormalVhBinding bind(@NonNull View view, @Nullable Object component) {
    return (PayPurchaseTypeNormalVhBinding)bind(component, view, R.layout.pay_purchase_type_normal_vh);
  }
}
