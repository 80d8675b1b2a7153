/*
 * Declares the binding contract for the layout_pay_methods view: two public LinearLayouts and a
 * bindable PayType, plus static factories that inflate or bind that layout. getPayType returns the
 * protected field. setPayType is abstract, so a subclass marks the views for rebinding. The
 * overloads without a component delegate using DataBindingUtil's default component.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.frog.pay.PayType;

public abstract class LayoutPayMethodsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPayAli;

  @NonNull
  public final LinearLayout llPayWx;

  /**
   * Null is allowed; it is written only by the subclass's setPayType.
   */
  @Bindable
  protected PayType mPayType;

  /**
   * Both rows arrive already resolved from the inflated hierarchy and are stored as given.
   */
  protected LayoutPayMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPayAli, LinearLayout llPayWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPayAli = llPayAli;
    this.llPayWx = llPayWx;
  }

  public abstract void setPayType(@Nullable PayType PayType);

  @Nullable
  public PayType getPayType() {
    return mPayType;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller attaches the
   * returned view.
   */
  @NonNull
  public static LayoutPayMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPayMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPayMethodsBinding>inflateInternal(inflater, R.layout.layout_pay_methods, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPayMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPayMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPayMethodsBinding>inflateInternal(inflater, R.layout.layout_pay_methods, null, false, component);
  }

  /**
   * The view must be the root of a layout_pay_methods hierarchy; the result of the layout-id
   * lookup is cast to this type.
   */
  public static LayoutPayMethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPayMethodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPayMethodsBinding)bind(component, view, R.layout.layout_pay_methods);
  }
}
