/*
 * Headless Activity that hosts the purchase flow. On creation it builds the payment component from
 * the object that the Application returns from getSystemService under the GooglePaymentClient
 * class name. It injects the billing client and then passes itself to doPurchaseFlow. A new intent
 * delivered to a running instance runs the flow again.
 */
package com.dranolio.domain.payment.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dranolio.domain.payment.dagger.GooglePaymentClient
import javax.inject.Inject
import timber.log.Timber
class HiddenPurchaseActivity : Activity() {
    @Inject
    lateinit var storeBillingClient: BaseStoreBillingClient

    private fun handleIntent() {
        Timber.i("CORE PAYMENT: HiddenPurchaseActivity::handleIntent")
        storeBillingClient.doPurchaseFlow(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component =
            (application.getSystemService(GooglePaymentClient::class.java.name)
                as GooglePaymentClient)
                .googlePaymentManagerInjector()
                .create()
        component.inject(this)
        Timber.i(
            "CORE PAYMENT: HiddenPurchaseActivity::onCreate fresh=%b",
            (savedInstanceState == null)
        )
        // Only a fresh start runs the flow, so a recreated instance does not begin a second
        // purchase.
        if (savedInstanceState == null) handleIntent()
    }

    override fun onNewIntent(intent: Intent) {
        handleIntent()
    }
}
