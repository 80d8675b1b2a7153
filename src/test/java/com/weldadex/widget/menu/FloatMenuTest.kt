package com.weldadex.widget.menu

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.R
import com.weldadex.frog.common.LanguageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class FloatMenuTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    // The overlay is not attached to a real window, so it is laid out by hand before reading rows.
    private fun rows(menu: View): List<TextView> {
        menu.measure(
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)
        )
        menu.layout(0, 0, menu.measuredWidth, menu.measuredHeight)
        val rv = menu.findViewById<RecyclerView>(R.id.rv_menu)
        return (0 until rv.childCount).map { rv.getChildAt(it) as TextView }
    }

    private fun click(menu: View, text: String) = rows(menu).first { it.text == text }.performClick()

    @Test
    fun menuShownThroughItsHelperWalksToASwitchAndReportsIt() {
        val events = mutableListOf<Any>()
        val helper = FloatMenuHelper()
        helper.setMenuListener(object : MenuView.MenuSelectListener {
            override fun onExitTranslate() {}
            override fun onAreaSelect() {}
            override fun onSwitchChange(menuType: FloatMenu) { events.add(menuType) }
            override fun onModeSelect(menu: FloatMenu) {}
            override fun onSpecialSelect(menuType: FloatMenu) {}
            override fun onTranslateSelect(languageType: LanguageType) {}
            override fun onOcrLanguageSelect(languageType: LanguageType) {}
            override fun onExit() { events.add("exit") }
            override fun onMemberOcrSelect(menuType: FloatMenu) {}
            override fun onMemberTranslateSelect(menuType: FloatMenu) {}
            override fun onAppModeChange(menuType: FloatMenu) {}
        })
        helper.setFloatXAndY(10, 300, 50)
        helper.showView()

        val menu = helper.getView()
        val wm = context.getSystemService(Context.WINDOW_SERVICE)
        assertEquals(listOf(menu), Shadow.extract<ShadowWindowManagerImpl>(wm).views)
        assertEquals(300, (menu.layoutParams as WindowManager.LayoutParams).y)
        val main = rows(menu).map { it.text.toString() }
        assertTrue(main.containsAll(listOf("切换模式", "功能开关", "退出翻译")))

        click(menu, "功能开关")
        click(menu, "朗读译文")
        assertEquals(listOf("开启", "关闭"), rows(menu).map { it.text.toString() })
        click(menu, "开启")

        assertEquals(listOf<Any>(FloatMenu.SWITCH_TTS_OPEN, "exit"), events)
        // Back on the main menu
        assertEquals(main, rows(menu).map { it.text.toString() })

        helper.removeView()
        assertTrue(Shadow.extract<ShadowWindowManagerImpl>(wm).views.isEmpty())
    }
}
