package com.weldadex.frog.course

import com.weldadex.frog.FrogApp
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseVmTest {
    private val server = startBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun theTutorialsAreListedFromTheServer() {
        val vm = CourseVm(FrogApp.frogAppInstance)
        vm.initData()
        waitFor { vm.courseLiveData.value != null }
        val list = vm.courseLiveData.value!!
        assertTrue(list.isNotEmpty() && list.all { it.name.isNotEmpty() && it.url.startsWith("http") })
    }
}
