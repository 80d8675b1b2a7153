/*
 * Gives typed access to the views of the translate_mode_fragment layout through final fields, and
 * static factories that produce an instance either by inflating that layout or by wrapping a view
 * that already holds it. Both inflate paths and both bind paths end in ViewDataBinding calls keyed
 * by R.layout.translate_mode_fragment, and the overloads without a component first fetch
 * DataBindingUtil's default component. The constructor only stores the views it is handed, so a
 * subclass must locate each view and pass them in the declared parameter order.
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
 * Abstract, so callers get instances only through the static factories below, which return a
 * concrete subclass typed as this class.
 */
@SuppressWarnings("unchecked")
public abstract class TranslateModeFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, and the constructor sets it once from the
   * argument of the same name.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOptNew;

  @NonNull
  public final ImageView ivOptOld;

  @NonNull
  public final LinearLayout llOptNew;

  @NonNull
  public final LinearLayout llOptOld;

  @NonNull
  public final RelativeLayout rlAuto;

  @NonNull
  public final RelativeLayout rlDouble;

  @NonNull
  public final RelativeLayout rlFast;

  @NonNull
  public final RelativeLayout rlFull;

  @NonNull
  public final RelativeLayout rlJp;

  @NonNull
  public final RelativeLayout rlStandard;

  @NonNull
  public final RelativeLayout rlStandardSwitch;

  @NonNull
  public final RelativeLayout rlStory;

  /**
   * Unlike scChange, the other sc-prefixed fields are plain ImageView, so SwitchCompat methods
   * such as isChecked are not available on them.
   */
  @NonNull
  public final ImageView scAuto;

  @NonNull
  public final SwitchCompat scChange;

  @NonNull
  public final ImageView scDouble;

  @NonNull
  public final ImageView scFast;

  @NonNull
  public final ImageView scFull;

  @NonNull
  public final ImageView scJp;

  @NonNull
  public final ImageView scStandard;

  @NonNull
  public final ImageView scStory;

  @NonNull
  public final AppCompatSeekBar seekDelay;

  @NonNull
  public final TextView tvDelayTime;

  @NonNull
  public final TextView tvNum;

  /**
   * Arguments are assigned by position, and there are long runs of ImageView and RelativeLayout
   * parameters. A caller that swaps two views of the same type still compiles but wires the fields
   * to the wrong views. _localFieldCount tells ViewDataBinding how many observable local fields to
   * track.
   */
  protected TranslateModeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivOptNew, ImageView ivOptOld,
      LinearLayout llOptNew, LinearLayout llOptOld, RelativeLayout rlAuto, RelativeLayout rlDouble,
      RelativeLayout rlFast, RelativeLayout rlFull, RelativeLayout rlJp, RelativeLayout rlStandard,
      RelativeLayout rlStandardSwitch, RelativeLayout rlStory, ImageView scAuto,
      SwitchCompat scChange, ImageView scDouble, ImageView scFast, ImageView scFull, ImageView scJp,
      ImageView scStandard, ImageView scStory, AppCompatSeekBar seekDelay, TextView tvDelayTime,
      TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivOptNew = ivOptNew;
    this.ivOptOld = ivOptOld;
    this.llOptNew = llOptNew;
    this.llOptOld = llOptOld;
    this.rlAuto = rlAuto;
    this.rlDouble = rlDouble;
    this.rlFast = rlFast;
    this.rlFull = rlFull;
    this.rlJp = rlJp;
    this.rlStandard = rlStandard;
    this.rlStandardSwitch = rlStandardSwitch;
    this.rlStory = rlStory;
    this.scAuto = scAuto;
    this.scChange = scChange;
    this.scDouble = scDouble;
    this.scFast = scFast;
    this.scFull = scFull;
    this.scJp = scJp;
    this.scStandard = scStandard;
    this.scStory = scStory;
    this.seekDelay = seekDelay;
    this.tvDelayTime = tvDelayTime;
    this.tvNum = tvNum;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself. With true, the inflated view is added to root.
   */
  @NonNull
  public static TranslateModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TranslateModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding object for
    // the new hierarchy, typed as this class.
    return ViewDataBinding.<TranslateModeFragmentBinding>inflateInternal(inflater, R.layout.translate_mode_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  public static TranslateModeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TranslateModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TranslateModeFragmentBinding>inflateInternal(inflater, R.layout.translate_mode_fragment, null, false, component);
  }

  /**
   * Wraps a hierarchy already inflated from this layout instead of inflating a new one.
   */
  public static TranslateModeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslateModeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed explicitly, and the cast relies on it belonging to this class's
    // layout.
    return (TranslateModeFragmentBinding)bind(component, view, R.layout.translate_mode_fragment);
  }
}
