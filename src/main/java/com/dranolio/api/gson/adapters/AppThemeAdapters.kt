/*
 * Gson deserializer that turns a JSON string into the AppTheme whose apiValue matches it.
 */
package com.dranolio.api.gson.adapters

import com.dranolio.api.apimodel.AppTheme
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal val appThemeDeserializer =
    JsonDeserializer { json: JsonElement, _: Type, _: JsonDeserializationContext ->
        val value = json.asString
        // The match ignores case, and first throws NoSuchElementException when no theme has this
        // apiValue, so there is no fallback.
        AppTheme.values().first { it.apiValue.equals(value, ignoreCase = true) }
    }
