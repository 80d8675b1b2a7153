/*
 * Renders a help page that lists ways to reach the app's groups and customer service through QQ,
 * WeChat and Alipay. HelpInfoScreen builds one remembered click handler per entry and passes each
 * to a HelpItem row. The rows sit inside HelpSectionCard containers, with HelpDivider lines
 * between them. The two customer-service handlers open the external app, then send a report
 * through HelpRepository: it runs on the IO scheduler, is observed on the main thread, and only
 * logs its result. Launch failures in the QQ and WeChat group handlers and in the QQ service
 * handler become snackbar messages.
 */
package com.weldadex.frog.setting.about.cp

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.base.cp.rememberSnackbar
import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.common.ConfigFrog
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.setting.about.api.HelpApi
import com.weldadex.frog.setting.about.api.HelpRepository
import com.weldadex.frog.utils.XLog
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Full-screen help page; onBack is passed to TopBar as its back action.
 */
@Composable
fun HelpInfoScreen(
    windowWidthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered, so the Retrofit service and repository are built once while the screen stays in
    // composition, not again on every recomposition.
    val repository = remember {
        HelpRepository(
            Retrofit2Helper.createService(
                HelpApi::class.java
            )
        )
    }
    val showSnackbar = rememberSnackbar()
    var isWxSupportChat by remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once when the screen enters composition and stores the check
    // result in the isWxSupportChat state.
    LaunchedEffect(Unit) {
        val api = WXAPIFactory.createWXAPI(context, ConfigFrog.WX_APP_ID)
        // Minimum WeChat SDK level for the customer-service chat
        isWxSupportChat = api.wxAppSupportAPI >= 671090490
    }

    // Remembered against context and showSnackbar, so HelpItem gets the same lambda instance
    // across recompositions unless one of those keys changes.
    val onQq = remember(context, showSnackbar) {
        {
            val qqIntent = Intent()
            qqIntent.data = Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_QQ_GROUP_KEY"
            )
            // startActivity throws when no installed app handles the mqqopensdkapi scheme, and the
            // catch turns that into a not-installed snackbar.
            try {
                context.startActivity(qqIntent)
            } catch (_: Exception) {
                showSnackbar("您还没有安装QQ，请先安装软件")
            }
        }
    }

    val onWechat = remember(context, showSnackbar) {
        {
            // Only the component of WeChat's launch intent is used below; it is null when the
            // package manager returns no launch intent.
            val pack = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // NEW_TASK lets the launch work even when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = pack?.component
            try {
                // The clipboard write is inside the try, so it holds the app name as plain text
                // (label and text alike) before WeChat opens; a clipboard failure also ends in the
                // snackbar.
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText(context.getString(R.string.app_name), context.getString(R.string.app_name))
                clipboardManager.setPrimaryClip(clipData)
                context.startActivity(intent)
            } catch (_: Exception) {
                showSnackbar("您还没有安装微信，请先安装软件")
            }
        }
    }

    val onAlipay = remember(context) {
        {
            // Any exception from resolving or starting Alipay is swallowed, so a failed tap shows
            // no message at all.
            try {
                val pack =
                    context.packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone")
                context.startActivity(pack)
            } catch (_: Exception) {
            }
        }
    }

    val onKefuQq = remember(context, repository, showSnackbar) {
        {
            // ACTION_VIEW on the mqqwpa scheme asks QQ to open a chat with the account given in
            // uin.
            val qqIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&version=1&uin=YOUR_QQ_NUMBER")
            )
            qqIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                context.startActivity(qqIntent)
                // The report is sent only after startActivity returns, so when QQ is missing the
                // catch runs and no "qq" report is made.
                repository.requestHelp("qq", "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response -> XLog.e("llWxEntry $response") }, { error -> XLog.e("llWxEntry error $error") })
            } catch (_: Exception) {
                showSnackbar("您还没有安装QQ，请先安装软件")
            }
        }
    }

    val onKefuWechat = remember(context, repository) {
        {
            // Unlike the QQ handlers there is no try/catch here, and the "wechat" report below is
            // sent whatever sendReq returns.
            val api = WXAPIFactory.createWXAPI(context, ConfigFrog.WX_APP_ID)
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "YOUR_WECOM_CORP_ID"
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID"
            api.sendReq(req)

            repository.requestHelp("wechat", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> XLog.e("llQqEntry $response") }, { error -> XLog.e("llQqEntry error$error") })
        }
    }

    // The outer column holds the grey background and keeps TopBar fixed while only the inner
    // column scrolls.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color(0xFFF4F5FA)),
    ) {
        TopBar(stringResource(R.string.mine_help_setting), onBack)
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
        ) {
            Spacer(modifier = Modifier.height(12.dp))

            // First card groups the community channels: QQ group, WeChat and Alipay.
            HelpSectionCard {
                HelpItem(
                    iconRes = R.drawable.qq_group,
                    title = stringResource(R.string.help_qq_title),
                    desc = stringResource(R.string.help_qq_desc),
                    onClick = onQq,
                )
                HelpDivider()
                HelpItem(
                    iconRes = R.drawable.help_wx,
                    title = stringResource(R.string.help_wechat_title),
                    desc = stringResource(R.string.help_wechat_desc),
                    onClick = onWechat,
                )
                HelpDivider()
                // The Alipay description is picked by the member check each time this part
                // recomposes, choosing the subscriber text for subscribe members.
                HelpItem(
                    iconRes = R.drawable.help_ali,
                    title = stringResource(R.string.help_alipay_title),
                    desc =
                        if (AppUserInfoManager.isSubscribeMember()) {
                            stringResource(R.string.help_alipay_desc_subscribe)
                        } else {
                            stringResource(R.string.help_alipay_desc)
                        },
                    onClick = onAlipay,
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Second card holds the customer-service channels; each onClick wraps the remembered
            // handler in a fresh lambda.
            HelpSectionCard {
                HelpItem(
                    iconRes = R.drawable.help_qq,
                    title = stringResource(R.string.help_kefu_title_QQ),
                    desc = stringResource(R.string.help_kefu_desc),
                    onClick = { onKefuQq() },
                )
                HelpDivider()
                HelpItem(
                    iconRes = R.drawable.help_wx,
                    title = stringResource(R.string.help_kefu_title),
                    desc = stringResource(R.string.help_kefu_desc),
                    onClick = { onKefuWechat() },
                )
            }

            Spacer(modifier = Modifier.weight(1f))
            // The text is the version label resource followed by a fixed version string, centred
            // in grey under the cards.
            Text(
                text = stringResource(R.string.mine_feedback_version) + "12.0.10",
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 24.dp),
                color = Color(0xFF999999),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * A full-width white card with 8dp rounded corners; the content runs in ColumnScope, so its rows
 * stack vertically.
 */
@Composable
private fun HelpSectionCard(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp)),
        content = content,
    )
}

@Composable
private fun HelpItem(
    iconRes: Int,
    title: String,
    desc: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the whole row including its 16dp padding is the tap and
    // ripple area.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative icon with no content description; the title text carries the meaning for
        // accessibility.
        Image(
            painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
        )

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the text the width left after the 40dp icon, 12dp spacer and 16dp
        // arrow, which keeps the arrow at the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = Color(0xFF333333),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = desc,
                modifier = Modifier.padding(top = 2.dp),
                color = Color(0xFF999999),
                fontSize = 13.sp,
            )
        }

        Image(
            painterResource(R.drawable.common_right_arrow),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
}

@Composable
private fun HelpDivider() {
    // Start inset 68dp = 16dp row padding + 40dp icon + 12dp spacer, so the line begins under the
    // text column; the 16dp end inset matches the row's right padding.
    HorizontalDivider(
        modifier = Modifier.padding(start = 68.dp, end = 16.dp),
        thickness = Dp(0.5f),
        color = Color(0xFFEEEEEE),
    )
}
