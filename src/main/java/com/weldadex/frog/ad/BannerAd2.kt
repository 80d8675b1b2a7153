/*
 * Loads a GDT unified banner into a given container and ties it to a FragmentActivity's lifecycle.
 * The constructor registers an observer. On ON_CREATE, which the lifecycle delivers at once when
 * the activity is already past it, show builds or reuses the banner view and loads an ad. On
 * ON_DESTROY the view is destroyed and the container emptied. Ad callbacks set the container's
 * visibility, hiding it on no ad or close and showing it on receipt, and the activity and
 * container are held through weak references.
 */
package com.weldadex.frog.ad

import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.weldadex.frog.common.ConfigFrog
import com.weldadex.frog.utils.XLog
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import java.lang.ref.WeakReference

class BannerAd2(activity: FragmentActivity, container: ViewGroup) : UnifiedBannerADListener {
    private val ref: WeakReference<FragmentActivity> = WeakReference(activity)
    private val containerRef: WeakReference<ViewGroup> = WeakReference(container)

    companion object {
        private const val TAG = "BannerAd2"
    }

    /**
     * Created once by getBannerView and reused by later show calls; cleared on ON_DESTROY.
     */
    private var adView: UnifiedBannerView? = null

    init {
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> show()
                    Lifecycle.Event.ON_DESTROY -> {
                        adView?.destroy()
                        adView = null
                        container.removeAllViews()
                    }
                    else -> {}
                }
            }
        })
    }

    override fun onNoAD(p0: AdError?) {
        XLog.i(TAG, "onNoAD: ${p0?.errorCode}, ${p0?.errorMsg}")
        containerRef.get()?.let {
            it.isVisible = false
        }
    }

    override fun onADReceive() {
        Log.i(TAG, "onADReceive")
        containerRef.get()?.let {
            it.isVisible = true
        }
        // Download confirmation goes through DownloadHelper only when its showDownloadDialog flag
        // is set.
        if (DownloadHelper.showDownloadDialog) {
            adView?.setDownloadConfirmListener(DownloadHelper.downloadConfirmListener)
        }
    }

    override fun onADExposure() {
        Log.i(TAG, "onADExposure")
    }

    override fun onADClosed() {
        Log.i(TAG, "onADClosed")
        containerRef.get()?.let {
            it.isVisible = false
        }
    }

    override fun onADClicked() {
        Log.i(TAG, "onADClicked")
    }

    override fun onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication")
    }

    private fun getBannerView(): UnifiedBannerView {
        val activity = ref.get() ?: throw IllegalStateException("activity was destroyed")
        val container = containerRef.get() ?: throw IllegalStateException("container is null")
        // A new view replaces whatever the container held, filling its width with wrapped height,
        // and is cached in adView for reuse.
        return adView ?: UnifiedBannerView(activity, ConfigFrog.NEW_TENCENT_AD_POS_BANNER, this)
            .also {
                adView = it
                container.removeAllViews()
                container.addView(it, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))
                // 设置广告刷新间隔
                it.setRefresh(10)
            }
    }

    fun show() {
        Log.i(TAG, "show")
        // Checked first so that getBannerView, which throws IllegalStateException on a cleared
        // reference, is not reached once either object is gone.
        if (ref.get() == null || containerRef.get() == null) {
            Log.e(TAG, "show: activity was destroyed")
            return
        }
        getBannerView().loadAD()
    }
}
