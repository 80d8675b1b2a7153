/*
 * Builds the "more settings" Compose screen: a top bar, a scrolling list of four navigation rows
 * that each forward to a callback in MoreScreenActions, then two centered text buttons for
 * deleting the account and logging out. Those two buttons open a confirm dialog only while
 * AppUserInfoManager.isLogin() is true, and the dialog flags live in remembered local state.
 * Confirming a dialog clears its flag and launches a coroutine in the composition scope. That
 * coroutine calls the view model's unregister or logout, then actions.onLogoutSuccess. MoreItem
 * draws each navigation row, and minHeight forwards to defaultMinSize.
 */
package com.weldadex.frog.setting.more.cp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weldadex.components.CommonConfirmDialog
import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.login.AppUserInfoManager

import kotlinx.coroutines.launch

@Composable
fun MoreScreen(
    actions: MoreScreenActions,
    viewModel: MoreVm,
) {
    // The scope is tied to this composition, so suspend calls started from the dialogs are
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // These flags use remember rather than rememberSaveable, so an open dialog survives
    // recomposition but not a configuration change.
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showExitDialog by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow does no local work; it only forwards to actions.onBack.
        TopBar(
            title = stringResource(id = R.string.mine_more_setting),
            onBack = actions.onBack
        )
        // weight(1f) gives this column the height left below the TopBar, and verticalScroll lets
        // the rows scroll once their total height exceeds that space.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MoreItem(
                title = stringResource(id = R.string.mine_special_mode),
                onClick = actions.onSpecialClick,
            )
            // The 15dp start padding matches MoreItem's horizontal padding, so the divider lines
            // up with the row titles; the dividers around the account buttons span the full width.
            HorizontalDivider(
                modifier = Modifier.padding(start = 15.dp),
                thickness = 0.5.dp,
                color = Color(0xFFEEEEEE)
            )
            MoreItem(
                title = stringResource(id = R.string.permission_manage),
                onClick = actions.onPermissionClick,
            )
            HorizontalDivider(
                modifier = Modifier.padding(start = 15.dp),
                thickness = 0.5.dp,
                color = Color(0xFFEEEEEE)
            )
            MoreItem(
                title = stringResource(id = R.string.mine_voice_setting),
                onClick = actions.onVoiceClick,
            )
            HorizontalDivider(
                modifier = Modifier.padding(start = 15.dp),
                thickness = 0.5.dp,
                color = Color(0xFFEEEEEE)
            )
            MoreItem(
                title = stringResource(id = R.string.export_import_setting_title),
                onClick = actions.onExportClick,
            )
            HorizontalDivider(
                modifier = Modifier.padding(start = 15.dp),
                thickness = 0.5.dp,
                color = Color(0xFFEEEEEE)
            )
            Spacer(Modifier.weight(1f).minHeight(20.dp))
            HorizontalDivider(
                thickness = 0.5.dp,
                color = Color(0xFFEEEEEE)
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(63.dp)
                    .clickable {
                        // The click is still accepted and shows a ripple when logged out, but it
                        // then does nothing, because the dialog flag is set only for a logged-in
                        // user.
                        if (AppUserInfoManager.isLogin()) {
                            showDeleteDialog = true
                        }
                    }
                    .wrapContentHeight(Alignment.CenterVertically),
                text = stringResource(id = R.string.more_delete_account),
                color = Color(0xFF333333),
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
            HorizontalDivider(
                thickness = 0.5.dp,
                color = Color(0xFFEEEEEE)
            )
            // Padding comes before height here, so the button takes 83dp in total: a 63dp
            // clickable area followed by a 20dp gap above the last divider.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp)
                    .height(63.dp)
                    .clickable {
                        if (AppUserInfoManager.isLogin()) {
                            showExitDialog = true
                        }
                    }
                    .wrapContentHeight(Alignment.CenterVertically),
                color = Color(0xFF333333),
                text = stringResource(id = R.string.more_exit),
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
            HorizontalDivider(
                thickness = 0.5.dp,
                color = Color(0xFFEEEEEE)
            )
        }
    }
    // The dialog is composed outside the Column only while the flag is true, and dismissing it
    // clears the flag, which removes it again.
    if (showDeleteDialog) {
        // Confirm clears the flag before launching, so the dialog closes on the next recomposition
        // while unregister is still running.
        CommonConfirmDialog(
            title = stringResource(id = R.string.login_warm_tip),
            content = stringResource(id = R.string.more_delete_account_tip),
            onDismissRequest = { showDeleteDialog = false },
            onConfirm = {
                showDeleteDialog = false
                scope.launch {
                    // The coroutine runs these in order, so navigation waits for unregister to
                    // return. If it fails, onLogoutSuccess is skipped. If the screen leaves
                    // composition first, the scope is cancelled.
                    if (viewModel.unregister()) actions.onLogoutSuccess()
                }
            }
        )
    }
    if (showExitDialog) {
        CommonConfirmDialog(
            title = stringResource(id = R.string.login_warm_tip),
            content = stringResource(id = R.string.more_exit_tip),
            onDismissRequest = { showExitDialog = false },
            onConfirm = {
                showExitDialog = false
                scope.launch {
                    // Unlike the delete path, no result is checked here: onLogoutSuccess runs as
                    // soon as logout returns, unless it throws or the scope is cancelled first.
                    viewModel.logout()
                    actions.onLogoutSuccess()
                }
            }
        )
    }
}

/**
 * Draws one 63dp row in which the title takes the width left over by weight(1f) and a 12dp arrow
 * sits at the end. clickable comes before padding, so the ripple and the touch area cover the full
 * row width, including the 15dp insets. The arrow has a null contentDescription, so accessibility
 * services read only the title.
 */
@Composable
private fun MoreItem(
    title: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(63.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = title,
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

/**
 * defaultMinSize applies the minimum only when the incoming minimum height constraint is zero, so
 * a parent that already sets a larger minimum overrides this value.
 */
fun Modifier.minHeight(minHeight: Dp): Modifier {
    return defaultMinSize(minHeight = minHeight)
}
