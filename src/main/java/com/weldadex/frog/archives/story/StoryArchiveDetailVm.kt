/*
 * Backs a screen listing the stories stored in one folder. `initFolderInfo` must be called first:
 * it stores the folder id and name, reads the folder's entries off the main thread and wraps each
 * entry in an item model. `dialogList` is the working list that every method shares. The edit-mode
 * and selection methods replace its items with copies, publish a new list and refresh the delete
 * and export count labels. `delete` reloads the folder by calling `initFolderInfo` again, and
 * `export` writes the selected text to a file and passes it to the system share sheet.
 */
package com.weldadex.frog.archives.story

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.R
import com.weldadex.frog.archives.story.model.StoryPageItemVhModel
import com.weldadex.frog.room.folder.FolderType
import com.weldadex.frog.room.story.StoryDaoHelper
import com.weldadex.frog.room.story.StoryEntity
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.configFile
import com.weldadex.frog.utils.formatTime
import com.weldadex.frog.utils.share.ShareUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoryArchiveDetailVm(application: Application) : CBaseViewModel(application) {

    val titleDesc = MutableLiveData<String>("")

    var folderId: Long = 0L
    private var selectAll = false
    var folderName = ""
    var type: Int = FolderType.STORY_TYPE.type
    private var detailList = listOf<StoryEntity>()
    val showEditMode = MutableLiveData<Boolean>(false)
    val editModeDesc = MutableLiveData<String>(getString(R.string.manager))

    val detailListLiveData = MutableLiveData<List<StoryPageItemVhModel>>()
    /**
     * Observers are given `ArrayList` copies of this list, so later changes to it do not alter a
     * list that has already been published.
     */
    val dialogList = ArrayList<StoryPageItemVhModel>()

    val deleteDesc = MutableLiveData<String>("delete")
    val exportDesc = MutableLiveData<String>("export")


    fun initFolderInfo(folderName: String, folderId: Long, type: Int) {
        this.folderName = folderName
        this.folderId = folderId
        this.type = type
        titleDesc.postValue(folderName)
        deleteDesc.postValue(formatResString(R.string.common_delete_num, 0))
        exportDesc.postValue(formatResString(R.string.history_export, 0))
        this.viewModelScope.launch {
            // The folder is read on the IO dispatcher, and the results are published back on the
            // main thread.
            val newList = withContext(Dispatchers.IO) {
                val list = StoryDaoHelper.findFolderList(folderId)
                list.map {
                    StoryPageItemVhModel().apply {
                        dialog = it.content
                        entity = it
                        // New items take the current edit mode, so a reload while editing keeps
                        // the items in edit mode.
                        editMode = showEditMode.value ?: false
                    }
                }
            }
            dialogList.clear()
            dialogList.addAll(newList)
            // A copy is posted because `postValue` delivers later, and `dialogList` could change
            // before it arrives.
            detailListLiveData.postValue(ArrayList(dialogList))
        }

    }

    fun changeModifyMode() {
        val value = showEditMode.value
        // A null value becomes false. For example, if the mode is false it becomes true and the
        // label switches to the cancel text.
        showEditMode.value = value?.not() ?: false
        if (value?.not() == true) {
            editModeDesc.value = getString(R.string.cancel)
        } else {
            // Leaving edit mode clears every selection and resets both counts to 0, so nothing
            // stays selected for the next edit session.
            editModeDesc.value = getString(R.string.manager)
            dialogList.forEach {
                it.select = false
            }
            deleteDesc.value = formatResString(R.string.common_delete_num, 0)
            exportDesc.value = formatResString(R.string.history_export, 0)
        }
        dialogList.forEach {
            it.editMode = value?.not() ?: false
        }
        detailListLiveData.value = ArrayList(dialogList)
    }

    fun isEditMode(): Boolean {
        return showEditMode.value ?: false
    }

    fun selectAll() {
        // This flag is set unless every item is already selected. The count is the list size when it
        // is set, otherwise 0.
        selectAll = !(dialogList.isNotEmpty() && dialogList.all { it.select })
        val newList = dialogList.map {
            // New item copies are created instead of mutating the items that earlier published
            // lists still hold.
            it.copy(select = selectAll)
        }
        detailListLiveData.value = newList
        dialogList.clear()
        dialogList.addAll(newList)
        // With three items of which two are selected, the flag becomes true and the count is 3. An
        // empty list also sets the flag, but its count is 0.
        val selectCount = if (selectAll) {
            dialogList.size
        } else {
            0
        }
        deleteDesc.value = formatResString(R.string.common_delete_num, selectCount)
        exportDesc.value = formatResString(R.string.history_export, selectCount)
    }


    fun selectItem(selectItem: StoryPageItemVhModel) {
        val newList = dialogList.map {
            // Items are matched by entity id, so if both entities are null the ids compare equal
            // and that item toggles too.
            if (it.entity?.id == selectItem.entity?.id) {
                it.copy(select = !it.select)
            } else {
                it
            }
        }
        // The count comes from the new list, so toggling a third item when two are already
        // selected gives 3.
        val count = newList.count { it.select }
        detailListLiveData.value = newList
        dialogList.clear()
        dialogList.addAll(newList)

        deleteDesc.value = formatResString(R.string.common_delete_num, count)
        exportDesc.value = formatResString(R.string.history_export, count)
    }


    fun getSelectCount(): Int {
        return dialogList.count { it.select }
    }

    fun delete() {
        val needDeleteList = dialogList.filter {
            it.select
        }
        // With nothing selected, nothing is deleted and nothing is reloaded.
        if (needDeleteList.isNotEmpty()) {
            this.viewModelScope.launch {
                // Selected items that have no entity are skipped.
                StoryDaoHelper.deleteStory(needDeleteList.mapNotNull {
                    it.entity
                })
                // Reloading resets the labels to 0 and rebuilds the items unselected, while the
                // edit mode itself is kept.
                initFolderInfo(folderName, folderId, type)
            }
        }

    }

    fun export() {
        val needExportList = dialogList.filter {
            it.select
        }
        if (needExportList.isNotEmpty()) {
            // The text is the app name, a blank line, then the selected dialogs one per line.
            val stringBuilder = StringBuilder(getString(R.string.app_name))
            stringBuilder.append("\n\n")
            needExportList.forEach {
                stringBuilder.append(it.dialog).append("\n")
            }
            // The file name joins the app name, the folder name and the current time formatted
            // with the app's pattern.
            val file = configFile(
                getString(R.string.app_name) + folderName +
                        formatTime(System.currentTimeMillis(), getString(R.string.common_time))
            )
            if (file.exists()) {
                file.delete()
            }
            // Any failure in writing or sharing is logged and swallowed. If the write fails,
            // nothing is shared.
            try {
                file.outputStream().use {
                    val bytes =
                        stringBuilder.toString().toByteArray(charset = Charsets.UTF_8)
                    it.write(bytes)
                }
                ShareUtil.shareTextBySystem(
                    getApplication(),
                    getString(R.string.common_share),
                    getString(R.string.common_share),
                    file
                )
            } catch (e: Exception) {
                e.printStackTrace()
                XLog.e("ivExport error:$e")
            }
        }
    }
}
