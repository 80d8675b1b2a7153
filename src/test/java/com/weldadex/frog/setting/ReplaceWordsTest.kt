package com.weldadex.frog.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.weldadex.frog.R
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.service.tmp.ReplaceWordList
import com.weldadex.frog.setting.replace.ReplaceFragment
import com.weldadex.frog.tapWhereDrawn
import com.weldadex.frog.utils.GsonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReplaceWordsTest {

    @Test
    fun twoRulesAddedOneAfterTheOtherAreStoredAndListed() {
        // The replace page, the second page of the filter settings, reached by taps on the rows that lead there.
        val home = Intent(ApplicationProvider.getApplicationContext(), SettingHomeActivity::class.java).putExtra("target", SettingHomeActivity.TARGET_HOME)
        val host = Robolectric.buildActivity(SettingHomeActivity::class.java, home).setup().get()
        tapRow(host, R.id.ll_result, "翻译结果")
        tapRow(host, R.id.rl_replace, "过滤与替换")
        host.findViewById<ViewPager>(R.id.vp).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<ReplaceFragment>().single().requireView()
        // Embedded, the page hides its title row with its back icon.
        assertFalse(page.findViewById<View>(R.id.iv_back).isShown)
        for ((src, dst) in listOf("hello" to "你好", "world" to "世界")) {
            page.findViewById<EditText>(R.id.et_src).setText(src)
            page.findViewById<EditText>(R.id.et_dst).setText(dst)
            page.findViewById<View>(R.id.tv_save).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, page.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        waitFor {
            val stored = runCatching { SettingDaoHelper.getConfigInfo(SettingConfigName.REPLACE_WORDS).blockingGet().config }.getOrNull() ?: ""
            GsonUtil.fromJson(stored, ReplaceWordList::class.java)?.list?.map { it.srcWord } == listOf("hello", "world")
        }
    }

    /** The row shows its word and is drawn; a tap where it is drawn opens its page. */
    private fun tapRow(host: Activity, id: Int, word: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val row = host.findViewById<ViewGroup>(id)
        assertTrue("$word: ${row.width}x${row.height}", row.width > 0 && row.height > 0 &&
            (0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text.toString() == word })
        tapWhereDrawn(host.window.decorView, row)
    }
}
