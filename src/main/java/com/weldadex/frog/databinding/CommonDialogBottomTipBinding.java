/*
 * Binds the common_dialog_bottom_tip layout and exposes its confirm, content and title text views
 * as final fields. It has no bindable variables, so a caller inflates it, or wraps an existing
 * view with bind, and then reads or writes the views directly. Every inflate and bind overload
 * ends in ViewDataBinding with the same layout id.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class CommonDialogBottomTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is stored once and never replaced; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected CommonDialogBottomTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvConfirm, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component; the root is added to parent only when attachToParent is
   * true.
   */
  @NonNull
  public static CommonDialogBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; the component may be null and is forwarded as is.
   */
  @NonNull
  @Deprecated
  public static CommonDialogBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CommonDialogBottomTipBinding>inflateInternal(inflater, R.layout.common_dialog_bottom_tip, parent, attachToParent, component);
  }

  /**
   * Without a parent the root gets no container layout parameters and stays detached.
   */
  @NonNull
  public static CommonDialogBottomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDialogBottomTipBinding>inflateInternal(inflater, R.layout.common_dialog_bottom_tip, null, false, component);
  }

  public static CommonDialogBottomTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from common_dialog_bottom_tip.
   */
  @Deprecated
  public static CommonDialogBottomTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonDialogBottomTipBinding)bind(component, view, R.layout.common_dialog_bottom_tip);
  }
}
