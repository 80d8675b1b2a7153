/*
 * Contract for an OCR backend: choose a language, then recognize text in an image file, returning
 * plain lines or text with bounding rectangles through success and error callbacks.
 */
package com.weldadex.frog.ocr

import android.graphics.Rect
import com.weldadex.frog.common.LanguageType

interface IOcr {
    class OcrLocationResult(var text: String, val rect: Rect)
    fun supportLanguage(languageType: LanguageType): Boolean
    fun setLanguage(languageType: LanguageType)
    fun stop()
    fun supportLocationOCr(): Boolean
    fun doOcrWithLocation(
        filePath: String,
        success: (List<OcrLocationResult>) -> Unit,
        error: (String) -> Unit
    )
    fun doOcr(filePath: String, success: (List<String>) -> Unit, error: (String) -> Unit)
}
