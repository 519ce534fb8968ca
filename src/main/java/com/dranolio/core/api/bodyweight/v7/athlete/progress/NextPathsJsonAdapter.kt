/*
 * Reads and writes NextPaths as a JSON object with description, locked and items keys, where items
 * is a list decoded through the adapter Moshi holds for SkillPath. fromJson gathers null and
 * missing-field problems across the whole object and throws them together as one
 * JsonDataException. toJson writes the three keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

class NextPathsJsonAdapter(moshi: Moshi) : JsonAdapter<NextPaths>() {
    private val options = JsonReader.Options.of("description", "locked", "items")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "description")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "locked")
    /**
     * A JSON null for items is recorded as an error, not stored, so the list reaching NextPaths is
     * never null.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<SkillPath>> = moshi.adapter(Types.newParameterizedType(List::class.java, SkillPath::class.java), emptySet<Annotation>(), "items")

    override fun fromJson(reader: JsonReader): NextPaths {
        var localErrors: Set<String> = emptySet()
        reader.beginObject()
        var stringValue: String? = null
        var booleanValue: Boolean? = null
        var localItems: List<SkillPath>? = null
        // Each flag is set when its key was present but null; this keeps the missing-property
        // checks from reporting that key again.
        var isError1 = 0; var isError2 = 0; var isError3 = 0

        @Suppress("UNCHECKED_CAST")
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    val value: Any? = stringAdapter.fromJson(reader)
                    if (value == null) { localErrors = JsonErrorCollector.unexpectedNull("description", "description", reader, localErrors); isError1 = 1 } else stringValue = value as String
                }
                1 -> {
                    val value: Any? = booleanAdapter.fromJson(reader)
                    if (value == null) { localErrors = JsonErrorCollector.unexpectedNull("locked", "locked", reader, localErrors); isError2 = 1 } else booleanValue = value as Boolean
                }
                2 -> {
                    val value: Any? = listOfNullableEAdapter.fromJson(reader)
                    // A duplicate items key overwrites the earlier list; a later null still
                    // records an error, which causes the throw below.
                    if (value == null) { localErrors = JsonErrorCollector.unexpectedNull("items", "items", reader, localErrors); isError3 = 1 } else localItems = value as List<SkillPath>
                }
            }
        }
        // Consumes the closing brace; the error checks run only after the whole object has been
        // read.
        reader.endObject()
        if (isError1 == 0 && stringValue == null) {
            localErrors = JsonErrorCollector.missingProperty("description", "description", reader, localErrors)
        }
        if (isError2 == 0 && booleanValue == null) {
            localErrors = JsonErrorCollector.missingProperty("locked", "locked", reader, localErrors)
        }
        // Example: {"description":"x","locked":false} leaves localItems null with isError3 at 0,
        // so items is reported missing.
        if (localItems == null && isError3 == 0) {
            localErrors = JsonErrorCollector.missingProperty("items", "items", reader, localErrors)
        }
        if (localErrors.isNotEmpty()) {
            throw JsonDataException(localErrors.joinToString("\n"))
        }
        // Each !! relies on any null value above having already led to the JsonDataException.
        return NextPaths(stringValue!!, booleanValue!!, localItems!!)
    }

    override fun toJson(writer: JsonWriter, value: NextPaths?) {
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("locked")
        booleanAdapter.toJson(writer, value.locked)
        writer.name("items")
        listOfNullableEAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NextPaths)"
}
