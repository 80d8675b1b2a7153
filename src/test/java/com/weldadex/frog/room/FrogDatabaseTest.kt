package com.weldadex.frog.room

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.FrogApp
import com.weldadex.frog.room.folder.FolderEntity
import com.weldadex.frog.room.folder.FolderType
import com.weldadex.frog.room.glossary.GlossaryEntity
import com.weldadex.frog.room.history.HistoryEntity
import com.weldadex.frog.room.story.StoryEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FrogDatabaseTest {
    private val app = ApplicationProvider.getApplicationContext<FrogApp>()
    private val db = Room.inMemoryDatabaseBuilder(app, FrogDatabase::class.java).allowMainThreadQueries().build()

    @Test
    fun settingsWrittenThroughTheHelperAreReadBackAfterTheDatabaseIsReopened() {
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.AUDIO_FUN_OPEN, "1"))
        val end = System.currentTimeMillis() + 10_000
        while (!SettingValueHelper.audioFun) {
            check(System.currentTimeMillis() < end) { "setting not delivered" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val reopened = Room.databaseBuilder(app, FrogDatabase::class.java, "frog.db").build()
        val entity = reopened.settingDao().getConfigInfo(SettingConfigName.AUDIO_FUN_OPEN.configName).blockingGet()
        assertEquals(SettingConfigName.AUDIO_FUN_OPEN, entity.name)
        assertEquals("1", entity.config)
        reopened.close()
    }

    @Test
    fun folderQueriesFindDefaultAndNamedFoldersAndEmitNullWithoutDefault() = runBlocking {
        val dao = db.folderDao()
        assertNull(dao.observeScreenFolder().first())
        dao.insert(FolderEntity(folderId = 1, name = "截屏", defaultFolder = true, type = FolderType.FOLDER_SCREEN))
        dao.insert(FolderEntity(folderId = 2, name = "剧情", defaultFolder = true, type = FolderType.FOLDER_STORY))
        dao.insert(FolderEntity(folderId = 3, name = "术语", type = FolderType.FOLDER_DICTIONARY))
        assertEquals(2L, dao.findDefaultFolder(FolderType.FOLDER_STORY).single().folderId)
        assertEquals(3L, dao.findFolderList("术语", FolderType.FOLDER_DICTIONARY).single().folderId)
        assertEquals(1L, dao.observeScreenFolder().first()!!.folderId)
        assertNull(dao.observeGlossaryFolder().first())

        val renamed = dao.getAllFolderByType(FolderType.FOLDER_DICTIONARY).map { it.copy(name = "新术语") }
        dao.upDateFolderInfo(renamed)
        assertEquals("新术语", dao.getAllFolderById(renamed.single().id.toLong()).single().name)
        dao.deleteFolder(renamed)
        assertEquals(0, dao.getAllFolderByType(FolderType.FOLDER_DICTIONARY).size)
    }

    @Test
    fun glossaryItemsAreFoundBySubstringInTimeOrderAndDeletedBySource() = runBlocking {
        val dao = db.glossaryDao()
        dao.insertList(listOf(
            GlossaryEntity(folderId = 7, time = 2, src = "pineapple", dst = "菠萝"),
            GlossaryEntity(folderId = 7, time = 1, src = "apple", dst = "苹果"),
            GlossaryEntity(folderId = 8, time = 3, src = "apple", dst = "苹果")
        ))
        assertEquals(listOf("apple", "pineapple"), dao.findGlossaryItemList(7, "app").map { it.src })
        dao.deleteGlossaryItemInfo(7, "apple")
        assertEquals(listOf("pineapple"), dao.findGlossaryList(7).map { it.src })
        dao.deleteGlossaryInfoById(8)
        assertEquals(1, dao.getGlossaryList().size)
    }

    @Test
    fun historyAndStoryListsComeNewestFirstPerFolder() = runBlocking {
        val history = db.historyDao()
        history.insertHistory(HistoryEntity(time = 10, folderId = 1, type = 0)).blockingAwait()
        history.insertAllHistory(listOf(HistoryEntity(time = 30, folderId = 1), HistoryEntity(time = 20, folderId = 2))).blockingAwait()
        assertEquals(listOf(30L, 10L), history.getHistoryListByFolderId(1, 0).map { it.time })
        history.deleteHistoryListS(history.getHistoryListByFolderId(1, 0))
        assertEquals(listOf(20L), history.getHistoryList().blockingGet().map { it.time })

        val story = db.storyDao()
        story.insert(StoryEntity(srcContent = "a", content = "甲", folderId = 5, timestamp = 1))
        story.insert(StoryEntity(srcContent = "b", content = "乙", folderId = 5, timestamp = 2))
        assertEquals(listOf("b", "a"), story.findStoryList(5).map { it.srcContent })
        story.deleteStoryInfoById(5)
        assertEquals(0, story.getStoryList().size)
    }
}
