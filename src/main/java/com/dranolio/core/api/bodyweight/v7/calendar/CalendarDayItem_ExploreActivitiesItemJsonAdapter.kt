/*
 * Converts a CalendarDayItem.ExploreActivitiesItem to and from a JSON object with nine required
 * keys. fromJson walks the object once and sends each key to a nested adapter, chosen by the key's
 * index in options. It records either the value or the fact that the key held null, then checks
 * for absent keys. Every problem found goes into one thrown JsonDataException. toJson writes all
 * nine keys in the order options lists them. The only state kept between calls is the set of
 * adapters taken from the Moshi instance at construction, so one instance can serve many reads and
 * writes.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class CalendarDayItem_ExploreActivitiesItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItem.ExploreActivitiesItem>() {
    /**
     * The index of each name here is the case number that selectName returns in fromJson, so
     * reordering or inserting a name means renumbering the when branches; for example headline_cta
     * is 1 and metadata is 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headline", "headline_cta",
            "item1", "item2", "item3", "item4", "item5", "item6", "metadata")

    /**
     * Shared by headline and headline_cta; the trailing string is only the name Moshi reports if
     * the lookup fails, not a JSON key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "headline")

    /**
     * One adapter serves item1 through item5, while item6 is read by a different type's adapter
     * below.
     */
    private val exploreItemAdapter: JsonAdapter<ExploreItem> = moshi.adapter(ExploreItem::class.java,
            emptySet(), "item1")

    private val featuredWorkoutAdapter: JsonAdapter<FeaturedWorkout> =
            moshi.adapter(FeaturedWorkout::class.java, emptySet(), "item6")

    private val exploreActivitesMetadataAdapter: JsonAdapter<ExploreActivitesMetadata> =
            moshi.adapter(ExploreActivitesMetadata::class.java, emptySet(), "metadata")

    public override fun fromJson(reader: JsonReader): CalendarDayItem.ExploreActivitiesItem {
        // Each of these stays null until its key is read with a non-null value; the nine of them
        // are the nine constructor arguments at the end.
        var headline: String? = null
        var headlineCta: String? = null
        var item1: ExploreItem? = null
        var item2: ExploreItem? = null
        var item3: ExploreItem? = null
        var item4: ExploreItem? = null
        var item5: ExploreItem? = null
        var item6: FeaturedWorkout? = null
        var metadata: ExploreActivitesMetadata? = null
        // Set when the key was present but held null, so the absence check after the loop does not
        // report the same key a second time as missing.
        var headlineWasNull = false
        var headlineCtaWasNull = false
        var item1WasNull = false
        var item2WasNull = false
        var item3WasNull = false
        var item4WasNull = false
        var item5WasNull = false
        var item6WasNull = false
        var metadataWasNull = false
        // Each collector call returns the set that replaces this one, so decoding continues past
        // the first fault and every fault is reported together.
        var errors = emptySet<String>()


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null here is an explicit JSON null, since an absent key never reaches this
                    // branch; if a key repeats, the later value replaces the earlier one, and a
                    // later null after a good value still records an error.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("headline", "headline", reader, errors)
                        headlineWasNull = true
                    } else {
                        headline = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("headlineCta", "headline_cta", reader,
                                errors)
                        headlineCtaWasNull = true
                    } else {
                        headlineCta = value
                    }
                }
                2 -> {
                    val value = exploreItemAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("item1", "item1", reader, errors)
                        item1WasNull = true
                    } else {
                        item1 = value
                    }
                }
                3 -> {
                    val value = exploreItemAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("item2", "item2", reader, errors)
                        item2WasNull = true
                    } else {
                        item2 = value
                    }
                }
                4 -> {
                    val value = exploreItemAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("item3", "item3", reader, errors)
                        item3WasNull = true
                    } else {
                        item3 = value
                    }
                }
                5 -> {
                    val value = exploreItemAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("item4", "item4", reader, errors)
                        item4WasNull = true
                    } else {
                        item4 = value
                    }
                }
                6 -> {
                    val value = exploreItemAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("item5", "item5", reader, errors)
                        item5WasNull = true
                    } else {
                        item5 = value
                    }
                }
                7 -> {
                    // item6 is decoded as FeaturedWorkout rather than ExploreItem, so its JSON is
                    // interpreted by that type's adapter.
                    val value = featuredWorkoutAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("item6", "item6", reader, errors)
                        item6WasNull = true
                    } else {
                        item6 = value
                    }
                }
                8 -> {
                    val value = exploreActivitesMetadataAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("metadata", "metadata", reader, errors)
                        metadataWasNull = true
                    } else {
                        metadata = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including any nested object or array, so
                    // the reader sits at the next name or the closing brace.
                    reader.skipValue()
                }
            }
        }
        // Absence can only be judged once the closing brace is consumed, so the missing-key checks
        // follow endObject.
        reader.endObject()
        // Report required properties that were absent
        if (!headlineWasNull && headline == null) {
            // For example, an object lacking headline and holding item3 as null yields a
            // missing-property entry for headline and an unexpected-null entry for item3, and both
            // end up in the exception.
            errors = JsonErrorCollector.missingProperty("headline", "headline", reader, errors)
        }
        if (!headlineCtaWasNull && headlineCta == null) {
            errors = JsonErrorCollector.missingProperty("headlineCta", "headline_cta", reader, errors)
        }
        if (!item1WasNull && item1 == null) {
            errors = JsonErrorCollector.missingProperty("item1", "item1", reader, errors)
        }
        if (!item2WasNull && item2 == null) {
            errors = JsonErrorCollector.missingProperty("item2", "item2", reader, errors)
        }
        if (!item3WasNull && item3 == null) {
            errors = JsonErrorCollector.missingProperty("item3", "item3", reader, errors)
        }
        if (!item4WasNull && item4 == null) {
            errors = JsonErrorCollector.missingProperty("item4", "item4", reader, errors)
        }
        if (!item5WasNull && item5 == null) {
            errors = JsonErrorCollector.missingProperty("item5", "item5", reader, errors)
        }
        if (!item6WasNull && item6 == null) {
            errors = JsonErrorCollector.missingProperty("item6", "item6", reader, errors)
        }
        if (!metadataWasNull && metadata == null) {
            errors = JsonErrorCollector.missingProperty("metadata", "metadata", reader, errors)
        }

        // Fail with all collected errors at once
        if (errors.isNotEmpty()) {
            // Messages are joined with newlines into one exception, so a caller sees every bad key
            // of this object at once.
            throw JsonDataException(errors.joinToString("\n"))
        }
        
        // Every property still null at this point was handed to the collector on one of the two
        // paths above, so these non-null assertions rely on the collector returning a non-empty
        // set for it.
        return CalendarDayItem.ExploreActivitiesItem(headline!!, headlineCta!!, item1!!, item2!!,
                item3!!, item4!!, item5!!, item6!!, metadata!!)
    }

    public override fun toJson(writer: JsonWriter,
            value: CalendarDayItem.ExploreActivitiesItem?) {
        // Null input is refused outright; a nullable slot needs this adapter wrapped with
        // nullSafe, as the message says.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written unconditionally in options order, so output from toJson always carries
        // the nine keys that fromJson requires.
        writer.beginObject()
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("headline_cta")
        stringAdapter.toJson(writer, value.headlineCta)
        writer.name("item1")
        exploreItemAdapter.toJson(writer, value.item1)
        writer.name("item2")
        exploreItemAdapter.toJson(writer, value.item2)
        writer.name("item3")
        exploreItemAdapter.toJson(writer, value.item3)
        writer.name("item4")
        exploreItemAdapter.toJson(writer, value.item4)
        writer.name("item5")
        exploreItemAdapter.toJson(writer, value.item5)
        writer.name("item6")
        featuredWorkoutAdapter.toJson(writer, value.item6)
        writer.name("metadata")
        exploreActivitesMetadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable label when it is printed.
     */
    public override fun toString(): String = ("GeneratedJsonAdapter(" +
            "CalendarDayItem.ExploreActivitiesItem)")
}
