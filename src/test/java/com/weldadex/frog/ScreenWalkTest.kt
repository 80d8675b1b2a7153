package com.weldadex.frog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.service.SmallPlaneService
import com.weldadex.frog.splash.SplashActivity
import com.weldadex.frog.utils.getString
import com.weldadex.widget.ChoiceBorderView
import com.weldadex.widget.FloatWindow
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.time.Duration

/**
 * The app walked by touch from its start on a phone of 360 x 740 dp: each control is tapped where it
 * is drawn, and every control of the view-based windows on the way has its size on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenWalkTest {
    private val server = startBackend()
    private val app = ApplicationProvider.getApplicationContext<FrogApp>()
    private val activities = mutableListOf<ActivityController<out Activity>>()
    private val top get() = activities.last().get()

    @After
    fun stop() = server.stop()

    @Test
    fun eachControlOnTheWayFromTheStartIsOnTheScreenAndTakesItsTouch() {
        // A screen without text: the capture's tip is the error tip.
        val blank = File.createTempFile("screen", ".png")
        blank.outputStream().use { Bitmap.createBitmap(360, 740, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("frog.screen", blank.path)
        activities += Robolectric.buildActivity(SplashActivity::class.java).setup()
        touch("同意")
        val pager = top.findViewById<ViewPager>(R.id.vp)
        pager.currentItem = pager.adapter!!.count - 1
        idle()
        touch(pager)
        touch("会员")
        touch("我的")
        touch("应用内实时翻译")
        touch("返回")
        loginByWx("walker")
        touch("首页")
        // Without the overlay permission the start asks for it; its tip page closes by a tap.
        touch("开启悬浮窗")
        touch("确定")
        touch(R.string.system_setting_guide_2.getString())
        ShadowSettings.setCanDrawOverlays(true)
        touch("翻译模式")
        touch("标准模式")
        touch("开启悬浮窗")
        val consent = shadowOf(top).nextStartedActivityForResult
        shadowOf(top).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        idle()
        Robolectric.buildService(SmallPlaneService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        idle()
        touch(views().filterIsInstance<FloatWindow>().single())
        touch(views().filterIsInstance<ChoiceBorderView>().single())
        waitFor { texts().contains(R.string.ocr_empty_content.getString()) }
        touch(R.string.float_helper_error_go_know.getString())
        assertTrue(texts().none { it == R.string.ocr_empty_content.getString() })
        // Held, the ball opens its menu; its back closes it again.
        val t = SystemClock.uptimeMillis()
        views().filterIsInstance<FloatWindow>().single().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        touch("功能开关")
        touch("返回")
        touch("退出菜单")
    }

    /** The text's view or node in the top window holding it, checked and tapped where it is drawn. */
    private fun touch(text: String) {
        idle()
        for (window in windows().reversed()) {
            views(window).lastOrNull { it.isShown && it is TextView && it.text.toString() == text }?.let { return touch(it) }
            for (root in views(window).filterIsInstance<RootForTest>()) {
                val node = nodes(root.semanticsOwner.rootSemanticsNode).lastOrNull {
                    it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true ||
                        it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
                } ?: continue
                val bounds = node.boundsInWindow
                assertTrue("$text is drawn at $bounds", bounds.width > 0 && bounds.height > 0 && onScreen(window, bounds.center.x, bounds.center.y))
                tap(window, bounds.center.x, bounds.center.y)
                return moveOn()
            }
        }
        throw AssertionError("no $text in ${texts()}")
    }

    private fun touch(view: View) {
        val window = view.rootView
        controlsOnScreen(window)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        tap(window, at[0] + view.width / 2f, at[1] + view.height / 2f)
        moveOn()
    }

    /** Every control a view-based window shows has its size and lies on the screen, or scrolls there. */
    private fun controlsOnScreen(window: View) {
        for (view in views(window).filter { it.isShown && (it.hasOnClickListeners() || it is TextView && it.text.isNotBlank()) && !scrolls(it) }) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val name = (view as? TextView)?.text ?: if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName
            assertTrue("$name is ${view.width}x${view.height} at ${at.toList()}", view.width > 0 && view.height > 0 &&
                onScreen(window, at[0] + view.width / 2f, at[1] + view.height / 2f))
        }
    }

    private fun scrolls(view: View): Boolean = generateSequence(view.parent as? View) { it.parent as? View }
        .any { it is ScrollView || it is NestedScrollView || it is RecyclerView || it is ViewPager }

    /**
     * (x, y) of [window] lies on the screen where the window manager puts the window: an overlay at its
     * x and y from the top start, kept inside the screen as the system keeps it, any other window centred.
     */
    private fun onScreen(window: View, x: Float, y: Float): Boolean {
        val params = window.layoutParams as WindowManager.LayoutParams
        val overlay = params.type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW
        val left = if (overlay) params.x.coerceIn(0, (360 - window.width).coerceAtLeast(0)) else (360 - window.width) / 2
        val top = if (overlay) params.y.coerceIn(0, (740 - window.height).coerceAtLeast(0)) else (740 - window.height) / 2
        return x in 0f..window.width.toFloat() && y in 0f..window.height.toFloat() && left + x in 0f..360f && top + y in 0f..740f
    }

    /** Lets the taps' work run, then goes on in the activity a tap started. */
    private fun moveOn() {
        idle()
        val next = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.className?.startsWith("com.weldadex") == true }
        if (next != null) activities += Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup()
        // A finished activity's window leaves the screen.
        activities.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); activities -= it }
        idle()
    }

    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        windows().filter { it.width > 0 }.forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    }

    /** The windows on the screen, bottom to top. */
    private fun windows() = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
        .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }

    private fun views(): List<View> = windows().flatMap { views(it) }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(): List<String> = views().flatMap { view ->
        when (view) {
            is TextView -> listOf(view.text.toString())
            is RootForTest -> nodes(view.semanticsOwner.rootSemanticsNode).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
            else -> emptyList()
        }
    }
}
