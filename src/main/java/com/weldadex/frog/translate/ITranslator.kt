/*
 * Contract for an asynchronous translation backend. Callers check support for a language pair and
 * whether a model must be downloaded first, download it if needed, then translate a list of
 * strings or an image file. Results or an error message come back through callbacks, and stop
 * halts the backend.
 */
package com.weldadex.frog.translate

import android.graphics.Rect
import com.weldadex.frog.common.LanguageType

interface ITranslator {

    class TranslateResult(val src: String = "", val dst: String = "")

    class TranslateImageResult(var src: String? = null, var dst: String? = null, val rect: Rect? = null)

    fun isSupportTranslate(from: LanguageType, to: LanguageType): Boolean

    fun isNeedDownload(from: LanguageType, to: LanguageType): Boolean

    fun downloadLanguageModel(
        from: LanguageType,
        to: LanguageType,
        success: () -> Unit,
        error: (String) -> Unit
    )

    fun stop()

    fun translate(
        queryList: List<String>,
        from: LanguageType,
        to: LanguageType,
        success: (List<TranslateResult>) -> Unit,
        error: (String) -> Unit
    )

    fun supportImageTranslate(): Boolean

    fun translateImage(
        filePath: String,
        from: LanguageType,
        to: LanguageType,
        success: (List<TranslateImageResult>) -> Unit,
        error: (String) -> Unit
    )
}
