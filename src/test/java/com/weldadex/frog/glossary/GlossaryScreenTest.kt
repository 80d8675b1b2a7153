package com.weldadex.frog.glossary

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.glossary.api.GlossaryApi
import com.weldadex.frog.glossary.api.GlossaryRepository
import com.weldadex.frog.glossary.cp.GlossaryScreen
import com.weldadex.frog.glossary.detail.GlossaryDetailVm
import com.weldadex.frog.glossary.detail.cp.GlossaryDetailScreen
import com.weldadex.frog.glossary.model.GlossaryPageVhModel
import com.weldadex.frog.glossary.search.GlossarySearchVm
import com.weldadex.frog.glossary.search.cp.GlossarySearchScreen
import com.weldadex.frog.hostRules
import com.weldadex.frog.phoneWindow
import com.weldadex.frog.waitFor
import com.weldadex.frog.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class GlossaryScreenTest {
    private val composeRule = createComposeRule()

    @get:Rule
    val rules = hostRules(composeRule)

    private val server = startBackend()

    @After
    fun stop() = server.stop()

    @Test
    @Config(qualifiers = "h2000dp")
    fun aGlossaryCreatedOnTheScreenIsListedAndGetsItsItems() {
        loginByWx("wx-glossary-screen")
        val vm = GlossaryVm(FrogApp.frogAppInstance)
        val detailVm = GlossaryDetailVm(FrogApp.frogAppInstance)
        var opened by mutableStateOf<GlossaryPageVhModel?>(null)
        composeRule.setContent {
            val model = opened
            if (model == null) GlossaryScreen(vm, phoneWindow, {}, {}, { opened = it })
            else GlossaryDetailScreen(detailVm, model.glossaryID, model.source, phoneWindow) {}
        }

        composeRule.onNodeWithText("新建").performClick()
        composeRule.onNode(hasSetTextAction()).performTextInput("游戏术语")
        composeRule.onNodeWithText("确定").performClick()
        composeRule.waitForText("游戏术语（0）")

        composeRule.onNodeWithText("查看").performClick()
        composeRule.onNode(hasSetTextAction() and hasText("原文词语")).performTextInput("Toad")
        composeRule.onNode(hasSetTextAction() and hasText("译文词语")).performTextInput("蟾蜍")
        composeRule.onNodeWithText("保存").performClick()
        // Saved: the fields are cleared and the item is listed.
        composeRule.waitFor(hasText("蟾蜍") and !hasSetTextAction())

        // The import dialog's example, pasted as shown, adds its item.
        composeRule.onNodeWithText("导入").performClick()
        val example = FrogApp.frogAppInstance.getString(R.string.glossary_import_gson_tip).substringAfter("例如 ")
        composeRule.onNode(hasSetTextAction() and hasText("在此粘贴 JSON")).performTextInput(example)
        composeRule.onAllNodesWithText("导入").onLast().performClick()
        composeRule.waitFor(hasText("青蛙") and !hasSetTextAction())

        val repository = GlossaryRepository(Retrofit2Helper.createService(GlossaryApi::class.java))
        val glossary = runBlocking { repository.getAllGlossaryList() }.single()
        assertEquals(listOf("游戏术语", 2), listOf(glossary.source, glossary.total))
        assertEquals(listOf("Toad", "Frog"), runBlocking { repository.getGlossaryListItem(glossary.id) }.map { it.glossary })
    }

    @Test
    fun theMarketSearchTipsSayWhatIsMissing() {
        loginByWx("wx-glossary-market")
        val vm = GlossarySearchVm(FrogApp.frogAppInstance)
        composeRule.setContent { GlossarySearchScreen(vm, phoneWindow) {} }
        composeRule.onAllNodesWithText("搜索").onLast().performClick()
        waitFor { vm.toast.value == "请输入搜索内容" }
        composeRule.onNode(hasSetTextAction()).performTextInput("没有的术语表")
        composeRule.onAllNodesWithText("搜索").onLast().performClick()
        waitFor { vm.toast.value == "术语市场暂无术语表" }
    }
}
