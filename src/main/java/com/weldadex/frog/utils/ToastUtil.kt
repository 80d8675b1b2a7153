/*
 * Shows long toasts at screen center through the application context, so no activity is needed.
 */
package com.weldadex.frog.utils

import android.view.Gravity
import android.widget.Toast

import com.weldadex.frog.FrogApp

/**
 * 居中显示的Toast工具类
 */
object ToastUtil {

    //toast居中以后，距离中间的一个偏移
    private const val OFFSET_Y = -50

    fun makeToast(resId: Int) {
        val toast =
            Toast.makeText(FrogApp.frogAppInstance, resId, Toast.LENGTH_LONG)
        // The negative y offset raises the toast 50 px above center.
        toast.setGravity(Gravity.CENTER, 0, OFFSET_Y)
        toast.show()
    }

    fun makeToast(res: String) {
        val toast =
            Toast.makeText(FrogApp.frogAppInstance, res, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, OFFSET_Y)
        toast.show()
    }
}
