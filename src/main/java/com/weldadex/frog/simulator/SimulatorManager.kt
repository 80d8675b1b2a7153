/*
 * Holds one persisted boolean setting that is read from and written to preferences on every
 * access, with no in-memory copy.
 */
package com.weldadex.frog.simulator

import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil

object SimulatorManager {

    /**
     * Passes false to PreferenceUtil.get as the fallback value.
     */
    var supportAndroid14Screen: Boolean
        get() = PreferenceUtil.get(PreferenceKey.ANDROID_14_SCREEN_SETTING.key, false)
        set(value) = PreferenceUtil.save(PreferenceKey.ANDROID_14_SCREEN_SETTING.key, value)

}
