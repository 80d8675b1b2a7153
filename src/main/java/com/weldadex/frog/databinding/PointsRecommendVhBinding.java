/*
 * Declares the typed binding for one row of the points_recommend_vh layout: it exposes the tvName
 * TextView, holds the row's PointsRecommendVhModel and its OnItemEventListener as bindable fields,
 * and leaves both setters to the concrete subclass. Callers inflate or bind through the static
 * factories, then call setItem so the subclass can refresh the row's texts.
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
import com.weldadex.frog.points.recommended.PointsRecommendVhModel;

public abstract class PointsRecommendVhBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setListener and returned unchanged by getListener.
   */
  @Bindable
  protected com.weldadex.frog.points.recommended.PointsRecommendVhModel.OnItemEventListener mListener;

  /**
   * Source of every text shown in the row; when null, null is passed to each text setter.
   */
  @Bindable
  protected com.weldadex.frog.points.recommended.PointsRecommendVhModel mItem;

  @NonNull
  public final TextView tvName;

  protected PointsRecommendVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * Implemented by the subclass; the getters below only read the protected fields it writes.
   */
  public abstract void setListener(@Nullable PointsRecommendVhModel.OnItemEventListener listener);

  @Nullable
  public PointsRecommendVhModel.OnItemEventListener getListener() {
    return mListener;
  }

  public abstract void setItem(@Nullable PointsRecommendVhModel item);

  @Nullable
  public PointsRecommendVhModel getItem() {
    return mItem;
  }

  @NonNull
  public static PointsRecommendVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointsRecommendVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Explicit-component overload; the default-component overloads delegate to it or to its
    // null-parent twin.
    return ViewDataBinding.<PointsRecommendVhBinding>inflateInternal(inflater, R.layout.points_recommend_vh, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PointsRecommendVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointsRecommendVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PointsRecommendVhBinding>inflateInternal(inflater, R.layout.points_recommend_vh, null, false, bindingComponent);
  }

  /**
   * Attaches to a view already inflated from points_recommend_vh.
   */
  @NonNull
  public static PointsRecommendVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointsRecommendVhBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PointsRecommendVhBinding)bind(bindingComponent, view, R.layout.points_recommend_vh);
  }
}
