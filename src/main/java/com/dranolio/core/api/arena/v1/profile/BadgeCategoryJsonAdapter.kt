/*
 * Converts BadgeCategory to and from a JSON object with the keys title and badges. Reading walks
 * the object once, fills nullable locals and skips unknown keys. Each problem goes into an error
 * set, which is thrown as a single JsonDataException after the object is closed, so all null and
 * missing fields are reported together. Writing emits both keys in a fixed order and rejects a
 * null category.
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

public class BadgeCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeCategory>() {
    /**
     * The index order here fixes the when branches below: 0 is title, 1 is badges, and -1 is any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "badges")

    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
            emptySet(), "title")

    /**
     * Elements are delegated to the ProfileBadge adapter that Moshi supplies; an empty array
     * yields an empty list and is accepted.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<ProfileBadge>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProfileBadge::class.java), emptySet(),
            "badges")

    public override fun toString(): kotlin.String = "GeneratedJsonAdapter(BadgeCategory)"

    public override fun fromJson(reader: JsonReader): BadgeCategory {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var title: kotlin.String? = null
        var badges: List<ProfileBadge>? = null
        // Set once a null value has been reported, so the property is not also reported as missing
        var titleIsDone = false
        var badgesIsDone = false
        // A repeated key overwrites the earlier value, but a null recorded earlier stays in errors
        // even if a later duplicate is non-null.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                val _value = stringAdapter.fromJson(reader)
                if (_value == null) {
                    errors = JsonErrorCollector.unexpectedNull("title", "title", reader,
                        errors)
                    titleIsDone = true
                } else {
                    title = _value
                }
            }
            1 -> {
                val _value = listOfNullableEAdapter.fromJson(reader)
                if (_value == null) {
                    errors = JsonErrorCollector.unexpectedNull("badges", "badges", reader,
                        errors)
                    badgesIsDone = true
                } else {
                    badges = _value
                }
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // The field counts as missing only when it never appeared, since a JSON null has already
        // set titleIsDone.
        if (!titleIsDone && title == null) {
            val partialName = "title"
            errors = JsonErrorCollector.missingProperty(partialName,
                partialName, reader, errors)
        }
        if (!badgesIsDone && badges == null) {
            val partialName = "badges"
            errors = JsonErrorCollector.missingProperty(partialName,
                partialName, reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! assertions rely on every null field having gone through unexpectedNull or
        // missingProperty above.
        return BadgeCategory(title!!,badges!!)
    }

    public override fun toJson(writer: JsonWriter, `value`: BadgeCategory?): Unit {
        // The JsonAdapter signature allows null, but this adapter writes only non-null categories.
        if (`value` == null) {
            throw KotlinNullPointerException("""value was null! Wrap in .nullSafe() to write nullable values.""")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, `value`.title)
        writer.name("badges")
        listOfNullableEAdapter.toJson(writer, `value`.badges)
        writer.endObject()
    }
}
