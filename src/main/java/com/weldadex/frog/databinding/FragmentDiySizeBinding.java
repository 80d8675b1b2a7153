/*
 * Holds typed references to the seventeen views of the fragment_diy_size layout, so callers reach
 * the seek bars, radio buttons, switch and text views without looking them up by id. Every static
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_diy_size. Those calls build the concrete subclass for that layout and return
 * it as this type. The subclass fills each field once through the protected constructor, and the
 * fields are final, so the references never change for the life of the binding.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class FragmentDiySizeBinding extends ViewDataBinding {
  @NonNull
  public final View divide;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llControlSize;

  @NonNull
  public final LinearLayout llDiySize;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final RadioButton rbH;

  @NonNull
  public final RadioButton rbV;

  @NonNull
  public final RadioGroup rgScreen;

  @NonNull
  public final RelativeLayout rlSet;

  @NonNull
  public final AppCompatSeekBar seekBarHeight;

  @NonNull
  public final AppCompatSeekBar seekBarPadding;

  @NonNull
  public final AppCompatSeekBar seekBarWidth;

  @NonNull
  public final SwitchCompat switchDiy;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvOcr;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Arguments are matched by position, not by type. rbH and rbV, the three seek bars and the three
   * text views share types, so swapping two of them in a subclass call still compiles and wires
   * the wrong view to a field. _localFieldCount is the number of observed fields the subclass
   * tracks, and it goes straight to ViewDataBinding.
   */
  protected FragmentDiySizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divide, ImageView ivBack, ImageView ivClose, LinearLayout llControlSize,
      LinearLayout llDiySize, LinearLayout llSetting, RadioButton rbH, RadioButton rbV,
      RadioGroup rgScreen, RelativeLayout rlSet, AppCompatSeekBar seekBarHeight,
      AppCompatSeekBar seekBarPadding, AppCompatSeekBar seekBarWidth, SwitchCompat switchDiy,
      TextView timer, TextView tvOcr, TextView tvTranslate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divide = divide;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llControlSize = llControlSize;
    this.llDiySize = llDiySize;
    this.llSetting = llSetting;
    this.rbH = rbH;
    this.rbV = rbV;
    this.rgScreen = rgScreen;
    this.rlSet = rlSet;
    this.seekBarHeight = seekBarHeight;
    this.seekBarPadding = seekBarPadding;
    this.seekBarWidth = seekBarWidth;
    this.switchDiy = switchDiy;
    this.timer = timer;
    this.tvOcr = tvOcr;
    this.tvTranslate = tvTranslate;
  }

  @NonNull
  public static FragmentDiySizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiySizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater. When true, the inflated tree is added to root. When
    // false, root only supplies layout parameters for the top view.
    return ViewDataBinding.<FragmentDiySizeBinding>inflateInternal(inflater, R.layout.fragment_diy_size, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiySizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiySizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the top view's layout_ attributes have nothing to resolve against,
    // and the result is never attached.
    return ViewDataBinding.<FragmentDiySizeBinding>inflateInternal(inflater, R.layout.fragment_diy_size, null, false, component);
  }

  public static FragmentDiySizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiySizeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree already inflated from fragment_diy_size. The cast assumes the binding
    // created for that layout id is of this type.
    return (FragmentDiySizeBinding)bind(component, view, R.layout.fragment_diy_size);
  }
}
