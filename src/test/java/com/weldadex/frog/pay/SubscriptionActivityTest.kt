package com.weldadex.frog.pay

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.weldadex.billing.BillingManager
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.utils.SubsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Play Billing's stand-in never connects, so no product is listed and no purchase completes. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest {

    @Test
    fun withoutPlayBillingThePageListsNoProductAndAPurchaseAttemptLeavesItUnpaid() {
        val intent = Intent(FrogApp.frogAppInstance, SubscriptionActivity::class.java)
        val page = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("一个月内不限次数", page.findViewById<TextView>(R.id.month_dsc).text.toString())
        assertTrue(page.findViewById<TextView>(R.id.free_time).text.startsWith("剩余翻译次数："))
        assertEquals("", page.findViewById<TextView>(R.id.month_price).text.toString())

        page.findViewById<View>(R.id.month).performClick()
        val manager = SubscriptionActivity::class.java.getDeclaredField("mBillingManager")
            .apply { isAccessible = true }.get(page) as BillingManager
        manager.initiatePurchaseFlow("translate_month2", BillingClient.SkuType.SUBS)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BillingClient.BillingResponse.BILLING_UNAVAILABLE, manager.billingClientResponseCode)
        assertFalse(SubsManager.isSubs())
        assertEquals(View.GONE, page.findViewById<View>(R.id.subs).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tip).visibility)
    }
}
