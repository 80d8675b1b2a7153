/*
 * A singleton that forwards every IOcr call to one swappable backend set through setOcrImpl. With
 * no backend, the support queries answer false and setLanguage and stop do nothing. The two
 * recognition calls report an error to the caller instead of running.
 */
package com.weldadex.frog.ocr

import com.weldadex.frog.common.LanguageType

object OcrManager:IOcr {
    @Deprecated("use OcrManager instead", ReplaceWith("OcrManager"))
    val instance: OcrManager = this
  private var ocrImpl:IOcr?=null
    fun setOcrImpl(ocr:IOcr){
        // Setting the same backend again returns early so it is not stopped; a different one stops
        // the old backend before replacing it.
        if(ocr==ocrImpl)return
        ocrImpl?.stop()
        ocrImpl=ocr
    }
    override fun supportLanguage(languageType: LanguageType): Boolean {
        return  ocrImpl?.supportLanguage(languageType)?:false
    }

    override fun setLanguage(languageType: LanguageType) {
        ocrImpl?.setLanguage(languageType)
    }

    override fun supportLocationOCr(): Boolean {
        return ocrImpl?.supportLocationOCr()?:false
    }

    override fun doOcrWithLocation(
        filePath: String,
        success: (List<IOcr.OcrLocationResult>) -> Unit,
        error: (String) -> Unit
    ) {
        if (ocrImpl==null) {
            error("未初始化识别器,请确保绑定第三方账户且网络通畅。")
            return
        }
        // The null case has already returned, so this is simply the current backend's own answer.
        val supportLocationOCr = ocrImpl?.supportLocationOCr() != false
        if (!supportLocationOCr) {
            error("识别器不支持位置识别")
            return
        }
        ocrImpl?.doOcrWithLocation(filePath, success, error)
    }

    override fun doOcr(filePath: String, success: (List<String>) -> Unit, error: (String) -> Unit) {
        if (ocrImpl==null) {
            error("未初始化识别器,请确保绑定第三方账户且网络通畅。")
            return
        }
        ocrImpl?.doOcr(filePath, success, error)
    }

    override fun stop() {
        ocrImpl?.stop()
    }

}
