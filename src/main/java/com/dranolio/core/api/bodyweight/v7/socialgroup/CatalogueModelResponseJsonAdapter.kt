/*
 * Reads and writes CatalogueModelResponse with Moshi, using a List<Challenge> adapter built once
 * in the constructor. fromJson walks the object and matches each key against options. Problems go
 * into missingProperty instead of stopping the read at the first one. Only after endObject does it
 * throw a single JsonDataException that lists them, so the final !! depends on those checks having
 * caught a null field.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CatalogueModelResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CatalogueModelResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("challenge_catalogue")

    private val challengeCatalogueAdapter: JsonAdapter<List<Challenge>> =
            moshi.adapter<List<Challenge>>(Types.newParameterizedType(List::class.java,
            Challenge::class.java), emptySet(), "challengeCatalogue")

    override fun fromJson(reader: JsonReader): CatalogueModelResponse {
        var challengeCatalogue: List<Challenge>? = null
        var missingProperty: Set<String> = emptySet()
        var isMissing_challengeCatalogue = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _value = challengeCatalogueAdapter.fromJson(reader)
                    if (_value == null) {
                        isMissing_challengeCatalogue = true
                        // Records an explicit null for a non-null property.
                        missingProperty =
                                JsonErrorCollector.unexpectedNull("challengeCatalogue", "challenge_catalogue", reader,
                                missingProperty)
                    } else {
                        // A repeated key overwrites the earlier value, but an earlier null still
                        // leaves its flag set.
                        challengeCatalogue = _value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it cannot match, so skipName must come
                    // first; skipValue then drops the whole value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // xor true negates the flag, so a key that was present but null, already passed to
        // unexpectedNull, is not reported again as missing; for example, {} reaches
        // missingProperty, while {"challenge_catalogue": null} does not.
        missingProperty = if ((isMissing_challengeCatalogue xor true) && challengeCatalogue ==
                null) {
            JsonErrorCollector.missingProperty("challengeCatalogue", "challenge_catalogue", reader, missingProperty)
        } else {
            missingProperty
        }
        if (missingProperty.size != 0) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }

        return CatalogueModelResponse(challengeCatalogue!!)
    }

    override fun toJson(writer: JsonWriter, value: CatalogueModelResponse?) {
        if (value == null) {
            // Only non-null values can be written; a nullable use of this type needs the adapter
            // wrapped with nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("challenge_catalogue")
        challengeCatalogueAdapter.toJson(writer, value.challengeCatalogue)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("CatalogueModelResponse").append(')') }
}
