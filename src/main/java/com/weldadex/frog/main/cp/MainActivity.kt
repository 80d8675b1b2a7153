/*
 * Runs the app's main Compose UI: three top-level tabs (home, pay, mine) plus a NavHost of feature
 * and settings routes, laid out as a side rail or a bottom bar depending on window width. The
 * selected tab lives in one observable int that is restored from the saved bundle, set from launch
 * intents and changed by tab clicks and the back callback; MainScaffold then navigates the
 * NavController to the matching tab route. Incoming intents can also open a share sheet for a file
 * path, or import a text/plain JSON export into account config, room settings and preferences. A
 * privacy dialog stays up until it is answered, and agreeing starts ad and crash-reporting setup.
 */
package com.weldadex.frog.main.cp

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.qq.e.comm.managers.setting.GlobalSetting
import com.tencent.bugly.crashreport.CrashReport
import com.weldadex.base.cp.CpBaseActivity
import com.weldadex.base.cp.LocalSnackbarHostState
import com.weldadex.components.PrivacyPolicyDialog
import com.weldadex.frog.R
import com.weldadex.frog.accessibility.AccessibilityVm
import com.weldadex.frog.accessibility.cp.AccessibilityAppScreen
import com.weldadex.frog.ad.Ad
import com.weldadex.frog.archives.cp.ArchivesScreen
import com.weldadex.frog.archives.cp.ScreenArchiveDetailScreen
import com.weldadex.frog.archives.cp.ScreenArchiveScreen
import com.weldadex.frog.archives.cp.StoryArchiveDetailScreen
import com.weldadex.frog.archives.cp.StoryArchiveScreen
import com.weldadex.frog.archives.screen.ScreenArchiveDetailVm
import com.weldadex.frog.archives.screen.ScreenArchiveVm
import com.weldadex.frog.archives.story.StoryArchiveDetailVm
import com.weldadex.frog.archives.story.StoryArchiveVm
import com.weldadex.frog.asr.AsrVm
import com.weldadex.frog.asr.cp.AsrScreen
import com.weldadex.frog.bind.BindVm
import com.weldadex.frog.bind.ConfigBean
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.bind.cp.BindScreen
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.course.CourseVm
import com.weldadex.frog.course.cp.CourseScreen
import com.weldadex.frog.diy.DiyTranslateResultManager
import com.weldadex.frog.glossary.GlossaryVm
import com.weldadex.frog.glossary.cp.GlossaryScreen
import com.weldadex.frog.glossary.detail.GlossaryDetailVm
import com.weldadex.frog.glossary.detail.cp.GlossaryDetailScreen
import com.weldadex.frog.glossary.model.GlossaryPageVhModel
import com.weldadex.frog.glossary.search.GlossarySearchVm
import com.weldadex.frog.glossary.search.cp.GlossarySearchScreen
import com.weldadex.frog.handle.cp.GameHandleScreen
import com.weldadex.frog.home.NewHomeVm
import com.weldadex.frog.home.cp.NewHomeScreen
import com.weldadex.frog.ie.cp.IeScreen
import com.weldadex.frog.input.cp.InputScreen
import com.weldadex.frog.member.MemberSourceVm
import com.weldadex.frog.member.cp.MemberSourceScreen
import com.weldadex.frog.mine.cp.MineScreen
import com.weldadex.frog.mine.cp.MineScreenActions
import com.weldadex.frog.pay.PayVm
import com.weldadex.frog.pay.cp.PayScreen
import com.weldadex.frogcp.ui.theme.colorEEEEEE
import com.weldadex.frog.points.cp.PointsScreen
import com.weldadex.frog.points.exchange.PointsExchangeVm
import com.weldadex.frog.points.recommended.PointsRecommendedVm
import com.weldadex.frog.points.records.PointsRecordVm
import com.weldadex.frog.points.task.TaskVm
import com.weldadex.frog.points.task.cp.TaskScreen
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.setting.about.cp.AboutScreen
import com.weldadex.frog.setting.about.cp.HelpInfoScreen
import com.weldadex.frog.setting.account.cp.AccountOrderScreen
import com.weldadex.frog.setting.export.ExportConfig
import com.weldadex.frog.setting.export.cp.ExportScreen
import com.weldadex.frog.setting.mode.cp.OtherModeScreen
import com.weldadex.frog.setting.more.cp.MoreScreen
import com.weldadex.frog.setting.more.cp.MoreScreenActions
import com.weldadex.frog.setting.more.cp.MoreVm
import com.weldadex.frog.setting.permission.cp.PermissionScreen
import com.weldadex.frog.setting.special.SpecialSettingScreen
import com.weldadex.frog.setting.translate.cp.TranslateContentScreen
import com.weldadex.frog.setting.translate.cp.TranslateModeScreen
import com.weldadex.frog.setting.translate.cp.TranslateResultScreen
import com.weldadex.frog.setting.translate.cp.TranslateSettingsHomeScreen
import com.weldadex.frog.setting.translate.cp.TranslateStyleFloatDizScreen
import com.weldadex.frog.setting.translate.cp.TranslateStyleFloatScreen
import com.weldadex.frog.setting.translate.cp.TranslateStyleHomeScreen
import com.weldadex.frog.setting.translate.cp.TranslateStyleTextScreen
import com.weldadex.frog.setting.tts.cp.TTSScreen
import com.weldadex.frog.splash.cp.WebScreenWithLogic
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.isMultipleColumns
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.safeToBoolean
import com.weldadex.frog.utils.safeToInt
import com.weldadex.frog.utils.safeToLong
import com.weldadex.frog.utils.share.ShareUtil
import com.weldadex.frogcp.ui.theme.FrogTheme
import java.io.File
import java.io.FileInputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.channels.FileChannel
import java.nio.charset.Charset

/**
 * Uses CpBaseActivity's snackbarHostState and getViewModel, which the routes below call to get
 * their view models.
 */
@SuppressLint("CustomSplashScreen")
class MainActivity : CpBaseActivity() {

	/**
	 * Kept as an activity field rather than remembered state, so onCreate, onNewIntent and the
	 * back callback can all write it and the composition still recomposes. Values 0, 1 and 2 mean
	 * home, pay and mine, in tabItems order.
	 */
	private var selectedTabIndex = mutableIntStateOf(0)

	@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
	override fun onCreate(savedInstanceState: Bundle?) {
		// Called before super.onCreate with transparent light status bar colors, so dark icons
		// draw over the white surface. Scaffold insets are zeroed further down, which leaves each
		// screen to handle its own insets.
		enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT))
		super.onCreate(savedInstanceState)
		//检查状态栏高度
		SystemInfo.initStatusBarHeightModern(this)
		// A restored bundle takes priority over the launch intent. After a configuration change
		// the bundle holds the tab the user last picked, and reading the original intent again
		// would reset it.
		if (savedInstanceState != null) {
			// Falls back to 0 (home) when the key is absent.
			selectedTabIndex.intValue = savedInstanceState.getInt("selected_tab_index", 0)
		} else {
			// 处理初始Intent
			setIntentIndex(intent)
		}

		// Like the tab index, this runs only on a fresh creation, not a restored one.
		if (savedInstanceState == null) {
			optTxt(intent)
		}

		setContent {
			// 获取窗口尺寸等级
			val windowSizeClass = calculateWindowSizeClass(this)
			// Decides between the NavigationRail and the bottom NavigationBar. Because it is
			// computed inside setContent, a resize or rotation that changes the size class
			// switches the layout on recomposition.
			val isMultipleColumns = windowSizeClass.isMultipleColumns()
			XLog.e("calculateWindowSizeClass ---:${windowSizeClass}")
			// The same snackbarHostState is provided to every screen, passed to the Scaffold's
			// SnackbarHost and given to MainViewModel.exitApplication, so snackbars from any of
			// them appear in one host.
			CompositionLocalProvider(LocalSnackbarHostState provides snackbarHostState) {
				FrogTheme(
					content = {
						Surface(
							modifier = Modifier
								.fillMaxSize(),
							color = Color.White
						) {
							// Reading intValue here subscribes this content to tab changes.
							// onTabSelected writes back into the same state, which closes the loop
							// between the UI and the field.
							MainScaffold(
								windowSizeClass = windowSizeClass,
								useNavRail = isMultipleColumns,
								selectedIndex = selectedTabIndex.intValue,
								onTabSelected = { index -> selectedTabIndex.intValue = index }
							)
						}
					}
				)
			}
		}
	}

	/**
	 * Saves SHOW_PRIVACY_FLAG whichever button was pressed, so the dialog is not shown again after
	 * a decline either. Only agreement goes on to set the ad SDK's consent flag, initialise ads,
	 * preload a video ad, start crash reporting and save USER_AGREE_PRIVACY, the flag that optTxt
	 * checks before importing files.
	 */
	private fun initPrivacyRelated(fromAgree: Boolean) {
		PreferenceUtil.save(PreferenceKey.SHOW_PRIVACY_FLAG.key, true)
		if (fromAgree) {
			// The consent flag is set before the ad initialisation calls that follow.
			GlobalSetting.setAgreePrivacyStrategy(true)
			Ad.initAdInfo(applicationContext)
			Ad.loadVideoAd()
			CrashReport.initCrashReport(this, "BUGLY_APP_ID", false)
			PreferenceUtil.save(PreferenceKey.USER_AGREE_PRIVACY.key, true)
		}
	}


	/**
	 * title is a string resource id and the icons are drawable ids. route must match a composable
	 * route in mainNavHost and the index-to-route mapping in MainScaffold's LaunchedEffect.
	 */
	data class TabItem(
		val title: Int,
		val icon: Int,
		val iconSelect: Int,
		val route: String
	)

	/**
	 * Builds the glossary list screen. Each callback is remembered with navController as the key,
	 * so recompositions do not hand GlossaryScreen new lambda instances. The trailing Unit makes
	 * the back lambda return Unit instead of popBackStack's Boolean.
	 */
	@Composable
	private fun GlossaryRoute(
		activity: MainActivity,
		wsc: WindowSizeClass,
		navController: NavHostController,
		scope: AnimatedContentScope,
		backStackEntry: NavBackStackEntry
	) {
		val vm = activity.getViewModel(GlossaryVm::class.java) as GlossaryVm
		val navigateBack = remember(navController) { { navController.popBackStack(); Unit } }
		val navigateToSearch = remember(navController) { { navController.navigate("glossary_search"); Unit } }
		val navigateToDetail = remember(navController) {
			{ model: GlossaryPageVhModel ->
				val encodedName = URLEncoder.encode(model.source, "UTF-8")
				navController.navigate("glossary_detail/${model.glossaryID}/$encodedName")
			}
		}
		GlossaryScreen(
			vm = vm,
			windowSizeClass = wsc,
			onBack = navigateBack,
			onSearchClick = navigateToSearch,
			onDetailClick = navigateToDetail
		)
	}

	@Composable
	private fun GlossarySearchRoute(
		activity: MainActivity,
		wsc: WindowSizeClass,
		navController: NavHostController,
		scope: AnimatedContentScope,
		backStackEntry: NavBackStackEntry
	) {
		val vm = activity.getViewModel(GlossarySearchVm::class.java) as GlossarySearchVm
		val navigateBack = remember(navController) { { navController.popBackStack(); Unit } }
		GlossarySearchScreen(
			vm = vm,
			windowSizeClass = wsc,
			onBack = navigateBack
		)
	}

	@Composable
	private fun GlossaryDetailRoute(
		activity: MainActivity,
		wsc: WindowSizeClass,
		navController: NavHostController,
		scope: AnimatedContentScope,
		backStackEntry: NavBackStackEntry
	) {
		// Uses 0L when the arguments bundle is missing.
		val folderId = backStackEntry.arguments?.getLong("folderId") ?: 0L
		val encodedName = backStackEntry.arguments?.getString("folderName")
		// Reverses the encoding done in GlossaryRoute. A missing name becomes an empty string.
		val folderName = encodedName?.let { URLDecoder.decode(it, "UTF-8") } ?: ""
		val vm = activity.getViewModel(GlossaryDetailVm::class.java) as GlossaryDetailVm
		val navigateBack = remember(navController) { { navController.popBackStack(); Unit } }
		GlossaryDetailScreen(
			vm = vm,
			glossaryId = folderId,
			glossaryName = folderName,
			windowSizeClass = wsc,
			onBack = navigateBack
		)
	}

	/**
	 * When an intent reaches the running instance, both the tab index and the text import are
	 * applied. onCreate skips these on a restore; this path has no such check.
	 */
	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		setIntentIndex(intent)
		optTxt(intent)
	}

	/**
	 * Writes the key that onCreate reads back when the activity is recreated.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putInt("selected_tab_index", selectedTabIndex.intValue)
	}

	/**
	 * Handles two independent extras. "index" switches tabs only when it is within 0..2, so a
	 * value of 5 leaves the current tab unchanged. "filePath" opens the system share sheet, but
	 * only when the path is non-blank and the file exists.
	 */
	private fun setIntentIndex(intent: Intent?) {
		intent?.let {
			if (it.hasExtra("index")) {
				val index = it.getIntExtra("index", 0)
				if (index in 0..2) {
					selectedTabIndex.intValue = index
				}
			}
			// The path is checked even when "index" is absent, so an intent can carry a share
			// request on its own.
			val path = it.getStringExtra("filePath")
			if (!path.isNullOrBlank()) {
				val file = File(path)
				if (file.exists()) {
					val chooserTitle = getString(R.string.common_share)
					ShareUtil.shareTextBySystem(
						this,
						title = getString(R.string.common_share),
						content = chooserTitle,
						file = file
					)
				}
			}
		}
	}

	/**
	 * Imports an exported settings file, but only after the user has agreed to the privacy policy,
	 * the intent carries a data URI and its MIME type is exactly "text/plain". The file is opened
	 * through the content resolver, memory-mapped read-only, decoded and parsed as an
	 * ExportConfig. Any exception from opening, mapping or parsing is logged and does not crash
	 * the activity.
	 */
	private fun optTxt(intent: Intent?) {
		if (PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false) &&
			intent?.data != null &&
			intent?.type == "text/plain"
		) {
			try {
				intent?.data?.let { fileUri ->
					val parcelFileDescriptor = contentResolver.openFileDescriptor(fileUri, "r") ?: return
					// use closes the descriptor after reading, even if mapping or parsing throws.
					parcelFileDescriptor.use { descriptor ->
						val fileChannel = FileInputStream(descriptor.fileDescriptor).channel
						// Mapping from offset 0 to size() covers the whole file in one buffer.
						val mappedByteBuffer = fileChannel.map(
							FileChannel.MapMode.READ_ONLY,
							0,
							fileChannel.size()
						)
						// Decodes with the platform default charset, which is UTF-8 on Android.
						val fileContent = Charset.defaultCharset().decode(mappedByteBuffer).toString()
						// A null parse result skips the import entirely, so no toast is shown.
						val config = GsonUtil.fromJson(fileContent, ExportConfig::class.java)
						if (config != null){
							optConfig(config)
						}
					}
				}
			} catch (e: Exception) {
				XLog.e(e.toString())
			}
		}
	}

	/**
	 * Applies the three sections of an export in order: account JSON into ConfigUtil, room entries
	 * into SettingDaoHelper rows, then sp entries into preferences. The success toast follows.
	 * Keys that the app does not recognise are skipped rather than stored.
	 */
	private fun optConfig(config: ExportConfig) {
		// account is itself a JSON string nested inside ExportConfig, so it is parsed a second
		// time into a ConfigBean.
		if (config.account.isNotEmpty()) {
			val configBean = GsonUtil.fromJson(config.account, ConfigBean::class.java)
			if (configBean != null) {
				ConfigUtil.setConfigBean(configBean)
			}
		}
		// room is parsed as an untyped map. Each key is resolved to a SettingConfigName, and
		// entries that resolve to UNKNOW_SETTING are dropped.
		val roomMap: HashMap<*, *>? = GsonUtil.fromJson(config.room, HashMap::class.java)
		if (roomMap != null) {
			roomMap.forEach { (key, v) ->
				val name = SettingConfigName.findSettingConfigFromKey(key as String)
				if (name != SettingConfigName.UNKNOW_SETTING) {
					SettingDaoHelper.upDateConfig(SettingEntity(name, v as String))
				}
			}
		}
		// Untyped Gson maps hold JSON numbers as Double, so every value goes through toString and
		// a safeTo* conversion. Each conversion gets an argument chosen per key, such as 10 for
		// SHOW_TIME_LONG and 100 for TRANSLATE_FAST_DELAY.
		val spMap: HashMap<*, *>? = GsonUtil.fromJson(config.sp, HashMap::class.java)
		if (spMap != null) {
			spMap.forEach { (key, value) ->
				when (PreferenceKey.findPreferenceFromKey(key as String)) {
					PreferenceKey.NEW_USER_TIP -> {
						PreferenceUtil.save(key, value.toString().safeToBoolean())
					}
					PreferenceKey.SHOW_TIME_LONG -> {
						PreferenceUtil.save(key, value.toString().safeToInt(10))
					}
					PreferenceKey.CLIPBOARD_MODE -> {
						PreferenceUtil.save(key, value.toString().safeToInt(1))
					}
					PreferenceKey.SELECT_MODE -> {
						PreferenceUtil.save(key, value.toString().safeToInt(2))
					}
					PreferenceKey.LEFT_OR_RIGHT -> {
						PreferenceUtil.save(key, value.toString().safeToInt(11))
					}
					PreferenceKey.ORIENTATION -> {
						PreferenceUtil.save(key, value.toString().safeToInt(1))
					}
					PreferenceKey.TRANSLATE_MODE -> {
						PreferenceUtil.save(key, value.toString().safeToInt(4))
					}
					PreferenceKey.TRANSLATE_FAST_DELAY -> {
						PreferenceUtil.save(key, value.toString().safeToLong(100))
					}
					// This group includes USER_AGREE_PRIVACY, so an imported file can set the same
					// flag that gates optTxt.
					PreferenceKey.RECORD_ENABLE,
					PreferenceKey.SHOW_TIME_OPEN,
					PreferenceKey.FILTER_NEW_LINE,
					PreferenceKey.CLIPBOARD_OPEN,
					PreferenceKey.CLICK_SWITCH,
					PreferenceKey.USER_AGREE_PRIVACY -> {
						PreferenceUtil.save(key, value.toString().safeToBoolean())
					}
					// The raw string is saved first, so resetConfigInfo runs with the new value
					// already in preferences.
					PreferenceKey.DIY_CONFIG_INFO -> {
						PreferenceUtil.save(key, value.toString())
						DiyTranslateResultManager.resetConfigInfo()
					}
					else -> {
					}
				}
			}
		}
		// Shown whenever optConfig finishes, however many keys actually matched.
		ToastUtil.makeToast(R.string.main_export_success)
	}


	// 返回键
	private val backCallback = object : OnBackPressedCallback(true) {
		// On any tab other than home, back first switches to home; MainScaffold's LaunchedEffect
		// then navigates there. On home, the decision goes to MainViewModel.exitApplication. When
		// that returns false, this callback steps aside so the dispatcher's next handler gets the
		// press.
		override fun handleOnBackPressed() {
			if (selectedTabIndex.intValue != 0) {
				selectedTabIndex.intValue = 0
			} else {
				// ViewModelProvider scoped to this activity returns the same MainViewModel
				// instance on every press.
				val finish = ViewModelProvider(this@MainActivity)[MainViewModel::class.java].exitApplication(snackbarHostState)
				if (!finish) {
					// Disabling the callback before re-dispatching is required. Otherwise
					// onBackPressed would call this same callback again and loop.
					isEnabled = false
					onBackPressedDispatcher.onBackPressed()
					isEnabled = true
				}
			}
		}
	}


	/**
	 * Lays out the privacy dialog, the tab navigation (rail or bottom bar) and the Scaffold that
	 * hosts the NavHost. It keeps the NavController's destination in step with selectedIndex, and
	 * enables the back callback only while a tab route is showing.
	 */
	@OptIn(ExperimentalMaterial3WindowSizeClassApi::class, ExperimentalMaterial3Api::class)
	@Composable
	fun MainScaffold(windowSizeClass: WindowSizeClass, useNavRail: Boolean, selectedIndex: Int, onTabSelected: (Int) -> Unit) {
		// 是否展示隐私政策弹框
		var showPrivacyPolicy by remember { mutableStateOf(!PreferenceUtil.get(PreferenceKey.SHOW_PRIVACY_FLAG.key, false)) }
		// The flag is read once, when this state is first remembered. Both answers clear the
		// dialog and call initPrivacyRelated. The third callback opens the policy page through
		// RouterManager.
		if (showPrivacyPolicy) {
			PrivacyPolicyDialog(
				{ showPrivacyPolicy = false; initPrivacyRelated(true) },
				{ showPrivacyPolicy = false; initPrivacyRelated(false) },
				{ privacyPolicyUrl, isNightAdapt -> RouterManager.goWebWewCp(context = this, privacyPolicyUrl, isNightAdapt) }
			)
		}

		// 获取控制器
		val navController: NavHostController = rememberNavController()

		// 当前的Stack的数据
		val navBackStackEntry = navController.currentBackStackEntryAsState().value
		// 当前的Stack
		val currentDestination: NavDestination? = navBackStackEntry?.destination

		// 路由和菜单的标题
		val tabItems: List<TabItem> = listOf(
			TabItem(
				title = R.string.main_tab_home,
				icon = R.drawable.main_icon_home_unselect,
				iconSelect = R.drawable.main_icon_home_select,
				route = "home"
			), TabItem(
				title = R.string.main_tab_pay,
				icon = R.drawable.main_icon_pay_unselect,
				iconSelect = R.drawable.main_icon_pay_select,
				route = "pay"
			), TabItem(
				title = R.string.main_tab_mine,
				icon = R.drawable.main_icon_mine_unselect,
				iconSelect = R.drawable.main_icon_mine_select,
				route = "mine"
			)
		)

		// 导航图就绪后，让当前页面与选中的标签保持一致
		LaunchedEffect(selectedIndex, currentDestination == null) {
			// currentDestination is null until the NavHost has set its graph. The effect is also
			// keyed on that nullness, so it runs again once the graph is ready. For example, a
			// restored index of 2 first returns early here, then navigates to "mine" when a
			// destination appears.
			if (currentDestination == null) return@LaunchedEffect
			// Must stay in tabItems order. Any index other than 1 or 2 maps to home.
			val route = when (selectedIndex) {
				1 -> "pay"
				2 -> "mine"
				else -> "home"
			}
			// After a tab click the NavController is already on the route, so this check prevents
			// a second navigation.
			if (currentDestination.route != route) {
				// Popping to the start destination with saveState, and navigating with
				// restoreState, gives each tab its own saved back stack. launchSingleTop stops the
				// same tab from being stacked twice.
				navController.navigate(route) {
					popUpTo(navController.graph.findStartDestination().id) { saveState = true }
					launchSingleTop = true
					restoreState = true
				}
			}
		}

		Row(
			modifier = Modifier.fillMaxSize(),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top
		) {

			// 使用侧边栏时展示 NavigationRail
			if (useNavRail) {
				// An 80dp-wide rail with a 1px line drawn along its right edge to separate it from
				// the content.
				NavigationRail(
					modifier = Modifier
						.drawBehind {
							drawLine(
								color = colorEEEEEE,
								start = Offset(size.width, 0f),
								end = Offset(size.width, size.height),
								strokeWidth = 1f
							)
						}
						.width(80.dp),
					containerColor = Color.White // 设置背景色为纯白色
				) {
					// Weighted spacers above and below the items center them vertically in the
					// rail.
					Spacer(modifier = Modifier.weight(1f))
					// A click updates the index and navigates directly. The LaunchedEffect then
					// finds the route already matching and does nothing.
					tabItems.forEachIndexed { index, item ->
						NavigationRailItem(
							selected = selectedIndex == index,
							onClick = {
								onTabSelected(index)
								navController.navigate(item.route) {
									popUpTo(navController.graph.findStartDestination().id) { saveState = true }
									launchSingleTop = true
									restoreState = true
								}
							},
							icon = {
								Image(
									painter = painterResource(id = if (selectedIndex == index) item.iconSelect else item.icon),
									contentDescription = null,
									modifier = Modifier.size(24.00.dp)
								)
							},
							label = { Text(stringResource(item.title)) }
						)
					}
					Spacer(modifier = Modifier.weight(1f))
				}
			}

			// 脚手架
			Box(modifier = Modifier.weight(1f)) {
				// Zero contentWindowInsets means innerPadding only reflects the bottom bar, not
				// the system bars.
				Scaffold(
					bottomBar = {
						// 未使用侧边栏时展示底部导航
						if (!useNavRail) {
							// The drawBehind line runs along the top edge of the bar.
							NavigationBar(
								modifier = Modifier
									.drawBehind {
										drawLine(
											color = colorEEEEEE,
											start = Offset(0f, 0f),
											end = Offset(size.width, 0f),
											strokeWidth = 1f
										)
									},
								containerColor = Color.White
							) {
								tabItems.forEachIndexed { index, item ->
									NavigationBarItem(
										selected = selectedIndex == index,
										onClick = {
											onTabSelected(index)
											navController.navigate(item.route) {
												popUpTo(navController.graph.findStartDestination().id) { saveState = true }
												launchSingleTop = true
												restoreState = true
											}
										},
										icon = {
											Image(
												painter = painterResource(id = if (selectedIndex == index) item.iconSelect else item.icon),
												contentDescription = null,
												modifier = Modifier.size(24.00.dp)
											)
										},
										label = { Text(stringResource(item.title)) }
									)
								}
							}
						}
					},
					snackbarHost = { SnackbarHost(snackbarHostState) },
					contentWindowInsets = WindowInsets(0, 0, 0, 0)
				) { innerPadding ->
					// 路由和页面的界面
					mainNavHost(navController, this@MainActivity, windowSizeClass, innerPadding)
					// Added after the NavHost's own back handling, so back on a tab reaches it first;
					// the NavHost pops the other routes.
					backCallback.isEnabled = tabItems.any { it.route == currentDestination?.route }
					// Unit as the key registers the callback once per entry into composition,
					// while isEnabled above is updated on every recomposition. Passing the
					// activity as lifecycle owner removes the callback when the activity is
					// destroyed.
					LaunchedEffect(Unit) { onBackPressedDispatcher.addCallback(this@MainActivity, backCallback) }
				}
			}
		}
	}


	// Builds the main scaffold's navigation graph: each route and the screen that it shows,
	// with its remembered navigation callbacks.
	@Composable
	private fun mainNavHost(
		controller: NavHostController,
		activity: MainActivity,
		windowSizeClass: WindowSizeClass,
		padding: PaddingValues
	) {
		// The Scaffold padding keeps routed content clear of the bottom bar. "home" must match the
		// route for tab index 0.
		NavHost(navController = controller, startDestination = "home", modifier = Modifier.padding(padding)) {
			// Tab routes delegate to helper composables and pass the AnimatedContentScope receiver
			// as `this`.
			composable("home") { backStackEntry ->
				this@MainActivity.newHomeRoute(activity, windowSizeClass, controller, this, backStackEntry)
			}
			composable("pay") { backStackEntry ->
				this@MainActivity.payRoute(activity, windowSizeClass, controller, this, backStackEntry)
			}
			composable("member_setting") { backStackEntry ->
				this@MainActivity.memberSourceRoute(activity, windowSizeClass, controller, this, backStackEntry)
			}
			composable("mine") { backStackEntry ->
				this@MainActivity.mineRoute(windowSizeClass, controller, this, backStackEntry)
			}
			composable("bind") {
				// Web links are URL-encoded into one path segment, with pcMode appended as a query
				// argument. This matches the "web/{url}?pcMode={pcMode}" pattern declared below.
				BindScreen(activity.getViewModel(BindVm::class.java), remember(controller) { { controller.popBackStack() } }, remember(controller) { { url, pcMode ->
					controller.navigate("web/${URLEncoder.encode(url, "UTF-8")}?pcMode=$pcMode")
				} })
			}
			composable("about") {
				AboutScreen(windowSizeClass.widthSizeClass, remember(controller) { { controller.popBackStack() } }, remember(controller) { { controller.navigate("help_info") } }, remember(controller) { { url, pcMode ->
					controller.navigate("web/${URLEncoder.encode(url, "UTF-8")}?pcMode=$pcMode")
				} })
			}
			composable("help_info") {
				HelpInfoScreen(windowSizeClass.widthSizeClass, remember(controller) { { controller.popBackStack() } })
			}
			composable("translate_settings") {
				TranslateSettingsHomeScreen(windowSizeClass.widthSizeClass, remember(controller) { { controller.popBackStack() } }, remember(controller) { { controller.navigate("translate_mode") } }, remember(controller) { { controller.navigate("account_order") } }, remember(controller) { { controller.navigate("translate_content") } }, remember(controller) { { controller.navigate("translate_result") } }, remember(controller) { { controller.navigate("translate_style") } })
			}
			composable("translate_style") {
				TranslateStyleHomeScreen(windowSizeClass.widthSizeClass, remember(controller) { { controller.popBackStack() } }, remember(controller) { { controller.navigate("translate_style_text") } }, remember(controller) { { controller.navigate("translate_style_float") } })
			}
			composable("translate_style_text") { backStackEntry2 ->
				translateStyleTextRoute(windowSizeClass, controller)(this, backStackEntry2)
			}
			composable("translate_style_float") { backStackEntry3 ->
				translateStyleFloatRoute(windowSizeClass, controller)(this, backStackEntry3)
			}
			composable("translate_style_float_diy") { backStackEntry4 ->
				translateStyleFloatDizRoute(windowSizeClass, controller)(this, backStackEntry4)
			}
			composable("translate_result") {
				TranslateResultScreen(remember(controller) { { controller.popBackStack() } })
			}
			composable("translate_content") {
				TranslateContentScreen(remember(controller) { { controller.popBackStack() } })
			}
			composable("translate_mode") {
				TranslateModeScreen(remember(controller) { { controller.popBackStack() } })
			}
			composable("account_order") {
				AccountOrderScreen(remember(controller) { { controller.popBackStack() } })
			}
			// pcMode is declared with a default of true, so a "web/..." route without the query
			// still resolves.
			composable(
				"web/{url}?pcMode={pcMode}",
				listOf(
					navArgument("url") { type = NavType.StringType },
					navArgument("pcMode") {
						type = NavType.BoolType
						defaultValue = true
					}
				)
			) { backStackEntry5 ->
				val url = backStackEntry5.arguments?.getString("url")?.let { URLDecoder.decode(it, "UTF-8") } ?: ""
				// The decoded url falls back to an empty string, and pcMode falls back to true
				// when arguments are absent.
				val pcMode = backStackEntry5.arguments?.getBoolean("pcMode") ?: true
				WebScreenWithLogic(url, pcMode, remember(controller) { { controller.popBackStack() } })
			}
			composable("vpn") {
				SpecialSettingScreen(remember(controller) { { controller.popBackStack() } })
			}
			composable("tts_setting") {
				TTSScreen(windowSizeClass.widthSizeClass, remember(controller) { { controller.popBackStack() } })
			}
			composable("course") {
				CourseScreen(activity.getViewModel(CourseVm::class.java), remember(controller) { { url, pcMode ->
					controller.navigate("web/${URLEncoder.encode(url, "UTF-8")}?pcMode=$pcMode")
				} }, windowSizeClass.widthSizeClass, remember(controller) { { controller.popBackStack() } })
			}
			composable("more_setting") {
				// MoreScreenActions takes its callbacks by position. The fifth is an empty lambda,
				// so that action does nothing here, and the first and last both pop the back
				// stack.
				MoreScreen(MoreScreenActions(remember(controller) { { controller.popBackStack() } }, remember(controller) { { controller.navigate("vpn") } }, remember(controller) { { controller.navigate("permission_setting") } }, remember(controller) { { controller.navigate("voice_setting") } }, {}, remember(controller) { { controller.navigate("export_setting") } }, remember(controller) { { controller.popBackStack() } }), activity.getViewModel(MoreVm::class.java))
			}
			composable("export_setting") {
				ExportScreen(remember(controller) { { controller.popBackStack() } })
			}
			composable("permission_setting") {
				PermissionScreen(remember(controller) { { controller.popBackStack() } })
			}
			composable("voice_setting") {
				AsrScreen(remember(controller) { { controller.popBackStack() } }, remember(controller) { { url, pcMode ->
					controller.navigate("web/${URLEncoder.encode(url, "UTF-8")}?pcMode=$pcMode")
				} }, activity.getViewModel(AsrVm::class.java))
			}
			composable("other_mode") {
				OtherModeScreen(remember(controller) { { controller.popBackStack() } }, remember(controller) { { controller.navigate("input_setting") } }, remember(controller) { { controller.navigate("ie_mode") } }, remember(controller) { { controller.navigate("game_handle_setting") } })
			}
			composable("input_setting") {
				InputScreen(remember(controller) { { controller.popBackStack() } })
			}
			composable("ie_mode") {
				IeScreen(remember(controller) { { controller.popBackStack() } })
			}
			composable("game_handle_setting") {
				GameHandleScreen(remember(controller) { { controller.popBackStack() } })
			}
			composable("task_center") { backStackEntry6 ->
				taskRoute(windowSizeClass, controller)(this, backStackEntry6)
			}
			composable("points_center") { backStackEntry7 ->
				pointsRoute(windowSizeClass, controller)(this, backStackEntry7)
			}
			composable("archives") {
				ArchivesScreen(remember(controller) { { controller.popBackStack() } }, remember(controller) { { controller.navigate("screen_archives") } }, remember(controller) { { controller.navigate("story_archives") } })
			}
			composable("screen_archives") {
				// The callback receives (folderName, folderId), but the route puts the id first,
				// as "screen_archive_detail/{id}/{encodedName}".
				ScreenArchiveScreen(activity.getViewModel(ScreenArchiveVm::class.java), remember(controller) { { controller.popBackStack() } }, remember(controller) { { folderName, folderId ->
					controller.navigate("screen_archive_detail/$folderId/${URLEncoder.encode(folderName, "UTF-8")}")
				} })
			}
			composable("story_archives") {
				StoryArchiveScreen(activity.getViewModel(StoryArchiveVm::class.java), remember(controller) { { controller.popBackStack() } }, remember(controller) { { folderName, folderId ->
					controller.navigate("story_archive_detail/$folderId/${URLEncoder.encode(folderName, "UTF-8")}")
				} })
			}
			composable("accessibility_app") { backStackEntry8 ->
				accessibilityRoute(windowSizeClass, controller)(this, backStackEntry8)
			}
			// The argument names and types must match what screen_archives builds: a Long id, then
			// a URL-encoded name.
			composable(
				"screen_archive_detail/{folderId}/{folderName}",
				listOf(
					navArgument("folderId") { type = NavType.LongType },
					navArgument("folderName") { type = NavType.StringType }
				)
			) { backStackEntry9 ->
				val folderId = backStackEntry9.arguments?.getLong("folderId") ?: 0L
				// Reverses the encoding applied in screen_archives. A missing name becomes an
				// empty string.
				val folderName = backStackEntry9.arguments?.getString("folderName")?.let { URLDecoder.decode(it, "UTF-8") } ?: ""
				ScreenArchiveDetailScreen(activity.getViewModel(ScreenArchiveDetailVm::class.java), folderId, folderName, remember(controller) { { controller.popBackStack() } })
			}
			composable(
				"story_archive_detail/{folderId}/{folderName}",
				listOf(
					navArgument("folderId") { type = NavType.LongType },
					navArgument("folderName") { type = NavType.StringType }
				)
			) { backStackEntry10 ->
				val folderId = backStackEntry10.arguments?.getLong("folderId") ?: 0L
				// Same decoding as the screen archive detail route, applied to the name built by
				// story_archives.
				val folderName = backStackEntry10.arguments?.getString("folderName")?.let { URLDecoder.decode(it, "UTF-8") } ?: ""
				StoryArchiveDetailScreen(activity.getViewModel(StoryArchiveDetailVm::class.java), folderId, folderName, remember(controller) { { controller.popBackStack() } })
			}
			// Glossary routes delegate to the route composables above, which create their
			// remembered callbacks.
			composable("glossary") { backStackEntry11 ->
				this@MainActivity.GlossaryRoute(activity, windowSizeClass, controller, this, backStackEntry11)
			}
			composable("glossary_search") { backStackEntry12 ->
				this@MainActivity.GlossarySearchRoute(activity, windowSizeClass, controller, this, backStackEntry12)
			}
			// These argument names are the ones GlossaryDetailRoute reads from the back stack
			// entry.
			composable(
				"glossary_detail/{folderId}/{folderName}",
				listOf(
					navArgument("folderId") { type = NavType.LongType },
					navArgument("folderName") { type = NavType.StringType }
				)
			) { backStackEntry13 ->
				this@MainActivity.GlossaryDetailRoute(activity, windowSizeClass, controller, this, backStackEntry13)
			}
		}
	}


	// region Composables

	@Composable
	private fun newHomeRoute(activity: MainActivity, wsc: WindowSizeClass, nav: NavHostController, sc: AnimatedContentScope, entry: NavBackStackEntry) {
		// NewHomeScreen's callbacks are positional: open a web page, then "vpn" (the special
		// settings screen), "glossary" and "translate_style". Unlike GlossaryRoute, these lambdas
		// are not remembered.
		val vm = activity.getViewModel(NewHomeVm::class.java) as NewHomeVm
		NewHomeScreen(
			vm, wsc,
			{ url: String, pc: Boolean -> nav.navigate("web/${URLEncoder.encode(url, "UTF-8")}?pcMode=$pc") },
			{ nav.navigate("vpn") },
			{ nav.navigate("glossary") },
			{ nav.navigate("translate_style") }
		)
	}

	@Composable
	private fun payRoute(activity: MainActivity, wsc: WindowSizeClass, nav: NavHostController, sc: AnimatedContentScope, entry: NavBackStackEntry) {
		// The pay tab can open the member screen or a web page.
		PayScreen(activity.getViewModel(PayVm::class.java), wsc,
			{ nav.navigate("member_setting") },
			{ url: String, pc: Boolean -> nav.navigate("web/${URLEncoder.encode(url, "UTF-8")}?pcMode=$pc") })
	}

	@Composable
	private fun memberSourceRoute(activity: MainActivity, wsc: WindowSizeClass, nav: NavHostController, sc: AnimatedContentScope, entry: NavBackStackEntry) {
		// The trailing lambda is the member screen's back action, which pops to the previous
		// entry.
		MemberSourceScreen(activity.getViewModel(MemberSourceVm::class.java), wsc) { nav.popBackStack() }
	}

	/**
	 * Wires MineScreenActions positionally to ten destinations in mainNavHost. Each one pushes a
	 * new entry, and that entry's own back action pops it.
	 */
	@Composable
	private fun mineRoute(wsc: WindowSizeClass, nav: NavHostController, sc: AnimatedContentScope, entry: NavBackStackEntry) =
		MineScreen(wsc, MineScreenActions(
			{ nav.navigate("bind") },
			{ nav.navigate("task_center") },
			{ nav.navigate("translate_settings") },
			{ nav.navigate("course") },
			{ nav.navigate("accessibility_app") },
			{ nav.navigate("archives") },
			{ nav.navigate("tts_setting") },
			{ nav.navigate("other_mode") },
			{ nav.navigate("more_setting") },
			{ nav.navigate("about") }
		))


	// region -------- 路由 --------

	/**
	 * 设置页 - 翻译样式 - 文字页路由。
	 */
	@Suppress("CyclomaticComplexMethod")
	private fun translateStyleTextRoute(
		wsc: WindowSizeClass,
		controller: NavHostController
	): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
		TranslateStyleTextScreen(
			wsc,
			controller::popBackStack
		)
	}

	/**
	 * 设置页 - 翻译样式 - 模拟浮窗页路由。
	 */
	@Suppress("CyclomaticComplexMethod")
	private fun translateStyleFloatRoute(
		wsc: WindowSizeClass,
		controller: NavHostController
	): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
		// 自定义入口跳到模拟浮窗 DIY 子页。
		TranslateStyleFloatScreen(
			wsc,
			controller::popBackStack,
			{ controller.navigate("translate_style_float_diy") }
		)
	}

	/**
	 * 模拟浮窗 DIY 页路由。
	 */
	@Suppress("CyclomaticComplexMethod")
	private fun translateStyleFloatDizRoute(
		wsc: WindowSizeClass,
		controller: NavHostController
	): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
		TranslateStyleFloatDizScreen(
			wsc,
			controller::popBackStack
		)
	}

	/**
	 * 任务页路由。TaskVm 由 [com.weldadex.base.cp.CpBaseActivity.getViewModel] 提供；
	 * 课程入口跳到课程路由（"course"），积分中心入口跳到积分中心路由（"points_center"）。
	 */
	@Suppress("CyclomaticComplexMethod")
	private fun taskRoute(
		wsc: WindowSizeClass,
		controller: NavHostController
	): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
		val taskVm = getViewModel(TaskVm::class.java)
		TaskScreen(
			taskVm,
			wsc,
			controller::popBackStack,
			{ controller.navigate("course") },
			{ controller.navigate("points_center") }
		)
	}

	/**
	 * 积分页路由。返回按钮直接 popBackStack 回到上一页。
	 */
	@Suppress("CyclomaticComplexMethod")
	private fun pointsRoute(
		wsc: WindowSizeClass,
		controller: NavHostController
	): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
		val recommendedVm = getViewModel(PointsRecommendedVm::class.java)
		val exchangeVm = getViewModel(PointsExchangeVm::class.java)
		val recordVm = getViewModel(PointsRecordVm::class.java)
		PointsScreen(
			wsc,
			recommendedVm,
			exchangeVm,
			recordVm,
			controller::popBackStack
		)
	}

	/**
	 * 无障碍应用列表页路由。
	 *
	 * 打开网页时先对 url 做 UTF-8 编码，再跳到 "web/{url}?pcMode={pcMode}" 路由。
	 */
	@Suppress("CyclomaticComplexMethod", "UnusedParameter")
	private fun accessibilityRoute(
		wsc: WindowSizeClass,
		controller: NavHostController
	): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
		val vm = getViewModel(AccessibilityVm::class.java)
		val onOpenWeb = remember(controller) {
			{ url: String, pcMode: Boolean ->
				val encoded = URLEncoder.encode(url, "UTF-8")
				// Builds the same form as the other web routes. For example, url "a/b?c" with
				// pcMode false becomes "web/a%2Fb%3Fc?pcMode=false".
				controller.navigate("web/" + encoded + "?pcMode=" + pcMode)
			}
		}
		val onBack: () -> Unit = remember(controller) { { controller.popBackStack() } }
		AccessibilityAppScreen(
			vm,
			wsc,
			onOpenWeb,
			onBack
		)
	}
}
