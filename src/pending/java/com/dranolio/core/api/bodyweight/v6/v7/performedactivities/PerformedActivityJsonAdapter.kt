package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import androidx.appcompat.app.k_2
import androidx.concurrent.futures.a_2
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
     * Position in this list is the branch number in fromJson: "id" is 0 and "execution" is 11.
     * Reordering or inserting a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "base_activity_slug", "free",
            "title", "subtitle", "reward", "performed_at", "is_own_activity", "summary", "gps_data",
            "competitive", "execution")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "baseActivitySlug")

    /**
     * One adapter serves free, is_own_activity and competitive.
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
     * The element type allows null entries. The whole list may also be null or absent.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<PerformedActivitySummaryItem?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PerformedActivitySummaryItem::class.java), emptySet(), "summary")

    private val nullableGpsDataAdapter: JsonAdapter<GpsData?> =
            moshi.adapter(GpsData::class.java, emptySet(), "gpsData")

    private val executionAdapter: JsonAdapter<Execution> = moshi.adapter(Execution::class.java, emptySet(),
            "execution")

    override fun fromJson(reader: JsonReader): PerformedActivity {
        // Problems are collected here so that one failed parse lists every bad field instead of
        // stopping at the first.
        var errors: Set<String> = emptySet()
        reader.e();
        var id: Int? = null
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
        while (reader.s()) {
            when (reader.d0(options)) {
                -1 -> {
                    reader.o0()
                    reader.p0()
                }
                0 -> {
                    val _v = intAdapter.fromJson(reader)
                    // A null for a required field is added to errors. Setting the Set flag stops
                    // the missing-field check after the loop from adding the same field a second
                    // time.
                    if (_v == null) {
                        errors = k_2.m("id", "id", reader, errors)
                        idSet = true
                    } else {
                        id = _v
                    }
                }
                1 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = k_2.m("baseActivitySlug", "base_activity_slug", reader, errors)
                        baseActivitySlugSet = true
                    } else {
                        baseActivitySlug = _v
                    }
                }
                2 -> {
                    val _v = booleanAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = k_2.m("free", "free", reader, errors)
                        freeSet = true
                    } else {
                        free = _v
                    }
                }
                3 -> {
                    val _v = performedActivityTitleAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = k_2.m("title", "title", reader, errors)
                        titleSet = true
                    } else {
                        title = _v
                    }
                }
                // Optional field: a null value and an absent key both leave subtitle null, with no
                // error and no Set flag.
                4 -> subtitle = nullableStringAdapter.fromJson(reader)
                5 -> {
                    val _v = performedActivityRewardAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = k_2.m("reward", "reward", reader, errors)
                        rewardSet = true
                    } else {
                        reward = _v
                    }
                }
                6 -> {
                    val _v = instantAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = k_2.m("performedAt", "performed_at", reader, errors)
                        performedAtSet = true
                    } else {
                        performedAt = _v
                    }
                }
                7 -> {
                    val _v = booleanAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = k_2.m("isOwnActivity", "is_own_activity", reader, errors)
                        isOwnActivitySet = true
                    } else {
                        isOwnActivity = _v
                    }
                }
                // As with subtitle, summary and gps_data stay null when absent or null and never
                // add to errors.
                8 -> summary = nullableListOfNullableEAdapter.fromJson(reader)
                9 -> gpsData = nullableGpsDataAdapter.fromJson(reader)
                10 -> {
                    val _v = booleanAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = k_2.m("competitive", "competitive", reader, errors)
                        competitiveSet = true
                    } else {
                        competitive = _v
                    }
                }
                11 -> {
                    val _v = executionAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = k_2.m("execution", "execution", reader, errors)
                        executionSet = true
                    } else {
                        execution = _v
                    }
                }
            }
        }
        reader.q()
        // This check only runs for required fields that never appeared in the object, because an
        // explicit null has already set the flag.
        if (!idSet && id == null) {
            errors = a_2.l("id", "id", reader, errors)
        }
        if (!baseActivitySlugSet && baseActivitySlug == null) {
            errors = a_2.l("baseActivitySlug", "base_activity_slug", reader, errors)
        }
        if (!freeSet && free == null) {
            errors = a_2.l("free", "free", reader, errors)
        }
        if (!titleSet && title == null) {
            errors = a_2.l("title", "title", reader, errors)
        }
        if (!rewardSet && reward == null) {
            errors = a_2.l("reward", "reward", reader, errors)
        }
        if (!performedAtSet && performedAt == null) {
            errors = a_2.l("performedAt", "performed_at", reader, errors)
        }
        if (!isOwnActivitySet && isOwnActivity == null) {
            errors = a_2.l("isOwnActivity", "is_own_activity", reader, errors)
        }
        if (!competitiveSet && competitive == null) {
            errors = a_2.l("competitive", "competitive", reader, errors)
        }
        if (!executionSet && execution == null) {
            errors = a_2.l("execution", "execution", reader, errors)
        }
        // All collected messages are joined with newlines into a single exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertions rely on every null required field having changed errors above.
        // Named arguments let isOwnActivity and performedAt appear out of constructor order.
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
        // A null value is rejected. Callers that need null must wrap this adapter with nullSafe(),
        // as the message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.l()
        // The keys are written in the same order as the data class fields. Each key must match its
        // @Json name so that fromJson can read the output back.
        writer.K("id")
        intAdapter.toJson(writer, value.id)
        writer.K("base_activity_slug")
        stringAdapter.toJson(writer, value.baseActivitySlug)
        writer.K("free")
        booleanAdapter.toJson(writer, value.free)
        writer.K("title")
        performedActivityTitleAdapter.toJson(writer, value.title)
        // Optional fields go to their nullable adapters even when null. The writer's null handling
        // decides what is emitted.
        writer.K("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.K("reward")
        performedActivityRewardAdapter.toJson(writer, value.reward)
        writer.K("performed_at")
        instantAdapter.toJson(writer, value.performedAt)
        writer.K("is_own_activity")
        booleanAdapter.toJson(writer, value.isOwnActivity)
        writer.K("summary")
        nullableListOfNullableEAdapter.toJson(writer, value.summary)
        writer.K("gps_data")
        nullableGpsDataAdapter.toJson(writer, value.gpsData)
        writer.K("competitive")
        booleanAdapter.toJson(writer, value.competitive)
        writer.K("execution")
        executionAdapter.toJson(writer, value.execution)
        writer.G()
    }

    /**
     * The capacity of 45 covers the 39 characters of "GeneratedJsonAdapter(PerformedActivity)".
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("PerformedActivity").append(')') }
}
