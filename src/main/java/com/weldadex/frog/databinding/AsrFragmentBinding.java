package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;
import com.weldadex.frog.asr.AsrVm;

/**
 * Binding for R.layout.asr_fragment, the base of AsrFragmentBindingImpl.
 */
public abstract class AsrFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etTranslate;

  @NonNull
  public final ImageView ivAsrEye;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSrcCountry;

  @NonNull
  public final LinearLayout llSrcLanguage;

  @NonNull
  public final RecyclerView rvAsr;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvRegAsr;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSrcCountry;

  @NonNull
  public final TextView tvStart;

  @Bindable
  protected AsrVm mVm;

  protected AsrFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etId,
      EditText etTranslate,
      ImageView ivAsrEye,
      ImageView ivBack,
      ImageView ivSrcCountry,
      LinearLayout llSrcLanguage,
      RecyclerView rvAsr,
      TextView tvCourse,
      TextView tvRegAsr,
      TextView tvSave,
      TextView tvShare,
      TextView tvSrcCountry,
      TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etId = etId;
    this.etTranslate = etTranslate;
    this.ivAsrEye = ivAsrEye;
    this.ivBack = ivBack;
    this.ivSrcCountry = ivSrcCountry;
    this.llSrcLanguage = llSrcLanguage;
    this.rvAsr = rvAsr;
    this.tvCourse = tvCourse;
    this.tvRegAsr = tvRegAsr;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvSrcCountry = tvSrcCountry;
    this.tvStart = tvStart;
  }

  public abstract void setVm(@Nullable AsrVm Vm);

  @Nullable
  public AsrVm getVm() {
    return mVm;
  }

  @NonNull
  public static AsrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static AsrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AsrFragmentBinding>inflateInternal(inflater, R.layout.asr_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AsrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static AsrFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AsrFragmentBinding>inflateInternal(inflater, R.layout.asr_fragment, null, false, component);
  }

  public static AsrFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static AsrFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AsrFragmentBinding)bind(component, view, R.layout.asr_fragment);
  }
}
