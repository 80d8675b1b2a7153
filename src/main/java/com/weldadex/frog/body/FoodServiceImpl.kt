package com.weldadex.frog.body

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager
import com.weldadex.frog.FrogApp
import com.weldadex.frog.utils.VideoFile
import com.weldadex.frog.utils.XLog
import java.io.File

/**
 * The screen capture engine: a MediaProjection (from the user's consent, resultCode and data)
 * mirrors the screen into an ImageReader, whose latest frame eatBitmapFood hands out, and into a
 * MediaRecorder while a recording runs. A frame that can't be had comes back as a 1x1 bitmap,
 * which the callers take as a failed capture.
 */
class FoodServiceImpl(private val resultCode: Int, private val data: Intent) : FoodService {

    private val context: Context = FrogApp.frogAppInstance
    private val handler = Handler(Looper.getMainLooper())

    private var mediaProjection: MediaProjection? = null
    private var imageReader: ImageReader? = null
    private var eatDisplay: VirtualDisplay? = null

    private var mediaRecorder: MediaRecorder? = null
    private var recordDisplay: VirtualDisplay? = null
    private var recordFile: File? = null

    private val projectionCallback = object : MediaProjection.Callback() {
        override fun onStop() {
            // The user or the system ended the projection: nothing can be captured any more.
            XLog.e("FoodServiceImpl projection stopped")
            releaseEat()
            releaseRecord()
            mediaProjection = null
        }
    }

    /**
     * The consent can be turned into a projection once only, so it is kept for the whole session.
     */
    private fun projection(): MediaProjection? {
        mediaProjection?.let { return it }
        return try {
            val manager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            manager.getMediaProjection(resultCode, data)?.also {
                // From API 34 a callback must be registered before the first virtual display.
                it.registerCallback(projectionCallback, handler)
                mediaProjection = it
            }
        } catch (e: Exception) {
            XLog.e("FoodServiceImpl getMediaProjection failed: $e")
            null
        }
    }

    private fun metrics(): DisplayMetrics {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        return metrics
    }

    override fun startEat() {
        if (eatDisplay != null) return
        val projection = projection() ?: return
        val metrics = metrics()
        try {
            val reader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2)
            imageReader = reader
            eatDisplay = projection.createVirtualDisplay(
                "frog_eat", metrics.widthPixels, metrics.heightPixels, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, handler
            )
        } catch (e: Exception) {
            XLog.e("FoodServiceImpl startEat failed: $e")
            releaseEat()
        }
    }

    /**
     * Rebuilds the capture with the current screen size, e.g. after a rotation.
     */
    override fun reStartEat() {
        stopEat()
        startEat()
    }

    override fun stopEat() {
        releaseEat()
    }

    private fun releaseEat() {
        eatDisplay?.release()
        eatDisplay = null
        imageReader?.close()
        imageReader = null
    }

    override fun eatBitmapFood(): Bitmap {
        val image = try {
            imageReader?.acquireLatestImage()
        } catch (e: Exception) {
            XLog.e("FoodServiceImpl acquireLatestImage failed: $e")
            null
        } ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
        try {
            val plane = image.planes[0]
            val pixelStride = plane.pixelStride
            // A row may be padded past the image width; the padding is cut off below.
            val rowPadding = plane.rowStride - pixelStride * image.width
            val bitmap = Bitmap.createBitmap(image.width + rowPadding / pixelStride, image.height, Bitmap.Config.ARGB_8888)
            bitmap.copyPixelsFromBuffer(plane.buffer)
            return if (bitmap.width == image.width) bitmap else Bitmap.createBitmap(bitmap, 0, 0, image.width, image.height)
        } finally {
            image.close()
        }
    }

    override fun isRecording(): Boolean {
        return mediaRecorder != null
    }

    override fun startRecord(): Boolean {
        if (mediaRecorder != null) return true
        val projection = projection() ?: return false
        val metrics = metrics()
        // Encoders want even sizes.
        val width = metrics.widthPixels / 2 * 2
        val height = metrics.heightPixels / 2 * 2
        val file = System.currentTimeMillis().toString().VideoFile()
        return try {
            val recorder = MediaRecorder(context).apply {
                setVideoSource(MediaRecorder.VideoSource.SURFACE)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                setVideoSize(width, height)
                setVideoFrameRate(30)
                setVideoEncodingBitRate(5 * width * height)
                setOutputFile(file.absolutePath)
                prepare()
            }
            mediaRecorder = recorder
            recordFile = file
            recordDisplay = projection.createVirtualDisplay(
                "frog_record", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.surface, null, handler
            )
            recorder.start()
            true
        } catch (e: Exception) {
            XLog.e("FoodServiceImpl startRecord failed: $e")
            releaseRecord()
            file.delete()
            false
        }
    }

    override fun saveRecord(): File {
        val file = recordFile ?: System.currentTimeMillis().toString().VideoFile()
        try {
            mediaRecorder?.stop()
        } catch (e: Exception) {
            // stop throws when nothing was recorded; the file then holds no video.
            XLog.e("FoodServiceImpl saveRecord failed: $e")
            file.delete()
        }
        releaseRecord()
        return file
    }

    private fun releaseRecord() {
        mediaRecorder?.release()
        mediaRecorder = null
        recordDisplay?.release()
        recordDisplay = null
        recordFile = null
    }

    override fun release() {
        if (mediaRecorder != null) {
            saveRecord()
        }
        releaseEat()
        mediaProjection?.unregisterCallback(projectionCallback)
        mediaProjection?.stop()
        mediaProjection = null
    }
}
