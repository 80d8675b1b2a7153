/*
 * Holds one AbsAsrClient set through setClient, which also gives it the callback passed at
 * construction. init is forwarded to that client and does nothing if no client has been set.
 */
package com.weldadex.frog.asr

import com.weldadex.frog.common.LanguageType

class AsrManager(val callback: IAsrRecognizer.IRecognizerCallback) : IAsrRecognizer {
    private var absAsrClient: AbsAsrClient? = null

    fun setClient(client: AbsAsrClient) {
        absAsrClient = client
        client.setCallback(callback)
    }

    override fun setLanguage(languageType: LanguageType) {

    }

    override fun init() {
        absAsrClient?.init()
    }

    override fun start() {

    }

    override fun cancel() {

    }

    override fun stop() {

    }

    override fun destroy() {

    }
}
