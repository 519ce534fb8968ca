/*
 * Makes UserData Parcelable: writeToParcel flattens the six properties in constructor order, and
 * CREATOR reads them back in that same order into the package-private constructor.
 */
package com.dranolio.nutrition.common.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UserData extends $AutoValue_UserData {

  public static final Parcelable.Creator<AutoValue_UserData> CREATOR
      = new Parcelable.Creator<AutoValue_UserData>() {
        @Override
        public AutoValue_UserData createFromParcel(Parcel in) {
          // The read order must match writeToParcel. A gender is preceded by a 0 marker, a missing
          // one by 1.
          return new AutoValue_UserData(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? Gender.valueOf(in.readString()) : null,
          in.readString(),
          in.readString());
        }

        @Override
        public AutoValue_UserData[] newArray(int size) {
          return new AutoValue_UserData[size];
        }
      };

  AutoValue_UserData(
      String firstName,
      String lastName,
      String email,
      Gender gender,
      String password,
      String facebookAccessToken) {
    super(firstName, lastName, email, gender, password, facebookAccessToken);
  }

  /**
   * Zero means the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(firstName());
    dest.writeString(lastName());
    dest.writeString(email());
    // The marker int is written in both cases. Gender is stored by name() and restored with
    // valueOf, which throws IllegalArgumentException for a name with no matching constant.
    if (gender() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(gender().name());
    }
    dest.writeString(password());
    dest.writeString(facebookAccessToken());
  }

}
