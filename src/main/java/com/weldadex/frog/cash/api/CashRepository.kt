/*
 * Wraps CashApi for callers, turning typed arguments into the map bodies that the POST endpoints
 * expect and passing page arguments straight through to the list queries. Each method makes
 * exactly one API call and returns its HttpResponse unchanged, and the class keeps no state of its
 * own.
 */
package com.weldadex.frog.cash.api

import com.weldadex.frog.api.HttpResponse
import com.weldadex.frog.cash.model.CashTaskType
import com.weldadex.frog.pay.PayType

class CashRepository(private val api: CashApi) {

    suspend fun queryCashInfo(): HttpResponse<CashInfoBean> {
        return api.queryCashInfo()
    }

    suspend fun partnerWithdraw(
        payType: PayType,
        cashAmount: Int,
        account: String = "",
        name: String = ""
    ): HttpResponse<WithdrawBean> {
        // All four keys are always sent, and account and name are empty strings when the caller
        // does not give them.
        val map = HashMap<String, Any>().apply {
            put("payType", payType.type)
            put("cashAmount", cashAmount)
            put("account", account)
            put("name", name)
        }
        return api.partnerWithdraw(map)
    }

    suspend fun requestPartner(): HttpResponse<Any> {
        return api.partnerApply()
    }

    /**
     * The url argument is sent under the key "content", not "url".
     */
    suspend fun taskSubmit(url: String, taskType: CashTaskType): HttpResponse<Any> {
        val map = HashMap<String, Any>().apply {
            put("content", url)
            // This sends the enum's numeric code (DAILY is 0 and WEEK is 1), not its name.
            put("taskType", taskType.type)
        }
        return api.taskSubmit(map)
    }

    suspend fun queryCashTaskInfo(page: Int, pageSize: Int): HttpResponse<CashTaskInfoBean> {
        return api.queryTaskList(page, pageSize)
    }

    suspend fun queryCashOrderInfo(page: Int, pageSize: Int): HttpResponse<CashOrderInfoBean> {
        return api.queryOrderList(page, pageSize)
    }
}
