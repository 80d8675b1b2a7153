package com.weldadex.frog.code

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.about.AboutActivity
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.asr.AsrVm
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.cash.CashActivity
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.diy.DiySizeActivity
import com.weldadex.frog.diy.DiyTranslateResultManager
import com.weldadex.frog.engines.startEngines
import com.weldadex.frog.qa.QAActivity
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The oldest generation's pages, each opened by its intent as the manifest declares it. */
@RunWith(RobolectricTestRunner::class)
class OldestScreensTest {

    private fun <T : Activity> open(cls: Class<T>): T =
        Robolectric.buildActivity(cls, Intent(FrogApp.frogAppInstance, cls)).setup().get()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text.toString(), view.hint?.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.texts() = texts(window.decorView)

    /** The oldest settings with the page of the tapped row open. */
    private fun settingsPage(row: Int): SettingActivity = open(SettingActivity::class.java).apply {
        findViewById<View>(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theConfigPageSavesBaiduKeysOnlyOnceTheEnginesAcceptThem() {
        val server = startEngines().baidu("20240001", "bd-secret").baiduOcr("ocr-ak", "ocr-sk")
        try {
            val page = open(ConfigActivity::class.java)
            assertTrue(page.texts().contains("保存登陆"))
            val key = page.findViewById<TextView>(R.id.translate_key)
            val secret = page.findViewById<TextView>(R.id.translate_s)
            val error = page.findViewById<TextView>(R.id.tv_translate_error)
            key.text = "20240001"
            secret.text = "not-the-secret"
            page.findViewById<TextView>(R.id.ocr_key).text = "ocr-ak"
            page.findViewById<TextView>(R.id.ocr_s).text = "ocr-sk"
            page.findViewById<View>(R.id.tv_set).performClick()
            waitFor { error.text.contains("54001") }
            assertNull(ConfigUtil.baiduTranslateAccount)

            secret.text = "bd-secret"
            page.findViewById<View>(R.id.tv_set).performClick()
            waitFor { error.text == "保存[百度翻译账号]成功" }
            assertEquals("bd-secret", ConfigUtil.baiduTranslateAccount!!.secret)
            waitFor { ConfigUtil.baiduOcrAccountInfo?.key == "ocr-ak" }
            assertTrue(ConfigUtil.configSuccess())
        } finally {
            server.stop()
        }
    }

    @Test
    fun theOtherOldPagesOpenWithTheirOwnTexts() {
        assertTrue(open(CourseActivity::class.java).texts().containsAll(listOf("账号申请教程", "辅助翻译模式 教程")))
        assertTrue(open(SupportActivity::class.java).texts().containsAll(listOf("支付宝", "累计为作者植发[0]根～～")))
        assertTrue(open(QAActivity::class.java).texts().containsAll(listOf("使用帮助", "观看使用动画")))
        assertTrue(open(AboutActivity::class.java).texts().containsAll(listOf("关于我们", "隐私政策", "用户协议")))
        val cash = open(CashActivity::class.java)
        waitFor { cash.texts().contains("提现到微信") }
    }

    @Test
    fun theOldestSettingsShowTheirRowsWordsAndARowOpensItsPage() {
        val page = open(SettingActivity::class.java)
        assertTrue(page.texts().containsAll(listOf("通用设置", "字体与背景", "结果窗口大小", "悬浮球样式", "文字方向", "选择方式",
            "译文显示时间", "录屏", "快速模式", "无障碍翻译", "过滤与替换", "语音翻译", "输入翻译")))
        val common = page.findViewById<ViewGroup>(R.id.ll_common)
        assertEquals("通用设置", (common.getChildAt(0) as TextView).text)
        common.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.texts().containsAll(listOf("不提示错误", "点击外部关闭")))
    }

    @Test
    fun theAboutPagesBackIconShowsAndClosesIt() {
        val about = open(AboutActivity::class.java)
        val back = about.findViewById<ImageView>(R.id.iv_back)
        assertTrue(back.drawable != null && back.width > 0)
        back.performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun theSettingsPagesNameTheirFieldsButtonsAndSliders() {
        val filter = settingsPage(R.id.ll_filter)
        // The middle page keeps its two neighbours: filter words, replace and result replace.
        filter.findViewById<ViewPager>(R.id.vp).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val words = filter.texts()
        assertTrue(words.containsAll(listOf("添加", "请输入要过滤的文字")))
        assertEquals(listOf(2, 2, 2), listOf("保存", "要替换的文字", "替换为").map { w -> words.count { it == w } })
        // The result replace page asks in the 翻译替换 tab's order.
        assertEquals(listOf("要替换的文字", "替换为", "要替换的文字", "替换为"), words.filter { it == "要替换的文字" || it == "替换为" })
        assertTrue(settingsPage(R.id.ll_asr).texts().containsAll(listOf("请输入百度语音识别的AppID", "API Key", "Secret Key")))
        assertTrue(settingsPage(R.id.ll_fast).texts().contains("快速模式间隔（秒）"))
        assertTrue(open(DiySizeActivity::class.java).texts().containsAll(listOf("窗口宽度", "窗口高度", "文字边距")))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theResultSizePagesSlidersAreReachableOnceASizeIsSet() {
        DiyTranslateResultManager.getConfigInfo().verticalHeight = 891 / 2
        val page = open(DiySizeActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        DiyTranslateResultManager.resetConfigInfo()
        assertTrue(listOf(R.id.seek_bar_width, R.id.seek_bar_height, R.id.seek_bar_padding).all { page.findViewById<View>(it).height > 0 })
    }

    @Test
    fun aLanguagePickedInEachListIsStoredAsItsIndexAndShownOnReopening() {
        val ocr = { runCatching { SettingDaoHelper.getConfigInfo(SettingConfigName.OCR_LANGUAGE).blockingGet().config }.getOrNull() }
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.OCR_LANGUAGE, "2"))
        waitFor { ocr() == "2" }
        val access = settingsPage(R.id.ll_accessibility)
        assertTrue(access.texts().containsAll(listOf("目标语言", "识别语言")))
        val src = access.findViewById<Spinner>(R.id.src_spinner)
        val dst = access.findViewById<Spinner>(R.id.dst_spinner)
        // Picked again until stored: the page's own load of the stored positions may answer after the first pick.
        waitFor {
            src.setSelection(LanguageType.AUTO.index)
            dst.setSelection(LanguageType.TR.index)
            SettingValueHelper.accessibilitySrcLanguage == LanguageType.AUTO && SettingValueHelper.accessibilityDstLanguage == LanguageType.TR
        }
        val asrConfig = { runCatching { SettingDaoHelper.getConfigInfo(SettingConfigName.ASR_DST_LANGUAGE).blockingGet().config }.getOrNull() }
        val asr = settingsPage(R.id.ll_asr).findViewById<Spinner>(R.id.src_spinner)
        // The list's first selection stores its first language; the writes don't keep their order, so the pick waits for it.
        waitFor { asrConfig() == "0" }
        waitFor {
            asr.setSelection(LanguageType.JAP.index)
            asrConfig() == "2"
        }
        val vm = AsrVm(FrogApp.frogAppInstance).apply { initData() }
        waitFor { vm.asrLanguageTypeLiveData.value == LanguageType.JAP }

        val reopened = settingsPage(R.id.ll_accessibility)
        waitFor { reopened.findViewById<Spinner>(R.id.dst_spinner).selectedItem == "土耳其" }
        assertEquals("自动识别", reopened.findViewById<Spinner>(R.id.src_spinner).selectedItem)
        val asrReopened = settingsPage(R.id.ll_asr).findViewById<Spinner>(R.id.src_spinner)
        waitFor { asrReopened.selectedItem == "日语" }
        // The first opening stored its defaults under the page's own keys: the recognition language stays.
        assertEquals("2", ocr())
    }
}
