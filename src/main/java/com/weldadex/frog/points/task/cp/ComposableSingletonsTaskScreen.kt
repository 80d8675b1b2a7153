/*
 * Keeps the text composables for the task screen's video link detail and its apply confirm and
 * cancel labels as single shared lambdas, so each use reuses one instance. Each draws one
 * localized string at 15sp; the RowScope receivers let the labels fill Row content slots.
 */
package com.weldadex.frog.points.task.cp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.weldadex.frog.R

object ComposableSingletonsTaskScreen {

    /**
     * Uses the only receiver-less lambda, so it can go where plain composable content is expected.
     */
    internal val videoLinkDetailContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.task_video_link_detail),
            color = Color(0xFF999999),
            fontSize = 15.sp
        )
    }

    internal val applyConfirmContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.task_apply_confirm),
            color = Color.White,
            fontSize = 15.sp
        )
    }

    internal val applyCancelContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            color = Color(0xFF9CA0AF),
            fontSize = 15.sp
        )
    }

    /**
     * Same text and style as applyConfirmContent, kept as its own instance.
     */
    internal val secondApplyConfirmContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.task_apply_confirm),
            color = Color.White,
            fontSize = 15.sp
        )
    }

    /**
     * Same text and style as applyCancelContent.
     */
    internal val secondApplyCancelContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            color = Color(0xFF9CA0AF),
            fontSize = 15.sp
        )
    }
}
