/*
 * An alternative ingredient: the Ingredient fields plus a list of step replacements, each holding
 * an index and a text.
 */
package com.dranolio.nutrition.recipe.webservice.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class IngredientAlternative implements Ingredient {

  /**
   * May be null, since the generated adapter leaves unset lists null.
   */
  public abstract List<StepReplacement> steps();

  public static TypeAdapter<IngredientAlternative> typeAdapter(Gson gson) {
    return new AutoValue_IngredientAlternative.GsonTypeAdapter(gson);
  }
}
