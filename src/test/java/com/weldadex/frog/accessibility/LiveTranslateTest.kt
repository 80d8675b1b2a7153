package com.weldadex.frog.accessibility

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import stub.device.AccessibilityStandIn

@RunWith(RobolectricTestRunner::class)
class LiveTranslateTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val server = startBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun theEnabledServiceTranslatesTheTextsOfTheActiveWindowIntoItsLiveOverlay() {
        loginByWx("live-user")
        ShadowSettings.setCanDrawOverlays(true)
        val service = AccessibilityStandIn.connect(AccessTranslateService::class.java)
        AccessibilityStandIn.show(service, "com.example.chat", listOf("Hello world" to Rect(20, 100, 300, 140), "Good morning" to Rect(20, 160, 300, 200)))
        waitFor { texts().size == 2 }
        assertEquals(listOf("[zh] Hello world", "[zh] Good morning"), texts())
        assertEquals(1, server.paths.count { "translate/" in it })
    }

    private fun texts(): List<String> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views
            .flatMap { all(it) }.filterIsInstance<TextView>().map { it.text.toString() }.filter { it.startsWith("[") }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
}
