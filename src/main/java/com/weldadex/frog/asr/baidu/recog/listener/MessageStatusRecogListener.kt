package com.weldadex.frog.asr.baidu.recog.listener

import com.baidu.speech.EventListener
import com.baidu.speech.asr.SpeechConstant
import org.json.JSONObject

/**
 * Turns the recogniser's events into the calls of [AsrListener]: ready, volume, each final
 * result, an error's description, and the end of the session.
 */
class MessageStatusRecogListener(private val asrListener: AsrListener) : EventListener {

    interface AsrListener {
        fun onStart()
        fun onVolumeChange(percent: Int)
        fun onAsrResult(result: String?)
        fun onError(error: String?)
        fun onAsrExit()
    }

    override fun onEvent(name: String, params: String?, data: ByteArray?, offset: Int, length: Int) {
        val json = params?.let { runCatching { JSONObject(it) }.getOrNull() }
        when (name) {
            SpeechConstant.CALLBACK_EVENT_ASR_READY -> asrListener.onStart()
            SpeechConstant.CALLBACK_EVENT_ASR_VOLUME ->
                asrListener.onVolumeChange(json?.optInt("volume-percent") ?: 0)
            SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL -> {
                if (json?.optString("result_type") == "final_result") {
                    asrListener.onAsrResult(json.optJSONArray("results_recognition")?.optString(0))
                }
            }
            SpeechConstant.CALLBACK_EVENT_ASR_FINISH -> {
                if (json != null && json.optInt("error") != 0) {
                    asrListener.onError(json.optString("desc"))
                }
            }
            SpeechConstant.CALLBACK_EVENT_ASR_EXIT -> asrListener.onAsrExit()
        }
    }
}
