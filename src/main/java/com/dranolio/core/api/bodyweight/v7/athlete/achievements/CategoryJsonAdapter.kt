/*
 * Reads and writes Category as a JSON object with the keys title, subtitle, progress,
 * collection_type and badges, delegating each value to an adapter taken from the Moshi instance.
 * fromJson reads keys in any order and skips unknown ones. It collects every null or missing
 * required property into one error set and throws them all together. It then picks the Category
 * constructor call from a bit mask that records which optional keys appeared. toJson writes all
 * five keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Category>() {
    /**
     * selectName returns the index of a name in this list, and fromJson's branches 0 to 4 depend
     * on that order, so the names and the branches must be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "subtitle", "progress", "collection_type", "badges"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subtitle")

    private val collectionTypeAdapter: JsonAdapter<CollectionType> =
        moshi.adapter(CollectionType::class.java, emptySet(), "collectionType")

    private val listOfNullableEAdapter: JsonAdapter<List<Badge>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Badge::class.java),
            emptySet(), "badges"
        )

    override fun fromJson(reader: JsonReader): Category {
        // Errors pile up across the whole object instead of failing at the first one, so one
        // exception can report several bad properties.
        var errors: Set<String> = emptySet()
        var title: String? = null
        var subtitle: String? = null
        var progress: String? = null
        var collectionType: CollectionType? = null
        var badges: List<Badge>? = null

        // These flags are raised only when a required key is present with a JSON null, so the
        // missing-property checks after the loop do not report the same key a second time.
        var titleSet = false
        var collectionTypeSet = false
        var badgesSet = false
        // Bit 1 (subtitle) and bit 2 (progress) stay set while the property is absent
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)

                    if (title == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleSet = true
                    }
                }
                1 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    // Starting from -1, reading subtitle gives -1 and ~2 = -3, and then reading
                    // progress gives -3 and ~4 = -7. So -7 means both keys appeared, -3 means only
                    // subtitle, -5 means only progress, and -1 means neither.
                    mask = mask and 2.inv()
                }
                2 -> {
                    progress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    collectionType = collectionTypeAdapter.fromJson(reader)

                    if (collectionType == null) {
                        errors = JsonErrorCollector.unexpectedNull("collectionType", "collection_type", reader, errors)
                        collectionTypeSet = true
                    }
                }
                4 -> {
                    badges = listOfNullableEAdapter.fromJson(reader)

                    if (badges == null) {
                        errors = JsonErrorCollector.unexpectedNull("badges", "badges", reader, errors)
                        badgesSet = true
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name has to be skipped
                    // before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required property that is still null and was never flagged was absent from the object.
        if (title == null && !titleSet) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (collectionType == null && !collectionTypeSet) {
            errors = JsonErrorCollector.missingProperty("collectionType", "collection_type", reader, errors)
        }
        if (badges == null && !badgesSet) {
            errors = JsonErrorCollector.missingProperty("badges", "badges", reader, errors)
        }

        // The reader has already passed endObject, so the whole object is consumed even when the
        // read fails. The messages are joined with newlines into one JsonDataException.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Absent subtitle or progress fall back to the defaults of Category
        return when (mask) {
            -7 -> Category(title!!, subtitle, progress, collectionType!!, badges!!)
            -3 -> Category(
                title = title!!,
                subtitle = subtitle,
                collectionType = collectionType!!,
                badges = badges!!,
            )
            -5 -> Category(
                title = title!!,
                progress = progress,
                collectionType = collectionType!!,
                badges = badges!!,
            )
            else -> Category(
                title = title!!,
                collectionType = collectionType!!,
                badges = badges!!,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Category?) {
        if (value == null) {
            // A null Category is rejected here. Writing JSON null for it needs the nullSafe()
            // wrapper named in the message.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // subtitle and progress go through the nullable adapter, so their keys are written even
        // when the value is null.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)

        writer.name("progress")
        nullableStringAdapter.toJson(writer, value.progress)

        writer.name("collection_type")
        collectionTypeAdapter.toJson(writer, value.collectionType)

        writer.name("badges")
        listOfNullableEAdapter.toJson(writer, value.badges)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Category)"
}
