package com.weldadex.widget

import android.content.Context
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.utils.dp2px
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class OverlayHelperTest {

    private val windowViews
        get() = Shadow.extract<ShadowWindowManagerImpl>(
            ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.WINDOW_SERVICE)
        ).views

    @Test
    fun guideOverlayIsAddedAboveTheBallAndRemoved() {
        val helper = FloatGuideViewOpenHelper()
        helper.setFloatXAndY(100, 900, 50)
        helper.showView()
        helper.showView()

        val view = helper.getView()
        assertTrue(helper.isShow())
        assertEquals(listOf(view), windowViews)
        assertTrue(view is AppCompatImageView)
        // Left half of the screen: the guide starts right of the ball and one guide height above it.
        val params = view.layoutParams as WindowManager.LayoutParams
        assertEquals(150, params.x)
        assertEquals(900 - dp2px(138f), params.y)

        helper.removeView()
        helper.removeView()
        assertFalse(helper.isShow())
        assertTrue(windowViews.isEmpty())

        // Shown again, the same view comes back.
        helper.showView()
        assertSame(view, windowViews.single())
    }
}
