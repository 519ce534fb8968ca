/*
 * Contract for an analytics backend. Every method except trackEvent has an empty default body, so
 * a backend overrides only what it supports and ignores the rest. PurchaseEvent carries one
 * purchase to trackPurchase.
 */
package com.dranolio.core.tracking

import android.app.Activity
import com.dranolio.core.tracking.TrackingUserProperty.Property
import com.dranolio.core.util.AppSource

interface DranolioTracker {

    fun setUserProperty(name: Property, value: String?) {}

    fun setPersonalizedMarketingConsent(consent: Boolean) {}

    fun setUserId(userId: String?) {}

    fun trackEvent(event: Event)

    fun setScreenName(activity: Activity, screenName: String) {}

    fun trackPurchase(purchaseEvent: PurchaseEvent) {}

    data class PurchaseEvent @JvmOverloads constructor(
        val purchaseType: PurchaseType,
        val amount: Double,
        val currencyCode: String,
        val appSource: AppSource,
        val sku: String,
        val productType: String,
        val userIsCreatedAt: Long,
        val orderId: String,
        val contentId: String = "",
        val purchaseOrigin: String = "",
        val trainingPlanId: String = "",
        val personalizationId: String = "",
        val eventConfig: EventConfig? = null
    ) {
        enum class PurchaseType {
            FULL,
            TRIAL
        }
    }
}
