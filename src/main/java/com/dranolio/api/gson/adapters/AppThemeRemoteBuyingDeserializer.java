/*
 * Routes Gson deserialization to one of two adapters chosen by an int fixed at construction; every
 * call fetches the chosen delegate through its getter and passes the element, requested Type and
 * context through unchanged.
 */
package com.dranolio.api.gson.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class AppThemeRemoteBuyingDeserializer implements JsonDeserializer {
    // Selects which adapter function handles the element.
    public final int type;

    public AppThemeRemoteBuyingDeserializer(int type) {
        this.type = type;
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        switch (this.type) {
            case 0:
                return AppThemeAdaptersKt.getAppThemeDeserializer().deserialize(jsonElement, type, jsonDeserializationContext);
            // Any selector other than 0 reaches this branch, including 1 or a negative number.
            default:
                return RemoteBuyingPageAdaptersKt.getRemoteBuyPageLocationDeserializer().deserialize(jsonElement, type, jsonDeserializationContext);
        }
    }
}
