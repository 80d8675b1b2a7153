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
import com.weldadex.frog.points.exchange.PointsExchangeVhModel;

/**
 * Binding for R.layout.points_exchange_vh, the base of PointsExchangeVhBindingImpl.
 */
public abstract class PointsExchangeVhBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPoints;

  @Bindable
  protected PointsExchangeVhModel mItem;

  @Bindable
  protected PointsExchangeVhModel.OnItemEventListener mListener;

  protected PointsExchangeVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPoints = tvPoints;
  }

  public abstract void setItem(@Nullable PointsExchangeVhModel Item);

  @Nullable
  public PointsExchangeVhModel getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable PointsExchangeVhModel.OnItemEventListener Listener);

  @Nullable
  public PointsExchangeVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static PointsExchangeVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static PointsExchangeVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointsExchangeVhBinding>inflateInternal(inflater, R.layout.points_exchange_vh, root, attachToRoot, component);
  }

  @NonNull
  public static PointsExchangeVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static PointsExchangeVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PointsExchangeVhBinding>inflateInternal(inflater, R.layout.points_exchange_vh, null, false, component);
  }

  public static PointsExchangeVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static PointsExchangeVhBinding bind(@NonNull View view, @Nullable Object component) {
    return (PointsExchangeVhBinding)bind(component, view, R.layout.points_exchange_vh);
  }
}
