/*
 * Picks a Gson TypeAdapter for a fixed set of model classes. It tests the requested raw type
 * against each class in turn and hands off to that class's static typeAdapter(gson). The first
 * matching check wins, so the order of the checks matters only when one listed class is a subtype
 * of another. A type that matches no check yields null, which Gson takes as this factory declining
 * the type, so Gson goes on to its other registered factories. Instances come from
 * AutoValueTypeAdapterFactory.create().
 */
package com.dranolio.nutrition.util;

import com.dranolio.nutrition.coach.recipeselector.network.AddRecipeRequest;
import com.dranolio.nutrition.coach.recipeselector.network.FilterTag;
import com.dranolio.nutrition.coach.recipeselector.network.OtherCoachRecipesResponse;
import com.dranolio.nutrition.common.models.UserData;
import com.dranolio.nutrition.core.error.network.NutritionApiError;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketDetails;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketRecipeListItem;
import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageDetails;
import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageListItem;
import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageUnreadItem;
import com.dranolio.nutrition.recipe.webservice.model.BucketFamilyDetails;
import com.dranolio.nutrition.recipe.webservice.model.BucketFamilyListItem;
import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;
import com.dranolio.nutrition.recipe.webservice.model.IngredientAlternative;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;
import com.dranolio.nutrition.recipe.webservice.model.RecipeIngredient;
import com.dranolio.nutrition.recipe.webservice.model.RecipeListItem;
import com.dranolio.nutrition.recipe.webservice.model.StepReplacement;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipe;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipeInfo;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipesInput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListUserBucketInfo;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Concrete subclass that AutoValueTypeAdapterFactory.create() builds; it declares no fields, so it
 * carries no state between calls.
 */
public final class AutoValueGson_AutoValueTypeAdapterFactory extends AutoValueTypeAdapterFactory {
    /**
     * Gson calls this with the type it needs. Each branch hands the same gson to the model's
     * typeAdapter. The unchecked cast to TypeAdapter<T> rests on the branch running only when
     * rawType is that class or one of its subtypes.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Type arguments are erased here, so a TypeToken for a parameterized type is matched only
        // by its raw class.
        Class<? super T> rawType = type.getRawType();
        // isAssignableFrom is true when rawType is AddRecipeRequest itself or any subtype of it,
        // so a subtype gets the same adapter as the declared model.
        if (AddRecipeRequest.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AddRecipeRequest.typeAdapter(gson);
        }
        if (BucketFamilyDetails.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BucketFamilyDetails.typeAdapter(gson);
        }
        if (BucketFamilyListItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BucketFamilyListItem.typeAdapter(gson);
        }
        if (FilterTag.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FilterTag.typeAdapter(gson);
        }
        if (ImageUrls.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ImageUrls.typeAdapter(gson);
        }
        if (IngredientAlternative.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) IngredientAlternative.typeAdapter(gson);
        }
        if (NutritionApiError.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) NutritionApiError.typeAdapter(gson);
        }
        if (OtherCoachRecipesResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OtherCoachRecipesResponse.typeAdapter(gson);
        }
        // A model class needs its own branch in this chain; a class without one gets nothing from
        // this factory.
        if (RecipeDetails.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RecipeDetails.typeAdapter(gson);
        }
        if (RecipeIngredient.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RecipeIngredient.typeAdapter(gson);
        }
        if (RecipeListItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RecipeListItem.typeAdapter(gson);
        }
        if (ShoppingListOutput.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ShoppingListOutput.typeAdapter(gson);
        }
        if (ShoppingListRecipe.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ShoppingListRecipe.typeAdapter(gson);
        }
        if (ShoppingListRecipeInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ShoppingListRecipeInfo.typeAdapter(gson);
        }
        if (ShoppingListRecipesInput.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ShoppingListRecipesInput.typeAdapter(gson);
        }
        if (ShoppingListUserBucketInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ShoppingListUserBucketInfo.typeAdapter(gson);
        }
        if (StepReplacement.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StepReplacement.typeAdapter(gson);
        }
        if (UserBucketDetails.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserBucketDetails.typeAdapter(gson);
        }
        if (UserBucketRecipeListItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserBucketRecipeListItem.typeAdapter(gson);
        }
        if (UserCoachMessageDetails.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserCoachMessageDetails.typeAdapter(gson);
        }
        if (UserCoachMessageListItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserCoachMessageListItem.typeAdapter(gson);
        }
        if (UserCoachMessageUnreadItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserCoachMessageUnreadItem.typeAdapter(gson);
        }
        if (UserData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserData.typeAdapter(gson);
        }
        // Returning null rather than throwing tells Gson that this factory has no adapter for the
        // type; a type unrelated to every listed class falls through to here and is left to Gson's
        // other factories.
        return null;
    }
}
