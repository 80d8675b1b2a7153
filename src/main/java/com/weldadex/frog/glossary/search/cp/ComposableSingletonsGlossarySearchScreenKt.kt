/*
 * Holds three fixed composable lambdas for the glossary search screen: two row contents showing
 * the download and cancel labels, and a 14 sp search tip, all read from string resources so each
 * call site reuses one instance.
 */
package com.weldadex.frog.glossary.search.cp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.weldadex.frog.R

internal object ComposableSingletonsGlossarySearchScreenKt {
    internal val `lambda$1467410196`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.common_download))
    }

    internal val `lambda$-1497987591`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.glossary_market_search_tip),
            fontSize = 14.sp
        )
    }

    internal val `lambda$62218518`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }
}
