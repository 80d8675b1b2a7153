/*
 * Declares the pay-info row binding: a RecyclerView and two option text views as public fields,
 * bindable item and listener, and factories that inflate or bind the pay_normal_pay_info_vh
 * layout. Setters and click wiring are left to the subclass.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;
import com.weldadex.frog.pay.model.PayNormalPayInfoVhModel;

/**
 * rv is located by view id in the subclass rather than by binding tag, yet it is exposed here
 * alongside the two text views.
 */
public abstract class PayNormalPayInfoVhBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;
  @NonNull
  public final android.widget.TextView tvGas;
  @NonNull
  public final android.widget.TextView tvMonthly;
  // variables
  @Bindable
  protected PayNormalPayInfoVhModel mItem;
  @Bindable
  protected PayNormalPayInfoVhModel.OnItemEventListener mListener;

  /**
   * Argument order is rv, tvGas, tvMonthly, and the subclass fills them from binding slots 8, 5
   * and 2.
   */
  protected PayNormalPayInfoVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvGas, TextView tvMonthly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvGas = tvGas;
    this.tvMonthly = tvMonthly;
  }
  /**
   * Implementations store the item and queue a rebind; views change only when executeBindings
   * runs.
   */
  public abstract void setItem(@Nullable PayNormalPayInfoVhModel item);
  @Nullable
  public PayNormalPayInfoVhModel getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable PayNormalPayInfoVhModel.OnItemEventListener listener);
  @Nullable
  public PayNormalPayInfoVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static PayNormalPayInfoVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated root joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PayNormalPayInfoVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each factory ends in this layout resource, so the binding always matches
    // pay_normal_pay_info_vh.
    return ViewDataBinding.<PayNormalPayInfoVhBinding>inflateInternal(inflater, R.layout.pay_normal_pay_info_vh, root, attachToRoot, component);
  }
  @NonNull
  public static PayNormalPayInfoVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PayNormalPayInfoVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root stays detached.
    return ViewDataBinding.<PayNormalPayInfoVhBinding>inflateInternal(inflater, R.layout.pay_normal_pay_info_vh, null, false, component);
  }
  @NonNull
  public static PayNormalPayInfoVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PayNormalPayInfoVhBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (PayNormalPayInfoVhBinding)bind(component, view, R.layout.pay_normal_pay_info_vh);
  }
}
