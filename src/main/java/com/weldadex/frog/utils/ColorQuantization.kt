/*
 * Estimates the background colour and the text colour of a text rectangle in a bitmap.
 * getBackgroundColorMode samples a ring of pixels around the rectangle. It returns the most common
 * exact colour if that colour fills over 70% of the ring; otherwise it returns the most common
 * colour after bucketing channels into multiples of colorTolerance, snapped to pure white or black
 * within distance 20. getForegroundColor takes that background, counts quantized colours inside
 * the rectangle that differ from it, and falls back to black or white when contrast is too low.
 */
package com.weldadex.frog.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import kotlin.math.sqrt

/**
 * 颜色量化工具类
 */
object ColorQuantization {

    /** 1. 常量定义 */
    private const val WHITE_TOLERANCE_THRESHOLD = 20.0 // 误差阈值 20 (用于识别近似色)

    /**
     * These are the reference colours for the white and black snapping in getBackgroundColorMode.
     */
    private val PURE_WHITE    = RgbColor(255, 255, 255)
    private val PURE_BLACK    = RgbColor(0,   0,   0  )
    /**
     * 获取文本框背景颜色（带缓冲区域）
     * @param bitmap 原始图片
     * @param textRect 文本区域坐标
     * @param bufferSize 缓冲区域大小(像素)，默认5像素
     * @param colorTolerance 颜色相似度容差，默认10
     * @return 背景颜色（ARGB格式）
     */
    fun getBackgroundColorMode(
        bitmap: Bitmap,
        textRect: Rect,
        bufferSize: Int = 5,
        colorTolerance: Int = 10
    ): Int {
        // 1. 构建带缓冲区域的边界
        val bufferRect = Rect(
            textRect.left - bufferSize,
            textRect.top - bufferSize,
            textRect.right + bufferSize,
            textRect.bottom + bufferSize
        )

// 2. 基于图片宽高裁剪边界
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        // Clips the buffered rectangle to the bitmap, so a text box at the image edge only samples
        // pixels that exist.
        bufferRect.intersect(0, 0, bitmapWidth, bitmapHeight)

// 3. 分别统计量化颜色和原始颜色的出现次数
        val colorCount: MutableMap<Int, Int> = LinkedHashMap()
        val originalColorCount: MutableMap<Int, Int> = LinkedHashMap()
        var totalValidPixels = 0 // 统计总像素数

// 4. 遍历缓冲区域中文本框以外的像素（不含 right/bottom 边界）
        for (x in bufferRect.left until bufferRect.right) {
            for (y in bufferRect.top until bufferRect.bottom) {
                // Rect.contains excludes right and bottom. For textRect (10,10,20,20) with buffer
                // 5, the scan covers 20x20 = 400 pixels and skips 10x10 = 100, which leaves 300
                // samples.
                if (!textRect.contains(x, y)) {
                    val originalColor = bitmap.getPixel(x, y)
                    // 1. 统计原始像素颜色（无量化）
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        originalColorCount[originalColor] = originalColorCount.getOrDefault(originalColor,0)+1
                    }else{
                        originalColorCount[originalColor] = (originalColorCount[originalColor]?:0) + 1
                    }
                    totalValidPixels++

                    // 2. 颜色量化后统计
                    val quantizedColor = quantizeColor(originalColor, colorTolerance)
                    // getOrDefault 需要 API 24（Android 7.0+）
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        colorCount[quantizedColor] = colorCount.getOrDefault(quantizedColor, 0) + 1
                    } else {
                        colorCount[quantizedColor] = (colorCount[quantizedColor] ?: 0) + 1
                    }
                }
            }
        }

        // The maps are empty only when no ring pixel was sampled, and then the result is white.
        val (mostOriginalColor, originalCount) = originalColorCount.maxByOrNull { it.value } ?: return Color.WHITE // 空数据兜底
        val originalRatio = originalCount.toFloat() / totalValidPixels
        // 规则：原始颜色占比 > 70% → 直接作为最终背景色
        if (originalRatio > 0.7) {
            return mostOriginalColor
        }

// 6. 取出现次数最多的量化颜色
        val (mostFrequentQuantizedColor, _) = colorCount.maxByOrNull { it.value } ?: return Color.WHITE
        val rgb = RgbColor(
            r = Color.red(mostFrequentQuantizedColor),
            g = Color.green(mostFrequentQuantizedColor),
            b = Color.blue(mostFrequentQuantizedColor)
        )

        // A quantized (250,250,240) is sqrt(25+25+225) ≈ 16.6 from white, which is within 20, so
        // white is returned.
        if (calculateRgbEuclideanDistance(rgb, PURE_WHITE) <= WHITE_TOLERANCE_THRESHOLD) {
            return Color.WHITE // 接近白色的颜色，强制纯白
        }

        // 颜色量化结果和黑色比较
        if (calculateRgbEuclideanDistance(rgb, PURE_BLACK) <= WHITE_TOLERANCE_THRESHOLD) {
            return Color.BLACK // 接近黑色的颜色，强制纯黑
        }
        // 最终兜底返回
        return mostFrequentQuantizedColor
    }

    /**
     * 按容差 tolerance 对 RGB 各分量分组量化
     */
    fun quantizeColor(color: Int, tolerance: Int): Int {
        // Integer division floors each channel to a multiple of tolerance, so with 10, 137 becomes
        // 130. Color.rgb forces alpha to 255, and a tolerance of 0 throws ArithmeticException.
        val r = (Color.red(color) / tolerance) * tolerance
        val g = (Color.green(color) / tolerance) * tolerance
        val b = (Color.blue(color) / tolerance) * tolerance
        return Color.rgb(r, g, b) // 用 Color.rgb 构建 ARGB 颜色
    }

    /**
     * 获取文本框前景色（文字颜色）
     * @param bitmap 原始图片
     * @param textRect 文本区域坐标
     * @param backgroundColor 背景颜色
     * @param tolerance 颜色相似度容差，默认50
     * @return 前景色（ARGB格式）
     */
    fun getForegroundColor(
        bitmap: Bitmap,
        textRect: Rect,
        backgroundColor: Int,
        tolerance: Int = 50
    ): Int {
        val colorCount = LinkedHashMap<Int, Int>()

        // 提取前景色（文字）
        for (x in textRect.left until textRect.right) {
            for (y in textRect.top until textRect.bottom) {
                // Coordinates outside the bitmap are skipped one by one rather than clipped up
                // front.
                if (x < 0 || y < 0 || x >= bitmap.width || y >= bitmap.height) continue

                val color = bitmap.getPixel(x, y)
                // Pixels close to the background are ignored; the rest are bucketed at a fixed
                // step of 10 whatever tolerance is.
                if (!isColorSimilar(color, backgroundColor, tolerance)) {
                    val quantizedColor = quantizeColor(color, 10)
                    // getOrDefault 是 API 24 才有，低版本判空替代
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        colorCount[quantizedColor] = colorCount.getOrDefault(quantizedColor, 0) + 1
                    } else {
                        colorCount[quantizedColor] = (colorCount[quantizedColor] ?: 0) + 1
                    }
                }
            }
        }

        // 获取文字主色（出现频率最高的颜色）
        val textColor = colorCount.maxByOrNull { it.value }?.key ?: Color.BLACK


        // 确保文字颜色与背景有足够对比度（简单实现）
        if (getContrastRatio(textColor, backgroundColor) < 4.5) {
            // 如果对比度不足，返回黑色或白色
            return if (getLuminance(backgroundColor) > 0.5) Color.BLACK else Color.WHITE
        }

        return textColor
    }

    /**
     * 判断两个颜色是否相似
     */
    fun isColorSimilar(color1: Int, color2: Int, threshold: Int): Boolean {
        val r1 = Color.red(color1)
        val g1 = Color.green(color1)
        val b1 = Color.blue(color1)

        val r2 = Color.red(color2)
        val g2 = Color.green(color2)
        val b2 = Color.blue(color2)

        // This is the mean absolute channel difference; (10,20,30) against black gives 60/3 = 20,
        // which is similar under a threshold of 50.
        val diff = (Math.abs(r1 - r2) + Math.abs(g1 - g2) + Math.abs(b1 - b2)) / 3
        return diff < threshold
    }

    /**
     * 计算颜色亮度
     */
    fun getLuminance(color: Int): Double {
        val r = Color.red(color) / 255.0
        val g = Color.green(color) / 255.0
        val b = Color.blue(color) / 255.0
        // The weights are applied to the raw 0..1 channel values with no gamma linearization, so
        // the result ranges from 0 (black) to 1 (white).
        return 0.2126 * r + 0.7152 * g + 0.0722 * b
    }

    /**
     * 计算对比度
     */
    fun getContrastRatio(color1: Int, color2: Int): Double {
        val lum1 = getLuminance(color1)
        val lum2 = getLuminance(color2)
        val lighter = Math.max(lum1, lum2)
        val darker = Math.min(lum1, lum2)
        // The ratio runs from 1 for equal luminance up to 21 for black against white.
        return (lighter + 0.05) / (darker + 0.05)
    }

    /**
     * 强制修正：颜色与目标颜色比较
     * // 核心逻辑：与目标颜色的误差 ≤20 直接返回目标颜色，否则返回原颜色
     */
    fun forceCorrection(
        color: RgbColor,
        forColor: RgbColor
    ): RgbColor {
        val euclideanDistance = calculateRgbEuclideanDistance(color, forColor)
        // This uses the same 20.0 limit as the white and black snapping in getBackgroundColorMode.
        return if (euclideanDistance <= WHITE_TOLERANCE_THRESHOLD) forColor else color
    }

    /**
     * 计算RGB欧式距离（两个颜色的3通道差值平方和再开根）
     * // 公式：sqrt((R1-R2)² + (G1-G2)² + (B1-B2)²) ，值越大颜色差异越大
     */
    fun calculateRgbEuclideanDistance(c1: RgbColor, c2: RgbColor): Double {
        val dr = (c1.r - c2.r).toDouble()
        val dg = (c1.g - c2.g).toDouble()
        val db = (c1.b - c2.b).toDouble()
        // The largest possible distance, black to white, is sqrt(3*255²) ≈ 441.7.
        return sqrt(dr * dr + dg * dg + db * db)
    }

    /**
     * 自定义RGB结构体
     * // data class自动生成equals/hashCode/toString/copy
     */
    data class RgbColor(val r: Int, val g: Int, val b: Int)

}
