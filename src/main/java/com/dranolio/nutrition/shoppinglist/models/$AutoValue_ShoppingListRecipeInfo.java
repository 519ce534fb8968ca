/*
 * Immutable value describing a recipe: int id and bucketId, plus name, volume, image URLs, bucket
 * family name and a list of integer ingredients, none of which may be null. SerializedName
 * annotations on three accessors give the snake_case JSON keys; the other accessors carry no
 * annotation. equals and hashCode use all seven fields.
 */
package com.dranolio.nutrition.shoppinglist.models;

import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_ShoppingListRecipeInfo extends ShoppingListRecipeInfo {
  private final int id;
  private final String name;
  private final String volume;
  private final ImageUrls imageUrls;
  private final int bucketId;
  private final String bucketFamilyName;
  private final List<Integer> ingredients;

  $AutoValue_ShoppingListRecipeInfo(
      int id,
      String name,
      String volume,
      ImageUrls imageUrls,
      int bucketId,
      String bucketFamilyName,
      List<Integer> ingredients) {
    this.id = id;
    // Null checks run in parameter order, so when several arguments are null the exception message
    // names the first one.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (volume == null) {
      throw new NullPointerException("Null volume");
    }
    this.volume = volume;
    if (imageUrls == null) {
      throw new NullPointerException("Null imageUrls");
    }
    this.imageUrls = imageUrls;
    this.bucketId = bucketId;
    if (bucketFamilyName == null) {
      throw new NullPointerException("Null bucketFamilyName");
    }
    this.bucketFamilyName = bucketFamilyName;
    if (ingredients == null) {
      throw new NullPointerException("Null ingredients");
    }
    // The list is stored by reference, so changes made to it later change this object's equality
    // and hash.
    this.ingredients = ingredients;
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
  public String volume() {
    return volume;
  }

  @SerializedName("image_urls")
  @Override
  public ImageUrls imageUrls() {
    return imageUrls;
  }

  @SerializedName("bucket_id")
  @Override
  public int bucketId() {
    return bucketId;
  }

  @SerializedName("bucket_family_name")
  @Override
  public String bucketFamilyName() {
    return bucketFamilyName;
  }

  @Override
  public List<Integer> ingredients() {
    return ingredients;
  }

  @Override
  public String toString() {
    return "ShoppingListRecipeInfo{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "volume=" + volume + ", "
        + "imageUrls=" + imageUrls + ", "
        + "bucketId=" + bucketId + ", "
        + "bucketFamilyName=" + bucketFamilyName + ", "
        + "ingredients=" + ingredients
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShoppingListRecipeInfo) {
      ShoppingListRecipeInfo that = (ShoppingListRecipeInfo) o;
      // Both int fields are compared with ==; every reference field is known non-null from the
      // constructor, so equals is called on each without a null check.
      return this.id == that.id()
           && this.name.equals(that.name())
           && this.volume.equals(that.volume())
           && this.imageUrls.equals(that.imageUrls())
           && this.bucketId == that.bucketId()
           && this.bucketFamilyName.equals(that.bucketFamilyName())
           && this.ingredients.equals(that.ingredients());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Trace for the first field: h starts at 1, becomes 1000003, then is XORed with id; with id =
    // 0 it stays 1000003. Each later field repeats the multiply-then-XOR step, wrapping on int
    // overflow. The two int fields go in directly, without hashCode calls.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= volume.hashCode();
    h *= 1000003;
    h ^= imageUrls.hashCode();
    h *= 1000003;
    h ^= bucketId;
    h *= 1000003;
    h ^= bucketFamilyName.hashCode();
    h *= 1000003;
    h ^= ingredients.hashCode();
    return h;
  }
}
