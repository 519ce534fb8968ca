/*
 * Exposes purchase flags and a stream that reports whether the billing client is connected.
 */
package com.dranolio.domain.payment

import io.reactivex.Observable
interface BillingClientConnector {
    fun hasAcknowledgedPurchases(): Boolean
    fun hasUnacknowledgedPurchases(): Boolean
    fun waitForConnection(): Observable<Boolean>
}
