/*
 * Takes translation results, collects view rects from the accessibility node and writes each
 * result's dst onto a view with the same source text. It then applies the user's colour, size and
 * background settings and shrinks larger rects by one pixel per side. Only views that end up with
 * text are shown and recorded. Every path ends in stopAnalyze.
 */
package com.weldadex.frog.accessibility

import android.graphics.Rect
import android.view.accessibility.AccessibilityNodeInfo
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.translate.ITranslator
import com.weldadex.frog.utils.CovetTextControl
import com.weldadex.frog.utils.XLog
import com.weldadex.widget.rect.RectViewInfo
import kotlin.jvm.internal.Ref

internal fun AccessTranslateService.showTranslateResult(
    listRef: Ref.ObjectRef<ArrayList<ITranslator.TranslateResult>>,
    node: AccessibilityNodeInfo
) {
    // An unset result list ends the analysis without showing anything.
    if (null == listRef.element) {
        XLog.e("AccessTranslateService list = null")
        stopAnalyze()
        return
    }

    // lastEventTime still holds the previous mark here; it is reset below so the useTime log
    // measures only pairing and styling.
    XLog.e("AccessTranslateService switch main time:" + (System.currentTimeMillis() - lastEventTime))

    //组建控件集合
    val list = ArrayList<RectViewInfo>()
    node.run {
        recycle(this, list, null)
    }
    getNeedQueryListFromCache(list)

    lastEventTime = System.currentTimeMillis()
    //同步翻译到界面状态状态
    if (listRef.element.isNotEmpty()) {
        listRef.element.run {
            forEachIndexed { index, syncResult ->
                //配对原文相同的
                run loop@{
                    // return@loop ends only this scan, so each result fills just the first view
                    // with equal srcText; e.g. two views with source A and result A→a leave the
                    // second view untouched.
                    list.forEachIndexed { listIndex, accessibilityViewInfo ->
                        if (syncResult.src == accessibilityViewInfo.srcText) {
                            list[listIndex].text = listRef.element[index].dst
                            return@loop
                        }
                    }
                }
            }
        }
    }

    //用户配置属性
    val userTextColor = SettingValueHelper.translateColor
    val userTextSize = SettingValueHelper.textSize
    val userTextBackgroundColor = SettingValueHelper.bgWithAlpha

    list.forEach {
        it.bgColor = userTextBackgroundColor
        it.textColor = userTextColor
        it.textSize = userTextSize
        //当尺寸足够时，缩小一圈
        if(it.rect.width()>10 && it.rect.height()>10){
            val rect = Rect(it.rect.left + 1, it.rect.top + 1, it.rect.right - 1, it.rect.bottom - 1)
            it.rect.set(rect)
        }
        XLog.e("AccessTranslateService show node:${it.text} rect:${it.rect}")
    }


    XLog.e("AccessTranslateService show rectViewOpenHelper useTime:" + (System.currentTimeMillis() - lastEventTime))
    // Views with no matched or blank text are neither shown nor passed to setRecord.
    val hasTranslate = list.filter { it.text.isNotBlank() }
    //显示结果
    liveViewOpenHelper.showView(
        hasTranslate,
        autoSize = CovetTextControl.coverTextStyle == 1,
        strokeConfig = SettingValueHelper.textStrokeConfig
    )
    setRecord(hasTranslate)
    //退出分析
    stopAnalyze()
}
