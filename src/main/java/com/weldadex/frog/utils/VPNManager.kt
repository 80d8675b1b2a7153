package com.weldadex.frog.utils

import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil

/**
 * The VPN flag lives in preferences and reads as off until it is saved once.
 */
object VPNManager {
    private val SP_VPN_MODE_OPEN = PreferenceKey.VPN_MODE.key

    // 设置VPN模式是否开启
    fun setVpnModeStatus(open: Boolean) {
        PreferenceUtil.save(SP_VPN_MODE_OPEN, open)
    }

    // 获取VPN模式是否开启
    fun getVpnModeStatus(): Boolean {
        return PreferenceUtil.get(SP_VPN_MODE_OPEN, false)
    }
}
