/*
 * Declares the operations of a service that records to a File, runs start, stop and restart
 * cycles, and returns a Bitmap.
 */
package com.weldadex.frog.body

import android.graphics.Bitmap

import java.io.File

interface FoodService {
    fun isRecording(): Boolean

    fun startRecord(): Boolean

    fun saveRecord(): File

    fun release()

    fun reStartEat()

    fun startEat()

    fun stopEat()

    fun eatBitmapFood(): Bitmap
}
