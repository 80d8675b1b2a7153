/*
 * Builds the About page of the settings as a Compose screen: a fixed top bar over a scrolling list
 * of tappable rows, followed by centred footer text. AboutScreen reads its string resources during
 * composition and wraps them in remembered click lambdas. Those lambdas fire Android intents for
 * sharing, store rating and email feedback. The navigation rows instead hand control to the
 * caller's onBack, onNavigateToHelp and onNavigateToWeb callbacks. AboutItem draws each row and
 * AboutDivider separates them, and only the remembered lambdas and the scroll position are kept
 * between recompositions.
 */
package com.weldadex.frog.setting.about.cp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.components.TopBar
import com.weldadex.frog.R

/**
 * Callers must supply onBack and onNavigateToHelp. onNavigateToWeb defaults to a no-op, so without
 * it the privacy, service and footer link taps do nothing. Every call here passes false as its
 * Boolean.
 */
@Composable
fun AboutScreen(
    windowWidthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    onBack: () -> Unit,
    onNavigateToHelp: () -> Unit,
    onNavigateToWeb: (String, Boolean) -> Unit = { _, _ -> },
) {
    // The click lambdas below capture this context to start activities.
    val context = LocalContext.current
    // Strings are resolved here because stringResource is composable and cannot be called from the
    // click lambdas, which run outside composition.
    val shareInfo = stringResource(id = R.string.share_info)
    val shareInfoIos = stringResource(id = R.string.share_info_ios)
    val shareTitle = stringResource(id = R.string.menu_share)
    val appName = stringResource(id = R.string.app_name)

    // remember is keyed on every captured value, so a locale change that alters the text rebuilds
    // the lambda rather than keeping stale text. The outer braces are the remember block and the
    // inner braces are the lambda it returns.
    val onShare = remember(shareTitle, shareInfo, context) {
        {
            val shareIntent =
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                    putExtra(Intent.EXTRA_TEXT, shareInfo)
                    putExtra(Intent.EXTRA_TITLE, shareTitle)
                    // NEW_TASK lets the start succeed even when the context is not an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            try {
                // If no app can take the intent, the ActivityNotFoundException is caught and
                // ignored, so the tap simply does nothing.
                context.startActivity(Intent.createChooser(shareIntent, shareTitle))
            } catch (e: ActivityNotFoundException) {
            }
            // The trailing Unit pins the lambda's type to () -> Unit so it can be passed as
            // AboutItem's onClick.
            Unit
        }
    }

    // Keyed only on context, since packageName is the only value this lambda reads.
    val onRateUs =
        remember(context) {
            {
                val intent =
                    Intent(Intent.ACTION_VIEW).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // The market scheme is handled by an installed store app, and the store
                        // page is looked up by this app's own package name. With no store
                        // installed, the exception below is caught and nothing opens.
                        data = Uri.parse("market://details?id=" + context.packageName)
                    }
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                Unit
            }
        }

    val onFeedback =
        remember(appName, context) {
            {
                // SDK level and device model are added to the mail body so each report identifies
                // the device that sent it.
                val sdkVersion = Build.VERSION.SDK_INT
                val model = Build.MODEL
                val data = "mailto:" + Uri.encode("support@app.example")
                // The selector limits the chooser to apps that handle a mailto SENDTO, which in
                // practice means email clients. The outer ACTION_SEND intent carries the
                // recipient, subject and body.
                val selectorIntent = Intent(Intent.ACTION_SENDTO).setData(Uri.parse(data))
                val feedbackIntent =
                    Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                        // For example, if app_name resolves to Frog, the subject becomes
                        // Feedback_Frog.
                        putExtra(Intent.EXTRA_SUBJECT, "Feedback_$appName")
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "AppName=$appName\nAppVer=12.0.10\nOs=$sdkVersion\nModel=$model\n"
                        )
                        selector = selectorIntent
                    }
                try {
                    context.startActivity(
                        Intent.createChooser(
                            feedbackIntent,
                            "Choose Email Client"
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                }
                Unit
            }
        }

    // Same flow as onShare, but it sends the shareInfoIos text, so the iOS download row opens a
    // share sheet rather than a page.
    val onShareIos = remember(shareTitle, shareInfoIos, context) {
        {
            val shareIntent =
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                    putExtra(Intent.EXTRA_TEXT, shareInfoIos)
                    putExtra(Intent.EXTRA_TITLE, shareTitle)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            try {
                context.startActivity(Intent.createChooser(shareIntent, shareTitle))

            } catch (e: ActivityNotFoundException) {

            }
            Unit
        }
    }
    // The top bar sits outside the scrolling column, so only the list and footer scroll while the
    // bar stays fixed.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color(0xFFF4F5FA)),
    ) {
        TopBar(title = stringResource(id = R.string.mine_about), onBack = onBack)
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(12.dp))

            // 帮助与反馈
            AboutItem(
                title = stringResource(id = R.string.mine_help_setting),
                onClick = onNavigateToHelp
            )
            AboutDivider()

            AboutItem(
                title = stringResource(id = R.string.mine_ios_download),
                onClick = onShareIos
            )
            AboutDivider()

            // 分享APP
            AboutItem(
                title = stringResource(id = R.string.mine_share_setting),
                onClick = onShare
            )
            AboutDivider()

            // 反馈信息
            AboutItem(
                title = stringResource(id = R.string.mine_feedback_setting),
                onClick = onFeedback
            )
            AboutDivider()

            // 给“好”评
            AboutItem(
                title = stringResource(id = R.string.mine_score_setting),
                onClick = onRateUs
            )
            AboutDivider()

            // Both policy rows open their pages through the caller's onNavigateToWeb.
            AboutItem(
                title = stringResource(id = R.string.login_privacy_protocol_book),
                onClick = {
                    onNavigateToWeb(
                        "https://app.example/privacy.html",
                        false
                    )
                },
            )
            AboutDivider()
            AboutItem(
                title = stringResource(id = R.string.login_service_protocol_book),
                onClick = {
                    onNavigateToWeb(
                        "https://app.example/service.html",
                        false
                    )
                },
            )

            Spacer(modifier = Modifier.weight(1f))
            // Of the three footer lines, only this one is clickable, and it opens an external page
            // via onNavigateToWeb.
            Text(
                text = stringResource(id = R.string.about_icp),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 2.dp)
                        .clickable { onNavigateToWeb("https://beian.miit.gov.cn/", false) },
                fontSize = 12.sp,
                color = Color(0xFF999999),
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(id = R.string.about_company),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp),
                fontSize = 12.sp,
                color = Color(0xFF999999),
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(id = R.string.about_copyright),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp),
                fontSize = 12.sp,
                color = Color(0xFF999999),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Each row is 56dp high. clickable comes before padding, so the touch target spans the full row
 * width. background comes before clickable, so the ripple draws over the white fill.
 */
@Composable
private fun AboutItem(title: String, onClick: () -> Unit) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(Color.White)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the leftover width, which keeps the arrow pinned to the
        // right edge even with long titles.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            fontSize = 15.sp,
            color = Color(0xFF333333),
        )
        // A null contentDescription marks the arrow as decorative for accessibility.
        // Color.Unspecified keeps the drawable's own colours instead of tinting it.
        Icon(
            painter = painterResource(id = R.drawable.common_right_arrow),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}

/**
 * The 16dp horizontal inset matches the row padding, so each divider lines up with the title text.
 */
@Composable
private fun AboutDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp),
        thickness = 0.5.dp,
        color = Color(0xFFEEEEEE),
    )
}
