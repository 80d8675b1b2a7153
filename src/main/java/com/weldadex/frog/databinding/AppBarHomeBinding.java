package com.weldadex.frog.databinding;

import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.app_bar_home, the toolbar and fragment container that activity_home includes.
 */
public abstract class AppBarHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFragment;

  @NonNull
  public final Toolbar toolbar;

  protected AppBarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFragment,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFragment = contentFragment;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarHomeBinding>inflateInternal(inflater, R.layout.app_bar_home, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppBarHomeBinding>inflateInternal(inflater, R.layout.app_bar_home, null, false, component);
  }

  public static AppBarHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static AppBarHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppBarHomeBinding)bind(component, view, R.layout.app_bar_home);
  }
}
