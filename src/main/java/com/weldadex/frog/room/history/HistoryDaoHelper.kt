/*
 * Singleton front for HistoryDao that mixes fire-and-forget Rx writes, returned Rx streams and
 * forwarded suspend calls. The two insert methods subscribe themselves on the io scheduler and
 * only log the outcome, so callers cannot tell when the write lands. getHistoryList and deleteList
 * return streams that do nothing until the caller subscribes.
 */
package com.weldadex.frog.room.history

import com.weldadex.frog.FrogApp
import com.weldadex.frog.room.FrogDatabase
import com.weldadex.frog.utils.XLog
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

object HistoryDaoHelper {

    private val historyDao: HistoryDao by lazy {
        FrogDatabase.getInstance(FrogApp.frogAppInstance).historyDao()
    }

    /**
     * This runs on the io scheduler and discards success; a failure such as a duplicate time
     * is only logged.
     */
    fun insertHistory(historyEntity: HistoryEntity) {
        historyDao.insertHistory(historyEntity)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { XLog.e("insertHistory failed +${it.message}") })
    }

    fun insertAllHistory(historyEntityList: List<HistoryEntity>) {
        XLog.e("insertAllHistory start")
        // REPLACE means rows with an existing time key are overwritten instead of failing the
        // batch; both outcomes are logged at error level.
        historyDao.insertAllHistory(historyEntityList)
            .subscribeOn(Schedulers.io())
            .subscribe({ XLog.e("insertAllHistory success") }, { XLog.e("insertAllHistory failed +${it.message}") })
    }

    /**
     * No scheduler is set here, so the caller chooses where the query runs when it subscribes.
     */
    fun getHistoryList(): Single<List<HistoryEntity>> {
        return historyDao.getHistoryList()
    }

    fun deleteList(list: List<HistoryEntity>):Completable {
        return historyDao.deleteHistoryList(list)
    }

    suspend fun getHistoryListByFolderId(folderId: Long, mode:Int): List<HistoryEntity> {
        return historyDao.getHistoryListByFolderId(folderId, mode)
    }

    suspend fun deleteHistoryListS(historyList: List<HistoryEntity>) {
        historyDao.deleteHistoryListS(historyList)
    }

    suspend fun getHistoryListS(): List<HistoryEntity> {
        return historyDao.getHistoryListS()
    }

    suspend fun upDateHistoryS(historyEntityList: List<HistoryEntity>){
        return historyDao.upDateHistoryS(historyEntityList)
    }

}
