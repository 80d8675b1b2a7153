/*
 * Exposes ivBack and two SwitchCompat controls, scFilter and scVpn, from the
 * fragment_special_setting layout, along with static factories that inflate that layout or bind an
 * existing view of it. The overloads without a component use DataBindingUtil's default component
 * and delegate to the deprecated ones, which pass R.layout.fragment_special_setting to
 * inflateInternal or to the inherited bind.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class FragmentSpecialSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwitchCompat scFilter;

  @NonNull
  public final SwitchCompat scVpn;

  protected FragmentSpecialSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, SwitchCompat scFilter, SwitchCompat scVpn) {
    // The three views are stored once in final fields, and _localFieldCount goes to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.scFilter = scFilter;
    this.scVpn = scVpn;
  }

  @NonNull
  public static FragmentSpecialSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpecialSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentSpecialSettingBinding>inflateInternal(inflater, R.layout.fragment_special_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpecialSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpecialSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned view itself.
    return ViewDataBinding.<FragmentSpecialSettingBinding>inflateInternal(inflater, R.layout.fragment_special_setting, null, false, component);
  }

  public static FragmentSpecialSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpecialSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_special_setting.
    return (FragmentSpecialSettingBinding)bind(component, view, R.layout.fragment_special_setting);
  }
}
