/*
 * Translation providers, each with a fixed integer code: BaiDu 0, YouDao 1.
 */
package com.weldadex.frog.translate

enum class TranslateType(val type: Int) {
    BaiDu(0), YouDao(1)
}
