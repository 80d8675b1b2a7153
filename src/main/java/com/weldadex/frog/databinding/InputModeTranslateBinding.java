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
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.input_mode_translate: typed access to the views with ids.
 */
public abstract class InputModeTranslateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvClipboard;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDst;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSrc;

  protected InputModeTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput,
      ImageView ivClear,
      ImageView ivClose,
      ImageView ivMove,
      LinearLayout llInput,
      LinearLayout llResult,
      RecyclerView rv,
      TextView tvClipboard,
      TextView tvConfirm,
      TextView tvDst,
      TextView tvInput,
      TextView tvResult,
      TextView tvSrc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivMove = ivMove;
    this.llInput = llInput;
    this.llResult = llResult;
    this.rv = rv;
    this.tvClipboard = tvClipboard;
    this.tvConfirm = tvConfirm;
    this.tvDst = tvDst;
    this.tvInput = tvInput;
    this.tvResult = tvResult;
    this.tvSrc = tvSrc;
  }

  @NonNull
  public static InputModeTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static InputModeTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InputModeTranslateBinding>inflateInternal(inflater, R.layout.input_mode_translate, root, attachToRoot, component);
  }

  @NonNull
  public static InputModeTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static InputModeTranslateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InputModeTranslateBinding>inflateInternal(inflater, R.layout.input_mode_translate, null, false, component);
  }

  public static InputModeTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static InputModeTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    return (InputModeTranslateBinding)bind(component, view, R.layout.input_mode_translate);
  }
}
