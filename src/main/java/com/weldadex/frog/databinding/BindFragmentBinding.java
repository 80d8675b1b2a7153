/*
 * Holds typed references to the views of the bind_fragment layout: key, model, URL, OCR and
 * translate inputs, their lists, a switch and several text actions, plus a bindable BindVm. A
 * caller gets an instance in one of two ways: inflate one of the layout overloads, or attach to a
 * view that is already inflated by calling bind. Both routes end in ViewDataBinding with
 * R.layout.bind_fragment as the layout id. Every view field is final and set once in the
 * constructor, so the view references stay fixed for the life of the binding, while the vm can be
 * replaced through setVm.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;
import com.weldadex.frog.bind.BindVm;

/**
 * Abstract because setVm has no body here; a subclass decides how a new vm reaches the views.
 */
public abstract class BindFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDeepSeekKey;

  @NonNull
  public final EditText etDeepSeekSys;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final EditText etModel;

  @NonNull
  public final EditText etOcr;

  @NonNull
  public final EditText etTranslate;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOcrEye;

  @NonNull
  public final ImageView ivTranslateEye;

  @NonNull
  public final LinearLayoutCompat llCustom;

  @NonNull
  public final LinearLayoutCompat llDeepSeek;

  @NonNull
  public final RecyclerView rvOcr;

  @NonNull
  public final RecyclerView rvTranslate;

  @NonNull
  public final SwitchCompat scTranslateImage;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvGlossary;

  @NonNull
  public final TextView tvQuestionOcr;

  @NonNull
  public final TextView tvQuestionTranslate;

  @NonNull
  public final TextView tvRegOcr;

  @NonNull
  public final TextView tvRegTranslate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTranslateImageQuestion;

  @Bindable
  protected BindVm mVm;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; each view is assigned by position, so
   * swapping two arguments of the same type would swap the fields.
   */
  protected BindFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDeepSeekKey, EditText etDeepSeekSys, EditText etKey, EditText etModel,
      EditText etOcr, EditText etTranslate, EditText etUrl, ImageView ivBack, ImageView ivOcrEye,
      ImageView ivTranslateEye, LinearLayoutCompat llCustom, LinearLayoutCompat llDeepSeek,
      RecyclerView rvOcr, RecyclerView rvTranslate, SwitchCompat scTranslateImage, TextView tvCourse,
      TextView tvGlossary, TextView tvQuestionOcr, TextView tvQuestionTranslate,
      TextView tvRegOcr, TextView tvRegTranslate, TextView tvSave, TextView tvShare,
      TextView tvTranslateImageQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDeepSeekKey = etDeepSeekKey;
    this.etDeepSeekSys = etDeepSeekSys;
    this.etKey = etKey;
    this.etModel = etModel;
    this.etOcr = etOcr;
    this.etTranslate = etTranslate;
    this.etUrl = etUrl;
    this.ivBack = ivBack;
    this.ivOcrEye = ivOcrEye;
    this.ivTranslateEye = ivTranslateEye;
    this.llCustom = llCustom;
    this.llDeepSeek = llDeepSeek;
    this.rvOcr = rvOcr;
    this.rvTranslate = rvTranslate;
    this.scTranslateImage = scTranslateImage;
    this.tvCourse = tvCourse;
    this.tvGlossary = tvGlossary;
    this.tvQuestionOcr = tvQuestionOcr;
    this.tvQuestionTranslate = tvQuestionTranslate;
    this.tvRegOcr = tvRegOcr;
    this.tvRegTranslate = tvRegTranslate;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTranslateImageQuestion = tvTranslateImageQuestion;
  }

  public abstract void setVm(@Nullable BindVm vm);

  /**
   * Returns whatever was last stored in mVm, which is null until a vm is set.
   */
  @Nullable
  public BindVm getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; parent supplies layout parameters, and the root is added
   * to parent only when attachToParent is true.
   */
  @NonNull
  public static BindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit component, which may be null; the type
   * argument lets inflateInternal return the binding already typed.
   */
  @NonNull
  @Deprecated
  public static BindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<BindFragmentBinding>inflateInternal(inflater, R.layout.bind_fragment, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters and is left
   * detached until the caller adds it.
   */
  @NonNull
  public static BindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false for parent and attachToParent; the component is forwarded unchanged.
   */
  @NonNull
  @Deprecated
  public static BindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindFragmentBinding>inflateInternal(inflater, R.layout.bind_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from bind_fragment instead of inflating a new one,
   * using the default component.
   */
  public static BindFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from bind_fragment, matching the layout id
   * passed to bind.
   */
  @Deprecated
  public static BindFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BindFragmentBinding)bind(component, view, R.layout.bind_fragment);
  }
}
