/*
 * Reads and writes a challenges item, a JSON object with a required "headline" string and a
 * required "items" array of ChallengeItem. Reading walks the keys once, records per field whether
 * it appeared and whether it held a value, and skips anything unknown. All null and missing errors
 * are thrown together after the object closes. Writing emits headline, then items.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class CalendarDayItem_ChallengesItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItem.ChallengesItem>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("headline", "items")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "headline")

    /**
     * The list adapter comes from Moshi for List<ChallengeItem>, so element reading and writing
     * depends on whatever adapter is registered for ChallengeItem.
     */
    private val itemsAdapter: JsonAdapter<List<ChallengeItem>> =
        moshi.adapter<List<ChallengeItem>>(Types.newParameterizedType(List::class.java, ChallengeItem::class.java),
                emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(CalendarDayItem.ChallengesItem)"

    /**
     * An empty "items" array is accepted and gives an empty list, while "items": null is an error.
     */
    public override fun fromJson(reader: JsonReader): CalendarDayItem.ChallengesItem {
        var errors = emptySet<Throwable>()
        reader.beginObject()
        var headline: String? = null
        var items: List<ChallengeItem>? = null
        var headlineSet = false
        var itemsSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val headlineInitiatorResult = stringAdapter.fromJson(reader)
                    if (headlineInitiatorResult == null)
                        errors = errors + Util.unexpectedNull("headline", "headline", reader)
                    else headline = headlineInitiatorResult
                    headlineSet = true
                }
                // A failure inside the element adapter is thrown straight from here, before any
                // collected errors are reported.
                1 -> {
                    val itemsInitiatorResult = itemsAdapter.fromJson(reader)
                    if (itemsInitiatorResult == null)
                        errors = errors + Util.unexpectedNull("items", "items", reader)
                    else items = itemsInitiatorResult
                    itemsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if ((headline == null) and !headlineSet) {
            errors = errors + Util.missingProperty("headline", "headline", reader)
        }

        // For example, {"headline":"Week"} leaves items null and itemsSet false, so exactly one
        // missing-property error is added for "items".
        if ((items == null) and !itemsSet) {
            errors = errors + Util.missingProperty("items", "items", reader)
        }

        if (errors.size != 0)
            throw JsonDataException(errors.joinToString("\n"))
        // The error check above guarantees both locals are non-null here.
        return CalendarDayItem.ChallengesItem(
            headline = headline!!,
            items = items!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: CalendarDayItem.ChallengesItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order they appear in the options table.
        writer.beginObject()
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
