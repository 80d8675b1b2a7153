package com.weldadex.frog.mine.cp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.weldadex.frog.R
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.utils.isMultipleColumns
import com.weldadex.frogcp.ui.theme.color405BFF
import com.weldadex.frogcp.ui.theme.color999999
import com.weldadex.frogcp.ui.theme.colorF6F6F6

/**
 * 我的页面：账号（未登录时点击去登录）、剩余翻译次数和各设置入口。
 */
@Composable
internal fun MineScreen(windowSizeClass: WindowSizeClass, actions: MineScreenActions) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The account may change on another screen (login, purchase), so it is read again on resume.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                AppUserInfoManager.initUserInfo()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        MineScreenDisposable(lifecycleOwner, observer)
    }
    val userInfo by AppUserInfoManager.appUserInfoLiveData.observeAsState()
    val remainCounts by AppUserInfoManager.remainCountLiveData.observeAsState()
    val guest = userInfo?.isGuest != false

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = if (windowSizeClass.isMultipleColumns()) 48.dp else 16.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .background(color405BFF, RoundedCornerShape(12.dp))
                .clickable(enabled = guest) { RouterManager.goLoginCp(context) }
                .padding(16.dp)
        ) {
            Text(
                text = if (guest) stringResource(R.string.mine_login) else userInfo!!.name,
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = if (guest) stringResource(R.string.mine_login_tip)
                else stringResource(R.string.mine_remain_count, AppUserInfoManager.remainCount()),
                modifier = Modifier.padding(top = 4.dp),
                color = Color.White,
                fontSize = 13.sp
            )
            // Each membership or pack with its own remaining times and expiry.
            remainCounts?.filter { !it.desc.isNullOrEmpty() }?.forEach {
                Text("${it.desc}  ${it.expireTime ?: ""}", color = Color.White, fontSize = 12.sp)
            }
        }
        MineRow(stringResource(R.string.mine_bind_account), actions.onBindClick)
        MineRow(stringResource(R.string.mine_task_center), actions.onTaskClick)
        MineRow(stringResource(R.string.mine_translate_setting), actions.onTranslateSettingClick)
        MineRow(stringResource(R.string.mine_translate_course), actions.onCourseClick)
        MineRow(stringResource(R.string.mine_app_realtime), actions.onAppRealtimeClick)
        MineRow(stringResource(R.string.mine_archives), actions.onArchivesClick)
        MineRow(stringResource(R.string.translate_setting_tts), actions.onTtsClick)
        MineRow(stringResource(R.string.mine_sp_mode_setting), actions.onSpecialClick)
        MineRow(stringResource(R.string.mine_more_setting), actions.onMoreClick)
        MineRow(stringResource(R.string.mine_about), actions.onAboutClick)
    }
}

@Composable
private fun MineRow(title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .background(colorF6F6F6, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, modifier = Modifier.weight(1f), color = Color.Black, fontSize = 15.sp)
        Text(">", color = color999999, fontSize = 15.sp)
    }
}
