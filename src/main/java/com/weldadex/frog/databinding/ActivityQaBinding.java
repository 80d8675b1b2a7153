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
 * Binding for R.layout.activity_qa: typed access to the views with ids.
 */
public abstract class ActivityQaBinding extends ViewDataBinding {
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final TextView watchVideo;

  protected ActivityQaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineBottom,
      TextView setting,
      TextView tvSkill,
      TextView watchVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBottom = lineBottom;
    this.setting = setting;
    this.tvSkill = tvSkill;
    this.watchVideo = watchVideo;
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQaBinding>inflateInternal(inflater, R.layout.activity_qa, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQaBinding>inflateInternal(inflater, R.layout.activity_qa, null, false, component);
  }

  public static ActivityQaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static ActivityQaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQaBinding)bind(component, view, R.layout.activity_qa);
  }
}
