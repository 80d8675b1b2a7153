/*
 * Callback that ignores its Boolean result and calls reStartEat on FloatWindowService.foodService
 * when it is non-null.
 */
package com.weldadex.frog.service

import kotlin.jvm.internal.Lambda

internal object FloatWindowServiceOpenFloatWindow83 : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        FloatWindowService.foodService?.reStartEat()
    }
}
