/*
 * Declares the binding for the bind_platform_vh layout, which carries two bindable values: an item
 * model and a listener for its events. It exposes no view fields, because its constructor takes
 * only the component, the root and the field count. Instances come from inflate or bind, and
 * subclasses decide how setItem and setListener reach the views.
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
import com.weldadex.frog.bind.BindPlatformTypeVhModel;

public abstract class BindPlatformVhBinding extends ViewDataBinding {
  /**
   * Current item; null until setItem is called, and getItem returns it as is.
   */
  @Bindable
  protected BindPlatformTypeVhModel mItem;

  /**
   * Receiver for item events; it may be null.
   */
  @Bindable
  protected BindPlatformTypeVhModel.OnItemEventListener mListener;

  protected BindPlatformVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BindPlatformTypeVhModel item);

  @Nullable
  public BindPlatformTypeVhModel getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable BindPlatformTypeVhModel.OnItemEventListener listener);

  @Nullable
  public BindPlatformTypeVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  /**
   * Inflates bind_platform_vh with the default component; attachToParent controls whether the root
   * is added to parent.
   */
  @NonNull
  public static BindPlatformVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindPlatformVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<BindPlatformVhBinding>inflateInternal(inflater, R.layout.bind_platform_vh, parent, attachToParent, component);
  }

  @NonNull
  public static BindPlatformVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form without a parent; the root comes back detached.
   */
  @NonNull
  @Deprecated
  public static BindPlatformVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindPlatformVhBinding>inflateInternal(inflater, R.layout.bind_platform_vh, null, false, component);
  }

  public static BindPlatformVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for bind_platform_vh, so the view must have been
   * inflated from that layout.
   */
  @Deprecated
  public static BindPlatformVhBinding bind(@NonNull View view, @Nullable Object component) {
    return (BindPlatformVhBinding)bind(component, view, R.layout.bind_platform_vh);
  }
}
