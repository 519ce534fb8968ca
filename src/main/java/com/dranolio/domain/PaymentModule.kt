/*
 * Holds the Dagger bindings for payment. BillingClientConnector maps to
 * BillingClientConnectorImpl, and StoreBillingClient resolves through BaseStoreBillingClient, so
 * both client types end up at GoogleBillingClient.
 */
package com.dranolio.domain

import com.dranolio.domain.payment.BillingClientConnector
import com.dranolio.domain.payment.BillingClientConnectorImpl
import com.dranolio.domain.payment.StoreBillingClient
import com.dranolio.domain.payment.utils.BaseStoreBillingClient
import com.dranolio.domain.payment.utils.GoogleBillingClient
import dagger.Binds
import dagger.Module

@Module
interface PaymentModule {

    @Binds
    fun bindBillingClientConnectorImpl(connector: BillingClientConnectorImpl): BillingClientConnector

    @Binds
    fun baseStoreBillingClient(googleBillingClient: GoogleBillingClient): BaseStoreBillingClient

    @Binds
    fun storeBillingClient(baseStoreBillingClient: BaseStoreBillingClient): StoreBillingClient
}
