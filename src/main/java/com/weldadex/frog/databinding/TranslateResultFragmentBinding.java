/*
 * Gives typed access to the views of the translate_result_fragment layout through final fields.
 * Static factories produce an instance either by inflating that layout or by wrapping an existing
 * view that holds it. Each path ends in a ViewDataBinding call keyed by
 * R.layout.translate_result_fragment, and the overloads without a component supply
 * DataBindingUtil's default component. The constructor stores whatever views it is given, so the
 * subclass that builds it decides which view lands in which field.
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

/**
 * Abstract: instances come only from the static factories, which return a concrete subclass typed
 * as this class.
 */
@SuppressWarnings("unchecked")
public abstract class TranslateResultFragmentBinding extends ViewDataBinding {
  /**
   * Every field is final and non-null, and each is set exactly once from the matching constructor
   * argument.
   */
  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDst;

  @NonNull
  public final ImageView ivResultCover;

  @NonNull
  public final ImageView ivResultFloat;

  @NonNull
  public final ImageView ivResultSizeAuto;

  @NonNull
  public final ImageView ivResultSizeSet;

  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llClipboard;

  @NonNull
  public final LinearLayout llCpSrc;

  @NonNull
  public final LinearLayout llDst;

  @NonNull
  public final LinearLayout llResultCover;

  @NonNull
  public final LinearLayout llResultFloat;

  @NonNull
  public final LinearLayout llResultSizeAuto;

  @NonNull
  public final LinearLayout llResultSizeSet;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlReplace;

  /**
   * scClear, scClipboard and scTime are the only SwitchCompat fields. Together with seekTime and
   * tvTime, they are the only fields that are neither ImageView nor a layout container.
   */
  @NonNull
  public final SwitchCompat scClear;

  @NonNull
  public final SwitchCompat scClipboard;

  @NonNull
  public final SwitchCompat scTime;

  @NonNull
  public final AppCompatSeekBar seekTime;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameters are grouped by type, with eight ImageView and nine LinearLayout in a row.
   * Because assignment is purely positional, swapping two of them compiles silently but binds the
   * wrong view. _localFieldCount goes to ViewDataBinding as the number of observable local fields.
   */
  protected TranslateResultFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAll, ImageView ivBack, ImageView ivDst,
      ImageView ivResultCover, ImageView ivResultFloat, ImageView ivResultSizeAuto,
      ImageView ivResultSizeSet, ImageView ivSrc, LinearLayout llAll, LinearLayout llClipboard,
      LinearLayout llCpSrc, LinearLayout llDst, LinearLayout llResultCover,
      LinearLayout llResultFloat, LinearLayout llResultSizeAuto, LinearLayout llResultSizeSet,
      LinearLayout llTime, RelativeLayout rlReplace, SwitchCompat scClear,
      SwitchCompat scClipboard, SwitchCompat scTime, AppCompatSeekBar seekTime, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAll = ivAll;
    this.ivBack = ivBack;
    this.ivDst = ivDst;
    this.ivResultCover = ivResultCover;
    this.ivResultFloat = ivResultFloat;
    this.ivResultSizeAuto = ivResultSizeAuto;
    this.ivResultSizeSet = ivResultSizeSet;
    this.ivSrc = ivSrc;
    this.llAll = llAll;
    this.llClipboard = llClipboard;
    this.llCpSrc = llCpSrc;
    this.llDst = llDst;
    this.llResultCover = llResultCover;
    this.llResultFloat = llResultFloat;
    this.llResultSizeAuto = llResultSizeAuto;
    this.llResultSizeSet = llResultSizeSet;
    this.llTime = llTime;
    this.rlReplace = rlReplace;
    this.scClear = scClear;
    this.scClipboard = scClipboard;
    this.scTime = scTime;
    this.seekTime = seekTime;
    this.tvTime = tvTime;
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters, and the caller must add
   * the returned root view itself.
   */
  @NonNull
  public static TranslateResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TranslateResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding for the new
    // hierarchy.
    return ViewDataBinding.<TranslateResultFragmentBinding>inflateInternal(inflater, R.layout.translate_result_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates detached and with no parent, so the root view gets no container layout parameters.
   */
  @NonNull
  public static TranslateResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TranslateResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TranslateResultFragmentBinding>inflateInternal(inflater, R.layout.translate_result_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, with no new inflation.
   */
  public static TranslateResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslateResultFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is given explicitly, so the cast holds only for views that carry this layout.
    return (TranslateResultFragmentBinding)bind(component, view, R.layout.translate_result_fragment);
  }
}
