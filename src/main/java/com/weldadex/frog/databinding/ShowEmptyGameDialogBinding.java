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

/**
 * Binding for R.layout.show_empty_game_dialog: typed access to the views with ids.
 */
public abstract class ShowEmptyGameDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvTitle;

  protected ShowEmptyGameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accept,
      TextView cancel,
      TextView text,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.cancel = cancel;
    this.text = text;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ShowEmptyGameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static ShowEmptyGameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowEmptyGameDialogBinding>inflateInternal(inflater, R.layout.show_empty_game_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ShowEmptyGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static ShowEmptyGameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShowEmptyGameDialogBinding>inflateInternal(inflater, R.layout.show_empty_game_dialog, null, false, component);
  }

  public static ShowEmptyGameDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static ShowEmptyGameDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowEmptyGameDialogBinding)bind(component, view, R.layout.show_empty_game_dialog);
  }
}
