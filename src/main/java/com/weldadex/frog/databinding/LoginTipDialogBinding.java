package com.weldadex.frog.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.frog.splash.TipDialogFragment;

/**
 * Binding for R.layout.login_tip_dialog: typed access to the views with ids.
 */
public abstract class LoginTipDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRule;

  @Bindable
  protected TipDialogFragment.OnEventListener mListener;

  @Bindable
  protected Spanned mRule;

  protected LoginTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRule = tvRule;
  }

  public abstract void setListener(@Nullable TipDialogFragment.OnEventListener Listener);

  @Nullable
  public TipDialogFragment.OnEventListener getListener() {
    return mListener;
  }

  public abstract void setRule(@Nullable Spanned Rule);

  @Nullable
  public Spanned getRule() {
    return mRule;
  }

  @NonNull
  public static LoginTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static LoginTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginTipDialogBinding>inflateInternal(inflater, R.layout.login_tip_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LoginTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static LoginTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoginTipDialogBinding>inflateInternal(inflater, R.layout.login_tip_dialog, null, false, component);
  }

  public static LoginTipDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static LoginTipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginTipDialogBinding)bind(component, view, R.layout.login_tip_dialog);
  }
}
