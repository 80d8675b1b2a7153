package com.weldadex.frog.main.cp

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weldadex.base.cp.CpBaseActivity
import com.weldadex.frog.accessibility.AccessibilityVm
import com.weldadex.frog.accessibility.cp.AccessibilityAppScreen
import com.weldadex.frog.points.cp.PointsScreen
import com.weldadex.frog.points.exchange.PointsExchangeVm
import com.weldadex.frog.points.recommended.PointsRecommendedVm
import com.weldadex.frog.points.records.PointsRecordVm
import com.weldadex.frog.points.task.TaskVm
import com.weldadex.frog.points.task.cp.TaskScreen
import com.weldadex.frog.setting.translate.cp.TranslateStyleFloatDizScreen
import com.weldadex.frog.setting.translate.cp.TranslateStyleFloatScreen
import com.weldadex.frog.setting.translate.cp.TranslateStyleTextScreen
import java.net.URLEncoder

/**
 * Each xxxRoute method returns the composable body of one navigation destination, bound to the
 * given WindowSizeClass and NavHostController. View models are fetched with getViewModel inside
 * the body, so they are requested when the destination is composed. Back actions call popBackStack
 * on the same controller, and forward actions navigate by fixed route strings such as "course" and
 * "points_center".
 */
class MainActivity : CpBaseActivity() {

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
