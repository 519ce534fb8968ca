/*
 * Holds a short bucket-family summary for lists: id, name, description, free flag, image URLs and
 * a count read from the JSON key n_new_recipes. Only the string and ImageUrls arguments are
 * null-checked. id, isFree and newRecipeCount are primitives and accept any value, including
 * negative counts. equals, hashCode and toString cover all six fields in constructor order.
 */
package com.dranolio.nutrition.recipe.webservice.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_BucketFamilyListItem extends BucketFamilyListItem {

  private final int id;

  private final String name;

  private final String shortDescription;

  private final boolean isFree;

  private final ImageUrls imageUrls;

  private final int newRecipeCount;

  $AutoValue_BucketFamilyListItem(
      int id,
      String name,
      String shortDescription,
      boolean isFree,
      ImageUrls imageUrls,
      int newRecipeCount) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (shortDescription == null) {
      throw new NullPointerException("Null shortDescription");
    }
    this.shortDescription = shortDescription;
    this.isFree = isFree;
    if (imageUrls == null) {
      throw new NullPointerException("Null imageUrls");
    }
    this.imageUrls = imageUrls;
    this.newRecipeCount = newRecipeCount;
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
  @SerializedName("is_free")
  public boolean isFree() {
    return isFree;
  }

  @Override
  @SerializedName("image_urls")
  public ImageUrls imageUrls() {
    return imageUrls;
  }

  @Override
  @SerializedName("n_new_recipes")
  public int newRecipeCount() {
    return newRecipeCount;
  }

  @Override
  public String toString() {
    // Uses string concatenation, so primitives and imageUrls are converted as String.valueOf would
    // convert them; the output has the same shape as the StringBuilder versions in the other
    // classes here.
    return "BucketFamilyListItem{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "shortDescription=" + shortDescription + ", "
        + "isFree=" + isFree + ", "
        + "imageUrls=" + imageUrls + ", "
        + "newRecipeCount=" + newRecipeCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any BucketFamilyListItem through its accessors: ints and the boolean with
    // ==, strings and imageUrls with equals.
    if (o instanceof BucketFamilyListItem) {
      BucketFamilyListItem that = (BucketFamilyListItem) o;
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.shortDescription.equals(that.shortDescription()))
           && (this.isFree == that.isFree())
           && (this.imageUrls.equals(that.imageUrls()))
           && (this.newRecipeCount == that.newRecipeCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.shortDescription.hashCode();
    h *= 1000003;
    h ^= isFree ? 1231 : 1237;
    h *= 1000003;
    h ^= this.imageUrls.hashCode();
    h *= 1000003;
    // newRecipeCount is XORed in last with no multiplier after it, so counts 4 and 5 give hashes
    // that differ only in the lowest bit.
    h ^= newRecipeCount;
    return h;
  }

}
