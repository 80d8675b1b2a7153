/*
 * Converts a bitmap to pure black and white by comparing each pixel's grey value with the mean of
 * a square window around it, minus an offset. process turns the pixels into grey values, builds a
 * summed-area table over them, and then applyThreshold uses getRectSum to get each window's sum
 * from four table lookups. Because of the table, the cost grows with the pixel count and not with
 * blockSize. The result is a new ARGB_8888 bitmap of the same size, holding only opaque black and
 * opaque white.
 */
package com.weldadex.frog.utils

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.max
import kotlin.math.min

object AdaptiveThresholdProcessor {

    /**
     * 处理图片并实现自适应二值化
     * @param inputBitmap 输入的原始Bitmap
     * @param blockSize 计算局部阈值的窗口大小（默认 15）
     * @param offset 阈值的偏移量，用于调整对背景噪点的容忍度
     * @return 处理好的二值化结果 Bitmap
     */
    fun process(inputBitmap: Bitmap, blockSize: Int = 15, offset: Int = 4): Bitmap {
        val width = inputBitmap.width
        val height = inputBitmap.height

        // 1. 将 Bitmap 转换为灰度数组
        val grayPixels = toGrayscaleArray(inputBitmap, width, height)

        // 2. 创建积分图
        val integralImage = buildIntegralImage(grayPixels, width, height)

        // 3. 应用自适应阈值
        val binaryPixels = applyThreshold(grayPixels, integralImage, width, height, blockSize, offset)

        // 4. 将二值化结果转回 Bitmap
        val outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // binaryPixels already holds opaque Color.BLACK or Color.WHITE values, so a stride of
        // width copies them straight in, row by row, with no alpha handling.
        outputBitmap.setPixels(binaryPixels, 0, width, 0, 0, width, height)

        return outputBitmap
    }

    /**
     * 将彩色像素矩阵转换为灰度像素矩阵
     */
    private fun toGrayscaleArray(bitmap: Bitmap, width: Int, height: Int): IntArray {
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // Each ARGB int is overwritten in place by its grey level in 0..255 and alpha is dropped,
        // so from here on the array holds grey levels, not colours; pure red (255,0,0) becomes 76.
        for (i in pixels.indices) {
            val p = pixels[i]
            val r = Color.red(p)
            val g = Color.green(p)
            val b = Color.blue(p)
            // 灰度化公式
            val graying = (r * 0.299 + g * 0.587 + b * 0.114).toInt()
            pixels[i] = graying
        }
        return pixels
    }

    /**
     * 构建积分图（前缀和矩阵）
     */
    private fun buildIntegralImage(grayPixels: IntArray, width: Int, height: Int): LongArray {
        // integral[y*width+x] is the sum of every grey value in the rectangle from (0,0) to (x,y)
        // inclusive. Long is needed because 4000x3000 pixels at 255 sum to about 3.06e9, which is
        // past Int range.
        val integral = LongArray(width * height)
        for (y in 0 until height) {
            var rowSum = 0L
            for (x in 0 until width) {
                val index = y * width + x
                rowSum += grayPixels[index]
                // For y = 0 upIndex is negative, but it is only read when y > 0.
                val upIndex = (y - 1) * width + x
                val currentIntegral = rowSum + (if (y > 0) integral[upIndex] else 0L)
                integral[index] = currentIntegral
            }
        }
        return integral
    }

    /**
     * 结合积分图计算局部阈值并执行二值化
     */
    private fun applyThreshold(
        grayPixels: IntArray,
        integralImage: LongArray,
        width: Int,
        height: Int,
        blockSize: Int,
        offset: Int
    ): IntArray {
        // The window is 2*halfWindow+1 wide, so blockSize 15 gives a 15x15 window and blockSize 14
        // gives one too.
        val halfWindow = blockSize / 2
        val binaryPixels = IntArray(width * height)

        for (y in 0 until height) {
            for (x in 0 until width) {
                val index = y * width + x
                val pixelValue = grayPixels[index]

                // 确定当前像素局部窗口的边界，并防止越界
                val yMin = max(0, y - halfWindow)
                val yMax = min(height - 1, y + halfWindow)
                val xMin = max(0, x - halfWindow)
                val xMax = min(width - 1, x + halfWindow)

                // 计算窗口内的像素总和
                val windowSum = getRectSum(
                    integralImage, width,
                    xMin, yMin, xMax, yMax
                )

                // 窗口内像素的总数
                val count = (yMax - yMin + 1) * (xMax - xMin + 1)

                // 计算窗口内的平均阈值
                val threshold = (windowSum / count).toInt() - offset

                // 应用阈值判定：低于局部阈值的像素视为文字
                if (pixelValue < threshold) {
                    // 文字像素 -> 变为黑色 (ARGB_8888 格式纯黑)
                    binaryPixels[index] = Color.BLACK
                } else {
                    // 背景 -> 变为纯白
                    binaryPixels[index] = Color.WHITE
                }
            }
        }
        return binaryPixels
    }

    /**
     * 利用积分图快速计算任意矩形区域内的像素和
     */
    private fun getRectSum(
        integralImage: LongArray,
        width: Int,
        x1: Int, y1: Int,
        x2: Int, y2: Int
    ): Long {
        val right = x2
        val bottom = y2
        // 计算公式：Sum(x2, y2) - Sum(x1 - 1, y2) - Sum(x2, y1 - 1) + Sum(x1 - 1, y1 - 1)

        // 我们取原坐标值（x1, y1）- 1来获取左边和上边的边界
        val leftMargin = x1 - 1
        val topMargin = y1 - 1

        // Inclusion-exclusion on inclusive corners: any term whose row or column would be -1
        // counts as 0. For the rectangle (0,0)-(1,1) only d is read, and it already equals the
        // whole sum.
        val d = if (bottom >= 0 && right >= 0) integralImage[bottom * width + right] else 0L
        val c = if (bottom >= 0 && leftMargin >= 0) integralImage[bottom * width + leftMargin] else 0L
        val b = if (topMargin >= 0 && right >= 0) integralImage[topMargin * width + right] else 0L
        val a = if (topMargin >= 0 && leftMargin >= 0) integralImage[topMargin * width + leftMargin] else 0L

        // D - C - B + A
        return d - c - b + a
    }
}
