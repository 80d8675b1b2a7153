package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.layout_tx_translate, the Tencent account panel that activity_config includes.
 */
public abstract class LayoutTxTranslateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTxTranslateKey;

  @NonNull
  public final EditText etTxTranslateS;

  @NonNull
  public final LinearLayout icTxTranslate;

  @NonNull
  public final TextView tvTranslateError;

  @NonNull
  public final TextView tvTxTranslateRequest;

  protected LayoutTxTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTxTranslateKey,
      EditText etTxTranslateS,
      LinearLayout icTxTranslate,
      TextView tvTranslateError,
      TextView tvTxTranslateRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTxTranslateKey = etTxTranslateKey;
    this.etTxTranslateS = etTxTranslateS;
    this.icTxTranslate = icTxTranslate;
    this.tvTranslateError = tvTranslateError;
    this.tvTxTranslateRequest = tvTxTranslateRequest;
  }

  @NonNull
  public static LayoutTxTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static LayoutTxTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTxTranslateBinding>inflateInternal(inflater, R.layout.layout_tx_translate, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTxTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static LayoutTxTranslateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTxTranslateBinding>inflateInternal(inflater, R.layout.layout_tx_translate, null, false, component);
  }

  public static LayoutTxTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static LayoutTxTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTxTranslateBinding)bind(component, view, R.layout.layout_tx_translate);
  }
}
