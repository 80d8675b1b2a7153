/*
 * Gives typed access to the pay_normal_ad_benefits_vh layout, with a single bindable model field.
 * Static factories either inflate the layout or attach to an existing view of it, and each casts
 * the shared ViewDataBinding result to this type. The concrete subclass implements setItem.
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
import com.weldadex.frog.pay.model.PayNormalAdBenefitsVhModel;

public abstract class PayNormalAdBenefitsVhBinding extends ViewDataBinding {
  /**
   * Model for this row; getItem returns it exactly as the last setItem stored it.
   */
  @Bindable
  protected PayNormalAdBenefitsVhModel mItem;

  protected PayNormalAdBenefitsVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the concrete binding decides how, and whether, a new model reaches the views.
   */
  public abstract void setItem(PayNormalAdBenefitsVhModel item);

  public PayNormalAdBenefitsVhModel getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; the parent is used for layout parameters even when
   * attachToRoot is false.
   */
  @NonNull
  public static PayNormalAdBenefitsVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayNormalAdBenefitsVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PayNormalAdBenefitsVhBinding)inflateInternal(inflater, R.layout.pay_normal_ad_benefits_vh, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller places the returned root itself.
   */
  @NonNull
  public static PayNormalAdBenefitsVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayNormalAdBenefitsVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PayNormalAdBenefitsVhBinding)inflateInternal(inflater, R.layout.pay_normal_ad_benefits_vh, null, false, component);
  }

  /**
   * Accepts only views inflated from pay_normal_ad_benefits_vh, because the cast relies on that
   * layout's binding.
   */
  public static PayNormalAdBenefitsVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayNormalAdBenefitsVhBinding bind(@NonNull View view, @Nullable Object component) {
    return (PayNormalAdBenefitsVhBinding)bind(component, view, R.layout.pay_normal_ad_benefits_vh);
  }
}
