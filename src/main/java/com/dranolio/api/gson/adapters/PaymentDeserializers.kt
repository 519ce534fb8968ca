/*
 * Converts ProductType to and from its brand string in JSON. The deserializer finds the constant
 * whose brand matches, ignoring case. The serializer writes that brand back.
 */
@file:JvmName("PaymentDeserializers")

package com.dranolio.api.gson.adapters

import com.dranolio.api.apimodel.ProductType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

val productTypeDeserializer =
    JsonDeserializer { json: JsonElement, _: Type, _: JsonDeserializationContext ->
        val apiValue = json.asString
        // An unknown brand makes first throw NoSuchElementException. "ABC" and "abc" pick the same
        // constant.
        ProductType.values().first { it.brand.equals(apiValue, ignoreCase = true) }
    }

/**
 * Passing the brand string to the context writes it as a plain JSON string primitive.
 */
val productTypeSerializer =
    JsonSerializer { src: ProductType, _: Type, context: JsonSerializationContext ->
        context.serialize(src.brand)
    }
