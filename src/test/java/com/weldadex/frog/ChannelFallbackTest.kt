package com.weldadex.frog

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelFallbackTest {

    @Test
    fun aMissingChannelInTheManifestFallsBackToTheDefaultChannel() {
        val app = ApplicationProvider.getApplicationContext<FrogApp>()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.remove("UMENG_CHANNEL")
        assertEquals("weldadex", FrogApp.getChannelInfo())
    }
}
