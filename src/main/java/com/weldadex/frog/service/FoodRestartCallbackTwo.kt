package com.weldadex.frog.service

object FoodRestartCallbackTwo : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // The Boolean is ignored, and a null foodService skips the restart.
        FloatWindowService.foodService?.reStartEat()
    }
}
