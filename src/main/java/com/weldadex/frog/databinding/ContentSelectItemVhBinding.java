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
import com.weldadex.widget.popup.ContentVhModel;

/**
 * Base binding for content_select_item_vh. No views are exposed as fields; it holds only the
 * bindable item and listener.
 */
public abstract class ContentSelectItemVhBinding extends ViewDataBinding {
  @Bindable
  protected ContentVhModel mItem;

  @Bindable
  protected ContentVhModel.OnItemEventListener mListener;

  /**
   * Takes no view arguments, because the implementation keeps every bound view private.
   */
  protected ContentSelectItemVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding can mark the item dirty and schedule a rebind. Setting mItem
   * alone does not refresh the row.
   */
  public abstract void setItem(@Nullable ContentVhModel Item);

  @Nullable
  public ContentVhModel getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable ContentVhModel.OnItemEventListener Listener);

  @Nullable
  public ContentVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static ContentSelectItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSelectItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null so the view can be added to it.
    return ViewDataBinding.<ContentSelectItemVhBinding>inflateInternal(inflater, R.layout.content_select_item_vh, root, attachToRoot, component);
  }

  @NonNull
  public static ContentSelectItemVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSelectItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so no layout params are applied from a root.
    return ViewDataBinding.<ContentSelectItemVhBinding>inflateInternal(inflater, R.layout.content_select_item_vh, null, false, component);
  }

  public static ContentSelectItemVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentSelectItemVhBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from content_select_item_vh.
    return (ContentSelectItemVhBinding)bind(component, view, R.layout.content_select_item_vh);
  }
}
