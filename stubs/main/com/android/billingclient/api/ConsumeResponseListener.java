// Stand-in for Google Play Billing 1.x (com.android.billingclient:billing 1.2.2, not served; the served
// 4.0+ has another API): the consumption listener.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
