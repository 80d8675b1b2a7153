/*
 * Binds the common_dialog_upload_image layout, exposing an image view, an add area held as a
 * RelativeLayout, and cancel, confirm and title text views. It declares no bindable variables, so
 * callers inflate or bind it and then wire clicks and images onto these fields. Each inflate and
 * bind overload ends in ViewDataBinding with the upload image layout id.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class CommonDialogUploadImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order matters: three TextViews arrive in a row and are assigned to cancel, confirm
   * and title in that order.
   */
  protected CommonDialogUploadImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImg, RelativeLayout rlAdd, TextView tvCancel,
      TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.rlAdd = rlAdd;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * Default component; the root joins parent only when attachToParent is true.
   */
  @NonNull
  public static CommonDialogUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CommonDialogUploadImageBinding>inflateInternal(inflater, R.layout.common_dialog_upload_image, parent, attachToParent, component);
  }

  @NonNull
  public static CommonDialogUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the root has no container layout parameters until the caller attaches
   * it.
   */
  @NonNull
  @Deprecated
  public static CommonDialogUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDialogUploadImageBinding>inflateInternal(inflater, R.layout.common_dialog_upload_image, null, false, component);
  }

  public static CommonDialogUploadImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from common_dialog_upload_image for the cast to hold.
   */
  @Deprecated
  public static CommonDialogUploadImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonDialogUploadImageBinding)bind(component, view, R.layout.common_dialog_upload_image);
  }
}
