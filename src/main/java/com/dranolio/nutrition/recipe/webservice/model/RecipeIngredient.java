/*
 * An immutable ingredient read from JSON that adds a list of alternatives to Ingredient; AutoValue
 * generates the implementation and the Gson adapter that typeAdapter returns.
 */
package com.dranolio.nutrition.recipe.webservice.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class RecipeIngredient implements Ingredient {

    /**
     * May be null when the ingredient has no alternatives.
     */
    public abstract List<IngredientAlternative> alternatives();

    /**
     * Returns the generated adapter so Gson can read this type from JSON.
     */
    public static TypeAdapter<RecipeIngredient> typeAdapter(Gson gson) {
        return new AutoValue_RecipeIngredient.GsonTypeAdapter(gson);
    }
}
