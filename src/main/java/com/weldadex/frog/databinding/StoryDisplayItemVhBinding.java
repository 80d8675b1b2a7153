/*
 * Declares the data-binding type for the story_display_item_vh layout. It holds one bindable
 * StoryDisplayVhModel and offers static factories that either inflate the layout or attach to a
 * view that already exists. Every inflate and bind overload ends in ViewDataBinding's internals
 * with R.layout.story_display_item_vh. The overloads that take no component pass DataBindingUtil's
 * default component. Writing the item goes through the abstract setItem, so the subclass decides
 * how the value reaches the views.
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
import com.weldadex.widget.story.StoryDisplayVhModel;

public abstract class StoryDisplayItemVhBinding extends ViewDataBinding {
  @Bindable
  protected StoryDisplayVhModel mItem;

  protected StoryDisplayItemVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable StoryDisplayVhModel item);

  @Nullable
  public StoryDisplayVhModel getItem() {
    return mItem;
  }

  @NonNull
  public static StoryDisplayItemVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryDisplayItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the layout is inflated standalone and its root is
    // returned unattached.
    return ViewDataBinding.<StoryDisplayItemVhBinding>inflateInternal(inflater, R.layout.story_display_item_vh, null, false, component);
  }

  @NonNull
  public static StoryDisplayItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryDisplayItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryDisplayItemVhBinding>inflateInternal(inflater, R.layout.story_display_item_vh, root, attachToRoot, component);
  }

  @NonNull
  public static StoryDisplayItemVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryDisplayItemVhBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from story_display_item_vh, because bind
    // picks the binding class by that layout id.
    return (StoryDisplayItemVhBinding)bind(component, view, R.layout.story_display_item_vh);
  }
}
