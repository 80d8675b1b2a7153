package com.weldadex.frog.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.R
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.body.FoodServiceImpl
import com.weldadex.frog.engines.chooseTranslatePlatform
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.ocr.OcrManager
import com.weldadex.frog.records.RecordManager
import com.weldadex.frog.records.RecordsActivity
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.utils.SelectControl
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FloatWindowServiceTest {

    @After
    fun clear() {
        System.clearProperty("frog.screen")
    }

    @Test
    fun aTapOnTheBallTranslatesTheScreenAndStoresARecordThatTheRecordsListShows() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The screen (the device stand-in shows this picture): one line of text at the top.
        val screen = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)
        Canvas(screen).apply {
            drawColor(Color.WHITE)
            drawText("HELLO FROG", 20f, 100f, Paint().apply { color = Color.BLACK; textSize = 40f; isAntiAlias = true })
        }
        val png = File.createTempFile("screen", ".png").apply { outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        System.setProperty("frog.screen", png.path)
        // On-device OCR and translation, records kept, a tap translates the area chosen before.
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.MEMBER_OCR_PLATFORM, MemberPlatform.GOOGLE_OFFLINE.type.toString()))
        waitFor { OcrManager.supportLocationOCr() }
        chooseTranslatePlatform(MemberPlatform.GOOGLE_OFFLINE)
        RecordManager.setEnableRecord(true)
        SelectControl.setClickSwitch(true)

        // The user's screen-capture consent, then the service opens its floating ball.
        FloatWindowService.setFoodService(FoodServiceImpl(Activity.RESULT_OK, Intent()))
        val open = Intent(app, FloatWindowService::class.java).putExtra(FloatWindowService.FLOAT_STATUS, FloatWindowService.FLOAT_WINDOW_OPEN)
        val service = Robolectric.buildService(FloatWindowService::class.java, open).create().startCommand(0, 1).get()
        service.recordRect = Rect(0, 40, 320, 140)
        val ball = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views.single()
        val t = SystemClock.uptimeMillis()
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        waitFor { service.translateWindowOpenHelper.isShow() }

        val records = Robolectric.buildActivity(RecordsActivity::class.java).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.recycle_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("HELLO FROG\n[zh] HELLO FROG\n", records.findViewById<TextView>(R.id.text).text.toString())
    }
}
