/*
 * Immutable value holder for one recipe entry in a list. The constructor stores nine fields and
 * rejects null for every reference field except newUntil. The accessors carry Gson key names that
 * map camelCase properties to snake_case JSON fields. equals, hashCode and toString are all built
 * from the same nine values, so two items with equal fields act as one key in hash-based
 * collections.
 */
package com.dranolio.nutrition.recipe.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

abstract class $AutoValue_RecipeListItem extends RecipeListItem {

  private final int id;

  private final RecipeType type;

  private final int bucketId;

  private final String name;

  private final ImageUrls imageUrls;

  /**
   * newUntil is the only reference field allowed to be null, and equals and hashCode each handle
   * that case explicitly.
   */
  private final Date newUntil;

  private final int totalTime;

  private final String difficultyLevel;

  private final List<String> mealTypes;

  $AutoValue_RecipeListItem(
      int id,
      RecipeType type,
      int bucketId,
      String name,
      ImageUrls imageUrls,
      Date newUntil,
      int totalTime,
      String difficultyLevel,
      List<String> mealTypes) {
    this.id = id;
    // Rejecting nulls here, at construction, lets equals and hashCode call methods on these fields
    // later without null guards.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.bucketId = bucketId;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (imageUrls == null) {
      throw new NullPointerException("Null imageUrls");
    }
    this.imageUrls = imageUrls;
    this.newUntil = newUntil;
    this.totalTime = totalTime;
    if (difficultyLevel == null) {
      throw new NullPointerException("Null difficultyLevel");
    }
    this.difficultyLevel = difficultyLevel;
    if (mealTypes == null) {
      throw new NullPointerException("Null mealTypes");
    }
    this.mealTypes = mealTypes;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public RecipeType type() {
    return type;
  }

  @SerializedName("bucket_id")
  @Override
  public int bucketId() {
    return bucketId;
  }

  @Override
  public String name() {
    return name;
  }

  @SerializedName("image_urls")
  @Override
  public ImageUrls imageUrls() {
    return imageUrls;
  }

  /**
   * This accessor is package-private, unlike the others, and maps to the new_until key.
   */
  @SerializedName("new_until")
  @Override
  Date newUntil() {
    return newUntil;
  }

  @SerializedName("total_time")
  @Override
  public int totalTime() {
    return totalTime;
  }

  @SerializedName("difficulty_level")
  @Override
  public String difficultyLevel() {
    return difficultyLevel;
  }

  @SerializedName("meal_types")
  @Override
  public List<String> mealTypes() {
    return mealTypes;
  }

  @Override
  public String toString() {
    return "RecipeListItem{"
        + "id=" + id
        + ", type=" + type
        + ", bucketId=" + bucketId
        + ", name=" + name
        + ", imageUrls=" + imageUrls
        + ", newUntil=" + newUntil
        + ", totalTime=" + totalTime
        + ", difficultyLevel=" + difficultyLevel
        + ", mealTypes=" + mealTypes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any RecipeListItem, not just this class, by reading the other side through its
    // accessors.
    if (o instanceof RecipeListItem) {
      RecipeListItem that = (RecipeListItem) o;
      // Ints are compared with ==. The other references are compared with equals, so meal-type
      // lists must hold the same elements in the same order. Two null newUntil values count as
      // equal.
      return (this.id == that.id())
           && (this.type.equals(that.type()))
           && (this.bucketId == that.bucketId())
           && (this.name.equals(that.name()))
           && (this.imageUrls.equals(that.imageUrls()))
           && ((this.newUntil == null) ? (that.newUntil() == null) : this.newUntil.equals(that.newUntil()))
           && (this.totalTime == that.totalTime())
           && (this.difficultyLevel.equals(that.difficultyLevel()))
           && (this.mealTypes.equals(that.mealTypes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, so field order
    // changes the result; for example, after the id step with id 5, h is 1000003 ^ 5 = 1000006.
    // Overflow wraps silently, which does no harm for a hash.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.bucketId;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.imageUrls.hashCode();
    h *= 1000003;
    // A null newUntil contributes 0, consistent with equals treating two nulls as equal.
    h ^= (newUntil == null) ? 0 : this.newUntil.hashCode();
    h *= 1000003;
    h ^= this.totalTime;
    h *= 1000003;
    h ^= this.difficultyLevel.hashCode();
    h *= 1000003;
    h ^= this.mealTypes.hashCode();
    return h;
  }

}
