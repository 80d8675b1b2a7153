/*
 * Contract for an OCR translate service that takes a FoodService and can be started, stopped and
 * destroyed.
 */
package com.weldadex.frog.service

import com.weldadex.frog.body.FoodService

interface IOcrTranslateService {
    fun setFoodService(foodService: FoodService)

    fun start()

    fun stop()

    fun destroy()
}
