/*
 * Gives typed access to the pay_normal_benefits_vh layout, which carries a row model and an event
 * listener as bindable fields. Static factories inflate the layout or attach to an existing view,
 * casting the shared ViewDataBinding result to this type. The concrete subclass implements both
 * setters and decides which of the two fields drives a view update.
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
import com.weldadex.frog.pay.model.PayNormalBenefitsVhModel;

public abstract class PayNormalBenefitsVhBinding extends ViewDataBinding {
  /**
   * Model whose text the subclass copies into the row when it rebinds.
   */
  @Bindable
  protected PayNormalBenefitsVhModel mItem;

  /**
   * Listener kept for getListener; the subclass reads it in no binding expression.
   */
  @Bindable
  protected PayNormalBenefitsVhModel.OnItemEventListener mListener;

  protected PayNormalBenefitsVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation flags the model as changed and schedules a rebind.
   */
  public abstract void setItem(PayNormalBenefitsVhModel item);

  public PayNormalBenefitsVhModel getItem() {
    return mItem;
  }

  /**
   * The implementation only stores the listener.
   */
  public abstract void setListener(PayNormalBenefitsVhModel.OnItemEventListener listener);

  public PayNormalBenefitsVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only shapes the layout
   * parameters.
   */
  @NonNull
  public static PayNormalBenefitsVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayNormalBenefitsVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PayNormalBenefitsVhBinding)inflateInternal(inflater, R.layout.pay_normal_benefits_vh, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static PayNormalBenefitsVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayNormalBenefitsVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PayNormalBenefitsVhBinding)inflateInternal(inflater, R.layout.pay_normal_benefits_vh, null, false, component);
  }

  /**
   * Wraps a view inflated from pay_normal_benefits_vh.
   */
  public static PayNormalBenefitsVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayNormalBenefitsVhBinding bind(@NonNull View view, @Nullable Object component) {
    return (PayNormalBenefitsVhBinding)bind(component, view, R.layout.pay_normal_benefits_vh);
  }
}
