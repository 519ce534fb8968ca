/*
 * Immutable AutoValue request entry that adds one recipe and its chosen ingredient ids to the
 * shopping list, serialised to JSON by Gson. Three public factories each fix the meal origin and
 * call one private constructor helper. Only the coach and extended-list paths carry a user bucket
 * id. The cookbook path leaves it null, which is why that property alone is @Nullable.
 */
package com.dranolio.nutrition.shoppinglist.models;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class ShoppingListRecipesInput {

	/**
	 * Coach meals carry the user's bucket id, which is boxed into the nullable Integer.
	 */
	public static ShoppingListRecipesInput createFromCoach(int recipeId,
	                                                       int userBucketId,
	                                                       List<Integer> ingredients) {
		return create(recipeId, MealOrigin.COACH, userBucketId, ingredients);
	}

	/**
	 * Cookbook recipes belong to no user bucket, so userCoachBucketId is null.
	 */
	public static ShoppingListRecipesInput createFromCookBook(int recipeId,
	                                                          List<Integer> ingredients) {
		return create(recipeId, MealOrigin.COOKBOOK, null, ingredients);
	}

	/**
	 * Like the coach variant, this keeps the bucket id and differs only in the origin it records.
	 */
	public static ShoppingListRecipesInput createFromExtendedList(
			int recipeId, int userBucketId, List<Integer> ingredients) {
		return create(recipeId, MealOrigin.EXTENDED_LIST, userBucketId, ingredients);
	}

	/**
	 * Helper shared by all three factories, so the origin always matches the factory that was
	 * called.
	 */
	private static ShoppingListRecipesInput create(int recipeId,
	                                               MealOrigin mealOrigin,
	                                               Integer userCoachBucketId,
	                                               List<Integer> ingredients) {
		return new AutoValue_ShoppingListRecipesInput(recipeId, mealOrigin, userCoachBucketId,
				ingredients);
	}

	@SerializedName("recipe_id")
	public abstract int recipeId();

	@SerializedName("meal_origin")
	public abstract MealOrigin mealOrigin();

	@SerializedName("user_coach_bucket_id")
	@Nullable
	public abstract Integer userCoachBucketId();

	public abstract List<Integer> ingredients();

	/**
	 * Returns the Gson adapter AutoValue generates, which writes the snake_case keys declared
	 * above.
	 */
	public static TypeAdapter<ShoppingListRecipesInput> typeAdapter(Gson gson) {
		return new AutoValue_ShoppingListRecipesInput.GsonTypeAdapter(gson);
	}

}
