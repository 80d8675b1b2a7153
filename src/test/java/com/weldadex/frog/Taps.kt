package com.weldadex.frog

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** A finger's tap at (x, y) of the window whose root is [window]. */
fun tap(window: View, x: Float, y: Float) {
    val t = SystemClock.uptimeMillis()
    window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
}

/** [view] is drawn, and a tap lands on its middle, where it is drawn in [window]. */
fun tapWhereDrawn(window: View, view: View) {
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("${view.resources.getResourceEntryName(view.id)} is ${view.width}x${view.height}", view.width > 0 && view.height > 0)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    tap(window, at[0] + view.width / 2f, at[1] + view.height / 2f)
    shadowOf(Looper.getMainLooper()).idle()
}
