/*
 * Keeps the story archive's folder list for display. It creates a built-in default folder once,
 * loads every story-type folder and every story, counts the stories in each folder, and posts one
 * row per folder through storyListLiveData. addNewFolder, modifyFolderName and deleteFolder each
 * write through FolderDaoHelper and then call initStoryInfo, so the posted rows are rebuilt after
 * every change. Their duplicate-name checks read folderList, which is only as fresh as the last
 * completed load.
 */
package com.weldadex.frog.archives.story

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.R
import com.weldadex.frog.archives.story.model.StoryPageVhModel
import com.weldadex.frog.room.folder.FolderDaoHelper
import com.weldadex.frog.room.folder.FolderEntity
import com.weldadex.frog.room.folder.FolderType
import com.weldadex.frog.room.story.StoryDaoHelper
import com.weldadex.frog.room.story.StoryEntity
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoryArchiveVm(application: Application) : CBaseViewModel(application) {

    val storyListLiveData = MutableLiveData<List<StoryPageVhModel>>()
    /**
     * Rebuilt under its own lock on the IO dispatcher; a copy is posted, so observers never hold
     * the list that the next load clears.
     */
    private val storyListData = ArrayList<StoryPageVhModel>()

    /**
     * Rows and default-flag handovers find the built-in folder by this localized name, not by id,
     * so any folder with this exact name is handled as the built-in one.
     */
    private val sysFolderName = getString(R.string.archives_screen_story_default)

    private var folderList = listOf<FolderEntity>()
    private var storyList = listOf<StoryEntity>()

    fun initStoryInfo() {
        XLog.e("initStoryInfo")
        viewModelScope.launch {
            // Create the built-in default folder once, on first use
            if (!PreferenceUtil.get(PreferenceKey.ROOM_STORY_NEW_FOLDER.key, false)) {
                // The flag is saved before the insert, so the built-in folder is created at most
                // once for the stored preferences; its folderId is the current time in
                // milliseconds.
                PreferenceUtil.save(PreferenceKey.ROOM_STORY_NEW_FOLDER.key, true)
                FolderEntity().let {
                    it.defaultFolder = true
                    it.name = sysFolderName
                    it.type = FolderType.STORY_TYPE.type
                    it.folderId = System.currentTimeMillis()
                    FolderDaoHelper.insertFolder(it)
                }
            }

            withContext(Dispatchers.IO) {
                val loadedFolders = FolderDaoHelper.getAllFolderByType(FolderType.STORY_TYPE.type)
                val loadedStories = StoryDaoHelper.getStoryList()
                // The fields are assigned on the main thread, where the edit methods read them,
                // because viewModelScope launches on the main dispatcher.
                withContext(Dispatchers.Main) {
                    folderList = loadedFolders
                    storyList = loadedStories
                }

                XLog.e("initStoryInfo size:${loadedFolders.size} story size:${loadedStories.size}")
                synchronized(storyListData) {
                    storyListData.clear()
                    loadedFolders.forEach {
                        // For example, a folder with folderId 100 and stories in folders 100, 100
                        // and 200 gets a count of 2.
                        val filterCount = loadedStories.filter { story -> story.folderId == it.folderId }.size
                        val storyPageInfo = StoryPageVhModel()
                        storyPageInfo.name = it.name ?: ""
                        storyPageInfo.defaultFolder = it.defaultFolder
                        storyPageInfo.entity = it

                        // The built-in folder can be neither deleted nor renamed
                        if (it.name == sysFolderName) {
                            // The plain name set above is replaced by archives_folder_desc
                            // formatted with the folder name and its story count.
                            storyPageInfo.name = formatResString(R.string.archives_folder_desc, sysFolderName, filterCount)
                            storyPageInfo.showDelete = false
                            storyPageInfo.showModify = false
                        } else {
                            storyPageInfo.name = formatResString(R.string.archives_folder_desc, it.name, filterCount)
                        }
                        storyListData.add(storyPageInfo)
                    }
                    storyListLiveData.postValue(ArrayList(storyListData))
                }
            }
        }
    }

    fun addNewFolder(folderName: String, defaultFolder: Boolean) {
        if (folderName.isEmpty()) {
            showToast(R.string.archives_empty_tip)
            return
        }

        viewModelScope.launch {
            // An exact, case-sensitive match against the folders from the last load.
            val existFolder = folderList.firstOrNull { it.name == folderName }
            existFolder?.let {
                XLog.e("已经存在同名文件夹")
                showToast(R.string.archives_add_error)
                return@launch
            }

            FolderEntity().let {
                it.name = folderName
                it.type = FolderType.STORY_TYPE.type
                it.folderId = System.currentTimeMillis()
                it.defaultFolder = defaultFolder

                FolderDaoHelper.insertFolder(it)
            }

            // The new folder is not in folderList yet, so it keeps its flag while every previously
            // loaded folder loses it.
            if (defaultFolder) {
                folderList.forEach {
                    it.defaultFolder = false
                }
                FolderDaoHelper.updateFolderInfo(folderList)
            }

            initStoryInfo()
        }
    }

    fun modifyFolderName(entity: FolderEntity?, newFolderName: String, defaultFolder: Boolean) {
        if (entity == null) return
        if (newFolderName.isEmpty()) {
            showToast(R.string.archives_empty_tip)
            return
        }
        viewModelScope.launch {
            val existFolder = folderList.firstOrNull { it.name == newFolderName && it.folderId != entity.folderId }
            // Rejects a name used by another folder, or the built-in name on any other folder;
            // renaming a folder to its current name passes.
            if (existFolder != null || (newFolderName == sysFolderName && entity.name != sysFolderName)) {
                XLog.e("已经存在同名文件夹")
                showToast(R.string.archives_add_error)
                return@launch
            }
            entity.name = newFolderName
            FolderDaoHelper.updateFolderInfo(arrayListOf(entity))

            // Unchecking default on the current default folder hands the flag to the built-in
            // folder; unchecking it on a folder that wasn't default changes nothing more.
            if (!defaultFolder) {
                // Hand the default flag back to the built-in folder
                if (entity.defaultFolder) {
                    entity.defaultFolder = false
                    val sysFolder = folderList.firstOrNull { it.name == sysFolderName }
                    sysFolder?.let {
                        it.defaultFolder = true
                        FolderDaoHelper.updateFolderInfo(arrayListOf(it, entity))
                    }
                }
            } else {
                folderList.forEach {
                    // Exactly the edited folder ends up flagged among the loaded folders.
                    it.defaultFolder = it.folderId == entity.folderId
                }
                FolderDaoHelper.updateFolderInfo(folderList)
            }
            initStoryInfo()
        }
    }


    fun deleteFolder(entity: FolderEntity?) {
        if (entity == null) return
        viewModelScope.launch {
            FolderDaoHelper.deleteFolderList(arrayListOf(entity))
            // Stories stored with this folder's id are removed along with it.
            StoryDaoHelper.deleteStoryInfoById(entity.folderId)

            // A deleted default folder returns the flag to the built-in folder, if one is found by
            // name.
            if (entity.defaultFolder) {
                val sysFolder = folderList.firstOrNull { it.name == sysFolderName }
                sysFolder?.let {
                    it.defaultFolder = true
                    FolderDaoHelper.updateFolderInfo(arrayListOf(it))
                }
            }
            initStoryInfo()
        }
    }
}
