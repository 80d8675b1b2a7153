/*
 * Holds four views of the fragment_result_replace layout, two EditText fields, a RecyclerView and
 * a TextView, plus static factories that inflate that layout or bind an existing view of it. The
 * non-deprecated overloads fill in DataBindingUtil's default component and delegate. Every path
 * therefore ends in inflateInternal or the inherited bind with R.layout.fragment_result_replace.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;

public abstract class FragmentResultReplaceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDst;

  @NonNull
  public final EditText etSrc;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSave;

  /**
   * The four views are stored once in final fields, and _localFieldCount goes to ViewDataBinding.
   */
  protected FragmentResultReplaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDst, EditText etSrc, RecyclerView rv, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDst = etDst;
    this.etSrc = etSrc;
    this.rv = rv;
    this.tvSave = tvSave;
  }

  @NonNull
  public static FragmentResultReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentResultReplaceBinding>inflateInternal(inflater, R.layout.fragment_result_replace, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned view itself.
    return ViewDataBinding.<FragmentResultReplaceBinding>inflateInternal(inflater, R.layout.fragment_result_replace, null, false, component);
  }

  public static FragmentResultReplaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultReplaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_result_replace.
    return (FragmentResultReplaceBinding)bind(component, view, R.layout.fragment_result_replace);
  }
}
