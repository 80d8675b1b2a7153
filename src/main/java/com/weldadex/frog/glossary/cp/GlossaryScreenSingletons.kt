/*
 * Holds ready-made composable lambdas, each drawing one localized Text from a string resource, for
 * the glossary screen's add and share dialogs and its export buttons. As vals of an object, each
 * lambda is created once and the same instance is passed wherever it is used.
 */
package com.weldadex.frog.glossary.cp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.weldadex.frog.R

// Shared text content for the glossary screen's dialogs and buttons
internal object GlossaryScreenSingletons {
    val addDialogConfirm: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.confirm)) }

    val addDialogDismiss: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }

    /**
     * Titles take no receiver, while the button contents are RowScope extensions so they fit
     * row-based content slots.
     */
    val addDialogTitle = @Composable { Text(stringResource(R.string.glossary_add_hit)) }

    val shareDialogDismiss: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }

    val shareDialogTitle = @Composable { Text(stringResource(R.string.common_share)) }

    /**
     * The three export labels all set Color333333, while the dialog texts keep Text's default
     * color.
     */
    val exportMarketButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.glossary_export_market), color = Color333333)
    }

    val exportClipButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.glossary_export_clip), color = Color333333)
    }

    val exportTxtButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.glossary_export_txt), color = Color333333)
    }
}
