/*
 * Holds the home screen's state: the chosen source and target language indexes, their display
 * texts, and the label of the floating-window button. It also holds the permission checks the
 * screen makes before starting SmallPlaneService. Language choices are read from and written to
 * the settings store through SettingDaoHelper. initLanguage loads stored indexes into src and dst,
 * while selectOcrLanguage and selectTranslateLanguage set the text fields and save the new index.
 * start and stop only switch the button label and hand the caller a Bundle carrying float_status 1
 * or 2.
 */
package com.weldadex.frog.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.PermissionChecker
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.weldadex.frog.R
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.service.SmallPlaneService
import com.weldadex.frog.utils.safeToInt
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Index 0 is what both text fields show at creation and is the fallback translate language,
     * while index 2 is the fallback OCR language.
     */
    private var DEFAULT_ZH_INDEX = 0
    private val DEFAULT_EN_INDEX = 2

    /**
     * Only PERMISSIONS[0], the write permission, is tested in checkStoragePermission, and the
     * array also holds the read permission.
     */
    val PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    val PERMISSIONS_STORAGE_CODE = 101

    var src: MutableLiveData<Int> = MutableLiveData()
    var dst: MutableLiveData<Int> = MutableLiveData()
    var srcString: ObservableField<String> = ObservableField()
    val dstString = ObservableField<String>()
    var start: ObservableField<String> = ObservableField()

    val REQUEST_PERMISSION_OVERLAY = 0x70
    val REQUEST_MEDIA_PROJECTION = 0x80
    /**
     * This is loaded once, and each position passed to the select methods is checked against its
     * size.
     */
    private val tipArray: Array<String> = application.resources.getStringArray(R.array.languages_tip)
    lateinit var overlayIntent: Intent

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            // The intent is built only on API 23 and later, so reading overlayIntent on older
            // versions throws UninitializedPropertyAccessException.
            overlayIntent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + application.packageName)
            )
        // Both fields show the entry at index 0 until the stored indexes arrive through
        // initLanguage.
        showTranslateText(DEFAULT_ZH_INDEX, DEFAULT_ZH_INDEX)
        start.set(if (SmallPlaneService.isRunning()) application.getString(R.string.float_close) else application.getString(R.string.float_open))
    }

    @SuppressLint("CheckResult")
    fun checkIsRunning(consumer: Consumer<Boolean>) {
        // Observable.just emits the current running state once, on the calling thread, during
        // subscribe.
        Observable.just(SmallPlaneService.isRunning()).subscribe(consumer)
    }

    fun initLanguage() {
        // Each read runs on the io scheduler and delivers on the main thread, and on error the
        // default is saved before being posted, so the next read finds a value.
        SettingDaoHelper.getConfigInfo(SettingConfigName.OCR_LANGUAGE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ entity -> src.postValue(entity.config.safeToInt(0)) },
                        {
                            // For example, a failed OCR read stores "2" and posts 2 to src.
                            SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.OCR_LANGUAGE, DEFAULT_EN_INDEX.toString()))
                            src.postValue(DEFAULT_EN_INDEX)
                        })
        SettingDaoHelper.getConfigInfo(SettingConfigName.TRANSLATE_LANGUAGE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ entity -> dst.postValue(entity.config.safeToInt(0)) },
                        {
                            SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.TRANSLATE_LANGUAGE, DEFAULT_ZH_INDEX.toString()))
                            dst.postValue(DEFAULT_ZH_INDEX)
                        })
    }

    fun selectOcrLanguage(position: Int) {
        // Positions at or past the array size are ignored, and nothing is saved for them.
        if (position >= tipArray.size) {
            return
        }
        srcString.set(tipArray[position])
        // The index is saved as its decimal string, so position 3 is stored as "3".
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.OCR_LANGUAGE, position.toString()))
    }

    fun selectTranslateLanguage(position: Int) {
        if (position >= tipArray.size) {
            return
        }
        dstString.set(tipArray[position])
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.TRANSLATE_LANGUAGE, position.toString()))
    }

    @SuppressLint("CheckResult")
    fun start(consumer: Consumer<Bundle>) {
        // The map runs during subscribe, so the label already shows the close text when the
        // consumer receives the bundle with float_status 1.
        Observable.just(SmallPlaneService.isRunning()).map {
            val bundle = Bundle()
            bundle.putInt("float_status", 1)
            start.set(getApplication<Application>().getString(R.string.float_close))
            bundle
        }.subscribe(consumer)
    }

    @SuppressLint("CheckResult")
    fun stop(consumer: Consumer<Bundle>) {
        Observable.just(SmallPlaneService.isRunning()).map {
            val bundle = Bundle()
            // float_status 2 marks a stop, and the label goes back to the open text before the
            // consumer runs.
            bundle.putInt("float_status", 2)
            start.set(getApplication<Application>().getString(R.string.float_open))
            bundle
        }.subscribe(consumer)
    }

    fun checkStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Only the write permission is checked. Below API 23 permissions are granted at
            // install, and from API 29 it is not needed, so the result is true.
            if (PermissionChecker.checkSelfPermission(getApplication(), PERMISSIONS[0])
                    != PermissionChecker.PERMISSION_GRANTED) return false
        }
        return true
    }

    fun checkOverlayPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the app must be granted drawing over other apps in settings, while
            // earlier versions allow it without asking.
            Settings.canDrawOverlays(getApplication())
        } else true
    }

    fun checkMediaPermission(): Boolean {
        return SmallPlaneService.isRunning()

    }

    private fun showTranslateText(src: Int, dst: Int) {
        // The indexes are not bounds-checked here, and init passes 0 for both.
        val tip = getApplication<Application>().resources.getStringArray(R.array.languages_tip)
        srcString.set(tip[src])
        dstString.set(tip[dst])

    }
}
