package com.weldadex.frog.history

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.tapWhereDrawn
import com.weldadex.frog.room.FrogDatabase
import com.weldadex.frog.room.history.HistoryEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    @Test
    fun listsTheTranslationsMadeAndTheDeleteDialogDeletesOneByItsConfirm() {
        // A translation as the mode helpers store it.
        val dao = FrogDatabase.getInstance(FrogApp.frogAppInstance).historyDao()
        dao.deleteHistoryList(dao.getHistoryList().blockingGet()).blockingAwait()
        dao.insertHistory(HistoryEntity(time = 1L, src = "hello", dst = "[zh] hello")).blockingAwait()

        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv)
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter?.itemCount != 1 && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0) as ViewGroup
        assertEquals(true, (0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text == "[zh] hello" })
        // 编辑, pick the row, 删除: the dialog 删除记录 / 删除提示 opens.
        activity.findViewById<TextView>(R.id.tv_edit).performClick()
        list.getChildAt(0).performClick()
        activity.findViewById<TextView>(R.id.tv_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        val confirm = dialog.findViewById<TextView>(R.id.accept)
        assertEquals("确定", confirm.text.toString())
        assertTrue(confirm.isShown && confirm.width > 0 && confirm.height > 0 && dialog.findViewById<View>(R.id.text).height > 0)
        confirm.performClick()
        waitFor { dao.getHistoryList().blockingGet().isEmpty() }
    }

    @Test
    fun theHeaderNamesItsButtonsAndItsBackIconClosesTheScreen() {
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val words = listOf(R.id.tv_edit, R.id.sc, R.id.tv_all).map { activity.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("编辑", "保存翻译记录", "全选"), words)
        // 删除(n) and 导出(n) show only in the edit mode.
        assertFalse(activity.findViewById<View>(R.id.tv_delete).isShown || activity.findViewById<View>(R.id.tv_export).isShown)
        val back = activity.findViewById<ImageView>(R.id.iv_back)
        assertTrue(back.drawable != null && back.width > 0)
        back.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theDetailsBackIconShowsAboveAScreenshotAndClosesTheDetail() {
        val shot = File(FrogApp.frogAppInstance.filesDir, "shot.png")
        Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, shot.outputStream())
        FrogDatabase.getInstance(FrogApp.frogAppInstance).historyDao()
            .insertHistory(HistoryEntity(time = 2L, src = "hello", dst = "[zh] hello", uri = shot.path)).blockingAwait()
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        waitFor { (activity.findViewById<RecyclerView>(R.id.rv).adapter?.itemCount ?: 0) > 0 }
        activity.showDetail(2L)
        waitFor { activity.findViewById<ImageView>(R.id.iv_detail)?.drawable != null }
        shadowOf(Looper.getMainLooper()).idle()
        val back = activity.findViewById<ImageView>(R.id.iv_back)
        assertTrue(back.height > 0 && activity.findViewById<View>(R.id.tv_next).height > 0)
        // Below the screen-sized screenshot: scrolled to, 复制原文 puts the record's text on the clipboard.
        val copy = activity.findViewById<TextView>(R.id.tv_src)
        (generateSequence(copy.parent) { it.parent }.firstOrNull { it is ScrollView } as? ScrollView)?.scrollTo(0, copy.bottom)
        tapWhereDrawn(activity.window.decorView, copy)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("hello", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        back.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is HistoryFragment)
    }
}
