/*
 * Drives the home screen, where the start button walks the user through account setup and then
 * storage, overlay and screen-capture permission before starting or stopping SmallPlaneService
 * with extras that HomeViewModel builds. Each permission result comes back through
 * onRequestPermissionsResult or onActivityResult, which calls requestPermission again until every
 * check passes. The media projection result is handed to the service as a FoodServiceImpl before
 * the start extras are sent. initConfigInfo chooses the OCR and translation back ends from stored
 * accounts, setAds prepares banner, interstitial and rewarded ads, and the two language spinners
 * stay in step with the view model's indices.
 */
package com.weldadex.frog.home

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.AdapterView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.baidu.BaiduOcr
import com.weldadex.frog.baidu.BaiduTranslate
import com.weldadex.frog.body.FoodServiceImpl
import com.weldadex.frog.code.ConfigActivity
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.common.ConfigFrog
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.common.PlatformType
import com.weldadex.frog.databinding.HomeFragmentBinding
import com.weldadex.frog.ocr.OcrManager
import com.weldadex.frog.service.SmallPlaneService
import com.weldadex.frog.translate.TranslatorManager
import com.weldadex.frog.tx.TxTranslate
import com.weldadex.frog.utils.AdMobRequest
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.XLog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.tencent.bugly.Bugly
import io.reactivex.functions.Consumer
import kotlin.math.pow

class HomeFragment : Fragment() {
    /**
     * Stays null unless the ad branch of setAds runs, so every use here goes through a null-safe
     * call and the screen still works with no ads.
     */
    internal var rvAd: RewardedVideoAd? = null

    lateinit var binding: HomeFragmentBinding
    lateinit var vm: HomeViewModel
    var interstitialAd: InterstitialAd? = null

    /**
     * Attached to the layout through binding.clickHandler in onActivityCreated, after vm is
     * assigned, so the lateinit vm is set before any click can reach this handler.
     */
    private val homeClickHandler: View.OnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.start -> {
                // Without a configured account the press ends here: confirming opens
                // ConfigActivity and cancelling does nothing.
                if (!ConfigUtil.configSuccess()) {
                    DialogUtil.showDialog(requireActivity(), getString(R.string.user_account_tip), View.OnClickListener {
                        startActivity(Intent(requireActivity(), ConfigActivity::class.java))
                    }, View.OnClickListener {})

                    return@OnClickListener
                }
                // PERMISSION_FLAG starts false, so the explanation dialog shows on the first press
                // even when permissions are already held. After that it shows only while
                // hasPermission fails, and confirming re-reads the accounts before the request
                // chain starts.
                if (!PreferenceUtil.get(PERMISSION_FLAG, false) || !hasPermission()) {
                    PreferenceUtil.save(PERMISSION_FLAG, true)
                    DialogUtil.showDialogOnlyConfirm(activity!!, R.string.request_permission_tip, View.OnClickListener {
                        initConfigInfo()
                        requestPermission()
                    })
                } else {
                    initConfigInfo()
                    showBigAd()

                    // If the service is running, vm.stop supplies a Bundle that goes to
                    // SmallPlaneService through startService. Otherwise requestPermission
                    // continues the start path, which ends in onActivityResult calling vm.start.
                    vm.checkIsRunning(Consumer {
                        if (it) {
                            vm.stop(Consumer {
                                val intent = Intent(getActivity(), SmallPlaneService::class.java)
                                intent.putExtras(it)
                                activity?.startService(intent)
                            })
                        } else {
                            requestPermission()
                        }
                    })
                }
            }
            R.id.translate_icon -> {
                TxTranslate.getInstance().translate(arrayListOf(), LanguageType.CHN_ENG, LanguageType.CHN_ENG, {}, {})
            }
            // With no ad instance a toast is shown. With an instance, the ad is shown only if it
            // has loaded, and otherwise the press does nothing.
            R.id.tv_rv -> {
                if(rvAd == null) {
                    ToastUtil.makeToast("没有广告看～发发呆吧")
                }
                rvAd?.let {
                    if (it.isLoaded){
                        it.show()
                    }
                }
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // vm must be assigned before binding.vm, bindEvent and initLanguage, all of which read it.
        // binding already exists from onCreateView, which setAds relies on for the banner.
        vm = ViewModelProvider(this).get(HomeViewModel::class.java)
        binding.clickHandler = homeClickHandler
        binding.vm = vm
        setAds()

        Bugly.init(requireContext(), "YOUR_BUGLY_APP_ID", false)


        if (SkillDialogUtil.isNeedShowSkill()) {
            SkillDialogUtil.showDialog(requireContext())
        }
        // Runs at every activity creation so stored accounts take effect at once. The start click
        // runs it again to pick up changes made in ConfigActivity.
        initConfigInfo()
        bindEvent()
        vm.initLanguage()
    }

    private fun setAds() {
        // If the package info lookup throws, time falls back to 0. Elapsed time then equals the
        // current epoch milliseconds, so the one-hour check passes.
        val time = try {
            val pm = FrogApp.frogAppInstance.packageManager
            val packageInfo = pm.getPackageInfo(FrogApp.frogAppInstance.packageName, 0)
            packageInfo.firstInstallTime
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
        XLog.e("install time = ${System.currentTimeMillis() - time}")
        // Ads start one hour after install; CRASH_FLAG stays set if ad setup crashes, so it is skipped next launch
        if (!PreferenceUtil.get(CRASH_FLAG, false) && System.currentTimeMillis() - time > 1000 * 60 * 60) {
            // Exceptions inside the try are caught, so any normal exit reaches the reset to false
            // below. Only a process death during setup leaves the flag true.
            PreferenceUtil.save(CRASH_FLAG, true)
            try {
                // Created once per fragment instance. The listener reloads after each close, so
                // showBigAd has a fresh ad for the next start press.
                if (interstitialAd == null){
                    interstitialAd = InterstitialAd(context).apply {
                        adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
                    }
                    interstitialAd?.loadAd(AdMobRequest.adRequest)
                    interstitialAd?.adListener = object : AdListener() {
                        override fun onAdClosed() {
                            interstitialAd?.loadAd(AdMobRequest.adRequest)
                        }
                    }
                }

                MobileAds.initialize(requireContext(), "YOUR_ADMOB_APP_ID")
                // The listener is attached before the first load, so onRewardedVideoAdLoaded can
                // reveal the tv_rv button for that very first ad.
                rvAd = MobileAds.getRewardedVideoAdInstance(requireActivity())
                setRewardedVideoAd()
                loadRewardedVideoAd()

                binding.adView.loadAd(AdMobRequest.adRequest)
            } catch (e: Exception) {
            }
            PreferenceUtil.save(CRASH_FLAG, false)

        }
    }

    private fun bindEvent() {
        // Spinner positions are passed as plain indices. HomeViewModel maps them to languages and
        // publishes them back through src and dst.
        binding.srcSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                vm.selectOcrLanguage(p2)
            }
        }
        binding.dstSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                vm.selectTranslateLanguage(p2)
            }
        }
        // vm.initLanguage runs after this method, so these observers are already registered when
        // the initial languages are set. They are tied to viewLifecycleOwner and stop when the
        // view is destroyed.
        vm.src.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            binding.srcSpinner.setSelection(it)
        })
        vm.dst.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            binding.dstSpinner.setSelection(it)
        })
    }

    override fun onPause() {
        super.onPause()
        // The rewarded ad's pause, resume and destroy are forwarded with the current activity, and
        // only while the fragment is still attached to one.
        activity?.let { rvAd?.pause(it) }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { rvAd?.resume(it) }
    }

    override fun onDestroy() {
        activity?.let { rvAd?.destroy(it) }
        super.onDestroy()
    }


    private fun setRewardedVideoAd() {
        rvAd?.setRewardedVideoAdListener(object : RewardedVideoAdListener {
            override fun onRewardedVideoAdClosed() {
                loadRewardedVideoAd()
            }

            override fun onRewardedVideoCompleted() {
            }

            override fun onRewardedVideoAdLeftApplication() {
            }

            // The button is visible only while an ad is loaded. It is hidden again on reward or on
            // load failure, and closing the ad triggers a new load.
            override fun onRewardedVideoAdLoaded() {
                XLog.e("onRewardedVideoAdLoaded ------------")
                binding.tvRv.visibility = View.VISIBLE
            }

            override fun onRewardedVideoAdOpened() {
            }

            // Adds a random number from 1 to the reward amount to the stored count, with an amount
            // of 2 when no item is given. For example, stored 5 and amount 3 may give 5 + 2 = 7.
            // The toast shows the amount, not the random part.
            override fun onRewarded(p0: RewardItem?) {
                val count = PreferenceUtil.get(ConfigFrog.SP_SMALL_PLANE_HAIR, 0)
                val c = p0?.amount ?: 2
                val add = count+ (1..c).random()
                ToastUtil.makeToast("又多了一些头发，这次为作者植发【$c】根，累计为作者植发[$add]根～～")
                PreferenceUtil.save(ConfigFrog.SP_SMALL_PLANE_HAIR, add)
                binding.tvRv.visibility = View.INVISIBLE
            }

            override fun onRewardedVideoStarted() {
            }

            override fun onRewardedVideoAdFailedToLoad(p0: Int) {
                binding.tvRv.visibility = View.INVISIBLE
                XLog.e("onRewardedVideoAdFailedToLoad =$p0")
            }
        })
    }

    private fun loadRewardedVideoAd() {
        rvAd?.loadAd("YOUR_REWARDED_AD_UNIT_ID",
            AdMobRequest.adRequest
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This is the return from the overlay settings screen: if overlay is now allowed, the
        // chain moves on to the next check. Below API 23 this branch does nothing.
        if (requestCode == vm.REQUEST_PERMISSION_OVERLAY) {
            if (SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(context)) {
                    requestPermission()
                } else {
                    ToastUtil.makeToast(R.string.request_float_error)
                }
            }
        } else if (requestCode == vm.REQUEST_MEDIA_PROJECTION) {
            // FoodServiceImpl receives the capture result code and Intent before vm.start, so the
            // service already has its capture source when the start extras arrive. A cancelled or
            // empty result starts nothing.
            if (resultCode == Activity.RESULT_OK && data != null) {
                SmallPlaneService.setFoodService(FoodServiceImpl(resultCode, data))
                vm.start(Consumer {
                    val intent = Intent(getActivity(), SmallPlaneService::class.java)
                    intent.putExtras(it)
                    activity?.startService(intent)
                    startCatNotification()
                })
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry is checked, and it must match vm.PERMISSIONS[0]. A grant re-enters
        // the chain, while a denial shows an error dialog and ends the flow.
        if (requestCode == vm.PERMISSIONS_STORAGE_CODE) {
            if (permissions.isNotEmpty() && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && permissions[0] == vm.PERMISSIONS[0]) {
                requestPermission()
                return
            }
            context?.let { DialogUtil.showDialogOnlyConfirm(it, R.string.request_storag_error, null) }
        }
    }

    /**
     * Used only by hasPermission, which checks index 0, the write permission.
     */
    private val PERMISSIONS_STORAGE = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    internal fun initConfigInfo() {
        // Baidu is the only OCR back end chosen here. OcrManager switches to it only in the
        // success callback of initConfig, and an empty key or secret leaves the current
        // implementation in place.
        when (if (ConfigUtil.baiduOcrAccountInfo != null) PlatformType.BAIDU else PlatformType.PLATFORM_INVALID) {
            PlatformType.BAIDU -> {
                ConfigUtil.baiduOcrAccountInfo?.let {
                    if (it.key.isNotEmpty() && it.secret.isNotEmpty()) {
                        BaiduOcr.getInstance().initConfig(it.key, it.secret, {
                            OcrManager.setOcrImpl(BaiduOcr.getInstance())
                        }, {})
                    }
                }
            }
            else -> {}
        }
        // The Tencent translator is picked only when there is no Baidu account but a Tencent one
        // exists. If both exist, Baidu wins. If neither exists, the Baidu branch finds null and
        // changes nothing.
        when (if (ConfigUtil.baiduTranslateAccount == null && ConfigUtil.tencentTranslateAccount != null) PlatformType.TX else PlatformType.BAIDU) {
            PlatformType.BAIDU -> {
                ConfigUtil.baiduTranslateAccount?.let {
                    if (it.key.isNotEmpty() && it.secret.isNotEmpty()) {
                        BaiduTranslate.getInstance().setKey(it.key)
                        BaiduTranslate.getInstance().setSecret(it.secret)
                        TranslatorManager.getInstance().setTranslator(BaiduTranslate.getInstance())
                    }
                }
            }
            PlatformType.TX -> {
                ConfigUtil.tencentTranslateAccount?.let {
                    if (it.key.isNotEmpty() && it.secret.isNotEmpty()) {
                        TxTranslate.getInstance().setIdAndKey(it.key, it.secret)
                        TranslatorManager.getInstance().setTranslator(TxTranslate.getInstance())
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Below API 23 this always returns true. Otherwise it needs the overlay permission, and below
     * API 29 write storage too.
     */
    internal fun hasPermission(): Boolean {
        return SDK_INT < Build.VERSION_CODES.M || ((SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
            FrogApp.frogAppInstance,
            PERMISSIONS_STORAGE[0]
        ) == PackageManager.PERMISSION_GRANTED)
                && Settings.canDrawOverlays(FrogApp.frogAppInstance))
    }

    /**
     * Checks run in a fixed order: storage, then overlay, then screen capture. Each missing one
     * starts its request and returns, and its result callback calls this method again. When all
     * three pass, this method does nothing and the service is started from the capture result
     * instead.
     */
    internal fun requestPermission() {
        if (!vm.checkStoragePermission()) {
            requestPermissions(vm.PERMISSIONS, vm.PERMISSIONS_STORAGE_CODE)
            return
        }
        if (!vm.checkOverlayPermission()) {
            startActivityForResult(vm.overlayIntent, vm.REQUEST_PERMISSION_OVERLAY)
            return
        }
        if (!vm.checkMediaPermission()) {
            val mediaProjectionManager =
                context!!.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            startActivityForResult(
                mediaProjectionManager.createScreenCaptureIntent(),
                vm.REQUEST_MEDIA_PROJECTION
            )
            return
        }

    }

    /**
     * Flies a small round image from the centre of the start button to the top middle of the
     * screen along a curve bending toward the right edge. The image is added to the window's decor
     * view so it draws above the fragment, and it is removed when the animation ends.
     */
    private fun startCatNotification() {
        val window = activity!!.window

        val parent = window.decorView as ViewGroup

        val commentLocation = IntArray(2)
        // Coordinates are taken relative to the window, which matches the decor view that the
        // image is added to.
        binding.start.getLocationInWindow(commentLocation)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val mIvWave = ImageView(context).apply {
            setImageResource(R.drawable.round)
            this.layoutParams = layoutParams
        }

        val startPoint = Point()
        startPoint.x = commentLocation[0] + binding.start.width / 2
        startPoint.y = commentLocation[1] + binding.start.height / 2

        val endPoint = Point()
        endPoint.x = SystemInfo.screenWidth / 2
        endPoint.y = 0

        val controlPoint = Point()
        // The control point sits at the right screen edge, halfway between the top and the start
        // button's centre. For a 1080-wide screen and a button centred at (540,1600), this gives a
        // control point of (1080,800) and an end point of (540,0).
        controlPoint.x = SystemInfo.screenWidth
        controlPoint.y = startPoint.y / 2
        ValueAnimator.ofObject(CirclePointEvaluator(controlPoint), startPoint, endPoint).also {
            it.duration = 1000
            it.interpolator = AccelerateDecelerateInterpolator()
            it.addUpdateListener { animator ->
                val currentPoint = animator.animatedValue as Point
                // Sets the image's own x and y, so its top-left corner, not its centre, follows
                // the curve.
                mIvWave.x = currentPoint.x.toFloat()
                mIvWave.y = currentPoint.y.toFloat()
            }
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    parent.removeView(mIvWave)
                }
            })
            parent.addView(mIvWave)
            it.start()
        }
    }

    // Moves along a quadratic Bezier curve with circleConPoint as the control point
    class CirclePointEvaluator(mCircleConPoint: Point) :
        TypeEvaluator<Any?> {
        /**
         * Read on every frame, so changing it while the animation runs bends the rest of the path.
         */
        var circleConPoint: Point = mCircleConPoint

        override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any {
            val startPoint = startValue as Point
            val endPoint = endValue as Point
            // This is the usual weighting (1-t)², 2t(1-t), t². With start (540,1600), control
            // (1080,800) and end (540,0) at t = 0.5, x = 135 + 540 + 135 = 810 and y = 400 + 400 +
            // 0 = 800.
            val x =
                (1 - fraction).toDouble().pow(2.0) * startPoint.x + 2 * fraction * (1 - fraction) * circleConPoint.x + fraction.toDouble()
                    .pow(2.0) * endPoint.x
            val y =
                (1 - fraction).toDouble().pow(2.0) * startPoint.y + 2 * fraction * (1 - fraction) * circleConPoint.y + fraction.toDouble()
                    .pow(2.0) * endPoint.y
            // Fractions are truncated toward zero when the values are converted to integer pixels.
            return Point(x.toInt(), y.toInt())
        }
    }


    /**
     * Does nothing when setAds skipped ad setup or the interstitial has not finished loading.
     */
    internal fun showBigAd(){
        interstitialAd?.let {
            if (it.isLoaded){
                it.show()
            }
        }
    }

    companion object {
        val TAG = "HomeFragment"
        val KEY_FROM_SERVICE = "key_from_service"
        /**
         * The flag is stored in the arguments Bundle under KEY_FROM_SERVICE, so it survives when
         * the fragment is recreated.
         */
        fun create(fromService: Boolean): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            args.putBoolean(KEY_FROM_SERVICE, fromService)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Preference key that records whether the permission explanation has been shown once.
     */
    internal val PERMISSION_FLAG = "permission_flag"
    /**
     * Preference key set around ad setup in setAds, so that a crash during setup skips ads on the
     * next launch.
     */
    private val CRASH_FLAG = "CRASH_FLAG"
}
