package com.weldadex.frog.main.cp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.weldadex.base.cp.CpBaseActivity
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
import com.weldadex.frog.bind.cp.BindScreen
import com.weldadex.frog.course.CourseVm
import com.weldadex.frog.course.cp.CourseScreen
import com.weldadex.frog.handle.cp.GameHandleScreen
import com.weldadex.frog.ie.cp.IeScreen
import com.weldadex.frog.input.cp.InputScreen
import com.weldadex.frog.setting.about.cp.AboutScreen
import com.weldadex.frog.setting.about.cp.HelpInfoScreen
import com.weldadex.frog.setting.account.cp.AccountOrderScreen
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
import com.weldadex.frog.setting.translate.cp.TranslateStyleHomeScreen
import com.weldadex.frog.setting.tts.cp.TTSScreen
import com.weldadex.frog.splash.cp.WebScreenWithLogic
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * This activity hosts the main Compose navigation graph. Most leaf screens only pop back, while
 * hub screens navigate to the routes declared alongside them.
 */
class MainActivity : CpBaseActivity() {
    // Builds the main scaffold's navigation graph: each route and the screen that it shows,
    // with its remembered navigation callbacks.
    @Composable
    private fun mainNavHost(
        controller: NavHostController,
        activity: MainActivity,
        windowSizeClass: WindowSizeClass,
        padding: PaddingValues
    ) {
        // The scaffold padding is applied once to the whole host, so individual screens receive an
        // already-inset area. The graph opens on "home".
        NavHost(navController = controller, startDestination = "home", modifier = Modifier.padding(padding)) {
            // Routes with larger bodies are handled by extension functions on this activity. Each
            // one receives the composable scope and the back-stack entry so it can read arguments
            // and scope its own state.
            composable("home") { backStackEntry ->
                this@MainActivity.homeDestination(activity, windowSizeClass, controller, this, backStackEntry)
            }
            composable("pay") { backStackEntry ->
                this@MainActivity.payDestination(activity, windowSizeClass, controller, this, backStackEntry)
            }
            composable("member_setting") { backStackEntry ->
                this@MainActivity.memberSettingDestination(activity, windowSizeClass, controller, this, backStackEntry)
            }
            composable("mine") { backStackEntry ->
                this@MainActivity.mineDestination(windowSizeClass, controller, this, backStackEntry)
            }
            composable("bind") {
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
                // Each navigation callback is wrapped in remember(controller). The lambda then
                // keeps its identity across recompositions and is recreated only when the
                // controller changes, so screens taking it as a parameter are not recomposed just
                // because a new lambda instance appeared.
                TranslateSettingsHomeScreen(windowSizeClass.widthSizeClass, remember(controller) { { controller.popBackStack() } }, remember(controller) { { controller.navigate("translate_mode") } }, remember(controller) { { controller.navigate("account_order") } }, remember(controller) { { controller.navigate("translate_content") } }, remember(controller) { { controller.navigate("translate_result") } }, remember(controller) { { controller.navigate("translate_style") } })
            }
            composable("translate_style") {
                TranslateStyleHomeScreen(windowSizeClass.widthSizeClass, remember(controller) { { controller.popBackStack() } }, remember(controller) { { controller.navigate("translate_style_text") } }, remember(controller) { { controller.navigate("translate_style_float") } })
            }
            composable("translate_style_text") { backStackEntry2 ->
                this@MainActivity.translateStyleTextDestination(windowSizeClass, controller, this, backStackEntry2)
            }
            composable("translate_style_float") { backStackEntry3 ->
                this@MainActivity.translateStyleFloatDestination(windowSizeClass, controller, this, backStackEntry3)
            }
            composable("translate_style_float_diy") { backStackEntry4 ->
                this@MainActivity.translateStyleFloatDiyDestination(windowSizeClass, controller, this, backStackEntry4)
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
            // The url argument is decoded with the same UTF-8 charset used to encode it.
            // URLEncoder turns spaces into '+', and URLDecoder turns '+' back into spaces, so the
            // pair round-trips. A missing argument yields an empty url rather than a crash.
            composable(
                "web/{url}?pcMode={pcMode}",
                listOf(
                    navArgument("url") { type = NavType.StringType },
                    navArgument("pcMode") {
                        // When a caller navigates to "web/..." without the query part, pcMode is
                        // true. The fallback when the screen reads it back uses the same value, so
                        // both paths agree.
                        type = NavType.BoolType
                        defaultValue = true
                    }
                )
            ) { backStackEntry5 ->
                val url = backStackEntry5.arguments?.getString("url")?.let { URLDecoder.decode(it, "UTF-8") } ?: ""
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
                // MoreScreenActions is built from positional lambdas, so their order must follow
                // its constructor. The fifth action is a plain lambda that is not remembered, and
                // both the first and last actions pop the back stack.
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
                this@MainActivity.taskCenterDestination(activity, windowSizeClass, controller, this, backStackEntry6)
            }
            // pointsCenterDestination takes the window size class before the activity, which is
            // the reverse of the other destination helpers.
            composable("points_center") { backStackEntry7 ->
                this@MainActivity.pointsCenterDestination(windowSizeClass, activity, controller, this, backStackEntry7)
            }
            composable("archives") {
                ArchivesScreen(remember(controller) { { controller.popBackStack() } }, remember(controller) { { controller.navigate("screen_archives") } }, remember(controller) { { controller.navigate("story_archives") } })
            }
            composable("screen_archives") {
                // Folder names are encoded because user-chosen names may contain '/', '?' or
                // spaces, which would otherwise break the route. They are decoded again with UTF-8
                // when the detail destination reads them.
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
                this@MainActivity.accessibilityAppDestination(activity, windowSizeClass, controller, this, backStackEntry8)
            }
            // folderId is typed Long, so a route whose first segment is not numeric will not match
            // this destination. Both archive lists put the id first and the encoded name second,
            // in that order.
            composable(
                "screen_archive_detail/{folderId}/{folderName}",
                listOf(
                    navArgument("folderId") { type = NavType.LongType },
                    navArgument("folderName") { type = NavType.StringType }
                )
            ) { backStackEntry9 ->
                val folderId = backStackEntry9.arguments?.getLong("folderId") ?: 0L
                val folderName = backStackEntry9.arguments?.getString("folderName")?.let { URLDecoder.decode(it, "UTF-8") } ?: ""
                // If the arguments bundle is absent, the detail screen receives folder id 0 and an
                // empty name instead of failing.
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
                val folderName = backStackEntry10.arguments?.getString("folderName")?.let { URLDecoder.decode(it, "UTF-8") } ?: ""
                StoryArchiveDetailScreen(activity.getViewModel(StoryArchiveDetailVm::class.java), folderId, folderName, remember(controller) { { controller.popBackStack() } })
            }
            composable("glossary") { backStackEntry11 ->
                this@MainActivity.glossaryDestination(activity, windowSizeClass, controller, this, backStackEntry11)
            }
            composable("glossary_search") { backStackEntry12 ->
                this@MainActivity.glossarySearchDestination(activity, windowSizeClass, controller, this, backStackEntry12)
            }
            // The glossary detail route has the same id-then-name shape as the archive detail
            // routes. Its arguments are read inside glossaryDetailDestination, so the names
            // "folderId" and "folderName" must match what that function looks up.
            composable(
                "glossary_detail/{folderId}/{folderName}",
                listOf(
                    navArgument("folderId") { type = NavType.LongType },
                    navArgument("folderName") { type = NavType.StringType }
                )
            ) { backStackEntry13 ->
                this@MainActivity.glossaryDetailDestination(activity, windowSizeClass, controller, this, backStackEntry13)
            }
        }
    }
}
