/*
 * Gives typed access to the views of the translate_style_float_fragment layout. These are three
 * ImageView fields, a LinearLayout, a RelativeLayout, two AppCompatSeekBar fields and four plain
 * View fields. Static factories either inflate that layout or wrap a view that already holds it,
 * through ViewDataBinding calls keyed by the layout id. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * Abstract, so instances come only from the static factories, which return a concrete subclass
 * typed as this class.
 */
@SuppressWarnings("unchecked")
public abstract class TranslateStyleFloatFragmentBinding extends ViewDataBinding {
  /**
   * Every field is final and non-null, and the constructor sets each once from the argument of the
   * same name.
   */
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llDiyFloat;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final AppCompatSeekBar seekAlpha;

  @NonNull
  public final AppCompatSeekBar seekSize;

  /**
   * v1 to v4 are typed only as View, so only the base View API is available on them without a
   * cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  /**
   * Arguments are assigned by position. Swapping two parameters of the same type, such as
   * seekAlpha and seekSize or any of v1 to v4, compiles but binds the wrong views.
   */
  protected TranslateStyleFloatFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bg, ImageView ivBack, ImageView ivMore,
      LinearLayout llDiyFloat, RelativeLayout rlBg, AppCompatSeekBar seekAlpha,
      AppCompatSeekBar seekSize, View v1, View v2, View v3, View v4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llDiyFloat = llDiyFloat;
    this.rlBg = rlBg;
    this.seekAlpha = seekAlpha;
    this.seekSize = seekSize;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, and the caller attaches the
   * returned root view.
   */
  @NonNull
  public static TranslateStyleFloatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TranslateStyleFloatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TranslateStyleFloatFragmentBinding>inflateInternal(inflater, R.layout.translate_style_float_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TranslateStyleFloatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TranslateStyleFloatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root view gets no container layout parameters.
    return ViewDataBinding.<TranslateStyleFloatFragmentBinding>inflateInternal(inflater, R.layout.translate_style_float_fragment, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout rather than inflating a new one.
   */
  public static TranslateStyleFloatFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslateStyleFloatFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TranslateStyleFloatFragmentBinding)bind(component, view, R.layout.translate_style_float_fragment);
  }
}
