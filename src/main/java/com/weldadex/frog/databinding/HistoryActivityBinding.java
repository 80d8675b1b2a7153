/*
 * Gives typed access to the history_activity layout, whose root FrameLayout also serves as
 * container. inflate creates the view detached, adds it to the parent only on request, and then
 * calls bind.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldadex.frog.R;

public final class HistoryActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout object as rootView.
   */
  @NonNull
  public final FrameLayout container;

  private HistoryActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and adding the view afterwards makes sure bind receives the layout
   * root. parent must be non-null when attachToParent is true, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryActivityBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView, rather than later at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout root is a FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    return new HistoryActivityBinding((FrameLayout) rootView, container);
  }
}
