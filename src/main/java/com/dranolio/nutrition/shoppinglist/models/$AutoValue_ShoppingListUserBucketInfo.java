/*
 * Immutable value for a user bucket entry: an int id, date, meal type and meal-type tracking name
 * as strings, and a logged flag. All three strings are required. Values are stored exactly as
 * given, with no parsing or format check of the date. SerializedName annotations give the JSON
 * keys meal_type, meal_type_tracking_name and is_logged.
 */
package com.dranolio.nutrition.shoppinglist.models;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ShoppingListUserBucketInfo extends ShoppingListUserBucketInfo {
  private final int id;
  private final String date;
  private final String mealType;
  private final String mealTypeTrackingName;
  private final boolean logged;

  $AutoValue_ShoppingListUserBucketInfo(
      int id,
      String date,
      String mealType,
      String mealTypeTrackingName,
      boolean logged) {
    this.id = id;
    // The constructor fails fast on the first null string, in parameter order, so a partly built
    // instance is never produced.
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (mealType == null) {
      throw new NullPointerException("Null mealType");
    }
    this.mealType = mealType;
    if (mealTypeTrackingName == null) {
      throw new NullPointerException("Null mealTypeTrackingName");
    }
    this.mealTypeTrackingName = mealTypeTrackingName;
    this.logged = logged;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String date() {
    return date;
  }

  @SerializedName("meal_type")
  @Override
  public String mealType() {
    return mealType;
  }

  @SerializedName("meal_type_tracking_name")
  @Override
  public String mealTypeTrackingName() {
    return mealTypeTrackingName;
  }

  /**
   * The accessor is named logged but is mapped to the key is_logged.
   */
  @SerializedName("is_logged")
  @Override
  public boolean logged() {
    return logged;
  }

  @Override
  public String toString() {
    return "ShoppingListUserBucketInfo{"
        + "id=" + id + ", "
        + "date=" + date + ", "
        + "mealType=" + mealType + ", "
        + "mealTypeTrackingName=" + mealTypeTrackingName + ", "
        + "logged=" + logged
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShoppingListUserBucketInfo) {
      ShoppingListUserBucketInfo that = (ShoppingListUserBucketInfo) o;
      // Strings are compared with equals, so the dates must match character for character;
      // "2020-1-1" and "2020-01-01" would not count as the same date.
      return this.id == that.id()
           && this.date.equals(that.date())
           && this.mealType.equals(that.mealType())
           && this.mealTypeTrackingName.equals(that.mealTypeTrackingName())
           && this.logged == that.logged();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR fold as the other value types. The flag adds 1231 for true
    // and 1237 for false, matching Boolean.hashCode.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= mealType.hashCode();
    h *= 1000003;
    h ^= mealTypeTrackingName.hashCode();
    h *= 1000003;
    h ^= logged ? 1231 : 1237;
    return h;
  }
}
