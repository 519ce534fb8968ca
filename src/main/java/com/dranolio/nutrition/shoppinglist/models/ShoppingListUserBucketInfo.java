/*
 * Immutable AutoValue record of one user meal bucket, with its id, date, meal type, tracking name
 * and logged flag, exchanged as JSON through Gson. It is built with the static factory or read by
 * the generated adapter.
 */
package com.dranolio.nutrition.shoppinglist.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ShoppingListUserBucketInfo {

	public static ShoppingListUserBucketInfo create(int id,
	                                                String date,
	                                                String mealType,
	                                                String mealTypeTrackingName,
	                                                boolean isLogged) {
		return new AutoValue_ShoppingListUserBucketInfo(id, date, mealType, mealTypeTrackingName,
				isLogged);
	}

	public abstract int id();

	public abstract String date();

	@SerializedName("meal_type")
	public abstract String mealType();

	@SerializedName("meal_type_tracking_name")
	public abstract String mealTypeTrackingName();

	/**
	 * The JSON key "is_logged" maps to the logged() accessor, while the factory parameter is named
	 * isLogged.
	 */
	@SerializedName("is_logged")
	public abstract boolean logged();

	/**
	 * Returns the AutoValue-generated Gson adapter that reads and writes this record's keys.
	 */
	public static TypeAdapter<ShoppingListUserBucketInfo> typeAdapter(Gson gson) {
		return new AutoValue_ShoppingListUserBucketInfo.GsonTypeAdapter(gson);
	}
}
