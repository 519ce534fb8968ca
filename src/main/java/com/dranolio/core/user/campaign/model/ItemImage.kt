/*
 * Holds the small, medium and large image URLs of an item and lets them pass between Android
 * components as a Parcelable. fromApi copies the three URLs from an ImageSet, or returns null when
 * the set is null. writeToParcel writes the fields in small, medium, large order, and CREATOR
 * reads them back in that same order, so the two must change together.
 */
package com.dranolio.core.user.campaign.model

import android.os.Parcel
import android.os.Parcelable
import com.dranolio.api.apimodel.ImageSet

data class ItemImage(
        val small: String? = null,
        val medium: String? = null,
        val large: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(small)
        parcel.writeString(medium)
        parcel.writeString(large)
    }

    companion object {
        internal fun fromApi(set: ImageSet?): ItemImage? {
            return if (set != null) {
                ItemImage(set.smallSizeUrl, set.mediumSizeUrl, set.largeSizeUrl)
            } else {
                null
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemImage> {
            override fun createFromParcel(source: Parcel): ItemImage {
                return ItemImage(source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<ItemImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
