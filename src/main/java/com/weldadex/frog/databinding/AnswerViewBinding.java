package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * Binding for R.layout.answer_view: typed access to the views with ids.
 */
public abstract class AnswerViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView web;

  protected AnswerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etQuestion,
      ImageView ivBack,
      ImageView ivClose,
      ImageView ivEdit,
      ImageView ivMove,
      ImageView ivScale,
      TextView tvSearch,
      TextView tvTitle,
      WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuestion = etQuestion;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.ivMove = ivMove;
    this.ivScale = ivScale;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.web = web;
  }

  @NonNull
  public static AnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static AnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnswerViewBinding>inflateInternal(inflater, R.layout.answer_view, root, attachToRoot, component);
  }

  @NonNull
  public static AnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static AnswerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AnswerViewBinding>inflateInternal(inflater, R.layout.answer_view, null, false, component);
  }

  public static AnswerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static AnswerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AnswerViewBinding)bind(component, view, R.layout.answer_view);
  }
}
