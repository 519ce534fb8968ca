/*
 * Follow relation between the current user and another, in both directions, read from JSON and
 * parcelled as the two FollowingStatus names.
 */
package com.dranolio.core.user.bodyweight

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConnectionStatus(
        @SerializedName("from_me")
        val fromMe: FollowingStatus,
        @SerializedName("to_me")
        val toMe: FollowingStatus
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Writes fromMe before toMe; createFromParcel reads in that order, and valueOf throws if a
        // name matches no FollowingStatus constant.
        writeString(fromMe.name)
        writeString(toMe.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectionStatus> = object : Parcelable.Creator<ConnectionStatus> {
            override fun createFromParcel(parcel: Parcel): ConnectionStatus = with(parcel) {
                ConnectionStatus(
                        fromMe = FollowingStatus.valueOf(readString()!!),
                        toMe = FollowingStatus.valueOf(readString()!!))
            }

            override fun newArray(size: Int): Array<ConnectionStatus?> = arrayOfNulls(size)
        }
    }
}
