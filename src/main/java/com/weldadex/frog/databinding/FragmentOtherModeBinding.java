/*
 * Holds typed references to four views of the fragment_other_mode layout: ivBack, llGameHandle,
 * llIe and llInputSetting. Every inflate and bind factory passes R.layout.fragment_other_mode to
 * ViewDataBinding, which builds the concrete subclass for that layout. That subclass fills the
 * final fields once through the protected constructor.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class FragmentOtherModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llGameHandle;

  @NonNull
  public final LinearLayout llIe;

  @NonNull
  public final LinearLayout llInputSetting;

  /**
   * The three LinearLayout parameters share a type, so a subclass that swaps them still compiles
   * but gives a field the wrong view. The required order is llGameHandle, llIe, llInputSetting.
   */
  protected FragmentOtherModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llGameHandle, LinearLayout llIe, LinearLayout llInputSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llGameHandle = llGameHandle;
    this.llIe = llIe;
    this.llInputSetting = llInputSetting;
  }

  @NonNull
  public static FragmentOtherModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set
    // process-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only lends
    // layout parameters to the top view.
    return ViewDataBinding.<FragmentOtherModeBinding>inflateInternal(inflater, R.layout.fragment_other_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is never attached.
    return ViewDataBinding.<FragmentOtherModeBinding>inflateInternal(inflater, R.layout.fragment_other_mode, null, false, component);
  }

  public static FragmentOtherModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtherModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree already inflated from fragment_other_mode. The cast assumes the binding
    // for that layout id is of this type.
    return (FragmentOtherModeBinding)bind(component, view, R.layout.fragment_other_mode);
  }
}
