/*
 * Subclasses AbsAsrClient, supplying the callback, setup, language, start, stop, cancel and
 * teardown overrides that its recognizer contract declares.
 */
package com.weldadex.frog.baidu.asr

import com.weldadex.frog.asr.AbsAsrClient
import com.weldadex.frog.asr.IAsrRecognizer
import com.weldadex.frog.common.LanguageType

class BaiduAsr: AbsAsrClient() {
    override fun setCallback(callback: IAsrRecognizer.IRecognizerCallback) {
        TODO("Not yet implemented")
    }

    override fun init() {
        TODO("Not yet implemented")
    }

    override fun setLanguage(languageType: LanguageType) {
        TODO("Not yet implemented")
    }

    override fun start() {
        TODO("Not yet implemented")
    }

    override fun stop() {
        TODO("Not yet implemented")
    }

    override fun cancel() {
        TODO("Not yet implemented")
    }

    override fun destroy() {
        TODO("Not yet implemented")
    }


}
