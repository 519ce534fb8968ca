/*
 * Marker annotation without members, using Kotlin's default targets and retention.
 */
package com.dranolio.core.network

annotation class PaymentToken
