/*
 * Row model for one task-earnings entry, holding its title, content, time and income text and
 * flags for the under-review, finished and failed states. The failure state comes with its own
 * text, and a separate flag controls whether the income is shown.
 */
package com.weldadex.frog.cash.model

import com.weldadex.frog.R

/**
 * 任务收益
 */
class TaskCashVhModel : ICashVhModelType {

    var taskTitle: String = ""

    var content: String = ""

    var time: String = ""

    var income: String = ""

    var showUnderReview = false

    var showFinish = false

    var showFailure = false

    var failureDesc: String = ""

    var showIncome = false

    override fun getViewType(): Int {
        return R.layout.task_cash_item_vh
    }

    interface OnItemEventListener {
        fun onTaskCashClick(model: TaskCashVhModel)
    }
}
