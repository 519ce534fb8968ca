/*
 * Lets Gson read any PerformanceDimension type polymorphically. It parses the JSON object, reads
 * its "type" string and maps that to a PerformanceDimension.Type. That Type's klass picks the
 * concrete class, and the same tree goes to Gson's next adapter for that class. Writing goes
 * straight to the next adapter for the requested type, so output gets no extra handling here.
 */
package com.dranolio.training.network

import com.dranolio.training.model.PerformanceDimension
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class PerformanceRecordItemTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null for unrelated types makes Gson try its other factories.
        if (!PerformanceDimension::class.java.isAssignableFrom(type.rawType)) {
            return null
        }

        return object : TypeAdapter<T>() {
            override fun write(writer: JsonWriter, value: T) {
                gson.getDelegateAdapter(this@PerformanceRecordItemTypeAdapterFactory, type).write(writer, value)
            }

            override fun read(reader: JsonReader): T? {
                val jsonElement = JsonParser().parse(reader)
                val jsonObject = jsonElement.asJsonObject
                if (jsonObject.has("type").not()) {
                    throw JsonParseException("Could not find 'type' property")
                }

                val dimensionType = jsonObject["type"].asString
                // An unrecognised "type" value falls back to UNKNOWN instead of failing, so only a
                // missing "type" property throws.
                val performanceDimensionType = PerformanceDimension.Type.values()
                    .find { it.apiValue == dimensionType }
                    ?: PerformanceDimension.Type.UNKNOWN

                // getDelegateAdapter skips this factory, so resolving the concrete class does not
                // call back into it.
                val adapter = gson.getDelegateAdapter(
                    this@PerformanceRecordItemTypeAdapterFactory,
                    TypeToken.get(performanceDimensionType.klass)
                ) as TypeAdapter<T>

                return adapter.fromJsonTree(jsonElement)
            }
        }
    }
}
