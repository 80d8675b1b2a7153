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

import com.weldadex.frog.R;

/**
 * Binding for R.layout.main_layout_tab: typed access to the views with ids.
 */
public abstract class MainLayoutTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final TextView tvTab;

  protected MainLayoutTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTab,
      TextView tvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTab = ivTab;
    this.tvTab = tvTab;
  }

  @NonNull
  public static MainLayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static MainLayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainLayoutTabBinding>inflateInternal(inflater, R.layout.main_layout_tab, root, attachToRoot, component);
  }

  @NonNull
  public static MainLayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static MainLayoutTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainLayoutTabBinding>inflateInternal(inflater, R.layout.main_layout_tab, null, false, component);
  }

  public static MainLayoutTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static MainLayoutTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainLayoutTabBinding)bind(component, view, R.layout.main_layout_tab);
  }
}
