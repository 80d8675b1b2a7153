/*
 * Drives a floating screen-record window whose single click handler toggles recording on
 * FoodService. When idle it starts recording; when already recording it saves the file to the
 * video records and the album, then closes the window. closeVideoRecord stops the window's
 * recording state before removing it. Messages are shown as toasts on the main thread.
 */
package com.weldadex.frog.service

import android.annotation.SuppressLint
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.body.FoodService
import com.weldadex.frog.utils.Save2DiscUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.VideoManager
import com.weldadex.frog.utils.getString
import com.weldadex.widget.VideoWindowOpenHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VideoRecordHelper(
    private val foodService: FoodService,
) {

    private val videoWindowOpenHelper = VideoWindowOpenHelper()

    // 打开录屏窗口
    fun openVideoView() {
        // The same click both starts and stops recording, chosen by foodService.isRecording().
        videoWindowOpenHelper.setOnclickListener {
            if (foodService.isRecording()) {
                val saveRecordFile = foodService.saveRecord()
                if (saveRecordFile != null) {
                    //保存录屏记录
                    VideoManager.saveVideoRecord(saveRecordFile)
                    Save2DiscUtil.saveVideo2Album(
                        FrogApp.getFrogAppInstance(),
                        saveRecordFile
                    )
                    showErrorInfo(getString(R.string.setting_record_finish))
                } else {
                    closeVideoRecord()
                    showErrorInfo(getString(R.string.setting_record_finish_fail))
                }
                closeVideoRecord()
            } else {
                // The window switches to its recording state only when the service reports a
                // successful start; otherwise it is closed and a failure toast is shown.
                if (foodService.startRecord()){
                    videoWindowOpenHelper.startRecord()
                }else{
                    closeVideoRecord()
                    showErrorInfo(getString(R.string.setting_record_start_fail))
                }

            }
        }

        videoWindowOpenHelper.showView()
    }

    @SuppressLint("CheckResult")
    private fun showErrorInfo(result: String) {
        // Emitting on io and observing on the main thread lets the toast appear on the main thread
        // whichever thread calls this; errors are ignored.
        Single.just(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtil.makeToast(result)
            }, {

            })

    }

    // 关闭录屏窗口
    fun closeVideoRecord() {
        // The window's recording state is stopped before the view is removed.
        videoWindowOpenHelper.stopRecord()
        videoWindowOpenHelper.removeView()
    }
}
