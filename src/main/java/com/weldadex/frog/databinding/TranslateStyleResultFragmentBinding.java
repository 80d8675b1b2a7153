/*
 * Gives typed access to nine views of the translate_style_result_fragment layout: a back image, a
 * background LinearLayout, three RelativeLayouts, a switch, an alpha seek bar and source and
 * destination texts. The overloads without a component add DataBindingUtil's default component and
 * forward to the deprecated overloads. Those inflate through ViewDataBinding.inflateInternal with
 * this layout id or, for bind, attach to an existing view. A concrete subclass supplies the views
 * through the protected constructor.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class TranslateStyleResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RelativeLayout rlDstBlack;

  @NonNull
  public final RelativeLayout rlDstMore;

  @NonNull
  public final RelativeLayout rlDstWhite;

  @NonNull
  public final SwitchCompat scResult;

  @NonNull
  public final AppCompatSeekBar seekAlpha;

  @NonNull
  public final TextView tvDst;

  @NonNull
  public final TextView tvSrc;

  /**
   * Parameters are stored in signature order. The three RelativeLayouts arrive as black, more and
   * white, and swapping two same-typed arguments would still compile but wire the wrong view to a
   * field.
   */
  protected TranslateStyleResultFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LinearLayout llBg, RelativeLayout rlDstBlack,
      RelativeLayout rlDstMore, RelativeLayout rlDstWhite, SwitchCompat scResult,
      AppCompatSeekBar seekAlpha, TextView tvDst, TextView tvSrc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llBg = llBg;
    this.rlDstBlack = rlDstBlack;
    this.rlDstMore = rlDstMore;
    this.rlDstWhite = rlDstWhite;
    this.scResult = scResult;
    this.seekAlpha = seekAlpha;
    this.tvDst = tvDst;
    this.tvSrc = tvSrc;
  }

  @NonNull
  public static TranslateStyleResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping one code path for every inflate call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslateStyleResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout parameters, but the inflated
    // view is not added to it.
    return ViewDataBinding.<TranslateStyleResultFragmentBinding>inflateInternal(inflater, R.layout.translate_style_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TranslateStyleResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslateStyleResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without parent layout parameters.
    return ViewDataBinding.<TranslateStyleResultFragmentBinding>inflateInternal(inflater, R.layout.translate_style_result_fragment, null, false, component);
  }

  public static TranslateStyleResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslateStyleResultFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose layout is translate_style_result_fragment.
    return (TranslateStyleResultFragmentBinding)bind(component, view, R.layout.translate_style_result_fragment);
  }
}
