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
import com.weldadex.frog.pay.model.PayNormalPayTypeVhModel;

/**
 * Base binding for a pay_normal_pay_type_vh row, with two variables: item and listener.
 */
public abstract class PayNormalPayTypeVhBinding extends ViewDataBinding {
  @Bindable
  protected PayNormalPayTypeVhModel mItem;

  @Bindable
  protected PayNormalPayTypeVhModel.OnItemEventListener mListener;

  protected PayNormalPayTypeVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can raise its own dirty bit and notify property id 2.
   */
  public abstract void setItem(@Nullable PayNormalPayTypeVhModel item);

  @Nullable
  public PayNormalPayTypeVhModel getItem() {
    return mItem;
  }

  /**
   * The implementation notifies property id 3.
   */
  public abstract void setListener(@Nullable PayNormalPayTypeVhModel.OnItemEventListener listener);

  @Nullable
  public PayNormalPayTypeVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static PayNormalPayTypeVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayNormalPayTypeVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added.
    return ViewDataBinding.<PayNormalPayTypeVhBinding>inflateInternal(inflater, R.layout.pay_normal_pay_type_vh, root, attachToRoot, component);
  }

  @NonNull
  public static PayNormalPayTypeVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayNormalPayTypeVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayNormalPayTypeVhBinding>inflateInternal(inflater, R.layout.pay_normal_pay_type_vh, null, false, component);
  }

  @NonNull
  public static PayNormalPayTypeVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayNormalPayTypeVhBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from pay_normal_pay_type_vh.
    return (PayNormalPayTypeVhBinding)bind(component, view, R.layout.pay_normal_pay_type_vh);
  }
}
