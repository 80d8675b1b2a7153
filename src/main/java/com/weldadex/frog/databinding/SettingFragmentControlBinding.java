package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.setting_fragment_control: typed access to the views with ids.
 */
public abstract class SettingFragmentControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fingerAnimation;

  @NonNull
  public final TextView fingerRect;

  @NonNull
  public final LinearLayout llSelectFinger;

  @NonNull
  public final LinearLayout llSelectRect;

  @NonNull
  public final RadioButton rbBoth;

  @NonNull
  public final RadioButton rbOcr;

  @NonNull
  public final RadioButton rbTranslate;

  @NonNull
  public final ImageView rectAnimation;

  @NonNull
  public final TextView rectRect;

  @NonNull
  public final RadioGroup rgCb;

  @NonNull
  public final ImageView selectFingerS;

  @NonNull
  public final ImageView selectRectS;

  @NonNull
  public final SwitchCompat switchClick;

  @NonNull
  public final SwitchCompat switchCopy;

  @NonNull
  public final SwitchCompat switchFilter;

  @NonNull
  public final TextView tip;

  protected SettingFragmentControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fingerAnimation,
      TextView fingerRect,
      LinearLayout llSelectFinger,
      LinearLayout llSelectRect,
      RadioButton rbBoth,
      RadioButton rbOcr,
      RadioButton rbTranslate,
      ImageView rectAnimation,
      TextView rectRect,
      RadioGroup rgCb,
      ImageView selectFingerS,
      ImageView selectRectS,
      SwitchCompat switchClick,
      SwitchCompat switchCopy,
      SwitchCompat switchFilter,
      TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fingerAnimation = fingerAnimation;
    this.fingerRect = fingerRect;
    this.llSelectFinger = llSelectFinger;
    this.llSelectRect = llSelectRect;
    this.rbBoth = rbBoth;
    this.rbOcr = rbOcr;
    this.rbTranslate = rbTranslate;
    this.rectAnimation = rectAnimation;
    this.rectRect = rectRect;
    this.rgCb = rgCb;
    this.selectFingerS = selectFingerS;
    this.selectRectS = selectRectS;
    this.switchClick = switchClick;
    this.switchCopy = switchCopy;
    this.switchFilter = switchFilter;
    this.tip = tip;
  }

  @NonNull
  public static SettingFragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static SettingFragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingFragmentControlBinding>inflateInternal(inflater, R.layout.setting_fragment_control, root, attachToRoot, component);
  }

  @NonNull
  public static SettingFragmentControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static SettingFragmentControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingFragmentControlBinding>inflateInternal(inflater, R.layout.setting_fragment_control, null, false, component);
  }

  public static SettingFragmentControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static SettingFragmentControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingFragmentControlBinding)bind(component, view, R.layout.setting_fragment_control);
  }
}
