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
import com.weldadex.widget.live.LiveDisplayVhModel;

/**
 * Binding for R.layout.live_display_item_vh. It holds one variable, the item. The concrete
 * subclass stores it and pushes its values into the views.
 */
public abstract class LiveDisplayItemVhBinding extends ViewDataBinding {
  /**
   * Assigned through setItem, which also sets the dirty flag and notifies listeners. Writing the
   * field directly would leave the views stale.
   */
  @Bindable
  protected LiveDisplayVhModel mItem;

  protected LiveDisplayItemVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LiveDisplayVhModel Item);

  @Nullable
  public LiveDisplayVhModel getItem() {
    return mItem;
  }

  @NonNull
  public static LiveDisplayItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. Binding adapters that need a component instance must be
    // reachable from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param bindingComponent The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static LiveDisplayItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only while live_display_item_vh inflates to a binding of this type.
    return (LiveDisplayItemVhBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_display_item_vh, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LiveDisplayItemVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param bindingComponent The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static LiveDisplayItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent, so the root is never attached and no parent-derived layout params apply
    // to it.
    return (LiveDisplayItemVhBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_display_item_vh, null, false, bindingComponent);
  }

  @NonNull
  public static LiveDisplayItemVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param bindingComponent The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static LiveDisplayItemVhBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated live_display_item_vh layout, or the cast fails.
    return (LiveDisplayItemVhBinding)bind(bindingComponent, view, R.layout.live_display_item_vh);
  }
}
