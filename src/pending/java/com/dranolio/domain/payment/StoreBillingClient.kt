package com.dranolio.domain.payment

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import g5.m_2
import g5.t

/**
 * Purchase and SkuDetails are types from the Google Play Billing library.
 */
interface StoreBillingClient {
    fun isPurchaseInProgress(): Boolean
    fun isConnected(): Boolean

    fun isPlayServicesAvailable(): Boolean

    fun getPurchases(): m_2<List<Purchase>>

    fun getUnacknowledgedPurchases(): m_2<List<Purchase>>

    fun fetchSkuDetails(skus: List<String>): t<List<SkuDetails>>

    /**
     * oldSubscription is optional, so callers buying a new item may omit it.
     */
    fun startPurchaseFlow(
        details: SkuDetails,
        oldSubscription: Purchase? = null
    ): t<Purchase>
}
