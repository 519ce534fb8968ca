/*
 * Abstract Gson TypeAdapterFactory whose create() returns a new
 * AutoValueGson_AutoValueTypeAdapterFactory on each call.
 */
package com.dranolio.nutrition.util;

import com.google.gson.TypeAdapterFactory;

/**
 * Factory for auto value adapters.
 */
public abstract class AutoValueTypeAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new AutoValueGson_AutoValueTypeAdapterFactory();
    }
}
