package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.widget.stroke.StrokeTextView;

/**
 * Binding for R.layout.diy_translate_result: typed access to the views with ids.
 */
public abstract class DiyTranslateResultBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final StrokeTextView tvText;

  protected DiyTranslateResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit,
      ImageView ivClose,
      ImageView ivFull,
      LinearLayout llEdit,
      LinearLayout llResult,
      TextView timer,
      TextView tvCancel,
      TextView tvConfirm,
      StrokeTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.ivClose = ivClose;
    this.ivFull = ivFull;
    this.llEdit = llEdit;
    this.llResult = llResult;
    this.timer = timer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvText = tvText;
  }

  @NonNull
  public static DiyTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static DiyTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiyTranslateResultBinding>inflateInternal(inflater, R.layout.diy_translate_result, root, attachToRoot, component);
  }

  @NonNull
  public static DiyTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static DiyTranslateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DiyTranslateResultBinding>inflateInternal(inflater, R.layout.diy_translate_result, null, false, component);
  }

  public static DiyTranslateResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static DiyTranslateResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiyTranslateResultBinding)bind(component, view, R.layout.diy_translate_result);
  }
}
