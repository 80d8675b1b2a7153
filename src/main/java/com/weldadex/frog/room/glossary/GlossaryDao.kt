/*
 * Declares the Room queries over the GlossaryEntity table, mostly keyed by folderId, and Room
 * generates the implementation. Per-folder lookups return rows oldest first by time.
 */
package com.weldadex.frog.room.glossary

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface GlossaryDao {

    @Query("select * from GlossaryEntity ")
    fun getGlossaryList(): List<GlossaryEntity>

    /**
     * IGNORE skips a row whose id already exists without error; an id of 0 lets Room autogenerate
     * a new one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(setting: GlossaryEntity)

    /**
     * REPLACE overwrites any existing row with the same id, unlike the single insert above.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<GlossaryEntity>)

    @Query("select * from GlossaryEntity where folderId = :folderId order by time asc")
    suspend fun findGlossaryList(folderId: Long): List<GlossaryEntity>

    /**
     * Substring match: src "cat" matches "concat" and "cats"; SQLite LIKE ignores case for ASCII
     * letters.
     */
    @Query(
        "select * from GlossaryEntity where folderId = :folderId and " +
                "src like '%' || :src || '%' order by time asc"
    )
    suspend fun findGlossaryItemList(folderId: Long, src: String): List<GlossaryEntity>

    @Delete
    suspend fun deleteGlossary(folder: List<GlossaryEntity>)

    @Query("delete from GlossaryEntity where folderId = :folderId")
    suspend fun deleteGlossaryInfoById(folderId: Long)

    @Query("delete from GlossaryEntity where folderId = :folderId and src = :src ")
    suspend fun deleteGlossaryItemInfo(folderId: Long, src: String)
}
