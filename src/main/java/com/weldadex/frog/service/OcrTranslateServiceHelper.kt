/*
 * Forwards each IOcrTranslateService call to the service passed to setTranslateService. Until a
 * service is set, every call does nothing. A later set replaces the target, so only the newest
 * service receives calls.
 */
package com.weldadex.frog.service

import com.weldadex.frog.body.FoodService

class OcrTranslateServiceHelper : IOcrTranslateService {
    private var translateService: IOcrTranslateService? = null

    fun setTranslateService(service: IOcrTranslateService) {
        this.translateService = service
    }

    override fun setFoodService(foodService: FoodService) {
        if (translateService != null) translateService!!.setFoodService(foodService)
    }

    override fun start() {
        if (translateService != null) translateService!!.start()
    }

    override fun stop() {
        if (translateService != null) translateService!!.stop()
    }

    override fun destroy() {
        if (translateService != null) translateService!!.destroy()
    }
}
