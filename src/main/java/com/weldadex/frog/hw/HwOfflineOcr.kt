/*
 * Runs on-device text recognition through the Huawei ML Kit local text analyzer behind the IOcr
 * interface. setLanguage maps the app's LanguageType to an ML Kit language code, rebuilds the
 * settings and replaces the analyzer, stopping the old one first. Both recognition methods need
 * that call to have built an analyzer. They load the file into an MLFrame, analyse it
 * asynchronously and answer through the success or error callback. doOcr yields one string per
 * text block, and doOcrWithLocation yields one bordered result per line. The state shared across
 * calls is held in the ocrLanguage, analyzer and setting fields.
 */
package com.weldadex.frog.hw

import android.net.Uri

import com.weldadex.frog.FrogApp
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.ocr.IOcr
import com.weldadex.frog.utils.XLog
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.text.MLLocalTextSetting
import com.huawei.hms.mlsdk.text.MLText
import com.huawei.hms.mlsdk.text.MLTextAnalyzer

import java.io.File

class HwOfflineOcr : IOcr {

    /**
     * Starts as ENG with a null analyzer, so a first setLanguage(ENG) still builds an analyzer
     * because the early-return check also requires analyzer != null.
     */
    private var ocrLanguage = LanguageType.ENG
    private var analyzer: MLTextAnalyzer? = null
    /**
     * This initial setting has no language; setLanguage replaces it for every supported language.
     */
    private var setting: MLLocalTextSetting = MLLocalTextSetting.Factory()
        .setOCRMode(1)
        .create()

    override fun supportLanguage(languageType: LanguageType): Boolean {
        // Support means exactly that the mapping below yields a code; for example CHT maps to "zh"
        // and is supported.
        return getInnerLanguageTypeFrom(languageType) != null
    }

    override fun supportLocationOCr(): Boolean {
        return true
    }

    /**
     * 这个不管是否支持都会先来设置一遍
     */
    override fun setLanguage(languageType: LanguageType) {
        if (this.ocrLanguage == languageType && analyzer != null) {
            return
        }
        // ocrLanguage is updated even for unsupported languages, so the recognition guards then
        // report an error while the previous analyzer is left in place.
        this.ocrLanguage = languageType
        getInnerLanguageTypeFrom(languageType)?.let {
            setting = MLLocalTextSetting.Factory()
                .setOCRMode(1)
                .setLanguage(it)
                .create()
            analyzer?.stop()
            analyzer = MLAnalyzerFactory.getInstance().getLocalTextAnalyzer(setting)
        }
    }

    override fun doOcr(
        filePath: String,
        success: ((List<String>) -> Unit),
        error: (String) -> Unit
    ) {
        // Checks the language last passed to setLanguage, not the analyzer's settings.
        if (getInnerLanguageTypeFrom(ocrLanguage) == null) {
            error("HW不支持的语言类型~，请切换语言")
            return
        }
        // A file that cannot be turned into a frame reports the exception message through error
        // and stops before any analysis.
        val frame: MLFrame = try {
            MLFrame.fromFilePath(FrogApp.frogAppInstance, Uri.fromFile(File(filePath)))
        } catch (e: Exception) {
            error("华为离线ocr失败，失败原因=${e.message}")
            XLog.e(e.message.toString())
            return
        }
        // With no analyzer built, the method returns without invoking either callback.
        if (analyzer == null) return
        val task = analyzer?.asyncAnalyseFrame(frame)
        task?.addOnSuccessListener {
            val list = ArrayList<String>()
            // One entry per block, with a null block text stored as an empty string, so the list
            // size equals the block count.
            it?.blocks?.forEach { block ->
                list.add(block.stringValue ?: "")
            }
            success.invoke(list)
        }?.addOnFailureListener {
            error("华为离线ocr失败，失败原因=$it")
            XLog.e(it)
        }
    }

    override fun doOcrWithLocation(
        filePath: String, success: ((List<IOcr.OcrLocationResult>) -> Unit),
        error: ((String) -> Unit)
    ) {
        if (getInnerLanguageTypeFrom(ocrLanguage) == null) {
            error("不支持的语言类型")
            return
        }
        var frame: MLFrame
        try {
            frame = MLFrame.fromFilePath(FrogApp.frogAppInstance, Uri.fromFile(File(filePath)))
        } catch (e: Exception) {
            error("华为离线ocr失败，失败原因=${e.message}")
            XLog.e(e.message.toString())
            return
        }
        if (analyzer == null) return
        val task = analyzer?.asyncAnalyseFrame(frame)
        task?.addOnSuccessListener {
            // Line-level results with borders come from getListResultFromText rather than the
            // block strings used by doOcr.
            success.invoke(getListResultFromText(it))
        }?.addOnFailureListener {
            error("华为离线ocr失败，失败原因=$it")
            XLog.e(it)
        }
    }

    override fun stop() {
        if (analyzer != null) {
            // The analyzer reference is kept after stopping it.
            analyzer?.stop()
        }
    }

    /**
     * Flattens blocks into their lines in order; for example, two blocks with 3 and 2 lines give 5
     * results.
     */
    private fun getListResultFromText(text: MLText): List<IOcr.OcrLocationResult> {
        val list = ArrayList<IOcr.OcrLocationResult>()
        text.blocks.forEach { block ->
            block.stringValue
            block.border
            //这里按行取结果
            block.contents.forEach { line ->
                list.add(IOcr.OcrLocationResult(line.stringValue, line.border))
            }
        }
        return list
    }

    /**
     * Any LanguageType not listed returns null, which supportLanguage and both recognition guards
     * treat as unsupported; CHN_ENG and CHT share "zh".
     */
    private fun getInnerLanguageTypeFrom(languageType: LanguageType): String? {
        return when (languageType) {
            LanguageType.CHN_ENG, LanguageType.CHT -> {
                "zh"
            }
            LanguageType.ENG -> {
                "en"
            }
            LanguageType.POR -> {
                "pt"
            }
            LanguageType.FRE -> {
                "fr"
            }
            LanguageType.GER -> {
                "de"
            }
            LanguageType.ITA -> {
                "it"
            }
            LanguageType.JAP -> {
                "ja"
            }
            LanguageType.KOR -> {
                "ko"
            }
            LanguageType.SPA -> {
                "es"
            }
            LanguageType.RUS -> {
                "ru"
            }
            else -> {
                null
            }
        }
    }
}
