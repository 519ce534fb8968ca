/*
 * Makes the single UNKNOWN performance dimension Parcelable: writing stores only a marker int, and
 * reading hands back the same singleton rather than building a new instance.
 */
package com.dranolio.training.model

import android.os.Parcel
import android.os.Parcelable

object UnknownPerformanceDimension : PerformanceDimension(PerformanceDimension.Type.UNKNOWN), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The object has no fields of its own, so this marker is the only data written.
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UnknownPerformanceDimension?> = object: Parcelable.Creator<UnknownPerformanceDimension?> {
        // A stored zero yields null, so callers must handle a nullable result.
        override fun createFromParcel(parcel: Parcel): UnknownPerformanceDimension? {
            // A non-zero flag marks that the instance was written
            return UnknownPerformanceDimension.takeIf { parcel.readInt() != 0 }
        }

        override fun newArray(size: Int): Array<UnknownPerformanceDimension?> {
            return arrayOfNulls(size)
        }
    }
}
