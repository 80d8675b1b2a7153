/*
 * Declares the binding contract for the item_pay_product_vh row: three public text views, a
 * bindable PayVhModel item and a PayAdapter2 event listener, plus static factories that inflate or
 * bind that layout. The getters only return the protected fields. The setters are abstract, so a
 * subclass decides how a new item or listener marks views for rebinding. The short inflate and
 * bind overloads pass DataBindingUtil's default component to the longer ones, which hand the fixed
 * layout id to ViewDataBinding.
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

import com.weldadex.frog.R;
import com.weldadex.frog.pay.PayAdapter2;
import com.weldadex.frog.pay.model.PayVhModel;

public abstract class ItemPayProductVhBinding extends ViewDataBinding {
  @NonNull
  public final TextView moneyAmount;

  @NonNull
  public final TextView moneyUnit;

  @NonNull
  public final TextView productInfo;

  /**
   * Written only through a subclass's setItem; getItem returns it as is, null included.
   */
  @Bindable
  protected PayVhModel mItem;

  @Bindable
  protected PayAdapter2.OnAdapterEventListener mListener;

  /**
   * The three views arrive already resolved from the inflated hierarchy; this class stores them
   * and never looks them up itself.
   */
  protected ItemPayProductVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moneyAmount, TextView moneyUnit, TextView productInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyAmount = moneyAmount;
    this.moneyUnit = moneyUnit;
    this.productInfo = productInfo;
  }

  public abstract void setItem(@Nullable PayVhModel Item);

  @Nullable
  public PayVhModel getItem() {
    return mItem;
  }

  public abstract void setListener(
      @Nullable PayAdapter2.OnAdapterEventListener Listener);

  @Nullable
  public PayAdapter2.OnAdapterEventListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ItemPayProductVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayProductVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPayProductVhBinding>inflateInternal(inflater, R.layout.item_pay_product_vh, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayProductVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayProductVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPayProductVhBinding>inflateInternal(inflater, R.layout.item_pay_product_vh, null, false, component);
  }

  /**
   * The view must be the root of an item_pay_product_vh hierarchy, because the lookup is keyed by
   * that layout id and the result is cast to this type.
   */
  public static ItemPayProductVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayProductVhBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPayProductVhBinding)bind(component, view, R.layout.item_pay_product_vh);
  }
}
