/*
 * Declares the typed binding for the points_recommended_fragment layout, exposing its code input
 * field, two share rows, a RecyclerView and two TextViews, plus a bindable PointsRecommendedVm.
 * Callers obtain an instance through the static inflate or bind factories, which let
 * ViewDataBinding build the concrete subclass, then hand it the view model with setVm. Storing mVm
 * and refreshing the views is left to that subclass; getVm reads back whatever it stored.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;
import com.weldadex.frog.points.recommended.PointsRecommendedVm;

public abstract class PointsRecommendedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRcm;

  @NonNull
  public final LinearLayout llShareQq;

  @NonNull
  public final LinearLayout llShareWx;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCode;

  /**
   * Read back by getVm; holds null until a view model is assigned.
   */
  @Bindable
  protected PointsRecommendedVm mVm;

  /**
   * The six views arrive already located and are kept as final references.
   */
  protected PointsRecommendedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etRcm, LinearLayout llShareQq, LinearLayout llShareWx,
      RecyclerView rv, TextView tvBind, TextView tvCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRcm = etRcm;
    this.llShareQq = llShareQq;
    this.llShareWx = llShareWx;
    this.rv = rv;
    this.tvBind = tvBind;
    this.tvCode = tvCode;
  }

  /**
   * Implemented by the concrete binding, which decides how the new view model reaches the views.
   */
  public abstract void setVm(@Nullable PointsRecommendedVm vm);

  @Nullable
  public PointsRecommendedVm getVm() {
    return mVm;
  }

  @NonNull
  public static PointsRecommendedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; with attachToRoot false, the root parent only contributes layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointsRecommendedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PointsRecommendedFragmentBinding>inflateInternal(inflater, R.layout.points_recommended_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PointsRecommendedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointsRecommendedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<PointsRecommendedFragmentBinding>inflateInternal(inflater, R.layout.points_recommended_fragment, null, false, bindingComponent);
  }

  /**
   * Binds a view tree already inflated from points_recommended_fragment instead of inflating a new
   * one.
   */
  @NonNull
  public static PointsRecommendedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointsRecommendedFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (PointsRecommendedFragmentBinding)bind(bindingComponent, view, R.layout.points_recommended_fragment);
  }
}
