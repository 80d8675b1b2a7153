/*
 * Gives typed access to the three named views of the points_fragment layout: a back ImageView, a
 * SlidingTabLayout and a ViewPager. The static inflate and bind methods hand inflation or an
 * existing view tree to ViewDataBinding, which builds the concrete binding and passes these views
 * to the constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.weldadex.frog.R;

public abstract class PointsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SlidingTabLayout st;

  @NonNull
  public final ViewPager vp;

  /**
   * Keeps no bound variables, only these final view references set once here.
   */
  protected PointsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, SlidingTabLayout st, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.st = st;
    this.vp = vp;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static PointsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PointsFragmentBinding>inflateInternal(inflater, R.layout.points_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static PointsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PointsFragmentBinding>inflateInternal(inflater, R.layout.points_fragment, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from points_fragment rather than inflating a new one.
   */
  @NonNull
  public static PointsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointsFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PointsFragmentBinding)bind(bindingComponent, view, R.layout.points_fragment);
  }
}
