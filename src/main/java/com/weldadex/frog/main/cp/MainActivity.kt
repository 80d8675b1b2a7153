package com.weldadex.frog.main.cp

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.weldadex.base.cp.CpBaseActivity
import com.weldadex.base.cp.LocalSnackbarHostState
import com.weldadex.frog.ad.Ad
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.isMultipleColumns
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frogcp.ui.theme.FrogTheme
import com.qq.e.comm.managers.setting.GlobalSetting
import com.tencent.bugly.crashreport.CrashReport

class MainActivity : CpBaseActivity() {

	/**
	 * Kept as Compose state so that changing the tab recomposes MainScaffold.
	 */
	private var selectedTabIndex = mutableIntStateOf(0)

	@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
	override fun onCreate(savedInstanceState: Bundle?) {
		// Runs before super.onCreate so the window is edge-to-edge before any content is attached.
		// The status bar is transparent in both light and dark modes, and its icons use the
		// light-style colours.
		enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT))
		super.onCreate(savedInstanceState)
		//检查状态栏高度
		SystemInfo.initStatusBarHeightModern(this)
		// A restored tab index wins over the launching intent, so recreation such as rotation
		// keeps the user's tab. The key must match the one used when saving state.
		if (savedInstanceState != null) {
			selectedTabIndex.intValue = savedInstanceState.getInt("selected_tab_index", 0)
		} else {
			// 处理初始Intent
			setIntentIndex(intent)
		}

		// Unlike the tab index, this runs on every creation, restored or not.
		optTxt(intent)

		setContent {
			// 获取窗口尺寸等级
			val windowSizeClass = calculateWindowSizeClass(this)
			val isMultipleColumns = windowSizeClass.isMultipleColumns()
			XLog.e("calculateWindowSizeClass ---:${windowSizeClass}")
			CompositionLocalProvider(LocalSnackbarHostState provides snackbarHostState) {
				FrogTheme(
					content = {
						Surface(
							modifier = Modifier
								.fillMaxSize(),
							color = Color.White
						) {
							MainScaffold(
								windowSizeClass = windowSizeClass,
								isMultipleColumns = isMultipleColumns,
								selectedTabIndex = selectedTabIndex.intValue,
								onTabSelected = { index -> selectedTabIndex.intValue = index }
							)
						}
					}
				)
			}
		}
	}

	/**
	 * The privacy flag is saved whether or not the user agreed. The SDK setup runs only on
	 * agreement.
	 */
	private fun initPrivacyRelated(fromAgree: Boolean) {
		PreferenceUtil.save(PreferenceKey.SHOW_PRIVACY_FLAG.key, true)
		if (fromAgree) {
			GlobalSetting.setAgreePrivacyStrategy(false)
			Ad.initAdInfo(applicationContext)
			Ad.loadVideoAd()
			CrashReport.initCrashReport(this, "BUGLY_APP_ID", false)
			// Saved only after the SDK setup, so an exception above leaves the agreement
			// unrecorded.
			PreferenceUtil.save(PreferenceKey.USER_AGREE_PRIVACY.key, true)
		}
	}


}
