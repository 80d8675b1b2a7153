/*
 * Task categories whose type code is the value taskSubmit sends.
 */
package com.weldadex.frog.cash.model

enum class CashTaskType(val type: Int, desc: String) {
    //日常任务
    DAILY(0, "日常任务"),

    //每周任务
    WEEK(1, "每周任务"),;
}
