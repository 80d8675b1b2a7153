/*
 * Pointer handler that runs previewGestures once per gesture. It passes the same scale and offset
 * states each time, so zoom and pan carry over from one gesture to the next.
 */
package com.weldadex.frog.archives.cp

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class BigPicturePreviewPointerHandler(
    private val scale: MutableFloatState,
    private val offset: MutableState<Offset>,
) : PointerInputEventHandler {

    /**
     * awaitEachGesture waits for all pointers to lift before it starts the next gesture.
     */
    override suspend fun PointerInputScope.invoke() =
        awaitEachGesture {
            previewGestures(
                scale = scale,
                offset = offset,
            )
        }
}
