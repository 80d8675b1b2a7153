package com.weldadex.components

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonConfirmDialogTest {

    // The compose rule hosts its content in a bare ComponentActivity, which the app's manifest
    // doesn't declare; it is registered for the test only.
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            shadowOf(context.packageManager)
                .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(composeRule)

    @Test
    fun confirmRunsTheActionAndCancelOnlyCloses() {
        var confirmed = 0
        var show by mutableStateOf(true)
        composeRule.setContent {
            if (show) {
                CommonConfirmDialog(
                    title = "删除提示",
                    content = "确定删除这条记录吗？",
                    confirmText = "删除",
                    onConfirm = { confirmed++; show = false },
                    onDismissRequest = { show = false }
                )
            }
        }
        composeRule.onNodeWithText("确定删除这条记录吗？").assertIsDisplayed()
        composeRule.onNodeWithText("删除").performClick()
        composeRule.waitForIdle()
        assertEquals(1, confirmed)
        composeRule.onNodeWithText("删除提示").assertDoesNotExist()

        show = true
        composeRule.waitForIdle()
        // The cancel label comes from the app's strings.
        composeRule.onNodeWithText("取消").performClick()
        composeRule.waitForIdle()
        assertEquals(1, confirmed)
        composeRule.onNodeWithText("删除提示").assertDoesNotExist()
    }
}
