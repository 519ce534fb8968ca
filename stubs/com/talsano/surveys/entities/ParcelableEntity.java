// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** Entities travel in fragment arguments as one serialized value. */
public abstract class ParcelableEntity implements Parcelable, Serializable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<ParcelableEntity> CREATOR = new Creator<ParcelableEntity>() {
        @Override
        public ParcelableEntity createFromParcel(Parcel source) {
            return (ParcelableEntity) source.readSerializable();
        }

        @Override
        public ParcelableEntity[] newArray(int size) {
            return new ParcelableEntity[size];
        }
    };
}
