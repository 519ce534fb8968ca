/*
 * Builds a GoogleBillingClient on the Robolectric application and a PurchaseManager over it, then
 * checks the manager's Rx results against a store that owns nothing and lists nothing. Calls that
 * need a connection must come after the connect helper; without it, queryInventory fails with
 * BillingResponseUnavailable. The purchase helper builds purchases from JSON. These test the
 * static pairing functions and the order request that PurchaseDataManager sends, which a lambda
 * captures instead of a network call.
 */
package com.dranolio.nutrition.purchase

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.dranolio.domain.payment.BillingClientConnectorImpl
import com.dranolio.domain.payment.utils.BillingClientError
import com.dranolio.domain.payment.utils.BillingClientException
import com.dranolio.domain.payment.utils.GoogleBillingClient
import com.dranolio.nutrition.purchase.webservice.PurchaseDataManager
import com.dranolio.nutrition.purchase.webservice.model.OrderRequest
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The coach subscription as the buying page sees it through PurchaseManager: the billing stand-in
 * owns nothing and sells nothing, so every check stays unpaid. Purchases that only the tests build
 * check how purchases are paired with products and claimed at the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseStateTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own client and manager.
     */
    private val billingClient = GoogleBillingClient(RuntimeEnvironment.getApplication())
    private val purchaseManager = PurchaseManager(billingClient)
    /**
     * The monthly product costs 9,990,000 micros in EUR. It serves both as the product looked up
     * and as the source of the claimed amount.
     */
    private val monthly = SkuDetails("""{"productId": "${Product.ONE_MONTH.productId}",
        "price_amount_micros": 9990000, "price_currency_code": "EUR"}""")

    private fun connect() {
        // Connects through BillingClientConnectorImpl.onCreate, then waits up to 5 seconds for the
        // first true from waitForConnection. If the wait times out, blockingFirst throws and the
        // test fails.
        val connector = BillingClientConnectorImpl(billingClient).also { it.onCreate() }
        assertTrue(connector.waitForConnection().filter { it }.timeout(5, TimeUnit.SECONDS).blockingFirst())
    }

    /**
     * Builds a purchase with the given product ids, an order id that defaults to "GPA.1", a token
     * of "token-" plus the order id and an empty signature. For example, purchase("a", "b",
     * orderId = "GPA.2") lists ["a", "b"] and has the token "token-GPA.2".
     */
    private fun purchase(vararg skus: String, orderId: String = "GPA.1") = Purchase(
        """{"orderId": "$orderId", "purchaseToken": "token-$orderId", "productIds": [${skus.joinToString { "\"$it\"" }}]}""", "")

    @Test
    fun anUnpaidStoreOwnsNothingSellsNothingAndAPurchaseFails() {
        connect()

        // An owning-nothing store makes isPurchased emit null. The timeout turns an observable
        // that never emits into a failure instead of a hang.
        assertNull(purchaseManager.isPurchased(monthly).timeout(5, TimeUnit.SECONDS).toBlocking().first())
        // With no purchases, the product-to-purchase map is empty.
        assertEquals(emptyMap<Any, Any>(), purchaseManager.purchasedProductInfo().timeout(5, TimeUnit.SECONDS).toBlocking().first())
        // queryInventory emits an empty list, because the store lists no products.
        assertEquals(emptyList<SkuDetails>(), purchaseManager.queryInventory().toBlocking().first())

        // The test subscribes before the purchase flow runs, so the error raised during
        // doPurchaseFlow reaches this subscriber.
        val bought = purchaseManager.purchaseProduct(monthly).test()
        billingClient.doPurchaseFlow(Robolectric.buildActivity(Activity::class.java).setup().get())
        bought.assertError(BillingClientException::class.java)
        // The failure carries BILLING_UNAVAILABLE wrapped as an UnexpectedBillingError, compared
        // with equals against a freshly built one.
        assertEquals(BillingClientError.UnexpectedBillingError(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE),
            (bought.onErrorEvents[0] as BillingClientException).error)
        // The failed purchase leaves the product unowned.
        assertNull(purchaseManager.isPurchased(monthly).timeout(5, TimeUnit.SECONDS).toBlocking().first())
    }

    @Test
    fun withoutAStoreConnectionTheInventoryFails() {
        // connect() is not called here, so the inventory query runs with no connection.
        val inventory = purchaseManager.queryInventory().test()

        inventory.assertError(BillingClientException::class.java)
        // assertSame expects the one shared BillingResponseUnavailable instance, not an equal
        // copy.
        assertSame(BillingClientError.BillingResponseUnavailable, (inventory.onErrorEvents[0] as BillingClientException).error)
    }

    @Test
    fun purchasesArePairedWithTheirProductsBySku() {
        // None of the purchases built below lists the yearly product.
        val yearly = SkuDetails("""{"productId": "${Product.TWELVE_MONTHS.productId}"}""")
        val first = purchase(Product.ONE_MONTH.productId, orderId = "GPA.1")
        val second = purchase("other", Product.ONE_MONTH.productId, orderId = "GPA.2")

        // Both purchases list the monthly id. findPurchase gives the first one here, while
        // matchPurchases below gives the second.
        assertSame(first, PurchaseManager.findPurchase(monthly, listOf(first, second)))
        // findPurchase returns null when no purchase lists the product's id.
        assertNull(PurchaseManager.findPurchase(yearly, listOf(first, second)))
        // The last matching purchase wins; a product without a purchase is left out.
        assertEquals(mapOf(monthly to second), PurchaseManager.matchPurchases(listOf(first, second), listOf(monthly, yearly)))
    }

    @Test
    fun aPurchaseIsClaimedAsNutritionCoachWithItsStoreData() {
        var sent: OrderRequest? = null
        // The lambda stores each OrderRequest in sent and answers with a single null, so no
        // request leaves the test.
        val dataManager = PurchaseDataManager { request -> sent = request; rx.Observable.just(null) }
        // Serialises the captured claim with a plain Gson, so the field names and values can be
        // compared as JSON text.
        fun claim() = Gson().toJsonTree(sent!!.claim).asJsonObject

        // The purchase lists two ids, but the claim's subscription_id comes from the SkuDetails
        // passed in, ONE_MONTH.
        dataManager.sendPurchaseToBackend(purchase(Product.ONE_MONTH.productId, "other", orderId = "GPA.7"), monthly)
        // The token and order id come from the purchase, while the amount and currency come from
        // monthly's details.
        assertEquals("""{"purchase_token":"token-GPA.7","order_id":"GPA.7","subscription_id":"${Product.ONE_MONTH.productId}",""" +
            """"amount_micros":9990000,"currency_code":"EUR","product_type":"nutrition-coach"}""", claim().toString())

        // A store test purchase gets a random order id in place of the store's.
        val debug = SkuDetails("""{"productId": "${Product.DEBUG_ONE_MONTH.productId}"}""")
        // The DEBUG_ONE_MONTH product is the case in which the order id is replaced.
        dataManager.sendPurchaseToBackend(purchase(Product.DEBUG_ONE_MONTH.productId, orderId = "GPA.8"), debug)
        assertNotEquals("GPA.8", claim().get("order_id").asString)
        // The replacement id is 1 to 26 characters long, drawn from the digits and the letters a
        // to v.
        assertTrue(claim().get("order_id").asString.matches(Regex("[0-9a-v]{1,26}")))
    }
}
