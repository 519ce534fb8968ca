/*
 * Holds one bucket family as an immutable value: its id, name, texts, free flag, meal-type tags,
 * image URLs and recipe list. The constructor rejects null for every reference argument, so each
 * accessor returns a non-null value and equals and hashCode can dereference every field directly.
 * Several accessors carry Gson @SerializedName annotations with snake_case JSON names such as
 * is_free. Equality and hashing cover all eight fields in the same order as the constructor.
 */
package com.dranolio.nutrition.recipe.webservice.model;

import java.lang.StringBuilder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_BucketFamilyDetails extends BucketFamilyDetails {

  private final int id;

  private final String name;

  private final String shortDescription;

  private final String alternative;

  private final boolean isFree;

  private final List<MealTypeTag> availableMealTypes;

  private final ImageUrls imageUrls;

  private final List<RecipeListItem> recipes;

  $AutoValue_BucketFamilyDetails(
      int id,
      String name,
      String shortDescription,
      String alternative,
      boolean isFree,
      List<MealTypeTag> availableMealTypes,
      ImageUrls imageUrls,
      List<RecipeListItem> recipes) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (shortDescription == null) {
      throw new NullPointerException("Null shortDescription");
    }
    this.shortDescription = shortDescription;
    if (alternative == null) {
      throw new NullPointerException("Null alternative");
    }
    this.alternative = alternative;
    this.isFree = isFree;
    if (availableMealTypes == null) {
      throw new NullPointerException("Null availableMealTypes");
    }
    // The lists are stored by reference, not copied. Later changes to the caller's list show
    // through availableMealTypes() and recipes() and alter the results of equals and hashCode.
    this.availableMealTypes = availableMealTypes;
    if (imageUrls == null) {
      throw new NullPointerException("Null imageUrls");
    }
    this.imageUrls = imageUrls;
    if (recipes == null) {
      throw new NullPointerException("Null recipes");
    }
    this.recipes = recipes;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  @SerializedName("short_description")
  public String shortDescription() {
    return shortDescription;
  }

  @Override
  public String alternative() {
    return alternative;
  }

  @Override
  @SerializedName("is_free")
  public boolean isFree() {
    return isFree;
  }

  @Override
  @SerializedName("available_meal_types")
  public List<MealTypeTag> availableMealTypes() {
    return availableMealTypes;
  }

  @Override
  @SerializedName("image_urls")
  public ImageUrls imageUrls() {
    return imageUrls;
  }

  @Override
  public List<RecipeListItem> recipes() {
    return recipes;
  }

  @Override
  public String toString() {
    // Lists and imageUrls are appended through their own toString, so a nested value prints as
    // ImageUrls{high=..., low=..., medium=...}.
    return new StringBuilder("BucketFamilyDetails{id=").append(id)
            .append(", name=").append(name)
            .append(", shortDescription=").append(shortDescription)
            .append(", alternative=").append(alternative)
            .append(", isFree=").append(isFree)
            .append(", availableMealTypes=").append(availableMealTypes)
            .append(", imageUrls=").append(imageUrls)
            .append(", recipes=")
        .append(recipes).append("}").toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BucketFamilyDetails qualifies, not only this class, because the other side is read
    // through its accessors; a subclass with extra state compares equal on these eight fields
    // alone.
    if (o instanceof BucketFamilyDetails) {
      BucketFamilyDetails that = (BucketFamilyDetails) o;
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.shortDescription.equals(that.shortDescription()))
           && (this.alternative.equals(that.alternative()))
           && (this.isFree == that.isFree())
           && (this.availableMealTypes.equals(that.availableMealTypes()))
           && (this.imageUrls.equals(that.imageUrls()))
           && (this.recipes.equals(that.recipes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The int id is XORed in directly as its own hash.
    h ^= id;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.shortDescription.hashCode();
    h *= 1000003;
    h ^= this.alternative.hashCode();
    h *= 1000003;
    // A boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses, so flipping isFree alone changes the hash.
    h ^= isFree ? 1231 : 1237;
    h *= 1000003;
    h ^= this.availableMealTypes.hashCode();
    h *= 1000003;
    h ^= this.imageUrls.hashCode();
    h *= 1000003;
    h ^= this.recipes.hashCode();
    return h;
  }

}
