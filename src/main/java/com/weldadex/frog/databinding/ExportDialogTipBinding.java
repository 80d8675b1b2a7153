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
 * Binding for R.layout.export_dialog_tip: typed access to the views with ids.
 */
public abstract class ExportDialogTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivSystem;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final TextView tvConfirm;

  protected ExportDialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAccount,
      ImageView ivSystem,
      LinearLayout llAccount,
      LinearLayout llSystem,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccount = ivAccount;
    this.ivSystem = ivSystem;
    this.llAccount = llAccount;
    this.llSystem = llSystem;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ExportDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static ExportDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExportDialogTipBinding>inflateInternal(inflater, R.layout.export_dialog_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ExportDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static ExportDialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ExportDialogTipBinding>inflateInternal(inflater, R.layout.export_dialog_tip, null, false, component);
  }

  public static ExportDialogTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static ExportDialogTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExportDialogTipBinding)bind(component, view, R.layout.export_dialog_tip);
  }
}
