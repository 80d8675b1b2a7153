package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.fragment_fast_mode: typed access to the views with ids.
 */
public abstract class FragmentFastModeBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat doubleSwitchClick;

  @NonNull
  public final SwitchCompat fastSwitchClick;

  @NonNull
  public final SeekBar seekBarAuto;

  @NonNull
  public final SwitchCompat standardSwitchClick;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvSet;

  protected FragmentFastModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat doubleSwitchClick,
      SwitchCompat fastSwitchClick,
      SeekBar seekBarAuto,
      SwitchCompat standardSwitchClick,
      TextView timer,
      TextView tvSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doubleSwitchClick = doubleSwitchClick;
    this.fastSwitchClick = fastSwitchClick;
    this.seekBarAuto = seekBarAuto;
    this.standardSwitchClick = standardSwitchClick;
    this.timer = timer;
    this.tvSet = tvSet;
  }

  @NonNull
  public static FragmentFastModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static FragmentFastModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFastModeBinding>inflateInternal(inflater, R.layout.fragment_fast_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFastModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static FragmentFastModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFastModeBinding>inflateInternal(inflater, R.layout.fragment_fast_mode, null, false, component);
  }

  public static FragmentFastModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static FragmentFastModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFastModeBinding)bind(component, view, R.layout.fragment_fast_mode);
  }
}
