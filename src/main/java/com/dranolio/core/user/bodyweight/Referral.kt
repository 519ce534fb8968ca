/*
 * Holds two optional strings, a code and an inviter code. Gson reads them from JSON, and
 * Parcelable passes them between components as two nullable strings in a fixed order.
 */
package com.dranolio.core.user.bodyweight

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Referral(
        @SerializedName("code") val code: String? = null,
        @SerializedName("inviter_code") val inviterCode: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(inviterCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Referral> {
            // Reads code first and inviterCode second, matching writeToParcel; reading them the
            // other way round would swap the two values.
            override fun createFromParcel(source: Parcel) = Referral(source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<Referral>(size)
        }
    }
}
