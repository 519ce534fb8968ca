/*
 * Abstract tag made of an id and a label. typeAdapter gives Gson an adapter that reads into the
 * concrete value class and fails when the label is missing.
 */
package com.dranolio.nutrition.coach.recipeselector.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class FilterTag {

    public abstract int id();

    public abstract String label();

    public static TypeAdapter<FilterTag> typeAdapter(Gson gson) {
        return new AutoValue_FilterTag.GsonTypeAdapter(gson);
    }
}
