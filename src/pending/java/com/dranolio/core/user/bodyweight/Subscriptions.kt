package com.dranolio.core.user.bodyweight

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Class which contains all user subscriptions we know of
 */
@Parcelize
data class Subscriptions(
    @SerializedName("workout") val workoutSubscription: SubscriptionWorkout? = null
) : Parcelable
