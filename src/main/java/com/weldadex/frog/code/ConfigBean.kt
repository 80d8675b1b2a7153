/*
 * Holds the persisted translation and OCR settings: one Account per platform plus the type code of
 * the platform chosen for each.
 */
package com.weldadex.frog.code

import com.weldadex.frog.common.PlatformType

const val CONFIG_VERSION_1 = 1

class ConfigBean {

    var version = CONFIG_VERSION_1
    var translateBd: Account? = null
    var translateTx: Account? = null
    var ocrBd: Account? = null
    var translatePlatform = PlatformType.BAIDU.type
    var ocrPlatform = PlatformType.BAIDU.type
    var tip = ""
}
