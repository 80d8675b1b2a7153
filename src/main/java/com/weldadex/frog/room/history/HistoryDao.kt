/*
 * Declares Room access to HistoryEntity rows in two styles: RxJava Completable and Single methods
 * that run when subscribed, and suspend methods for coroutines.
 */
package com.weldadex.frog.room.history

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single

/**
 *标准Dao写法
 */
@Dao
interface HistoryDao {

    /**
     * With no conflict strategy the default ABORT applies, so the Completable fails if a row with
     * the same time key already exists.
     */
    @Insert
    fun insertHistory(history: HistoryEntity):Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllHistory(history: List<HistoryEntity>): Completable

    @Query("select * from HistoryEntity")
    fun getHistoryList(): Single<List<HistoryEntity>>

    @Delete
    fun deleteHistory(history: HistoryEntity):Completable

    @Delete
    fun deleteHistoryList(historyList: List<HistoryEntity>):Completable

    /**
     * Filters by both folder and record mode, newest first.
     */
    @Query("select * from HistoryEntity where folderId = :folderId and type = :type order by time desc" )
    suspend fun getHistoryListByFolderId(folderId: Long, type:Int): List<HistoryEntity>

    @Delete
    suspend fun deleteHistoryListS(historyList: List<HistoryEntity>)

    @Query("select * from HistoryEntity")
    suspend fun getHistoryListS(): List<HistoryEntity>

    /**
     * Matches rows by the time primary key; items with no stored row change nothing.
     */
    @Update
    suspend fun upDateHistoryS(history: List<HistoryEntity>)
}
