/*
 * Failure outcomes of connecting to billing: either a known billing client error or any
 * unclassified throwable.
 */
package com.dranolio.domain.payment

import com.dranolio.domain.payment.utils.BillingClientError

sealed class BillingConnectionError {

    data class BillingError(val billingClientError: BillingClientError) : BillingConnectionError()

    data class UnknownError(val throwable: Throwable) : BillingConnectionError()
}
