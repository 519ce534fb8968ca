/*
 * Lets one Gson deserializer class stand for two adapters: selector 0 delegates to the product
 * type deserializer and every other value to the short date deserializer, with the element,
 * requested Type and context forwarded untouched.
 */
package com.dranolio.api.gson.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PaymentShortDateDeserializer implements JsonDeserializer {
    // Selects which adapter function handles the element.
    public final int type;

    public PaymentShortDateDeserializer(int type) {
        this.type = type;
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // The switch reads the field, while the shadowing type parameter is the requested Type
        // that is passed on to the delegate.
        switch (this.type) {
            case 0:
                return PaymentDeserializers.getProductTypeDeserializer().deserialize(jsonElement, type, jsonDeserializationContext);
            default:
                return ShortDateAdaptersKt.getShortDateDeserializer().deserialize(jsonElement, type, jsonDeserializationContext);
        }
    }
}
