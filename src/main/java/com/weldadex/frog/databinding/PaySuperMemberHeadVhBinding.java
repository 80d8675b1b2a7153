/*
 * Declares the bound views and bindable item and listener fields of the pay_super_member_head_vh
 * layout, plus static factories that inflate or bind that layout. The five text view fields are
 * set once by the constructor, and setItem and setListener are left to a subclass that decides how
 * a change reaches the views. Every inflate and bind overload that takes no component uses
 * DataBindingUtil.getDefaultComponent() and forwards to the variant that takes a component.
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
import com.weldadex.frog.pay.model.PaySuperMemberHeadVhModel;

public abstract class PaySuperMemberHeadVhBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvExpire;

  @NonNull
  public final AppCompatTextView tvMemberSetting;

  @NonNull
  public final AppCompatTextView tvRefuelingCountPrefix;

  @NonNull
  public final AppCompatTextView tvSuperMemberCount;

  @NonNull
  public final AppCompatTextView tvSuperMemberExpirePrefix;

  /**
   * Holds the model last given to setItem; getItem returns it unchanged, and it may be null.
   */
  @Bindable
  protected PaySuperMemberHeadVhModel mItem;

  /**
   * Holds the listener last given to setListener; it may be null.
   */
  @Bindable
  protected PaySuperMemberHeadVhModel.OnItemEventListener mListener;

  /**
   * Takes the views already looked up by the subclass and keeps them in final fields, so they must
   * be passed in this order.
   */
  protected PaySuperMemberHeadVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvExpire, AppCompatTextView tvMemberSetting,
      AppCompatTextView tvRefuelingCountPrefix, AppCompatTextView tvSuperMemberCount,
      AppCompatTextView tvSuperMemberExpirePrefix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExpire = tvExpire;
    this.tvMemberSetting = tvMemberSetting;
    this.tvRefuelingCountPrefix = tvRefuelingCountPrefix;
    this.tvSuperMemberCount = tvSuperMemberCount;
    this.tvSuperMemberExpirePrefix = tvSuperMemberExpirePrefix;
  }

  public abstract void setItem(@Nullable PaySuperMemberHeadVhModel item);

  @Nullable
  public PaySuperMemberHeadVhModel getItem() {
    return mItem;
  }

  public abstract void setListener(
      @Nullable PaySuperMemberHeadVhModel.OnItemEventListener listener);

  @Nullable
  public PaySuperMemberHeadVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static PaySuperMemberHeadVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaySuperMemberHeadVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaySuperMemberHeadVhBinding>inflateInternal(inflater, R.layout.pay_super_member_head_vh, root, attachToRoot, component);
  }

  @NonNull
  public static PaySuperMemberHeadVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaySuperMemberHeadVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<PaySuperMemberHeadVhBinding>inflateInternal(inflater, R.layout.pay_super_member_head_vh, null, false, component);
  }

  @NonNull
  public static PaySuperMemberHeadVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaySuperMemberHeadVhBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which has to come from pay_super_member_head_vh for the cast to
    // succeed.
    return (PaySuperMemberHeadVhBinding)bind(component, view, R.layout.pay_super_member_head_vh);
  }
}
