/*
 * Holds typed references to the nine views of the game_handle_fragment layout: a back image, a
 * content container, three SwitchCompat toggles and four text views. It declares no view-model
 * variable. The static inflate overloads build R.layout.game_handle_fragment, and bind wraps a
 * view that already has that hierarchy. The non-deprecated overloads use DataBindingUtil's default
 * component.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class GameHandleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Uses the AppCompat LinearLayoutCompat rather than the platform LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final SwitchCompat scDismiss;

  @NonNull
  public final SwitchCompat scGame;

  @NonNull
  public final SwitchCompat scShort;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvKeyMiss;

  @NonNull
  public final TextView tvKeyShort;

  @NonNull
  public final TextView tvShort;

  /**
   * Keeps each view that was already located in the inflated tree. _localFieldCount is the number
   * of observable fields ViewDataBinding tracks for this binding.
   */
  protected GameHandleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayoutCompat llContent, SwitchCompat scDismiss, SwitchCompat scGame,
      SwitchCompat scShort, TextView tvDismiss, TextView tvKeyMiss, TextView tvKeyShort,
      TextView tvShort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.scDismiss = scDismiss;
    this.scGame = scGame;
    this.scShort = scShort;
    this.tvDismiss = tvDismiss;
    this.tvKeyMiss = tvKeyMiss;
    this.tvKeyShort = tvKeyShort;
    this.tvShort = tvShort;
  }

  /**
   * Attaches the new root to root only when attachToRoot is true. A null root leaves the view
   * without parent layout params.
   */
  @NonNull
  public static GameHandleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameHandleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates game_handle_fragment through DataBindingUtil with the given
    // component and returns it typed as this class.
    return ViewDataBinding.<GameHandleFragmentBinding>inflateInternal(inflater, R.layout.game_handle_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is returned detached.
   */
  @NonNull
  public static GameHandleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameHandleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<GameHandleFragmentBinding>inflateInternal(inflater, R.layout.game_handle_fragment, null, false, component);
  }

  @NonNull
  public static GameHandleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameHandleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because the library's bind returns the general ViewDataBinding type.
    return (GameHandleFragmentBinding)bind(component, view, R.layout.game_handle_fragment);
  }
}
