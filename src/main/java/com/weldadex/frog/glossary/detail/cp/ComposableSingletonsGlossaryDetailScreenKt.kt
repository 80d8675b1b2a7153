/*
 * Stores ready-made composable content as object fields: text labels resolved from string
 * resources, a grey delete icon and a fixed hint text. Because each field holds one shared lambda
 * instance, it can be passed into any slot of matching type. Three of the fields take a RowScope
 * receiver, so they only fit row-scoped slots.
 */
package com.weldadex.frog.glossary.detail.cp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldadex.frog.R
import com.weldadex.frog.glossary.cp.Color999999

internal object ComposableSingletonsGlossaryDetailScreenKt {
    /**
     * stringResource resolves during composition, so the label follows the current locale and
     * configuration.
     */
    internal var `lambda$-147099649`: @Composable () -> Unit = {
        Text(stringResource(R.string.glossary_translate_replace_tip_src))
    }

    internal var `lambda$-358703626`: @Composable () -> Unit = {
        Text(stringResource(R.string.glossary_translate_replace_tip_dst))
    }

    /**
     * White text is readable only when the surrounding container draws a darker background.
     */
    internal var `lambda$-416286922`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.filter_word_input_add), color = Color.White)
    }

    /**
     * A null contentDescription leaves the icon without a spoken label for accessibility services.
     * The 20.dp size fixes its bounds regardless of the drawable's intrinsic size.
     */
    internal var `lambda$2036836167`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.common_delete),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color999999
        )
    }

    internal var `lambda$-919896516`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.confirm))
    }

    internal var `lambda$1239187578`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    internal var `lambda$-489051755`: @Composable () -> Unit = {
        Text(stringResource(R.string.common_import))
    }

    /**
     * This literal text bypasses string resources, so it stays the same in every locale.
     */
    internal var `lambda$-742741979`: @Composable () -> Unit = {
        Text("Paste JSON here...")
    }
}
