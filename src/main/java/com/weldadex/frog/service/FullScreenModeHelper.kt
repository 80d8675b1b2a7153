/*
 * Mode helper on top of StandardModeHelper that shows results with the COVER float type. A float
 * press passes its rect field to analysis, and orientationChange resets that field to empty. A
 * long press on the float window replaces it with the float menu at the same position.
 */
package com.weldadex.frog.service

import android.graphics.Rect

import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.room.config.FloatShowType
import com.weldadex.frog.utils.PixValueUtil
import com.weldadex.frog.utils.XLog

import kotlinx.coroutines.CoroutineScope

class FullScreenModeHelper(coroutineScope: CoroutineScope) : StandardModeHelper(coroutineScope) {
    val rect = Rect()

    override fun getFloatShowType(): Int {
        return FloatShowType.COVER.type
    }

    /**
     * Ignored while an analysis runs or when checkRule fails; startAnalyze is called before
     * confirmSelectView.
     */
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

    override fun initFloatViewHelper() {
        super.initFloatViewHelper()

        // Returns true in both branches; the menu takes the window's current position, the
        // configured float size converted from dip and the configured alpha.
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

    override fun handKeyDismiss() {
        rectViewOpenHelper.removeView()
    }

    override fun orientationChange() {
        super.orientationChange()
        XLog.e("FullScreenModeHelper orientationChange")
        // Rect.set writes zeros into the same instance, so holders of rect see the reset.
        rect.set(Rect())
    }

}
