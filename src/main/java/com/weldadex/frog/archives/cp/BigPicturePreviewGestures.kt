/*
 * Turns one pointer gesture into pinch-zoom and pan on the shared scale and offset states. Nothing
 * moves until the summed zoom or pan passes touch slop. After that, each event multiplies the
 * scale, clamps it to 1..5, and pans only while zoomed in.
 */
package com.weldadex.frog.archives.cp

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.math.abs

internal suspend fun AwaitPointerEventScope.previewGestures(
    scale: MutableFloatState,
    offset: MutableState<Offset>,
) {
    val touchSlop = viewConfiguration.touchSlop
    var zoomBeforeTouchSlop = 1f
    var pastTouchSlop = false
    var panBeforeTouchSlop = Offset.Zero
    awaitFirstDown(requireUnconsumed = false)
    var event = awaitPointerEvent()
    while (true) {
        // Stops as soon as another handler has consumed any change, so that handler keeps the
        // gesture.
        if (event.changes.any { it.isConsumed }) return
        val zoomChange = event.calculateZoom()
        val panChange = event.calculatePan()

        if (!pastTouchSlop) {
            zoomBeforeTouchSlop *= zoomChange
            panBeforeTouchSlop += panChange

            val centroidSize = event.calculateCentroidSize(useCurrent = false)
            // Zoom is turned into a distance so it can be compared with the slop: an accumulated
            // zoom of 1.1 with a centroid size of 100 px gives 10 px.
            val zoomMotion = abs(1 - zoomBeforeTouchSlop) * centroidSize
            val panMotion = panBeforeTouchSlop.getDistance()
            if (zoomMotion > touchSlop ||
                panMotion > touchSlop
            ) {
                pastTouchSlop = true
            }
        }
        if (pastTouchSlop) {
            scale.floatValue *= zoomChange
            scale.floatValue = scale.floatValue.coerceIn(1f, 5f)
            if (scale.floatValue > 1f) {
                offset.value = offset.value + panChange
                // Changes are consumed only while zoomed, so a drag at scale 1 still reaches other
                // handlers.
                event.changes.forEach { it.consume() }
            } else {
                // At scale 1 the image snaps back to the center.
                offset.value = Offset.Zero
            }
        }
        // Ends once every pointer has lifted.
        if (event.changes.any { it.pressed }.not()) return
        event = awaitPointerEvent()
    }
}
