package com.weldadex.frog.points.task

/**
 * Each state carries a fixed integer code in status.
 */
enum class TaskStatus(val status: Int) {
    TASK_INIT(0),//初始状态
    TASK_FINISH(1),//已完成
    TASK_PROCESS(2),//进行中
    TASK_REJECT(3),//审核拒绝
    TASK_BAN(4)//禁用
}
