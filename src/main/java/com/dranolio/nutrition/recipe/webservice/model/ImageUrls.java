/*
 * Immutable set of three image URLs at high, medium and low resolution, which also implements
 * Parcelable.
 */
package com.dranolio.nutrition.recipe.webservice.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ImageUrls implements Parcelable {
    /**
     * Builds an instance from the three URLs, passed in the high, medium, low order.
     */
    public static ImageUrls create(String high, String medium, String low) {
        return new AutoValue_ImageUrls(high, medium, low);
    }

    public abstract String high();

    public abstract String medium();

    public abstract String low();

    public static TypeAdapter<ImageUrls> typeAdapter(Gson gson) {
        return new $AutoValue_ImageUrls.GsonTypeAdapter(gson);
    }
}
