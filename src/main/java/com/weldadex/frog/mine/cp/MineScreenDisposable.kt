/*
 * A DisposableEffect can return this to unregister a lifecycle observer when the effect leaves
 * composition or restarts.
 */
package com.weldadex.frog.mine.cp

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 我的页面的生命周期监听释放逻辑。
 * 文件路径：com/weldadex/frog/mine/cp/MineScreenDisposable.kt
 */
internal class MineScreenDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Removes the same observer instance given to the constructor.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
