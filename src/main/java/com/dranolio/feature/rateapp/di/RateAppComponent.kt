/*
 * Scopes the rating dialog injector per fragment; its builder takes the Activity before build
 * returns the component.
 */
package com.dranolio.feature.rateapp.di

import android.app.Activity

import com.dranolio.core.arch.dagger.PerFragment

@PerFragment
interface RateAppComponent : RateAppInjector {

    interface Builder {
        fun bindActivity(activity: Activity): Builder
        fun build(): RateAppComponent
    }
}
