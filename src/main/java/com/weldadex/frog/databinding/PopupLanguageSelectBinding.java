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
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.popup_language_select: typed access to the views with ids.
 */
public abstract class PopupLanguageSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDst;

  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final LinearLayout llDst;

  @NonNull
  public final LinearLayout llSrc;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDst;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSrc;

  protected PopupLanguageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDst,
      ImageView ivSrc,
      LinearLayout llDst,
      LinearLayout llSrc,
      RecyclerView rv,
      TextView tvDst,
      TextView tvFinish,
      TextView tvSrc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDst = ivDst;
    this.ivSrc = ivSrc;
    this.llDst = llDst;
    this.llSrc = llSrc;
    this.rv = rv;
    this.tvDst = tvDst;
    this.tvFinish = tvFinish;
    this.tvSrc = tvSrc;
  }

  @NonNull
  public static PopupLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static PopupLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupLanguageSelectBinding>inflateInternal(inflater, R.layout.popup_language_select, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static PopupLanguageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopupLanguageSelectBinding>inflateInternal(inflater, R.layout.popup_language_select, null, false, component);
  }

  public static PopupLanguageSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static PopupLanguageSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupLanguageSelectBinding)bind(component, view, R.layout.popup_language_select);
  }
}
