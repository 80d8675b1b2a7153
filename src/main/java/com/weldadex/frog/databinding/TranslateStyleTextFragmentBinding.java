/*
 * Gives typed access to 23 views of the translate_style_text_fragment layout: a back image, three
 * LinearLayouts, twelve RelativeLayouts in black, more and white triples for bg, dst, src and
 * stroke, two switches, three seek bars, a StrokeTextView and a TextView. The overloads without a
 * component add DataBindingUtil's default component and forward to the deprecated overloads. Those
 * inflate through ViewDataBinding.inflateInternal with this layout id or, for bind, attach to an
 * existing view. A concrete subclass hands the views to the protected constructor.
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
import com.weldadex.widget.stroke.StrokeTextView;

public abstract class TranslateStyleTextFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llStroke;

  @NonNull
  public final LinearLayout llStrokeConfig;

  @NonNull
  public final RelativeLayout rlBgBlack;

  @NonNull
  public final RelativeLayout rlBgMore;

  @NonNull
  public final RelativeLayout rlBgWhite;

  @NonNull
  public final RelativeLayout rlDstBlack;

  @NonNull
  public final RelativeLayout rlDstMore;

  @NonNull
  public final RelativeLayout rlDstWhite;

  @NonNull
  public final RelativeLayout rlSrcBlack;

  @NonNull
  public final RelativeLayout rlSrcMore;

  @NonNull
  public final RelativeLayout rlSrcWhite;

  @NonNull
  public final RelativeLayout rlStrokeBlack;

  @NonNull
  public final RelativeLayout rlStrokeMore;

  @NonNull
  public final RelativeLayout rlStrokeWhite;

  @NonNull
  public final SwitchCompat scResult;

  @NonNull
  public final SwitchCompat scStroke;

  @NonNull
  public final AppCompatSeekBar seekAlpha;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatSeekBar seekWidth;

  /**
   * Typed as StrokeTextView rather than TextView, so callers reach that class's own methods
   * without a cast.
   */
  @NonNull
  public final StrokeTextView tvDst;

  @NonNull
  public final TextView tvSrc;

  /**
   * Arguments are stored in signature order. Twelve of them share the RelativeLayout type, so a
   * subclass that passes, for example, rlBgWhite where rlBgBlack belongs still compiles but binds
   * the wrong view to each field. The same holds for the two switches and three seek bars.
   */
  protected TranslateStyleTextFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LinearLayout llBg, LinearLayout llStroke,
      LinearLayout llStrokeConfig, RelativeLayout rlBgBlack, RelativeLayout rlBgMore,
      RelativeLayout rlBgWhite, RelativeLayout rlDstBlack, RelativeLayout rlDstMore,
      RelativeLayout rlDstWhite, RelativeLayout rlSrcBlack, RelativeLayout rlSrcMore,
      RelativeLayout rlSrcWhite, RelativeLayout rlStrokeBlack, RelativeLayout rlStrokeMore,
      RelativeLayout rlStrokeWhite, SwitchCompat scResult, SwitchCompat scStroke,
      AppCompatSeekBar seekAlpha, AppCompatSeekBar seekBar, AppCompatSeekBar seekWidth,
      StrokeTextView tvDst, TextView tvSrc) {
    // _localFieldCount sizes the observable-field tracking in ViewDataBinding before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llBg = llBg;
    this.llStroke = llStroke;
    this.llStrokeConfig = llStrokeConfig;
    this.rlBgBlack = rlBgBlack;
    this.rlBgMore = rlBgMore;
    this.rlBgWhite = rlBgWhite;
    this.rlDstBlack = rlDstBlack;
    this.rlDstMore = rlDstMore;
    this.rlDstWhite = rlDstWhite;
    this.rlSrcBlack = rlSrcBlack;
    this.rlSrcMore = rlSrcMore;
    this.rlSrcWhite = rlSrcWhite;
    this.rlStrokeBlack = rlStrokeBlack;
    this.rlStrokeMore = rlStrokeMore;
    this.rlStrokeWhite = rlStrokeWhite;
    this.scResult = scResult;
    this.scStroke = scStroke;
    this.seekAlpha = seekAlpha;
    this.seekBar = seekBar;
    this.seekWidth = seekWidth;
    this.tvDst = tvDst;
    this.tvSrc = tvSrc;
  }

  @NonNull
  public static TranslateStyleTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the caller needs only the inflater, parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslateStyleTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still provides layout parameters, but the new view
    // is not added to it.
    return ViewDataBinding.<TranslateStyleTextFragmentBinding>inflateInternal(inflater, R.layout.translate_style_text_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TranslateStyleTextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslateStyleTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without any parent's layout parameters.
    return ViewDataBinding.<TranslateStyleTextFragmentBinding>inflateInternal(inflater, R.layout.translate_style_text_fragment, null, false, component);
  }

  public static TranslateStyleTextFragmentBinding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslateStyleTextFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout is translate_style_text_fragment.
    return (TranslateStyleTextFragmentBinding)bind(component, view, R.layout.translate_style_text_fragment);
  }
}
