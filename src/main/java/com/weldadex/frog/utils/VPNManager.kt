/*
 * Stores whether VPN mode is on as a boolean preference, reading false until a value has been
 * saved.
 */
package com.weldadex.frog.utils

import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil

object VPNManager {
    private val SP_VPN_MODE_OPEN = PreferenceKey.VPN_MODE.key

    // VPN模式是否开启
    var vpnModeStatus: Boolean
        get() = PreferenceUtil.get(SP_VPN_MODE_OPEN, false)
        set(open) = PreferenceUtil.save(SP_VPN_MODE_OPEN, open)
}
