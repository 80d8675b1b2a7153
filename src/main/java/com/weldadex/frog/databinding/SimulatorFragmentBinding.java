/*
 * Gives typed access to the views of the simulator_fragment layout: a back image, a battery row
 * and a switch. Inflate overloads build a new view tree, either under a given parent with an
 * attach flag or with no parent, while bind wraps a view that has already been inflated. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * hand the simulator_fragment layout id to ViewDataBinding.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class SimulatorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final SwitchCompat switch14;

  /**
   * Callers supply the views already found in the layout, and the local field count goes to
   * ViewDataBinding.
   */
  protected SimulatorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llBattery, SwitchCompat switch14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llBattery = llBattery;
    this.switch14 = switch14;
  }

  @NonNull
  public static SimulatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimulatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimulatorFragmentBinding>inflateInternal(inflater, R.layout.simulator_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SimulatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimulatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false inflates the layout without a parent, so the XML root's
    // layout params are not applied against any container.
    return ViewDataBinding.<SimulatorFragmentBinding>inflateInternal(inflater, R.layout.simulator_fragment, null, false, component);
  }

  public static SimulatorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimulatorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for a binding of the simulator_fragment layout on this view and casts
    // the result to this type.
    return (SimulatorFragmentBinding)bind(component, view, R.layout.simulator_fragment);
  }
}
