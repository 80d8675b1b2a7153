/*
 * Handles OCR for vertical text, one bitmap per call. Each call joins the lines into one string
 * and adds it to verticalOcrList. It deletes the saved image, then schedules the next
 * MSG_VERTICAL_OCR or, after the last bitmap, MSG_VERTICAL_TRANSLATE.
 */
package com.weldadex.frog.service

import com.weldadex.frog.utils.Save2DiscUtil
import com.weldadex.frog.utils.XLog
import java.io.File

class VerticalOcrCallback(
    private val handler: FrogHandler,
    private val fileName: String
) : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        handler.service.analyzeItem.verticalIndex++
        val builder = StringBuilder()
        // Lines are joined with no separator between them.
        for (ocrSentence in it) {
            builder.append(ocrSentence)
        }
        handler.service.analyzeItem.verticalOcrList.add(builder.toString())
        XLog.e("MSG_VERTICAL_OCR num = ${it.size}")
        XLog.e("MSG_VERTICAL_OCR String = ${builder}")

        val file = File(Save2DiscUtil.getFilePathWithName(fileName))
        if (file.exists()) {
            file.delete()
        }
        // For example, with 3 bitmaps, calls one and two leave verticalIndex at 1 and 2 and post
        // the next OCR after 500 ms. The third call reaches 3 and starts translation.
        if (handler.service.analyzeItem.verticalIndex == handler.service.analyzeItem.verticalBitmapList.size) {
            handler.sendEmptyMessage(handler.service.MSG_VERTICAL_TRANSLATE)
        } else {
            handler.sendEmptyMessageDelayed(
                handler.service.MSG_VERTICAL_OCR,
                500
            )
        }
    }
}
