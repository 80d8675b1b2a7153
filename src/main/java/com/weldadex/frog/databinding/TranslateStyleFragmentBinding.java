/*
 * Gives typed access to four views of the translate_style_fragment layout and creates bindings for
 * it. The inflate overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those call ViewDataBinding.inflateInternal with this
 * layout id, and bind follows the same path for a view that already exists. A concrete subclass
 * hands the views to the protected constructor.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class TranslateStyleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFloat;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvMode;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to listen to. The four views
   * are stored exactly as passed, so a subclass must supply them in this order.
   */
  protected TranslateStyleFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LinearLayout llFloat, LinearLayout llText,
      TextView tvMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llFloat = llFloat;
    this.llText = llText;
    this.tvMode = tvMode;
  }

  @NonNull
  public static TranslateStyleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslateStyleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TranslateStyleFragmentBinding>inflateInternal(inflater, R.layout.translate_style_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TranslateStyleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslateStyleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root is created detached, without layout
    // parameters from any parent.
    return ViewDataBinding.<TranslateStyleFragmentBinding>inflateInternal(inflater, R.layout.translate_style_fragment, null, false, component);
  }

  public static TranslateStyleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslateStyleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from translate_style_fragment.
    return (TranslateStyleFragmentBinding)bind(component, view, R.layout.translate_style_fragment);
  }
}
