/*
 * Wraps a BillingClientError so it can travel along exception paths.
 */
package com.dranolio.domain.payment.utils

class BillingClientException(val error: BillingClientError) : Exception()
