/*
 * Converts PerformedActivity to and from JSON through Moshi, handing each property to a child
 * adapter that is looked up once from the Moshi instance at construction. Reading walks the
 * object's keys once, matches each key by index against options, and keeps its value in a local
 * variable. Problems are gathered into an error set instead of being thrown at once. After the
 * object ends, missing required keys are added to that set, and a non-empty set ends in one
 * JsonDataException listing them all. Writing emits every key in class property order.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant
import kotlin.KotlinNullPointerException

public class PerformedActivityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PerformedActivity>() {
    /**
     * The index of each key here is its branch number in fromJson, so reordering this list means
     * renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "base_activity_slug", "free",
            "title", "subtitle", "reward", "performed_at", "is_own_activity", "summary", "gps_data",
            "competitive", "execution")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "baseActivitySlug")

    /**
     * Shared by the free, is_own_activity and competitive keys, both when reading and when
     * writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "free")

    private val performedActivityTitleAdapter: JsonAdapter<PerformedActivityTitle> =
            moshi.adapter(PerformedActivityTitle::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subtitle")

    private val performedActivityRewardAdapter:
            JsonAdapter<PerformedActivityReward> = moshi.adapter(PerformedActivityReward::class.java,
            emptySet(), "reward")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
            "performedAt")

    /**
     * Built from the raw List<PerformedActivitySummaryItem> type; the nullability of the list and
     * of its elements in the Kotlin field type is not part of the Type passed to Moshi.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<PerformedActivitySummaryItem?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PerformedActivitySummaryItem::class.java), emptySet(), "summary")

    private val nullableGpsDataAdapter: JsonAdapter<GpsData?> =
            moshi.adapter(GpsData::class.java, emptySet(), "gpsData")

    private val executionAdapter: JsonAdapter<Execution> = moshi.adapter(Execution::class.java, emptySet(),
            "execution")

    override fun fromJson(reader: JsonReader): PerformedActivity {
        // JsonErrorCollector returns an updated set that is reassigned here, so this method throws
        // its own error only after every key has been read.
        var errors: Set<String> = emptySet()
        reader.beginObject();
        var id: Int? = null
        // Each xxxSet flag records that the key was seen with a null value and already reported,
        // so the missing-property check after the loop skips it; for example {"id": null} adds one
        // unexpectedNull entry, sets idSet, and the later missingProperty check for id does not
        // run.
        var idSet = false
        var baseActivitySlug: String? = null
        var baseActivitySlugSet = false
        var free: Boolean? = null
        var freeSet = false
        var title: PerformedActivityTitle? = null
        var titleSet = false
        var subtitle: String? = null
        var reward: PerformedActivityReward? = null
        var rewardSet = false
        var performedAt: Instant? = null
        var performedAtSet = false
        var isOwnActivity: Boolean? = null
        var isOwnActivitySet = false
        var summary: List<PerformedActivitySummaryItem?>? = null
        var gpsData: GpsData? = null
        var competitive: Boolean? = null
        var competitiveSet = false
        var execution: Execution? = null
        var executionSet = false
        // A repeated key is read again, and its later non-null value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, both name and value, so extra fields in the input
                    // are ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _v = intAdapter.fromJson(reader)
                    if (_v == null) {
                        // A null leaves id at any earlier value but still records an error, so the
                        // read fails even if the key appeared before with a valid value.
                        errors = JsonErrorCollector.unexpectedNull("id", "id", reader, errors)
                        idSet = true
                    } else {
                        id = _v
                    }
                }
                1 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = JsonErrorCollector.unexpectedNull("baseActivitySlug", "base_activity_slug", reader, errors)
                        baseActivitySlugSet = true
                    } else {
                        baseActivitySlug = _v
                    }
                }
                2 -> {
                    val _v = booleanAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = JsonErrorCollector.unexpectedNull("free", "free", reader, errors)
                        freeSet = true
                    } else {
                        free = _v
                    }
                }
                3 -> {
                    val _v = performedActivityTitleAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleSet = true
                    } else {
                        title = _v
                    }
                }
                // Optional keys are assigned directly with no null check, so a null or absent
                // value leaves the property null, which matches its default in the class.
                4 -> subtitle = nullableStringAdapter.fromJson(reader)
                5 -> {
                    val _v = performedActivityRewardAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = JsonErrorCollector.unexpectedNull("reward", "reward", reader, errors)
                        rewardSet = true
                    } else {
                        reward = _v
                    }
                }
                6 -> {
                    val _v = instantAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = JsonErrorCollector.unexpectedNull("performedAt", "performed_at", reader, errors)
                        performedAtSet = true
                    } else {
                        performedAt = _v
                    }
                }
                7 -> {
                    val _v = booleanAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = JsonErrorCollector.unexpectedNull("isOwnActivity", "is_own_activity", reader, errors)
                        isOwnActivitySet = true
                    } else {
                        isOwnActivity = _v
                    }
                }
                8 -> summary = nullableListOfNullableEAdapter.fromJson(reader)
                9 -> gpsData = nullableGpsDataAdapter.fromJson(reader)
                10 -> {
                    val _v = booleanAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = JsonErrorCollector.unexpectedNull("competitive", "competitive", reader, errors)
                        competitiveSet = true
                    } else {
                        competitive = _v
                    }
                }
                11 -> {
                    val _v = executionAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = JsonErrorCollector.unexpectedNull("execution", "execution", reader, errors)
                        executionSet = true
                    } else {
                        execution = _v
                    }
                }
            }
        }
        // The checks below need the complete set of keys, so they run only after the closing brace
        // has been consumed.
        reader.endObject()
        // These checks run whatever errors came before them, so a single read reports every null
        // and every missing required key together.
        if (!idSet && id == null) {
            errors = JsonErrorCollector.missingProperty("id", "id", reader, errors)
        }
        if (!baseActivitySlugSet && baseActivitySlug == null) {
            errors = JsonErrorCollector.missingProperty("baseActivitySlug", "base_activity_slug", reader, errors)
        }
        if (!freeSet && free == null) {
            errors = JsonErrorCollector.missingProperty("free", "free", reader, errors)
        }
        if (!titleSet && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!rewardSet && reward == null) {
            errors = JsonErrorCollector.missingProperty("reward", "reward", reader, errors)
        }
        if (!performedAtSet && performedAt == null) {
            errors = JsonErrorCollector.missingProperty("performedAt", "performed_at", reader, errors)
        }
        if (!isOwnActivitySet && isOwnActivity == null) {
            errors = JsonErrorCollector.missingProperty("isOwnActivity", "is_own_activity", reader, errors)
        }
        if (!competitiveSet && competitive == null) {
            errors = JsonErrorCollector.missingProperty("competitive", "competitive", reader, errors)
        }
        if (!executionSet && execution == null) {
            errors = JsonErrorCollector.missingProperty("execution", "execution", reader, errors)
        }
        if (errors.isNotEmpty()) {
            // For example, a null id and an absent title give two entries, one from unexpectedNull
            // and one from missingProperty, joined into one message one per line.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching this point means errors is empty, and for each required local that implies it
        // was assigned a non-null value, so every !! finds one.
        return PerformedActivity(
                id = id!!,
                baseActivitySlug = baseActivitySlug!!,
                free = free!!,
                title = title!!,
                subtitle = subtitle,
                reward = reward!!,
                isOwnActivity = isOwnActivity!!,
                performedAt = performedAt!!,
                summary = summary,
                gpsData = gpsData,
                competitive = competitive!!,
                execution = execution!!
        )
    }

    override fun toJson(writer: JsonWriter, `value`: PerformedActivity?) {
        if (value == null) {
            // A null value is refused rather than written; callers that want a JSON null must wrap
            // this adapter with nullSafe, as the message says.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are written in class property order, including subtitle, summary and
        // gps_data when their values are null, which go through the nullable adapters.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("base_activity_slug")
        stringAdapter.toJson(writer, value.baseActivitySlug)
        writer.name("free")
        booleanAdapter.toJson(writer, value.free)
        writer.name("title")
        performedActivityTitleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("reward")
        performedActivityRewardAdapter.toJson(writer, value.reward)
        writer.name("performed_at")
        instantAdapter.toJson(writer, value.performedAt)
        writer.name("is_own_activity")
        booleanAdapter.toJson(writer, value.isOwnActivity)
        writer.name("summary")
        nullableListOfNullableEAdapter.toJson(writer, value.summary)
        writer.name("gps_data")
        nullableGpsDataAdapter.toJson(writer, value.gpsData)
        writer.name("competitive")
        booleanAdapter.toJson(writer, value.competitive)
        writer.name("execution")
        executionAdapter.toJson(writer, value.execution)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(PerformedActivity); 45 is only the initial capacity of the
     * StringBuilder.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("PerformedActivity").append(')') }
}
