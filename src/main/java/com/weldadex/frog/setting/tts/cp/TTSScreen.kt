/*
 * Builds the text-to-speech settings screen, which has a saved on/off switch and a card that
 * promotes three other apps. On first composition a LaunchedEffect reads the AUDIO_FUN_OPEN
 * setting on the IO dispatcher into a remembered boolean state, and that state drives the switch.
 * Toggling the switch updates the state at once, then writes the new value through
 * SettingDaoHelper and posts an "openTTS" event from a coroutine in the screen's scope. The
 * private AppItem composable draws each promo row, and tapping a row opens a store search through
 * an ACTION_VIEW intent, with a snackbar shown when nothing can handle it.
 */
package com.weldadex.frog.setting.tts.cp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.base.cp.rememberSnackbarRes
import com.weldadex.components.FrogSwitch
import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.event.EventManager
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.utils.safeToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * TTS 设置页：
 * - 顶部说明 + 开关
 * - "更多应用" 推广卡片
 */
@Composable
fun TTSScreen(
    windowWidthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    onBack: () -> Unit,
) {
    // The context is captured once here because click lambdas cannot read composition locals; both
    // the store intent and the web route reuse it.
    val appContext = LocalContext.current

    val scope = rememberCoroutineScope()
    val showSnackbar = rememberSnackbarRes()

    // Starts false, so the switch shows off until the stored value loads, and it stays false if no
    // setting row is found.
    val state = remember { mutableStateOf(false) }
    // Keyed on Unit, so the read runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        withContext(Dispatchers.IO) {
            val bean = SettingDaoHelper.fetchConfigInfo(SettingConfigName.AUDIO_FUN_OPEN)
            bean?.let {
                // Only a config that parses to 1 counts as on; for example, "1" gives true and "0"
                // gives false.
                state.value = it.config.safeToInt(0) == 1
            }
        }
    }

    // 打开市场搜索
    val openMarketSearch = { query: String ->
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=$query"))
            appContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed activity handles the market scheme, so the user sees a
            // string resource message and the screen does not crash.
            showSnackbar(R.string.home_marquee_need_update)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF4F5FA)),
    ) {

        TopBar(stringResource(R.string.translate_setting_tts), onBack)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 32.dp),
        ) {
            // ── 顶部说明卡（带开关）
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(85.dp)
                    .background(Color.White)
                    .padding(horizontal = 15.dp),
            ) {
                // The 60.dp end padding keeps long description text from running under the switch,
                // which is aligned to the end of the same Box.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(end = 60.dp),
                ) {
                    Text(
                        text = stringResource(R.string.translate_setting_tts),
                        color = Color(0xFF333333),
                        fontSize = 15.sp,
                    )
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = stringResource(R.string.translate_setting_tts_desc),
                        color = Color(0xFF999999),
                        fontSize = 13.sp,
                        lineHeight = 18.sp,
                    )
                }
                // The switch is controlled: it shows state.value, and the callback must set that
                // state or the switch would not visibly change.
                FrogSwitch(
                    state.value,
                    { checked ->
                        state.value = checked
                        // The setting is stored as the string "1" or "0", the same form the
                        // initial read parses.
                        val open = if (checked) 1 else 0
                        // The database write and the event post run on the IO dispatcher in the
                        // screen's coroutine scope, after the UI state has already flipped.
                        scope.launch(Dispatchers.IO) {
                            SettingDaoHelper.upDateConfig(
                                SettingEntity(
                                    SettingConfigName.AUDIO_FUN_OPEN,
                                    open.toString(),
                                )
                            )
                            // The event payload carries the same number, for example "open:1" when
                            // turned on, and it is posted only after the write call returns.
                            EventManager.postEvent(
                                "openTTS",
                                "open:$open"
                            )

                        }
                    },
                    Modifier.align(Alignment.CenterEnd),
                )
            }

            Spacer(Modifier.height(24.dp))

            // ── 更多应用
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(15.dp),
            ) {
                Text(
                    text = stringResource(R.string.weldadex_more),
                    color = Color.Black,
                    fontSize = 17.sp,
                )
                Spacer(Modifier.height(16.dp))

                // 语音助手
                AppItem(
                    logoRes = R.drawable.tts_logo,
                    title = stringResource(R.string.more_app_tts),
                    desc = stringResource(R.string.more_app_tts_desc),
                    onClick = { openMarketSearch("麦片语音助手") },
                    extraContent = {
                        Text(
                            text = stringResource(R.string.more_app_tts_demo),
                            modifier = Modifier
                                .padding(top = 6.dp)
                                .clickable {
                                    // The demo link has its own clickable nested inside the row,
                                    // so the inner modifier takes this tap and the row's store
                                    // search does not also fire; false is passed straight through
                                    // to goWebWewCp.
                                    RouterManager.goWebWewCp(
                                        appContext,
                                        "https://video.example/tts-demo/",
                                        false
                                    )
                                },
                            color = Color(0xFF256EFD),
                            fontSize = 13.sp,
                        )
                    },
                )
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 12.dp),
                    thickness = 0.5.dp,
                    color = Color(0xFFEEEEEE),
                )

                // 老年助手
                AppItem(
                    logoRes = R.drawable.laou_logo,
                    title = stringResource(R.string.more_app_laou),
                    desc = stringResource(R.string.more_app_laou_desc),
                    onClick = { openMarketSearch("麦片老年助手") },
                )
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 12.dp),
                    thickness = 0.5.dp,
                    color = Color(0xFFEEEEEE),
                )

                // 屏幕翻译
                AppItem(
                    logoRes = R.drawable.mp_logo,
                    title = stringResource(R.string.more_app_mp),
                    desc = stringResource(R.string.more_app_mp_desc),
                    onClick = { openMarketSearch("麦片屏幕翻译") },
                )
            }
        }
    }
}

/**
 * Draws one promo row with a 48.dp logo, a title and description column, optional extra content
 * under them and a trailing arrow; a tap anywhere on the row calls onClick.
 */
@Composable
private fun AppItem(
    @DrawableRes logoRes: Int,
    title: String,
    desc: String,
    onClick: () -> Unit,
    extraContent: @Composable (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        verticalAlignment = Alignment.Top,
    ) {
        // Clipping to an 8.dp rounded shape on a transparent surface rounds the logo's corners
        // without showing any background color.
        Surface(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(8.dp)),
            color = Color.Transparent,
        ) {
            // Crop scales the drawable to fill the 48.dp square and trims whatever overflows when
            // the image is not square.
            Image(
                painter = painterResource(id = logoRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        Spacer(Modifier.width(8.dp))
        // Weight 1f gives the text column all the width left after the logo, spacer and arrow,
        // which keeps the arrow pinned at the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = Color.Black,
                fontSize = 15.sp,
            )
            Spacer(Modifier.height(6.dp))
            // The 19.dp end padding keeps the description away from the arrow icon that follows
            // the column.
            Text(
                text = desc,
                color = Color(0xFF999999),
                fontSize = 13.sp,
                lineHeight = 18.sp,
                modifier = Modifier.padding(end = 19.dp),
            )
            // This is null by default, so only rows given extraContent, such as the demo link row,
            // draw anything here.
            extraContent?.invoke()
        }
        // An unspecified tint keeps the drawable's own colors, and CenterVertically centers the
        // arrow while the logo and text stay aligned to the top.
        Icon(
            painter = painterResource(id = R.drawable.common_right_arrow),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 4.dp),
        )
    }
}
