/*
 * Gives typed access to the pay_normal_head_vh layout, holding a row model and its event listener
 * as bindable fields. Static factories inflate the layout or attach to an existing view of it,
 * casting the result of the shared ViewDataBinding helpers to this type. A concrete subclass
 * supplies the two setters that pass new values to the views.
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
import com.weldadex.frog.pay.model.PayNormalHeadVhModel;

public abstract class PayNormalHeadVhBinding extends ViewDataBinding {
  /**
   * Model for the header row, returned unchanged by getItem.
   */
  @Bindable
  protected PayNormalHeadVhModel mItem;

  /**
   * Event listener for the header, returned unchanged by getListener.
   */
  @Bindable
  protected PayNormalHeadVhModel.OnItemEventListener mListener;

  protected PayNormalHeadVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the concrete binding controls dirty tracking and rebinding.
   */
  public abstract void setItem(PayNormalHeadVhModel item);

  public PayNormalHeadVhModel getItem() {
    return mItem;
  }

  public abstract void setListener(PayNormalHeadVhModel.OnItemEventListener listener);

  public PayNormalHeadVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent supplies only layout
   * parameters.
   */
  @NonNull
  public static PayNormalHeadVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayNormalHeadVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PayNormalHeadVhBinding)inflateInternal(inflater, R.layout.pay_normal_head_vh, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller attaches the returned root view.
   */
  @NonNull
  public static PayNormalHeadVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayNormalHeadVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PayNormalHeadVhBinding)inflateInternal(inflater, R.layout.pay_normal_head_vh, null, false, component);
  }

  /**
   * Wraps a view inflated from pay_normal_head_vh; the cast fails for a view of any other layout.
   */
  public static PayNormalHeadVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayNormalHeadVhBinding bind(@NonNull View view, @Nullable Object component) {
    return (PayNormalHeadVhBinding)bind(component, view, R.layout.pay_normal_head_vh);
  }
}
