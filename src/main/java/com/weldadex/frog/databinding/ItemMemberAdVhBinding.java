/*
 * Declares the bindable state of an item_member_ad_vh row: the ivUnlimitedPrefix TextView plus an
 * item model and an adapter event listener. Subclasses must supply setItem and setListener, which
 * store the value and schedule a rebind; the getters here only read the protected fields. The
 * inflate and bind overloads mirror each other: the short forms add DataBindingUtil's default
 * component and delegate to the deprecated forms, which ask ViewDataBinding to inflate or bind
 * R.layout.item_member_ad_vh.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.frog.pay.BuyMemberAdapter;
import com.weldadex.frog.pay.model.MemberAdVhModel;

public abstract class ItemMemberAdVhBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivUnlimitedPrefix;

  /**
   * Written only through setItem, so getItem returns null until an item has been set.
   */
  @Bindable
  protected MemberAdVhModel mItem;

  /**
   * Null until setListener runs; ItemMemberAdVhBindingImpl drops row clicks while it is null.
   */
  @Bindable
  protected BuyMemberAdapter.OnAdapterEventListener mListener;

  protected ItemMemberAdVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivUnlimitedPrefix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUnlimitedPrefix = ivUnlimitedPrefix;
  }

  /**
   * Abstract so the implementing class can mark the item dirty and request a rebind along with
   * storing it.
   */
  public abstract void setItem(@Nullable MemberAdVhModel Item);

  @Nullable
  public MemberAdVhModel getItem() {
    return mItem;
  }

  /**
   * Like setItem, the implementation stores the listener, marks it dirty and requests a rebind.
   */
  public abstract void setListener(@Nullable BuyMemberAdapter.OnAdapterEventListener Listener);

  @Nullable
  public BuyMemberAdapter.OnAdapterEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemMemberAdVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberAdVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout parameters and the
    // row is not added to it.
    return ViewDataBinding.<ItemMemberAdVhBinding>inflateInternal(inflater, R.layout.item_member_ad_vh, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberAdVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberAdVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent at all.
    return ViewDataBinding.<ItemMemberAdVhBinding>inflateInternal(inflater, R.layout.item_member_ad_vh, null, false, component);
  }

  public static ItemMemberAdVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberAdVhBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_member_ad_vh view instead of creating one.
    return (ItemMemberAdVhBinding)bind(component, view, R.layout.item_member_ad_vh);
  }
}
