/*
 * Reads and writes CalendarDayItem.PersonalizedPlanSummaryItem as a JSON object with snake_case
 * keys, delegating each value to a Moshi adapter resolved in the constructor. fromJson collects
 * every null or absent required property into one error set and throws once after the whole object
 * is consumed. Two properties, headline and statistics, may be absent; each one read clears its
 * own bit in mask0. The final mask chooses between the plain constructor and the synthetic
 * defaults constructor reached through reflection. toJson writes the seven properties in
 * declaration order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker

public class CalendarDayItem_PersonalizedPlanSummaryItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItem.PersonalizedPlanSummaryItem>() {
    /**
     * The names' positions are the indexes the when branches in fromJson match on, so this list
     * and those branches must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personalized_plan_id",
            "headline", "title", "subtitle", "picture_url", "statistics", "metadata")

    /**
     * Looked up with the primitive int class. fromJson still checks its result for null and
     * reports a JSON null for personalized_plan_id as an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "personalizedPlanId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "headline")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Built with Types.newParameterizedType so Moshi knows the element type of the
     * List<PersonalizedPlanStatistic>. The field type is nullable, so statistics may be null as
     * well as absent.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<PersonalizedPlanStatistic>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PersonalizedPlanStatistic::class.java), emptySet(), "statistics")

    private val personalizedPlanSummaryMetadataAdapter: JsonAdapter<PersonalizedPlanSummaryMetadata>
            = moshi.adapter(PersonalizedPlanSummaryMetadata::class.java, emptySet(), "metadata")

    public override fun fromJson(reader: JsonReader): CalendarDayItem.PersonalizedPlanSummaryItem {
        // Problems are collected so that all of them are reported together
        var errors: Set<String> = emptySet()
        // The WasNull flags let each required property produce one error: either an unexpected
        // null during the loop or a missing property after it, never both.
        var personalizedPlanId: Int? = null
        var personalizedPlanIdWasNull = false
        var headline: String? = null
        var title: String? = null
        var titleWasNull = false
        var subtitle: String? = null
        var subtitleWasNull = false
        var pictureUrl: String? = null
        var pictureUrlWasNull = false
        var statistics: List<PersonalizedPlanStatistic>? = null
        var metadata: PersonalizedPlanSummaryMetadata? = null
        var metadataWasNull = false
        // There are two defaulted parameters here: headline is parameter 1 (bit value 2) and
        // statistics is parameter 5 (bit value 32). Both bits start set, meaning "use the
        // default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        // The returned set replaces errors, and reading continues so one exception
                        // can list every problem in the object.
                        errors = JsonErrorCollector.unexpectedNull("personalizedPlanId", "personalized_plan_id", reader, errors)
                        personalizedPlanIdWasNull = true
                    } else {
                        personalizedPlanId = result
                    }
                }
                1 -> {
                    headline = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 because headline was present, whether its value was a string or
                    // null.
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
                    // A JSON null list is kept as null without any error, unlike the required
                    // properties.
                    statistics = nullableListOfNullableEAdapter.fromJson(reader)
                    // Clears bit 5 (value 32); 0xffffffdf is -1 with 32 removed.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    val result = personalizedPlanSummaryMetadataAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("metadata", "metadata", reader, errors)
                        metadataWasNull = true
                    } else {
                        metadata = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it cannot match, so skipName must run
                    // before skipValue discards the value and anything nested in it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when personalized_plan_id never appeared; an explicit null was already
        // reported inside the loop.
        if (!personalizedPlanIdWasNull && personalizedPlanId == null) {
            errors = JsonErrorCollector.missingProperty("personalizedPlanId", "personalized_plan_id", reader, errors)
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
        if (!metadataWasNull && metadata == null) {
            errors = JsonErrorCollector.missingProperty("metadata", "metadata", reader, errors)
        }
        // Each message becomes one line of the exception text. After this check every required
        // local is non-null, so the !! uses below cannot fail.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // With both keys read, -1 and 0xfffffffd and 0xffffffdf gives 0xffffffdd. If only headline
        // was read, mask0 is 0xffffffdf, bit 5 is still set, and the synthetic constructor
        // supplies statistics' default while keeping the headline that was read. In that branch
        // personalizedPlanId!! gives a non-null Int for the primitive int parameter.
        return if (mask0 == 0xffffffdd.toInt()) {
            // Every optional property was present
            CalendarDayItem.PersonalizedPlanSummaryItem(
                personalizedPlanId = personalizedPlanId!!,
                headline = headline,
                title = title!!,
                subtitle = subtitle!!,
                pictureUrl = pictureUrl!!,
                statistics = statistics,
                metadata = metadata!!
            )
        } else {
            // The defaults constructor fills in the missing optional properties
            CalendarDayItem.PersonalizedPlanSummaryItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, PersonalizedPlanSummaryMetadata::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .newInstance(
                personalizedPlanId!!,
                headline,
                title,
                subtitle,
                pictureUrl,
                statistics,
                metadata,
                mask0,
                null
            )
        }
    }

    /**
     * Throws rather than writing null for a null value. statistics and headline go through
     * nullable adapters, so null values in them are handed to the writer unchanged.
     */
    public override fun toJson(writer: JsonWriter, value: CalendarDayItem.PersonalizedPlanSummaryItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personalized_plan_id")
        intAdapter.toJson(writer, value.personalizedPlanId)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value.headline)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("picture_url")
        stringAdapter.toJson(writer, value.pictureUrl)
        writer.name("statistics")
        nullableListOfNullableEAdapter.toJson(writer, value.statistics)
        writer.name("metadata")
        personalizedPlanSummaryMetadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(CalendarDayItem.PersonalizedPlanSummaryItem); 58 is only the
     * starting capacity of the builder.
     */
    public override fun toString(): String = buildString(58) { append("GeneratedJsonAdapter(").append("CalendarDayItem.PersonalizedPlanSummaryItem").append(')') }
}
