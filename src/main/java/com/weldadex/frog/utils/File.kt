/*
 * Resolves named files under a "frog" directory, preferring the app's external files directory and
 * falling back to internal storage when external storage is not mounted, with a fixed suffix for
 * each file kind. Each lookup creates the parent directory, so callers can write at once. Bitmaps
 * can be written to these files as JPEG or PNG at full quality, replacing any existing file.
 */
package com.weldadex.frog.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import com.weldadex.frog.FrogApp
import java.io.File
import java.io.FileOutputStream

private fun getContext(): Context = FrogApp.frogAppInstance

/**
 * 判断外部存储可用
 */
fun File.mounted(): Boolean = Environment.getExternalStorageState(this) == Environment.MEDIA_MOUNTED

/**
 * 获取文件,首选外部存储目录
 */
private const val TRANSLATE_DIR_NAME = "frog"
/**
 * Example: "cover".imageFile() resolves to cover.jpg inside the frog directory.
 */
fun String.file(suffix: String = ""): File {
    val fileName = this + suffix
    //外部存储可用时存放与外部存储
    val rootFile = File(getContext().getExternalFilesDir(TRANSLATE_DIR_NAME), fileName)
    // The mounted check is made on the external path itself; a failed mkdirs is not reported.
    return (if (rootFile.mounted()) rootFile else File(File(getContext().filesDir, TRANSLATE_DIR_NAME), fileName))
        .also { it.parentFile.apply { if (!exists()) mkdirs() } }
}

/**
 * 首选外部存储目录,当外部存储不可用时存放到内部data目录
 */
private const val imageSuffix = ".jpg"
private const val imagePngSuffix = ".png"
fun String.imageFile(): File = this.file(imageSuffix)
fun String.imagePngFile(): File = this.file(imagePngSuffix)

private const val configSuffix = ".txt"
fun String.configFile(): File = this.file(configSuffix)

private const val webpImageSuffix = ".webp"
fun String.webpImageFile(): File = this.file(webpImageSuffix)

/**
 * 保存bitmap图片到指定目录下
 */
fun Bitmap.saveToFile(file: File) {
    try {
        if (file.exists()) {
            // An existing file is deleted before writing; I/O errors are printed and not rethrown,
            // so callers cannot tell whether the save worked.
            file.delete()
        }
        FileOutputStream(file).use { fos ->
            compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Bitmap.saveToPngFile(file: File) {
    try {
        if (file.exists()) {
            file.delete()
        }
        FileOutputStream(file).use { fos ->
            compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 获取文件,首选外部存储目录
 */
fun String.VideoFile(): File = this.file(".mp4")

@JvmName("imageFileOf")
fun imageFile(name: String): File = name.imageFile()

@JvmName("imagePngFileOf")
fun imagePngFile(name: String): File = name.imagePngFile()

@JvmName("configFileOf")
fun configFile(name: String): File = name.configFile()

@JvmName("webpImageFileOf")
fun webpImageFile(name: String): File = name.webpImageFile()
