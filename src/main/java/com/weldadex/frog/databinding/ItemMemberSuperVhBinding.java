/*
 * Declares the bindable state of an item_member_super_vh row: the ivUnlimitedPrefix TextView, a
 * super-tier item model and the adapter event listener. ItemMemberSuperVhBindingImpl supplies the
 * abstract setters, which store the value, mark it dirty and request a rebind; the getters read
 * the protected fields and may return null. Every inflate and bind path ends in ViewDataBinding
 * with R.layout.item_member_super_vh, and the non-deprecated overloads just add DataBindingUtil's
 * default component.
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
import com.weldadex.frog.pay.model.MemberSuperVhModel;

public abstract class ItemMemberSuperVhBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivUnlimitedPrefix;

  /**
   * Holds the last value passed to setItem; the implementation hands it to the listener on each
   * click.
   */
  @Bindable
  protected MemberSuperVhModel mItem;

  /**
   * Clicks on the row are ignored by the implementation while this is null.
   */
  @Bindable
  protected BuyMemberAdapter.OnAdapterEventListener mListener;

  protected ItemMemberSuperVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivUnlimitedPrefix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUnlimitedPrefix = ivUnlimitedPrefix;
  }

  /**
   * Abstract so the implementation can set dirty bit 0x1 and request a rebind along with storing
   * the value.
   */
  public abstract void setItem(@Nullable MemberSuperVhModel Item);

  @Nullable
  public MemberSuperVhModel getItem() {
    return mItem;
  }

  /**
   * The implementation sets dirty bit 0x2 and requests a rebind after storing the listener.
   */
  public abstract void setListener(@Nullable BuyMemberAdapter.OnAdapterEventListener Listener);

  @Nullable
  public BuyMemberAdapter.OnAdapterEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemMemberSuperVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberSuperVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the row takes root's layout parameters but is
    // not added to it.
    return ViewDataBinding.<ItemMemberSuperVhBinding>inflateInternal(inflater, R.layout.item_member_super_vh, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberSuperVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberSuperVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the returned row is detached and the caller must add it.
    return ViewDataBinding.<ItemMemberSuperVhBinding>inflateInternal(inflater, R.layout.item_member_super_vh, null, false, component);
  }

  public static ItemMemberSuperVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberSuperVhBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_member_super_vh instead of inflating a new one.
    return (ItemMemberSuperVhBinding)bind(component, view, R.layout.item_member_super_vh);
  }
}
