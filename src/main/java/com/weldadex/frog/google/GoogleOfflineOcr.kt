package com.weldadex.frog.google

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.ocr.IOcr

/**
 * On-device OCR with ML Kit text recognition; the script of the source language picks the model.
 */
class GoogleOfflineOcr : IOcr {
    private var language = LanguageType.ENG
    private var recognizer: TextRecognizer = createRecognizer(language)

    private fun createRecognizer(type: LanguageType): TextRecognizer = when (type) {
        LanguageType.CHN_ENG, LanguageType.CHT -> TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())
        LanguageType.JAP -> TextRecognition.getClient(JapaneseTextRecognizerOptions.Builder().build())
        LanguageType.KOR -> TextRecognition.getClient(KoreanTextRecognizerOptions.Builder().build())
        else -> TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    }

    /**
     * The Latin model reads every language written in Latin letters; the others have their own model.
     */
    override fun supportLanguage(languageType: LanguageType): Boolean = when (languageType) {
        LanguageType.CHN_ENG, LanguageType.CHT, LanguageType.JAP, LanguageType.KOR, LanguageType.ENG,
        LanguageType.POR, LanguageType.FRE, LanguageType.GER, LanguageType.ITA, LanguageType.SPA,
        LanguageType.NL, LanguageType.PL, LanguageType.EST, LanguageType.DAN, LanguageType.FIN,
        LanguageType.CS, LanguageType.ROM, LanguageType.SLO, LanguageType.SWE, LanguageType.HU,
        LanguageType.VIE, LanguageType.ID, LanguageType.TR, LanguageType.MS, LanguageType.TL -> true
        else -> false
    }

    override fun setLanguage(languageType: LanguageType) {
        if (languageType != language) {
            language = languageType
            recognizer.close()
            recognizer = createRecognizer(languageType)
        }
    }

    override fun stop() {
    }

    override fun supportLocationOCr() = true

    override fun doOcrWithLocation(filePath: String, success: (List<IOcr.OcrLocationResult>) -> Unit, error: (String) -> Unit) {
        process(BitmapFactory.decodeFile(filePath), { text ->
            success(lines(text).filter { it.boundingBox != null }.map { IOcr.OcrLocationResult(it.text, it.boundingBox!!) })
        }, error)
    }

    override fun doOcr(filePath: String, success: (List<String>) -> Unit, error: (String) -> Unit) {
        process(BitmapFactory.decodeFile(filePath), { text -> success(lines(text).map { it.text }) }, error)
    }

    /**
     * The whole text of the bitmap, line by line.
     */
    fun detectBitmap(bitmap: Bitmap, success: (String) -> Unit, error: (String) -> Unit) {
        process(bitmap, { success(lines(it).joinToString("\n") { line -> line.text }) }, error)
    }

    private fun lines(text: Text) = text.textBlocks.flatMap { it.lines }

    private fun process(bitmap: Bitmap?, success: (Text) -> Unit, error: (String) -> Unit) {
        if (bitmap == null) {
            error("图片读取失败")
            return
        }
        recognizer.process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener { success(it) }
            .addOnFailureListener { error(it.message ?: "识别失败") }
    }
}
