package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.fragment_asr: typed access to the views with ids.
 */
public abstract class FragmentAsrBinding extends ViewDataBinding {
  @NonNull
  public final EditText asrAppid;

  @NonNull
  public final EditText asrKey;

  @NonNull
  public final EditText asrS;

  @NonNull
  public final Spinner srcSpinner;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tvAsrRequest;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvOcrError;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  protected FragmentAsrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText asrAppid,
      EditText asrKey,
      EditText asrS,
      Spinner srcSpinner,
      TextView start,
      TextView tvAsrRequest,
      TextView tvCourse,
      TextView tvOcrError,
      TextView tvSave,
      TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asrAppid = asrAppid;
    this.asrKey = asrKey;
    this.asrS = asrS;
    this.srcSpinner = srcSpinner;
    this.start = start;
    this.tvAsrRequest = tvAsrRequest;
    this.tvCourse = tvCourse;
    this.tvOcrError = tvOcrError;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @NonNull
  public static FragmentAsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static FragmentAsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAsrBinding>inflateInternal(inflater, R.layout.fragment_asr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAsrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static FragmentAsrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAsrBinding>inflateInternal(inflater, R.layout.fragment_asr, null, false, component);
  }

  public static FragmentAsrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static FragmentAsrBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAsrBinding)bind(component, view, R.layout.fragment_asr);
  }
}
