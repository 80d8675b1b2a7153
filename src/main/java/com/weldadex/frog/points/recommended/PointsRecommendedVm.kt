/*
 * Loads the recommend-points screen into LiveData for the view to observe. init must be called
 * first. A logged-out user gets a toast and the error text in rcmCode. Otherwise getInvite and
 * getGoldList start two independent coroutines in viewModelScope. getInvite fills the invite code,
 * bound-inviter flag, name, content and icon, and getGoldList maps each server record to a
 * PointsRecommendVhModel row. bindInvite sends a code and, on success, reruns getInvite so the
 * bound-inviter fields refresh. Exceptions in every coroutine are only logged, leaving the
 * LiveData as they were.
 */
package com.weldadex.frog.points.recommended

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.R
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.points.api.PointsApi
import com.weldadex.frog.points.api.PointsRepository
import com.weldadex.frog.utils.XLog
import kotlinx.coroutines.launch

/**
 * 推荐得点
 */
class PointsRecommendedVm(application: Application):CBaseViewModel(application) {
    val rcmCode:MutableLiveData<String> = MutableLiveData("")//推荐码
    val hasRcm:MutableLiveData<Boolean> = MutableLiveData(false)//是否已经有绑定的推荐人
    val rcmName:MutableLiveData<String> = MutableLiveData("")//已绑定的推荐人名字
    val content:MutableLiveData<String> = MutableLiveData("")//推荐内容
    val iconUrl:MutableLiveData<String> = MutableLiveData("")
    val pointsRecommendLiveData:MutableLiveData<List<PointsRecommendVhModel>> = MutableLiveData()//推荐人列表

    private val repository = PointsRepository(Retrofit2Helper.createService(
        PointsApi::class.java))

    fun init() {
        // Returning here skips both network loads, so the other LiveData keep their initial empty
        // values.
        if(!AppUserInfoManager.isLogin()){
            showToast(R.string.points_recommend_error_login)
            rcmCode.postValue(getString(R.string.points_recommend_error_login))
            return
        }
        getInvite()
        getGoldList()


    }

    private fun getInvite() {
        viewModelScope.launch(block = {
            try {
                val goldBean = repository.getGoldInfo()
                // A null response posts nothing, so earlier values stay visible.
                if(goldBean == null){
                    return@launch
                }

                rcmCode.postValue(goldBean.inviteCode ?: "")
                // True only when invitor is a non-null, non-empty string.
                hasRcm.postValue(!goldBean.invitor.isNullOrEmpty())
                rcmName.postValue(goldBean.invitor)
                content.postValue(goldBean.content ?: "")
                iconUrl.postValue(goldBean.invitorIcon ?: "")

            }catch (e:Exception){
                XLog.e("getInvite =$e")
            }

        })
    }

    /**
     * 找人领取得点
     */
    private fun getGoldList() {
        viewModelScope.launch(block = {
            try {
                val goldList = repository.getGoldList()
                // A null list posts nothing, while an empty list posts an empty list and clears
                // the rows.
                if(goldList == null){
                    return@launch
                }

                val list = arrayListOf<PointsRecommendVhModel>()
                goldList?.forEach(action = {
                    val vhModel = PointsRecommendVhModel()
                    vhModel.nickname = it.nickname ?: ""
                    vhModel.time = it.createTime ?: ""


                    vhModel.gold = formatResString(R.string.points_recommend_num, it.gold)
                    if(!it.productName.isNullOrEmpty()){
                        vhModel.productName = it.productName ?: ""
                    }else{
                        // Records with a null or empty product name are shown with the bind-gift
                        // label instead.
                        vhModel.productName = getString(R.string.points_recommend_bind_gift_name)
                    }

                    list.add(vhModel)
                })
                // Posts the whole new list at once, replacing any earlier rows rather than
                // appending.
                pointsRecommendLiveData.postValue(list)


            }catch (e:Exception){
                XLog.e("getGoldList =$e")
            }
        })

    }

    private fun getRcmList() {
    }

    fun bindInvite(code:String){
        viewModelScope.launch(block = {

            try {
                val response = repository.addInviteCode(code)
                XLog.e("bindInvite =${response.code} error=${response.error}")
                // Any code other than 0 counts as failure: the server error text is toasted and
                // the invite data is not refetched.
                if(response.code != 0L){
                    showToast(response.error ?: "")
                    return@launch
                }

                // Refetches so hasRcm and rcmName show the newly bound inviter.
                getInvite()
            }catch (e:Exception){
                XLog.e("bindInvite error =$e")
            }


        })


    }


}
