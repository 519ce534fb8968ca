/*
 * Builds a Gson with a custom FoodPreferencesInput serializer, a Date deserializer and the
 * AutoValue type adapter factory. Each call returns a new instance.
 */
package com.dranolio.nutrition.util;

import com.dranolio.core.util.DateDeserializer;
import com.dranolio.nutrition.assessment1.webservice.model.FoodPreferenceSerializer;
import com.dranolio.nutrition.assessment1.webservice.model.FoodPreferencesInput;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

public final class NutritionGson {

    private NutritionGson() {
    }

    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(FoodPreferencesInput.class, new FoodPreferenceSerializer())
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .registerTypeAdapterFactory(AutoValueTypeAdapterFactory.create())
                .create();
    }
}
