package com.weldadex.frog.service

import com.weldadex.frog.utils.Save2DiscUtil
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Reports a failed recognition by setting errorMsg and signalling the handler.
 */
class OcrErrorCallback(
    private val fileName: String,
    private val ocrBitmap: Ref.ObjectRef<*>,
    private val handler: FloatWindowService.FrogHandler,
    private val rect: Ref.ObjectRef<*>
) : (String) -> Unit {
    override fun invoke(it: String) {
        handler.service.errorMsg = "错误：$it"
        // The saved capture file is removed on failure, and the exists check skips deleting a file
        // that is already gone.
        val file = File(Save2DiscUtil.getFilePathWithName(fileName))
        if (file.exists()) {
            file.delete()
        }
        handler.sendEmptyMessage(handler.service.MSG_FAIL_OCR_ERROR)
    }
}
