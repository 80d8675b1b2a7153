package com.weldadex.frog.points

import com.weldadex.frog.FrogApp
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.points.task.TaskVm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskVmTest {
    private val server = startBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun theTaskCenterListsTheTasksAndASubmittedLinkWaitsForReview() {
        loginByWx("wx-task")
        val vm = TaskVm(FrogApp.frogAppInstance)
        vm.initData()
        waitFor { vm.linkUrlTimes.value == "+30" && vm.translateTimes.value == "3" }
        assertEquals(listOf("+20", "上传截图", "+2", "今日已看0/3次"),
            listOf(vm.fiveStarTimes.value, vm.fiveStarTimesDesc.value, vm.videoRewardTimes.value, vm.videoRewardTimesDetail.value))

        // A text without a link is refused before anything is sent.
        vm.inputSocialUrl("没有链接")
        waitFor { vm.toast.value != null }
        assertEquals("请填写链接", vm.toast.value)

        vm.inputSocialUrl("https://www.douyin.com/video/1")
        waitFor { vm.linkUrlTimesDesc.value == "审核中" }
        assertEquals(false, vm.linkUrlTimesClickable.value)

        // The same task can't be submitted again while it is reviewed.
        vm.inputSocialUrl("https://www.douyin.com/video/2")
        waitFor { vm.toast.value?.startsWith("Error") == true }
        assertEquals("Error :任务审核中", vm.toast.value)

        // Nothing listens on port 1: a submission the backend never gets says it failed.
        System.setProperty("frog.server", "http://127.0.0.1:1")
        vm.inputSocialUrl("https://www.douyin.com/video/3")
        waitFor { vm.toast.value != "Error :任务审核中" }
        assertTrue(vm.toast.value!!.startsWith("Error :"))
    }
}
