/*
 * Location value that Gson fills from the id, city, state and country keys and that Android
 * components pass to each other as a Parcelable. Equality and hashing use only the id, and the
 * region string joins state and country.
 */
package com.dranolio.core.location.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Joiner;
import com.google.common.base.MoreObjects;
import com.google.gson.annotations.SerializedName;

public class Place implements Parcelable {

    /**
     * Skips null parts: a null state with country "X" gives "X", and both null gives an empty
     * string.
     */
    private static final Joiner REGION_JOINER = Joiner.on(", ").skipNulls();

    @SerializedName("id") private int mId;
    @SerializedName("city") private String mCity;
    @SerializedName("state") private String mState;
    @SerializedName("country") private String mCountry;

    public int getId() {
        return mId;
    }

    public String getCity() {
        return mCity;
    }

    public String getRegion() {
        return REGION_JOINER.join(mState, mCountry);
    }

    /**
     * Two places with the same id are equal even if their names differ; the getClass check keeps a
     * subclass instance unequal to a plain Place.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Place place = (Place) o;

        return mId == place.mId;

    }

    @Override
    public int hashCode() {
        return mId;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("mId", mId)
                .add("mCity", mCity)
                .add("mState", mState)
                .add("mCountry", mCountry)
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the parcel constructor, or values
        // shift into the wrong fields.
        dest.writeInt(mId);
        dest.writeString(mCity);
        dest.writeString(mState);
        dest.writeString(mCountry);
    }

    public static final Parcelable.Creator<Place> CREATOR = new Place$1();

    protected Place(Parcel in) {
        mId = in.readInt();
        mCity = in.readString();
        mState = in.readString();
        mCountry = in.readString();
    }
}
