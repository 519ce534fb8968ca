/*
 * Closed set of billing failures, each with a readable description; for unexpected codes the raw
 * response number is kept, so 7 gives "Unexpected billing error (CODE 7)".
 */
package com.dranolio.domain.payment.utils

sealed class BillingClientError(val description: String) {

    object FeatureNotSupported : BillingClientError("Feature not supported")

    object PurchaseCancelled : BillingClientError("Purchase cancelled")

    object BillingResponseUnavailable : BillingClientError("Billing unavailable")

    data class UnexpectedBillingError(val billingResponse: Int) :
        BillingClientError("Unexpected billing error (CODE $billingResponse)")
}
