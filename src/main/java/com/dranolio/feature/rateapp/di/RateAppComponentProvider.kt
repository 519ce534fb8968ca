/*
 * Lets a host hand out builders for the rating component.
 */
package com.dranolio.feature.rateapp.di

interface RateAppComponentProvider {
    fun rateAppComponent(): RateAppComponent.Builder
}
