/*
 * Declares the bindable state of an item_member_normal_vh row: the ivUnlimitedPrefix TextView, a
 * normal-tier item model and the adapter event listener. The abstract setters leave storage and
 * rebind scheduling to ItemMemberNormalVhBindingImpl, and the getters return whatever was last
 * stored, which may be null. Inflation and binding go through ViewDataBinding with
 * R.layout.item_member_normal_vh; the non-deprecated overloads only add DataBindingUtil's default
 * component before delegating.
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
import com.weldadex.frog.pay.model.MemberNormalVhModel;

public abstract class ItemMemberNormalVhBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivUnlimitedPrefix;

  /**
   * Set only through setItem; the implementation derives the prefix text from this item's model.
   */
  @Bindable
  protected MemberNormalVhModel mItem;

  /**
   * Null until setListener runs, in which case clicks on the row reach nobody.
   */
  @Bindable
  protected BuyMemberAdapter.OnAdapterEventListener mListener;

  protected ItemMemberNormalVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivUnlimitedPrefix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUnlimitedPrefix = ivUnlimitedPrefix;
  }

  /**
   * The implementation stores the item, marks bit 0x1 and requests a rebind that refreshes the
   * prefix text.
   */
  public abstract void setItem(@Nullable MemberNormalVhModel Item);

  @Nullable
  public MemberNormalVhModel getItem() {
    return mItem;
  }

  /**
   * The implementation stores the listener and marks bit 0x2, which changes no view by itself.
   */
  public abstract void setListener(@Nullable BuyMemberAdapter.OnAdapterEventListener Listener);

  @Nullable
  public BuyMemberAdapter.OnAdapterEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemMemberNormalVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberNormalVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is returned
    // unattached.
    return ViewDataBinding.<ItemMemberNormalVhBinding>inflateInternal(inflater, R.layout.item_member_normal_vh, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberNormalVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberNormalVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent, so the caller attaches the returned root.
    return ViewDataBinding.<ItemMemberNormalVhBinding>inflateInternal(inflater, R.layout.item_member_normal_vh, null, false, component);
  }

  public static ItemMemberNormalVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberNormalVhBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_member_normal_vh rather than inflating a new one.
    return (ItemMemberNormalVhBinding)bind(component, view, R.layout.item_member_normal_vh);
  }
}
