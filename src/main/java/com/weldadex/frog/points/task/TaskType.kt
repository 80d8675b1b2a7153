/*
 * Pairs each task kind with the integer code stored in type.
 */
package com.weldadex.frog.points.task

enum class TaskType(val type: Int) {
    TASK_APP_FIVE_STAR(1),//五星好评
    TASK_RECOMMEND(2),
    TASK_REWARD(3)
}
