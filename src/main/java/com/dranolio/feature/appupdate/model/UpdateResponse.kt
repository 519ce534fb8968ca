/*
 * Holds the update-check reply that Gson parses: a validity flag and an optional dialog with a
 * title, a message, buttons and a notify interval. Dialog and its nested Button are Parcelable by
 * hand so that a Dialog can be passed as an Intent extra. Each writeToParcel must match its
 * CREATOR field for field and in order.
 */
package com.dranolio.feature.appupdate.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateResponse(
        @SerializedName("valid") val valid: Boolean,
        @SerializedName("dialog") val dialog: Dialog?
) {

    @SuppressLint("ParcelCreator")
    data class Dialog(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String,
        @SerializedName("message") val message: String,
        @SerializedName("buttons") val buttons: List<Button>,
        @SerializedName("notify_user_interval") val notifyUserInterval: Int
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Writes id, title, message, buttons and then interval; createFromParcel reads them back
         * in exactly this order, so both must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(title)
            parcel.writeString(message)
            parcel.writeTypedList(buttons)
            parcel.writeInt(notifyUserInterval)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Dialog> = object : Parcelable.Creator<Dialog> {
                // The !! requires title, message and the button list to be non-null when read
                // back; a null there throws a NullPointerException.
                override fun createFromParcel(parcel: Parcel) = Dialog(parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
                        parcel.createTypedArrayList(Button.CREATOR)!!, parcel.readInt())

                override fun newArray(size: Int): Array<Dialog?> = arrayOfNulls(size)
            }
        }

        @SuppressLint("ParcelCreator")
        data class Button(
            @SerializedName("label") val label: String,
            @SerializedName("url") val url: String?
        ) : Parcelable {

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(label)
                // url may be null; readString returns it as null, and the activity treats such a
                // button as cancel.
                parcel.writeString(url)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Button> = object : Parcelable.Creator<Button> {
                    override fun createFromParcel(parcel: Parcel) = Button(parcel.readString()!!, parcel.readString())

                    override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
                }
            }
        }
    }
}
