/*
 * Declares a client contract that is also Parcelable and holds a settable Activity.
 */
package com.dranolio.feature.rateapp.di

import android.app.Activity
import android.os.Parcelable

interface DevRateAppClient : RateAppClient, Parcelable {
    var activity: Activity
}
