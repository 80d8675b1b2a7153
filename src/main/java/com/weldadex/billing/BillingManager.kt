package com.weldadex.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponse
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.weldadex.frog.utils.XLog

/**
 * Talks to Google Play Billing for one activity: connects, lists products, starts purchases,
 * reads owned purchases and consumes bought counts. Requests made while disconnected connect
 * first and run only when the connection succeeds; results reach the BillingUpdatesListener.
 */
class BillingManager(
    private val activity: Activity,
    private val updatesListener: BillingUpdatesListener
) : PurchasesUpdatedListener {

    interface BillingUpdatesListener {
        fun onBillingClientSetupFinished()
        fun onConsumeFinished(token: String, result: Int)
        fun onPurchasesUpdated(purchases: List<Purchase>)
    }

    private var billingClient: BillingClient? =
        BillingClient.newBuilder(activity).setListener(this).build()

    private var isServiceConnected = false

    /** The answer of the last connection attempt; -1 before the first one finishes. */
    var billingClientResponseCode: Int = -1
        private set

    private val purchases = ArrayList<Purchase>()

    /** Tokens already being consumed, so one purchase is not consumed twice. */
    private val tokensToBeConsumed = HashSet<String>()

    init {
        startServiceConnection {
            updatesListener.onBillingClientSetupFinished()
            queryPurchases()
        }
    }

    override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
        when (responseCode) {
            BillingResponse.OK -> {
                purchases?.forEach { this.purchases.add(it) }
                updatesListener.onPurchasesUpdated(this.purchases)
            }
            BillingResponse.USER_CANCELED -> XLog.i("onPurchasesUpdated() - user cancelled the purchase flow")
            else -> XLog.e("onPurchasesUpdated() got unknown resultCode: $responseCode")
        }
    }

    fun initiatePurchaseFlow(skuId: String, billingType: String) {
        executeServiceRequest {
            val params = BillingFlowParams.newBuilder().setSku(skuId).setType(billingType).build()
            billingClient?.launchBillingFlow(activity, params)
        }
    }

    fun querySkuDetailsAsync(itemType: String, skuList: List<String>, listener: SkuDetailsResponseListener) {
        executeServiceRequest {
            val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(itemType).build()
            billingClient?.querySkuDetailsAsync(params, listener)
        }
    }

    fun consumeAsync(purchaseToken: String) {
        if (!tokensToBeConsumed.add(purchaseToken)) {
            XLog.i("Token was already scheduled to be consumed - skipping...")
            return
        }
        executeServiceRequest {
            billingClient?.consumeAsync(purchaseToken, ConsumeResponseListener { responseCode, token ->
                updatesListener.onConsumeFinished(token, responseCode)
            })
        }
    }

    /**
     * Owned subscriptions and in-app products, handed to the listener as one list, the same way
     * a finished purchase flow reports them.
     */
    fun queryPurchases() {
        executeServiceRequest {
            val client = billingClient ?: return@executeServiceRequest
            val result = ArrayList<Purchase>()
            for (type in listOf(BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS)) {
                val owned = client.queryPurchases(type)
                if (owned.responseCode != BillingResponse.OK) {
                    XLog.e("queryPurchases() $type got an error response code: ${owned.responseCode}")
                    return@executeServiceRequest
                }
                owned.purchasesList?.let { result.addAll(it) }
            }
            purchases.clear()
            onPurchasesUpdated(BillingResponse.OK, result)
        }
    }

    fun destroy() {
        billingClient?.endConnection()
        billingClient = null
    }

    private fun startServiceConnection(executeOnSuccess: () -> Unit) {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {
                XLog.i("Setup finished. Response code: $responseCode")
                if (responseCode == BillingResponse.OK) {
                    isServiceConnected = true
                    executeOnSuccess()
                }
                billingClientResponseCode = responseCode
            }

            override fun onBillingServiceDisconnected() {
                isServiceConnected = false
            }
        })
    }

    private fun executeServiceRequest(runnable: () -> Unit) {
        if (isServiceConnected) {
            runnable()
        } else {
            // The connection may have been lost: connect again and run the request on success.
            startServiceConnection(runnable)
        }
    }
}
