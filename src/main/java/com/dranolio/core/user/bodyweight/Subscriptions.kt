package com.dranolio.core.user.bodyweight

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Class which contains all user subscriptions we know of
 */
@Parcelize
data class Subscriptions(
    @SerializedName("workout") val workoutSubscription: SubscriptionWorkout? = null
) : Parcelable {
    // Hand-written in place of the @Parcelize generation (no compiler plugin runs).
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(workoutSubscription, flags)
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Subscriptions> {
            override fun createFromParcel(source: Parcel) =
                Subscriptions(source.readParcelable(SubscriptionWorkout::class.java.classLoader))
            override fun newArray(size: Int) = arrayOfNulls<Subscriptions>(size)
        }
    }
}
