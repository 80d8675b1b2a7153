/*
 * Ends a Compose DisposableEffect by clearing the Rx subscriptions held in the given
 * CompositeDisposable.
 */
package com.weldadex.frog.handle.cp

import androidx.compose.runtime.DisposableEffectResult
import io.reactivex.disposables.CompositeDisposable

class GameHandleDisposeEffect(private val compositeDisposable: CompositeDisposable) : DisposableEffectResult {
    override fun dispose() {
        this.compositeDisposable.clear();
    }
}
