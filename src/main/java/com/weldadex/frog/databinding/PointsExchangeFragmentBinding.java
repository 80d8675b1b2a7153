package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;
import com.weldadex.frog.points.exchange.PointsExchangeVm;

/**
 * Binding for R.layout.points_exchange_fragment: typed access to the views with ids.
 */
public abstract class PointsExchangeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRcm;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final TextView tvExchange;

  @Bindable
  protected PointsExchangeVm mVm;

  protected PointsExchangeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRcm,
      RecyclerView rvGift,
      TextView tvExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRcm = etRcm;
    this.rvGift = rvGift;
    this.tvExchange = tvExchange;
  }

  public abstract void setVm(@Nullable PointsExchangeVm Vm);

  @Nullable
  public PointsExchangeVm getVm() {
    return mVm;
  }

  @NonNull
  public static PointsExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static PointsExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointsExchangeFragmentBinding>inflateInternal(inflater, R.layout.points_exchange_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PointsExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static PointsExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PointsExchangeFragmentBinding>inflateInternal(inflater, R.layout.points_exchange_fragment, null, false, component);
  }

  public static PointsExchangeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static PointsExchangeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PointsExchangeFragmentBinding)bind(component, view, R.layout.points_exchange_fragment);
  }
}
