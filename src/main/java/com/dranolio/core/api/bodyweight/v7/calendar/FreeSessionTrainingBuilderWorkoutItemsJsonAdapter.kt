/*
 * Reads and writes FreeSessionTrainingBuilderWorkoutItems as a JSON object, handing each field to
 * an adapter taken from the Moshi instance at construction. fromJson reads the keys once and
 * collects every null or missing problem among the three required fields into a set before
 * throwing a single JsonDataException. It also uses a bit mask to track which optional fields
 * appeared. toJson writes all five keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class FreeSessionTrainingBuilderWorkoutItemsJsonAdapter(moshi: Moshi) :
    JsonAdapter<FreeSessionTrainingBuilderWorkoutItems>() {
    /**
     * Key order fixes the indexes selectName returns, 0 for card_type through 4 for
     * base_activity_slug, so the when branches in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card_type", "title", "subtitle", "duration",
            "base_activity_slug")

    private val freeSessionWorkoutCardTypeAdapter: JsonAdapter<FreeSessionWorkoutCardType> =
            moshi.adapter(FreeSessionWorkoutCardType::class.java, emptySet(), "cardType")

    /**
     * Shared by the title and subtitle fields, which are both required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Used for both optional fields, duration and base_activity_slug, where a JSON null is
     * accepted as a value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "duration")

    override fun fromJson(reader: JsonReader): FreeSessionTrainingBuilderWorkoutItems {
        // Errors accumulate here so that one exception can report every bad required field at once
        // instead of stopping at the first.
        var errors: Set<String> = emptySet()
        var cardType: FreeSessionWorkoutCardType? = null
        var title: String? = null
        var subtitle: String? = null
        var duration: String? = null
        var baseActivitySlug: String? = null
        // Bits 3 and 4 stay set for optional fields absent from the JSON
        var mask0 = -1
        // Set when a required key appears with a null value, so the check after the loop does not
        // report the same field again as missing.
        var seenCardType = false
        var seenTitle = false
        var seenSubtitle = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = freeSessionWorkoutCardTypeAdapter.fromJson(reader)
                    // A null here means the key was present with a JSON null; it is recorded as an
                    // error and parsing moves on to the next key.
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("cardType", "card_type", reader, errors)
                        seenCardType = true
                    } else {
                        cardType = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        seenTitle = true
                    } else {
                        title = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
                        seenSubtitle = true
                    } else {
                        subtitle = result
                    }
                }
                3 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 marks duration as present even when its value is null; for
                    // example -1 becomes -9.
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    baseActivitySlug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra keys do not fail
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so the whole object has been read; a field that was neither
        // flagged as null nor assigned is reported as missing.
        if (!seenCardType && cardType == null) errors =
                JsonErrorCollector.missingProperty("cardType", "card_type", reader, errors)
        if (!seenTitle && title == null) errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        if (!seenSubtitle && subtitle == null) errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
        // All collected errors go into one exception message, one error per line.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -25 is -1 with bits 8 and 16 cleared, which means both optional keys were in the JSON,
        // so every value is passed by name.
        return if (mask0 == -25) {
            FreeSessionTrainingBuilderWorkoutItems(
                    cardType = cardType!!,
                    title = title!!,
                    subtitle = subtitle!!,
                    duration = duration,
                    baseActivitySlug = baseActivitySlug,
                    )
        } else {
            // Otherwise a bit that is still set substitutes null, the constructor default; for
            // example, mask -9 keeps duration but sets baseActivitySlug to null.
            FreeSessionTrainingBuilderWorkoutItems(cardType!!, title!!, subtitle!!,
                    if ((mask0 and 8) != 0) null else duration,
                    if ((mask0 and 16) != 0) null else baseActivitySlug)
        }
    }

    override fun toJson(writer: JsonWriter, value: FreeSessionTrainingBuilderWorkoutItems?) {
        // A null top-level value is rejected here; callers who need to write nulls must wrap the
        // adapter with nullSafe, as the message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and the optional fields go through the
        // nullable adapter even when they hold null.
        writer.beginObject()
        writer.name("card_type")
        freeSessionWorkoutCardTypeAdapter.toJson(writer, value.cardType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value.duration)
        writer.name("base_activity_slug")
        nullableStringAdapter.toJson(writer, value.baseActivitySlug)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FreeSessionTrainingBuilderWorkoutItems)"
}
