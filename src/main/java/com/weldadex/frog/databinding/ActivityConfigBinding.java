package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.activity_config: typed access to the views with ids and the included Tencent panel.
 */
public abstract class ActivityConfigBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBdTranslate;

  @NonNull
  public final LinearLayout llRequest;

  @NonNull
  public final LayoutTxTranslateBinding llTxTranslate;

  @NonNull
  public final EditText ocrKey;

  @NonNull
  public final EditText ocrS;

  @NonNull
  public final RadioButton rbTranslateBd;

  @NonNull
  public final RadioButton rbTranslateTx;

  @NonNull
  public final RadioGroup rgTranslatePlatfrom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText translateKey;

  @NonNull
  public final EditText translateS;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvOcrError;

  @NonNull
  public final TextView tvOcrRequest;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTranslateError;

  @NonNull
  public final TextView tvTranslateRequest;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final View vCourse;

  @NonNull
  public final View vWx;

  protected ActivityConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBdTranslate,
      LinearLayout llRequest,
      LayoutTxTranslateBinding llTxTranslate,
      EditText ocrKey,
      EditText ocrS,
      RadioButton rbTranslateBd,
      RadioButton rbTranslateTx,
      RadioGroup rgTranslatePlatfrom,
      Toolbar toolbar,
      EditText translateKey,
      EditText translateS,
      TextView tvJoin,
      TextView tvLeft,
      TextView tvOcrError,
      TextView tvOcrRequest,
      TextView tvSet,
      TextView tvShare,
      TextView tvTranslateError,
      TextView tvTranslateRequest,
      TextView tvWx,
      View vCourse,
      View vWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBdTranslate = llBdTranslate;
    this.llRequest = llRequest;
    this.llTxTranslate = llTxTranslate;
    this.ocrKey = ocrKey;
    this.ocrS = ocrS;
    this.rbTranslateBd = rbTranslateBd;
    this.rbTranslateTx = rbTranslateTx;
    this.rgTranslatePlatfrom = rgTranslatePlatfrom;
    this.toolbar = toolbar;
    this.translateKey = translateKey;
    this.translateS = translateS;
    this.tvJoin = tvJoin;
    this.tvLeft = tvLeft;
    this.tvOcrError = tvOcrError;
    this.tvOcrRequest = tvOcrRequest;
    this.tvSet = tvSet;
    this.tvShare = tvShare;
    this.tvTranslateError = tvTranslateError;
    this.tvTranslateRequest = tvTranslateRequest;
    this.tvWx = tvWx;
    this.vCourse = vCourse;
    this.vWx = vWx;
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigBinding>inflateInternal(inflater, R.layout.activity_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigBinding>inflateInternal(inflater, R.layout.activity_config, null, false, component);
  }

  public static ActivityConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static ActivityConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConfigBinding)bind(component, view, R.layout.activity_config);
  }
}
