package com.weldadex.frog.archives

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.weldadex.base.cp.LocalSnackbarHostState
import com.weldadex.frog.FrogApp
import com.weldadex.frog.archives.cp.ScreenArchiveDetailScreen
import com.weldadex.frog.archives.cp.ScreenArchiveScreen
import com.weldadex.frog.archives.screen.ScreenArchiveDetailVm
import com.weldadex.frog.archives.screen.ScreenArchiveVm
import com.weldadex.frog.hostRules
import com.weldadex.frog.room.FrogDatabase
import com.weldadex.frog.room.history.HistoryEntity
import com.weldadex.frog.waitForText
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenArchiveTest {
    private val composeRule = createComposeRule()

    @get:Rule
    val rules = hostRules(composeRule)

    @Test
    fun theDefaultFolderListsTheSavedScreensAndDeletesTheSelectedOnes() {
        // Two screens saved by the capture service before the archive was first opened.
        val app = FrogApp.frogAppInstance
        val saved = (1..2).map { File(app.filesDir, "shot$it.png").apply { writeBytes(byteArrayOf(1)) } }
        val dao = FrogDatabase.getInstance(app).historyDao()
        dao.insertAllHistory(saved.mapIndexed { i, f -> HistoryEntity(time = i + 1L, uri = f.path, dstUri = f.path) }).blockingAwait()

        var folder by mutableStateOf<Pair<String, Long>?>(null)
        composeRule.setContent {
            val open = folder
            if (open == null) ScreenArchiveScreen(ScreenArchiveVm(app), {}) { name, id -> folder = name to id }
            else CompositionLocalProvider(LocalSnackbarHostState provides SnackbarHostState()) {
                ScreenArchiveDetailScreen(ScreenArchiveDetailVm(app), open.second, open.first) {}
            }
        }
        val defaultName = app.getString(com.weldadex.frog.R.string.archives_screen_folder_default)
        composeRule.waitForText("$defaultName（2）")

        composeRule.onNodeWithText("查看").performClick()
        composeRule.onNodeWithText("管理").performClick()
        composeRule.onNodeWithText("全选").performClick()
        // Leaving management clears the selection and its counts; select all then selects everything again.
        composeRule.onNodeWithText("取消").performClick()
        composeRule.onNodeWithText("管理").performClick()
        composeRule.onNodeWithText("删除(0)").assertExists()
        composeRule.onNodeWithText("全选").performClick()
        composeRule.onNodeWithText("删除(2)").performClick()
        composeRule.onNodeWithText("确定").performClick()
        composeRule.waitUntil(30_000) { runBlocking { dao.getHistoryListS() }.isEmpty() }
        assertFalse(saved.any { it.exists() })
    }
}
