/*
 * Converts Challenge.IndividualVolumeChallengeCatalogue between a Kotlin object and a JSON object
 * carrying a groups array, with each element handled by the List<Group> adapter that Moshi
 * supplies. Parsing loops over all names, keeps groups when it is non-null, and skips anything
 * unrecognised. After endObject it merges null and absence errors into one set and throws them as
 * a single JsonDataException. Serialisation writes only the groups field through that same adapter
 * and refuses a null value.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class Challenge_IndividualVolumeChallengeCatalogueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Challenge.IndividualVolumeChallengeCatalogue>() {
    private val options: JsonReader.Options = JsonReader.Options
            .of("groups")

    private val listOfNullableEAdapter: JsonAdapter<List<Group>> = moshi.adapter(Types.newParameterizedType(List::class.java, Group::class.java), emptySet(),
            "groups")

    public override fun fromJson(reader: JsonReader): Challenge.IndividualVolumeChallengeCatalogue {
        var groups: List<Group>? = null
        var set0: Set<String> = emptySet()

        // Set to 0x1 when groups arrives as JSON null; the null error is recorded at that point,
        // and the flag then stops the later absence check from adding a second message for the
        // same field.
        var seen0 = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val prop = listOfNullableEAdapter.fromJson(reader)
                    if (prop == null) {
                        set0 = JsonErrorCollector.unexpectedNull("groups", "groups", reader, set0)
                        seen0 = seen0 or 0x1
                    } else {
                        groups = prop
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
        val missingProperties = (if (groups == null && (seen0 and 0x1) == 0) {
            JsonErrorCollector.missingProperty("groups", "groups", reader, set0)
        } else set0)
        // Messages are joined with newlines, so a caller sees every collected problem at once.
        if (missingProperties.size > 0) {
            throw JsonDataException(missingProperties.joinToString("\n"))
        }
        return Challenge.IndividualVolumeChallengeCatalogue(
            groups = groups!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: Challenge.IndividualVolumeChallengeCatalogue?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groups")
        listOfNullableEAdapter.toJson(writer, value.groups)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(Challenge.IndividualVolumeChallengeCatalogue)"
}
