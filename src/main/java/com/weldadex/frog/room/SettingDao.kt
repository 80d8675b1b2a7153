/*
 * Declares Room access to the settings table: one upsert and three lookups by name, returned as an
 * Rx Single, a suspend call or a table-watching Observable.
 */
package com.weldadex.frog.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface SettingDao{

    /**
     * Because name is the primary key, inserting an existing name overwrites its stored config.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(setting: SettingEntity) : Completable // 添加

    @Query("SELECT * FROM SettingEntity WHERE name =:name")
    fun getConfigInfo(name : String) : Single<SettingEntity>

    @Query("SELECT * FROM SettingEntity WHERE name =:name")
    suspend fun fetchConfigInfo(name : String) : SettingEntity?

    @Query("SELECT * FROM SettingEntity WHERE name =:name")
    fun monitorConfigInfo(name : String) : Observable<SettingEntity>
}
