/*
 * Binds the common_dialog_upload_url layout, exposing a URL input and cancel, confirm and title
 * text views. There are no bindable variables, so callers inflate or bind it, read the entered
 * text from edUrl and attach handlers to the text views. All overloads go through ViewDataBinding
 * with this layout id.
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

public abstract class CommonDialogUploadUrlBinding extends ViewDataBinding {
  @NonNull
  public final EditText edUrl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three TextViews are assigned by position to cancel, confirm and title; nothing here checks
   * the URL field.
   */
  protected CommonDialogUploadUrlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edUrl, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edUrl = edUrl;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * Default component; attachToParent decides whether parent receives the root.
   */
  @NonNull
  public static CommonDialogUploadUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogUploadUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CommonDialogUploadUrlBinding>inflateInternal(inflater, R.layout.common_dialog_upload_url, parent, attachToParent, component);
  }

  @NonNull
  public static CommonDialogUploadUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit component and no parent, so the root comes back detached.
   */
  @NonNull
  @Deprecated
  public static CommonDialogUploadUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDialogUploadUrlBinding>inflateInternal(inflater, R.layout.common_dialog_upload_url, null, false, component);
  }

  public static CommonDialogUploadUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from common_dialog_upload_url.
   */
  @Deprecated
  public static CommonDialogUploadUrlBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonDialogUploadUrlBinding)bind(component, view, R.layout.common_dialog_upload_url);
  }
}
