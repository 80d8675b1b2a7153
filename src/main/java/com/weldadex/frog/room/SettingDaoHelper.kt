/*
 * Wraps the settings DAO behind enum-typed calls, passing each SettingConfigName's key string
 * down. Writes are started on the IO scheduler and not awaited, while reads return the DAO's Rx or
 * suspend results unchanged.
 */
package com.weldadex.frog.room

import com.weldadex.frog.FrogApp

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

object SettingDaoHelper {
    /**
     * The database is opened on first use, so the app instance must already exist by then.
     */
    private val settingDao: SettingDao by lazy {
        FrogDatabase.getInstance(FrogApp.frogAppInstance).settingDao()
    }

    fun upDateConfig(settingEntity: SettingEntity){
        settingDao.insert(settingEntity).subscribeOn(Schedulers.io()).subscribe({}, {

        })
    }


    fun getConfigInfo(configName: SettingConfigName) : Single<SettingEntity>{
        return settingDao.getConfigInfo(configName.configName)
    }

    suspend fun fetchConfigInfo(configName: SettingConfigName): SettingEntity? {
        return settingDao.fetchConfigInfo(configName.configName)
    }

    fun monitorConfig(configName: SettingConfigName) : Observable<SettingEntity> {
        return settingDao.monitorConfigInfo(configName.configName)
    }

}
