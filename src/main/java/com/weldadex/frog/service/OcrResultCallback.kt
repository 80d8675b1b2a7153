/*
 * Stores the recognized OCR lines in the current analyzeItem, then asks the handler to translate
 * them.
 */
package com.weldadex.frog.service

import android.graphics.Bitmap
import android.graphics.Rect

class OcrResultCallback(
    private val ocrBitmap: Bitmap,
    private val handler: FrogHandler,
    private val rect: Rect
) : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        // Clearing first means a repeated callback replaces the earlier lines instead of appending
        // to them.
        handler.service.analyzeItem.ocrResult.clear()
        handler.service.analyzeItem.ocrResult.addAll(it)
        handler.sendEmptyMessage(handler.service.MSG_TRANSLATE)
    }
}
