package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;
import com.weldadex.frog.cash.CashVm;

/**
 * Binding for R.layout.fragment_cash, the base of FragmentCashBindingImpl.
 */
public abstract class FragmentCashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPartnerBenefit;

  @NonNull
  public final LinearLayout llPartnerFinish;

  @NonNull
  public final LinearLayout llPartnerRequest;

  @NonNull
  public final LinearLayout llTaskBenefit;

  @NonNull
  public final LinearLayout llTaskDaily;

  @NonNull
  public final LinearLayout llTaskWeek;

  @NonNull
  public final LinearLayout llWithdrawQuestion;

  @NonNull
  public final RelativeLayout rlPartner;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDailyDesc;

  @NonNull
  public final TextView tvDailyName;

  @NonNull
  public final TextView tvDailySubmit;

  @NonNull
  public final TextView tvPartnerRequest;

  @NonNull
  public final TextView tvWeekDesc;

  @NonNull
  public final TextView tvWeekName;

  @NonNull
  public final TextView tvWeekSubmit;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawDetail;

  @Bindable
  protected CashVm mVm;

  protected FragmentCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      LinearLayout llPartnerBenefit,
      LinearLayout llPartnerFinish,
      LinearLayout llPartnerRequest,
      LinearLayout llTaskBenefit,
      LinearLayout llTaskDaily,
      LinearLayout llTaskWeek,
      LinearLayout llWithdrawQuestion,
      RelativeLayout rlPartner,
      RelativeLayout rlTask,
      RecyclerView rv,
      TextView tvCode,
      TextView tvCopy,
      TextView tvDailyDesc,
      TextView tvDailyName,
      TextView tvDailySubmit,
      TextView tvPartnerRequest,
      TextView tvWeekDesc,
      TextView tvWeekName,
      TextView tvWeekSubmit,
      TextView tvWithdraw,
      TextView tvWithdrawDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llPartnerBenefit = llPartnerBenefit;
    this.llPartnerFinish = llPartnerFinish;
    this.llPartnerRequest = llPartnerRequest;
    this.llTaskBenefit = llTaskBenefit;
    this.llTaskDaily = llTaskDaily;
    this.llTaskWeek = llTaskWeek;
    this.llWithdrawQuestion = llWithdrawQuestion;
    this.rlPartner = rlPartner;
    this.rlTask = rlTask;
    this.rv = rv;
    this.tvCode = tvCode;
    this.tvCopy = tvCopy;
    this.tvDailyDesc = tvDailyDesc;
    this.tvDailyName = tvDailyName;
    this.tvDailySubmit = tvDailySubmit;
    this.tvPartnerRequest = tvPartnerRequest;
    this.tvWeekDesc = tvWeekDesc;
    this.tvWeekName = tvWeekName;
    this.tvWeekSubmit = tvWeekSubmit;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawDetail = tvWithdrawDetail;
  }

  public abstract void setVm(@Nullable CashVm Vm);

  @Nullable
  public CashVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static FragmentCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCashBinding>inflateInternal(inflater, R.layout.fragment_cash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @NonNull
  @Deprecated
  public static FragmentCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCashBinding>inflateInternal(inflater, R.layout.fragment_cash, null, false, component);
  }

  public static FragmentCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param component The DataBindingComponent being used by the application.
   */
  @Deprecated
  public static FragmentCashBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCashBinding)bind(component, view, R.layout.fragment_cash);
  }
}
