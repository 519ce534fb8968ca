/*
 * Supplies a factory for the payment dependency-injection component.
 */
package com.dranolio.domain.payment.dagger

interface GooglePaymentClient {
    fun googlePaymentManagerInjector(): PaymentComponent.Factory
}
