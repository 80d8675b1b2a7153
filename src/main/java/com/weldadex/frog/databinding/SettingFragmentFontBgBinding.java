package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.setting_fragment_font_bg: typed access to the views with ids.
 */
public abstract class SettingFragmentFontBgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgBlack;

  @NonNull
  public final ImageView bgMore;

  @NonNull
  public final ImageView bgWhite;

  @NonNull
  public final ImageView inputBlack;

  @NonNull
  public final ImageView inputMore;

  @NonNull
  public final ImageView inputWhite;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final ImageView outputBlack;

  @NonNull
  public final ImageView outputMore;

  @NonNull
  public final ImageView outputWhite;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBarFloat;

  @NonNull
  public final SeekBar seekBarText;

  @NonNull
  public final TextView translateDst;

  @NonNull
  public final TextView translateSrc;

  protected SettingFragmentFontBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgBlack,
      ImageView bgMore,
      ImageView bgWhite,
      ImageView inputBlack,
      ImageView inputMore,
      ImageView inputWhite,
      ImageView ivFloat,
      LinearLayout llBg,
      ImageView outputBlack,
      ImageView outputMore,
      ImageView outputWhite,
      SeekBar seekBar,
      SeekBar seekBarFloat,
      SeekBar seekBarText,
      TextView translateDst,
      TextView translateSrc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBlack = bgBlack;
    this.bgMore = bgMore;
    this.bgWhite = bgWhite;
    this.inputBlack = inputBlack;
    this.inputMore = inputMore;
    this.inputWhite = inputWhite;
    this.ivFloat = ivFloat;
    this.llBg = llBg;
    this.outputBlack = outputBlack;
    this.outputMore = outputMore;
    this.outputWhite = outputWhite;
    this.seekBar = seekBar;
    this.seekBarFloat = seekBarFloat;
    this.seekBarText = seekBarText;
    this.translateDst = translateDst;
    this.translateSrc = translateSrc;
  }

  @NonNull
  public static SettingFragmentFontBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static SettingFragmentFontBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingFragmentFontBgBinding>inflateInternal(inflater, R.layout.setting_fragment_font_bg, root, attachToRoot, component);
  }

  @NonNull
  public static SettingFragmentFontBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static SettingFragmentFontBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingFragmentFontBgBinding>inflateInternal(inflater, R.layout.setting_fragment_font_bg, null, false, component);
  }

  public static SettingFragmentFontBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static SettingFragmentFontBgBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingFragmentFontBgBinding)bind(component, view, R.layout.setting_fragment_font_bg);
  }
}
