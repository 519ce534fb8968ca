package com.dranolio.domain.payment

import g5.m_2

interface BillingClientConnector {
    /**
     * Both flags stay false until the first purchase list arrives.
     */
    fun hasAcknowledgedPurchases(): Boolean
    fun hasUnacknowledgedPurchases(): Boolean
    fun waitForConnection(): m_2<Boolean>
}
