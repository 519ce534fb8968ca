/*
 * Converts BadgesResponse to and from a JSON object whose only recognised key is categories.
 * Reading delegates the array to a list adapter for BadgeCategory and skips any other key. It
 * throws one JsonDataException when categories is null or absent. Writing emits just that key.
 */
package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class BadgesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BadgesResponse>() {
    /**
     * With one option, selectName returns 0 for categories and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categories")

    private val listOfNullableEAdapter: JsonAdapter<List<BadgeCategory>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BadgeCategory::class.java), emptySet(),
            "categories")

    public override fun toString(): kotlin.String = "GeneratedJsonAdapter(BadgesResponse)"

    public override fun fromJson(reader: JsonReader): BadgesResponse {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var categories: List<BadgeCategory>? = null
        // Set once a null value has been reported, so the property is not also reported as missing
        var categoriesIsDone = false
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                val _value = listOfNullableEAdapter.fromJson(reader)
                // A JSON null is rejected here, while an empty array is accepted as an empty list.
                if (_value == null) {
                    errors = JsonErrorCollector.unexpectedNull("categories", "categories",
                        reader, errors)
                    categoriesIsDone = true
                } else {
                    categories = _value
                }
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Example: {} reaches here with categories null and the flag false, so missingProperty is
        // called for categories.
        if (!categoriesIsDone && categories == null) {
            val partialName = "categories"
            errors = JsonErrorCollector.missingProperty(partialName,
                partialName, reader, errors)
        }
        // Errors are deferred until after endObject, so the reader has consumed the whole object
        // before the throw.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return BadgesResponse(categories!!)
    }

    public override fun toJson(writer: JsonWriter, `value`: BadgesResponse?): Unit {
        if (`value` == null) {
            throw KotlinNullPointerException("""value was null! Wrap in .nullSafe() to write nullable values.""")
        }
        writer.beginObject()
        writer.name("categories")
        listOfNullableEAdapter.toJson(writer, `value`.categories)
        writer.endObject()
    }
}
