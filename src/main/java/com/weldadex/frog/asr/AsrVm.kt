/*
 * Backs the speech-recognition settings screen. initData reads the saved target language and
 * account from settings into LiveData. checkAccount validates the three text fields, builds a
 * baidu account and persists it as JSON. getParams turns the shared account field into a
 * recognizer parameter map, so it yields empty credentials until initData or checkAccount has set
 * account.
 */
package com.weldadex.frog.asr

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.R
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.safeToInt
import com.weldadex.frog.utils.toJson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AsrVm(application: Application) : CBaseViewModel(application) {
    //AppId
    val asrAppId = MutableLiveData("")
    //密钥
    val asrKey = MutableLiveData("")
    //密码
    val asrSecret = MutableLiveData("")

    val asrPassword = MutableLiveData(false)
    val asrLanguageTypeLiveData = MutableLiveData(LanguageType.CHN_ENG)

    /**
     * Null until initData parses a stored account or checkAccount succeeds.
     */
    var account: AsrAccountInfo? = null

    private val ASR_PLATFORM_BAIDU = "baidu"

    fun initData() {
        SettingDaoHelper.getConfigInfo(SettingConfigName.ASR_DST_LANGUAGE)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("AsrFragment config${it.config}")
                // The stored value is the language index as text; unparsable text falls back to
                // index 0.
                val languageType =
                    LanguageType.findLanguageFromIndex(safeToInt(it.config, 0))
                // postValue is needed because this subscriber runs on the io thread without
                // observeOn.
                asrLanguageTypeLiveData.postValue(languageType)
            }, {
                asrLanguageTypeLiveData.postValue(LanguageType.CHN_ENG)
            })
                .apply { addDisposable(this) }
        SettingDaoHelper.getConfigInfo(SettingConfigName.ASR_ACCOUNT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                XLog.e("AsrFragment AsrAccountInfo config")
                // Malformed JSON is swallowed, leaving account and the fields unchanged.
                runCatching {
                    account = GsonUtil.fromJson(it.config, AsrAccountInfo::class.java)
                }
                account?.let {
                    // Accounts tagged with another platform are kept in account but not shown in
                    // the fields.
                    if (it.platform == ASR_PLATFORM_BAIDU) {
                        asrAppId.postValue(it.appid)
                        asrKey.postValue(it.appKey)
                        asrSecret.postValue(it.appSecret)
                    }
                }

            }, {}).apply {
                compositeDisposable.addAll(this)
            }
    }

    /**
     * Checks id, key, then secret, toasting only the first empty one and skipping success; for
     * example, with both id and key empty, only the id message shows.
     */
    fun checkAccount(success: () -> Unit) {
        if (asrAppId.value.isNullOrEmpty()) {
            showToast(R.string.asr_empty_id)
            return
        }
        if (asrKey.value.isNullOrEmpty()) {
            showToast(R.string.asr_empty_key)
            return
        }
        if (asrSecret.value.isNullOrEmpty()) {
            showToast(R.string.asr_empty_secret)
            return
        }
        account = AsrAccountInfo(
            asrAppId.value.toString(),
            asrKey.value.toString(),
            asrSecret.value.toString(),
            ASR_PLATFORM_BAIDU
        )
        SettingDaoHelper.upDateConfig(
            SettingEntity(
                SettingConfigName.ASR_ACCOUNT,
                account?.toJson() ?: ""
            )
        )
        success()
    }

    /**
     * Reads account rather than the LiveData fields, so unsaved edits are not included, and a null
     * account gives empty strings.
     */
    fun getParams(): MutableMap<String, Any> {
        val parameter = HashMap<String, Any>()
        parameter["vad.endpoint-timeout"] = 0 //长语音
        parameter["accept-audio-volume"] = true
        parameter["appid"] = account?.appid ?: ""
        parameter["key"] = account?.appKey ?: ""
        parameter["secret"] = account?.appSecret ?: ""
        parameter["pid"] = 1537
        return parameter
    }

    /**
     * Sets value directly, so it must run on the main thread; the index is saved as text so that
     * initData can read it back.
     */
    fun selectAsrLanguage(languageType: LanguageType) {
        asrLanguageTypeLiveData.value = languageType
        SettingDaoHelper.upDateConfig(
            SettingEntity(
                SettingConfigName.ASR_DST_LANGUAGE,
                languageType.index.toString()
            )
        )
    }

    fun asrEyeClick() {
        // The assertion holds because the flag starts false and is only set here to a non-null
        // value.
        asrPassword.value = !asrPassword.value!!
    }
}
