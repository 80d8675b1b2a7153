/*
 * Holds three composable lambdas, each created once as a field of this object, that render
 * localized confirm, cancel and tip-title text for buttons and a title on the member source page.
 */
package com.weldadex.frog.member.cp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.weldadex.frog.R

/**
 * 会员来源页中复用的按钮与标题文本组件静态实例。
 * 文件路径：com/weldadex/frog/member/cp/ComposableSingletonsMemberSourceScreen.kt
 */
object ComposableSingletonsMemberSourceScreen {
    /**
     * The RowScope receiver lets this fill a button's content slot; bold weight in Color405BFF
     * sets confirm apart from cancel, which keeps regular weight.
     */
    internal val confirmButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.common_confirm), color = Color405BFF, fontWeight = FontWeight.Bold)
    }
    internal val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.common_cancel), color = Color999999)
    }
    /**
     * No receiver scope, so this fits a plain title slot; the explicit 18.sp size overrides any
     * inherited text style.
     */
    internal val tipTitleText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.tip), color = Color333333, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}
