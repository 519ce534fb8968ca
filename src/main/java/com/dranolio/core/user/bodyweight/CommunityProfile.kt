/*
 * Community privacy settings read from JSON as closed and visible flags and passed between
 * components as a Parcelable holding two ints.
 */
package com.dranolio.core.user.bodyweight

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommunityProfile(
        @SerializedName("closed")
        val isClosed: Boolean,
        @SerializedName("visible")
        val isVisible: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each flag is written as 1 or 0; createFromParcel must read them in this same order, closed
     * then visible.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (isClosed) 1 else 0)
        writeInt(if (isVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityProfile> = object : Parcelable.Creator<CommunityProfile> {
            override fun createFromParcel(parcel: Parcel): CommunityProfile = with(parcel) {
                CommunityProfile(
                        isClosed = readInt() != 0,
                        isVisible = readInt() != 0)
            }

            override fun newArray(size: Int): Array<CommunityProfile?> = arrayOfNulls(size)
        }
    }
}
