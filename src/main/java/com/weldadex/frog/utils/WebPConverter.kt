/*
 * Encodes a Bitmap as WebP, either into a byte array or into a file. It also exposes a scale
 * factor and a quality value that depend on AppUserInfoManager.specialMode. The three encoding
 * methods take their own quality, defaulting to 80, and do not read webpScale or webpQuality.
 */
package com.weldadex.frog.utils

import android.graphics.Bitmap
import com.weldadex.frog.login.AppUserInfoManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object WebPConverter {

    private const val SCALE_BITMAP = 0.67
    private const val DEFAULT_QUALITY = 60
    /**
     * Full size when specialMode is on, otherwise 0.67; applied to a 1000-pixel width, this gives
     * 670.
     */
    val webpScale: Double
        get() = if (AppUserInfoManager.specialMode) {
            1.0
        } else {
            SCALE_BITMAP
        }

    /**
     * 100 under specialMode and 60 otherwise, on the 0–100 scale that Bitmap.compress takes.
     */
    val webpQuality: Int
        get() = if (AppUserInfoManager.specialMode) {
            100
        } else {
            DEFAULT_QUALITY
        }
    // 方法1：直接将 Bitmap 转换为 WebP 格式的字节数组
    fun convertToWebpByteArray(bitmap: Bitmap, quality: Int = 80): ByteArray {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.WEBP, quality, outputStream)
        return outputStream.toByteArray()
    }

    // 方法2：将 Bitmap 保存为 WebP 格式的文件
    fun saveAsWebp(bitmap: Bitmap, outputFile: File, quality: Int = 80): Boolean {
        // Missing parent directories are created first so the stream can be opened; use closes the
        // stream either way, and any exception is printed and reported as false.
        return try {
            // 确保父目录存在
            outputFile.parentFile?.mkdirs()

            FileOutputStream(outputFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.WEBP, quality, outputStream)
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    // 方法3：以 WEBP_LOSSY 格式保存为文件
    fun saveAsLosslessWebp(bitmap: Bitmap, outputFile: File, quality: Int = 80): Boolean {
        return try {
            outputFile.parentFile?.mkdirs()

            // Follows the same steps as saveAsWebp but encodes with WEBP_LOSSY, where quality sets
            // the lossy compression level.
            FileOutputStream(outputFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, quality, outputStream)
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
