/*
 * Abstract value type that maps a server error body to a list of message strings; typeAdapter
 * gives Gson the generated adapter that reads and writes it.
 */
package com.dranolio.nutrition.core.error.network;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Mapping to a server error in JSON format.
 */
@AutoValue
public abstract class NutritionApiError {

    public static TypeAdapter<NutritionApiError> typeAdapter(final Gson gson) {
        return new AutoValue_NutritionApiError.GsonTypeAdapter(gson);
    }

    abstract List<String> errors();
}
