/*
 * Holds typed references to the views of the fragment_task layout, plus a TaskVm variable that the
 * layout's expressions can read. Callers get an instance from a static inflate method, which
 * builds the hierarchy from R.layout.fragment_task, or from bind, which wraps a view that already
 * holds it. The non-deprecated overloads pass DataBindingUtil's default component. setVm is
 * abstract, so a subclass decides how a new view model reaches the views.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.frog.points.task.TaskVm;

public abstract class FragmentTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivNb;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout rlFive;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvDailyTitle;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFiveDesc;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvFriendApply;

  @NonNull
  public final TextView tvFriendDesc;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvLinkApply;

  @NonNull
  public final TextView tvLinkDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoApply;

  @NonNull
  public final TextView tvVideoDesc;

  @Bindable
  protected TaskVm mVm;

  /**
   * Each view arrives already located in the inflated hierarchy and is kept in a final field.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
   * tracks.
   */
  protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivFriend, ImageView ivLink, ImageView ivNb, ImageView ivVideo,
      RelativeLayout rlFive, RelativeLayout rlVideo, TextView tvApply, TextView tvCourse,
      TextView tvDailyTitle, TextView tvExample, TextView tvFive, TextView tvFiveDesc,
      TextView tvFriend, TextView tvFriendApply, TextView tvFriendDesc, TextView tvLink,
      TextView tvLinkApply, TextView tvLinkDesc, TextView tvTitle, TextView tvVideo,
      TextView tvVideoApply, TextView tvVideoDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFriend = ivFriend;
    this.ivLink = ivLink;
    this.ivNb = ivNb;
    this.ivVideo = ivVideo;
    this.rlFive = rlFive;
    this.rlVideo = rlVideo;
    this.tvApply = tvApply;
    this.tvCourse = tvCourse;
    this.tvDailyTitle = tvDailyTitle;
    this.tvExample = tvExample;
    this.tvFive = tvFive;
    this.tvFiveDesc = tvFiveDesc;
    this.tvFriend = tvFriend;
    this.tvFriendApply = tvFriendApply;
    this.tvFriendDesc = tvFriendDesc;
    this.tvLink = tvLink;
    this.tvLinkApply = tvLinkApply;
    this.tvLinkDesc = tvLinkDesc;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
    this.tvVideoApply = tvVideoApply;
    this.tvVideoDesc = tvVideoDesc;
  }

  /**
   * The parameter is nullable, so callers may pass null to drop the current view model.
   */
  public abstract void setVm(@Nullable TaskVm vm);

  /**
   * Returns mVm as it stands, which is null before any assignment.
   */
  @Nullable
  public TaskVm getVm() {
    return mVm;
  }

  /**
   * Attaches the inflated root to root only when attachToRoot is true. With a null root,
   * LayoutInflater applies no parent layout params.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates fragment_task through DataBindingUtil with the given component and
   * returns it typed as this class.
   */
  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root comes back detached and without parent-supplied layout
   * params.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, null, false, component);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because ViewDataBinding.bind returns the general binding type.
   */
  @Deprecated
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTaskBinding)bind(component, view, R.layout.fragment_task);
  }
}
