/*
 * Mode helper on top of StandardModeHelper that uses JAP as the OCR language and CHN_ENG as the
 * translate language and shows results with the COVER float type. Both a float press and a short
 * key press start analysis on the rect field, and a long press on the float window swaps it for
 * the float menu. Each cover result shown bumps a counter, and on the third one a guide may offer
 * to turn on screen recording.
 */
package com.weldadex.frog.service

import android.graphics.Bitmap
import android.graphics.Rect

import com.weldadex.frog.R
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.records.RecordManager
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.room.config.FloatShowType
import com.weldadex.frog.utils.PixValueUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.getString
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.widget.rect.RectViewInfo

import kotlinx.coroutines.CoroutineScope

class JapanComicModeHelper(coroutineScope: CoroutineScope) : StandardModeHelper(coroutineScope) {
    val rect = Rect()

    override fun getFloatShowType(): Int {
        return FloatShowType.COVER.type
    }

    override fun getOcrLanguage(): LanguageType {
        return LanguageType.JAP
    }

    override fun getTranslateLanguage(): LanguageType {
        return LanguageType.CHN_ENG
    }

    override fun getOrientation(): Int {
        return 2
    }

    override fun handFloatPress() {
        if (analyzeItem.isAnalyze) {
            return
        }
        if (!checkRule()) {
            return
        }
        startAnalyze()
        confirmSelectView(rect, true)
    }

    override fun handKeyShortPress() {
        handFloatPress()
    }

    /**
     * Never reset, so the tip check can fire at most once per helper instance.
     */
    private var useCount = 0
    private val COUNT_THRESHOLD = 3

    override fun initFloatViewHelper() {
        super.initFloatViewHelper()

        floatWindowOpenHelper.setOnLongClickListener {
            if (analyzeItem.isAnalyze) {
                return@setOnLongClickListener true
            }
            floatWindowOpenHelper.removeView()
            floatMenuViewHelper.setFloatXAndY(
                floatWindowOpenHelper.getCurrentX(),
                floatWindowOpenHelper.getCurrentY(), PixValueUtil.dip.valueOf(SettingValueHelper.floatSize)
            )
            floatMenuViewHelper.setAlpha(SettingValueHelper.floatAlpha)
            floatMenuViewHelper.showView()
            true
        }
    }

    private fun checkShowTip() {
        // Pre-increment means calls one and two only count, call three may show the guide and
        // later calls never match again.
        if (++useCount == COUNT_THRESHOLD) {
            val check = PreferenceUtil.get(PreferenceKey.ROOM_SCREEN_NEW_FOLDER_TIP.key, false)
            // The guide appears only while the preference key is still false and recording is off.
            if (!check && !RecordManager.isEnableRecord()) {
                guideHelper.setGuideInfo(
                    getString(R.string.tip_open_screen_record),
                    getString(R.string.tip_no),
                    getString(R.string.tip_yes),
                    getString(R.string.tip_open_screen_title)
                )

                // Decline path: noMore saves the key, which stops the guide in any later instance
                // that reaches the threshold.
                guideHelper.setGuideListener({ noMore ->
                    XLog.e("realDetectorOcrInfo noMore:$noMore")
                    if (noMore) {
                        PreferenceUtil.save(PreferenceKey.ROOM_SCREEN_NEW_FOLDER_TIP.key, true)
                    }

                    guideHelper.removeView()
                }, { checked ->
                    if (checked)
                        PreferenceUtil.save(PreferenceKey.ROOM_SCREEN_NEW_FOLDER_TIP.key, true)
                    // Accepting always turns recording on and shows a success toast; checked only
                    // decides whether the key is saved.
                    RecordManager.setEnableRecord(true)
                    toastHelper.setToastAndShow(getString(R.string.setting_success), 3)
                    guideHelper.removeView()
                })

                guideHelper.showView()
            }
        }
    }

    override fun showCoverView(
        list: List<RectViewInfo>,
        originalBitMap: Bitmap,
        aiTagX:Int,
        aiTagY:Int
    ) {
        // The base class shows the result first, then the tip counter is advanced.
        super.showCoverView(list, originalBitMap, aiTagX,aiTagY)
        checkShowTip()
    }
    override fun getLeftOrRight(): Int {
        return 12
    }
}
