package com.weldadex.frog.main.cp

import android.content.Intent
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weldadex.base.cp.CpBaseActivity
import com.weldadex.frog.R
import com.weldadex.frog.glossary.GlossaryVm
import com.weldadex.frog.glossary.cp.GlossaryScreen
import com.weldadex.frog.glossary.detail.GlossaryDetailVm
import com.weldadex.frog.glossary.detail.cp.GlossaryDetailScreen
import com.weldadex.frog.glossary.model.GlossaryPageVhModel
import com.weldadex.frog.glossary.search.GlossarySearchVm
import com.weldadex.frog.glossary.search.cp.GlossarySearchScreen
import com.weldadex.frog.setting.export.ExportConfig
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.share.ShareUtil
import java.io.File
import java.io.FileInputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.channels.FileChannel
import java.nio.charset.Charset

class MainActivity : CpBaseActivity() {

    // 默认选中第一个标签
    private val selectedTabIndex = mutableIntStateOf(0)

    data class TabItem(
        val title: Int,
        val icon: Int,
        val iconSelect: Int,
        val route: String
    )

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
            glossaryVm = vm,
            windowSizeClass = wsc,
            onBackClick = navigateBack,
            onSearchClick = navigateToSearch,
            onFolderClick = navigateToDetail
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
            searchVm = vm,
            windowSizeClass = wsc,
            onBackClick = navigateBack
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
        val folderId = backStackEntry.arguments?.getLong("folderId") ?: 0L
        val encodedName = backStackEntry.arguments?.getString("folderName")
        val folderName = encodedName?.let { URLDecoder.decode(it, "UTF-8") } ?: ""
        val vm = activity.getViewModel(GlossaryDetailVm::class.java) as GlossaryDetailVm
        val navigateBack = remember(navController) { { navController.popBackStack(); Unit } }
        GlossaryDetailScreen(
            glossaryDetailVm = vm,
            glossaryID = folderId,
            glossaryName = folderName,
            windowSizeClass = wsc,
            onBackClick = navigateBack
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntentIndex(intent)
        optTxt(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selected_tab_index", selectedTabIndex.intValue)
    }

    private fun setIntentIndex(intent: Intent?) {
        intent?.let {
            if (it.hasExtra("index")) {
                val index = it.getIntExtra("index", 0)
                if (index in 0..2) {
                    selectedTabIndex.intValue = index
                }
            }
            val path = it.getStringExtra("filePath")
            if (!path.isNullOrBlank()) {
                val file = File(path)
                if (file.exists()) {
                    val chooserTitle = getString(R.string.common_share)
                    ShareUtil.shareTextBySystem(
                        this,
                        subject = getString(R.string.common_share),
                        chooserTitle = chooserTitle,
                        textFile = file
                    )
                }
            }
        }
    }

    private fun optTxt(intent: Intent?) {
        if (PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false) &&
            intent?.data != null &&
            intent?.type == "text/plain"
        ) {
            try {
                intent?.data?.let { fileUri ->
                    val parcelFileDescriptor = contentResolver.openFileDescriptor(fileUri, "r") ?: return
                    parcelFileDescriptor.use { descriptor ->
                        val fileChannel = FileInputStream(descriptor.fileDescriptor).channel
                        val mappedByteBuffer = fileChannel.map(
                            FileChannel.MapMode.READ_ONLY,
                            0,
                            fileChannel.size()
                        )
                        val fileContent = Charset.defaultCharset().decode(mappedByteBuffer).toString()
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

    private fun optConfig(config: ExportConfig) {}
}
