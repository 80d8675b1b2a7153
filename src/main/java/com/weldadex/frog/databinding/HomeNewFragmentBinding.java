/*
 * Defines the abstract binding for the home_new_fragment layout. It holds final references to the
 * layout's views and a bindable NewHomeVm. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.home_new_fragment, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies
 * setVm and the mapped views.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.frog.home.NewHomeVm;

/**
 * The view fields are public and final, assigned once in the constructor and never replaced.
 */
public abstract class HomeNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDstCountry;

  @NonNull
  public final ImageView ivSrcCountry;

  @NonNull
  public final LinearLayoutCompat llClassroom;

  @NonNull
  public final LinearLayout llDstLanguage;

  @NonNull
  public final LinearLayoutCompat llMarquee;

  @NonNull
  public final LinearLayoutCompat llMode;

  @NonNull
  public final LinearLayout llSrcLanguage;

  @NonNull
  public final LinearLayout llStoryEnhancedMode;

  @NonNull
  public final LinearLayoutCompat llStyle;

  @NonNull
  public final LinearLayoutCompat llTextSize;

  @NonNull
  public final LinearLayoutCompat llTts;

  @NonNull
  public final LinearLayoutCompat llVpnMode;

  @NonNull
  public final LinearLayout llWelcome;

  @NonNull
  public final SwitchCompat scEnhanced;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDstCountry;

  @NonNull
  public final TextView tvEnhancedDesc;

  @NonNull
  public final TextView tvMarquee;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvSrcCountry;

  @NonNull
  public final TextView tvStart;

  @Bindable
  protected NewHomeVm mVm;

  /**
   * Stores each view argument as given, in declaration order. _localFieldCount goes to the
   * superclass as the number of observable fields it tracks.
   */
  protected HomeNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdContainer, ImageView ivClose, ImageView ivDstCountry, ImageView ivSrcCountry,
      LinearLayoutCompat llClassroom, LinearLayout llDstLanguage, LinearLayoutCompat llMarquee,
      LinearLayoutCompat llMode, LinearLayout llSrcLanguage, LinearLayout llStoryEnhancedMode,
      LinearLayoutCompat llStyle, LinearLayoutCompat llTextSize, LinearLayoutCompat llTts,
      LinearLayoutCompat llVpnMode, LinearLayout llWelcome, SwitchCompat scEnhanced, TextView tv,
      TextView tvDstCountry, TextView tvEnhancedDesc, TextView tvMarquee, TextView tvMode,
      TextView tvSrcCountry, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContainer = flAdContainer;
    this.ivClose = ivClose;
    this.ivDstCountry = ivDstCountry;
    this.ivSrcCountry = ivSrcCountry;
    this.llClassroom = llClassroom;
    this.llDstLanguage = llDstLanguage;
    this.llMarquee = llMarquee;
    this.llMode = llMode;
    this.llSrcLanguage = llSrcLanguage;
    this.llStoryEnhancedMode = llStoryEnhancedMode;
    this.llStyle = llStyle;
    this.llTextSize = llTextSize;
    this.llTts = llTts;
    this.llVpnMode = llVpnMode;
    this.llWelcome = llWelcome;
    this.scEnhanced = scEnhanced;
    this.tv = tv;
    this.tvDstCountry = tvDstCountry;
    this.tvEnhancedDesc = tvEnhancedDesc;
    this.tvMarquee = tvMarquee;
    this.tvMode = tvMode;
    this.tvSrcCountry = tvSrcCountry;
    this.tvStart = tvStart;
  }

  public abstract void setVm(@Nullable NewHomeVm vm);

  @Nullable
  public NewHomeVm getVm() {
    return mVm;
  }

  @NonNull
  public static HomeNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters and, when attachToRoot is true, also becomes the parent
    // of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HomeNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout is inflated. The result is typed as this class, and the
    // component is forwarded unchanged.
    return ViewDataBinding.<HomeNewFragmentBinding>inflateInternal(inflater, R.layout.home_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HomeNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view gets no parent and no parent layout
    // parameters until the caller adds it.
    return ViewDataBinding.<HomeNewFragmentBinding>inflateInternal(inflater, R.layout.home_new_fragment, null, false, component);
  }

  @NonNull
  public static HomeNewFragmentBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HomeNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which layout the view came from, and the result is cast to
    // this type.
    return (HomeNewFragmentBinding)bind(component, view, R.layout.home_new_fragment);
  }
}
