/*
 * Contract for a store billing client: connection and availability checks, purchase queries as
 * Observable streams, SKU detail lookup, and a purchase flow that yields one Purchase and can
 * optionally replace an existing subscription.
 */
package com.dranolio.domain.payment

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import io.reactivex.Observable
import io.reactivex.Single
interface StoreBillingClient {
    fun isPurchaseInProgress(): Boolean
    fun isConnected(): Boolean

    fun isPlayServicesAvailable(): Boolean

    fun getPurchases(): Observable<List<Purchase>>

    fun getUnacknowledgedPurchases(): Observable<List<Purchase>>

    fun fetchSkuDetails(skus: List<String>): Single<List<SkuDetails>>

    fun startPurchaseFlow(
        details: SkuDetails,
        oldSubscription: Purchase? = null
    ): Single<Purchase>
}
