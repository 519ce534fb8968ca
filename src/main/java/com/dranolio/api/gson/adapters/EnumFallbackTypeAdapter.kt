package com.dranolio.api.gson.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * It is possible that Gson returns a null value when parsing an unknown enum,
 * since some enums are not nullable, this type adapter is in charge of returning a valid enum that can be non-null
 * marked as the fallback in case it is null.
 */
internal class EnumFallbackTypeAdapter(
    private val enumClass: Class<Enum<*>>,
    private val delegate: TypeAdapter<Enum<*>>
) : TypeAdapter<Enum<*>>() {
    private val fallback = enumClass.enumConstants.find {
        enumClass.getField(it.name).isAnnotationPresent(Fallback::class.java)
    }

    override fun read(reader: JsonReader): Enum<*>? {
        // A JSON null also maps to the fallback, not only an unknown name.
        return delegate.read(reader) ?: fallback
    }

    override fun write(writer: JsonWriter, enum: Enum<*>?) {
        delegate.write(writer, enum)
    }
}
