/*
 * Base type for binding a MenuVhModel from the menu_view_vh layout, holding two bindable values:
 * the item and the OnItemEventListener to notify. The getters read the protected fields directly.
 * The abstract setters are left to the concrete subclass, which marks the matching dirty bit and
 * schedules a rebind. The static inflate and bind methods pass the layout id to ViewDataBinding
 * and cast the result to this type.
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
import com.weldadex.widget.menu.MenuVhModel;

public abstract class MenuViewVhBinding extends ViewDataBinding {
  /**
   * Should be changed through setItem; assigning the field directly skips the dirty bit, so the
   * view would not refresh.
   */
  @Bindable
  protected MenuVhModel mItem;
  /**
   * The subclass reads this at click time, so a new listener takes effect on the next click
   * without any views being rebound.
   */
  @Bindable

  protected MenuVhModel.OnItemEventListener mListener;

  protected MenuViewVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MenuVhModel Item);

  @Nullable
  public MenuVhModel getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable MenuVhModel.OnItemEventListener Listener);

  @Nullable
  public MenuVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static MenuViewVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param bindingComponent The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static MenuViewVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MenuViewVhBinding)ViewDataBinding.inflateInternal(inflater, R.layout.menu_view_vh, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MenuViewVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param bindingComponent The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static MenuViewVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return (MenuViewVhBinding)ViewDataBinding.inflateInternal(inflater, R.layout.menu_view_vh, null, false, bindingComponent);
  }

  @NonNull
  public static MenuViewVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param bindingComponent The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static MenuViewVhBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of an inflated menu_view_vh layout.
    return (MenuViewVhBinding)bind(bindingComponent, view, R.layout.menu_view_vh);
  }
}
