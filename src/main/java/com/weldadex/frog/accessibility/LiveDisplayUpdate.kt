/*
 * Pushes a background colour and new items into the service's live display helper, then shows the
 * window only when it is not already shown.
 */
package com.weldadex.frog.accessibility

import com.weldadex.widget.live.LiveDisplayItem

internal fun AccessTranslateService.updateLiveDisplay(liveBg : Int, displayItemList : ArrayList<LiveDisplayItem>){
    liveDisplayViewOpenHelper.setBg(liveBg)
    liveDisplayViewOpenHelper.appendData(displayItemList)
    //显示悬浮框
    if (!liveDisplayViewOpenHelper.isShow) {
        liveDisplayViewOpenHelper.showView()
    }
}
