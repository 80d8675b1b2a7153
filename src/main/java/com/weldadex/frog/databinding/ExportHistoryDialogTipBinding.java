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
 * Binding for R.layout.export_history_dialog_tip: typed access to the views with ids.
 */
public abstract class ExportHistoryDialogTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImageOcr;

  @NonNull
  public final ImageView ivImageTranslate;

  @NonNull
  public final ImageView ivTextOcr;

  @NonNull
  public final ImageView ivTextTranslate;

  @NonNull
  public final LinearLayout llImageOcr;

  @NonNull
  public final LinearLayout llImageTranslate;

  @NonNull
  public final LinearLayout llTextOcr;

  @NonNull
  public final LinearLayout llTextTranslate;

  @NonNull
  public final TextView tvConfirm;

  protected ExportHistoryDialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImageOcr,
      ImageView ivImageTranslate,
      ImageView ivTextOcr,
      ImageView ivTextTranslate,
      LinearLayout llImageOcr,
      LinearLayout llImageTranslate,
      LinearLayout llTextOcr,
      LinearLayout llTextTranslate,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImageOcr = ivImageOcr;
    this.ivImageTranslate = ivImageTranslate;
    this.ivTextOcr = ivTextOcr;
    this.ivTextTranslate = ivTextTranslate;
    this.llImageOcr = llImageOcr;
    this.llImageTranslate = llImageTranslate;
    this.llTextOcr = llTextOcr;
    this.llTextTranslate = llTextTranslate;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ExportHistoryDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static ExportHistoryDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExportHistoryDialogTipBinding>inflateInternal(inflater, R.layout.export_history_dialog_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ExportHistoryDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static ExportHistoryDialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ExportHistoryDialogTipBinding>inflateInternal(inflater, R.layout.export_history_dialog_tip, null, false, component);
  }

  public static ExportHistoryDialogTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static ExportHistoryDialogTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExportHistoryDialogTipBinding)bind(component, view, R.layout.export_history_dialog_tip);
  }
}
