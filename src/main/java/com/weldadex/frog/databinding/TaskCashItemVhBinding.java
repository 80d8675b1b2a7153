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
import com.weldadex.frog.cash.model.TaskCashVhModel;

/**
 * Binding for R.layout.task_cash_item_vh, the base of TaskCashItemVhBindingImpl.
 */
public abstract class TaskCashItemVhBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected TaskCashVhModel mItem;

  @Bindable
  protected TaskCashVhModel.OnItemEventListener mListener;

  protected TaskCashItemVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable TaskCashVhModel Item);

  @Nullable
  public TaskCashVhModel getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable TaskCashVhModel.OnItemEventListener Listener);

  @Nullable
  public TaskCashVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static TaskCashItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static TaskCashItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaskCashItemVhBinding>inflateInternal(inflater, R.layout.task_cash_item_vh, root, attachToRoot, component);
  }

  @NonNull
  public static TaskCashItemVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static TaskCashItemVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TaskCashItemVhBinding>inflateInternal(inflater, R.layout.task_cash_item_vh, null, false, component);
  }

  public static TaskCashItemVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static TaskCashItemVhBinding bind(@NonNull View view, @Nullable Object component) {
    return (TaskCashItemVhBinding)bind(component, view, R.layout.task_cash_item_vh);
  }
}
