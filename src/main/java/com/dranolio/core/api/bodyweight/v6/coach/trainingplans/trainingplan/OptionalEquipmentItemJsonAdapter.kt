/*
 * Converts OptionalEquipmentItem to and from a JSON object with four required, non-null keys: the
 * string fields slug, title and image_url, and the integer unlocked_exercises_count. Reading walks
 * the object once and dispatches on the index that selectName returns against the options table.
 * Each value goes into a nullable local, and every problem found is added to a set through
 * JsonErrorCollector. Missing keys are checked only after the object closes, all problems are
 * thrown together, and the item is built only when there are none. Writing uses the same string
 * and int adapters and a fixed key order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

/** @see OptionalEquipmentItem */
public class OptionalEquipmentItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OptionalEquipmentItem>() {
    /**
     * Index 3, unlocked_exercises_count, is the only key that is read with intAdapter; indices 0
     * to 2 go through stringAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug",
            "title", "image_url", "unlocked_exercises_count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "slug")

    /**
     * This adapter is asked for Int::class.java, which is the primitive int class in Kotlin, and
     * it serves only the unlocked_exercises_count key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "unlockedExercisesCount")

    public override fun fromJson(reader: JsonReader): OptionalEquipmentItem? {
        var set0 = emptySet<String>()
        var value0: String? = null
        var value1: String? = null
        var value2: String? = null
        var value3: Int? = null
        var missing_value0 = true
        var missing_value1 = true
        var missing_value2 = true
        var missing_value3 = true
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unmatched name is left unread by selectName, so both the name and its
                    // value must be skipped; extra keys never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result === null) {
                        // The flag is cleared once null has already been reported, so the absence
                        // check after the loop does not report this key again.
                        missing_value0 = false
                        set0 = JsonErrorCollector.unexpectedNull("slug", "slug", reader, set0)
                    } else {
                        value0 = result
                    }
                }
                1 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result === null) {
                        missing_value1 = false
                        set0 = JsonErrorCollector.unexpectedNull("title", "title", reader, set0)
                    } else {
                        value1 = result
                    }
                }
                2 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result === null) {
                        missing_value2 = false
                        set0 = JsonErrorCollector.unexpectedNull("imageUrl", "image_url", reader, set0)
                    } else {
                        value2 = result
                    }
                }
                3 -> {
                    val result = this.intAdapter.fromJson(reader)
                    if (result === null) {
                        missing_value3 = false
                        set0 = JsonErrorCollector.unexpectedNull("unlockedExercisesCount",
                                "unlocked_exercises_count", reader, set0)
                    } else {
                        value3 = result
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"slug":"s","title":"t","image_url":"u","extra":1} skips extra and leaves only
        // the count flag set with a null value, so the collector is called for
        // unlocked_exercises_count alone.
        if (missing_value0) {
            if (value0 === null) {
                set0 = JsonErrorCollector.missingProperty("slug", "slug", reader, set0)
            }
        }
        if (missing_value1) {
            if (value1 === null) {
                set0 = JsonErrorCollector.missingProperty("title", "title", reader, set0)
            }
        }
        if (missing_value2) {
            if (value2 === null) {
                set0 = JsonErrorCollector.missingProperty("imageUrl", "image_url", reader, set0)
            }
        }
        if (missing_value3) {
            if (value3 === null) {
                set0 = JsonErrorCollector.missingProperty("unlockedExercisesCount", "unlocked_exercises_count", reader, set0)
            }
        }
        // Entries are joined with newlines, so one exception can report several bad or absent keys
        // at once.
        if (set0.size != 0) {
            throw JsonDataException(set0.joinToString("\n"))
        }
        // With no errors collected, each of the four locals was set from a non-null read, so the
        // casts hold; a repeated key keeps its last value.
        @Suppress("UNCHECKED_CAST")
        return OptionalEquipmentItem(
                value0 as String,
                value1 as String,
                value2 as String,
                value3 as Int
            )
    }

    public override fun toJson(writer: JsonWriter, `value`: OptionalEquipmentItem?) {
        if (`value` === null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, `value`.slug)
        writer.name("title")
        stringAdapter.toJson(writer, `value`.title)
        writer.name("image_url")
        stringAdapter.toJson(writer, `value`.imageUrl)
        writer.name("unlocked_exercises_count")
        intAdapter.toJson(writer, `value`.unlockedExercisesCount)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("OptionalEquipmentItem").append(')')
        }
}
