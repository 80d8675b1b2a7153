/*
 * View binding for the ie_activity layout, whose root FrameLayout is itself the container field,
 * so getRoot and container return the same view. inflate always inflates with attachToRoot false,
 * adds the view to the parent itself when asked, then hands off to bind.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.weldadex.frog.R;

public final class IeActivityBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  private IeActivityBinding(FrameLayout rootView, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static IeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IeActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.ie_activity, root, false);
    // With attachToRoot true, a null root throws NullPointerException at addView.
    if (attachToRoot) {
        root.addView(view);
    }
    return bind(view);
  }

  /**
   * A null view throws NullPointerException with message "rootView"; a root that is not a
   * FrameLayout fails the cast.
   */
  public static IeActivityBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout container = (FrameLayout) rootView;

    return new IeActivityBinding((FrameLayout) rootView, container);
  }
}
