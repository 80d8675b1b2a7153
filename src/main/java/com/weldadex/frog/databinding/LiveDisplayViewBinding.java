/*
 * Gives callers typed, final references to eleven views of the live_display_view layout: six
 * ImageViews, the View line, the RelativeLayout rlContent, the LinearLayoutCompat rlTitle, the
 * RecyclerView rv and the TextView tvTitle. The concrete subclass finds these views and passes
 * them into the protected constructor. Callers obtain instances through the static inflate and
 * bind methods, which hand the layout id to ViewDataBinding and cast the result back to this type.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;

public abstract class LiveDisplayViewBinding extends ViewDataBinding {
  @NonNull

  public final ImageView ivClear;

  @NonNull

  public final ImageView ivExport;

  @NonNull

  public final ImageView ivMax;

  @NonNull

  public final ImageView ivMini;

  @NonNull

  public final ImageView ivMove;

  @NonNull

  public final ImageView ivScale;

  @NonNull

  public final View line;

  @NonNull

  public final RelativeLayout rlContent;

  @NonNull

  public final LinearLayoutCompat rlTitle;

  @NonNull

  public final RecyclerView rv;

  @NonNull

  public final TextView tvTitle;

  /**
   * The subclass casts its bindings array into these arguments in exactly this order; swapping two
   * ImageView parameters would still compile but would wire the wrong views.
   */
  protected LiveDisplayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClear, ImageView ivExport, ImageView ivMax, ImageView ivMini, ImageView ivMove,
      ImageView ivScale, View line, RelativeLayout rlContent, LinearLayoutCompat rlTitle,
      RecyclerView rv, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // LiveDisplayViewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClear = ivClear;
    this.ivExport = ivExport;
    this.ivMax = ivMax;
    this.ivMini = ivMini;
    this.ivMove = ivMove;
    this.ivScale = ivScale;
    this.line = line;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LiveDisplayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param bindingComponent The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static LiveDisplayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot is passed through, so the caller decides whether the inflated tree is added to
    // root; the cast relies on live_display_view being bound to this class.
    return (LiveDisplayViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_display_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LiveDisplayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param bindingComponent The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static LiveDisplayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent the root element's layout params are not resolved against a container,
    // and the view is returned unattached.
    return (LiveDisplayViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_display_view, null, false, bindingComponent);
  }

  @NonNull
  public static LiveDisplayViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param bindingComponent The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static LiveDisplayViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view is expected to be the root of an already inflated live_display_view layout.
    return (LiveDisplayViewBinding)bind(bindingComponent, view, R.layout.live_display_view);
  }
}
