/* Stand-in for the Google Play Billing library's PurchasesResponseListener (see BillingClient). */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
