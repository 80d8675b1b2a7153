/*
 * Holds the single ViewPager of the guide_fragment layout and declares no view-model variable. The
 * static inflate overloads build R.layout.guide_fragment, optionally under a parent, and bind
 * wraps a view that already holds that hierarchy. The non-deprecated forms pass DataBindingUtil's
 * default component.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldadex.frog.R;

public abstract class GuideFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager vp;

  /**
   * Stores the ViewPager that was already located in the inflated tree. _localFieldCount is the
   * number of observable fields ViewDataBinding tracks.
   */
  protected GuideFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vp = vp;
  }

  /**
   * Attaches the inflated root to root only when attachToRoot is true. A null root means no parent
   * layout params are applied.
   */
  @NonNull
  public static GuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates guide_fragment through DataBindingUtil with the given component and
    // returns it as this type.
    return ViewDataBinding.<GuideFragmentBinding>inflateInternal(inflater, R.layout.guide_fragment, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root comes back detached.
   */
  @NonNull
  public static GuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<GuideFragmentBinding>inflateInternal(inflater, R.layout.guide_fragment, null, false, component);
  }

  @NonNull
  public static GuideFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the library's bind returns.
    return (GuideFragmentBinding)bind(component, view, R.layout.guide_fragment);
  }
}
