/*
 * Gives typed access to the views of the history_detail_fragment layout and to the HistoryVm it
 * displays. Callers get an instance through an inflate overload or bind. Each of these hands the
 * layout id to ViewDataBinding, which builds the concrete subclass. setVm is left abstract for
 * that subclass, which must store the model in mVm and schedule a rebind. The view fields are
 * fixed at construction, while mVm changes with every setVm call.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.frog.history.HistoryVm;

public abstract class HistoryDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivDetailDst;

  @NonNull
  public final TextView tvDst;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSrc;

  @Bindable
  protected HistoryVm mVm;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observed
   * slots the subclass tracks, five in HistoryDetailFragmentBindingImpl.
   */
  protected HistoryDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivDetail, ImageView ivDetailDst, TextView tvDst,
      TextView tvNext, TextView tvPre, TextView tvSrc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDetail = ivDetail;
    this.ivDetailDst = ivDetailDst;
    this.tvDst = tvDst;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvSrc = tvSrc;
  }

  /**
   * Implementations have to store the model in mVm themselves, because getVm returns nothing but
   * that field.
   */
  public abstract void setVm(@Nullable HistoryVm vm);

  @Nullable
  public HistoryVm getVm() {
    return mVm;
  }

  /**
   * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so they
   * act like the deprecated forms called with the default component.
   */
  @NonNull
  public static HistoryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryDetailFragmentBinding>inflateInternal(inflater, R.layout.history_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned without being added
    // to any ViewGroup.
    return ViewDataBinding.<HistoryDetailFragmentBinding>inflateInternal(inflater, R.layout.history_detail_fragment, null, false, component);
  }

  public static HistoryDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view, so the cast
    // holds only for views inflated from history_detail_fragment.
    return (HistoryDetailFragmentBinding)bind(component, view, R.layout.history_detail_fragment);
  }
}
