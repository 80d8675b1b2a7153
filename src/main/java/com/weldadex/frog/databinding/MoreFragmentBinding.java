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

import com.weldadex.frog.R;

/**
 * Binding for R.layout.more_fragment: typed access to the views with ids.
 */
public abstract class MoreFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDiySize;

  @NonNull
  public final LinearLayout llExportImport;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final LinearLayout llSpecial;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llVoiceSetting;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExit;

  protected MoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      LinearLayout llDiySize,
      LinearLayout llExportImport,
      LinearLayout llPermission,
      LinearLayout llSpecial,
      LinearLayout llVideo,
      LinearLayout llVoiceSetting,
      TextView tvDelete,
      TextView tvExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llDiySize = llDiySize;
    this.llExportImport = llExportImport;
    this.llPermission = llPermission;
    this.llSpecial = llSpecial;
    this.llVideo = llVideo;
    this.llVoiceSetting = llVoiceSetting;
    this.tvDelete = tvDelete;
    this.tvExit = tvExit;
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreFragmentBinding>inflateInternal(inflater, R.layout.more_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MoreFragmentBinding>inflateInternal(inflater, R.layout.more_fragment, null, false, component);
  }

  public static MoreFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static MoreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MoreFragmentBinding)bind(component, view, R.layout.more_fragment);
  }
}
