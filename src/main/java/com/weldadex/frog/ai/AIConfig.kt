package com.weldadex.frog.ai

import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil

/**
 * AI translation mode: whether it is on (AI_MODE) and the user's prompt (AI_PROMPT, JSON), sent
 * Base64-encoded as the `aip` part of the translate requests.
 */
object AIConfig {

    data class AiPrompt(val category: String = "", val source: String = "", val tone: String = "")

    val aiModeOpen: Boolean
        get() = PreferenceUtil.get(PreferenceKey.AI_MODE.key, false)

    val aiPrompt: AiPrompt
        get() = GsonUtil.fromJson(PreferenceUtil.get(PreferenceKey.AI_PROMPT.key, ""), AiPrompt::class.java) ?: AiPrompt()
}
