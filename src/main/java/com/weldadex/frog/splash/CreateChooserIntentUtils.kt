/*
 * Builds an Intent for picking or capturing media from the first accept type: a GET_CONTENT picker
 * filtered by MIME type, wrapped in an ACTION_CHOOSER that also offers capture apps (camera,
 * camcorder, sound recorder). createDefaultChooserIntent is the public entry point, and the
 * private helpers each build one intent. The caller's OnCameraListener receives the absolute path
 * of the jpg the camera intent is told to write, so the caller can read that file after capture.
 * The path is null when no camera intent is offered or its folder cannot be made. Photos go to a
 * browser-photos folder under a pictures directory.
 */
package com.weldadex.frog.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider

import com.weldadex.frog.FrogApp

import java.io.File

class CreateChooserIntentUtils {
    /**
     * Compared by exact string equality with the first accept type, so "image/png" matches neither
     * constant and takes the all-types branch.
     */
    private val CREATE_CHOOSER_TYPE_IMAGE = "image/*"
    private val CREATE_CHOOSER_TYPE_VIDEO = "video/*"

    /**
     * 创建ChooserIntent
     * 音频/视频/文件选择
     */
    fun createDefaultChooserIntent(context: Context, string: Array<String>, onCameraListener: OnCameraListener?): Intent {
        // Only the first accept type is used. An empty array skips the capture apps, reports a
        // null camera path and opens the plain file picker.
        if (string.isNotEmpty()) {
            val acceptType = string[0]
            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                // Lets the picker return several items in one selection.
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }

            val chooserIntent = when {
                CREATE_CHOOSER_TYPE_IMAGE == acceptType -> {
                    contentSelectionIntent.type = CREATE_CHOOSER_TYPE_IMAGE
                    // Only the camera is offered here; createCameraIntent also reports the new
                    // photo path to the listener.
                    createChooserIntent(createCameraIntent(context, onCameraListener))
                }

                CREATE_CHOOSER_TYPE_VIDEO == acceptType -> {
                    // No photo file exists in this branch, so the listener is cleared with null
                    // before recording options are offered.
                    onCameraListener?.cameraFilePath(null)
                    contentSelectionIntent.type = CREATE_CHOOSER_TYPE_VIDEO
                    createChooserIntent(createCamcorderIntent(), createSoundRecorderIntent())
                }

                else -> {
                    // Any other type, e.g. "application/pdf", opens every MIME type and offers all
                    // three capture intents.
                    contentSelectionIntent.type = "*/*"
                    createChooserIntent(
                        createCameraIntent(context, onCameraListener),
                        createCamcorderIntent(),
                        createSoundRecorderIntent()
                    )
                }
            }

            return chooserIntent.apply {
                // The filtered picker becomes the chooser's main target, listed after the initial
                // capture intents.
                putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            }
        } else {
            onCameraListener?.cameraFilePath(null)
            return openFile()
        }
    }

    /**
     * 只打开文件
     */
    private fun openFile(): Intent {
        val mIntent = Intent(Intent.ACTION_GET_CONTENT)
        mIntent.addCategory(Intent.CATEGORY_OPENABLE)
        mIntent.type = "*/*"
        val intent = Intent(Intent.ACTION_CHOOSER)
        intent.putExtra(Intent.EXTRA_INTENT, mIntent)
        intent.putExtra(Intent.EXTRA_TITLE, "请选择文件")
        return intent
    }

    /**
     * 创建录像intent
     */
    private fun createCamcorderIntent(): Intent {
        return Intent(MediaStore.ACTION_VIDEO_CAPTURE)
    }

    /**
     * 创建录音选择
     */
    private fun createSoundRecorderIntent(): Intent {
        return Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
    }

    /**
     * 创建 拍照||相机作为选择器 chooseintent
     *
     * @param intents intents
     * @return chooseIntent 选择器
     */
    private fun createChooserIntent(vararg intents: Intent): Intent {
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        // The vararg array is passed as the initial intents, which the chooser shows in addition
        // to apps handling EXTRA_INTENT.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择操作")
        return chooserIntent
    }

    /**
     * 创建相机意图
     */
    private fun createCameraIntent(context: Context, onCameraListener: OnCameraListener?): Intent {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val cameraDataDir = getCameraDataDir(context)
        // If the folder neither exists nor can be created, cameraFile is null: the intent gets no
        // EXTRA_OUTPUT and the listener receives null.
        val cameraFile = if (cameraDataDir.exists() || cameraDataDir.mkdirs()) {
            // Naming by current milliseconds gives each call a new file rather than overwriting an
            // earlier photo.
            File(cameraDataDir, "${System.currentTimeMillis()}.jpg")
        } else {
            null
        }
        cameraFile?.let {
            val cameraImageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(context, FrogApp.fileProvider(), cameraFile)
            } else {
                Uri.fromFile(cameraFile)
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        }
        // The path is reported when the intent is built, before the user decides whether to take a
        // photo at all.
        onCameraListener?.cameraFilePath(cameraFile?.absolutePath)
        return cameraIntent
    }

    /**
     * 获取相机拍照后的照片存储路径
     *
     * @param context context
     * @return 存储路径
     */
    private fun getCameraDataDir(context: Context): File {
        val externalFilesDir =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            } else {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            } ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        return File(externalFilesDir, "browser-photos")
    }

    interface OnCameraListener {
        /**
         * 选择拍照后回调文件路径,根据此路径保存
         *
         * @param filePath 文件路径
         */
        fun cameraFilePath(filePath: String?)
    }
}
