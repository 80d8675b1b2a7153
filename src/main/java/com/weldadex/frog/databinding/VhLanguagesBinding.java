/*
 * Declares the data-binding type for the vh_languages layout. It has two bindable variables, a
 * LanguagesVh item and its OnItemEventListener, plus static factories to inflate the layout or
 * attach to an existing view. The setters are abstract, so the subclass decides how each value
 * reaches the views and schedules rebinding. The getters only read back the stored fields. The
 * factories without a component pass DataBindingUtil's default component to the deprecated
 * overloads.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.widget.language.LanguagesVh;

public abstract class VhLanguagesBinding extends ViewDataBinding {
  @Bindable
  protected LanguagesVh mItem;

  @Bindable
  protected LanguagesVh.OnItemEventListener mListener;

  protected VhLanguagesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LanguagesVh item);

  @Nullable
  public LanguagesVh getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable LanguagesVh.OnItemEventListener listener);

  @Nullable
  public LanguagesVh.OnItemEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static VhLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VhLanguagesBinding>inflateInternal(inflater, R.layout.vh_languages, null, false, component);
  }

  @NonNull
  public static VhLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated layout unattached.
    return ViewDataBinding.<VhLanguagesBinding>inflateInternal(inflater, R.layout.vh_languages, root, attachToRoot, component);
  }

  @NonNull
  public static VhLanguagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhLanguagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from vh_languages, because bind picks the
    // binding class by that layout id.
    return (VhLanguagesBinding)bind(component, view, R.layout.vh_languages);
  }
}
