package com.weldadex.frog

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.cache.CacheManager
import com.weldadex.frog.login.AppUserInfo
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.toJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FrogAppStartTest {

    @Test
    fun startSetsUpTheAppAndRunsThePrivacyGatedPartOnlyAfterConsent() {
        val app = ApplicationProvider.getApplicationContext<FrogApp>()
        assertSame(app, FrogApp.frogAppInstance)
        assertEquals("official", FrogApp.getChannelInfo())

        // The settings database is created and monitored: a stored value reaches SettingValueHelper.
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.APP_ACCESSIBILITY_TRANSLATE_TIME, "250"))
        waitFor { SettingValueHelper.appAccessibilityTranslateTime == 250 }
        assertTrue(app.getDatabasePath("frog.db").exists())
        CacheManager.put("k", "v")
        assertEquals("v", CacheManager.getString("k"))
        assertTrue(AppUserInfoManager.appUserInfo.isGuest)

        // Before consent nothing privacy-related ran.
        assertEquals(0L, PreferenceUtil.get(PreferenceKey.USER_FIRST_ENTER_TIME.key, 0L))

        PreferenceUtil.save(PreferenceKey.USER_AGREE_PRIVACY.key, true)
        PreferenceUtil.save(PreferenceKey.USER_INFO.key, AppUserInfo("frog", "", "token-1", "inv").toJson())
        app.onCreate()
        assertTrue(PreferenceUtil.get(PreferenceKey.USER_FIRST_ENTER_TIME.key, 0L) > 0L)
        assertEquals("frog", AppUserInfoManager.appUserInfo.name)
        assertTrue(AppUserInfoManager.isLogin())
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
