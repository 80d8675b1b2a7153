package com.weldadex.frog.utils

import com.weldadex.frog.utils.preference.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SafeConversionTest {

    @Test
    fun badNumbersFallBackToTheDefault() {
        // Settings and server values are stored as text; these are the readings jobs rely on.
        assertEquals(3, safeToInt("3.9", 7))
        assertEquals(7, safeToInt("abc", 7))
        assertEquals(7, safeToInt(null, 7))
        assertEquals(7, safeToInt("", 7))
        assertEquals(Int.MAX_VALUE, "1e10".safeToInt())
        assertEquals(0.5f, safeToFloat(" 0.5 ", 1f))
        assertEquals(1f, safeToFloat("0,5", 1f))
        assertEquals(5L, "5.2".safeToLong())
    }

    @Test
    fun missingTextSettingReadsAsTheDefault() {
        assertEquals("", PreferenceUtil.get("never_saved", ""))
        assertEquals("x", PreferenceUtil["never_saved", "x"])
        PreferenceUtil.save("saved", "value")
        assertEquals("value", PreferenceUtil.get("saved", ""))
    }
}
