/*
 * Two OCR provider choices, each carrying a fixed integer code.
 */
package com.weldadex.frog.ocr

enum class OcrType(val type:Int) {
    BaiDu(0),
    YouDao(1)
}
