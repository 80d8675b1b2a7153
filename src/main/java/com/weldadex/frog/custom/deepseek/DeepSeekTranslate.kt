package com.weldadex.frog.custom.deepseek

import com.weldadex.frog.custom.CustomTranslate

/**
 * DeepSeek's chat completions API with the user's key; the user's prompt is added to the
 * translation instruction.
 */
class DeepSeekTranslate private constructor() : CustomTranslate() {

    companion object {
        const val URL = "https://api.deepseek.com/chat/completions"

        @JvmField
        val instance = DeepSeekTranslate()

        fun getInstance() = instance
    }

    fun setDeepSeekInfo(key: String, prompt: String) {
        setCustomInfo(URL, key, "deepseek-chat")
        this.prompt = prompt
    }
}
