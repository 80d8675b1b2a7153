/*
 * Holds typed references to the etFilter, rv and tvSave views of the fragment_filter_words layout.
 * Every inflate and bind factory passes R.layout.fragment_filter_words to ViewDataBinding, which
 * creates the concrete subclass for that layout. That subclass fills the three final fields once
 * through the protected constructor.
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

public abstract class FragmentFilterWordsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFilter;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSave;

  /**
   * Views arrive in the order etFilter, rv, tvSave. Each has a different type, so a subclass
   * passing them in the wrong order fails to compile instead of wiring a field to the wrong view.
   */
  protected FragmentFilterWordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFilter, RecyclerView rv, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFilter = etFilter;
    this.rv = rv;
    this.tvSave = tvSave;
  }

  @NonNull
  public static FragmentFilterWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set
    // process-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the top view, and the tree
    // is not added to it.
    return ViewDataBinding.<FragmentFilterWordsBinding>inflateInternal(inflater, R.layout.fragment_filter_words, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<FragmentFilterWordsBinding>inflateInternal(inflater, R.layout.fragment_filter_words, null, false, component);
  }

  public static FragmentFilterWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterWordsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_filter_words. The cast assumes the binding
    // created for that layout id is of this type.
    return (FragmentFilterWordsBinding)bind(component, view, R.layout.fragment_filter_words);
  }
}
