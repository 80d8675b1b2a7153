/*
 * Application subclass that publishes itself through a companion object and runs process-wide
 * setup in onCreate. onCreate stores the instance, loads settings, cache and user info, then
 * registers a process lifecycle observer that sets the foreground flag. WeChat registration, ad
 * setup, video preload and the first-launch time run only when the stored privacy-agreement flag
 * is true. The companion accessors read a lateinit field, so they work only after onCreate has
 * assigned it.
 */
package com.weldadex.frog

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.weldadex.frog.ad.Ad
import com.weldadex.frog.cache.CacheManager
import com.weldadex.frog.common.ConfigFrog
import com.weldadex.frog.dao.DaoMaster
import com.weldadex.frog.dao.DaoSession
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.ss.SsCc
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.wx.WxHelper
import com.qq.e.comm.managers.setting.GlobalSetting

class FrogApp : Application() {
    // The greenDAO session of the floating window's records, opened on first use.
    val daoSeesion: DaoSession by lazy { DaoMaster(DaoMaster.DevOpenHelper(this, "records.db").writableDb).newSession() }

    companion object {
        /**
         * Assigned in onCreate; any companion accessor called before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mApp: FrogApp

        fun fileProvider(): String {
            // Builds the FileProvider authority from the package name, e.g. package a.b gives
            // a.b.FileProvider.
            return "${getFrogAppInstance().packageName}.FileProvider"
        }

        fun getFrogAppInstance(): FrogApp {
            return mApp
        }

        val frogAppInstance: FrogApp
            /**
             * Returns the same mApp as getFrogAppInstance; the JvmName keeps this getter's JVM
             * name from clashing with getFrogAppInstance().
             */
            @JvmName("frogAppInstance") get() = mApp

        // First install time of the app, in epoch milliseconds
        val installTime: Long
            get() = mApp.packageManager.getPackageInfo(mApp.packageName, 0).firstInstallTime

        private var channel = ""
        /**
         * Caches the first non-empty result. Missing meta-data falls back to "weldadex". Any
         * exception leaves "" and the read is retried on the next call.
         */
        fun getChannelInfo(): String {
            if (channel.isNotEmpty()) {
                return channel
            }
            try {
                // Queries the fixed name com.weldadex.frog, not packageName; a null metaData
                // bundle throws on the next line and is caught like any other exception.
                val appInfo: ApplicationInfo = getFrogAppInstance().packageManager.getApplicationInfo(
                    "com.weldadex.frog",
                    PackageManager.GET_META_DATA
                )
                channel = appInfo.metaData.getString("UMENG_CHANNEL") ?: ""
                Log.e("dana", "channel = $channel")
                if (TextUtils.isEmpty(channel)) {
                    channel = "weldadex"
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return channel
        }

        //app是否在前台
        private var appInForeground = false

        /**
         * Returns the flag kept by the process lifecycle observer: true from ON_START to ON_STOP,
         * and false before the first start.
         */
        fun isAppInForeground(): Boolean {
            return appInForeground
        }
    }

    override fun onCreate() {
        super.onCreate()
        val context = this
        //检测设备信息
        SystemInfo.initData(context)
        // Set after SystemInfo.initData but before the rest of the setup, so the calls that follow
        // can use the companion accessors.
        mApp = this
        //检测配置
        SettingValueHelper.monitorValue()
        //初始化缓存管理
        CacheManager.initCache(SettingValueHelper.memberTranslatePlatform.type.toString())
        //初始化用户信息
        AppUserInfoManager.initUserInfo()

        // ProcessLifecycleOwner tracks the app as a whole, so ON_START fires when the first
        // activity starts and ON_STOP after the last one stops; only those two callbacks act.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                XLog.e("FrogApp is in foreground")
                appInForeground = true
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                appInForeground = false
                XLog.e("FrogApp is in background")
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
            }
        })

        // Runs on every launch with false, ahead of and regardless of the stored agreement.
        GlobalSetting.setAgreePrivacyStrategy(false)
        // Defaults to false, so nothing in the block below runs in onCreate until the agreement
        // has been stored.
        val agree = PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false)
        if (agree) {
            //注册Wx
            WxHelper.initData(context, ConfigFrog.WX_APP_ID)

            //广点通初始化
            Ad.initAdInfo(applicationContext)
            //预加载广告
            Ad.loadVideoAd()
            // 0 means never saved; the first agreed launch writes the time and later launches keep
            // it.
            if (PreferenceUtil.get(PreferenceKey.USER_FIRST_ENTER_TIME.key, 0L) == 0L) {
                //保存第一次启动时间
                PreferenceUtil.save(
                    PreferenceKey.USER_FIRST_ENTER_TIME.key,
                    System.currentTimeMillis()
                )
            }
        }
        // Runs whether or not the agreement was given.
        SsCc.checkDebuggableInNotDebugModel(applicationContext)
    }
}
