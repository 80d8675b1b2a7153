/*
 * Loads the logged-in user's points exchange records and publishes them as row models. init
 * launches a coroutine in viewModelScope. It fetches the list through PointsRepository, maps each
 * entry to a PointsRecordVhModel with null strings turned into empty ones, and posts the result to
 * pointsRecordLiveData.
 */
package com.weldadex.frog.points.records

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.points.api.ConsumeType
import com.weldadex.frog.points.api.PointsApi
import com.weldadex.frog.points.api.PointsRepository
import kotlinx.coroutines.launch

class PointsRecordVm(application: Application) : CBaseViewModel(application) {
    private val repository = PointsRepository(Retrofit2Helper.createService(PointsApi::class.java))
    val pointsRecordLiveData = MutableLiveData<List<PointsRecordVhModel>>()
    fun init() {
        // When not logged in, nothing is fetched and pointsRecordLiveData keeps its current value,
        // which is null if it was never set.
        if (!AppUserInfoManager.isLogin()) {
            return
        }
        viewModelScope.launch {
            val data = try {
                repository.getExchangeList()
            } catch (e: Exception) {
                null
            } ?: return@launch
            try {
                val list = mutableListOf<PointsRecordVhModel>()
                data.forEach {
                    val model = PointsRecordVhModel()
                    model.time = it.createTime ?: ""
                    model.code = it.rewardCode ?: ""
                    model.type = it.consumeType
                    // Gift code records show the code after the name
                    model.name =
                        if (model.type == ConsumeType.GIFT_CODE.type) "${it.name ?: ""}${it.rewardCode ?: ""}" else "${it.name ?: ""}"
                    list.add(model)
                }
                // A failure while mapping any entry drops the whole list, so observers never see a
                // partial one.
                pointsRecordLiveData.postValue(list)
            } catch (ignore: Exception) {
            }
        }
    }
}
