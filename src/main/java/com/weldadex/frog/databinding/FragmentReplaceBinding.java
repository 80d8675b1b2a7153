/*
 * Holds the views of the fragment_replace layout that other code refers to, along with static
 * factories that inflate that layout or bind an existing view of it. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated ones. Those
 * without a parent pass null and false, so the inflated view is not attached anywhere.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;
import com.weldadex.widget.view.FitView;

public abstract class FragmentReplaceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDst;

  @NonNull
  public final EditText etSrc;

  @NonNull
  public final FitView fitView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvReplaceDesc;

  @NonNull
  public final TextView tvSave;

  /**
   * Every view argument is stored unchanged in a final field, and _localFieldCount, the number of
   * observed fields the concrete binding uses, goes to ViewDataBinding.
   */
  protected FragmentReplaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDst, EditText etSrc, FitView fitView, ImageView ivBack,
      LinearLayoutCompat llTitle, RecyclerView rv, TextView tvCreate, TextView tvReplaceDesc,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDst = etDst;
    this.etSrc = etSrc;
    this.fitView = fitView;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.rv = rv;
    this.tvCreate = tvCreate;
    this.tvReplaceDesc = tvReplaceDesc;
    this.tvSave = tvSave;
  }

  @NonNull
  public static FragmentReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentReplaceBinding>inflateInternal(inflater, R.layout.fragment_replace, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentReplaceBinding>inflateInternal(inflater, R.layout.fragment_replace, null, false, component);
  }

  public static FragmentReplaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReplaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this layout id, and the cast assumes the view
    // was inflated from fragment_replace.
    return (FragmentReplaceBinding)bind(component, view, R.layout.fragment_replace);
  }
}
