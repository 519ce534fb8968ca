/*
 * Converts JSON objects with four string keys to CalendarDayItem.SelfSelectedActivitiesItem and
 * back. A single string adapter handles every property. fromJson collects null and absent
 * properties into one error set and throws them together, so a successful result always has all
 * four strings. toJson writes the four keys in order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CalendarDayItem_SelfSelectedActivitiesItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItem.SelfSelectedActivitiesItem>() {
    /**
     * Each name's index is the branch number that fromJson matches, so this order and those
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headline", "title", "subtitle",
            "picture_url")

    /**
     * Resolved once from moshi and shared by all four properties, all of which are non-null
     * strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "headline")

    public override fun fromJson(reader: JsonReader): CalendarDayItem.SelfSelectedActivitiesItem {
        // Problems are collected so that all of them are reported together
        var errors: Set<String> = emptySet()
        // Each WasNull flag records that its key held a JSON null, which stops the same property
        // from also being reported as missing after the loop.
        var headline: String? = null
        var headlineWasNull = false
        var title: String? = null
        var titleWasNull = false
        var subtitle: String? = null
        var subtitleWasNull = false
        var pictureUrl: String? = null
        var pictureUrlWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // The returned set replaces errors, and reading goes on so later problems
                        // land in the same exception.
                        errors = JsonErrorCollector.unexpectedNull("headline", "headline", reader, errors)
                        headlineWasNull = true
                    } else {
                        headline = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleWasNull = true
                    } else {
                        title = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
                        subtitleWasNull = true
                    } else {
                        subtitle = result
                    }
                }
                3 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("pictureUrl", "picture_url", reader, errors)
                        pictureUrlWasNull = true
                    } else {
                        pictureUrl = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unknown name unread, so skipName runs before skipValue
                    // discards the value and anything nested inside it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object without a headline key leaves headline null with the flag false,
        // and it is reported here as a missing property.
        if (!headlineWasNull && headline == null) {
            errors = JsonErrorCollector.missingProperty("headline", "headline", reader, errors)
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
        // All messages are joined with newlines into one exception; past this point no local is
        // null, so the !! calls below cannot fail.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return CalendarDayItem.SelfSelectedActivitiesItem(
            headline = headline!!,
            title = title!!,
            subtitle = subtitle!!,
            pictureUrl = pictureUrl!!
        )
    }

    /**
     * Throws on a null value instead of writing null; otherwise the same shared adapter writes
     * each of the four strings.
     */
    public override fun toJson(writer: JsonWriter, value: CalendarDayItem.SelfSelectedActivitiesItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("picture_url")
        stringAdapter.toJson(writer, value.pictureUrl)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(CalendarDayItem.SelfSelectedActivitiesItem); 52 is only the
     * builder's starting capacity.
     */
    public override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(").append("CalendarDayItem.SelfSelectedActivitiesItem").append(')') }
}
