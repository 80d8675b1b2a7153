/*
 * Supplies the pause-or-dispose callback for a resume/pause lifecycle effect, which runs when the
 * lifecycle pauses or the effect leaves composition.
 */
package com.weldadex.frog.home.cp

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class NewHomeScreenOnPauseOrDispose(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to release on pause or dispose
    }
}
