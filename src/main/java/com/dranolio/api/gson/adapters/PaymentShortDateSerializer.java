/*
 * Serializer counterpart that picks, by an int fixed at construction, between the product type and
 * short date serializers and returns whatever JsonElement the chosen one builds.
 */
package com.dranolio.api.gson.adapters;

import com.dranolio.api.apimodel.ProductType;
import com.dranolio.api.apimodel.ShortDate;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class PaymentShortDateSerializer implements JsonSerializer {
    // Selects which adapter function handles the value.
    public final int type;

    public PaymentShortDateSerializer(int type) {
        this.type = type;
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
        switch (this.type) {
            case 0:
                // The cast makes the value's runtime class a precondition: a non-ProductType
                // object given to selector 0 throws ClassCastException before the delegate runs.
                return PaymentDeserializers.getProductTypeSerializer().serialize((ProductType) obj, type, jsonSerializationContext);
            default:
                return ShortDateAdaptersKt.getShortDateSerializer().serialize((ShortDate) obj, type, jsonSerializationContext);
        }
    }
}
