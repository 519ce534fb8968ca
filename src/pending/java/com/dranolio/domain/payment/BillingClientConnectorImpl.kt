package com.dranolio.domain.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.Purchase
import com.dranolio.domain.payment.utils.BaseStoreBillingClient
import com.dranolio.domain.payment.utils.BillingClientException
import g5.m_2
import m5.c_2
import n5.h_2
import q5.f_2

@g6.b_2
class BillingClientConnectorImpl(
    private val billingClient: BaseStoreBillingClient
) : LifecycleObserver, BillingClientConnector {

    private val connectionRelay: q4.b_2<Boolean> = q4.b_2.n()
    private val disposables = i5.a_2()

    /**
     * These flags are only set by the purchase observers in onCreate. A failed stream keeps the
     * last value.
     */
    private var hasAcknowledgedPurchases = false

    private var hasUnacknowledgedPurchases = false

    override fun hasAcknowledgedPurchases(): Boolean = hasAcknowledgedPurchases

    override fun hasUnacknowledgedPurchases(): Boolean = hasUnacknowledgedPurchases

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        disposables.c(connect())

        // Errors are only logged, so hasUnacknowledgedPurchases keeps its previous value.
        val unacknowledgedPurchasesObserver = h_2<List<Purchase>>(
            { hasUnacknowledgedPurchases = it.isNotEmpty() },
            { u8.a_2.d("Error observing unacknowledged purchases", it) },
            l5.a_2.a()
        )
        billingClient.unacknowledgedPurchases.c(unacknowledgedPurchasesObserver)
        disposables.c(unacknowledgedPurchasesObserver)

        val purchasesObserver = h_2<List<Purchase>>(
            { hasAcknowledgedPurchases = it.isNotEmpty() },
            { u8.a_2.d("Error observing acknowledged purchases", it) },
            l5.a_2.a()
        )
        billingClient.purchases.c(purchasesObserver)
        disposables.c(purchasesObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.dispose()
        billingClient.dispose()
        // False is sent after teardown, so anything watching waitForConnection sees the client as
        // disconnected.
        connectionRelay.accept(false)
        u8.a_2.c("Billing client disposed")
    }

    /**
     * Returns the relay itself. It gets true after setup and false on setup failure or on destroy.
     */
    override fun waitForConnection(): m_2<Boolean> {
        return connectionRelay
    }

    private fun connect(): i5.b_2 {
        val setup = billingClient.setup().d {
            u8.a_2.c("Billing client connected")
            connectionRelay.accept(true)
        }

        // Uses the fused conversion when the source supports it
        val setupSource: Any = setup
        val maybe: g5.i_2<BillingConnectionError> = if (setupSource is c_2<*>) {
            @Suppress("UNCHECKED_CAST")
            (setupSource as c_2<BillingConnectionError>).c()
        } else {
            f_2<BillingConnectionError>(setup)
        }

        // A setup failure pushes false and becomes a BillingConnectionError value. It reaches the
        // observer's first callback, not its error callback.
        val resumed = q5.l_2<BillingConnectionError>(maybe) { throwable: Throwable ->
            connectionRelay.accept(false)
            q5.i_2(mapBillingError(throwable))
        }

        // BillingError logs only its description, while UnknownError also logs the throwable. The
        // second callback is for anything that escapes the mapping.
        val observer = q5.b_2<BillingConnectionError>(
            { connectionError ->
                when (connectionError) {
                    is BillingConnectionError.BillingError -> u8.a_2.e("Error connecting to billing client: ${connectionError.billingClientError.description}")
                    is BillingConnectionError.UnknownError -> u8.a_2.d("Unknown connecting to billing client", connectionError.throwable)
                }
            },
            { u8.a_2.d("Unexpected error when connecting to billing client", it) }
        )
        resumed.a(observer)
        // The observer is the handle that onCreate passes to disposables.
        return observer
    }

    /**
     * A BillingClientException keeps its error. Any other throwable is kept whole inside
     * UnknownError.
     */
    private fun mapBillingError(e: Throwable): BillingConnectionError {
        return when (e) {
            is BillingClientException -> BillingConnectionError.BillingError(e.error)
            else -> BillingConnectionError.UnknownError(e)
        }
    }
}
