/*
 * Holds typed references to the nine views of the help_info_fragment layout: a back image, six
 * LinearLayout entries and two text views. It declares no view-model variable. The static inflate
 * overloads build R.layout.help_info_fragment, and bind wraps a view that already holds it. A
 * subclass in this package fills in the bindings that set each entry's background.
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

public abstract class HelpInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAlipayEntry;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llQqEntry;

  @NonNull
  public final LinearLayout llWxEntry;

  @NonNull
  public final LinearLayout llWxKefu;

  @NonNull
  public final LinearLayout llWxView;

  @NonNull
  public final TextView tvSs;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores each view already found in the inflated tree. The LinearLayout arguments arrive in the
   * order alipay, kefu, qq, wx entry, wx kefu, wx view, and the subclass must pass its array slots
   * in that same order.
   */
  protected HelpInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llAlipayEntry, LinearLayout llKefu, LinearLayout llQqEntry,
      LinearLayout llWxEntry, LinearLayout llWxKefu, LinearLayout llWxView, TextView tvSs,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llAlipayEntry = llAlipayEntry;
    this.llKefu = llKefu;
    this.llQqEntry = llQqEntry;
    this.llWxEntry = llWxEntry;
    this.llWxKefu = llWxKefu;
    this.llWxView = llWxView;
    this.tvSs = tvSs;
    this.tvVersion = tvVersion;
  }

  /**
   * Attaches the inflated root to root only when attachToRoot is true. A null root leaves the view
   * without parent layout params.
   */
  @NonNull
  public static HelpInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates help_info_fragment through DataBindingUtil with the given component
    // and returns it typed as this class.
    return ViewDataBinding.<HelpInfoFragmentBinding>inflateInternal(inflater, R.layout.help_info_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static HelpInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<HelpInfoFragmentBinding>inflateInternal(inflater, R.layout.help_info_fragment, null, false, component);
  }

  @NonNull
  public static HelpInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because the library's bind returns the general ViewDataBinding type.
    return (HelpInfoFragmentBinding)bind(component, view, R.layout.help_info_fragment);
  }
}
