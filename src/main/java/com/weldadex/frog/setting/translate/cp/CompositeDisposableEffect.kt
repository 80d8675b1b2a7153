package com.weldadex.frog.setting.translate.cp

import androidx.compose.runtime.DisposableEffectResult
import io.reactivex.disposables.CompositeDisposable

// Clears the screen's subscriptions when the effect leaves the composition.
internal class CompositeDisposableEffect(
  private val compositeDisposable: CompositeDisposable
) : DisposableEffectResult {
  override fun dispose() {
    // clear() rather than dispose() leaves the container usable for later subscriptions.
    compositeDisposable.clear()
  }
}
