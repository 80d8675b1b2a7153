/*
 * Lets the ad SDK ask the user before it downloads an app. The listener fetches the app's details
 * as JSON through Retrofit, puts the name, version, developer and size into a dialog, and passes
 * the user's choice back to the SDK callback. The request runs on the IO scheduler and the dialog
 * is built on the main thread. A missing address, an error or an empty reply falls back to a
 * generic prompt. A finished or destroyed activity confirms at once, without a dialog.
 */
package com.weldadex.frog.ad

import com.weldadex.frog.R
import com.weldadex.frog.api.RetrofitHelper
import com.weldadex.frog.utils.XLog
import com.weldadex.widget.dialog.CommonDialog
import com.qq.e.comm.compliance.DownloadConfirmListener
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import retrofit2.http.GET
import retrofit2.http.Url

object DownloadHelper {
    /**
     * InterstitialAd reads this when an ad arrives; when it is false, downloadConfirmListener is
     * not attached.
     */
    var showDownloadDialog = true

    private val api = RetrofitHelper.instance.retrofit.baseUrl("http://m.gdt.qq.com").build()
        .create(DownloadApi::class.java)

    interface DownloadApi {
        @GET
        fun get(@Url url: String): Single<ApkInfoRsp>
    }

    /**
     * Appended to the SDK-supplied address to request a JSON body matching ApkInfoRsp; the leading
     * & assumes the address already carries a query string.
     */
    private const val JSON_INFO_PARAMETER = "&resType=api"

    val downloadConfirmListener = DownloadConfirmListener { activity, clickFrom, apkAddress, confirmCallback ->
        fun showConfirm(desc: String) {
            // Checked again because this may run after the network reply, when the activity may
            // already have finished.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                confirmCallback?.onConfirm()
                return
            }
            // bit 0x100 of the click source selects the install wording
            val actionStr = if (clickFrom and 0x100 != 0) {
                R.string.ad_install_now
            } else {
                R.string.ad_download_now
            }
            // lateinit lets the click lambdas dismiss the dialog they are attached to.
            lateinit var dialog: CommonDialog
            dialog = CommonDialog(activity!!).setDesc(desc).setTitle("应用详情")
                    .setOnConfirmClickListener {
                        confirmCallback?.onConfirm()
                        dialog.dismiss()
                    }.setOnCancelClickListener {
                        confirmCallback?.onCancel()
                        dialog.dismiss()
                    }.setConfirmText(actionStr)
            dialog.show()
        }

        fun showFallback() {
            showConfirm("是否下载应用")
        }

        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            confirmCallback?.onConfirm()
            return@DownloadConfirmListener
        }
        if (apkAddress.isNullOrEmpty()) {
            showFallback()
            return@DownloadConfirmListener
        }

        // filter turns the Single into a Maybe, so a non-zero ret or null data completes empty
        // instead of emitting.
        val date = api.get(apkAddress + JSON_INFO_PARAMETER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.ret == 0 && it.data != null }
                .map { it.data }
        // Success, error and empty completion each end in exactly one dialog, so confirmCallback
        // is answered only by the user's choice.
        date.subscribe({ info ->
            if (info != null) {
                val sb = StringBuilder()
                sb.append("\n").append("应用名:").append(info.appName)
                sb.append("\n").append("应用版本:").append(info.versionName)
                sb.append("\n").append("开发者:").append(info.authorName)
                sb.append("\n").append("应用大小:").append(readableFileSize(info.fileSize))

                showConfirm(sb.toString())
            } else {
                showFallback()
            }
        }, {
            it.printStackTrace()
            XLog.e("获取APK信息失败： $it")
            showFallback()
        }, {
            showFallback()
        })
    }

    /**
     * Picks the 1024-based unit from a logarithm: 5,242,880 bytes gives 6.72/3.01 = 2.23, so
     * digitGroups is 2 and 5,242,880/1024² gives "5 MB". Sizes of zero or less return "0" before
     * log10 is reached.
     */
    private fun readableFileSize(size: Long): String {
        if (size <= 0) return "0"
        val units = arrayOf("B", "kB", "MB", "GB", "TB")
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.##").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
    }

    data class ApkInfoBean(
            /** apk 名称 */
            val appName: String?,
            /** apk 版本名称 */
            val versionName: String?,
            /** apk 作者 */
            val authorName: String?,
            /** apk 应用大小 单位：字节 */
            val fileSize: Long
    )

    /**
     * Only ret 0 with non-null data reaches the details dialog.
     */
    data class ApkInfoRsp(val ret: Int, val message: String?, val data: ApkInfoBean?)
}
