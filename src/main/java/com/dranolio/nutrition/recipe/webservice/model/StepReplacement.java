/*
 * A JSON value object pairing a step index with the text that replaces that step; AutoValue
 * generates the implementation and its Gson adapter.
 */
package com.dranolio.nutrition.recipe.webservice.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class StepReplacement {

    /**
     * Index of the recipe step that the text replaces.
     */
    public abstract int index();

    public abstract String text();

    /**
     * Returns the generated adapter so Gson can read this type from JSON.
     */
    public static TypeAdapter<StepReplacement> typeAdapter(Gson gson) {
        return new AutoValue_StepReplacement.GsonTypeAdapter(gson);
    }
}
