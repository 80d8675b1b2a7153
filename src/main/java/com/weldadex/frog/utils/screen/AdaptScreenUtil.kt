package com.weldadex.frog.utils.screen

import android.content.res.Resources

object AdaptScreenUtil {
    /**
     * Scales the pt unit so that designWidth pt fill the screen width: 1pt becomes
     * widthPixels / designWidth px. Other units are left as they are.
     */
    fun adaptWidth(resources: Resources, designWidth: Int): Resources {
        val metrics = resources.displayMetrics
        // A pt is 1/72 inch, so xdpi sets its size in pixels.
        metrics.xdpi = metrics.widthPixels * 72f / designWidth
        return resources
    }
}
