/*
 * Exposes ivBack and tvStart from the ie_fragment layout as public final fields. All inflate
 * overloads reach inflateInternal with that layout, filling in the default component when the
 * caller gives none. bind wraps a view that is already inflated, and the deprecated overloads let
 * a caller pass its own component object.
 */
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

import com.weldadex.frog.R;

public abstract class IeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvStart;

  /**
   * _localFieldCount is passed through to the base class as the number of observable slots the
   * concrete binding uses.
   */
  protected IeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvStart = tvStart;
  }

  @NonNull
  public static IeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IeFragmentBinding>inflateInternal(inflater, R.layout.ie_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static IeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IeFragmentBinding>inflateInternal(inflater, R.layout.ie_fragment, null, false, component);
  }

  public static IeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout and casts the base result to this type.
   */
  @Deprecated
  public static IeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (IeFragmentBinding)bind(component, view, R.layout.ie_fragment);
  }
}
