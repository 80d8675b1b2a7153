package com.weldadex.frog.asr.baidu.recog

import android.content.Context
import com.baidu.speech.EventListener
import com.baidu.speech.EventManager
import com.baidu.speech.EventManagerFactory
import com.baidu.speech.asr.SpeechConstant
import org.json.JSONObject

/**
 * The Baidu speech recogniser: commands go to the SDK's "asr" event manager, its events to the
 * listener until release.
 */
class MyRecognizer(context: Context, private val listener: EventListener) {
    private val asr: EventManager = EventManagerFactory.create(context, "asr")

    init {
        asr.registerListener(listener)
    }

    fun start(params: Map<String, Any>) {
        asr.send(SpeechConstant.ASR_START, JSONObject(params).toString(), null, 0, 0)
    }

    fun stop() {
        asr.send(SpeechConstant.ASR_STOP, null, null, 0, 0)
    }

    fun cancel() {
        asr.send(SpeechConstant.ASR_CANCEL, null, null, 0, 0)
    }

    fun release() {
        cancel()
        asr.unregisterListener(listener)
    }
}
