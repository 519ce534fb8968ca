/*
 * Immutable summary of a bucket family for list views, built by AutoValue and parsed by Gson
 * through typeAdapter.
 */
package com.dranolio.nutrition.recipe.webservice.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class BucketFamilyListItem {

  public abstract int id();

  public abstract String name();

  @SerializedName("is_free")
  public abstract boolean isFree();

  /**
   * JSON key n_new_recipes maps to newRecipeCount; as a primitive int, an absent or null value
   * reads as 0 rather than null.
   */
  @SerializedName("n_new_recipes")
  public abstract int newRecipeCount();

  @SerializedName("image_urls")
  public abstract ImageUrls imageUrls();

  @SerializedName("short_description")
  public abstract String shortDescription();

  public static TypeAdapter<BucketFamilyListItem> typeAdapter(Gson gson) {
    return new AutoValue_BucketFamilyListItem.GsonTypeAdapter(gson);
  }
}
