/*
 * ViewModel holding accessibility translation choices as LiveData: source and target language, two
 * mode flags and the live-record list. initData loads the stored languages on the io scheduler and
 * takes the mode from SettingValueHelper. The select and set methods write the choice through
 * SettingDaoHelper and update LiveData at once. The two mode flags are always set as opposites.
 * The history methods rebuild the whole list from LiveHistoryManager on each call.
 */
package com.weldadex.frog.accessibility

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.accessibility.model.LiveContentHistoryVhModel
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.utils.safeToInt
import com.weldadex.widget.live.LiveHistoryManager
import io.reactivex.schedulers.Schedulers
import java.io.File

class AccessibilityVm(application: Application) : CBaseViewModel(application){
    /**
     * Initial values until initData posts the stored ones; they differ from the defaults written
     * on a read error (CHN_ENG and ENG).
     */
    val srcLanguage = MutableLiveData<LanguageType>(LanguageType.JAP)
    val dstLanguage = MutableLiveData<LanguageType>(LanguageType.CHN_ENG)
    val fullSelected = MutableLiveData<Boolean>(false)
    val areaSelected = MutableLiveData<Boolean>(true)

    val historyListLiveData = MutableLiveData<List<LiveContentHistoryVhModel>>()

    fun initData() {
        // There is no observeOn, so both callbacks run on an io thread and must use postValue;
        // setValue there would throw.
        SettingDaoHelper.getConfigInfo(SettingConfigName.ACCESS_SRC_LANGUAGE).subscribeOn(
            Schedulers.io()
        ).subscribe({
            // The stored config is a LanguageType index string, parsed with safeToInt(0)
            // (safeToInt(1) for the target) and mapped by findLanguageFromIndex.
            srcLanguage.postValue(LanguageType.findLanguageFromIndex(it.config.safeToInt(0)))
        }, {
            // On any read error, CHN_ENG is written back and posted as the source; the target path
            // does the same with ENG.
            SettingDaoHelper.upDateConfig(
                SettingEntity(
                    SettingConfigName.ACCESS_SRC_LANGUAGE,
                    LanguageType.CHN_ENG.index.toString()
                )
            )
            srcLanguage.postValue(LanguageType.CHN_ENG)
        })

        SettingDaoHelper.getConfigInfo(SettingConfigName.ACCESS_DST_LANGUAGE).subscribeOn(
            Schedulers.io()
        ).subscribe({
            dstLanguage.postValue(LanguageType.findLanguageFromIndex(it.config.safeToInt(1)))
        },
            {
                SettingDaoHelper.upDateConfig(
                    SettingEntity(
                        SettingConfigName.ACCESS_DST_LANGUAGE,
                        LanguageType.ENG.index.toString()
                    )
                )
                dstLanguage.postValue(LanguageType.ENG)
            })
        // Any value other than FULL_SCREEN's type 0 selects area mode.
        if (SettingValueHelper.appRealTimeMode == AppRealTimeMode.FULL_SCREEN.type) {
            fullSelected.postValue(true)
            areaSelected.postValue(false)
        } else {
            fullSelected.postValue(false)
            areaSelected.postValue(true)
        }
    }


    fun checkHistoryData() {
        val liveHistoryData = ArrayList<LiveContentHistoryVhModel>()
        // A null record list posts an empty list, which clears the view.
        LiveHistoryManager.getLiveRecordList()?.forEach {
            liveHistoryData.add(LiveContentHistoryVhModel().apply {
                this.fileName = it.name
                this.filePath = it.path
            })
        }
        historyListLiveData.postValue(liveHistoryData)
    }

    fun deleteHistoryData(path: String) {
        LiveHistoryManager.delLiveRecord(File(path))
        // Rebuilds and posts the list so observers drop the deleted entry.
        checkHistoryData()
    }

    fun selectAccessibilitySrc(languageType: LanguageType) {
        // Uses setValue, so callers must be on the main thread; the index is then persisted as a
        // string.
        srcLanguage.value = languageType
        SettingDaoHelper.upDateConfig(
            SettingEntity(
                SettingConfigName.ACCESS_SRC_LANGUAGE,
                languageType.index.toString()
            )
        )
    }

    fun selectAccessibilityDst(languageType: LanguageType) {
        dstLanguage.value = languageType
        SettingDaoHelper.upDateConfig(
            SettingEntity(
                SettingConfigName.ACCESS_DST_LANGUAGE,
                languageType.index.toString()
            )
        )
    }

    fun setFullMode() {
        // Persists "0", the FULL_SCREEN type, then posts the flags; setAreaMode mirrors this with
        // "1".
        SettingDaoHelper.upDateConfig(
            SettingEntity(
                SettingConfigName.APP_REAL_TIME_MODE,
                AppRealTimeMode.FULL_SCREEN.type.toString()
            )
        )

        fullSelected.postValue(true)
        areaSelected.postValue(false)
    }

    fun setAreaMode() {
        SettingDaoHelper.upDateConfig(
            SettingEntity(
                SettingConfigName.APP_REAL_TIME_MODE,
                AppRealTimeMode.AREA_SCREEN.type.toString()
            )
        )

        fullSelected.postValue(false)
        areaSelected.postValue(true)
    }
}
