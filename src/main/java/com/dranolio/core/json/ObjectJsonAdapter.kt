package com.dranolio.core.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Skips over every member of the read JSON object and always returns the given instance.
 */
class ObjectJsonAdapter<T : Any>(private val instance: T) : JsonAdapter<T>() {

    /**
     * Whatever the object contains, every read yields this same shared instance.
     */
    override fun fromJson(reader: JsonReader): T {
        reader.beginObject()
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return instance
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        writer.beginObject().endObject()
    }

    /**
     * canonicalName is null for anonymous or local classes, and then the text reads "null".
     */
    override fun toString(): String {
        return "ObjectJsonAdapter<" + instance.javaClass.canonicalName + ">"
    }
}
