/*
 * Abstract data-binding holder for the about_fragment layout that exposes its back image, six
 * clickable LinearLayout rows and one TextView as final fields, each assigned once in the
 * constructor. Every static inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.about_fragment, and bind wraps a view that has already been inflated. The overloads
 * without a component argument pass DataBindingUtil's default component on to the deprecated ones.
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

public abstract class AboutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFeedbackSetting;

  @NonNull
  public final LinearLayout llHelpSetting;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llScoreSetting;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llShareSetting;

  @NonNull
  public final TextView tvIcp;

  /**
   * Subclasses pass in views already looked up from the layout. _localFieldCount is the number of
   * observable fields the base class tracks; the concrete binding for this layout passes 0 because
   * it observes nothing.
   */
  protected AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llFeedbackSetting, LinearLayout llHelpSetting,
      LinearLayout llPrivacy, LinearLayout llScoreSetting, LinearLayout llService,
      LinearLayout llShareSetting, TextView tvIcp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llFeedbackSetting = llFeedbackSetting;
    this.llHelpSetting = llHelpSetting;
    this.llPrivacy = llPrivacy;
    this.llScoreSetting = llScoreSetting;
    this.llService = llService;
    this.llShareSetting = llShareSetting;
    this.tvIcp = tvIcp;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step. As with LayoutInflater, attachToRoot true needs a
    // non-null root.
    return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.about_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated hierarchy unattached, so the
    // caller must add it to a container.
    return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.about_fragment, null, false, component);
  }

  public static AboutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from about_fragment, because the lookup is
    // keyed on that layout id.
    return (AboutFragmentBinding)bind(component, view, R.layout.about_fragment);
  }
}
