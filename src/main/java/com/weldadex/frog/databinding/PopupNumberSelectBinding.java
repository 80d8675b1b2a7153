package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.popup_number_select: typed access to the views with ids.
 */
public abstract class PopupNumberSelectBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker np;

  @NonNull
  public final TextView tvConfirm;

  protected PopupNumberSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker np,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.np = np;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static PopupNumberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static PopupNumberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupNumberSelectBinding>inflateInternal(inflater, R.layout.popup_number_select, root, attachToRoot, component);
  }

  @NonNull
  public static PopupNumberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static PopupNumberSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopupNumberSelectBinding>inflateInternal(inflater, R.layout.popup_number_select, null, false, component);
  }

  public static PopupNumberSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static PopupNumberSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupNumberSelectBinding)bind(component, view, R.layout.popup_number_select);
  }
}
