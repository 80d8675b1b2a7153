/*
 * On a vertical-text OCR failure, deletes the saved image file, stores the prefixed error text on
 * the service and sends MSG_FAIL_OCR_ERROR. It schedules no further vertical OCR.
 */
package com.weldadex.frog.service

import com.weldadex.frog.utils.Save2DiscUtil
import java.io.File

class VerticalOcrErrorCallback(
    private val handler: FrogHandler,
    private val fileName: String
) : (String) -> Unit {
    override fun invoke(it: String) {
        val file = File(Save2DiscUtil.getFilePathWithName(fileName))
        if (file.exists()) {
            file.delete()
        }
        handler.service.errorMsg = "竖字识别错误：" + it
        handler.sendEmptyMessage(handler.service.MSG_FAIL_OCR_ERROR)
    }
}
