/*
 * Wraps GlossaryDao in a singleton so callers need no database handle, and every method forwards
 * to the DAO. The DAO is resolved lazily on first use from FrogDatabase with
 * FrogApp.frogAppInstance, so that instance has to be set before the first call.
 */
package com.weldadex.frog.room.glossary

import com.weldadex.frog.FrogApp
import com.weldadex.frog.room.FrogDatabase

object GlossaryDaoHelper {

    private val glossaryDaoHelper: GlossaryDao by lazy {
        FrogDatabase.getInstance(FrogApp.frogAppInstance).glossaryDao()
    }

    /**
     * The DAO query is not suspend, so it blocks whichever thread the calling coroutine runs on.
     */
    suspend fun getGlossaryList(): List<GlossaryEntity> {
        return glossaryDaoHelper.getGlossaryList()
    }

    suspend fun insert(entity: GlossaryEntity) {
        glossaryDaoHelper.insert(entity)
    }

    suspend fun insertList(list: List<GlossaryEntity>) {
        glossaryDaoHelper.insertList(list)
    }

    suspend fun findGlossaryList(folderId: Long): List<GlossaryEntity> {
        return glossaryDaoHelper.findGlossaryList(folderId)
    }

    suspend fun findGlossaryItemList(folderId: Long, src: String): List<GlossaryEntity> {
        return glossaryDaoHelper.findGlossaryItemList(folderId, src)
    }

    suspend fun deleteGlossary(folder: List<GlossaryEntity>) {
        glossaryDaoHelper.deleteGlossary(folder)
    }

    suspend fun deleteGlossaryItem(folderId: Long, src: String):List<GlossaryEntity> {
        return glossaryDaoHelper.findGlossaryItemList(folderId,src)
    }

    suspend fun deleteGlossaryInfoById(folderId: Long){
        glossaryDaoHelper.deleteGlossaryInfoById(folderId)
    }

    /**
     * Removes only rows whose src equals the text exactly, unlike the substring search in
     * findGlossaryItemList.
     */
    suspend fun deleteGlossaryItemInfo(folderId: Long, src: String){
        glossaryDaoHelper.deleteGlossaryItemInfo(folderId, src)
    }
}
