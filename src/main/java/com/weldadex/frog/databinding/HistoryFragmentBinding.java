/*
 * Gives typed access to the views of the history_fragment layout, including its RecyclerView,
 * switch and edit bar, plus the HistoryVm it shows. Instances come from the inflate or bind
 * overloads. These pass R.layout.history_fragment to ViewDataBinding so that the concrete subclass
 * is created, and that subclass implements setVm. The view fields are set once in the constructor,
 * while mVm is replaced by each setVm call, and getVm returns whatever was last stored there.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;
import com.weldadex.frog.history.HistoryVm;

public abstract class HistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwitchCompat sc;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExport;

  @Bindable
  protected HistoryVm mVm;

  /**
   * _localFieldCount is the number of observed slots the subclass keeps;
   * HistoryFragmentBindingImpl passes 2.
   */
  protected HistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llEdit, RecyclerView rv, SwitchCompat sc, TextView tvAll,
      TextView tvDelete, TextView tvEdit, TextView tvExport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llEdit = llEdit;
    this.rv = rv;
    this.sc = sc;
    this.tvAll = tvAll;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvExport = tvExport;
  }

  /**
   * Implementations must write the model into mVm, since getVm reads nothing else.
   */
  public abstract void setVm(@Nullable HistoryVm vm);

  @Nullable
  public HistoryVm getVm() {
    return mVm;
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the component from DataBindingUtil.getDefaultComponent() is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryFragmentBinding>inflateInternal(inflater, R.layout.history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached to any ViewGroup.
    return ViewDataBinding.<HistoryFragmentBinding>inflateInternal(inflater, R.layout.history_fragment, null, false, component);
  }

  public static HistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, so the cast succeeds only for views
    // inflated from history_fragment.
    return (HistoryFragmentBinding)bind(component, view, R.layout.history_fragment);
  }
}
