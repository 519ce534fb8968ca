package com.dranolio.core.util;

import android.os.Parcel;

import java.util.Date;

/**
 * Null travels as the long -1, which fromParcel turns back into null.
 */
public class DateTypeAdapter implements TypeAdapter<Date> {
    @Override
    @SuppressWarnings("WrongConstant")
    public Date fromParcel(Parcel in) {
        //noinspection ConstantConditions
        long time = in.readLong();
        return time != -1 ? new Date(time) : null;
    }

    @Override
    public void toParcel(Date date, Parcel out) {
        // -1 is not consumed as millis (let's hope dates before 1970 are not used)
        out.writeLong(date != null ? date.getTime() : -1);
    }

}
