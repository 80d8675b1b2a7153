/*
 * Lists translation platforms with a label and a numeric code; codes map back to constants by
 * lookup.
 */
package com.weldadex.frog.common

enum class PlatformType(val desc: String, val type: Int) {
    PLATFORM_INVALID("无效平台", 0),
    BAIDU("百度", 1),
    TX("腾讯", 2);
    
    companion object {
        /**
         * Scans constants in order; an unknown code such as 3 gives null.
         */
        fun findPlatformFromType(type: Int): PlatformType? {
            for (platform in values()) {
                if (type == platform.type) {
                    return platform
                }
            }
            return null
        }
    }
}
