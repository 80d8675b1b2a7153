package com.weldadex.frog.setting

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.weldadex.frog.R
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.service.tmp.ReplaceWordList
import com.weldadex.frog.setting.replace.ReplaceFragment
import com.weldadex.frog.utils.GsonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReplaceWordsTest {

    @Test
    fun twoRulesAddedOneAfterTheOtherAreStoredAndListed() {
        // The replace page, the second page of the filter settings that the result settings' replace row opens.
        val host = Robolectric.buildActivity(SettingHomeActivity::class.java).setup().get()
        host.showFilterFragment()
        shadowOf(Looper.getMainLooper()).idle()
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
}
