package com.weldadex.frog.service

import kotlin.jvm.internal.Ref

/**
 * Receives recognized lines and hands them to the handler, which is then told to start
 * translation.
 */
class OcrResultCallback(
    private val ocrBitmap: Ref.ObjectRef<*>,
    private val handler: FloatWindowService.FrogHandler,
    private val rect: Ref.ObjectRef<*>
) : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        // Clear before adding so the result replaces any earlier recognition instead of appending
        // to it.
        handler.service.analyzeItem.ocrResult.clear()
        handler.service.analyzeItem.ocrResult.addAll(it)
        handler.sendEmptyMessage(handler.service.MSG_TRANSLATE)
    }
}
