/*
 * Declares the view fields and bindable item and listener for the member header layout, plus
 * static factories that inflate or bind the pay_normal_member_head_vh layout. Setters are left to
 * the subclass, while the getters return the stored fields directly.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.frog.pay.model.PayNormalMemberHeadVhModel;

/**
 * A concrete subclass must hand the three text views from its binding array to this constructor so
 * these public fields are set before any binding runs.
 */
public abstract class PayNormalMemberHeadVhBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvExpire;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMemberSetting;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRefuelingCountPrefix;
  // variables
  @Bindable
  protected PayNormalMemberHeadVhModel mItem;
  @Bindable
  protected PayNormalMemberHeadVhModel.OnItemEventListener mListener;

  protected PayNormalMemberHeadVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvExpire, AppCompatTextView tvMemberSetting,
      AppCompatTextView tvRefuelingCountPrefix) {
    // The local field count tells the base class how many observable fields it watches; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExpire = tvExpire;
    this.tvMemberSetting = tvMemberSetting;
    this.tvRefuelingCountPrefix = tvRefuelingCountPrefix;
  }
  /**
   * Implementations store the item, mark it dirty and request a rebind instead of touching views
   * here.
   */
  public abstract void setItem(@Nullable PayNormalMemberHeadVhModel item);
  @Nullable
  public PayNormalMemberHeadVhModel getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable PayNormalMemberHeadVhModel.OnItemEventListener listener);
  @Nullable
  public PayNormalMemberHeadVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static PayNormalMemberHeadVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PayNormalMemberHeadVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory ends in the same layout resource, so the returned binding always belongs to
    // pay_normal_member_head_vh.
    return ViewDataBinding.<PayNormalMemberHeadVhBinding>inflateInternal(inflater, R.layout.pay_normal_member_head_vh, root, attachToRoot, component);
  }
  @NonNull
  public static PayNormalMemberHeadVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PayNormalMemberHeadVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the inflated root is not attached to anything.
    return ViewDataBinding.<PayNormalMemberHeadVhBinding>inflateInternal(inflater, R.layout.pay_normal_member_head_vh, null, false, component);
  }
  @NonNull
  public static PayNormalMemberHeadVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PayNormalMemberHeadVhBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (PayNormalMemberHeadVhBinding)bind(component, view, R.layout.pay_normal_member_head_vh);
  }
}
