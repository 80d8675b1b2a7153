package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.frog.member.MemberPlatformVhModel;

/**
 * Base binding for a member_platform_vh row, with two variables: item and listener.
 */
public abstract class MemberPlatformVhBinding extends ViewDataBinding {
  @Bindable
  protected MemberPlatformVhModel mItem;

  @Bindable
  protected MemberPlatformVhModel.OnItemEventListener mListener;

  protected MemberPlatformVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can raise its own dirty bit and notify property id 2.
   */
  public abstract void setItem(@Nullable MemberPlatformVhModel item);

  @Nullable
  public MemberPlatformVhModel getItem() {
    return mItem;
  }

  /**
   * The implementation notifies property id 3.
   */
  public abstract void setListener(@Nullable MemberPlatformVhModel.OnItemEventListener listener);

  @Nullable
  public MemberPlatformVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static MemberPlatformVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberPlatformVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added.
    return ViewDataBinding.<MemberPlatformVhBinding>inflateInternal(inflater, R.layout.member_platform_vh, root, attachToRoot, component);
  }

  @NonNull
  public static MemberPlatformVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberPlatformVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MemberPlatformVhBinding>inflateInternal(inflater, R.layout.member_platform_vh, null, false, component);
  }

  @NonNull
  public static MemberPlatformVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberPlatformVhBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from member_platform_vh.
    return (MemberPlatformVhBinding)bind(component, view, R.layout.member_platform_vh);
  }
}
