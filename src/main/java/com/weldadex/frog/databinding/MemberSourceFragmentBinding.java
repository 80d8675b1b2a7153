package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.member_source_fragment: typed access to the views with ids.
 */
public abstract class MemberSourceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvOcr;

  @NonNull
  public final RecyclerView rvTranslate;

  @NonNull
  public final TextView tvOcrFeature;

  @NonNull
  public final TextView tvTranslateFeature;

  protected MemberSourceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      RecyclerView rvOcr,
      RecyclerView rvTranslate,
      TextView tvOcrFeature,
      TextView tvTranslateFeature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvOcr = rvOcr;
    this.rvTranslate = rvTranslate;
    this.tvOcrFeature = tvOcrFeature;
    this.tvTranslateFeature = tvTranslateFeature;
  }

  @NonNull
  public static MemberSourceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static MemberSourceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemberSourceFragmentBinding>inflateInternal(inflater, R.layout.member_source_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MemberSourceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static MemberSourceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MemberSourceFragmentBinding>inflateInternal(inflater, R.layout.member_source_fragment, null, false, component);
  }

  public static MemberSourceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static MemberSourceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MemberSourceFragmentBinding)bind(component, view, R.layout.member_source_fragment);
  }
}
