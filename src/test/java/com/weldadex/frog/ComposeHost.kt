package com.weldadex.frog

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf

/** The compose rule hosts screens in a bare ComponentActivity, registered for the tests only. */
fun hostRules(composeRule: ComposeContentTestRule): RuleChain = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
    }
}).around(composeRule)

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
val phoneWindow = WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp))

/** Waits (idling the main looper, where the view models post) until a node matches. */
fun ComposeContentTestRule.waitFor(matcher: SemanticsMatcher) =
    waitUntil(30_000) { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

fun ComposeContentTestRule.waitForText(text: String) = waitFor(hasText(text))
