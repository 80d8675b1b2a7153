/*
 * Process-wide lazily created singleton that implements the translator contract by forwarding each
 * call to one swappable backend. Until setTranslator is called, the support checks return false,
 * download and image translation do nothing, and text translation reports an error through its
 * callback. Replacing the backend stops the previous one first.
 */
package com.weldadex.frog.translate

import com.weldadex.frog.common.LanguageType

class TranslatorManager private constructor() : ITranslator {

    companion object {
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: TranslatorManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TranslatorManager()
        }
    }

    private var translator: ITranslator? = null

    fun setTranslator(ts: ITranslator) {
        // Setting the same backend again is ignored, so the backend in use is not stopped.
        if (ts == translator) {
            return
        }

        translator?.stop()
        translator = ts
    }

    override fun isSupportTranslate(from: LanguageType, to: LanguageType): Boolean {
        // Comparing with true turns a missing backend into false.
        return translator?.isSupportTranslate(from, to) == true
    }

    override fun isNeedDownload(from: LanguageType, to: LanguageType): Boolean {
        return translator?.isNeedDownload(from, to) == true
    }

    override fun downloadLanguageModel(from: LanguageType, to: LanguageType, success: () -> Unit, error: (String) -> Unit) {
        translator?.downloadLanguageModel(from, to, success, error)
    }

    override fun translate(
        queryList: List<String>,
        from: LanguageType,
        to: LanguageType,
        success: (List<ITranslator.TranslateResult>) -> Unit,
        error: (String) -> Unit
    ) {
        // The return inside run leaves translate after delegating, so the error below is reached
        // only when no backend is set.
        translator?.run {
            translate(queryList, from, to, success, error)
            return
        }

        error("未初始化识别器,请确保绑定第三方账户且网络通畅。")
    }

    override fun stop() {
        translator?.stop()
    }

    override fun translateImage(
        filePath: String,
        from: LanguageType,
        to: LanguageType,
        success: (List<ITranslator.TranslateImageResult>) -> Unit,
        error: (String) -> Unit) {
        // Without a backend, neither callback is invoked.
        translator?.translateImage(filePath, from, to, success, error)
    }

    override fun supportImageTranslate(): Boolean {
        return translator?.supportImageTranslate() == true
    }
}
