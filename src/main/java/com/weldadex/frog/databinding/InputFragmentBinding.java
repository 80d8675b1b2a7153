/*
 * Gives typed access to the back ImageView and start TextView of the input_fragment layout through
 * ViewDataBinding. The short inflate and bind overloads fetch DataBindingUtil's default binding
 * component and hand off to the deprecated overloads. Those pass R.layout.input_fragment to the
 * base class, which inflates or binds the views and returns the concrete binding object, cast here
 * to this type.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class InputFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvStart;

  protected InputFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvStart = tvStart;
  }

  @NonNull
  public static InputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's root and attachToRoot pass through unchanged; only the binding component is
    // filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // caller must add the returned root view itself.
    return ViewDataBinding.<InputFragmentBinding>inflateInternal(inflater, R.layout.input_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and false, so the returned view has no parent
    // layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<InputFragmentBinding>inflateInternal(inflater, R.layout.input_fragment, null, false, component);
  }

  public static InputFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from input_fragment instead of inflating a new one.
    return (InputFragmentBinding)bind(component, view, R.layout.input_fragment);
  }
}
