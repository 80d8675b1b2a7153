/*
 * Gives typed access to the pay_member_type_vh layout, which shows one member-type row. It carries
 * the row model and a click listener as bindable fields, and offers static factories that either
 * inflate the layout or attach to a view that already holds it. Every factory casts the object
 * built by the shared ViewDataBinding machinery to this type. The concrete subclass supplies the
 * setters that mark state dirty and push values into the views.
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
import com.weldadex.frog.pay.model.PayMemberTypeVhModel;

public abstract class PayMemberTypeVhBinding extends ViewDataBinding {
  /**
   * Row model read by the subclass when it rebinds; it stays null until setItem runs.
   */
  @Bindable
  protected PayMemberTypeVhModel mItem;

  /**
   * Receives the row's click; the subclass reads it at click time, not at bind time.
   */
  @Bindable
  protected PayMemberTypeVhModel.OnItemEventListener mListener;

  protected PayMemberTypeVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind, so the views update on the next binding
   * pass.
   */
  public abstract void setItem(PayMemberTypeVhModel item);

  public PayMemberTypeVhModel getItem() {
    return mItem;
  }

  public abstract void setListener(PayMemberTypeVhModel.OnItemEventListener listener);

  public PayMemberTypeVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static PayMemberTypeVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayMemberTypeVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PayMemberTypeVhBinding)inflateInternal(inflater, R.layout.pay_member_type_vh, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a hierarchy itself.
   */
  @NonNull
  public static PayMemberTypeVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayMemberTypeVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PayMemberTypeVhBinding)inflateInternal(inflater, R.layout.pay_member_type_vh, null, false, component);
  }

  /**
   * Wraps a view inflated from pay_member_type_vh; the cast fails for any other layout.
   */
  public static PayMemberTypeVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayMemberTypeVhBinding bind(@NonNull View view, @Nullable Object component) {
    return (PayMemberTypeVhBinding)bind(component, view, R.layout.pay_member_type_vh);
  }
}
