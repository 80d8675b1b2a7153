package com.weldadex.frog.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Screen captures are kept as "<name>.jpg" in the app's frog folder (see String.imageFile).
 */
object Save2DiscUtil {

    fun getFilePathWithName(name: String): String = name.imageFile().absolutePath

    fun saveBitmap(bitmap: Bitmap, name: String) {
        bitmap.saveToFile(name.imageFile())
    }

    /**
     * Copies a recording into the shared Movies album; false when it can't be written.
     */
    fun saveVideo2Album(context: Context, file: File): Boolean {
        if (!file.exists()) return false
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        val saved = try {
            resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } != null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (!saved) resolver.delete(uri, null, null)
        return saved
    }
}
