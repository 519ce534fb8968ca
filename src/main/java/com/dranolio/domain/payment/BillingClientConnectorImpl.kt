/*
 * Keeps the store billing client connected for the life of the process and tracks whether any
 * acknowledged or unacknowledged purchases exist. On ON_CREATE it starts setup and subscribes to
 * both purchase streams, storing their results in flags that the getters read. On ON_DESTROY it
 * disposes those subscriptions and the client. Connection state is pushed through a replaying
 * relay that callers observe through waitForConnection.
 */
package com.dranolio.domain.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.Purchase
import com.dranolio.domain.payment.utils.BaseStoreBillingClient
import com.dranolio.domain.payment.utils.BillingClientException
import io.reactivex.Observable
import io.reactivex.functions.Function
@javax.inject.Singleton
class BillingClientConnectorImpl(
    private val billingClient: BaseStoreBillingClient
) : LifecycleObserver, BillingClientConnector {

    /**
     * Holds the latest connection state and replays it to new subscribers; it stays empty until
     * setup completes or fails.
     */
    private val connectionRelay: com.jakewharton.rxrelay2.BehaviorRelay<Boolean> = com.jakewharton.rxrelay2.BehaviorRelay.create()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Both flags stay false until their stream first emits, and they keep their last value if a
     * stream errors.
     */
    private var hasAcknowledgedPurchases = false

    private var hasUnacknowledgedPurchases = false

    override fun hasAcknowledgedPurchases(): Boolean = hasAcknowledgedPurchases

    override fun hasUnacknowledgedPurchases(): Boolean = hasUnacknowledgedPurchases

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        disposables.add(connect())

        val unacknowledgedPurchasesObserver = billingClient.getUnacknowledgedPurchases().subscribe(
            { hasUnacknowledgedPurchases = it.isNotEmpty() },
            { timber.log.Timber.d("Error observing unacknowledged purchases", it) }
        )
        disposables.add(unacknowledgedPurchasesObserver)

        val purchasesObserver = billingClient.getPurchases().subscribe(
            { hasAcknowledgedPurchases = it.isNotEmpty() },
            { timber.log.Timber.d("Error observing acknowledged purchases", it) }
        )
        disposables.add(purchasesObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.dispose()
        billingClient.dispose()
        // Pushes false so that observers see the connection as gone after disposal.
        connectionRelay.accept(false)
        timber.log.Timber.d("Billing client disposed")
    }

    override fun waitForConnection(): Observable<Boolean> {
        return connectionRelay
    }

    private fun connect(): io.reactivex.disposables.Disposable {
        val setup = billingClient.setup().doOnComplete {
            timber.log.Timber.d("Billing client connected")
            connectionRelay.accept(true)
        }

        // A successful setup completes empty, so only a mapped error emits a value below.
        val maybe: io.reactivex.Maybe<BillingConnectionError> = setup.toMaybe()

        // A setup failure sets the connection to false and becomes a BillingConnectionError value,
        // so it reaches the success handler for logging rather than the error handler.
        val resumed = maybe.onErrorResumeNext(Function { throwable: Throwable ->
            connectionRelay.accept(false)
            io.reactivex.Maybe.just(mapBillingError(throwable))
        })

        val observer = resumed.subscribe(
            { connectionError ->
                when (connectionError) {
                    is BillingConnectionError.BillingError -> timber.log.Timber.e("Error connecting to billing client: ${connectionError.billingClientError.description}")
                    is BillingConnectionError.UnknownError -> timber.log.Timber.d("Unknown connecting to billing client", connectionError.throwable)
                }
            },
            { timber.log.Timber.d("Unexpected error when connecting to billing client", it) }
        )
        return observer
    }

    private fun mapBillingError(e: Throwable): BillingConnectionError {
        return when (e) {
            is BillingClientException -> BillingConnectionError.BillingError(e.error)
            else -> BillingConnectionError.UnknownError(e)
        }
    }
}
