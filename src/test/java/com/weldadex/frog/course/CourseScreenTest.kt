package com.weldadex.frog.course

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.FrogApp
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.course.cp.CourseScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CourseScreenTest {
    private val server = startBackend()
    // The compose rule's bare ComponentActivity is registered for the test only.
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(composeRule)

    @After
    fun stop() = server.stop()

    @Test
    fun theTutorialsFromTheServerAreListedAndOneOpensInTheWebViewer() {
        val opened = mutableListOf<String>()
        composeRule.setContent {
            CourseScreen(CourseVm(FrogApp.frogAppInstance), { url, _ -> opened += url }) {}
        }
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(androidx.compose.ui.test.hasText("区域翻译与术语库")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("区域翻译与术语库").performClick()
        assertEquals(listOf("https://primary.example/guide/2.html"), opened)
    }
}
