package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.menu_view. It has no variables and only exposes three id-bearing views.
 */
public abstract class MenuViewBinding extends ViewDataBinding {
  @NonNull

  public final ImageView ivMove;

  @NonNull

  public final RecyclerView rvMenu;

  @NonNull

  public final TextView tvBack;

  /**
   * A local field count of 0 means nothing is observed. The three views are stored as given.
   */
  protected MenuViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMove, RecyclerView rvMenu, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMove = ivMove;
    this.rvMenu = rvMenu;
    this.tvBack = tvBack;
  }

  @NonNull
  public static MenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. Adapters needing a component instance must be reachable
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param bindingComponent The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static MenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only while menu_view inflates to a binding of this type.
    return (MenuViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.menu_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param bindingComponent The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static MenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root is never attached.
    return (MenuViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.menu_view, null, false, bindingComponent);
  }

  @NonNull
  public static MenuViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param bindingComponent The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static MenuViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated menu_view layout, or the cast fails.
    return (MenuViewBinding)bind(bindingComponent, view, R.layout.menu_view);
  }
}
