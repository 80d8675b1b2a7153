package com.weldadex.frog.main.cp

import android.annotation.SuppressLint
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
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
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.weldadex.base.cp.CpBaseActivity
import com.weldadex.components.PrivacyPolicyDialog
import com.weldadex.frog.R
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.pay.cp.colorEEEEEE
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil

@SuppressLint("CustomSplashScreen")
class MainActivity : CpBaseActivity() {

    /**
     * Held as Compose state so that a change made by the back callback recomposes the scaffold and
     * re-runs the tab sync effect below.
     */
    private var selectedTabIndex by mutableIntStateOf(0)

    // 返回键
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back from any tab other than the first returns to tab 0 first. It only leaves the
            // screen when back is pressed on tab 0.
            if (selectedTabIndex != 0) {
                selectedTabIndex = 0
            } else {
                val finish = ViewModelProvider(this@MainActivity)[MainViewModel::class.java].exitApplication(snackbarHostState)
                // When exitApplication returns false, default back handling runs. The callback is
                // disabled first, because the dispatcher would otherwise hand the event straight
                // back to this callback and loop. It is re-enabled afterwards so later presses are
                // caught again.
                if (!finish) {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        }
    }


    @ExperimentalMaterial3WindowSizeApi
    @Composable
    override fun SetContentWrap() {
        ApplicationAdaptiveTheme {
            MainScaffold(
                calculateWindowSizeClass(this),
                LocalInspectionMode.current,
                selectedTabIndex
            ) { index -> selectedTabIndex = index }
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeApi::class, ExperimentalMaterial3Api::class)
    @Composable
    fun MainScaffold(windowSizeClass: WindowSizeClass, useNavRail: Boolean, selectedIndex: Int, onTabSelected: (Int) -> Unit) {
        // 是否展示隐私政策弹框
        var showPrivacyPolicy by remember { mutableStateOf(!PreferenceUtil.get(PreferenceKey.SHOW_PRIVACY_FLAG.key, false)) }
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
            // Keyed on whether a destination exists so the effect runs again once the nav graph is
            // set. Navigating before then would fail because navController.graph is not yet
            // available.
            if (currentDestination == null) return@LaunchedEffect
            // This index-to-route mapping must follow the order of tabItems. Any index outside 1
            // and 2 falls back to "home".
            val route = when (selectedIndex) {
                1 -> "pay"
                2 -> "mine"
                else -> "home"
            }
            // Skipping the call when the route already matches keeps a tab click from navigating
            // twice, once in onClick and again here.
            if (currentDestination.route != route) {
                navController.navigate(route) {
                    // Popping to the start destination with saveState keeps at most the start
                    // entry and one tab on the stack. restoreState brings back a tab's saved
                    // stack, and launchSingleTop stops repeated taps from stacking copies.
                    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                    launchSingleTop = true
                    restoreState = true
                }
            }
        }

        // The optional rail sits at the left and the content Box takes all remaining width.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // 使用侧边栏时展示 NavigationRail
            if (useNavRail) {
                // Only one navigation is ever shown: the rail when useNavRail is true, and the
                // bottom bar otherwise.
                NavigationRail(
                    modifier = Modifier
                        .drawBehind {
                            // A 1px divider is drawn on the rail's right edge, from its top to its
                            // bottom.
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
                    // Equal-weight spacers above and below the items centre them vertically in the
                    // rail.
                    Spacer(modifier = Modifier.weight(1f))
                    // The index passed on is the item's position in tabItems, and the mapping in
                    // the sync effect relies on it.
                    tabItems.forEachIndexed { index, item ->
                        NavigationRailItem(
                            selected = selectedIndex == index,
                            onClick = {
                                onTabSelected(index)
                                navController.navigate(item.route) {
                                    // Same options as the sync effect, so clicks and back presses
                                    // produce the same back stack.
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
                // With zero contentWindowInsets the scaffold adds no system-bar padding.
                // innerPadding then reflects only the bottom bar.
                Scaffold(
                    bottomBar = {
                        // 未使用侧边栏时展示底部导航
                        if (!useNavRail) {
                            NavigationBar(
                                modifier = Modifier
                                    .drawBehind {
                                        // A 1px divider is drawn along the bottom bar's top edge.
                                        drawLine(
                                            color = colorEEEEEE,
                                            start = Offset(0f, 0f),
                                            end = Offset(size.width, 0f),
                                            strokeWidth = 1f
                                        )
                                    },
                                containerColor = Color.White
                            ) {
                                // Item order, and therefore index, matches the rail and the route
                                // mapping.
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
                    MainNavHostTabWrap(navController, windowSizeClass, innerPadding)
                }
            }
        }
    }
}
