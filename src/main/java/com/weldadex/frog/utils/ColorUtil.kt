/*
 * Converts 0..255 RGB values to hue in degrees and to saturation and brightness in 0..1, returned
 * in the order h, s, b.
 */
package com.weldadex.frog.utils

object ColorUtil {

    /**
     * 将RGB转成HSB 返回出来的数据是[0]=h, [1]=s, [2]=b
     *
     */
    fun rgb2hsb(rgbR: Int, rgbG: Int, rgbB: Int): FloatArray {
        // Kotlin assert checks only when JVM assertions are enabled.
        assert(rgbR in 0..255)
        assert(rgbG in 0..255)
        assert(rgbB in 0..255)

        val array = intArrayOf(rgbR, rgbG, rgbB)
        array.sort()
        val maxRGB = array[2]
        val minRGB = array[0]
        // 亮度
        val brightness = maxRGB / 255f
        // 饱和度
        val saturation = if (maxRGB == 0) 0f else (maxRGB - minRGB) / maxRGB.toFloat()
        var hue = 0f

        // Grey input, where max equals min, has no hue, and this branch also avoids dividing by
        // zero.
        if (maxRGB == minRGB) {
            hue = 0f
        } else if (maxRGB == rgbR && rgbG >= rgbB) {
            hue = 60f * (rgbG - rgbB).toFloat() / (maxRGB - minRGB) + 0
        } else if (maxRGB == rgbR && rgbG < rgbB) {
            // Red is the max but blue exceeds green, so the negative term is shifted up:
            // (255,0,51) gives -12+360 = 348.
            hue = 60f * (rgbG - rgbB).toFloat() / (maxRGB - minRGB) + 360
        } else if (maxRGB == rgbG) {
            hue = 60f * (rgbB - rgbR).toFloat() / (maxRGB - minRGB) + 120
        } else if (maxRGB == rgbB) {
            hue = 60f * (rgbR - rgbG).toFloat() / (maxRGB - minRGB) + 240
        }
        return floatArrayOf(hue, saturation, brightness)
    }
}
