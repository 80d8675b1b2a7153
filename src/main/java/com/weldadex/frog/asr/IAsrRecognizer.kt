/*
 * Declares recognizer controls: init, language selection, start, then cancel to discard or stop to
 * keep and transcribe audio, and destroy. It also declares a callback that receives repeated
 * interim results or an error code and description.
 */
package com.weldadex.frog.asr

import com.weldadex.frog.common.LanguageType

interface IAsrRecognizer {
    /**
     * 初始化
     */
    fun init()

    /**
     * 设置语言
     */
    fun setLanguage(languageType: LanguageType)

    /**
     * 开始识别
     */
    fun start()

    /**
     * 取消识别.识别过程不需要返回数据
     */
    fun cancel()

    /**
     * 停止识别,保留语音数据,并转译数据
     */
    fun stop()

    /**
     * 销毁
     */
    fun destroy()

    interface IRecognizerCallback {
        /**
         * 实时识别结果,会回调多次
         */
        fun onResult(result: String)

        /**
         * 错误结果
         */
        fun onError(code: String, desc: String)
    }
}
