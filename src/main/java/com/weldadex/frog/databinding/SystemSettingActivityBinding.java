/*
 * Exposes the root LinearLayoutCompat and the tip TextView of the system_setting_activity layout.
 * It provides static factories that inflate the layout or wrap a view already inflated. The
 * overloads without a component delegate to the deprecated ones with DataBindingUtil's default
 * component. Those in turn call ViewDataBinding's internals with R.layout.system_setting_activity.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class SystemSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat act;

  @NonNull
  public final TextView tvTip;

  /**
   * act must be the root and tvTip the view with R.id.tv_tip; the implementing class passes them
   * in that order.
   */
  protected SystemSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat act, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.act = act;
    this.tvTip = tvTip;
  }

  @NonNull
  public static SystemSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the layout is inflated standalone and its root is
    // returned unattached.
    return ViewDataBinding.<SystemSettingActivityBinding>inflateInternal(inflater, R.layout.system_setting_activity, null, false, component);
  }

  @NonNull
  public static SystemSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SystemSettingActivityBinding>inflateInternal(inflater, R.layout.system_setting_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SystemSettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from system_setting_activity, because bind
    // picks the binding class by that layout id.
    return (SystemSettingActivityBinding)bind(component, view, R.layout.system_setting_activity);
  }
}
