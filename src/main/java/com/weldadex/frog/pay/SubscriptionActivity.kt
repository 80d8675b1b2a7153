/*
 * Shows the purchase screen: it lists subscription and in-app prices from the billing manager and
 * offers rewarded video ads that add free translation counts. onCreate runs initData, which builds
 * the BillingManager with an UpdateListener and wires the rewarded-ad listener, and then
 * setupView, which binds views and starts the first ad load. When billing setup finishes, the
 * subscription SKU query runs, and its success triggers the in-app query; each result is bound to
 * its row by updateData. Purchases come back through UpdateListener, which records subscription
 * state in SubsManager and consumes "frog.200" purchases, keeping each token in mSkuMap so a
 * finished consumption can credit 200 paid counts.
 */
package com.weldadex.frog.pay

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.weldadex.billing.BillingManager
import com.weldadex.billing.data.SkuIDs
import com.weldadex.billing.data.SkuRowData
import com.weldadex.frog.R
import com.weldadex.frog.utils.AdMobRequest
import com.weldadex.frog.utils.CountManager
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.SubsManager
import com.weldadex.frog.utils.XLog
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener

class SubscriptionActivity : AppCompatActivity() {
    private var mBillingManager: BillingManager? = null

    private var mMonth: View? = null;
    private var mMonth6: View? = null;
    private var m100Times: View? = null;
    private var mMonthDsc: TextView? = null;
    private var mMonth6Dsc: TextView? = null;
    private var m100TimesDsc: TextView? = null;
    private var mMonthPrice: TextView? = null;
    private var mMonth6Price: TextView? = null;
    private var m100TimesPrice: TextView? = null;
    internal var mFreeTimes: TextView? = null
    private var mScreenWait: View? = null
    private var mRewarded: TextView? = null;
    private var mRewardedVideoAd : RewardedVideoAd ?= null;
    /**
     * Read from the FROM_BUY_FLAG intent extra in initData; when true, setupView shows the buy_tip
     * dialog once as the screen is created.
     */
    private var mIsFromBuy = false;

    // purchased sku -> purchase token, used to match consumption results
    private var mSkuMap: HashMap<String, String> = HashMap()

    /**
     * 开始测试
     */
    private fun Test() {
        val dataList = java.util.ArrayList<SkuRowData>()
        val row2 = SkuRowData()
        row2.price = "$2.99"
        row2.subscriptionPeriod = "P1W"
        row2.sku = "translate_week"
        row2.billingType = BillingClient.SkuType.SUBS

        val row3 = SkuRowData()
        row3.price = "$9.99"
        row3.subscriptionPeriod = "P1M"
        row3.sku = "translate_month"
        row3.billingType = BillingClient.SkuType.SUBS

        val row4 = SkuRowData()
        row4.price = "$39.99"
        row4.subscriptionPeriod = "P6M"
        row4.sku = "translate_month_6"
        row4.billingType = BillingClient.SkuType.SUBS
        dataList.add(row2)
        dataList.add(row3)
        dataList.add(row4)
        updateData(dataList)
        setWaitScreen(false)
    }

    // 加载sku列表
    private fun addSkuRows(skusList: List<String>, skuType: String) {
        // The query is asynchronous and the listener is called back later. A non-OK code shows the
        // billing error dialog. An OK code with a null or empty list does nothing, so the wait
        // overlay stays visible and no dialog appears.
        mBillingManager!!.querySkuDetailsAsync(skuType, skusList,
                object : SkuDetailsResponseListener {
                    override fun onSkuDetailsResponse(responseCode: Int, skuDetailsList: List<SkuDetails>?) {
                        if (responseCode != BillingClient.BillingResponse.OK) {
                            XLog.e(
                                    "Unsuccessful query for type: " + skuType + ". Error code: " + responseCode)
                            showBillingError()
                        } else if (skuDetailsList != null && skuDetailsList.size > 0) {
                            val dataList = java.util.ArrayList<SkuRowData>()
                            for (details in skuDetailsList) {
                                XLog.i("Adding sku: $details")
                                val rowData = SkuRowData(details, skuType)
                                dataList.add(rowData)
                            }
                            if (dataList.size == 0) {
                                showBillingError()
                            } else {
                                updateData(dataList);
                                setWaitScreen(false)
                                // Chains the two queries: in-app SKUs are fetched only after the
                                // subscription list succeeds. An in-app result does not match this
                                // branch, so the chain ends after two queries.
                                if (BillingClient.SkuType.SUBS == skuType) {
                                    querySkuDetails(BillingClient.SkuType.INAPP)
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Must run before setupView, because setupView reads mIsFromBuy and calls loadRewardedVideoAd,
     * which dereferences mRewardedVideoAd without a null check.
     */
    private fun initData() {
        mBillingManager = BillingManager(this, UpdateListener())
        val intent = intent
        mIsFromBuy = intent.getBooleanExtra(FROM_BUY_FLAG, false);

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000")
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        mRewardedVideoAd!!.rewardedVideoAdListener = object : RewardedVideoAdListener {
            override fun onRewardedVideoAdLeftApplication() {
                XLog.e("onRewardedVideoAdLeftApplication");
            }

            override fun onRewardedVideoAdClosed() {
                // Starts loading a new video as soon as one closes, so the button can offer
                // another video when the load completes.
                loadRewardedVideoAd();
                XLog.e("onRewardedVideoAdClosed");
            }

            override fun onRewardedVideoAdFailedToLoad(error: Int) {
                // On a failed load the button shows a failure text and stays unclickable until a
                // later load succeeds.
                mRewarded!!.setText(R.string.rewarded_failed_3);
                mRewarded!!.isClickable = false;
                XLog.e("onRewardedVideoAdFailedToLoad" + error);
            }

            override fun onRewardedVideoCompleted() {
            }

            override fun onRewardedVideoAdLoaded() {
                XLog.e("onRewardedVideoAdLoaded");
                mRewarded!!.setText(R.string.rewarded_tip);
                mRewarded!!.isClickable = true;
                // The button is still made clickable here. Once free times reach
                // MAX_REWARDED_TIMES, only its text changes to rewarded_enough.
                if (CountManager.getFreeTimes() >= CountManager.MAX_REWARDED_TIMES) {
                    mRewarded!!.setText(R.string.rewarded_enough)
                }
            }

            override fun onRewardedVideoAdOpened() {
                XLog.e("onRewardedVideoAdOpened");
            }

            override fun onRewardedVideoStarted() {
                XLog.e("onRewardedVideoStarted");
            }

            override fun onRewarded(item: RewardItem) {
                XLog.e("onRewarded");
                // Credits the reward amount reported by the ad, then redraws the count label using
                // the same HTML-formatted translate_count string as setupView.
                CountManager.addRewardedTimes(item.amount);
                mFreeTimes!!.text = Html.fromHtml(String.format(getString(R.string.translate_count),
                        CountManager.getFreeTimes()))
            }
        }
    }

    /**
     * Until a listener callback arrives, the button shows the loading text and ignores taps.
     */
    private fun loadRewardedVideoAd() {
        mRewardedVideoAd!!.loadAd("ca-app-pub-0000000000000000/0000000000", AdMobRequest.adRequest)
        mRewarded!!.setText(R.string.rewarded_load);
        mRewarded!!.isClickable = false;
    }

    /**
     * 虚拟内购完成开始查询
     */
    private fun onBillingManagerSetupFinished() {
        // Starts the query chain with subscriptions. addSkuRows then requests in-app SKUs once the
        // subscription list succeeds.
        XLog.e("onBillingManagerSetupFinished ");
        // Update the UI and enable Buy buttons
        querySkuDetails(BillingClient.SkuType.SUBS)
    }

    /**
     * 查询可付款的列表
     */
    private fun querySkuDetails(type: String) {
        val time = System.currentTimeMillis()
        XLog.i("querySkuDetails() got subscriptions and inApp SKU details lists for: " + (System.currentTimeMillis() - time) + "ms")
        // Skips the query when the activity is finishing, so no callback later tries to show a
        // dialog on a closing screen.
        if (!isFinishing) {
            if (BillingClient.SkuType.SUBS == type) {
                addSkuRows(SkuIDs.SUBS_SKU_IDS, BillingClient.SkuType.SUBS)
            } else if (BillingClient.SkuType.INAPP == type) {
                addSkuRows(SkuIDs.INAPP_SKU_IDS, BillingClient.SkuType.INAPP)
            }
        }
    }

    /**
     * Subscribers see only the subs view. Everyone else sees the tip, both dividers and the
     * rewarded-video button instead. For example, isSubs false shows the four free-use views and
     * hides subs.
     */
    private fun setFreeTip(isSubs: Boolean) {
        findViewById<View>(R.id.tip).visibility = if (isSubs) View.GONE else View.VISIBLE;
        findViewById<View>(R.id.divide).visibility = if (isSubs) View.GONE else View.VISIBLE;
        findViewById<View>(R.id.rewarded_video).visibility = if (isSubs) View.GONE else View.VISIBLE;
        findViewById<View>(R.id.divide2).visibility = if (isSubs) View.GONE else View.VISIBLE;
        findViewById<View>(R.id.subs).visibility = if (isSubs) View.VISIBLE else View.GONE;
    }

    private fun setWaitScreen(set: Boolean) {
        // In the code shown, this is only ever called with false, after a non-empty SKU list has
        // been applied.
        mScreenWait!!.visibility = if (set) View.VISIBLE else View.GONE
    }

    private fun setupView() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setTitle(R.string.purchase)
        }
        m100Times = findViewById(R.id.times100);
        m100TimesDsc = findViewById(R.id.times100_dsc);
        m100TimesPrice = findViewById(R.id.times100_price);

        mMonth = findViewById(R.id.month);
        mMonthDsc = findViewById(R.id.month_dsc);
        mMonthPrice = findViewById(R.id.month_price);

        mMonth6 = findViewById(R.id.month6);
        mMonth6Dsc = findViewById(R.id.month6_dsc);
        mMonth6Price = findViewById(R.id.month6_price);

        mFreeTimes = findViewById(R.id.free_time)
        mFreeTimes!!.text = Html.fromHtml(String.format(getString(R.string.translate_count),
                CountManager.getFreeTimes()))

        mScreenWait = findViewById(R.id.screen_wait);

        mRewarded = findViewById<TextView>(R.id.rewarded_video)
        // Taps before an ad has loaded are ignored, because show() is called only when isLoaded is
        // true.
        mRewarded!!.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                if (mRewardedVideoAd!!.isLoaded) {
                    mRewardedVideoAd!!.show();
                }
            }
        });
        if(mIsFromBuy){
            DialogUtil.showDialogOnlyConfirm(this, R.string.buy_tip, null);
        }
        // Sets the initial layout from the stored subscription state, before any purchase query
        // has returned.
        setFreeTip(SubsManager.isSubs());
        loadRewardedVideoAd();
    }

    /**
     * Notify the user about a billing error with a confirmation dialog.
     */
    private fun showBillingError() {
        // Same finishing guard as querySkuDetails: a dialog is not attached to an activity that is
        // going away.
        if (!isFinishing) {
            DialogUtil.showDialogOnlyConfirm(this, R.string.billing_error, null)
        }
    }

    /**
     * Matches each row to one on-screen item. A SUBS row with period P1M goes to the month item,
     * P6M goes to the six-month item, and an INAPP row with SKU "frog.200" goes to the times100
     * item. Any other row is ignored. A matched item gets the price text, becomes clickable, and
     * starts the purchase flow with that row's sku and type. The period compare ignores case, so
     * "p1m" still matches P1M.
     */
    private fun updateData(dataList: List<SkuRowData>) {
        for (i in 0 until dataList.size) {
            val data = dataList[i]
            XLog.e("updateData type:" + data.skuType + " price=" + data.price)
            if (BillingClient.SkuType.SUBS == data.skuType) {
                if (P1M.equals(data.subscriptionPeriod, true)) {
                    mMonth!!.isClickable = true;
                    mMonthPrice!!.text = data.price;
                    mMonth!!.setOnClickListener(object: View.OnClickListener{
                        override fun onClick(v: View?) {
                            // The listener captures this iteration's data, so each item buys its
                            // own SKU even though the loop reuses the name.
                            mBillingManager!!.initiatePurchaseFlow(data.sku, data.skuType);
                        }
                    });
                } else if (P6M.equals(data.subscriptionPeriod, true)) {
                    mMonth6!!.isClickable = true;
                    mMonth6Price!!.text = data.price;
                    mMonth6!!.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            mBillingManager!!.initiatePurchaseFlow(data.sku, data.skuType);
                        }
                    })
                }
            } else if (BillingClient.SkuType.INAPP == data.skuType) {
                if ("frog.200" == data.sku) {
                    m100Times!!.isClickable = true;
                    m100TimesPrice!!.text = data.price;
                    m100Times!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            mBillingManager!!.initiatePurchaseFlow(data.sku, data.skuType);
                        }
                    })
                }
            }
        }

    }

    /**
     * The layout must be set before setupView, because setupView looks up its views with
     * findViewById.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        initData()
        setupView()
    }

    override fun onDestroy() {
        if (mBillingManager != null) {
            mBillingManager!!.destroy()
        }
        // The ad instance is created in initData during onCreate, so it is non-null here.
        mRewardedVideoAd!!.destroy(this);
        super.onDestroy()
    }

    override fun onPause() {
        mRewardedVideoAd!!.pause(this);
        super.onPause()
    }

    override fun onResume() {
        mRewardedVideoAd!!.resume(this);
        super.onResume()
        // Purchases are re-queried only once the client reports OK. Before setup completes, the
        // call is skipped and the setup path runs the queries instead.
        if (mBillingManager != null && mBillingManager!!
                        .billingClientResponseCode == BillingClient.BillingResponse.OK) {
            // Note: We query purchases in onResume() to handle purchases completed while the activity
            // is inactive. For example, this can happen if the activity is destroyed during the
            // purchase flow. This ensures that when the activity is resumed it queries the user's
            // purchases.
            mBillingManager!!.queryPurchases()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * Handler to billing updates
     */
    internal inner class UpdateListener : BillingManager.BillingUpdatesListener {
        override fun onBillingClientSetupFinished() {
            this@SubscriptionActivity.onBillingManagerSetupFinished()
        }

        /**
         * Credits 200 paid counts only when the consumed token equals the one stored for
         * "frog.200" in onPurchasesUpdated. Any other successful consumption still refreshes the
         * label. The refresh goes through runOnUiThread, so the view is changed on the main
         * thread. A non-OK result changes nothing.
         */
        override fun onConsumeFinished(token: String, result: Int) {
            XLog.i("Consumption finished. Purchase token: $token, result: $result")
            if (result == BillingClient.BillingResponse.OK) {
                // Consumption has been successful
                if (mSkuMap!!.containsKey("frog.200") && token == mSkuMap["frog.200"]) {
                    CountManager.addPayTimes(200);
                }

                runOnUiThread(Runnable {
                    mFreeTimes!!.text = Html.fromHtml(String.format(getString(R.string.translate_count),
                            CountManager.getFreeTimes()))
                })
            }
        }

        /**
         * The three flags start false on every call and are set only by SKUs present in this list.
         * SubsManager therefore receives false for anything not reported. For example, a list
         * holding only "translate_week" results in setSubs(true, false, false), and the subs view
         * is shown if isSubs then reports true.
         */
        override fun onPurchasesUpdated(purchases: List<Purchase>) {
            XLog.e("onPurchasesUpdated $purchases");
            var IsAdFree = false
            var IsAdLite = false
            var IsAdPro = false
            for (purchase in purchases) {
                when (purchase.sku) {
                    "translate_week" -> IsAdFree = true
                    "translate_month2" -> {
                        mMonth!!.isClickable = false;
                        IsAdLite = true
                    }
                    "translate_month_62" -> {
                        mMonth6!!.isClickable = false;
                        IsAdPro = true
                    }
                    "frog.200" -> {
                        // The token is stored before consuming, so onConsumeFinished can match it.
                        // A repeat purchase of the same SKU overwrites the earlier token.
                        mSkuMap!!.put(purchase.sku, purchase.purchaseToken)
                        mBillingManager!!.consumeAsync(purchase.purchaseToken)
                    }
                }
            }

            SubsManager.setSubs(IsAdFree, IsAdLite, IsAdPro);
            setFreeTip(SubsManager.isSubs());
        }
    }


    /**
     * FROM_BUY_FLAG is the intent extra key read in initData. P1M and P6M are the period strings
     * updateData matches against SKU subscription periods.
     */
    companion object {

        private val P1M = "P1M"
        val FROM_BUY_FLAG = "from_buy_flag"
        private val P6M = "P6M"
        private val P1W = "P1W"
    }
}
