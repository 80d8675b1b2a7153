package com.weldadex.frog.splash

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.viewpager.widget.ViewPager
import com.weldadex.frog.R
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.main.cp.MainActivity
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    private val server = startBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun firstRunAsksForConsentThenGuidesToTheMainScreenOnItsHomeTab() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tip = splash.supportFragmentManager.findFragmentByTag("tip") as TipDialogFragment
        assertTrue(tip.dialog!!.isShowing)
        assertFalse(PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false))

        views(tip.dialog!!.window!!.decorView).first { it is TextView && it.text == "同意" }.performClick()
        assertTrue(PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false))
        // First launch: the guide, not the ad or the main screen.
        val guideIntent = shadowOf(splash).nextStartedActivity
        assertEquals(GuideActivity::class.java.name, guideIntent.component!!.className)
        assertTrue(splash.isFinishing)

        val guide = Robolectric.buildActivity(GuideActivity::class.java, guideIntent).setup().get()
        val pager = guide.findViewById<ViewPager>(R.id.vp)
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        // Only the last page leads on.
        views(pager).single { it.hasOnClickListeners() }.performClick()
        val mainIntent = shadowOf(guide).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        val root = views(main.window.decorView).filterIsInstance<RootForTest>().single()
        waitFor {
            shadowOf(Looper.getMainLooper()).idle()
            texts(root.semanticsOwner.rootSemanticsNode).containsAll(listOf("首页", "会员", "我的", "开启悬浮窗"))
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }
}
