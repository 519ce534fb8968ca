/*
 * Reads and writes PerformedActivityReward as a JSON object with seven keys, delegating each value
 * to an adapter built once from the given Moshi, two of them for parameterized List types.
 * fromJson walks the keys in any order, skips unknown ones and keeps the last value per key.
 * Problems with the three required fields, "points", "badge" and "badges", are gathered into one
 * set and thrown together as a single JsonDataException after the object closes. Every optional
 * field defaults to null, matching its local's initial value, so one constructor call covers both
 * absent and null keys. toJson writes all seven keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class PerformedActivityRewardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PerformedActivityReward>() {
    /**
     * selectName returns the position in this list, which the when branches in fromJson match;
     * keys outside it give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("points", "performance", "badge",
        "badges", "difficulty", "comparison", "message")

    private val rewardPointsAdapter: JsonAdapter<RewardPoints> = moshi.adapter(RewardPoints::class.java,
        emptySet(), "points")

    private val nullableRewardPerformanceAdapter: JsonAdapter<RewardPerformance?> =
            moshi.adapter(RewardPerformance::class.java, emptySet(), "performance")

    /**
     * Built from Types.newParameterizedType so Moshi resolves an adapter for List<BadgeType>
     * rather than a raw List.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<BadgeType>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            BadgeType::class.java), emptySet(), "badge")

    private val listOfBadgesAdapter: JsonAdapter<List<Badges>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Badges::class.java), emptySet(), "badges")

    private val nullableDifficultyAdapter: JsonAdapter<Difficulty?> =
            moshi.adapter(Difficulty::class.java, emptySet(), "difficulty")

    private val nullableRewardComparisonAdapter: JsonAdapter<RewardComparison?> =
            moshi.adapter(RewardComparison::class.java, emptySet(), "comparison")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("PerformedActivityReward").append(')')
        }

    public override fun fromJson(reader: JsonReader): PerformedActivityReward {
        var points: RewardPoints? = null
        var performance: RewardPerformance? = null
        var badge: List<BadgeType>? = null
        var badges: List<Badges>? = null
        var difficulty: Difficulty? = null
        var comparison: RewardComparison? = null
        var message: String? = null
        var errors: Set<String> = emptySet()
        // These flags mark a required key that was present with JSON null, so the checks after the
        // loop add a missing-property error only for keys that never appeared.
        var invalidPoints = false
        var invalidBadge = false
        var invalidBadges = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    points = rewardPointsAdapter.fromJson(reader)
                    if (points == null) {
                        errors = JsonErrorCollector.unexpectedNull("points", "points", reader, errors)
                        invalidPoints = true
                    }
                }
                // Optional fields take null straight from their nullable adapters without
                // recording an error.
                1 -> performance = nullableRewardPerformanceAdapter.fromJson(reader)
                2 -> {
                    badge = listOfNullableEAdapter.fromJson(reader)
                    if (badge == null) {
                        errors = JsonErrorCollector.unexpectedNull("badge", "badge", reader, errors)
                        invalidBadge = true
                    }
                }
                3 -> {
                    badges = listOfBadgesAdapter.fromJson(reader)
                    if (badges == null) {
                        errors = JsonErrorCollector.unexpectedNull("badges", "badges", reader, errors)
                        invalidBadges = true
                    }
                }
                4 -> difficulty = nullableDifficultyAdapter.fromJson(reader)
                5 -> comparison = nullableRewardComparisonAdapter.fromJson(reader)
                6 -> message = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: for {"points": null, "badges": []} the loop records an unexpected-null error
        // for points and sets invalidPoints, this check adds nothing for points, and the badge
        // check adds a missing-property error, so the thrown message has two lines.
        errors = if (points == null && !invalidPoints) {
            JsonErrorCollector.missingProperty("points", "points", reader, errors)
        } else {
            errors
        }
        errors = if (badge == null && !invalidBadge) {
            JsonErrorCollector.missingProperty("badge", "badge", reader, errors)
        } else {
            errors
        }
        errors = if (badges == null && !invalidBadges) {
            JsonErrorCollector.missingProperty("badges", "badges", reader, errors)
        } else {
            errors
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! assertions rely on every null required field having produced an error and a throw
        // above.
        return PerformedActivityReward(
            points = points!!,
            performance = performance,
            badge = badge!!,
            badges = badges!!,
            difficulty = difficulty,
            comparison = comparison,
            message = message
        )
    }

    public override fun toJson(writer: JsonWriter, value: PerformedActivityReward?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("points")
        rewardPointsAdapter.toJson(writer, value.points)
        writer.name("performance")
        // Null optional fields go through their nullable adapters; whether they are written or
        // dropped along with their names depends on the writer's serializeNulls setting.
        nullableRewardPerformanceAdapter.toJson(writer, value.performance)
        writer.name("badge")
        listOfNullableEAdapter.toJson(writer, value.badge)
        writer.name("badges")
        listOfBadgesAdapter.toJson(writer, value.badges)
        writer.name("difficulty")
        nullableDifficultyAdapter.toJson(writer, value.difficulty)
        writer.name("comparison")
        nullableRewardComparisonAdapter.toJson(writer, value.comparison)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
