/*
 * Gson deserializer that maps a screen's JSON string to one of three PersonalizationScreen
 * constants by exact apiValue. Any other string is rejected.
 */
package com.dranolio.api.gson.adapters

import com.dranolio.api.apimodel.PersonalizationScreen
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal val personalizationScreenDeserializer: JsonDeserializer<PersonalizationScreen> =
    JsonDeserializer { json: JsonElement, _: Type, _: JsonDeserializationContext ->
        return@JsonDeserializer when (val value = json.asString) {
            PersonalizationScreen.WELCOME_SCREEN.apiValue -> PersonalizationScreen.WELCOME_SCREEN
            PersonalizationScreen.BUYING_SCREEN.apiValue -> PersonalizationScreen.BUYING_SCREEN
            PersonalizationScreen.USP_BUYING_SCREEN.apiValue -> PersonalizationScreen.USP_BUYING_SCREEN
            else -> throw JsonParseException("Can not find screen for $value")
        }
    }
