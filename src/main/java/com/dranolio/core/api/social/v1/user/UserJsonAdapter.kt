/*
 * Reads and writes User as a JSON object with one required integer field, id. Reading skips
 * unknown keys and records an error if id is null or absent, then throws one JsonDataException
 * with all recorded errors before building the User; writing emits only the id key.
 */
package com.dranolio.core.api.social.v1.user

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

// this file is fully auto generated
internal class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    override fun fromJson(reader: JsonReader): User? {
        var _errorSet: Set<String> = emptySet()
        var id: Int? = null

        // Set when id was present but null, so the check after the loop doesn't record it again;
        // for {} the flag stays false, id stays null, and that check records the absent key.
        var idNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        _errorSet = JsonErrorCollector.missingProperty("id", "id", reader, _errorSet)
                        idNull = true
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (!(idNull || id != null)) {
            _errorSet = JsonErrorCollector.missingProperty("id", "id", reader, _errorSet)
        }

        if (_errorSet.isNotEmpty()) {
            throw JsonDataException(_errorSet.joinToString("\n"))
        }

        // Only reached with an empty error set; the !! relies on a null or absent id having added
        // an entry above.
        return User(id = id!!)
    }

    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "User" + ")"
    }
}
