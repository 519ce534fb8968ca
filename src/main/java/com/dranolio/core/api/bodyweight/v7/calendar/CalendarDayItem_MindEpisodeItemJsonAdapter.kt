/*
 * Converts between JSON objects with snake_case keys and CalendarDayItem.MindEpisodeItem values,
 * using Moshi adapters that are looked up once in the constructor. fromJson walks the object's
 * keys and matches each against options by index. It hands each value to the adapter for that
 * field, records every null or absent required property in a set, and throws a single
 * JsonDataException if the set is not empty. headline is the only property that may be absent;
 * mask0 tracks whether it was read and selects between the direct constructor and Kotlin's
 * synthetic defaults constructor. toJson writes all seven properties in a fixed order using the
 * same adapters.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker

public class CalendarDayItem_MindEpisodeItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItem.MindEpisodeItem>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order; inserting a name here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("item_slug", "headline",
            "title", "subtitle", "picture_url", "lock", "recommendation_type")

    /**
     * Each adapter is resolved from moshi once, when this adapter is built, so a type with no
     * usable adapter fails here rather than mid-parse. The third argument is only the property
     * name Moshi puts in lookup error messages. Every required string property shares this one
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "itemSlug")

    /**
     * Typed String? so headline can hold a JSON null without that being reported as an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "headline")

    private val mindLockAdapter: JsonAdapter<MindLock> = moshi.adapter(MindLock::class.java,
            emptySet(), "lock")

    private val mindRecommendationAdapter: JsonAdapter<MindRecommendation> =
            moshi.adapter(MindRecommendation::class.java, emptySet(), "recommendationType")

    public override fun fromJson(reader: JsonReader): CalendarDayItem.MindEpisodeItem {
        // Problems are collected so that all of them are reported together
        var errors: Set<String> = emptySet()
        // Each required property has a WasNull flag. Once a JSON null is reported through
        // unexpectedNull, the flag stops the post-loop check from also reporting that property as
        // missing, so each property yields at most one error.
        var itemSlug: String? = null
        var itemSlugWasNull = false
        var headline: String? = null
        var title: String? = null
        var titleWasNull = false
        var subtitle: String? = null
        var subtitleWasNull = false
        var pictureUrl: String? = null
        var pictureUrlWasNull = false
        var lock: MindLock? = null
        var lockWasNull = false
        var recommendationType: MindRecommendation? = null
        var recommendationTypeWasNull = false
        // Bit i stands for constructor parameter i. Starting at -1 (all bits set) means every
        // defaulted parameter takes its default unless its bit is cleared, and only headline,
        // parameter 1, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // JsonErrorCollector returns the set to keep, so the result is assigned
                        // back, and the loop goes on so later problems are collected too. If
                        // item_slug appears twice, a valid later value overwrites itemSlug, but
                        // the recorded error stays and parsing still fails.
                        errors = JsonErrorCollector.unexpectedNull("itemSlug", "item_slug", reader, errors)
                        itemSlugWasNull = true
                    } else {
                        itemSlug = result
                    }
                }
                1 -> {
                    // A JSON null is stored as is; if the key repeats, the last occurrence wins.
                    headline = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (value 2) to mark headline as supplied: -1 and 0xfffffffd gives
                    // 0xfffffffd, even when the supplied value was null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleWasNull = true
                    } else {
                        title = result
                    }
                }
                3 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
                        subtitleWasNull = true
                    } else {
                        subtitle = result
                    }
                }
                4 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("pictureUrl", "picture_url", reader, errors)
                        pictureUrlWasNull = true
                    } else {
                        pictureUrl = result
                    }
                }
                5 -> {
                    val result = mindLockAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("lock", "lock", reader, errors)
                        lockWasNull = true
                    } else {
                        lock = result
                    }
                }
                6 -> {
                    val result = mindRecommendationAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("recommendationType", "recommendation_type", reader, errors)
                        recommendationTypeWasNull = true
                    } else {
                        recommendationType = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed because selectName leaves an unmatched name unconsumed;
                    // skipValue then discards the whole value, including any nested objects or
                    // arrays.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before validation, so the reader has consumed all of it even when
        // an exception follows.
        reader.endObject()
        // Null with the flag unset means the key never appeared: an object without item_slug
        // reaches this branch, while one with item_slug set to null does not.
        if (!itemSlugWasNull && itemSlug == null) {
            errors = JsonErrorCollector.missingProperty("itemSlug", "item_slug", reader, errors)
        }
        if (!titleWasNull && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!subtitleWasNull && subtitle == null) {
            errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
        }
        if (!pictureUrlWasNull && pictureUrl == null) {
            errors = JsonErrorCollector.missingProperty("pictureUrl", "picture_url", reader, errors)
        }
        if (!lockWasNull && lock == null) {
            errors = JsonErrorCollector.missingProperty("lock", "lock", reader, errors)
        }
        if (!recommendationTypeWasNull && recommendationType == null) {
            errors = JsonErrorCollector.missingProperty("recommendationType", "recommendation_type", reader, errors)
        }
        // All collected messages go into one exception, one per line. Past this point every
        // required local is non-null, which is what the !! below relies on.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The value 0xfffffffd means bit 1 was cleared, so headline was read. If headline was
        // absent, mask0 is still -1 and goes to the synthetic constructor, where the set bit 1
        // selects headline's declared default; the trailing null fills the
        // DefaultConstructorMarker slot.
        return if (mask0 == 0xfffffffd.toInt()) {
            // Every optional property was present
            CalendarDayItem.MindEpisodeItem(
                itemSlug = itemSlug!!,
                headline = headline,
                title = title!!,
                subtitle = subtitle!!,
                pictureUrl = pictureUrl!!,
                lock = lock!!,
                recommendationType = recommendationType!!
            )
        } else {
            // The defaults constructor fills in the missing optional properties
            CalendarDayItem.MindEpisodeItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    MindLock::class.java, MindRecommendation::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java)
                    .newInstance(
                itemSlug,
                headline,
                title,
                subtitle,
                pictureUrl,
                lock,
                recommendationType,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is refused instead of written as JSON null, and the message points to
     * nullSafe() for that case. headline goes through the nullable adapter, so a null headline is
     * passed to the writer as null.
     */
    public override fun toJson(writer: JsonWriter, value: CalendarDayItem.MindEpisodeItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item_slug")
        stringAdapter.toJson(writer, value.itemSlug)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value.headline)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("picture_url")
        stringAdapter.toJson(writer, value.pictureUrl)
        writer.name("lock")
        mindLockAdapter.toJson(writer, value.lock)
        writer.name("recommendation_type")
        mindRecommendationAdapter.toJson(writer, value.recommendationType)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(CalendarDayItem.MindEpisodeItem); the number given to
     * buildString is only the builder's starting capacity.
     */
    public override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("CalendarDayItem.MindEpisodeItem").append(')') }
}
