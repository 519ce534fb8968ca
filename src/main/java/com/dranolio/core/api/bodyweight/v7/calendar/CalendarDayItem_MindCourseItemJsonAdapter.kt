/*
 * Converts JSON to CalendarDayItem.MindCourseItem and back; the type has nine fields. Eight of
 * them are required and non-null, and headline may be absent or null. fromJson reads the object
 * once, decodes each value with a String, nullable String, Int, MindLock or MindRecommendation
 * adapter, and collects missing or null required fields into one JsonDataException. Presence of
 * headline is tracked in a bit mask rather than a seen flag. The mask then decides whether the
 * constructor receives headline or falls back to its own default. toJson always writes all nine
 * keys, including headline when it is null.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CalendarDayItem_MindCourseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItem.MindCourseItem>() {
    /**
     * Each name's position is the index that selectName returns. Index 1 is headline, and that
     * position must agree with the bit cleared in the mask below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "item_slug",
        "headline",
        "title",
        "subtitle",
        "picture_url",
        "number_of_episodes",
        "number_of_episodes_completed",
        "lock",
        "recommendation_type",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "itemSlug",
    )

    /**
     * Unlike stringAdapter, this adapter may return null. Headline therefore gets no
     * unexpected-null report.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "headline")


    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "numberOfEpisodes",
    )

    private val mindLockAdapter: JsonAdapter<MindLock> = moshi.adapter(
        MindLock::class.java,
        emptySet(),
        "lock",
    )

    private
       val mindRecommendationAdapter:
        JsonAdapter<MindRecommendation> = moshi.adapter(
            MindRecommendation::class.java,
            emptySet(),
            "recommendationType",
        )


    override fun fromJson(reader: JsonReader): CalendarDayItem.MindCourseItem {
        var itemSlugValue: String? = null
        var set0 = false
        var headlineValue: String? = null
        // Headline has no presence flag because neither null nor absence is an error for it. That
        // is why the numbering skips set1.
        var titleValue: String? = null
        var set2 = false
        var subtitleValue: String? = null
        var set3 = false
        var pictureUrlValue: String? = null
        var set4 = false
        var numberOfEpisodesValue: Int? = null
        var set5 = false
        var numberOfEpisodesCompletedValue: Int? = null
        var set6 = false
        var lockValue: MindLock? = null
        var set7 = false
        var recommendationTypeValue: MindRecommendation?
            = null
        var set8 = false
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1

        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("itemSlug",
                            "item_slug", reader, errors)
                        set0 = true
                    } else {
                        itemSlugValue = value
                    }
                }

                1 -> {
                    // An explicit "headline": null still counts as present. It clears the bit and
                    // passes null to the constructor instead of triggering the default.
                    headlineValue = nullableStringAdapter.fromJson(reader)
                    // Bit 1 corresponds to headline's position. -1 and (1 shl 1).inv() is -1 and
                    // -3, which gives -3. Reading the key again leaves the mask at -3.
                    mask0 = mask0 and (0x00000001 shl 1).inv()
                }

                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("title",
                            "title", reader, errors)
                        set2 = true
                    } else {
                        titleValue = value
                    }
                }

                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("subtitle",
                            "subtitle", reader, errors)
                        set3 = true
                    } else {
                        subtitleValue = value
                    }
                }

                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("pictureUrl",
                            "picture_url", reader, errors)
                        set4 = true
                    } else {
                        pictureUrlValue = value
                    }
                }

                5 -> {
                    // Both episode counts share the Int adapter. The slots are nullable Int so
                    // that "not yet read" can be told apart from a real 0.
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("numberOfEpisodes",
                            "number_of_episodes", reader, errors)
                        set5 = true
                    } else {
                        numberOfEpisodesValue = value
                    }
                }

                6 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("numberOfEpisodesCompleted",
                            "number_of_episodes_completed", reader, errors)
                        set6 = true
                    } else {
                        numberOfEpisodesCompletedValue = value
                    }
                }

                7 -> {
                    val value = mindLockAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("lock",
                            "lock", reader, errors)
                        set7 = true
                    } else {
                        lockValue = value
                    }
                }

                8 -> {
                    val value = mindRecommendationAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("recommendationType",
                            "recommendation_type", reader, errors)
                        set8 = true
                    } else {
                        recommendationTypeValue = value
                    }
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Headline has no missing check, so leaving it out of the JSON never adds to errors.
        if ((itemSlugValue == null) and !set0) {
            errors = JsonErrorCollector.missingProperty("itemSlug", "item_slug", reader, errors)
        }
        if ((titleValue == null) and !set2) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if ((subtitleValue == null) and !set3) {
            errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
        }
        if ((pictureUrlValue == null) and !set4) {
            errors =
                JsonErrorCollector.missingProperty("pictureUrl", "picture_url", reader, errors)
        }
        if ((numberOfEpisodesValue == null) and !set5) {
            errors = JsonErrorCollector.missingProperty("numberOfEpisodes", "number_of_episodes",
                    reader, errors)
        }
        // For example, {"item_slug": "a", "headline": "h"} produces seven missing reports here,
        // one for each remaining required field. The headline line adds none.
        if ((numberOfEpisodesCompletedValue == null) and !set6) {
            errors = JsonErrorCollector.missingProperty("numberOfEpisodesCompleted", "number_of_episodes_completed",
                    reader, errors)
        }
        if ((lockValue == null) and !set7) {
            errors = JsonErrorCollector.missingProperty("lock", "lock", reader, errors)
        }
        if ((recommendationTypeValue == null) and !set8) {
            errors = JsonErrorCollector.missingProperty("recommendationType", "recommendation_type",
                    reader, errors)
        }

        // Reaching the constructor requires an empty error set. That means each required slot is
        // non-null, provided the reports above always leave errors non-empty.
        val result = if (errors.isEmpty()) {
            // The mask equals -3 only when headline was read, as traced above. An untouched mask
            // of -1 takes the else branch, which leaves headline out so the class's default
            // applies.
            if (mask0 == -3) {
                // All parameters with defaults are set, invoke the constructor directly
                CalendarDayItem.MindCourseItem(
                    itemSlug = itemSlugValue!!,
                    headline = headlineValue as String?,
                    title = titleValue!!,
                    subtitle = subtitleValue!!,
                    pictureUrl = pictureUrlValue!!,
                    numberOfEpisodes = numberOfEpisodesValue!!,
                    numberOfEpisodesCompleted = numberOfEpisodesCompletedValue!!,
                    lock = lockValue!!,
                    recommendationType = recommendationTypeValue!!,
                )
            } else {
                // Headline was absent, so the constructor falls back to its default
                CalendarDayItem.MindCourseItem(
                    itemSlug = itemSlugValue!!,
                    title = titleValue!!,
                    subtitle = subtitleValue!!,
                    pictureUrl = pictureUrlValue!!,
                    numberOfEpisodes = numberOfEpisodesValue!!,
                    numberOfEpisodesCompleted = numberOfEpisodesCompletedValue!!,
                    lock = lockValue!!,
                    recommendationType = recommendationTypeValue!!,
                )
            }
        } else {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return result
    }

    /**
     * Null is refused here. A caller wraps the adapter with nullSafe() to write it.
     */
    override fun toJson(writer: JsonWriter, value: CalendarDayItem.MindCourseItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item_slug")
        stringAdapter.toJson(writer, value.itemSlug)
        writer.name("headline")
        // A null headline is written as a JSON null, not left out. Reading that output back takes
        // the -3 branch and passes null explicitly, without using the default.
        nullableStringAdapter.toJson(writer, value.headline)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("picture_url")
        stringAdapter.toJson(writer, value.pictureUrl)
        writer.name("number_of_episodes")
        intAdapter.toJson(writer, value.numberOfEpisodes)
        writer.name("number_of_episodes_completed")
        intAdapter.toJson(writer, value.numberOfEpisodesCompleted)
        writer.name("lock")
        mindLockAdapter.toJson(writer, value.lock)
        writer.name("recommendation_type")
        mindRecommendationAdapter.toJson(writer, value.recommendationType)
        writer.endObject()
    }

    /**
     * The number is an initial capacity for the builder, which grows if the name is longer.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(")
            append("CalendarDayItem.MindCourseItem")
            append(')')
        }
}
