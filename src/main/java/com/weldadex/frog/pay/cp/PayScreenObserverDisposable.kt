/*
 * Removes a lifecycle observer from its owner when the disposable effect leaves composition, so
 * the observer stops receiving lifecycle events afterward.
 */
package com.weldadex.frog.pay.cp

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PayScreenObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() = lifecycleOwner.lifecycle.removeObserver(observer)
}
