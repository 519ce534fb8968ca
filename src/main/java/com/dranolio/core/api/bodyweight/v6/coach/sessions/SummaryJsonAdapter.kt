/*
 * Reads and writes Summary JSON objects, handing each property's value to an adapter obtained from
 * the Moshi instance. fromJson collects problems with the required badges list into a set and
 * throws them together once the object is closed. A bit mask records which defaulted properties
 * appeared, and it decides between the primary constructor and the default-argument constructor.
 * toJson always emits all five names in declaration order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.dranolio.core.json.JsonErrorCollector
import kotlin.jvm.internal.DefaultConstructorMarker

public class SummaryJsonAdapter(moshi: Moshi) : JsonAdapter<Summary>() {
    /**
     * selectName returns the position of the name in this list, so the order must match the when
     * branches in fromJson, from 0 for title up to 4 for essentials.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "subtitle", "badges", "statistics", "essentials")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Although the type is a non-null list, fromJson still checks the result for null, because the
     * adapter Moshi returns yields null for a JSON null.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Badge?>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Badge::class.java), emptySet(), "badges")

    private val nullableListOfNullableEAdapter: JsonAdapter<List<Statistic?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Statistic::class.java), emptySet(), "statistics")

    private val nullableEssentialsAdapter: JsonAdapter<Essentials?> =
            moshi.adapter(Essentials::class.java, emptySet(), "essentials")

    public override fun fromJson(reader: JsonReader): Summary {
        var missing: Set<String> = emptySet()
        reader.beginObject()

        var title: String? = null
        var subtitle: String? = null
        var badges: List<Badge?>? = null
        var statistics: List<Statistic?>? = null
        var essentials: Essentials? = null

        // Set when badges appeared as an explicit null, so the check after endObject does not
        // report it a second time as missing.
        var badges_lastSeen: Boolean = false
        // Starts with all bits set. Reading a defaulted property clears its bit (title 0x1,
        // subtitle 0x2, statistics 0x8, essentials 0x10), while 0x4 for badges is never touched.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present.
                    title = nullableStringAdapter.fromJson(reader)
                    // $mask is inverted, so we use and to clear values
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    // $mask is inverted, so we use and to clear values
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    val value_ = listOfNullableEAdapter.fromJson(reader)
                    // This has a similar check to required, but allows for reporting multiple
                    // missing properties.
                    if (value_ == null) {
                        // Adds an error instead of throwing, so further problems in the same
                        // object can still be collected.
                        missing = JsonErrorCollector.unexpectedNull("badges", "badges", reader,
                                missing)
                        badges_lastSeen = true
                    } else {
                        badges = value_
                    }
                }
                3 -> {
                    statistics = nullableListOfNullableEAdapter.fromJson(reader)
                    // $mask is inverted, so we use and to clear values
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    essentials = nullableEssentialsAdapter.fromJson(reader)
                    // $mask is inverted, so we use and to clear values
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()

        // badges is required; record it as missing unless an explicit null was already reported
        if (badges == null && !badges_lastSeen) {
            missing = JsonErrorCollector.missingProperty("badges", "badges", reader,
                    missing)
        }
        if (missing.size != 0) {
            // All collected messages go into a single exception, one per line.
            throw JsonDataException(missing.joinToString("\n"))
        }

        // Clearing 0x1, 0x2, 0x8 and 0x10 from -1 leaves ~0x1B, which is -28. Any other value
        // means at least one of those keys was absent.
        if (mask == -28) {
            // Every property with a default value was read, so the primary constructor is enough
            return Summary(
                title = title,
                subtitle = subtitle,
                badges = badges!!,
                statistics = statistics,
                essentials = essentials
            )
        }

        // Some defaults are needed; the synthetic constructor applies them based on the mask
        return Summary::class.java.getConstructor(String::class.java, String::class.java,
                List::class.java, List::class.java, Essentials::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).newInstance(title, subtitle, badges, statistics,
                essentials, mask, null)
    }

    public override fun toJson(writer: JsonWriter, value: Summary?): Unit {
        // A null Summary is rejected rather than written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        // badges is non-null in Summary, so a list is always handed to the list adapter here,
        // though its elements may be null.
        writer.name("badges")
        listOfNullableEAdapter.toJson(writer, value.badges)
        writer.name("statistics")
        nullableListOfNullableEAdapter.toJson(writer, value.statistics)
        writer.name("essentials")
        nullableEssentialsAdapter.toJson(writer, value.essentials)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(Summary)"
}
