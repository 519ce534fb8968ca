/*
 * Contract for objects that build the rating dialog's injector.
 */
package com.dranolio.feature.rateapp.di

interface RateAppClient {
    fun build(): RateAppInjector
}
