/*
 * Immutable AutoValue description of one recipe in a shopping list, read from and written to JSON
 * through a Gson adapter. The static factory is the only way in code to build one. The adapter is
 * used when Gson handles the class. The @SerializedName annotations map snake_case JSON keys onto
 * the accessors.
 */
package com.dranolio.nutrition.shoppinglist.models;

import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A recipe in the shopping list.
 */
@AutoValue
public abstract class ShoppingListRecipeInfo {

	public static ShoppingListRecipeInfo create(int id,
	                                            String name,
	                                            String volume,
	                                            ImageUrls imageUrls,
	                                            int bucketId,
	                                            String bucketFamilyName,
	                                            List<Integer> ingredients) {
		return new AutoValue_ShoppingListRecipeInfo(id, name, volume,
				imageUrls, bucketId, bucketFamilyName, ingredients);
	}

	public abstract int id();

	/**
	 * JSON key "bucket_family_name"; properties with no annotation, such as id and name, use the
	 * method name as the key.
	 */
	@SerializedName("bucket_family_name")
	public abstract String bucketFamilyName();

	public abstract String name();

	@SerializedName("image_urls")
	public abstract ImageUrls imageUrls();

	@SerializedName("bucket_id")
	public abstract int bucketId();

	public abstract String volume();

	public abstract List<Integer> ingredients();

	/**
	 * Returns the Gson adapter that AutoValue generates for this class, which reads and writes the
	 * keys declared on the accessors.
	 */
	public static TypeAdapter<ShoppingListRecipeInfo> typeAdapter(Gson gson) {
		return new AutoValue_ShoppingListRecipeInfo.GsonTypeAdapter(gson);
	}
}
