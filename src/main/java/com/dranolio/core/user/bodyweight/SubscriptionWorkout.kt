/*
 * Holds a workout subscription's optional start and end dates and its recurring payment type, read
 * from JSON through Gson field names, and decides whether the subscription is active right now.
 * isSubscriptionValid widens both dates to whole days in the device's time zone with the two
 * private helpers before comparing them with the current time. Parceling is written by hand, so
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.dranolio.core.user.bodyweight

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

data class SubscriptionWorkout(
    @SerializedName("start_date") private val startDate: Date?,
    @SerializedName("end_date") private val endDate: Date?,
    @SerializedName("recurring_payment_type") val recPaymentType: String?
) : Parcelable {

    fun isSubscriptionValid(): Boolean {
        val now = System.currentTimeMillis()
        // The end date counts through 23:59:59.999 of its day, so a subscription ending on a given
        // date stays valid for that whole day; a null end date means no expiry.
        if (endDate != null && now >= getEndOfDay(endDate).time) {
            return false
        }
        // A start date takes effect from midnight at the start of its day; a null start date sets
        // no lower limit.
        if (startDate != null && now < getStartOfDay(startDate).time) {
            return false
        }
        return true
    }

    private fun getEndOfDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        return calendar.time
    }

    private fun getStartOfDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        dest.writeString(recPaymentType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionWorkout> = object :
            Parcelable.Creator<SubscriptionWorkout> {
            // Reads the fields in the order writeToParcel wrote them: start date, end date, then
            // payment type.
            override fun createFromParcel(source: Parcel): SubscriptionWorkout {
                return SubscriptionWorkout(
                    source.readSerializable() as Date?,
                    source.readSerializable() as Date?,
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<SubscriptionWorkout?> {
                return arrayOfNulls(size)
            }
        }
    }
}
