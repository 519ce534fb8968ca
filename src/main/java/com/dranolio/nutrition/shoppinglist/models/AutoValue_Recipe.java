/*
 * Immutable recipe record that implements the Recipe accessors over final fields fixed at
 * construction. The constructor rejects null for the required text fields, while the Integer,
 * Boolean and date or meal-type fields may stay null. equals, hashCode and toString all read the
 * same sixteen fields, so two instances that hold equal values compare equal and hash alike.
 */
package com.dranolio.nutrition.shoppinglist.models;

final class AutoValue_Recipe extends Recipe {

  private final int id;
  private final String mealOrigin;
  /**
   * Nullable, unlike the int id and recipeId, so callers must null-check before unboxing.
   */
  private final Integer userCoachBucketId;
  private final int recipeId;
  private final String recipeName;
  private final String recipeVolume;
  private final Integer recipeBucketId;
  private final String recipeBucketFamilyName;
  private final String coachDate;
  private final String mealType;
  private final String mealTypeTrackingName;
  /**
   * Boxed, so it is three-state: true, false, or null when no value was given.
   */
  private final Boolean logged;
  private final String imageLow;
  private final String imageMed;
  private final String imageHigh;
  private final String ingredients;

  /**
   * Only mealOrigin, recipeName, recipeVolume, recipeBucketFamilyName, the three image fields and
   * ingredients are required. Passing null for any of them throws NullPointerException with the
   * field name.
   */
  AutoValue_Recipe(
      int id,
      String mealOrigin,
      Integer userCoachBucketId,
      int recipeId,
      String recipeName,
      String recipeVolume,
      Integer recipeBucketId,
      String recipeBucketFamilyName,
      String coachDate,
      String mealType,
      String mealTypeTrackingName,
      Boolean logged,
      String imageLow,
      String imageMed,
      String imageHigh,
      String ingredients) {
    this.id = id;
    // The checks run in parameter order, so when several required values are null, only the first
    // one, mealOrigin here, is reported.
    if (mealOrigin == null) {
      throw new NullPointerException("Null mealOrigin");
    }
    this.mealOrigin = mealOrigin;
    this.userCoachBucketId = userCoachBucketId;
    this.recipeId = recipeId;
    if (recipeName == null) {
      throw new NullPointerException("Null recipeName");
    }
    this.recipeName = recipeName;
    if (recipeVolume == null) {
      throw new NullPointerException("Null recipeVolume");
    }
    this.recipeVolume = recipeVolume;
    this.recipeBucketId = recipeBucketId;
    if (recipeBucketFamilyName == null) {
      throw new NullPointerException("Null recipeBucketFamilyName");
    }
    this.recipeBucketFamilyName = recipeBucketFamilyName;
    this.coachDate = coachDate;
    this.mealType = mealType;
    this.mealTypeTrackingName = mealTypeTrackingName;
    this.logged = logged;
    if (imageLow == null) {
      throw new NullPointerException("Null imageLow");
    }
    this.imageLow = imageLow;
    if (imageMed == null) {
      throw new NullPointerException("Null imageMed");
    }
    this.imageMed = imageMed;
    if (imageHigh == null) {
      throw new NullPointerException("Null imageHigh");
    }
    this.imageHigh = imageHigh;
    if (ingredients == null) {
      throw new NullPointerException("Null ingredients");
    }
    this.ingredients = ingredients;
  }

  @Override public int id() {
    return id;
  }

  @Override public String mealOrigin() {
    return mealOrigin;
  }

  @Override public Integer userCoachBucketId() {
    return userCoachBucketId;
  }

  @Override public int recipeId() {
    return recipeId;
  }

  @Override public String recipeName() {
    return recipeName;
  }

  @Override public String recipeVolume() {
    return recipeVolume;
  }

  @Override public Integer recipeBucketId() {
    return recipeBucketId;
  }

  @Override public String recipeBucketFamilyName() {
    return recipeBucketFamilyName;
  }

  @Override public String coachDate() {
    return coachDate;
  }

  @Override public String mealType() {
    return mealType;
  }

  @Override public String mealTypeTrackingName() {
    return mealTypeTrackingName;
  }

  @Override public Boolean logged() {
    return logged;
  }

  @Override public String imageLow() {
    return imageLow;
  }

  @Override public String imageMed() {
    return imageMed;
  }

  @Override public String imageHigh() {
    return imageHigh;
  }

  @Override public String ingredients() {
    return ingredients;
  }

  /**
   * Fields appear in constructor order, and a null field prints as the text null, for example
   * logged=null.
   */
  @Override public String toString() {
    return "Recipe{"
        + "id=" + id + ", "
        + "mealOrigin=" + mealOrigin + ", "
        + "userCoachBucketId=" + userCoachBucketId + ", "
        + "recipeId=" + recipeId + ", "
        + "recipeName=" + recipeName + ", "
        + "recipeVolume=" + recipeVolume + ", "
        + "recipeBucketId=" + recipeBucketId + ", "
        + "recipeBucketFamilyName=" + recipeBucketFamilyName + ", "
        + "coachDate=" + coachDate + ", "
        + "mealType=" + mealType + ", "
        + "mealTypeTrackingName=" + mealTypeTrackingName + ", "
        + "logged=" + logged + ", "
        + "imageLow=" + imageLow + ", "
        + "imageMed=" + imageMed + ", "
        + "imageHigh=" + imageHigh + ", "
        + "ingredients=" + ingredients
        + "}";
  }

  /**
   * Any Recipe can match, not only this class, because the other side is read through its
   * accessors. Nullable fields compare null-safely, while required fields call equals directly,
   * which the constructor checks make possible.
   */
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Recipe) {
      Recipe that = (Recipe) o;
      // The int fields compare with ==, and the boxed Integer fields use equals, so two equal
      // Integer values above the small cached range still match.
      return (this.id == that.id())
          && (this.mealOrigin.equals(that.mealOrigin()))
          && (this.userCoachBucketId == null ? that.userCoachBucketId() == null : this.userCoachBucketId.equals(that.userCoachBucketId()))
          && (this.recipeId == that.recipeId())
          && (this.recipeName.equals(that.recipeName()))
          && (this.recipeVolume.equals(that.recipeVolume()))
          && (this.recipeBucketId == null ? that.recipeBucketId() == null : this.recipeBucketId.equals(that.recipeBucketId()))
          && (this.recipeBucketFamilyName.equals(that.recipeBucketFamilyName()))
          && (this.coachDate == null ? that.coachDate() == null : this.coachDate.equals(that.coachDate()))
          && (this.mealType == null ? that.mealType() == null : this.mealType.equals(that.mealType()))
          && (this.mealTypeTrackingName == null ? that.mealTypeTrackingName() == null : this.mealTypeTrackingName.equals(that.mealTypeTrackingName()))
          && (this.logged == null ? that.logged() == null : this.logged.equals(that.logged()))
          && (this.imageLow.equals(that.imageLow()))
          && (this.imageMed.equals(that.imageMed()))
          && (this.imageHigh.equals(that.imageHigh()))
          && (this.ingredients.equals(that.ingredients()));
    }
    return false;
  }

  /**
   * Combines the fields in the same order that equals checks them, so equal objects get equal
   * hashes. Each step multiplies by 1000003 and then XORs in the next field's hash, and a null
   * field adds 0. Multiplication wraps on int overflow, which is intended here.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Worked start: with id 5, h goes from 1 to 1000003 and then 1000003 ^ 5 = 1000006, because
    // the low byte 0x43 XOR 0x05 gives 0x46.
    h ^= this.id;
    h *= 1000003;
    h ^= this.mealOrigin.hashCode();
    h *= 1000003;
    // A null userCoachBucketId and an Integer whose hash is 0 contribute the same value. They only
    // collide in hash, and equals still tells them apart.
    h ^= (userCoachBucketId == null) ? 0 : this.userCoachBucketId.hashCode();
    h *= 1000003;
    h ^= this.recipeId;
    h *= 1000003;
    h ^= this.recipeName.hashCode();
    h *= 1000003;
    h ^= this.recipeVolume.hashCode();
    h *= 1000003;
    h ^= (recipeBucketId == null) ? 0 : this.recipeBucketId.hashCode();
    h *= 1000003;
    h ^= this.recipeBucketFamilyName.hashCode();
    h *= 1000003;
    h ^= (coachDate == null) ? 0 : this.coachDate.hashCode();
    h *= 1000003;
    h ^= (mealType == null) ? 0 : this.mealType.hashCode();
    h *= 1000003;
    h ^= (mealTypeTrackingName == null) ? 0 : this.mealTypeTrackingName.hashCode();
    h *= 1000003;
    h ^= (logged == null) ? 0 : this.logged.hashCode();
    h *= 1000003;
    h ^= this.imageLow.hashCode();
    h *= 1000003;
    h ^= this.imageMed.hashCode();
    h *= 1000003;
    h ^= this.imageHigh.hashCode();
    h *= 1000003;
    h ^= this.ingredients.hashCode();
    return h;
  }

}
