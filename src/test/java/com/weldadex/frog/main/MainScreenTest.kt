package com.weldadex.frog.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.weldadex.frog.R
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.login.LoginActivity
import com.weldadex.frog.login.cp.LoginActivityCp
import com.weldadex.frog.main.cp.MainActivity
import com.weldadex.frog.setting.SettingHomeActivity
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The main screen as its users walk it: tabs, the routes their rows open, RouterManager's targets, back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MainScreenTest {
    private val server = startBackend()
    private lateinit var main: MainActivity

    @Before
    fun consented() {
        PreferenceUtil.save(PreferenceKey.USER_AGREE_PRIVACY.key, true)
        PreferenceUtil.save(PreferenceKey.SHOW_PRIVACY_FLAG.key, true)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun eachTabAndEachRouteItsRowsOpenShowTheirOwnTexts() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shows("开启悬浮窗")
        visit("术语库", "术语市场")
        visit("译文样式", "模拟浮窗")
        visit("新手课堂：一分钟学会屏幕翻译", "电脑版")
        click("会员")
        shows("超级月会员")
        visit("会员说明", "平台设置")
        click("我的")
        visit("绑定翻译账号", "注册百度账号")
        visit("任务中心", "新手任务") { visit("查看示例", "悬浮球翻译入门") }
        visit("翻译设置", "账户使用顺序") {
            visit("翻译模式", "竖排日文漫画翻译")
            visit("翻译样式", "文字样式")
            visit("翻译结果", "点击外部关闭")
            visit("账户使用顺序", "只使用会员账户")
        }
        visit("翻译教程", "悬浮球翻译入门") { visit("悬浮球翻译入门", "电脑版") }
        visit("应用内实时翻译", "开始实时翻译")
        visit("存档", "故事存档") {
            visit("屏幕存档", "保存的截屏和翻译图片")
            visit("故事存档", "默认剧情（0）")
        }
        visit("朗读", "朗读引擎")
        visit("其他模式", "游戏手柄") {
            visit("输入翻译", "开启输入翻译")
            visit("答题模式", "开启答题模式")
            visit("游戏手柄", "手柄按键翻译")
        }
        visit("更多设置", "注销账号") {
            visit("特殊设置", "VPN模式")
            visit("权限管理", "个性化广告")
            visit("语音翻译", "请输入百度语音识别的AppID")
            visit("导入设置", "导出设置")
        }
        visit("关于我们", "ICP备案号：京ICP备00000000号") {
            visit("帮助与客服", "加入QQ群交流使用问题")
            visit("《隐私政策》", "电脑版")
        }
        // Logged out, the head of the mine tab opens the login screen.
        click("点击登录")
        val login = Robolectric.buildActivity(LoginActivityCp::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        assertTrue(texts(login.window.decorView).contains("微信授权登录"))
    }

    @Test
    fun routerManagerOpensEachHostWithItsPage() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val targets = listOf<Pair<String?, () -> Unit>>(
            "开启语音翻译" to { RouterManager.goVoice(main) },
            "腾讯翻译：中英日韩翻译流畅" to { RouterManager.goMemberSetting(main) },
            "开启输入翻译" to { RouterManager.goInput(main) },
            "开启答题模式" to { RouterManager.goIeFind(main) },
            "请在列表中找到“青蛙翻译”，打开“允许显示在其他应用的上层”" to { RouterManager.goSystemSetting(main) },
            "手机版" to { RouterManager.goWebWew(main, "https://docs.example/help.html") },
            null to { RouterManager.goLogin(main) },
            "自定义结果窗口大小" to { RouterManager.goDiySize(main) },
            null to { RouterManager.goGameHandle(main) },
            null to { RouterManager.goCourse(main) },
            null to { RouterManager.goStyle(main) },
            null to { RouterManager.goTTSSetting(main) },
            null to { RouterManager.goVPNSetting(main) },
        )
        for ((text, go) in targets) {
            go()
            val intent = shadowOf(main).nextStartedActivity
            val host = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup().get()
            idle()
            if (text != null) {
                assertTrue(intent.component!!.className, texts(host.window.decorView).contains(text))
            } else {
                // The view-based pages name no text in their layouts: the host shows its page.
                assertTrue(intent.component!!.className, (host as FragmentActivity).supportFragmentManager.fragments.any { it.isResumed && it.requireView().isShown })
            }
        }
    }

    @Test
    fun theViewPagesRowsShowTheirWordsAndDoTheirJobs() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The login page: 微信授权登录 wants 我已阅读并同意 ticked, then goes on to WeChat (not installed here).
        RouterManager.goLogin(main)
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val wx = login.findViewById<ViewGroup>(R.id.ll_login_wx)
        assertTrue(texts(wx).contains("微信授权登录") && wx.width > 0 && wx.height > 0)
        wx.performClick()
        assertEquals("请阅读并勾选同意《服务协议》与《隐私协议》", ShadowToast.getTextOfLatestToast())
        login.findViewById<View>(R.id.ll_protocol).performClick()
        idle()
        wx.performClick()
        assertEquals("未检测到微信，请先安装微信。", ShadowToast.getTextOfLatestToast())
        // The read-aloud page: 朗读引擎 looks the engine up in the app market.
        RouterManager.goTTSSetting(main)
        val tts = Robolectric.buildActivity(SettingHomeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val engine = tts.findViewById<ViewGroup>(R.id.rl_tts)
        assertTrue(texts(engine).contains("朗读引擎") && engine.width > 0 && engine.height > 0)
        engine.performClick()
        assertEquals("market://search?q=麦片语音助手", shadowOf(tts).nextStartedActivity.dataString)
    }

    @Test
    fun theIndexExtraSelectsItsTabBackReturnsHomeAndOnHomeAsksBeforeLeaving() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("index", 2)).setup()
        main = controller.get()
        shows("点击登录")
        controller.newIntent(Intent().putExtra("index", 1))
        shows("超级月会员")
        // Back on a tab shows home with its tab marked.
        main.onBackPressedDispatcher.onBackPressed()
        shows("开启悬浮窗")
        assertEquals(listOf("首页"), windows().flatMap { views(it) }.filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsProperties.Selected) == true }.map { it.config[SemanticsProperties.Text].joinToString() })
        main.onBackPressedDispatcher.onBackPressed()
        shows("再按一次退出")
        assertEquals(false, main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    private fun visit(row: String, text: String, inside: () -> Unit = {}) {
        click(row)
        shows(text)
        inside()
        main.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Waits (lists load off the main thread) until every text shows. */
    private fun shows(vararg text: String) {
        val end = System.currentTimeMillis() + 20_000
        var all: List<String>
        do {
            idle()
            all = windows().flatMap { texts(it) }
        } while (!text.all { all.any { shown -> shown.contains(it) } } && System.currentTimeMillis() < end)
        text.forEach { assertTrue("$it in $all", all.any { shown -> shown.contains(it) }) }
    }

    private fun click(text: String) {
        idle()
        val node = windows().flatMap { views(it) }.filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Lets animations run and draws every window, which lays out the lazy lists under Robolectric. */
    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        windows().filter { it.width > 0 }.forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    }

    private fun windows() = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(root: View): List<String> = views(root).flatMap { view ->
        when (view) {
            is TextView -> listOf(view.text.toString())
            is RootForTest -> nodes(view.semanticsOwner.rootSemanticsNode).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
            else -> emptyList()
        }
    }
}
