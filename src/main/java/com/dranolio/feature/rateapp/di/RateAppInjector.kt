/*
 * Single entry point that injects dependencies into the rating dialog.
 */
package com.dranolio.feature.rateapp.di

import com.dranolio.feature.rateapp.RateAppDialog

interface RateAppInjector {
    fun inject(rateAppDialog: RateAppDialog)
}
