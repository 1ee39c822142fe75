// Stand-in for the Facebook SDK's InAppPurchaseBillingClientWrapper (automatic purchase logging): there is no billing service here,
// so no SKU details are ever queried or found. It takes part in no purchase or licence check.
package com.facebook.appevents.iap;

import android.util.Log;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class InAppPurchaseBillingClientWrapper {
    /** The SKUs of the purchase history. */
    public final Set<String> historyPurchaseSet = new CopyOnWriteArraySet<>();

    public void querySkuDetailsAsync(List<String> skuIDs, Runnable querySkuRunnable) {
        Log.d("InAppPurchase", "no billing service: " + skuIDs.size() + " SKUs not queried");
    }
}
