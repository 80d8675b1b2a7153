/*
 * Base type for the bind_course_vh row layout, holding a BindCourseVhModel item and its
 * OnItemEventListener as bindable variables. The subclass implements the abstract setters, which
 * store the value and schedule a rebind; the getters return the stored fields unchanged. The
 * static inflate and bind overloads create or attach the binding for the bind_course_vh layout,
 * using DataBindingUtil's default component unless one is given.
 */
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
import com.weldadex.frog.bind.BindCourseVhModel;

public abstract class BindCourseVhBinding extends ViewDataBinding {
  /**
   * Set only through setItem; null is allowed and leaves the row's text empty in the subclass.
   */
  @Bindable
  protected BindCourseVhModel mItem;

  /**
   * Read when a row is clicked; with null, clicks do nothing in the subclass.
   */
  @Bindable
  protected BindCourseVhModel.OnItemEventListener mListener;

  /**
   * The base class receives the observed-field count from the subclass, which passes 0.
   */
  protected BindCourseVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BindCourseVhModel item);

  @Nullable
  public BindCourseVhModel getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable BindCourseVhModel.OnItemEventListener listener);

  @Nullable
  public BindCourseVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static BindCourseVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindCourseVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bind_course_vh and returns the binding created for it; a row is
    // usually inflated with its RecyclerView as root and attachToRoot false.
    return ViewDataBinding.<BindCourseVhBinding>inflateInternal(inflater, R.layout.bind_course_vh, root, attachToRoot, component);
  }

  @NonNull
  public static BindCourseVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindCourseVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindCourseVhBinding>inflateInternal(inflater, R.layout.bind_course_vh, null, false, component);
  }

  @NonNull
  public static BindCourseVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindCourseVhBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from bind_course_vh; the cast assumes the view's binding is of
    // this type.
    return (BindCourseVhBinding)bind(component, view, R.layout.bind_course_vh);
  }
}
