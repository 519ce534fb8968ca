/*
 * Parcelable form of the three image URL strings. writeToParcel writes high, low and medium in
 * that order, and CREATOR reads them back in the same order into a new instance, so both sides
 * must change together.
 */
package com.dranolio.nutrition.recipe.webservice.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ImageUrls extends $AutoValue_ImageUrls {

  public static final Parcelable.Creator<AutoValue_ImageUrls> CREATOR
      = new Parcelable.Creator<AutoValue_ImageUrls>() {
        @Override
        public AutoValue_ImageUrls createFromParcel(Parcel in) {
          // Parcel strings are read positionally, so these three reads must follow the write
          // order: high, low, medium.
          return new AutoValue_ImageUrls(
          in.readString(),
          in.readString(),
          in.readString());
        }

        @Override
        public AutoValue_ImageUrls[] newArray(int size) {
          return new AutoValue_ImageUrls[size];
        }
      };

  AutoValue_ImageUrls(
      String high,
      String low,
      String medium) {
    super(high, low, medium);
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel carries no special objects such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(high());
    dest.writeString(low());
    dest.writeString(medium());
  }

}
