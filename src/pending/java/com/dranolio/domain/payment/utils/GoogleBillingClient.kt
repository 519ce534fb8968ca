package com.dranolio.domain.payment.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@g6.b_2
@SuppressLint("VisibleForTests")
internal class GoogleBillingClient(
    private val context: Context
) : BaseStoreBillingClient(), PurchasesUpdatedListener {

    internal var billingClient: BillingClient? = null
    private var currentPurchase: SkuDetails? = null
    private var oldPurchase: Purchase? = null
    private var paymentActivity: Activity? = null
    private var purchaseEmitter: g5.u_2<Purchase>? = null

    private val existingPurchases = mutableListOf<Purchase>()
    private val unacknowledgedPurchases = mutableListOf<Purchase>()

    private val existingPurchasesSubject = d6.a_2.o<List<Purchase>>()
    private val unacknowledgedPurchasesSubject = d6.a_2.o<List<Purchase>>()

    private fun areSubscriptionsSupported(): Boolean {
        val responseCode = billingClient?.c()?.b() ?: BillingClient.BillingResponseCode.BILLING_UNAVAILABLE

        u8.a_2.h("Billing client:: subscriptions supported: %d", responseCode)
        return responseCode == BillingClient.BillingResponseCode.OK
    }

    private fun notConnectedException(): BillingClientException {
        return BillingClientException(
                BillingClientError.BillingResponseUnavailable
        )
    }

    private fun processPurchases(responseCode: Int, purchases: List<Purchase>?): Boolean {
        val emitter = purchaseEmitter
        var isOwned = false

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val purchase = purchases?.find {
                    it.d().contains(currentPurchase?.d())
                            && it.b() == Purchase.PurchaseState.PURCHASED
                            && !it.e()
                }

                if (purchase != null) {
                    if (emitter != null && !emitter.b()) {
                        emitter.onSuccess(purchase)
                    }
                } else {
                    if (emitter != null && !emitter.b()) {
                        emitter.onError(BillingClientException(BillingClientError.PurchaseCancelled))
                    }
                }

                isOwned = true
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                if (emitter != null && !emitter.b()) {
                    emitter.onError(BillingClientException(BillingClientError.PurchaseCancelled))
                }
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                if (emitter != null && !emitter.b()) {
                    emitter.onError(BillingClientException(BillingClientError.UnexpectedBillingError(responseCode)))
                }

                GlobalScope.launch { queryPurchases() }
            }

            else -> {
                if (emitter != null && !emitter.b()) {
                    emitter.onError(BillingClientException(BillingClientError.UnexpectedBillingError(responseCode)))
                }
            }
        }

        if (emitter != null) {
            paymentActivity?.finish()
        }

        return isOwned
    }

    @SuppressLint("VisibleForTests")
    private suspend fun queryPurchases() {
        if (!areSubscriptionsSupported()) {
            return
        }

        val result = suspendCoroutine<Purchase.PurchasesResult> { continuation ->
            billingClient?.g(
                    PurchasesResponseListener { result, purchases ->
                        continuation.resume(Purchase.PurchasesResult(result, purchases))
                    }
            )
        }

        u8.a_2.h("Billing client::getPurchases %d", result.c())
        if (result.c() == BillingClient.BillingResponseCode.OK) {
            updateLocalPurchases(result.b() ?: emptyList())
        }
    }

    private fun startBilling(emitter: g5.b_2) {
        billingClient?.i(
                object : BillingClientStateListener {
                    override fun onBillingServiceDisconnected() {
                        u8.a_2.h("Billing client::onBillingServiceDisconnected")
                        if (!emitter.b()) {
                            emitter.onError(BillingClientException(BillingClientError.BillingResponseUnavailable))
                        }
                    }

                    override fun onBillingSetupFinished(result: BillingResult) {
                        val responseCode = result.b()
                        u8.a_2.h("Billing client::onBillingSetupFinished: %d", responseCode)
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            GlobalScope.launch { queryPurchases() }
                            if (!emitter.b()) {
                                emitter.onComplete()
                            }
                        } else {
                            if (!emitter.b()) {
                                emitter.onError(BillingClientException(BillingClientError.UnexpectedBillingError(responseCode)))
                            }
                        }
                    }
                }
        )
    }

    private fun updateLocalPurchases(purchases: List<Purchase>, isUpdateReceived: Boolean = false) {
        val existingPurchases = purchases.filter {
            it.b() == Purchase.PurchaseState.PURCHASED && it.e()
        }
        this.existingPurchases.clear()
        this.existingPurchases.addAll(existingPurchases)
        existingPurchasesSubject.onNext(this.existingPurchases.toList())
        u8.a_2.h("Billing client:: existing purchases updated to %d", this.existingPurchases.size)

        val unacknowledgedPurchases = purchases.filter {
            it.b() == Purchase.PurchaseState.PURCHASED && !it.e()
        }
        this.unacknowledgedPurchases.clear()
        this.unacknowledgedPurchases.addAll(unacknowledgedPurchases)
        unacknowledgedPurchasesSubject.onNext(unacknowledgedPurchases.toList())
        u8.a_2.h("Billing client:: unacknowledged purchases updated to %d", this.unacknowledgedPurchases.size)
    }

    override fun dispose() {
        u8.a_2.h("Billing client::disposing...")

        purchaseEmitter?.let {
            if (!it.b()) {
                it.onError(
                        BillingClientException(
                                BillingClientError.UnexpectedBillingError(
                                        BillingClient.BillingResponseCode.USER_CANCELED
                                )
                        )
                )
            }
            purchaseEmitter = null

            paymentActivity?.finish()
        }

        billingClient?.let {
            if (it.d()) {
                billingClient?.a()
                billingClient = null
            }
        }
    }

    override fun doPurchaseFlow(activity: Activity) {
        paymentActivity = activity
        val flowParamsBuilder = BillingFlowParams.b()
            .apply {
                currentPurchase?.let {
                    b(it)
                }
                oldPurchase?.let {
                    val old = BillingFlowParams.SubscriptionUpdateParams.a()
                        .apply {
                            b(it.c())
                            c()
                        }
                        .a()
                    c(old)
                }
            }
        val flowParams = flowParamsBuilder.a()

        val responseCode = billingClient?.let {
            it.e(activity, flowParams)?.b()
        } ?: BillingClient.BillingResponseCode.BILLING_UNAVAILABLE

        u8.a_2.h("Billing client::doPurchaseFlow: %d", responseCode)
    }

    override fun fetchSkuDetails(productIds: List<String>): g5.t<List<SkuDetails>> {
        return t5.a_2 { emitter ->
            if (!isConnected()) {
                if (!emitter.b()) {
                    emitter.onError(notConnectedException())
                }
                return@a_2
            }

            val params = SkuDetailsParams.c()
                    .apply {
                        b(productIds)
                        c()
                    }
                    .a()

            billingClient?.h(
                    params,
                    SkuDetailsResponseListener { result, detailsList ->
                        u8.a_2.h("Billing client::querySkuDetailsAsync: %d", result.b())
                        if (result.b() == BillingClient.BillingResponseCode.OK && detailsList != null) {
                            if (!emitter.b()) {
                                emitter.onSuccess(detailsList)
                            }
                        } else {
                            if (!emitter.b()) {
                                emitter.onError(BillingClientException(BillingClientError.UnexpectedBillingError(result.b())))
                            }
                        }
                    }
            )
        }
    }

    override fun getPurchases(): g5.m_2<List<Purchase>> {
        return existingPurchasesSubject
    }

    override fun getUnacknowledgedPurchases(): g5.m_2<List<Purchase>> {
        return unacknowledgedPurchasesSubject
    }

    override fun isConnected(): Boolean {
        return billingClient?.let { it.d() && it.b() == BillingClient.ConnectionState.CONNECTED }
            ?: false
    }

    override fun isPlayServicesAvailable(): Boolean {
        val apiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
        return apiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    override fun isPurchaseInProgress(): Boolean {
        return purchaseEmitter != null
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = result.b()
        u8.a_2.h("Billing client::onPurchasesUpdated %d", responseCode)

        val isOwned = processPurchases(responseCode, purchases)

        currentPurchase = null
        oldPurchase = null
        if (isOwned) {
            GlobalScope.launch { queryPurchases() }
        }
    }

    override fun setup(): g5.a_2 {
        return if (isConnected()) {
            o5.d_2.a
        } else {
            if (billingClient == null) {
                billingClient = BillingClient.f(context)
                        .apply {
                            c(this@GoogleBillingClient)
                            b()
                        }
                        .a()
            }

            val create = o5.b_2 { emitter -> startBilling(emitter) }
            val scheduler = c6.a_2.b() ?: throw NullPointerException("scheduler is null")
            o5.j_2(create, scheduler)
        }
    }

    override fun startPurchaseFlow(skuDetails: SkuDetails, oldPurchase: Purchase?): g5.t<Purchase> {
        if (!isConnected()) {
            return g5.t.f(notConnectedException())
        }

        return if (areSubscriptionsSupported()) {
            u8.a_2.h("Billing client::startPurchaseFlow %b", purchaseEmitter == null)
            if (purchaseEmitter == null) {
                currentPurchase = skuDetails
                this.oldPurchase = oldPurchase

                launchPurchaseActivity()
            }

            t5.a_2<Purchase> { emitter ->
                purchaseEmitter = emitter
                emitter.c { purchaseEmitter = null }
            }
        } else {
            g5.t.f(BillingClientException(BillingClientError.FeatureNotSupported))
        }
    }

    internal fun launchPurchaseActivity() {
        val intent = Intent(context, HiddenPurchaseActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
