/*
 * Wraps the Play Billing client for subscription purchases behind RxJava types. setup builds the
 * client once and connects; when setup finishes with OK it queries owned subscriptions, which
 * updateLocalPurchases splits into acknowledged and unacknowledged lists, each replayed through a
 * BehaviorSubject. setup must complete first, since fetchSkuDetails and startPurchaseFlow fail
 * fast when not connected. startPurchaseFlow stores the chosen SKU and any replaced purchase, then
 * starts HiddenPurchaseActivity; doPurchaseFlow launches the Play flow from the activity it is
 * given. The outcome arrives in onPurchasesUpdated, where processPurchases settles the pending
 * Single and finishes that activity; dispose fails any pending purchase and ends the connection.
 */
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

@javax.inject.Singleton
@SuppressLint("VisibleForTests")
class GoogleBillingClient(
    private val context: Context
) : BaseStoreBillingClient(), PurchasesUpdatedListener {

    /**
     * Created lazily by setup and reused across setup calls; dispose ends and nulls it only when
     * it is ready.
     */
    internal var billingClient: BillingClient? = null
    /**
     * SKU of the purchase in flight: set by startPurchaseFlow, read by doPurchaseFlow and
     * processPurchases, cleared after every purchase update.
     */
    private var currentPurchase: SkuDetails? = null
    /**
     * When non-null, doPurchaseFlow adds replacement params using this purchase's token.
     */
    private var oldPurchase: Purchase? = null
    /**
     * Activity passed to doPurchaseFlow; it is finished once a result settles the emitter, or on
     * dispose.
     */
    private var paymentActivity: Activity? = null
    /**
     * Non-null while a purchase Single is subscribed and not yet finished; isPurchaseInProgress
     * reports exactly this.
     */
    private var purchaseEmitter: io.reactivex.SingleEmitter<Purchase>? = null

    /**
     * Local copies of the latest split, kept in step with the two subjects below.
     */
    private val existingPurchases = mutableListOf<Purchase>()
    private val unacknowledgedPurchases = mutableListOf<Purchase>()

    /**
     * Each subject replays its latest list to new subscribers and emits nothing until the first
     * query succeeds.
     */
    private val existingPurchasesSubject = io.reactivex.subjects.BehaviorSubject.create<List<Purchase>>()
    private val unacknowledgedPurchasesSubject = io.reactivex.subjects.BehaviorSubject.create<List<Purchase>>()

    private fun areSubscriptionsSupported(): Boolean {
        // A null client counts as BILLING_UNAVAILABLE, so this returns false before setup.
        val responseCode = billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)?.responseCode ?: BillingClient.BillingResponseCode.BILLING_UNAVAILABLE

        timber.log.Timber.i("Billing client:: subscriptions supported: %d", responseCode)
        return responseCode == BillingClient.BillingResponseCode.OK
    }

    private fun notConnectedException(): BillingClientException {
        return BillingClientException(
                BillingClientError.BillingResponseUnavailable
        )
    }

    /**
     * Returns true only for OK, even when no matching purchase is found. For example, OK with
     * purchases that lack the current SKU errors the emitter with PurchaseCancelled but still
     * returns true, so the caller refreshes the lists.
     */
    private fun processPurchases(responseCode: Int, purchases: List<Purchase>?): Boolean {
        val emitter = purchaseEmitter
        var isOwned = false

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A match needs the current SKU, PURCHASED state and no acknowledgement yet; with
                // no current SKU, contains(null) never matches.
                val purchase = purchases?.find {
                    it.skus.contains(currentPurchase?.sku)
                            && it.purchaseState == Purchase.PurchaseState.PURCHASED
                            && !it.isAcknowledged
                }

                if (purchase != null) {
                    if (emitter != null && !emitter.isDisposed) {
                        emitter.onSuccess(purchase)
                    }
                } else {
                    if (emitter != null && !emitter.isDisposed) {
                        emitter.onError(BillingClientException(BillingClientError.PurchaseCancelled))
                    }
                }

                isOwned = true
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                if (emitter != null && !emitter.isDisposed) {
                    emitter.onError(BillingClientException(BillingClientError.PurchaseCancelled))
                }
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                if (emitter != null && !emitter.isDisposed) {
                    emitter.onError(BillingClientException(BillingClientError.UnexpectedBillingError(responseCode)))
                }

                // Refreshes the local lists so the already owned subscription shows up; returns
                // false, so the caller does not query again.
                GlobalScope.launch { queryPurchases() }
            }

            else -> {
                if (emitter != null && !emitter.isDisposed) {
                    emitter.onError(BillingClientException(BillingClientError.UnexpectedBillingError(responseCode)))
                }
            }
        }

        // The activity is finished whenever an emitter existed, even one already disposed.
        if (emitter != null) {
            paymentActivity?.finish()
        }

        return isOwned
    }

    @SuppressLint("VisibleForTests")
    private suspend fun queryPurchases() {
        // Leaves both lists unchanged when subscriptions are unsupported.
        if (!areSubscriptionsSupported()) {
            return
        }

        val result = suspendCoroutine<Purchase.PurchasesResult> { continuation ->
            billingClient?.queryPurchasesAsync(BillingClient.SkuType.SUBS,
                    PurchasesResponseListener { result, purchases ->
                        continuation.resume(Purchase.PurchasesResult(result, purchases))
                    }
            )
        }

        timber.log.Timber.i("Billing client::getPurchases %d", result.responseCode)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // A null list becomes empty, which clears both local lists.
            updateLocalPurchases(result.purchasesList ?: emptyList())
        }
    }

    /**
     * Connection runs on each subscription to the Completable from setup; the isDisposed checks
     * stop later callbacks from signalling an emitter that has already finished.
     */
    private fun startBilling(emitter: io.reactivex.CompletableEmitter) {
        billingClient?.startConnection(
                object : BillingClientStateListener {
                    override fun onBillingServiceDisconnected() {
                        timber.log.Timber.i("Billing client::onBillingServiceDisconnected")
                        if (!emitter.isDisposed) {
                            emitter.onError(BillingClientException(BillingClientError.BillingResponseUnavailable))
                        }
                    }

                    override fun onBillingSetupFinished(result: BillingResult) {
                        val responseCode = result.responseCode
                        timber.log.Timber.i("Billing client::onBillingSetupFinished: %d", responseCode)
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            // The query runs concurrently, so setup may complete before the lists
                            // are filled.
                            GlobalScope.launch { queryPurchases() }
                            if (!emitter.isDisposed) {
                                emitter.onComplete()
                            }
                        } else {
                            if (!emitter.isDisposed) {
                                emitter.onError(BillingClientException(BillingClientError.UnexpectedBillingError(responseCode)))
                            }
                        }
                    }
                }
        )
    }

    /**
     * Purchases not in PURCHASED state, such as pending ones, fall into neither list. For example,
     * A purchased and acknowledged, B purchased and unacknowledged, C pending gives existing [A]
     * and unacknowledged [B].
     */
    private fun updateLocalPurchases(purchases: List<Purchase>, isUpdateReceived: Boolean = false) {
        val existingPurchases = purchases.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && it.isAcknowledged
        }
        this.existingPurchases.clear()
        this.existingPurchases.addAll(existingPurchases)
        // toList emits a snapshot, so later clear and addAll calls do not change what subscribers
        // received.
        existingPurchasesSubject.onNext(this.existingPurchases.toList())
        timber.log.Timber.i("Billing client:: existing purchases updated to %d", this.existingPurchases.size)

        val unacknowledgedPurchases = purchases.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
        }
        this.unacknowledgedPurchases.clear()
        this.unacknowledgedPurchases.addAll(unacknowledgedPurchases)
        unacknowledgedPurchasesSubject.onNext(unacknowledgedPurchases.toList())
        timber.log.Timber.i("Billing client:: unacknowledged purchases updated to %d", this.unacknowledgedPurchases.size)
    }

    override fun dispose() {
        timber.log.Timber.i("Billing client::disposing...")

        // A pending purchase is failed with the USER_CANCELED code so its subscriber does not wait
        // forever.
        purchaseEmitter?.let {
            if (!it.isDisposed) {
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
            // A client that is not ready is kept, and the next setup reuses it.
            if (it.isReady) {
                billingClient?.endConnection()
                billingClient = null
            }
        }
    }

    /**
     * Only the launch code is logged here; the purchase outcome arrives later through
     * onPurchasesUpdated.
     */
    override fun doPurchaseFlow(activity: Activity) {
        paymentActivity = activity
        val flowParamsBuilder = BillingFlowParams.newBuilder()
            .apply {
                currentPurchase?.let {
                    setSkuDetails(it)
                }
                oldPurchase?.let {
                    val old = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .apply {
                            setOldSkuPurchaseToken(it.purchaseToken)
                            // Replacing a subscription takes effect immediately, with the
                            // remaining time prorated.
                            setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION)
                        }
                        .build()
                    setSubscriptionUpdateParams(old)
                }
            }
        val flowParams = flowParamsBuilder.build()

        val responseCode = billingClient?.let {
            // A null client is logged as BILLING_UNAVAILABLE.
            it.launchBillingFlow(activity, flowParams)?.responseCode
        } ?: BillingClient.BillingResponseCode.BILLING_UNAVAILABLE

        timber.log.Timber.i("Billing client::doPurchaseFlow: %d", responseCode)
    }

    override fun fetchSkuDetails(productIds: List<String>): io.reactivex.Single<List<SkuDetails>> {
        // Queries subscription SKUs only; when not connected, the error is raised at subscribe
        // time.
        return io.reactivex.Single.create { emitter ->
            if (!isConnected()) {
                if (!emitter.isDisposed) {
                    emitter.onError(notConnectedException())
                }
                return@create
            }

            val params = SkuDetailsParams.newBuilder()
                    .apply {
                        setSkusList(productIds)
                        setType(BillingClient.SkuType.SUBS)
                    }
                    .build()

            billingClient?.querySkuDetailsAsync(
                    params,
                    SkuDetailsResponseListener { result, detailsList ->
                        timber.log.Timber.i("Billing client::querySkuDetailsAsync: %d", result.responseCode)
                        // An OK code with a null list is still treated as an error.
                        if (result.responseCode == BillingClient.BillingResponseCode.OK && detailsList != null) {
                            if (!emitter.isDisposed) {
                                emitter.onSuccess(detailsList)
                            }
                        } else {
                            if (!emitter.isDisposed) {
                                emitter.onError(BillingClientException(BillingClientError.UnexpectedBillingError(result.responseCode)))
                            }
                        }
                    }
            )
        }
    }

    override fun getPurchases(): io.reactivex.Observable<List<Purchase>> {
        // The subject is returned directly, so subscribers get the latest list at once.
        return existingPurchasesSubject
    }

    override fun getUnacknowledgedPurchases(): io.reactivex.Observable<List<Purchase>> {
        return unacknowledgedPurchasesSubject
    }

    override fun isConnected(): Boolean {
        // Both readiness and the CONNECTED state are required.
        return billingClient?.let { it.isReady && it.connectionState == BillingClient.ConnectionState.CONNECTED }
            ?: false
    }

    override fun isPlayServicesAvailable(): Boolean {
        val apiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
        return apiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    override fun isPurchaseInProgress(): Boolean {
        return purchaseEmitter != null
    }

    /**
     * Called by the billing library for every purchase update, since setup registers this class as
     * the listener.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = result.responseCode
        timber.log.Timber.i("Billing client::onPurchasesUpdated %d", responseCode)

        val isOwned = processPurchases(responseCode, purchases)

        // Cleared after every update, whatever the outcome, so the next flow starts without stale
        // SKU or replacement data.
        currentPurchase = null
        oldPurchase = null
        if (isOwned) {
            GlobalScope.launch { queryPurchases() }
        }
    }

    override fun setup(): io.reactivex.Completable {
        // Already connected completes immediately without rebuilding or reconnecting.
        return if (isConnected()) {
            io.reactivex.Completable.complete()
        } else {
            if (billingClient == null) {
                billingClient = BillingClient.newBuilder(context)
                        .apply {
                            setListener(this@GoogleBillingClient)
                            // Pending purchases are enabled, and updateLocalPurchases keeps them
                            // out of both lists.
                            enablePendingPurchases()
                        }
                        .build()
            }

            val create = io.reactivex.Completable.create { emitter -> startBilling(emitter) }
            val scheduler = io.reactivex.schedulers.Schedulers.io()
            // observeOn moves downstream completion and errors onto the IO scheduler.
            create.observeOn(scheduler)
        }
    }

    override fun startPurchaseFlow(skuDetails: SkuDetails, oldPurchase: Purchase?): io.reactivex.Single<Purchase> {
        // Connection is checked eagerly at call time, not when the Single is subscribed.
        if (!isConnected()) {
            return io.reactivex.Single.error(notConnectedException())
        }

        return if (areSubscriptionsSupported()) {
            timber.log.Timber.i("Billing client::startPurchaseFlow %b", purchaseEmitter == null)
            // With a purchase already in progress, the SKU is not overwritten and no second
            // activity starts, but subscribing still replaces the stored emitter.
            if (purchaseEmitter == null) {
                currentPurchase = skuDetails
                this.oldPurchase = oldPurchase

                // The activity starts before the returned Single is subscribed; a result that
                // comes back with no emitter stored settles nothing.
                launchPurchaseActivity()
            }

            io.reactivex.Single.create<Purchase> { emitter ->
                purchaseEmitter = emitter
                // RxJava runs this on dispose and also after onSuccess or onError, so
                // isPurchaseInProgress turns false once the purchase settles.
                emitter.setCancellable { purchaseEmitter = null }
            }
        } else {
            io.reactivex.Single.error(BillingClientException(BillingClientError.FeatureNotSupported))
        }
    }

    internal fun launchPurchaseActivity() {
        val intent = Intent(context, HiddenPurchaseActivity::class.java)
        // NEW_TASK is required because the stored context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
