/*
 * Hosts a Compose web screen drawn edge to edge. onCreate reads the URL and PC-mode flag from
 * intent extras and records the status bar height. It then renders WebScreenWithLogic inside
 * FrogTheme, padded below the status bar. The base activity's snackbarHostState is provided
 * through LocalSnackbarHostState, so composables in the screen can show snackbars. Closing the
 * page is handed to the screen as a callback that finishes this activity.
 */
package com.weldadex.frog.splash.cp

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat

import com.weldadex.base.cp.CpBaseActivity
import com.weldadex.base.cp.LocalSnackbarHostState
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.XLog
import com.weldadex.frogcp.ui.theme.FrogTheme

class WebActivityCp : CpBaseActivity() {

    companion object {
        /**
         * Extra keys a launching intent uses to pass the page address and desktop-mode flag.
         */
        const val WEB_URL_LINK = "web_url_link"
        const val PC_MODE = "pc_mode"
        const val STEP_CONTENT = "step_content"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 沉浸式布局，内容延伸到系统栏下方
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // 初始化状态栏高度
        SystemInfo.initStatusBarHeightModern(this)

        // A missing intent or extra yields an empty URL, which is passed on as is; PC mode
        // defaults to false.
        val url = intent?.getStringExtra(WEB_URL_LINK) ?: ""
        val isPcMode = intent?.getBooleanExtra(PC_MODE, false) ?: false

        XLog.d("WebActivityCp: onCreate URL = $url")

        setContent {
            // snackbarHostState is inherited from CpBaseActivity; providing it here lets any
            // descendant composable read it through LocalSnackbarHostState.
            CompositionLocalProvider(
                LocalSnackbarHostState provides snackbarHostState
            ) {
                FrogTheme {
                    // 内容顶部留出状态栏高度
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                            .statusBarsPadding(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // 记住 finish 回调，Activity 实例变化时重新创建
                        val finishCallback = remember(this@WebActivityCp) { { finish() } }

                        // The URL, PC-mode flag and finish callback are passed positionally, so
                        // their order must match WebScreenWithLogic's parameters.
                        WebScreenWithLogic(
                            url,
                            isPcMode,
                            finishCallback
                        )
                    }
                }
            }
        }
    }
}
