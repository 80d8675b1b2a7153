/*
 * Declares the binding contract for the language_select_item_vh row: a bindable LanguageVhModel
 * item and its OnItemEventListener, with no public view fields, plus static factories that inflate
 * or bind that layout. Getters return the protected fields. Setters are abstract and left to a
 * subclass that schedules rebinding. The overloads without a component pass DataBindingUtil's
 * default component to those that take one.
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
import com.weldadex.widget.popup.LanguageVhModel;

public abstract class LanguageSelectItemVhBinding extends ViewDataBinding {
  /**
   * Changed only through the subclass's setItem; getItem may return null.
   */
  @Bindable
  protected LanguageVhModel mItem;

  @Bindable
  protected LanguageVhModel.OnItemEventListener mListener;

  /**
   * Takes no view arguments because this layout exposes no view.
   */
  protected LanguageSelectItemVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LanguageVhModel Item);

  @Nullable
  public LanguageVhModel getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable LanguageVhModel.OnItemEventListener Listener);

  @Nullable
  public LanguageVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters, and the caller adds the
   * returned view itself.
   */
  @NonNull
  public static LanguageSelectItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageSelectItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguageSelectItemVhBinding>inflateInternal(inflater, R.layout.language_select_item_vh, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageSelectItemVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageSelectItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LanguageSelectItemVhBinding>inflateInternal(inflater, R.layout.language_select_item_vh, null, false, component);
  }

  /**
   * The view must be the root of a language_select_item_vh hierarchy, since the lookup uses that
   * layout id and casts the result to this type.
   */
  public static LanguageSelectItemVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageSelectItemVhBinding bind(@NonNull View view, @Nullable Object component) {
    return (LanguageSelectItemVhBinding)bind(component, view, R.layout.language_select_item_vh);
  }
}
