// Stand-in for Google Play Billing 1.x (com.android.billingclient:billing 1.2.2, not served; the served
// 4.0+ has another API): the product details listener.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
