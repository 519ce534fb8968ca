package com.dranolio.core.util;

import android.os.Parcel;

/**
 * Writes a value of a type that Parcel can't hold directly, and reads it back.
 */
public interface TypeAdapter<T> {

    T fromParcel(Parcel in);

    void toParcel(T value, Parcel out);
}
