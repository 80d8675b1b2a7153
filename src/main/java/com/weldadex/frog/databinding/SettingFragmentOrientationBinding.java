package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.setting_fragment_orientation: typed access to the views with ids.
 */
public abstract class SettingFragmentOrientationBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final ImageView iv22;

  @NonNull
  public final ImageView iv33;

  @NonNull
  public final ImageView iv44;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final ImageView ivWhite;

  @NonNull
  public final LinearLayout llHorizontal;

  @NonNull
  public final LinearLayout llL2r;

  @NonNull
  public final LinearLayout llR2l;

  @NonNull
  public final LinearLayout llThreshold;

  @NonNull
  public final LinearLayout llVertical;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlBlack;

  @NonNull
  public final RelativeLayout rlWhite;

  @NonNull
  public final SeekBar seekBarAuto;

  @NonNull
  public final TextView translateDst;

  @NonNull
  public final TextView tvThreshold;

  protected SettingFragmentOrientationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content,
      ImageView iv11,
      ImageView iv22,
      ImageView iv33,
      ImageView iv44,
      ImageView ivBlack,
      ImageView ivWhite,
      LinearLayout llHorizontal,
      LinearLayout llL2r,
      LinearLayout llR2l,
      LinearLayout llThreshold,
      LinearLayout llVertical,
      TextView reset,
      RelativeLayout rl,
      RelativeLayout rlBlack,
      RelativeLayout rlWhite,
      SeekBar seekBarAuto,
      TextView translateDst,
      TextView tvThreshold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.iv11 = iv11;
    this.iv22 = iv22;
    this.iv33 = iv33;
    this.iv44 = iv44;
    this.ivBlack = ivBlack;
    this.ivWhite = ivWhite;
    this.llHorizontal = llHorizontal;
    this.llL2r = llL2r;
    this.llR2l = llR2l;
    this.llThreshold = llThreshold;
    this.llVertical = llVertical;
    this.reset = reset;
    this.rl = rl;
    this.rlBlack = rlBlack;
    this.rlWhite = rlWhite;
    this.seekBarAuto = seekBarAuto;
    this.translateDst = translateDst;
    this.tvThreshold = tvThreshold;
  }

  @NonNull
  public static SettingFragmentOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static SettingFragmentOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingFragmentOrientationBinding>inflateInternal(inflater, R.layout.setting_fragment_orientation, root, attachToRoot, component);
  }

  @NonNull
  public static SettingFragmentOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static SettingFragmentOrientationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingFragmentOrientationBinding>inflateInternal(inflater, R.layout.setting_fragment_orientation, null, false, component);
  }

  public static SettingFragmentOrientationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static SettingFragmentOrientationBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingFragmentOrientationBinding)bind(component, view, R.layout.setting_fragment_orientation);
  }
}
