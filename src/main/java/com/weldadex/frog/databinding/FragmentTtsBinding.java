/*
 * Holds typed references to the fourteen views of the fragment_tts layout and declares no
 * view-model variable, so it has no setter or getter for one. An instance comes from inflate,
 * which builds R.layout.fragment_tts, or from bind, which wraps a view that already contains that
 * hierarchy. The non-deprecated overloads supply DataBindingUtil's default component.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class FragmentTtsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as CardView, not ImageView, so image-specific calls are not available on it.
   */
  @NonNull
  public final CardView ivLink;

  /**
   * Also a CardView, like ivLink.
   */
  @NonNull
  public final CardView ivNb;

  @NonNull
  public final RelativeLayout rlMp;

  @NonNull
  public final RelativeLayout rlTts;

  @NonNull
  public final SwitchCompat scTts;

  /**
   * Typed as ImageView despite the tv prefix.
   */
  @NonNull
  public final ImageView tvArrow;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFiveDesc;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvLinkDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view already found in the inflated tree. _localFieldCount tells ViewDataBinding
   * how many observable fields are tracked.
   */
  protected FragmentTtsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivBack, CardView ivLink, CardView ivNb, RelativeLayout rlMp,
      RelativeLayout rlTts, SwitchCompat scTts, ImageView tvArrow, TextView tvExample,
      TextView tvFive, TextView tvFiveDesc, TextView tvLink, TextView tvLinkDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivLink = ivLink;
    this.ivNb = ivNb;
    this.rlMp = rlMp;
    this.rlTts = rlTts;
    this.scTts = scTts;
    this.tvArrow = tvArrow;
    this.tvExample = tvExample;
    this.tvFive = tvFive;
    this.tvFiveDesc = tvFiveDesc;
    this.tvLink = tvLink;
    this.tvLinkDesc = tvLinkDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * The inflated root joins root only when attachToRoot is true. A null root means no parent
   * layout params are applied.
   */
  @NonNull
  public static FragmentTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_tts through DataBindingUtil with the given component and
    // returns it as this type.
    return ViewDataBinding.<FragmentTtsBinding>inflateInternal(inflater, R.layout.fragment_tts, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached.
   */
  @NonNull
  public static FragmentTtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentTtsBinding>inflateInternal(inflater, R.layout.fragment_tts, null, false, component);
  }

  @NonNull
  public static FragmentTtsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTtsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the library's bind returns.
    return (FragmentTtsBinding)bind(component, view, R.layout.fragment_tts);
  }
}
