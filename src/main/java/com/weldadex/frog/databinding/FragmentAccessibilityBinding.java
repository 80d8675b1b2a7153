package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.fragment_accessibility: typed access to the views with ids.
 */
public abstract class FragmentAccessibilityBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat accessibilitySwitchClick;

  @NonNull
  public final Spinner dstSpinner;

  @NonNull
  public final Spinner srcSpinner;

  protected FragmentAccessibilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat accessibilitySwitchClick,
      Spinner dstSpinner,
      Spinner srcSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessibilitySwitchClick = accessibilitySwitchClick;
    this.dstSpinner = dstSpinner;
    this.srcSpinner = srcSpinner;
  }

  @NonNull
  public static FragmentAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static FragmentAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccessibilityBinding>inflateInternal(inflater, R.layout.fragment_accessibility, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccessibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static FragmentAccessibilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccessibilityBinding>inflateInternal(inflater, R.layout.fragment_accessibility, null, false, component);
  }

  public static FragmentAccessibilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static FragmentAccessibilityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccessibilityBinding)bind(component, view, R.layout.fragment_accessibility);
  }
}
