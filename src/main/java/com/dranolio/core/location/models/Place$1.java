/*
 * Parcelable creator for Place: rebuilds one through Place's parcel constructor and allocates
 * typed Place arrays.
 */
package com.dranolio.core.location.models;

import android.os.Parcel;
import android.os.Parcelable;

final class Place$1 implements Parcelable.Creator<Place> {
    @Override
    public final Place createFromParcel(Parcel parcel) {
        return new Place(parcel);
    }

    @Override
    public final Place[] newArray(int size) {
        return new Place[size];
    }
}
