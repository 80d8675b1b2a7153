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
import com.weldadex.frog.course.model.CourseVhModel;

/**
 * Base binding for a vh_course row, with two variables: item and listener.
 */
public abstract class VhCourseBinding extends ViewDataBinding {
  @Bindable
  protected CourseVhModel mItem;

  @Bindable
  protected CourseVhModel.OnItemEventListener mListener;

  protected VhCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can raise its own dirty bit and notify property id 2.
   */
  public abstract void setItem(@Nullable CourseVhModel item);

  @Nullable
  public CourseVhModel getItem() {
    return mItem;
  }

  /**
   * The implementation notifies property id 3.
   */
  public abstract void setListener(@Nullable CourseVhModel.OnItemEventListener listener);

  @Nullable
  public CourseVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static VhCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added.
    return ViewDataBinding.<VhCourseBinding>inflateInternal(inflater, R.layout.vh_course, root, attachToRoot, component);
  }

  @NonNull
  public static VhCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VhCourseBinding>inflateInternal(inflater, R.layout.vh_course, null, false, component);
  }

  @NonNull
  public static VhCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from vh_course.
    return (VhCourseBinding)bind(component, view, R.layout.vh_course);
  }
}
