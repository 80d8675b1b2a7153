/*
 * Declares the binding contract for the live_history_item row: one public title text view, a
 * bindable LiveContentHistoryVhModel item and its OnItemEventListener, plus static factories that
 * inflate or bind that layout. Getters return the protected fields. The setters are abstract, left
 * to a subclass that schedules rebinding. Overloads without a component delegate with
 * DataBindingUtil's default component.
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
import com.weldadex.frog.accessibility.model.LiveContentHistoryVhModel;

public abstract class LiveHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through the subclass's setItem; getItem may return null.
   */
  @Bindable
  protected LiveContentHistoryVhModel mItem;

  @Bindable
  protected LiveContentHistoryVhModel.OnItemEventListener mListener;

  /**
   * tvTitle arrives already resolved from the inflated hierarchy; it is stored here and never
   * looked up again.
   */
  protected LiveHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable LiveContentHistoryVhModel Item);

  @Nullable
  public LiveContentHistoryVhModel getItem() {
    return mItem;
  }

  public abstract void setListener(
      @Nullable LiveContentHistoryVhModel.OnItemEventListener Listener);

  @Nullable
  public LiveContentHistoryVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller attaches the
   * returned view.
   */
  @NonNull
  public static LiveHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveHistoryItemBinding>inflateInternal(inflater, R.layout.live_history_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no container layout parameters until it is
   * added to one.
   */
  @NonNull
  public static LiveHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveHistoryItemBinding>inflateInternal(inflater, R.layout.live_history_item, null, false, component);
  }

  /**
   * The view must be the root of a live_history_item hierarchy; the layout-id lookup result is
   * cast to this type.
   */
  public static LiveHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveHistoryItemBinding)bind(component, view, R.layout.live_history_item);
  }
}
