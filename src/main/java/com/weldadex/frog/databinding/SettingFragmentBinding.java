package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.setting_fragment: typed access to the views with ids.
 */
public abstract class SettingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAccessibility;

  @NonNull
  public final LinearLayout llAsr;

  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final LinearLayout llDiyFloat;

  @NonNull
  public final LinearLayout llDiySize;

  @NonNull
  public final LinearLayout llFast;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llTime;

  protected SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAccessibility,
      LinearLayout llAsr,
      LinearLayout llCommon,
      LinearLayout llDiyFloat,
      LinearLayout llDiySize,
      LinearLayout llFast,
      LinearLayout llFilter,
      LinearLayout llInput,
      LinearLayout llRecord,
      LinearLayout llTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAccessibility = llAccessibility;
    this.llAsr = llAsr;
    this.llCommon = llCommon;
    this.llDiyFloat = llDiyFloat;
    this.llDiySize = llDiySize;
    this.llFast = llFast;
    this.llFilter = llFilter;
    this.llInput = llInput;
    this.llRecord = llRecord;
    this.llTime = llTime;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingFragmentBinding>inflateInternal(inflater, R.layout.setting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingFragmentBinding>inflateInternal(inflater, R.layout.setting_fragment, null, false, component);
  }

  public static SettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static SettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingFragmentBinding)bind(component, view, R.layout.setting_fragment);
  }
}
