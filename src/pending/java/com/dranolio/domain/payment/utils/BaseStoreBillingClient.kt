package com.dranolio.domain.payment.utils

import android.app.Activity
import com.dranolio.domain.payment.StoreBillingClient
import g5.a_2

abstract class BaseStoreBillingClient : StoreBillingClient {
    internal abstract fun setup(): a_2

    internal abstract fun dispose()

    /**
     * HiddenPurchaseActivity calls this and passes itself, so the flow runs against that activity.
     */
    internal abstract fun doPurchaseFlow(activity: Activity)
}
