/*
 * Builds a settings submenu that shows a top bar and then three tappable rows, each sending the
 * user to a different settings screen. The screen keeps no state of its own, and every navigation
 * action comes in as a callback from the caller. OtherModeScreen lays out the rows in a fixed
 * order, with an indented divider after each one, including the last. OtherModeItem draws every
 * row the same way, from an icon resource, a title and a click handler.
 */
package com.weldadex.frog.setting.mode.cp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weldadex.components.TopBar
import com.weldadex.frog.R

@Composable
fun OtherModeScreen(
    onBack: () -> Unit,
    onNavigateToInput: () -> Unit,
    onNavigateIeMode: () -> Unit,
    onNavigateToGameHandle: () -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The back callback goes straight to TopBar, so this screen does not handle going back
        // itself.
        TopBar(stringResource(R.string.mine_sp_mode_setting), onBack)
        OtherModeItem(R.drawable.mine_input, stringResource(R.string.mine_input_setting), onNavigateToInput)
        // The 15dp start padding matches the row's horizontal padding, so the divider begins in
        // line with the icons instead of at the screen edge.
        HorizontalDivider(
            modifier = Modifier.padding(start = 15.dp),
            thickness = 0.5.dp,
            color = Color(0xFFEEEEEE)
        )
        OtherModeItem(R.drawable.mine_ie, stringResource(R.string.mine_input_ie), onNavigateIeMode)
        HorizontalDivider(
            modifier = Modifier.padding(start = 15.dp),
            thickness = 0.5.dp,
            color = Color(0xFFEEEEEE)
        )
        OtherModeItem(R.drawable.mine_game_handle, stringResource(R.string.mine_game_handle_setting), onNavigateToGameHandle)
        HorizontalDivider(
            modifier = Modifier.padding(start = 15.dp),
            thickness = 0.5.dp,
            color = Color(0xFFEEEEEE)
        )
    }
}

/**
 * The icon parameter is a drawable resource id, which painterResource loads.
 */
@Composable
private fun OtherModeItem(
    icon: Int,
    title: String,
    onClick: () -> Unit
) {
    // The click handler is added before the padding, so the whole 63dp row, side insets included,
    // responds to taps. Putting the padding first would make the tap area smaller.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(63.dp)
            .clickable { onClick() }
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null contentDescription, so only the title describes the row to
        // accessibility services.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        // weight(1f) gives the title all the width left over, which pins the arrow to the right
        // edge even when the title is short.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            color = Color(0xFF333333),
            fontSize = 15.sp
        )
        Image(
            painter = painterResource(R.drawable.common_right_arrow),
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
    }
}
