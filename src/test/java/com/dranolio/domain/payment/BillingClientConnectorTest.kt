/*
 * Runs BillingClientConnectorImpl over a GoogleBillingClient under Robolectric. In this
 * environment the connection succeeds, there are no purchases and no products, and a purchase flow
 * fails with BILLING_UNAVAILABLE. JUnit creates a new instance per test, so each test gets its own
 * client and a connector already started with onCreate. Tests that need the store first wait on
 * waitForConnection. The last test shows that a client that was never connected refuses a purchase
 * immediately.
 */
package com.dranolio.domain.payment

import android.app.Activity
import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.dranolio.domain.payment.utils.BillingClientError
import com.dranolio.domain.payment.utils.BillingClientException
import com.dranolio.domain.payment.utils.GoogleBillingClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The billing connector against the unpaid store stand-in: it connects, finds no purchase, knows no
 * product, and a purchase flow ends in an error while the app's checks still say unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingClientConnectorTest {

    private val billingClient = GoogleBillingClient(RuntimeEnvironment.getApplication())
    private val connector = BillingClientConnectorImpl(billingClient).also { it.onCreate() }

    /**
     * Waits for the first true connection state and fails after 5 seconds instead of hanging.
     */
    private fun awaitConnection() =
        assertTrue(connector.waitForConnection().filter { it }.timeout(5, TimeUnit.SECONDS).blockingFirst())

    @Test
    fun connectsAndFindsNoPurchase() {
        awaitConnection()

        assertTrue(billingClient.isConnected())
        assertEquals(emptyList<Any>(), billingClient.getPurchases().timeout(5, TimeUnit.SECONDS).blockingFirst())
        assertFalse(connector.hasAcknowledgedPurchases())
        assertFalse(connector.hasUnacknowledgedPurchases())
        // An unknown product id yields an empty list, not an error.
        assertEquals(emptyList<SkuDetails>(), billingClient.fetchSkuDetails(listOf("coach_monthly")).blockingGet())
    }

    @Test
    fun aPurchaseFlowEndsUnpaid() {
        awaitConnection()
        // test() subscribes immediately, so the purchase already counts as in progress before any
        // Activity is involved.
        val purchase = billingClient.startPurchaseFlow(SkuDetails("""{"productId": "coach_monthly"}""")).test()
        assertTrue(billingClient.isPurchaseInProgress())

        // The flow needs a started Activity, and its outcome arrives as an error on the earlier
        // subscriber.
        billingClient.doPurchaseFlow(Robolectric.buildActivity(Activity::class.java).setup().get())

        purchase.assertError { it is BillingClientException &&
            it.error == BillingClientError.UnexpectedBillingError(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) }
        // After the failure the in-progress flag is cleared.
        assertFalse(billingClient.isPurchaseInProgress())
        assertFalse(connector.hasAcknowledgedPurchases())
    }

    @Test
    fun withoutAConnectionNothingCanBeBought() {
        // A separate client whose connection was never started.
        val purchase = GoogleBillingClient(RuntimeEnvironment.getApplication())
            .startPurchaseFlow(SkuDetails("""{"productId": "coach_monthly"}""")).test()

        purchase.assertError { it is BillingClientException && it.error == BillingClientError.BillingResponseUnavailable }
    }
}
