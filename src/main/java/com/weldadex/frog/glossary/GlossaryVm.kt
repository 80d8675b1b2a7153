/*
 * Loads the user's glossary folders from a remote repository, turns each into a row model for a
 * list screen, and handles creating, renaming, deleting, enabling and exporting folders. All
 * network work runs in viewModelScope. Create, rename, delete and market export call initData in
 * finally, so the list is reloaded whether the request succeeded or failed. The in-use folder
 * lives in GlossaryInfoManager: initData reads it to mark rows, while switchGlossary writes it and
 * edits the current list in place without reloading.
 */
package com.weldadex.frog.glossary

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.glossary.api.GlossaryApi
import com.weldadex.frog.glossary.api.GlossaryMarketStatus
import com.weldadex.frog.glossary.api.GlossaryRepository
import com.weldadex.frog.glossary.model.GlossaryPageVhModel
import com.weldadex.frog.utils.configFile
import com.weldadex.frog.utils.copy2Clipboard
import com.weldadex.frog.utils.toJson
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.share.ShareUtil
import java.io.FileOutputStream
import kotlinx.coroutines.launch

// 多文件夹词典的viewmodel
class GlossaryVm(application: Application) : CBaseViewModel(application) {

    /**
     * Built once per view model around the Retrofit service, and shared by every method below.
     */
    private val glossaryRepository = GlossaryRepository(Retrofit2Helper.createService(GlossaryApi::class.java))

    // 词典文件夹列表
    val glossaryListLiveData: MutableLiveData<List<GlossaryPageVhModel>> = MutableLiveData()

    fun initData() {
        viewModelScope.launch {
            try {
                XLog.e("GlossaryVm initData start")
                // Any exception here or while building rows goes to the catch, which only logs, so
                // the LiveData keeps whatever list it held before.
                val glossaryList = glossaryRepository.getAllGlossaryList()
                val list = ArrayList<GlossaryPageVhModel>(glossaryList.size).apply {
                    glossaryList.forEach {
                        add(GlossaryPageVhModel().apply {
                            total = it.total
                            source = it.source.orEmpty()
                            // A row is marked in use only when its id equals the ID stored in
                            // GlossaryInfoManager at load time.
                            inUse = GlossaryInfoManager.getInUseID() == it.id
                            glossaryID = it.id
                            // The display name is a formatted resource string fed with the raw
                            // source and the total, while the source field itself gets an empty
                            // string in place of null.
                            name = formatResString(com.weldadex.frog.R.string.archives_folder_desc, it.source, it.total)
                            status = it.marketStatus
                            // Unsubmitted folders hide the status label; every other status shows
                            // it.
                            if (it.marketStatus == GlossaryMarketStatus.Unsubmitted.status) {
                                showStatus = false
                            } else {
                                showStatus = true
                                // A status outside these three still gets showStatus true, but
                                // statusDesc keeps the model's default value.
                                when (it.marketStatus) {
                                    GlossaryMarketStatus.PendingReview.status -> {
                                        statusDesc = getString(com.weldadex.frog.R.string.glossary_status_progress)
                                    }

                                    GlossaryMarketStatus.Approved.status -> {
                                        statusDesc = getString(com.weldadex.frog.R.string.glossary_status_finish)
                                    }

                                    GlossaryMarketStatus.Rejected.status -> {
                                        statusDesc = getString(com.weldadex.frog.R.string.glossary_status_reject)
                                    }
                                }
                            }
                        })
                    }
                }
                // postValue hands the new list to observers on the main thread.
                glossaryListLiveData.postValue(list)

            } catch (e: Exception) {
                XLog.e("GlossaryVm initData error: ${e.message}")
            }
        }
    }

    // 删除此文件夹
    fun deleteGlossary(glossaryID: Long) {
        viewModelScope.launch {
            try {
                glossaryRepository.glossaryDelete(glossaryID)
                // After the server delete, the ID is also passed to stopGlossary, as
                // switchGlossary does when a folder is turned off.
                GlossaryInfoManager.stopGlossary(glossaryID)
            } catch (e: Exception) {
                showToast("Error:${e.message}")
            } finally {
                // Runs after success or failure, so the screen always reloads from the server.
                initData()
            }
        }
    }

    // 新建文件夹
    fun newFolder(folderName: String) {
        // Only an empty name is rejected here, before any request; a name made only of spaces
        // still goes through.
        if (folderName.isEmpty()) {
            showToast(com.weldadex.frog.R.string.glossary_empty_tip)
            return
        }
        viewModelScope.launch {
            try {
                val result = glossaryRepository.glossaryCreate(folderName)
                val id = result.id
                // The returned id is only logged; the new folder shows up through the reload in
                // finally.
                XLog.e("newFolder: $id")

            } catch (e: Exception) {
                showToast("Error:${e.message}")
            } finally {
                initData()
            }
        }
    }

    // 重命名文件夹
    fun modifyFolderName(glossaryID: Long, newFolderName: String) {
        if (newFolderName.isEmpty()) {
            showToast(com.weldadex.frog.R.string.glossary_empty_tip)
            return
        }
        viewModelScope.launch {
            try {
                glossaryRepository.glossaryEdit(newFolderName, glossaryID)
            } catch (e: Exception) {
                showToast("Error:${e.message}")

            } finally {
                initData()
            }
        }
    }

    // 切换开启词典
    fun switchGlossary(check: Boolean, glossaryID: Long, source: String) {
        if (check) {
            GlossaryInfoManager.setInUseInfo(glossaryID, source)
        } else {
            GlossaryInfoManager.stopGlossary(glossaryID)
        }
        // If no list has loaded yet, the manager is still updated but the UI list is left as is.
        val list = glossaryListLiveData.value ?: return
        val tempList = ArrayList<GlossaryPageVhModel>(list.size)
        list.forEach {
            // Every other row is forced to false, so at most one row stays on. For rows A (on) and
            // B, enabling B gives A false and B true. Disabling any row turns all rows off.
            tempList.add(if (glossaryID == it.glossaryID) it.copy(inUse = check) else it.copy(inUse = false))
        }
        // Setting value directly requires this to be called on the main thread.
        glossaryListLiveData.value = tempList

    }

    fun exportString(item: GlossaryPageVhModel) {
        // Uses the cached row total, so a stale count can block or allow the export.
        if (item.total == 0) {
            showToast(com.weldadex.frog.R.string.glossary_export_error_empty)
            return
        }

        viewModelScope.launch {
            try {
                val glossaryItem = glossaryRepository.getGlossaryListItem(item.glossaryID)
                // An empty server result ends the export without any message.
                if (glossaryItem.isEmpty()) {
                    return@launch
                }

                val jsonStr = glossaryItem.toJson()
                // The folder's entries are serialized to JSON and copied to the clipboard.
                copy2Clipboard(jsonStr, true)
            } catch (e: Exception) {
                showToast("Error:${e.message}")
            }
        }
    }

    fun exportTxt(context: Context, item: GlossaryPageVhModel) {
        if (item.total == 0) {
            showToast(com.weldadex.frog.R.string.glossary_export_error_empty)
            return
        }

        viewModelScope.launch {
            try {
                val glossaryItem = glossaryRepository.getGlossaryListItem(item.glossaryID)
                if (glossaryItem.isEmpty()) {
                    return@launch
                }
                val jsonStr = glossaryItem.toJson()

                // The file is named from the folder source and the app name, and any earlier file
                // with that name is deleted first.
                val tempFile = configFile("${item.source}_${getString(com.weldadex.frog.R.string.app_name)}")
                if (tempFile.exists()) {
                    tempFile.delete()
                }
                // use closes the stream even if the write throws.
                FileOutputStream(tempFile).use {
                    it.write(jsonStr.toByteArray())
                }
                ShareUtil.shareTextBySystem(
                    context,
                    getString(com.weldadex.frog.R.string.glossary_export_share_txt_title),
                    getString(com.weldadex.frog.R.string.glossary_export_share_txt_title),
                    tempFile
                )

            } catch (e: Exception) {
                showToast("Error:${e.message}")
            }
        }
    }

    fun exportMarket(item: GlossaryPageVhModel) {
        if (item.total == 0) {
            showToast(com.weldadex.frog.R.string.glossary_export_error_empty)
            return
        }

        viewModelScope.launch {
            try {
                // The wait toast shows only on success; failures are swallowed, and the list is
                // reloaded in both cases.
                glossaryRepository.shareGlossary(item.glossaryID)
                showToast(com.weldadex.frog.R.string.glossary_export_wait)
            } catch (e: Exception) {
                // 失败时不提示，只刷新列表
            } finally {
                initData()
            }
        }
    }


}
