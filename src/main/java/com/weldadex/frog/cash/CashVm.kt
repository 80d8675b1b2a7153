/*
 * Backs a cash and withdrawal screen: initData loads the balance, partner status, invite code and
 * weekly and daily task state from CashRepository and posts them into LiveData fields the view
 * observes. It then starts a second load of task-reward and partner-commission records, which are
 * kept in two lists. Only one of those lists is shown in rvListInfo at a time, chosen by
 * showTaskBenefit. withdraw, requestPartner and a successful inputSocialUrl each call initData
 * again, so the screen reloads from the server after each action instead of changing fields
 * locally.
 */
package com.weldadex.frog.cash

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.R
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.cash.api.CashApi
import com.weldadex.frog.cash.api.CashRepository
import com.weldadex.frog.cash.model.CashTaskType
import com.weldadex.frog.cash.model.ICashVhModelType
import com.weldadex.frog.cash.model.PartnerCashVhModel
import com.weldadex.frog.cash.model.TaskCashVhModel
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.pay.PayType
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.formatPrice
import com.weldadex.frog.utils.toJson
import com.weldadex.frog.utils.toPlatformName
import com.weldadex.frog.utils.wx.WxHelper
import kotlinx.coroutines.launch

class CashVm(application: Application) : CBaseViewModel(application) {

    private val repository: CashRepository = CashRepository(Retrofit2Helper.createService(CashApi::class.java))

    /**
     * Formatted text for display; the raw amount kept in balance below is what withdraw sends and
     * checks.
     */
    val balanceDesc = MutableLiveData("0.0")
    /**
     * Set only by initData, so it stays 0 until a load succeeds and withdraw refuses to run until
     * then.
     */
    private var balance: Int = 0

    var balanceRuleDesc: String = ""
        private set

    //************************************************************************申请合伙人
    val showRequestPartner = MutableLiveData<Boolean>(true)  //分享合伙人，申请合伙人
    val requestPartnerDesc = MutableLiveData("申请")

    val partnerCode = MutableLiveData("******")
    /**
     * Read through getPartnerBenefitDesc; filled from partnerRemark on each successful load.
     */
    private var partnerDetail: String = ""

    //************************************************************************任务
    val showCashTask = MutableLiveData(true)

    val showWeek = MutableLiveData<Boolean>(true)  //周任务
    val weekTaskDesc = MutableLiveData("********************")
    val weekBtnDesc = MutableLiveData("提交任务")
    val weekSubmitEnable = MutableLiveData(false)

    /**
     * Written only when weekTaskStatus is 1, so otherwise it keeps whatever a previous load
     * stored.
     */
    var weekTaskDetail: String = ""
        private set

    val showDaily = MutableLiveData<Boolean>(true)  //每日任务
    val dailyTaskDesc = MutableLiveData("********************")

    var dailyTaskDetail: String = ""
        private set

    //************************************************************************任务收益记录
    val showTaskBenefit = MutableLiveData<Boolean>(true)  // true : 任务   false:合伙人

    /**
     * Holds either taskList or partnerList itself, matching the current showTaskBenefit choice.
     */
    val rvListInfo = MutableLiveData<List<ICashVhModelType>>()
    //************************************************************************任务收益记录
    private val taskList = ArrayList<TaskCashVhModel>()
    private val partnerList = ArrayList<PartnerCashVhModel>()

    /**
     * Not logged in: returns at once and leaves every field at its default or last value.
     */
    fun initData() {
        if (!AppUserInfoManager.isLogin()) {
            return
        }
        viewModelScope.launch {
            try {
                // A response without data ends the coroutine before any field changes, and the
                // record lists are not reloaded.
                val data = repository.queryCashInfo().data ?: return@launch
                XLog.e("Cash initData:{" + data.toJson() + "}")
                //可提现
                balance = data.amount
                balanceDesc.postValue(data.amount.formatPrice())

                //****************************************************************我的合伙人
                partnerCode.postValue(data.partnerCode ?: "")  //邀请码
                //****************************************************************赚钱规则
                balanceRuleDesc = data.withdrawRemark ?: ""
                //****************************************************************我的合伙人
                when (data.partnerStatus) {
                    // Status values other than 1, 0, -1 and 2 match no branch, leaving the partner
                    // button and its text as they were.
                    1        /*已开通*/     -> showRequestPartner.postValue(false)
                    0        /*awaiting*/   -> {
                        showRequestPartner.postValue(true)
                        requestPartnerDesc.postValue("申请中")
                    }
                    -1, 2    /*驳回*/ -> {
                        showRequestPartner.postValue(true)
                        requestPartnerDesc.postValue("申请")
                    }
                }
                partnerDetail = data.partnerRemark ?: ""
                //**************************************************************************************赚钱任务
                if (data.weekTaskStatus == 1) {
                    showWeek.postValue(true)
                    weekTaskDesc.postValue(data.weekTaskSummary ?: "")
                    weekTaskDetail = data.weekTaskRemark ?: ""
                    when (data.weekMediaStatus) {
                        -1 -> {
                            //可以再提交任务按钮，可以提交
                            weekSubmitEnable.postValue(true)
                            weekBtnDesc.postValue("提交任务")
                        }
                        0 -> {
                            //不可以再提交任务按钮，待审核
                            weekSubmitEnable.postValue(false)
                            weekBtnDesc.postValue("待审核")
                        }
                        1 -> {
                            //不可以再提交任务按钮 已完成
                            weekSubmitEnable.postValue(false)
                            weekBtnDesc.postValue("已完成")
                        }
                        2 -> {
                            //可以再提交任务按钮
                            weekSubmitEnable.postValue(true)
                            weekBtnDesc.postValue("提交任务")
                        }
                        else -> {
                            weekSubmitEnable.postValue(false)
                            weekBtnDesc.postValue("提交任务")
                        }
                    }
                } else {
                    showWeek.postValue(false)
                }
                if (data.normalTaskStatus == 1) {
                    showDaily.postValue(true)
                    dailyTaskDesc.postValue(data.normalTaskSummary ?: "")
                    dailyTaskDetail = data.normalTaskRemark ?: ""
                } else {
                    showDaily.postValue(false)
                }
                //** 如果每天任务和周任务都不存在：隐藏赚钱任务
                if (data.normalTaskStatus == 2 && data.weekTaskStatus == 2) {
                    showCashTask.postValue(false)
                } else {
                    showCashTask.postValue(true)
                }

                // Starts its own coroutine, so initData does not wait for the records, and a
                // records failure does not reach the catch below.
                queryBenefit()
            } catch (e: Exception) {
                showToast("加载失败，请检查网络～")
            }
        }
    }

    //获取任务记录
    private fun queryBenefit() {
        viewModelScope.launch {
            try {
                // Fixed arguments 1 and 20, so each refresh reads one batch of records and nothing
                // more.
                val data = repository.queryCashTaskInfo(1, 20).data
                if (data != null && data.size != 0) {
                    // The new rows are built in a separate list and copied in only after mapping
                    // finishes, so an exception part way leaves taskList as it was.
                    val tempList = ArrayList<TaskCashVhModel>()
                    data.records?.forEach { bean ->
                        val taskCashVhModel = TaskCashVhModel().apply {
                            taskTitle = bean.platform.toPlatformName()
                            time = bean.createTime ?: ""
                            content = bean.content ?: ""
                            //********************************************************** 1已通过  0待确认 -1已提现   2未通过
                            when (bean.status) {
                                0 -> {
                                    showUnderReview = true
                                    showIncome = true
                                    income = "预计收入:${(bean.rewardAmount).formatPrice()}元"
                                }
                                1 -> {
                                    showFinish = true
                                    showIncome = true
                                    income = "收入:${(bean.rewardAmount).formatPrice()}元"
                                }
                                2 -> {
                                    showFailure = true
                                    failureDesc = "不符合要求"
                                }
                                else -> {
                                    // Do nothing
                                }
                            }
                        }
                        tempList.add(taskCashVhModel)
                    }
                    taskList.clear()
                    taskList.addAll(tempList)
                }

                val data1 = repository.queryCashOrderInfo(1, 20).data
                if (data1 != null && data1.size != 0) {
                    val tempList = ArrayList<PartnerCashVhModel>()
                    data1.records?.forEach { bean ->
                        val partnerCashVhModel = PartnerCashVhModel().apply {
                            time = bean.createTime ?: ""
                            taskTitle = bean.inviteUserNickname ?: ""
                            income = "¥${bean.commissionAmount.formatPrice()}"
                            // Any status other than 0 counts as settled.
                            if (bean.status == 0) {
                                showPendingSettlement = true  //待结算
                            } else {
                                showSettlement = true //已结算
                            }
                        }
                        tempList.add(partnerCashVhModel)
                    }
                    partnerList.clear()
                    partnerList.addAll(tempList)
                }

                // Chooses the list by the tab flag as it stands now; when both queries return
                // nothing, the lists from the last load are posted again.
                if (showTaskBenefit.value == true) {
                    rvListInfo.postValue(taskList)
                } else {
                    rvListInfo.postValue(partnerList)
                }
            } catch (e: Exception) {
            }
        }
    }

    //提现
    fun withdraw(payType: PayType, account: String = "", name: String = "") {
        // Compares the raw balance loaded by initData, so a call before the first successful load
        // always stops here.
        if (balance == 0) {
            showToast("余额为空～如有异常，请联系客服。")
            return
        }
        viewModelScope.launch {
            showLoading()
            try {
                //1. 微信提现  获取跳转参数
                if (payType == PayType.WeChat) {
                    // The WeChat path sends only the balance; on success it passes the returned
                    // params to WxHelper and shows no toast here.
                    val resp = repository.partnerWithdraw(payType, balance)
                    XLog.e("withdraw param:" + resp.toJson())
                    val param = resp.data?.params
                    if (param != null) {
                        if (WxHelper.supportWithdrawAPI()) {
                            WxHelper.withdraw(param)
                        } else {
                            showToast("请升级到最新版微信！")
                        }
                    } else {
                        showToast("提现异常，请联系客服～${resp.error}" + " + " + resp.code + " ")
                        hideLoading()
                    }
                } else {
                    //2支付宝提现
                    val resp = repository.partnerWithdraw(payType, balance, account, name)
                    // A code of 0 means success; any other code is shown with its error text.
                    if (resp.code == 0L) {
                        showToast("提现成功。")
                    } else {
                        showToast("提现异常，请联系客服:${resp.error ?: ""} + ${resp.code}")
                        hideLoading()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("提现异常，请稍后重试～")
            } finally {
                // Runs on every outcome, so the balance and button states are reloaded after each
                // attempt.
                initData()
                hideLoading()
            }
        }
    }

    //申请合伙人
    fun requestPartner() {
        // The response body is not used. initData in finally reloads partnerStatus, and that moves
        // the button text to the pending state.
        viewModelScope.launch {
            try {
                val resp = repository.requestPartner()
                if (resp.code != 0L) {
                    showToast("申请异常：${resp.code}")
                }
            } catch (e: Exception) {
                showToast("申请失败，请检查网络～")
            } finally {
                initData()
            }
        }
    }

    fun getPartnerBenefitDesc() = partnerDetail

    /**
     * Returns the current LiveData value, which is the "******" placeholder until initData posts a
     * code. Because postValue is applied later, a read made right after a load may still see the
     * older value.
     */
    fun getSharePartnerCode() = partnerCode.value ?: ""

    //************************************************************************************************任务上传相关
    fun inputSocialUrl(url: String, type: CashTaskType) {
        if (url.isNotEmpty() && url.contains("http")) {
            viewModelScope.launch {
                try {
                    val resp = repository.taskSubmit(url, type)
                    // Only a successful submit reloads; failures leave the weekly button state
                    // unchanged.
                    if (resp.code == 0L) {
                        initData()
                    } else {
                        showToast("任务提交失败:${resp.error ?: ""} + code:${resp.code}")
                    }
                } catch (e: Exception) {
                    showToast("任务提交失败，请检查网络～")
                }
            }
        } else {
            showToast(R.string.task_video_link_empty)
        }
    }

    /**
     * Switches tabs using the records already loaded, without fetching again.
     */
    fun selectTaskBenefit() {
        showTaskBenefit.postValue(true)
        rvListInfo.postValue(taskList)
    }

    /**
     * Posts partnerList, which stays empty until queryBenefit has received at least one non-empty
     * commission page.
     */
    fun selectPartnerBenefit() {
        showTaskBenefit.postValue(false)
        rvListInfo.postValue(partnerList)
    }
}
