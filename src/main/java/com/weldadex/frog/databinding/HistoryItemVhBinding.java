/*
 * Binds the history_item_vh layout to one HistoryVhModel item and an OnItemEventListener, and
 * exposes no view fields. Instances come from the inflate or bind overloads, which pass
 * R.layout.history_item_vh to ViewDataBinding to create the concrete subclass. The getters return
 * only what is held in mItem and mListener, so the abstract setters must store their arguments in
 * those fields.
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
import com.weldadex.frog.history.HistoryVhModel;
import com.weldadex.frog.history.HistoryVhModel.OnItemEventListener;

public abstract class HistoryItemVhBinding extends ViewDataBinding {
  @Bindable
  protected HistoryVhModel mItem;

  @Bindable
  protected OnItemEventListener mListener;

  /**
   * No view references are passed in, so code using this binding reaches views through getRoot()
   * or through the bound variables.
   */
  protected HistoryItemVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable HistoryVhModel item);

  @Nullable
  public HistoryVhModel getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnItemEventListener listener);

  @Nullable
  public OnItemEventListener getListener() {
    return mListener;
  }

  /**
   * Passing a parent with attachToRoot false lets LayoutInflater take layout params from the
   * parent without adding the row to it.
   */
  @NonNull
  public static HistoryItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryItemVhBinding>inflateInternal(inflater, R.layout.history_item_vh, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryItemVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HistoryItemVhBinding>inflateInternal(inflater, R.layout.history_item_vh, null, false, component);
  }

  public static HistoryItemVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryItemVhBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from history_item_vh, since the layout id picks the
    // binding class.
    return (HistoryItemVhBinding)bind(component, view, R.layout.history_item_vh);
  }
}
