/*
 * Reads and writes ShortDate as a yyyy-MM-dd JSON string through one shared date formatter.
 */
package com.dranolio.api.gson.adapters

import com.dranolio.api.apimodel.ShortDate
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * SimpleDateFormat keeps mutable state and is not thread-safe, so both adapters lock on this
 * instance around each parse and format call.
 */
private val shortDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

internal val shortDateDeserializer =
    JsonDeserializer { json: JsonElement, _: Type, _: JsonDeserializationContext ->
        ShortDate(synchronized(shortDateFormat) { shortDateFormat.parse(json.asString) })
    }

internal val shortDateSerializer =
    JsonSerializer { src: ShortDate, _: Type, context: JsonSerializationContext ->
        context.serialize(synchronized(shortDateFormat) { shortDateFormat.format(src.date) })
    }
