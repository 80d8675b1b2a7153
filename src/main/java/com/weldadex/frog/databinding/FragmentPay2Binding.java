/*
 * Holds typed references to ten views of the fragment_pay2 layout, together with a PayVm variable.
 * The inflate and bind factories pass R.layout.fragment_pay2 to ViewDataBinding, which returns the
 * concrete subclass for that layout. That subclass fills the final view fields once through the
 * protected constructor and must implement setVm. getVm returns mVm, which nothing in this class
 * assigns.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;
import com.weldadex.frog.pay.PayVm;

public abstract class FragmentPay2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProtocol;

  /**
   * Typed as AppCompatTextView, so text APIs are available on this field directly.
   */
  @NonNull
  public final AppCompatTextView ivRefuelingExpirePromotion;

  @NonNull
  public final LinearLayoutCompat llPay;

  @NonNull
  public final LinearLayoutCompat llProtocol;

  @NonNull
  public final LinearLayoutCompat llProtocolPay;

  @NonNull
  public final LinearLayoutCompat llSsRule;

  @NonNull
  public final LinearLayoutCompat llSsRulePay;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSetting;

  @Bindable
  protected PayVm mVm;

  /**
   * Six LinearLayoutCompat parameters share a type, so their order matters: llPay, llProtocol,
   * llProtocolPay, llSsRule, llSsRulePay, llTop. A swap compiles but wires a field to the wrong
   * view.
   */
  protected FragmentPay2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProtocol, AppCompatTextView ivRefuelingExpirePromotion,
      LinearLayoutCompat llPay, LinearLayoutCompat llProtocol, LinearLayoutCompat llProtocolPay,
      LinearLayoutCompat llSsRule, LinearLayoutCompat llSsRulePay, LinearLayoutCompat llTop,
      RecyclerView rv, TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProtocol = ivProtocol;
    this.ivRefuelingExpirePromotion = ivRefuelingExpirePromotion;
    this.llPay = llPay;
    this.llProtocol = llProtocol;
    this.llProtocolPay = llProtocolPay;
    this.llSsRule = llSsRule;
    this.llSsRulePay = llSsRulePay;
    this.llTop = llTop;
    this.rv = rv;
    this.tvSetting = tvSetting;
  }

  /**
   * Abstract, so each concrete binding decides how a new vm is stored and when the views refresh.
   */
  public abstract void setVm(@Nullable PayVm vm);

  @Nullable
  public PayVm getVm() {
    // Returns mVm as is, which is null until something assigns it.
    return mVm;
  }

  @NonNull
  public static FragmentPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set
    // process-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPay2Binding>inflateInternal(inflater, R.layout.fragment_pay2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<FragmentPay2Binding>inflateInternal(inflater, R.layout.fragment_pay2, null, false, component);
  }

  public static FragmentPay2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPay2Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_pay2. The cast assumes the binding for that
    // layout id is of this type.
    return (FragmentPay2Binding)bind(component, view, R.layout.fragment_pay2);
  }
}
