/*
 * A recipe entry on the shopping list, pairing an id with the recipe details, where the meal came
 * from and an optional coach bucket, converted to JSON by the AutoValue Gson adapter under the
 * serialized names given.
 */
package com.dranolio.nutrition.shoppinglist.models;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ShoppingListRecipe {
    public abstract int id();

    @SerializedName("recipe")
    public abstract ShoppingListRecipeInfo recipeInfo();

    /**
     * Package-private and nullable, holding null when no origin was given; code outside the
     * package reads mealOrigin() instead.
     */
    @SerializedName("meal_origin")
    @Nullable
    abstract MealOrigin internalMealOrigin();

    @SerializedName("user_coach_bucket")
    @Nullable
    public abstract ShoppingListUserBucketInfo userCoachBucket();

    public static ShoppingListRecipe create(int id, ShoppingListRecipeInfo recipeInfo, @Nullable MealOrigin mealOrigin, @Nullable ShoppingListUserBucketInfo userCoachBucket) {
        return new AutoValue_ShoppingListRecipe(id, recipeInfo, mealOrigin, userCoachBucket);
    }

    public static TypeAdapter<ShoppingListRecipe> typeAdapter(Gson gson) {
        return new AutoValue_ShoppingListRecipe.GsonTypeAdapter(gson);
    }

    /**
     * Replaces a null origin with UNKNOWN, so create(1, info, null, null).mealOrigin() returns
     * UNKNOWN rather than null.
     */
    public MealOrigin mealOrigin() {
        MealOrigin value = internalMealOrigin();
        return value == null ? MealOrigin.UNKNOWN : value;
    }
}
