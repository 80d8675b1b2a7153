/*
 * Base type for the bind_course_fragment layout's data binding. It exposes the back button and the
 * course list as ivBack and rv. The overloads without a component use DataBindingUtil's default
 * component and delegate to the deprecated overloads, which name the layout and inflate or bind
 * the view.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;

public abstract class BindCourseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  /**
   * _localFieldCount is the number of observable values a concrete subclass tracks, passed
   * straight to ViewDataBinding.
   */
  protected BindCourseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv = rv;
  }

  @NonNull
  public static BindCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; attachToRoot
    // behaves as in LayoutInflater.
    return ViewDataBinding.<BindCourseFragmentBinding>inflateInternal(inflater, R.layout.bind_course_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BindCourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached root view for the caller to place.
    return ViewDataBinding.<BindCourseFragmentBinding>inflateInternal(inflater, R.layout.bind_course_fragment, null, false, component);
  }

  @NonNull
  public static BindCourseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindCourseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from bind_course_fragment; the cast assumes the layout's
    // binding is this type.
    return (BindCourseFragmentBinding)bind(component, view, R.layout.bind_course_fragment);
  }
}
