/*
 * Turns a recipe list item into a Parcel and back so it can travel between Android components.
 * writeToParcel and createFromParcel must handle the ten values in the same order. Java evaluates
 * constructor arguments left to right, so each read lines up with the matching write. Booleans are
 * sent as 1 or 0. The two nullable values, origin and newUntil, are each preceded by a flag: 1 for
 * null, 0 for present.
 */
package com.dranolio.nutrition.dashboard.webservice.model;

import android.os.Parcel;

import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;

import java.util.Date;
import java.util.List;

final class AutoValue_UserBucketRecipeListItem extends $AutoValue_UserBucketRecipeListItem {

  public static final Creator<AutoValue_UserBucketRecipeListItem> CREATOR
      = new Creator<AutoValue_UserBucketRecipeListItem>() {
    @Override public AutoValue_UserBucketRecipeListItem createFromParcel(Parcel in) {
      return new AutoValue_UserBucketRecipeListItem(
          in.readInt(),
          in.readString(),
          in.readParcelable(ImageUrls.class.getClassLoader()),
          in.readInt(),
          in.readString(),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 0 ? RecipeOrigin.valueOf(in.readString()) : null,
          in.readArrayList(Integer.class.getClassLoader()),
          in.readInt() == 0 ? (Date) in.readSerializable() : null
      );
    }

    @Override public AutoValue_UserBucketRecipeListItem[] newArray(int size) {
      return new AutoValue_UserBucketRecipeListItem[size];
    }
  };

  AutoValue_UserBucketRecipeListItem(
      int id,
      String name,
      ImageUrls imageUrls,
      int totalTime,
      String difficultyLevel,
      boolean completed,
      boolean coachTip,
      RecipeOrigin origin,
      List<Integer> tags,
      Date newUntil) {
    super(id, name, imageUrls, totalTime, difficultyLevel, completed, coachTip, origin, tags,
        newUntil);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    dest.writeString(name());
    dest.writeParcelable(imageUrls(), flags);
    dest.writeInt(totalTime());
    dest.writeString(difficultyLevel());
    dest.writeInt(completed() ? 1 : 0);
    dest.writeInt(coachTip() ? 1 : 0);
    // Example: origin COACH writes 0 and then "COACH", which createFromParcel turns back with
    // RecipeOrigin.valueOf; a null origin writes only 1 and no string.
    if (origin() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(origin().name());
    }

    // The list is read back with readArrayList, so the restored list is an ArrayList of the
    // Integer values written here.
    dest.writeList(tags());
    if (newUntil() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(newUntil());
    }
  }
}
