/*
 * Manages screen-recording archive folders. initScreenFolder seeds a default folder once, loads
 * folders and history records on the IO dispatcher, counts each folder's records and publishes row
 * models through screenListLiveData. The add, rename and delete methods check names against the
 * cached folderList, write changes through the DAO helpers and then call initScreenFolder to
 * reload. folderList and historyList change only in initScreenFolder, so each edit acts on the
 * snapshot from the last load.
 */
package com.weldadex.frog.archives.screen

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.R
import com.weldadex.frog.archives.screen.model.ScreenArchiveVhModel
import com.weldadex.frog.room.folder.FolderDaoHelper
import com.weldadex.frog.room.folder.FolderEntity
import com.weldadex.frog.room.folder.FolderType
import com.weldadex.frog.room.history.HistoryDaoHelper
import com.weldadex.frog.room.history.HistoryEntity
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScreenArchiveVm(application: Application) : CBaseViewModel(application) {

    //屏幕录制文件夹
    val screenListLiveData = MutableLiveData<List<ScreenArchiveVhModel>>()
    /**
     * Folders from the last load; the name checks and default-flag updates in the edit methods
     * read this list.
     */
    private var folderList: List<FolderEntity> = listOf()
    /**
     * History records from the last load; deleteFolder filters this list to find the files and
     * records to remove.
     */
    private var historyList: List<HistoryEntity> = listOf()

    /**
     * The system folder is recognised only by this localized name, not by its defaultFolder flag.
     */
    private val sysFolderName = getString(R.string.archives_screen_folder_default)


    /**
     * 初始化截屏文件夹
     */
    fun initScreenFolder() {
        // Clears the list right away, so observers see an empty list until the reload posts new
        // rows.
        screenListLiveData.postValue(emptyList())
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                //检查默认文件夹
                if (!PreferenceUtil.get(PreferenceKey.ROOM_SCREEN_NEW_FOLDER.key, false)) {
                    //初始化默认文件夹---屏幕录制
                    PreferenceUtil.save(PreferenceKey.ROOM_SCREEN_NEW_FOLDER.key, true)
                    // The flag is saved before the insert, so this block runs at most once even if
                    // a later step throws.
                    val defaultFolder = FolderEntity().apply {
                        this.defaultFolder = true
                        this.name = sysFolderName
                        this.type = FolderType.SCREEN_TYPE.type
                        // The id is the creation time in milliseconds, and history records point
                        // to their folder through this value.
                        this.folderId = System.currentTimeMillis()
                    }
                    FolderDaoHelper.insertFolder(defaultFolder)
                    // Moves every record that already exists into the new folder, so three earlier
                    // records would all get its folderId.
                    val allHistoryList = HistoryDaoHelper.getHistoryListS()
                    if (allHistoryList.isNotEmpty()) {
                        allHistoryList.forEach {
                            it.folderId = defaultFolder.folderId
                        }
                        HistoryDaoHelper.upDateHistoryS(allHistoryList)
                    }
                }

                val loadedFolders = FolderDaoHelper.getAllFolderByType(FolderType.SCREEN_TYPE.type)
                val loadedHistory = HistoryDaoHelper.getHistoryListS()
                // The cached lists are assigned on Main, so the edit methods can read them from
                // coroutines on the main thread.
                withContext(Dispatchers.Main) {
                    folderList = loadedFolders
                    historyList = loadedHistory
                }

                val newList = ArrayList<ScreenArchiveVhModel>()
                loadedFolders.forEach {
                    val vhModel = ScreenArchiveVhModel()

                    vhModel.entity = it

                    // Counts by a nested scan, so 4 folders and 50 records take 200 comparisons. A
                    // record whose folderId matches no folder is not counted in any row.
                    var count = 0
                    loadedHistory.forEach { data ->
                        if (it.folderId == data.folderId) {
                            count++
                        }
                    }

                    // The row whose name matches the system folder keeps its delete and modify
                    // actions hidden.
                    if (it.name == sysFolderName) {
                        vhModel.name = formatResString(R.string.archives_folder_desc, sysFolderName, count)
                        vhModel.showDelete = false
                        vhModel.showModify = false
                    } else {
                        vhModel.name = formatResString(R.string.archives_folder_desc, it.name, count)
                    }
                    // imageFile is set only when the folder has a non-empty picUri.
                    if (!it.picUri.isNullOrEmpty()) {
                        vhModel.imageFile = File(it.picUri ?: "")
                    }
                    vhModel.defaultFolder = it.defaultFolder
                    newList.add(vhModel)
                }
                // Uses postValue because this code still runs on the IO dispatcher.
                screenListLiveData.postValue(newList)
            }
        }

    }

    /**
     * 添加新的一个文件夹
     */
    fun addNewFolder(folderName: String, defaultFolder: Boolean) {
        if (folderName.isEmpty()) {
            showToast(R.string.archives_empty_tip)
            return
        }
        viewModelScope.launch {
            // The match is exact and case-sensitive, and it only checks the folders from the last
            // load.
            val info = folderList.find { it.name == folderName }
            if (null != info) {
                XLog.e("已经存在同名文件夹")
                showToast(R.string.archives_add_error)
                return@launch
            }
            val entity = FolderEntity()
            entity.name = folderName
            entity.type = FolderType.SCREEN_TYPE.type
            entity.folderId = System.currentTimeMillis()
            entity.defaultFolder = defaultFolder
            FolderDaoHelper.insertFolder(entity)
            // The new entity is not yet in folderList, so clearing every cached flag leaves the
            // new folder as the only default.
            if (defaultFolder) {
                folderList.forEach {
                    it.defaultFolder = false
                }
                FolderDaoHelper.updateFolderInfo(folderList)
            }
            initScreenFolder()
        }
    }

    /**
     * 修改文件名称
     */
    fun modifyFolderName(entity: FolderEntity?, newFolderName: String, defaultFolder: Boolean) {
        if (null == entity) return
        if (newFolderName.isEmpty()) {
            showToast(R.string.archives_empty_tip)
            return
        }
        viewModelScope.launch {
            // Excluding the edited folder's own id lets a rename to its current name pass. Another
            // folder still cannot take the system name.
            val info = folderList.find { it.name == newFolderName && it.folderId != entity.folderId }
            if (null != info || (newFolderName == sysFolderName && entity.name != sysFolderName)) {
                XLog.e("已经存在同名文件夹")
                showToast(R.string.archives_add_error)
                return@launch
            }
            entity.name = newFolderName
            FolderDaoHelper.updateFolderInfo(arrayListOf(entity))

            if (!defaultFolder) {
                //取消默认文件夹
                if (entity.defaultFolder) {
                    // Unsetting the default hands that role back to the system folder and saves
                    // both folders in one update.
                    entity.defaultFolder = false
                    val defFolder = folderList.find { it.name == sysFolderName }
                    if (null != defFolder) {
                        defFolder.defaultFolder = true
                        FolderDaoHelper.updateFolderInfo(arrayListOf(defFolder, entity))
                    }
                }

            } else {
                //切换默认文件夹
                folderList.forEach { folder ->
                    folder.defaultFolder = folder.folderId == entity.folderId
                }
                // After this loop only the folder with the edited folder's id has its flag set.
                FolderDaoHelper.updateFolderInfo(folderList)
            }
            initScreenFolder()
        }
    }

    /**
     * 删除该文件夹及其中的文件
     */
    fun deleteFolder(entity: FolderEntity?) {
        if (null == entity) return
        viewModelScope.launch {
            // Uses the cached records, so the folder's record set is the one from the last load.
            val deleteItems = historyList.filter { it.folderId == entity.folderId }
            if (deleteItems.isNotEmpty()) {
                // 删除文件夹里的所有文件
                deleteItems.forEach { childData ->
                    val srcRealFile = File(childData.uri ?: "")
                    // Deletes both the source file and the output file of each record, and skips
                    // any file that does not exist.
                    if (srcRealFile.exists()) {
                        srcRealFile.delete()
                    }
                    val dstRealFile = File(childData.dstUri ?: "")
                    if (dstRealFile.exists()) {
                        dstRealFile.delete()
                    }
                }
            }

            // 移除文件夹记录
            HistoryDaoHelper.deleteHistoryListS(deleteItems)
            // The folder row is deleted after its history records.
            FolderDaoHelper.deleteFolderList(arrayListOf(entity))

            //如果删除的是当前默认文件夹，则默认文件夹为系统文件夹---主文件夹
            if (entity.defaultFolder) {
                // If the removed folder was the default, the default role goes back to the system
                // folder found by name.
                val defFolder = folderList.find { it.name == sysFolderName }
                defFolder?.let {
                    it.defaultFolder = true
                    FolderDaoHelper.updateFolderInfo(arrayListOf(it))
                }
            }

            // Reloads so that the row list and the cached lists show the deletion.
            initScreenFolder()
        }
    }
}
