/*
 * Binds the common_dialog_input_alipay_info layout, giving direct access to two input fields for
 * account and name, plus cancel, confirm and title text views. With no bindable variables, callers
 * inflate it or attach to an existing view, then read the typed text from edAccount and edName
 * themselves. Every overload resolves to ViewDataBinding using this layout's id.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class CommonDialogInputAlipayInfoBinding extends ViewDataBinding {
  /**
   * Text typed here is not copied into the binding; read it from the EditText when it is needed.
   */
  @NonNull
  public final EditText edAccount;

  @NonNull
  public final EditText edName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are assigned in the order given; swapping two arguments of the same type would silently
   * swap the fields.
   */
  protected CommonDialogInputAlipayInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edAccount, EditText edName, TextView tvCancel,
      TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edAccount = edAccount;
    this.edName = edName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * Default component; parent supplies layout parameters and receives the root only if
   * attachToParent is true.
   */
  @NonNull
  public static CommonDialogInputAlipayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogInputAlipayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CommonDialogInputAlipayInfoBinding>inflateInternal(inflater, R.layout.common_dialog_input_alipay_info, parent, attachToParent, component);
  }

  @NonNull
  public static CommonDialogInputAlipayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflate with an explicit component; the returned root is not attached anywhere.
   */
  @NonNull
  @Deprecated
  public static CommonDialogInputAlipayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDialogInputAlipayInfoBinding>inflateInternal(inflater, R.layout.common_dialog_input_alipay_info, null, false, component);
  }

  public static CommonDialogInputAlipayInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding returned by ViewDataBinding.bind, so the view must come from
   * common_dialog_input_alipay_info.
   */
  @Deprecated
  public static CommonDialogInputAlipayInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonDialogInputAlipayInfoBinding)bind(component, view, R.layout.common_dialog_input_alipay_info);
  }
}
