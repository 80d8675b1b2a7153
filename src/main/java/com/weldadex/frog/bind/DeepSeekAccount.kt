/*
 * API key and prompt for DeepSeek translation, filled and activated by ConfigUtil.setDeepSeekInfo.
 */
package com.weldadex.frog.bind

class DeepSeekAccount {
    var activated = false
    var key: String = ""
    var prompt: String = ""
}
