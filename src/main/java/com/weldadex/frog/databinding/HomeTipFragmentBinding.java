/*
 * Exposes three views of the home_tip_fragment layout as public final fields and offers static
 * ways to obtain the binding. Every inflate overload ends in inflateInternal with that layout,
 * filling in the default component when the caller gives none. Both bind overloads wrap a view
 * that is already inflated.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class HomeTipFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvNoTip;

  /**
   * _localFieldCount tells the base class how many observable slots the concrete binding uses.
   */
  protected HomeTipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvCheck, TextView tvNoTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCheck = tvCheck;
    this.tvNoTip = tvNoTip;
  }

  @NonNull
  public static HomeTipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeTipFragmentBinding>inflateInternal(inflater, R.layout.home_tip_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static HomeTipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTipFragmentBinding>inflateInternal(inflater, R.layout.home_tip_fragment, null, false, component);
  }

  public static HomeTipFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout with the given component and casts the base result to
   * this type.
   */
  @Deprecated
  public static HomeTipFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeTipFragmentBinding)bind(component, view, R.layout.home_tip_fragment);
  }
}
