/*
 * Declares the binding type for the task_partner_item_vh layout. It exposes the title container
 * and title text views and holds the PartnerCashVhModel item that a subclass renders. The inflate
 * overloads fall back to the default binding component and route to
 * ViewDataBinding.inflateInternal. bind casts the result of ViewDataBinding.bind for a view
 * already inflated from this layout.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.frog.cash.model.PartnerCashVhModel;

public abstract class TaskPartnerItemVhBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through setItem; getItem returns whatever was last set, including null.
   */
  @Bindable
  protected PartnerCashVhModel mItem;

  protected TaskPartnerItemVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rlTitle, TextView tvTitle) {
    // Both view fields are final and filled once here from views the subclass located.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable PartnerCashVhModel item);

  @Nullable
  public PartnerCashVhModel getItem() {
    return mItem;
  }

  @NonNull
  public static TaskPartnerItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskPartnerItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaskPartnerItemVhBinding>inflateInternal(inflater, R.layout.task_partner_item_vh, root, attachToRoot, component);
  }

  @NonNull
  public static TaskPartnerItemVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskPartnerItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no layout parameters from a container.
    return ViewDataBinding.<TaskPartnerItemVhBinding>inflateInternal(inflater, R.layout.task_partner_item_vh, null, false, component);
  }

  public static TaskPartnerItemVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskPartnerItemVhBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from task_partner_item_vh.
    return (TaskPartnerItemVhBinding)bind(component, view, R.layout.task_partner_item_vh);
  }
}
