/*
 * Adds internal hooks to the billing client for connection setup, teardown and running the
 * purchase flow from a host Activity.
 */
package com.dranolio.domain.payment.utils

import android.app.Activity
import com.dranolio.domain.payment.StoreBillingClient
import io.reactivex.Completable
abstract class BaseStoreBillingClient : StoreBillingClient {
    internal abstract fun setup(): Completable

    internal abstract fun dispose()

    internal abstract fun doPurchaseFlow(activity: Activity)
}
