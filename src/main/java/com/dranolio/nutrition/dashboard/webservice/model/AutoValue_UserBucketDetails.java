/*
 * Makes UserBucketDetails Parcelable: writeToParcel flattens the eleven properties in constructor
 * order and CREATOR reads them back in that same order, so a change to one side must be mirrored
 * in the other.
 */
package com.dranolio.nutrition.dashboard.webservice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;

import java.util.List;

/**
 * Parcelable layer of UserBucketDetails, written by hand in the style of AutoValue_UserBucketRecipeListItem.
 */
final class AutoValue_UserBucketDetails extends $AutoValue_UserBucketDetails {

  public static final Parcelable.Creator<AutoValue_UserBucketDetails> CREATOR
      = new Parcelable.Creator<AutoValue_UserBucketDetails>() {
    // Each boolean comes back true only when its int is 1. The ImageUrls value and the list are
    // read with their classes' loaders so their classes can be found.
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_UserBucketDetails createFromParcel(Parcel in) {
      return new AutoValue_UserBucketDetails(
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readParcelable(ImageUrls.class.getClassLoader()),
          in.readString(),
          in.readString(),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readString(),
          in.readArrayList(UserBucketRecipeListItem.class.getClassLoader()));
    }

    @Override
    public AutoValue_UserBucketDetails[] newArray(int size) {
      return new AutoValue_UserBucketDetails[size];
    }
  };

  AutoValue_UserBucketDetails(int id, String name, String familyName, String alternative,
      ImageUrls imageUrls, String mealType, String mealTypeTrackingName, boolean isCompleted,
      boolean hasCookedAlternative, String volume, List<UserBucketRecipeListItem> recipes) {
    super(id, name, familyName, alternative, imageUrls, mealType, mealTypeTrackingName, isCompleted,
        hasCookedAlternative, volume, recipes);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    dest.writeString(name());
    dest.writeString(familyName());
    dest.writeString(alternative());
    // writeParcelable records the value's class along with it, which lets readParcelable above
    // recreate the right type.
    dest.writeParcelable(imageUrls(), flags);
    dest.writeString(mealType());
    dest.writeString(mealTypeTrackingName());
    // Booleans travel as ints, 1 for true and 0 for false.
    dest.writeInt(isCompleted() ? 1 : 0);
    dest.writeInt(hasCookedAlternative() ? 1 : 0);
    dest.writeString(volume());
    dest.writeList(recipes());
  }
}
