/*
 * Wraps the task list returned by PointsApi.getTaskList.
 */
package com.weldadex.frog.points.api

class TaskBean(val tasks: List<TaskItemBean>)
