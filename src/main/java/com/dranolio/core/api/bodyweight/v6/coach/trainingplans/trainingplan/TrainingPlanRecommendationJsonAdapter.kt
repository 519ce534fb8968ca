/*
 * Converts between JSON objects and TrainingPlanRecommendation values by matching keys against a
 * fixed options table. fromJson reads each known key into a nullable local and skips unknown keys.
 * It passes every null or absent field to JsonErrorCollector instead of stopping at the first
 * problem. Only after the object is closed does it either throw one JsonDataException listing all
 * collected messages or build the data class. toJson writes the six keys in the same fixed order,
 * using the String and List<String> adapters taken from the Moshi instance at construction.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class TrainingPlanRecommendationJsonAdapter(moshi: Moshi) :
    JsonAdapter<TrainingPlanRecommendation>() {
    /**
     * selectName returns the index of a key in this list, so the order here must match the when
     * branches 0 to 5 in fromJson; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug",
            "image_url", "title", "duration_description", "tags", "details_cta")

    /**
     * One String adapter serves all five string fields; the trailing "slug" is only the field name
     * Moshi uses when reporting a failed adapter lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "slug")

    /**
     * Built from a parameterized List<String> type, so Moshi converts each element of the tags
     * array with its String handling.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "tags")

    override fun fromJson(reader: JsonReader): TrainingPlanRecommendation {
        // Carries error messages across the whole object; each JsonErrorCollector call below
        // replaces it with its result, so problems in several fields are reported together.
        var errors = emptySet<String>()
        reader.beginObject()
        var slug: String? = null
        var imageUrl: String? = null
        var title: String? = null
        var durationDescription: String? = null
        var tags: List<String>? = null
        var detailsCta: String? = null
        // Each isSet flag turns true only when its key was present with a JSON null, so the
        // missing-property check after the loop skips a field that already has an unexpected-null
        // entry.
        var `slug$isSet` = false
        var `imageUrl$isSet` = false
        var `title$isSet` = false
        var `durationDescription$isSet` = false
        var `tags$isSet` = false
        var `detailsCta$isSet` = false
        while (reader.hasNext()) {
            // A repeated key is read again and, if its value is non-null, overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    // For example "slug": null records an unexpected-null entry here and leaves
                    // slug null, so that field is reported once rather than as both null and
                    // missing.
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
                        `slug$isSet` = true
                    } else {
                        slug = _value
                    }
                }
                1 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("imageUrl", "image_url", reader, errors)
                        `imageUrl$isSet` = true
                    } else {
                        imageUrl = _value
                    }
                }
                2 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        `title$isSet` = true
                    } else {
                        title = _value
                    }
                }
                3 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("durationDescription",
                                "duration_description", reader, errors)
                        `durationDescription$isSet` = true
                    } else {
                        durationDescription = _value
                    }
                }
                4 -> {
                    val _value = listOfNullableEAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("tags", "tags", reader, errors)
                        `tags$isSet` = true
                    } else {
                        tags = _value
                    }
                }
                5 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("detailsCta", "details_cta", reader, errors)
                        `detailsCta$isSet` = true
                    } else {
                        detailsCta = _value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the field checks below run only after every key of the
        // object has been seen.
        reader.endObject()
        // A field that never appeared stays null with its flag false; for example, a body without
        // "title" reaches the title check below and gets a missing-property entry.
        if (!`slug$isSet` && slug == null) {
            errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        if (!`imageUrl$isSet` && imageUrl == null) {
            errors = JsonErrorCollector.missingProperty("imageUrl", "image_url", reader, errors)
        }
        if (!`title$isSet` && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!`durationDescription$isSet` && durationDescription == null) {
            errors = JsonErrorCollector.missingProperty("durationDescription", "duration_description", reader, errors)
        }
        if (!`tags$isSet` && tags == null) {
            errors = JsonErrorCollector.missingProperty("tags", "tags", reader, errors)
        }
        if (!`detailsCta$isSet` && detailsCta == null) {
            errors = JsonErrorCollector.missingProperty("detailsCta", "details_cta", reader, errors)
        }
        // With, say, slug null and title absent, both messages are joined with newlines into one
        // exception, and no partly filled object is returned.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        // Reached only when errors is empty; every field still null has passed through one of the
        // collector calls above, and these !! assertions rely on those calls leaving errors
        // non-empty.
        val _result = TrainingPlanRecommendation(
                slug = slug!!,
                imageUrl = imageUrl!!,
                title = title!!,
                durationDescription = durationDescription!!,
                tags = tags!!,
                detailsCta = detailsCta!!
            )
        return _result
    }

    override fun toJson(writer: JsonWriter, `value`: TrainingPlanRecommendation?) {
        if (value == null) {
            // Throws before beginObject, so nothing is written for a null value.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and all six are always present
        // because every model field is non-null.
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("duration_description")
        stringAdapter.toJson(writer, value.durationDescription)
        writer.name("tags")
        listOfNullableEAdapter.toJson(writer, value.tags)
        writer.name("details_cta")
        stringAdapter.toJson(writer, value.detailsCta)
        writer.endObject()
    }

    /**
     * The 72 only sets the builder's starting capacity; the returned text is the same for every
     * instance.
     */
    public override fun toString(): String = buildString(72) {
            append("GeneratedJsonAdapter(").append("TrainingPlanRecommendation").append(')') }
}
