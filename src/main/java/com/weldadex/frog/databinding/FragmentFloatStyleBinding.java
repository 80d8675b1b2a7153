package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.fragment_float_style: typed access to the views with ids.
 */
public abstract class FragmentFloatStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFloat0;

  @NonNull
  public final SwitchCompat standardSwitchClick;

  @NonNull
  public final SwitchCompat switchClick0;

  @NonNull
  public final TextView tvColorSelect;

  protected FragmentFloatStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFloat0,
      SwitchCompat standardSwitchClick,
      SwitchCompat switchClick0,
      TextView tvColorSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFloat0 = ivFloat0;
    this.standardSwitchClick = standardSwitchClick;
    this.switchClick0 = switchClick0;
    this.tvColorSelect = tvColorSelect;
  }

  @NonNull
  public static FragmentFloatStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static FragmentFloatStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFloatStyleBinding>inflateInternal(inflater, R.layout.fragment_float_style, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFloatStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static FragmentFloatStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFloatStyleBinding>inflateInternal(inflater, R.layout.fragment_float_style, null, false, component);
  }

  public static FragmentFloatStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static FragmentFloatStyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFloatStyleBinding)bind(component, view, R.layout.fragment_float_style);
  }
}
