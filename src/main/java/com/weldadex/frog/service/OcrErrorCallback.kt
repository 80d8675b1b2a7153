/*
 * Handles an OCR failure. It stores a prefixed error text on the service and deletes the saved
 * image file named fileName if it exists. Then it sends MSG_FAIL_OCR_ERROR to the handler.
 */
package com.weldadex.frog.service

import com.weldadex.frog.utils.Save2DiscUtil
import java.io.File
import android.graphics.Bitmap
import android.graphics.Rect

class OcrErrorCallback(
    private val fileName: String,
    private val ocrBitmap: Bitmap,
    private val handler: FrogHandler,
    private val rect: Rect
) : (String) -> Unit {
    override fun invoke(it: String) {
        handler.service.errorMsg = "错误：$it"
        val file = File(Save2DiscUtil.getFilePathWithName(fileName))
        if (file.exists()) {
            file.delete()
        }
        handler.sendEmptyMessage(handler.service.MSG_FAIL_OCR_ERROR)
    }
}
