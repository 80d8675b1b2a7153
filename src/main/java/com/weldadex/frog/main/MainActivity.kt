/*
 * Hosts the app's main screen: three pages (home, pay, mine) in a ViewPager linked to a TabLayout,
 * and it also imports a shared settings text file. onCreate fills wrapperList, which the pager
 * adapter reads. setupWithViewPager then builds the tabs, and setTabStyle gives each one a custom
 * view stored in tabBindings for later recoloring. When the activity gets a text/plain intent,
 * optTxt reads the file as ExportConfig JSON and optConfig writes its account, room settings and
 * preferences. Back needs two presses within VALID_EXIT_TIME to leave.
 */
package com.weldadex.frog.main

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R
import com.weldadex.frog.bind.ConfigBean
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.databinding.MainActivityBinding
import com.weldadex.frog.databinding.MainLayoutTabBinding
import com.weldadex.frog.diy.DiyTranslateResultManager
import com.weldadex.frog.home.NewHomeFragment
import com.weldadex.frog.mine.MineFragment
import com.weldadex.frog.pay.PayFragment
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.setting.export.ExportConfig
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.StatusBarUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.safeToBoolean
import com.weldadex.frog.utils.safeToInt
import com.weldadex.frog.utils.safeToLong
import com.google.android.material.tabs.TabLayout
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.util.HashMap

class MainActivity : CBaseActivity() {

    /**
     * Lazy, so it is first inflated by setContentView in onCreate, when layoutInflater is usable.
     */
    private val binding: MainActivityBinding by lazy {
        MainActivityBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Ordered page list whose index is both the pager position and the tab position; it must be
     * filled before the adapter is attached, or getCount returns 0.
     */
    private val wrapperList = mutableListOf<TabPagerWrapper>()
    /**
     * Custom tab view bindings keyed by tab position, filled by setCustomView; setTabSelected and
     * setTabUnselected look entries up here, so an entry must exist before either runs.
     */
    private val tabBindings = SparseArray<MainLayoutTabBinding>()

    /**
     * With this behavior only the visible page reaches the resumed state. getItem hands back the
     * instance already kept in wrapperList.
     */
    private val adapter = object : FragmentPagerAdapter(
        supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        override fun getCount(): Int {
            return wrapperList.size
        }

        override fun getItem(position: Int): Fragment {
            return wrapperList[position].fragment
        }

    }

    /**
     * Time of the back press that last showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private var lastTime: Long = 0
    /**
     * Window in milliseconds for the second back press.
     */
    private val VALID_EXIT_TIME: Long = 2000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtil.setStatusBarColorBlack(this)
        // Order matters: pages first so the adapter has a count, then the adapter, then the tabs
        // built from it, then their styling.
        initFragments()
        binding.vp.adapter = adapter
        // Three pages with a limit of 3 keeps every page's fragment alive while switching.
        binding.vp.offscreenPageLimit = 3
        binding.tabLayout.setupWithViewPager(binding.vp)
        setTabStyle()
        setIntentIndex(intent)
        // Imports only on a fresh start, so recreating the activity does not apply the same file
        // again.
        if (savedInstanceState == null) {
            optTxt(intent)
        }
    }

    /**
     * Reads the shared file and applies it, but only after the user has agreed to the privacy
     * terms.
     */
    private fun optTxt(intent: Intent?) {
        // 用户没同意隐私前，不做处理
        if (!PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false)) {
            return
        }
        // Acts only on intents that carry a data URI with the MIME type text/plain.
        if (intent != null && intent.data != null && "text/plain" == intent.type) {
            val uri = intent.data!!
            var parcelFileDescriptor: ParcelFileDescriptor? = null
            try {
                // A missing file or a null descriptor ends the import quietly.
                parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return
            }
            val fileDescriptor = parcelFileDescriptor?.fileDescriptor ?: return
            var fileInputStream: FileInputStream? = null
            try {
                fileInputStream = FileInputStream(fileDescriptor)
                val fileChannel = fileInputStream.channel
                // Maps the whole file read-only and decodes it with the platform default charset.
                val mappedByteBuffer =
                    fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, fileChannel.size())
                val s = Charset.defaultCharset().decode(mappedByteBuffer).toString()
                // GsonUtil转换
                val export: ExportConfig? = GsonUtil.fromJson(s, ExportConfig::class.java)
                XLog.e(export.toString())
                fileInputStream.close()
                if (export != null) {
                    optConfig(export)
                }
            } catch (e: Exception) {
                XLog.e(e.toString())
            } finally {
                fileInputStream?.close()
                parcelFileDescriptor?.close()
            }
        }
    }

    /**
     * Applies the three JSON strings inside ExportConfig in turn: account, room settings, then
     * preferences. The account is replaced only when the string is non-empty and parses.
     */
    private fun optConfig(config: ExportConfig) {
        if (config.account.isNotEmpty()) {
            val configBean = GsonUtil.fromJson(config.account, ConfigBean::class.java)
            if (configBean != null) {
                ConfigUtil.setConfigBean(configBean)
            }
        }
        val roomMap: HashMap<*, *>? = GsonUtil.fromJson(config.room, HashMap::class.java)
        if (roomMap != null) {
            // Keys and values are cast to String. Keys unknown to SettingConfigName are skipped,
            // and a non-string value throws, which ends up in optTxt's catch.
            roomMap.forEach { (key, v) ->
                val name = SettingConfigName.findSettingConfigFromKey(key as String)
                if (name != SettingConfigName.UNKNOW_SETTING) {
                    SettingDaoHelper.upDateConfig(SettingEntity(name, v as String))
                }
            }
        }
        val spMap: HashMap<*, *>? = GsonUtil.fromJson(config.sp, HashMap::class.java)
        if (spMap != null) {
            // Each known key is saved as the type its preference is stored as, converted from the
            // value's text. Keys not listed reach the empty else and are dropped.
            spMap.forEach { (key, value) ->
                when (PreferenceKey.findPreferenceFromKey(key as String)) {
                    PreferenceKey.NEW_USER_TIP -> {
                        PreferenceUtil.save(key, value.toString().safeToBoolean())
                    }
                    PreferenceKey.SHOW_TIME_LONG -> {
                        PreferenceUtil.save(key, value.toString().safeToInt(10))
                    }
                    PreferenceKey.CLIPBOARD_MODE -> {
                        PreferenceUtil.save(key, value.toString().safeToInt(1))
                    }
                    PreferenceKey.SELECT_MODE -> {
                        PreferenceUtil.save(key, value.toString().safeToInt(2))
                    }
                    PreferenceKey.LEFT_OR_RIGHT -> {
                        PreferenceUtil.save(key, value.toString().safeToInt(11))
                    }
                    PreferenceKey.ORIENTATION -> {
                        PreferenceUtil.save(key, value.toString().safeToInt(1))
                    }
                    PreferenceKey.TRANSLATE_MODE -> {
                        PreferenceUtil.save(key, value.toString().safeToInt(4))
                    }
                    PreferenceKey.TRANSLATE_FAST_DELAY -> {
                        PreferenceUtil.save(key, value.toString().safeToLong(100))
                    }
                    PreferenceKey.RECORD_ENABLE,
                    PreferenceKey.SHOW_TIME_OPEN,
                    PreferenceKey.FILTER_NEW_LINE,
                    PreferenceKey.CLIPBOARD_OPEN,
                    PreferenceKey.CLICK_SWITCH,
                    PreferenceKey.USER_AGREE_PRIVACY -> {
                        PreferenceUtil.save(key, value.toString().safeToBoolean())
                    }
                    // Stored as raw text, then DiyTranslateResultManager.resetConfigInfo is called
                    // after the new value is saved.
                    PreferenceKey.DIY_CONFIG_INFO -> {
                        PreferenceUtil.save(key, value.toString())
                        DiyTranslateResultManager.resetConfigInfo()
                    }
                    else -> {
                    }
                }
            }
        }
        // Shown whenever this method finishes, even if some parts were null and skipped.
        ToastUtil.makeToast(R.string.main_export_success)
    }

    /**
     * Unlike onCreate, a new intent always triggers both the tab switch and the import.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntentIndex(intent)
        optTxt(intent)
    }

    /**
     * The "index" extra defaults to 0, and values at or past the page count are ignored. ViewPager
     * itself clamps a negative index to 0.
     */
    private fun setIntentIndex(intent: Intent?) {
        intent?.let {
            val index = it.getIntExtra("index", 0)
            if (index < wrapperList.size) {
                binding.vp.setCurrentItem(index, true)
            }
        }
    }

    /**
     * Clearing first keeps repeated calls from adding pages twice. The add order fixes the
     * positions: 0 home, 1 pay, 2 mine. The !! throws if a drawable is missing.
     */
    private fun initFragments() {
        wrapperList.clear()
        wrapperList.add(
            TabPagerWrapper(
                NewHomeFragment.newInstance(),
                getString(R.string.main_tab_home),
                ContextCompat.getDrawable(baseContext, R.drawable.main_selector_home)!!
            )
        )
        wrapperList.add(
            TabPagerWrapper(
                PayFragment(),
                getString(R.string.main_tab_pay),
                ContextCompat.getDrawable(baseContext, R.drawable.main_selector_pay)!!
            )
        )
        wrapperList.add(
            TabPagerWrapper(
                MineFragment.newInstance(),
                getString(R.string.main_tab_mine),
                ContextCompat.getDrawable(baseContext, R.drawable.main_selector_mine)!!
            )
        )
    }

    /**
     * The listener fires only on later changes, so the initial selected or unselected look is set
     * by hand for each tab first.
     */
    private fun setTabStyle() {
        val tabCount = binding.tabLayout.tabCount
        for (index in 0 until tabCount) {
            binding.tabLayout.getTabAt(index)?.let {
                setCustomView(it)
                if (it.isSelected) {
                    setTabSelected(it)
                } else {
                    setTabUnselected(it)
                }
            }
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    setTabUnselected(it)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    setTabSelected(tab)
                    // A tab tap switches pages without animation, whereas setIntentIndex scrolls
                    // smoothly.
                    binding.vp.setCurrentItem(tab.position, false)
                }
            }
        })
    }

    /**
     * The tab's parent is used only for layout params; the view is not attached here because
     * TabLayout adds the custom view itself.
     */
    private fun setCustomView(tab: TabLayout.Tab) {
        val position = tab.position
        val binding =
            MainLayoutTabBinding.inflate(layoutInflater, tab.parent as ViewGroup?, false)
        tab.customView = binding.root
        binding.tvTab.text = wrapperList[position].title
        binding.ivTab.setImageDrawable(wrapperList[position].icon)
        tabBindings.put(position, binding)
    }

    /**
     * Setting isSelected on the icon switches its selector drawable; the text color is set
     * directly.
     */
    private fun setTabSelected(tab: TabLayout.Tab) {
        val index = tab.position
        tabBindings[index].ivTab.isSelected = true
        tabBindings[index].tvTab.setTextColor(
            ContextCompat.getColor(this, R.color.color_405BFF)
        )
    }

    private fun setTabUnselected(tab: TabLayout.Tab) {
        val index = tab.position
        tabBindings[index].ivTab.isSelected = false
        tabBindings[index].tvTab.setTextColor(
            ContextCompat.getColor(this, R.color.color_57575A)
        )
    }

    private class TabPagerWrapper(
        val fragment: Fragment, val title: String, val icon: Drawable
    )

    /**
     * Example: lastTime is 0 and a press comes at 10000 ms, so the toast shows and lastTime
     * becomes 10000. A press at 11500 ms is 1500 ms later, within 2000, so the activity exits. A
     * press at 13000 ms would instead show the toast again.
     */
    override fun onBackPressed() {
        val nowTime: Long = System.currentTimeMillis()
        if (nowTime - lastTime > VALID_EXIT_TIME) {
            showToast(R.string.main_prompt_exit)
            lastTime = nowTime
        } else {
            super.onBackPressed()
        }
    }
}
