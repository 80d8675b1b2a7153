package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.setting_translate_home_fragment: typed access to the views with ids.
 */
public abstract class SettingTranslateHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final LinearLayout llTts;

  @NonNull
  public final TextView tvMode;

  protected SettingTranslateHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      LinearLayout llAccount,
      LinearLayout llContent,
      LinearLayout llMode,
      LinearLayout llResult,
      LinearLayout llStyle,
      LinearLayout llTts,
      TextView tvMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llAccount = llAccount;
    this.llContent = llContent;
    this.llMode = llMode;
    this.llResult = llResult;
    this.llStyle = llStyle;
    this.llTts = llTts;
    this.tvMode = tvMode;
  }

  @NonNull
  public static SettingTranslateHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static SettingTranslateHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingTranslateHomeFragmentBinding>inflateInternal(inflater, R.layout.setting_translate_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingTranslateHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static SettingTranslateHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingTranslateHomeFragmentBinding>inflateInternal(inflater, R.layout.setting_translate_home_fragment, null, false, component);
  }

  public static SettingTranslateHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static SettingTranslateHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingTranslateHomeFragmentBinding)bind(component, view, R.layout.setting_translate_home_fragment);
  }
}
