/*
 * Gives typed access to the views of the translate_style_float_diz_fragment layout: seven
 * ImageView fields and three LinearLayout fields. Static factories produce an instance by
 * inflating that layout or by wrapping a view that already holds it, each through a
 * ViewDataBinding call keyed by the layout id. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * Abstract, so instances come only from the static factories, which return a concrete subclass
 * typed as this class.
 */
@SuppressWarnings("unchecked")
public abstract class TranslateStyleFloatDizFragmentBinding extends ViewDataBinding {
  /**
   * Every field is final and non-null, and each is set once from the constructor argument of the
   * same name.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivFloat0;

  @NonNull
  public final ImageView ivGohst;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSelf;

  @NonNull
  public final ImageView ivStandard;

  @NonNull
  public final LinearLayout llGhost;

  @NonNull
  public final LinearLayout llSelf;

  @NonNull
  public final LinearLayout llStandard;

  /**
   * The seven ImageView parameters come first and are assigned by position, so swapping two of
   * them compiles but wires the wrong views. _localFieldCount goes to ViewDataBinding as its count
   * of observable local fields.
   */
  protected TranslateStyleFloatDizFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivFile, ImageView ivFloat0,
      ImageView ivGohst, ImageView ivMore, ImageView ivSelf, ImageView ivStandard,
      LinearLayout llGhost, LinearLayout llSelf, LinearLayout llStandard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFile = ivFile;
    this.ivFloat0 = ivFloat0;
    this.ivGohst = ivGohst;
    this.ivMore = ivMore;
    this.ivSelf = ivSelf;
    this.ivStandard = ivStandard;
    this.llGhost = llGhost;
    this.llSelf = llSelf;
    this.llStandard = llStandard;
  }

  /**
   * If attachToRoot is false, root supplies only layout parameters, and the caller adds the
   * returned root view.
   */
  @NonNull
  public static TranslateStyleFloatDizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TranslateStyleFloatDizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns its binding, typed as this
    // class.
    return ViewDataBinding.<TranslateStyleFloatDizFragmentBinding>inflateInternal(inflater, R.layout.translate_style_float_diz_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TranslateStyleFloatDizFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, so the root view gets no container layout parameters.
   */
  @Deprecated
  @NonNull
  public static TranslateStyleFloatDizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TranslateStyleFloatDizFragmentBinding>inflateInternal(inflater, R.layout.translate_style_float_diz_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of creating a new hierarchy.
   */
  public static TranslateStyleFloatDizFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslateStyleFloatDizFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed explicitly, and the cast holds only for views inflated from this
    // layout.
    return (TranslateStyleFloatDizFragmentBinding)bind(component, view, R.layout.translate_style_float_diz_fragment);
  }
}
