/*
 * Backs the screen where the user picks an OCR platform and a translation platform. initData loads
 * both saved choices on an IO thread. postTranslate and postOcr rebuild each row list with one row
 * marked and record the current pick. The select methods rerun them on taps. Nothing is stored
 * until saveChange, and isSupportChange and curPlatInfo read the same two picks.
 */
package com.weldadex.frog.member

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.R
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.cache.CacheManager
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.utils.safeToInt

import io.reactivex.schedulers.Schedulers

/**
 * 发生选择平台viewModel
 */
class MemberSourceVm(application: Application) : CBaseViewModel(application) {

    /**
     * ocr
     */
    private var ocrSelectPlatform: MemberPlatform? = null

    /**
     * 翻译
     */
    private var translateSelectPlatform: MemberPlatform? = null

    /**
     * orc特色功能
     */
    val ocrFeatureLiveData = MutableLiveData("")

    /**
     * 翻译特色功能
     */
    val translateFeatureLiveData = MutableLiveData("")

    /**
     * 翻译
     */
    val translateLiveData: MutableLiveData<List<MemberPlatformVhModel>> = MutableLiveData()

    /**
     * ocr
     */
    val ocrLiveData: MutableLiveData<List<MemberPlatformVhModel>> = MutableLiveData()

    /**
     * Display order of the translate rows. A platform outside this array can never become
     * translateSelectPlatform.
     */
    private val translateList = arrayOf(
        MemberPlatform.BAIDUMT, MemberPlatform.BAIDU,
        MemberPlatform.YOUDAO, MemberPlatform.TX,
        MemberPlatform.DEEP_SEEK,
        MemberPlatform.DEEPL,
        MemberPlatform.CUSTOM
    )

    /**
     * Only BAIDU and YOUDAO are here, so ocrSelectPlatform is one of these two or null.
     */
    private val ocrList = arrayOf(
        MemberPlatform.BAIDU,
        MemberPlatform.YOUDAO
    )

    /**
     * Both reads subscribe on Schedulers.io with no observeOn, so the callbacks run off the main
     * thread; this is why the post methods use postValue.
     */
    fun initData() {
        SettingDaoHelper.getConfigInfo(SettingConfigName.MEMBER_TRANSLATE_PLATFORM).subscribeOn(Schedulers.io())
            .subscribe({
                // The stored string is parsed with BAIDUMT's type passed as the safeToInt
                // fallback, then mapped back to a platform.
                val platform = MemberPlatform.findPlatformFromType(
                    it.config.safeToInt(MemberPlatform.BAIDUMT.type)
                )
                // An unknown code posts nothing. A known code outside translateList, such as 6,
                // posts rows with none selected and leaves translateSelectPlatform unchanged.
                platform?.let { postTranslate(it) }
            }, {
                postTranslate(MemberPlatform.BAIDUMT)
            })
        SettingDaoHelper.getConfigInfo(SettingConfigName.MEMBER_OCR_PLATFORM).subscribeOn(Schedulers.io())
            .subscribe({
                val platform = MemberPlatform.findPlatformFromType(
                    it.config.safeToInt(MemberPlatform.BAIDU.type)
                )
                platform?.let { postOcr(it) }
            }, {
                postOcr(MemberPlatform.BAIDU)
            })
    }

    private fun postTranslate(selectPlatform: MemberPlatform) {
        val list = ArrayList<MemberPlatformVhModel>()
        translateList.forEach {
            val model = MemberPlatformVhModel()
            model.platform = it
            model.platformDesc = getString(it.translateDescRes)
            model.select = it.type == selectPlatform.type
            if (model.select) {
                // Only a matching row overwrites the pick, so the earlier value stays when nothing
                // matches.
                this.translateSelectPlatform = it
                translateFeatureLiveData.postValue(getString(it.translateFeaturesRes))
            }
            list.add(model)
        }
        translateLiveData.postValue(list)
    }

    private fun postOcr(selectPlatform: MemberPlatform) {
        val list = ArrayList<MemberPlatformVhModel>()
        ocrList.forEach {
            val model = MemberPlatformVhModel()
            model.platform = it
            model.platformDesc = getString(it.ocrDescRes)
            model.select = it.type == selectPlatform.type
            if (model.select) {
                this.ocrSelectPlatform = it
                ocrFeatureLiveData.postValue(getString(it.ocrFeaturesRes))
            }
            list.add(model)
        }
        ocrLiveData.postValue(list)
    }

    /**
     * 选择翻译平台
     */
    fun selectTranslatePlatform(mode: MemberPlatformVhModel) {
        // Only redraws the rows and records the pick in memory; saveChange is what stores it.
        postTranslate(mode.platform)
    }

    /**
     * 选择OCR平台
     */
    fun selectOcrPlatform(mode: MemberPlatformVhModel) {
        postOcr(mode.platform)
    }

    /**
     * 保存更改
     */
    fun saveChange() {
        // Each side is written only if a pick was recorded, so a null pick keeps the saved
        // setting.
        ocrSelectPlatform?.let {
            SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.MEMBER_OCR_PLATFORM, it.type.toString()))
        }
        translateSelectPlatform?.let {
            SettingDaoHelper.upDateConfig(
                SettingEntity(
                    SettingConfigName.MEMBER_TRANSLATE_PLATFORM,
                    it.type.toString()
                )
            )
            // The cache id follows the translate type code; for example, BAIDUMT sets it to "5".
            CacheManager.changeCacheId(it.type.toString())
        }
    }

    /**
     * 是否支持切换来源
     */
    fun isSupportChange() = when (ocrSelectPlatform) {
        // Both picks must be usable: `and` evaluates both sides, and a null pick on either side
        // gives false. In the BAIDU line && binds tighter than ||, so the two translate-account
        // checks count only together.
        MemberPlatform.GOOGLE_OFFLINE, MemberPlatform.HW_OFFLINE -> true
        MemberPlatform.BAIDU -> AppUserInfoManager.isSuperMember() || AppUserInfoManager.hasRemainCount()
                || ConfigUtil.baiduOcrAccountInfo != null || ConfigUtil.baiduTranslateAccount != null && ConfigUtil.baiduTranslateAccount?.supportImageTranslate == true
        MemberPlatform.YOUDAO -> AppUserInfoManager.isSuperMember() || AppUserInfoManager.hasRemainCount()
        else -> false
    } and when (translateSelectPlatform) {
        // DEEPL and CUSTOM depend only on a configured account, not on membership or remaining
        // count.
        MemberPlatform.GOOGLE_OFFLINE, MemberPlatform.HW_OFFLINE -> true
        MemberPlatform.BAIDU -> AppUserInfoManager.isSuperMember() || AppUserInfoManager.hasRemainCount()
                || ConfigUtil.baiduTranslateAccount != null
        MemberPlatform.YOUDAO -> AppUserInfoManager.isSuperMember() || AppUserInfoManager.hasRemainCount()
        MemberPlatform.TX -> AppUserInfoManager.isSuperMember() || AppUserInfoManager.hasRemainCount()
                || ConfigUtil.tencentTranslateAccount != null
        MemberPlatform.BAIDUMT -> AppUserInfoManager.isSuperMember() || AppUserInfoManager.hasRemainCount()
        MemberPlatform.DEEPL -> ConfigUtil.deepLTranslateAccount != null
        MemberPlatform.CUSTOM -> ConfigUtil.customTranslateAccount != null
        MemberPlatform.DEEP_SEEK -> AppUserInfoManager.isSuperMember() || AppUserInfoManager.hasRemainCount() || ConfigUtil.deepSeekAccount!=null
        else -> {
            false
        }
    }

    val curPlatInfo: String
        get() = try {
            // A missing pick falls back to the app name string.
            val ocrPlatform = getString(ocrSelectPlatform?.ocrDescRes ?: R.string.app_name)
            val translatePlatform = getString(translateSelectPlatform?.translateDescRes ?: R.string.app_name)
            formatResString(
                R.string.member_platform_pay_tip, ocrPlatform, translatePlatform
            )
        } catch (e: Exception) {
            // Any failure while formatting yields the tip with both names empty.
            formatResString(
                R.string.member_platform_pay_tip, "", ""
            )
        }

}
