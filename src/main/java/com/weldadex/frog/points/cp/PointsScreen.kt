package com.weldadex.frog.points.cp

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.points.api.ConsumeType
import com.weldadex.frog.points.exchange.PointsExchangeVhModel
import com.weldadex.frog.points.exchange.PointsExchangeVm
import com.weldadex.frog.points.recommended.PointsRecommendedVm
import com.weldadex.frog.points.records.PointsRecordVm
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.copy2Clipboard

/**
 * The points centre: three tabs, invitations (own code, share, bind an inviter, invited users),
 * exchange (gold balance, products, exchange codes) and the exchange records.
 */
@Composable
fun PointsScreen(
    windowSizeClass: WindowSizeClass,
    recommendedVm: PointsRecommendedVm,
    exchangeVm: PointsExchangeVm,
    recordVm: PointsRecordVm,
    onBack: () -> Unit
) {
    var tab by rememberSaveable { mutableStateOf(0) }
    val titles = listOf(
        stringResource(R.string.points_recommended_information),
        stringResource(R.string.points_exchange),
        stringResource(R.string.points_record)
    )
    Column(Modifier.fillMaxSize().background(Color.White)) {
        TopBar(stringResource(R.string.points_title), onBack)
        TabRow(selectedTabIndex = tab) {
            titles.forEachIndexed { index, title ->
                Tab(selected = tab == index, onClick = { tab = index }, text = { Text(title) })
            }
        }
        when (tab) {
            0 -> PointsRecommendedPage(recommendedVm)
            1 -> PointsExchangePage(exchangeVm)
            else -> PointsRecordPage(recordVm)
        }
    }
}

@Composable
private fun PointsRecommendedPage(vm: PointsRecommendedVm) {
    val context = LocalContext.current
    val rcmCode by vm.rcmCode.observeAsState("")
    val hasRcm by vm.hasRcm.observeAsState(false)
    val rcmName by vm.rcmName.observeAsState("")
    val content by vm.content.observeAsState("")
    val list by vm.pointsRecommendLiveData.observeAsState(emptyList())
    var code by remember { mutableStateOf("") }
    LaunchedEffect(Unit) { vm.init() }

    LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
        item {
            Text(content, fontSize = 14.sp, color = Color(0xFF666666))
            Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(rcmCode, fontSize = 22.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                TextButton(onClick = { if (rcmCode.isNotEmpty()) rcmCode.copy2Clipboard(true) }) {
                    Text(stringResource(R.string.points_recommend_copy))
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(onClick = { shareCode(context, rcmCode, ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")) }) {
                    Text(stringResource(R.string.points_share_wx))
                }
                OutlinedButton(onClick = { shareCode(context, rcmCode, ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")) }) {
                    Text(stringResource(R.string.points_share_qq))
                }
            }
            // Once an inviter is bound only its name shows.
            if (hasRcm) {
                Text(stringResource(R.string.points_recommend_bound, rcmName), modifier = Modifier.padding(vertical = 12.dp))
            } else {
                Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(code, { code = it }, Modifier.weight(1f), singleLine = true,
                        placeholder = { Text(stringResource(R.string.points_recommend_input)) })
                    Button(onClick = {
                        if (code.isEmpty()) ToastUtil.makeToast(R.string.points_recommend_error_empty) else vm.bindInvite(code)
                    }, modifier = Modifier.padding(start = 8.dp)) { Text(stringResource(R.string.points_recommend_bind)) }
                }
            }
            HorizontalDivider()
        }
        items(list) { item ->
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Column(Modifier.weight(1f)) {
                    Text(item.nickname, fontSize = 15.sp)
                    Text(item.productName + " " + item.time, fontSize = 12.sp, color = Color(0xFF999999))
                }
                Text(item.gold, fontSize = 15.sp, color = Color(0xFFFF6A3D))
            }
        }
    }
}

/** Shares the invitation text with the given app; without it the tap does nothing. */
private fun shareCode(context: Context, code: String, component: ComponentName) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.menu_share))
    shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(context.getString(R.string.points_recommend_share), code))
    shareIntent.putExtra(Intent.EXTRA_TITLE, context.getString(R.string.menu_share))
    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    shareIntent.component = component
    try {
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.menu_share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (_: ActivityNotFoundException) {
    }
}

@Composable
private fun PointsExchangePage(vm: PointsExchangeVm) {
    val points by vm.pointsNum.observeAsState("0")
    val list by vm.pointsExchangeLiveData.observeAsState(emptyList())
    var code by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf<PointsExchangeVhModel?>(null) }
    LaunchedEffect(Unit) { vm.init() }

    LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
        item {
            Text(stringResource(R.string.points_exchange_cur) + points, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(code, { code = it }, Modifier.weight(1f), singleLine = true,
                    placeholder = { Text(stringResource(R.string.points_exchange_code_input)) })
                Button(onClick = {
                    if (code.isEmpty()) ToastUtil.makeToast(R.string.points_recommend_error_gift_empty) else vm.consumeExchangeCode(code)
                }, modifier = Modifier.padding(start = 8.dp)) { Text(stringResource(R.string.points_exchange)) }
            }
        }
        items(list) { item ->
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(item.resId), null, Modifier.size(40.dp))
                Column(Modifier.weight(1f).padding(start = 12.dp)) {
                    Text(item.name, fontSize = 15.sp)
                    Text(item.points + stringResource(R.string.points_name), fontSize = 12.sp, color = Color(0xFFFF6A3D))
                }
                Button(onClick = { confirm = item }, enabled = item.exchangeEnable) { Text(stringResource(R.string.points_exchange)) }
            }
        }
    }
    confirm?.let { item ->
        AlertDialog(
            onDismissRequest = { confirm = null },
            confirmButton = { TextButton(onClick = { confirm = null; vm.exchangeProduct(item.id) }) { Text(stringResource(R.string.common_confirm)) } },
            dismissButton = { TextButton(onClick = { confirm = null }) { Text(stringResource(R.string.common_cancel)) } },
            title = { Text(item.name) },
            text = { Text(item.points + stringResource(R.string.points_name) + "\n" + stringResource(R.string.points_exchange_cur) + vm.getCurGold()) }
        )
    }
}

@Composable
private fun PointsRecordPage(vm: PointsRecordVm) {
    val list by vm.pointsRecordLiveData.observeAsState(emptyList())
    // Reloaded each time the tab is shown, as the records page did on resume.
    LaunchedEffect(Unit) { vm.init() }
    LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
        items(list) { item ->
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(item.name, fontSize = 15.sp)
                    Text(item.time, fontSize = 12.sp, color = Color(0xFF999999))
                }
                // Only gift-code records copy their code.
                if (item.type == ConsumeType.GIFT_CODE.type) {
                    TextButton(onClick = { item.code.copy2Clipboard(true) }) { Text(item.code) }
                }
            }
        }
    }
}
