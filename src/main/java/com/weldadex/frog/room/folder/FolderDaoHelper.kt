/*
 * Keeps cached copies of the story and screenshot folders in sync with two database flows, seeds
 * one default folder of each type on first run, and passes other folder queries straight to the
 * Room DAO. startMonitoring launches four independent coroutines on a main-thread scope. The
 * cached fields stay null until their flow first emits a non-null folder. Each seeding coroutine
 * sets its preference flag before inserting, so later starts skip it. The screenshot seed then
 * rewrites the folderId of the history records it reads and saves them through HistoryDaoHelper.
 */
package com.weldadex.frog.room.folder

import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.room.FrogDatabase
import com.weldadex.frog.room.history.HistoryDaoHelper
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object FolderDaoHelper {

    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the other three.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    //监听数据
    var screenEntity: FolderEntity? = null   //截屏数据
    var storyEntity: FolderEntity? = null   //story 文件夹数据

    /**
     * Lazy, so the database is opened on first DAO use through FrogApp.frogAppInstance.
     */
    val folderDaoHelper by lazy {
        FrogDatabase.getInstance(FrogApp.frogAppInstance).folderDao()
    }

    fun startMonitoring() {
        scope.launch {
            folderDaoHelper.observeStoryFolder().collect { folder ->
                if (folder != null) {
                    // A null emission leaves the previous storyEntity in place rather than
                    // clearing it.
                    storyEntity = folder
                    XLog.e("FolderDaoHelper story 检测到数据变化，当前文件夹名称: ${folder.name}  folderId:${folder.folderId}")
                } else {
                    XLog.e("FolderDaoHelper story 当前没有符合条件的文件夹")
                }
            }
        }
        // 监听截屏文件夹
        scope.launch {
            folderDaoHelper.observeScreenFolder().collect { folder ->
                if (folder != null) {
                    // As with storyEntity, a null emission keeps the last screenshot folder
                    // cached.
                    screenEntity = folder
                    XLog.e("FolderDaoHelper screenEntity 检测到数据变化，当前文件夹名称: ${folder.name} folderId:${folder.folderId}")
                } else {
                    XLog.e("FolderDaoHelper 当前没有符合条件的文件夹")
                }
            }
        }


        //创建默认文件夹
        scope.launch {
            val isAnyFolderCreated =
                PreferenceUtil.get(PreferenceKey.ROOM_STORY_NEW_FOLDER.key, false)
            if (!isAnyFolderCreated) {
                val storyFloderName =
                    FrogApp.frogAppInstance.getString(R.string.archives_screen_story_default)
                // The flag is saved before the insert, so a failed insert is not retried on the
                // next start.
                PreferenceUtil.save(PreferenceKey.ROOM_STORY_NEW_FOLDER.key, true)   //避免每次重启都会创建新数据
                val tempData = FolderEntity()
                tempData.defaultFolder = true
                tempData.name = storyFloderName
                tempData.type = FolderType.STORY_TYPE.type
                tempData.folderId = System.currentTimeMillis()
                insertFolder(tempData)
            }
        }

        //创建默认文件夹
        scope.launch {
            val isAnyFolderCreated =
                PreferenceUtil.get(PreferenceKey.ROOM_SCREEN_NEW_FOLDER.key, false)
            if (!isAnyFolderCreated) {
                val storyFloderName =
                    FrogApp.frogAppInstance.getString(R.string.archives_screen_folder_default)
                PreferenceUtil.save(PreferenceKey.ROOM_SCREEN_NEW_FOLDER.key, true)
                val tempData = FolderEntity()
                tempData.defaultFolder = true
                tempData.name = storyFloderName
                tempData.type = FolderType.SCREEN_TYPE.type
                tempData.folderId = System.currentTimeMillis()
                insertFolder(tempData)
                // Every record returned here is pointed at the new default screenshot folder's
                // folderId.
                val tempList = HistoryDaoHelper.getHistoryListS()
                if (tempList.isNotEmpty()) {
                    tempList.forEach { bean ->
                        bean.folderId = tempData.folderId
                    }
                    HistoryDaoHelper.insertAllHistory(tempList)
                }
            }
        }
    }

    suspend fun insertFolder(folderEntity: FolderEntity) {
        folderDaoHelper.insert(folderEntity)
    }

    /**
     * Forwards the DAO result as is, which may be null.
     */
    suspend fun findFolderByName(folderName: String, type: Int): List<FolderEntity>? {
        return folderDaoHelper.findFolderList(folderName, type)
    }


    suspend fun getAllFolderByType(type: Int): List<FolderEntity> {
        return folderDaoHelper.getAllFolderByType(type)
    }

    suspend fun deleteFolderList(entityList: List<FolderEntity>) {
        // Deletes the given rows through the DAO.
        return folderDaoHelper.deleteFolder(entityList)
    }


    suspend fun updateFolderInfo(entityList: List<FolderEntity>) {
        // Saves changed fields of the given rows through the DAO.
        return folderDaoHelper.upDateFolderInfo(entityList)
    }

    suspend fun getAllFolderById(id: Long): List<FolderEntity> {
        return folderDaoHelper.getAllFolderById(id)
    }


    /**
     * Looks up folders of the given type flagged as default; callers must handle null.
     */
    suspend fun findDefaultFolder(type: Int): List<FolderEntity>? {
        return folderDaoHelper.findDefaultFolder(type)
    }


}
