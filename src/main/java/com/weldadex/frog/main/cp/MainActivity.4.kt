package com.weldadex.frog.main.cp

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weldadex.base.cp.CpBaseActivity
import com.weldadex.frog.home.NewHomeVm
import com.weldadex.frog.home.cp.NewHomeScreen
import com.weldadex.frog.member.MemberSourceVm
import com.weldadex.frog.member.cp.MemberSourceScreen
import com.weldadex.frog.mine.cp.MineScreen
import com.weldadex.frog.mine.cp.MineScreenActions
import com.weldadex.frog.pay.PayVm
import com.weldadex.frog.pay.cp.PayScreen
import java.net.URLEncoder

class MainActivity : CpBaseActivity() {

    // region Composables

    @Composable
    private fun newHomeRoute(activity: MainActivity, wsc: WindowSizeClass, nav: NavHostController, sc: AnimatedContentScope, entry: NavBackStackEntry) {
        val vm = activity.getViewModel(NewHomeVm::class.java) as NewHomeVm
        // The url is percent-encoded before it goes into the route, so its own slashes, '?' and
        // '&' stay inside the one web/ path segment instead of splitting the route or adding query
        // arguments. pcMode rides along as a query argument.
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
        // Builds the same encoded web/ route shape as the home route.
        PayScreen(activity.getViewModel(PayVm::class.java), wsc,
            { nav.navigate("member_setting") },
            { url: String, pc: Boolean -> nav.navigate("web/${URLEncoder.encode(url, "UTF-8")}?pcMode=$pc") })
    }

    @Composable
    private fun memberSourceRoute(activity: MainActivity, wsc: WindowSizeClass, nav: NavHostController, sc: AnimatedContentScope, entry: NavBackStackEntry) {
        // Closing this screen pops back to whatever destination opened it.
        MemberSourceScreen(activity.getViewModel(MemberSourceVm::class.java), wsc) { nav.popBackStack() }
    }

    /**
     * The lambdas are passed by position, so reordering them here sends the Mine screen's entries
     * to different routes.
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

}
