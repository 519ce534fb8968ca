/*
 * Maps Item to and from a JSON object with six keys, using adapters looked up once from the
 * supplied Moshi. fromJson gathers every null value and absent key through JsonErrorCollector and
 * raises them together as one JsonDataException. It builds the Item only when that collection is
 * empty. toJson always emits all six keys in declaration order.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
    /**
     * Branch numbers in fromJson follow this order, from subject_type at 0 to image_urls at 5;
     * changing the order here means renumbering those branches.
     */
    private val options =
        JsonReader.Options.of(
            "subject_type",
            "subject_value",
            "goal_type",
            "goal_values",
            "title",
            "image_urls",
        )
    private val subjectTypeAdapter = moshi.adapter<SubjectType>(SubjectType::class.java, emptySet(), "subjectType")
    /**
     * One String adapter serves both subject_value and title, since both are plain strings.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "subjectValue")
    private val goalTypeAdapter = moshi.adapter<GoalType>(GoalType::class.java, emptySet(), "goalType")
    /**
     * Elements are declared as boxed Integer, the type that a List<Int> holds at runtime.
     */
    private val listOfIntegerAdapter =
        moshi.adapter<List<Int>>(
            Types.newParameterizedType(List::class.java, Integer::class.java),
            emptySet(),
            "goalValues",
        )
    private val imageUrlsAdapter = moshi.adapter<ImageUrls>(ImageUrls::class.java, emptySet(), "imageUrls")

    override fun toString(): String = "GeneratedJsonAdapter(Item)"

    /**
     * Returns an Item only if all six keys appear with non-null values. For instance, {"title":
     * "x"} fails with five missing-property entries in a single exception.
     */
    override fun fromJson(reader: JsonReader): Item {
        var errors = emptySet<String>()
        var subjectType: SubjectType? = null
        var subjectValue: String? = null
        var goalType: GoalType? = null
        var goalValues: List<Int>? = null
        var title: String? = null
        var imageUrls: ImageUrls? = null

        // Cleared once an explicit null was reported, so the field is not also reported as missing.
        var subjectType__set = true
        var subjectValue__set = true
        var goalType__set = true
        var goalValues__set = true
        var title__set = true
        var imageUrls__set = true

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unlisted names are left unconsumed by selectName, so both the name and its
                    // value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = subjectTypeAdapter.fromJson(reader)
                    if (value != null) {
                        subjectType = value
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("subjectType", "subject_type", reader, errors)
                        subjectType__set = false
                    }
                }

                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value != null) {
                        subjectValue = value
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("subjectValue", "subject_value", reader, errors)
                        subjectValue__set = false
                    }
                }

                2 -> {
                    val value = goalTypeAdapter.fromJson(reader)
                    if (value != null) {
                        goalType = value
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("goalType", "goal_type", reader, errors)
                        goalType__set = false
                    }
                }

                // A JSON null here is recorded as an error, while an empty array is accepted as an
                // empty list.
                3 -> {
                    val value = listOfIntegerAdapter.fromJson(reader)
                    if (value != null) {
                        goalValues = value
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("goalValues", "goal_values", reader, errors)
                        goalValues__set = false
                    }
                }

                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value != null) {
                        title = value
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        title__set = false
                    }
                }

                5 -> {
                    val value = imageUrlsAdapter.fromJson(reader)
                    if (value != null) {
                        imageUrls = value
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("imageUrls", "image_urls", reader, errors)
                        imageUrls__set = false
                    }
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a key is judged missing only once the whole object
        // has been seen. A key sent with null has already been reported and has its flag cleared,
        // so it is skipped here.
        if (subjectType == null && subjectType__set) {
            errors = JsonErrorCollector.missingProperty("subjectType", "subject_type", reader, errors)
        }
        if (subjectValue == null && subjectValue__set) {
            errors = JsonErrorCollector.missingProperty("subjectValue", "subject_value", reader, errors)
        }
        if (goalType == null && goalType__set) {
            errors = JsonErrorCollector.missingProperty("goalType", "goal_type", reader, errors)
        }
        if (goalValues == null && goalValues__set) {
            errors = JsonErrorCollector.missingProperty("goalValues", "goal_values", reader, errors)
        }
        if (title == null && title__set) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (imageUrls == null && imageUrls__set) {
            errors = JsonErrorCollector.missingProperty("imageUrls", "image_urls", reader, errors)
        }
        // One exception carries every collected message, separated by newlines.
        if (errors.isEmpty().not()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        // Any field still null has already added to errors and would have thrown above, so these
        // assertions depend on the collector calls returning a non-empty set.
        return Item(
            subjectType = subjectType!!,
            subjectValue = subjectValue!!,
            goalType = goalType!!,
            goalValues = goalValues!!,
            title = title!!,
            imageUrls = imageUrls!!,
        )
    }

    /**
     * Writes the same key names that fromJson reads, so output round-trips through this adapter. A
     * null Item throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Item?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subject_type")
        subjectTypeAdapter.toJson(writer, value.subjectType)
        writer.name("subject_value")
        stringAdapter.toJson(writer, value.subjectValue)
        writer.name("goal_type")
        goalTypeAdapter.toJson(writer, value.goalType)
        writer.name("goal_values")
        listOfIntegerAdapter.toJson(writer, value.goalValues)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image_urls")
        imageUrlsAdapter.toJson(writer, value.imageUrls)
        writer.endObject()
    }
}
