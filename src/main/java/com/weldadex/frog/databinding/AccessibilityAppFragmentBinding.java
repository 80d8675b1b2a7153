/*
 * Abstract data-binding holder for accessibility_app_fragment that exposes fifteen views as final
 * fields plus one bindable AccessibilityVm variable. The subclass implements setVm, which stores
 * the model in mVm and schedules a rebind, while getVm only reads the field back. The inflate and
 * bind overloads resolve the layout through ViewDataBinding.inflateInternal or bind with
 * R.layout.accessibility_app_fragment. The versions without a component pass DataBindingUtil's
 * default component.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;
import com.weldadex.frog.accessibility.AccessibilityVm;

public abstract class AccessibilityAppFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAuto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDstCountry;

  @NonNull
  public final ImageView ivFixed;

  @NonNull
  public final ImageView ivSrcCountry;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayoutCompat llClassroom;

  @NonNull
  public final LinearLayout llDstLanguage;

  @NonNull
  public final LinearLayout llFull;

  @NonNull
  public final LinearLayout llSrcLanguage;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDstCountry;

  @NonNull
  public final TextView tvSrcCountry;

  @NonNull
  public final TextView tvStart;

  /**
   * Null until setVm is called. The generated binding reads this field at bind time and falls back
   * to default view values while it is null.
   */
  @Bindable
  protected AccessibilityVm mVm;

  /**
   * _localFieldCount is the number of observable slots the base class reserves. The generated
   * subclass passes 4, one for each LiveData it watches on the view model.
   */
  protected AccessibilityAppFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAuto, ImageView ivBack, ImageView ivClose,
      ImageView ivDstCountry, ImageView ivFixed, ImageView ivSrcCountry, LinearLayout llArea,
      LinearLayoutCompat llClassroom, LinearLayout llDstLanguage, LinearLayout llFull,
      LinearLayout llSrcLanguage, RecyclerView rv, TextView tvDstCountry, TextView tvSrcCountry,
      TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuto = ivAuto;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDstCountry = ivDstCountry;
    this.ivFixed = ivFixed;
    this.ivSrcCountry = ivSrcCountry;
    this.llArea = llArea;
    this.llClassroom = llClassroom;
    this.llDstLanguage = llDstLanguage;
    this.llFull = llFull;
    this.llSrcLanguage = llSrcLanguage;
    this.rv = rv;
    this.tvDstCountry = tvDstCountry;
    this.tvSrcCountry = tvSrcCountry;
    this.tvStart = tvStart;
  }

  /**
   * Implementations must store the model in mVm and request a rebind, since both getVm and the
   * bind step read that field.
   */
  public abstract void setVm(@Nullable AccessibilityVm vm);

  @Nullable
  public AccessibilityVm getVm() {
    return mVm;
  }

  @NonNull
  public static AccessibilityAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessibilityAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true requires a non-null root.
    return ViewDataBinding.<AccessibilityAppFragmentBinding>inflateInternal(inflater, R.layout.accessibility_app_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccessibilityAppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessibilityAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view comes back unattached.
    return ViewDataBinding.<AccessibilityAppFragmentBinding>inflateInternal(inflater, R.layout.accessibility_app_fragment, null, false, component);
  }

  public static AccessibilityAppFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessibilityAppFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from accessibility_app_fragment.
    return (AccessibilityAppFragmentBinding)bind(component, view, R.layout.accessibility_app_fragment);
  }
}
