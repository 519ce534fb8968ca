/*
 * Attaches the billing connector to the process lifecycle, so its ON_CREATE and ON_DESTROY
 * handlers run.
 */
package com.dranolio.domain.payment

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner

class BillingClientAppLifecycleDelegate(
    private val billingClientConnector: BillingClientConnectorImpl
) {

    fun onCreate(application: Application) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(billingClientConnector)
    }
}
