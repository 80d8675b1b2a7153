package com.weldadex.frog.body

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.R
import com.weldadex.frog.service.VideoRecordHelper
import com.weldadex.frog.utils.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FoodServiceImplTest {

    private val windowViews
        get() = Shadow.extract<ShadowWindowManagerImpl>(
            ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.WINDOW_SERVICE)
        ).views

    @Test
    fun withoutAProjectionCaptureGivesTheFailedFrameAndTheRecordButtonReportsTheStartFailure() {
        // The consent the home screen hands over; Robolectric's MediaProjectionManager gives no projection for it.
        val food = FoodServiceImpl(Activity.RESULT_OK, Intent())
        food.startEat()
        val frame = food.eatBitmapFood()
        assertEquals(1, frame.width)
        assertEquals(1, frame.height)

        // J08: the floating record button; a tap tries to record, fails, closes the button and says so.
        VideoRecordHelper(food).openVideoView()
        val button = windowViews.single()
        val t = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(food.isRecording())
        assertTrue(windowViews.isEmpty())
        assertEquals(R.string.setting_record_start_fail.getString(), ShadowToast.getTextOfLatestToast())
        food.release()
    }

    @Test
    fun theConsentMirrorsTheScreenPictureIntoTheCaptureUntilReleased() {
        // The screen stand-in: a picture, red on its left half, white on its right.
        val png = File.createTempFile("screen", ".png")
        val picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        Canvas(picture).drawRect(0f, 0f, 50f, 100f, Paint().apply { color = Color.RED })
        png.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("frog.screen", png.path)

        val food = FoodServiceImpl(Activity.RESULT_OK, Intent())
        food.startEat()
        val frame = food.eatBitmapFood()
        val screen = ApplicationProvider.getApplicationContext<Context>().resources.displayMetrics
        assertEquals(screen.widthPixels, frame.width)
        assertEquals(Color.RED, frame.getPixel(5, frame.height / 2))
        assertEquals(Color.WHITE, frame.getPixel(frame.width - 5, frame.height / 2))

        food.release()
        assertEquals(1, food.eatBitmapFood().width)
        System.clearProperty("frog.screen")
    }
}
