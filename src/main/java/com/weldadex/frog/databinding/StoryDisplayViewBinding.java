/*
 * Holds direct references to the twenty-one identified views of the story_display_view layout:
 * image buttons, containers, a history RecyclerView and text views. It also provides static
 * factories that inflate that layout or bind to one already inflated. The class declares no
 * bindable variables or setters, so callers work with the public final view fields. The protected
 * constructor takes every view in a fixed argument order, which the implementing class fills from
 * its binding array.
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
import com.weldadex.widget.stroke.StrokeTextView;

public abstract class StoryDisplayViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlign;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivLeftScale;

  @NonNull
  public final ImageView ivMax;

  @NonNull
  public final ImageView ivMini;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final ImageView ivTaskDot;

  /**
   * A plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlScale;

  /**
   * Named like a RelativeLayout, but typed and cast as a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat rlTitle;

  @NonNull
  public final RelativeLayout rlTopScale;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvAi;

  /**
   * A StrokeTextView rather than a plain TextView, so its own methods are reachable without a
   * cast.
   */
  @NonNull
  public final StrokeTextView tvText;

  /**
   * Typed as a plain View, so TextView methods need a cast.
   */
  @NonNull
  public final View tvTitle;

  /**
   * The argument order must match the casts in the implementing class. Swapping two ImageView
   * arguments would still compile but store the wrong view in each field.
   */
  protected StoryDisplayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlign, ImageView ivClear, ImageView ivExport, ImageView ivFull, ImageView ivHistory,
      ImageView ivLeftScale, ImageView ivMax, ImageView ivMini, ImageView ivMove, ImageView ivScale,
      ImageView ivTaskDot, View line, RelativeLayout rlContent, RelativeLayout rlHistory,
      RelativeLayout rlScale, LinearLayoutCompat rlTitle, RelativeLayout rlTopScale,
      RecyclerView rvHistory, TextView tvAi, StrokeTextView tvText, View tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlign = ivAlign;
    this.ivClear = ivClear;
    this.ivExport = ivExport;
    this.ivFull = ivFull;
    this.ivHistory = ivHistory;
    this.ivLeftScale = ivLeftScale;
    this.ivMax = ivMax;
    this.ivMini = ivMini;
    this.ivMove = ivMove;
    this.ivScale = ivScale;
    this.ivTaskDot = ivTaskDot;
    this.line = line;
    this.rlContent = rlContent;
    this.rlHistory = rlHistory;
    this.rlScale = rlScale;
    this.rlTitle = rlTitle;
    this.rlTopScale = rlTopScale;
    this.rvHistory = rvHistory;
    this.tvAi = tvAi;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static StoryDisplayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryDisplayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the layout is inflated standalone and its root is
    // returned unattached.
    return ViewDataBinding.<StoryDisplayViewBinding>inflateInternal(inflater, R.layout.story_display_view, null, false, component);
  }

  @NonNull
  public static StoryDisplayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryDisplayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryDisplayViewBinding>inflateInternal(inflater, R.layout.story_display_view, root, attachToRoot, component);
  }

  @NonNull
  public static StoryDisplayViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryDisplayViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from story_display_view, because bind picks
    // the binding class by that layout id.
    return (StoryDisplayViewBinding)bind(component, view, R.layout.story_display_view);
  }
}
