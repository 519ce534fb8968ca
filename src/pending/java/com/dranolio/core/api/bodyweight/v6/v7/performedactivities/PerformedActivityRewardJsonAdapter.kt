package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import androidx.appcompat.app.k_2
import androidx.concurrent.futures.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

/**
 * Every field is written on output. On input, points, badge and badges are required and the rest
 * are optional.
 */
public class PerformedActivityRewardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PerformedActivityReward>() {
    /**
     * The branch numbers in fromJson follow this order, from 0 for points to 6 for message. Keep
     * both in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("points", "performance", "badge",
        "badges", "difficulty", "comparison", "message")

    private val rewardPointsAdapter: JsonAdapter<RewardPoints> = moshi.adapter(RewardPoints::class.java,
        emptySet(), "points")

    private val nullableRewardPerformanceAdapter: JsonAdapter<RewardPerformance?> =
            moshi.adapter(RewardPerformance::class.java, emptySet(), "performance")

    private val listOfNullableEAdapter: JsonAdapter<List<BadgeType>> =
            moshi.adapter(Types.d(List::class.java,
            BadgeType::class.java), emptySet(), "badge")

    private val listOfBadgesAdapter: JsonAdapter<List<Badges>> =
            moshi.adapter(Types.d(List::class.java,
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
        // There is one flag per required field, so a field read as null is not reported a second
        // time as missing.
        var invalidPoints = false
        var invalidBadge = false
        var invalidBadges = false
        reader.e()
        while (reader.s()) {
            when (reader.d0(options)) {
                -1 -> {
                    reader.o0()
                    reader.p0()
                    continue
                }
                0 -> {
                    points = rewardPointsAdapter.fromJson(reader)
                    if (points == null) {
                        errors = k_2.m("points", "points", reader, errors)
                        invalidPoints = true
                    }
                }
                // Optional fields take whatever their adapter returns, null included, with no
                // error.
                1 -> performance = nullableRewardPerformanceAdapter.fromJson(reader)
                2 -> {
                    badge = listOfNullableEAdapter.fromJson(reader)
                    if (badge == null) {
                        errors = k_2.m("badge", "badge", reader, errors)
                        invalidBadge = true
                    }
                }
                3 -> {
                    badges = listOfBadgesAdapter.fromJson(reader)
                    if (badges == null) {
                        errors = k_2.m("badges", "badges", reader, errors)
                        invalidBadges = true
                    }
                }
                4 -> difficulty = nullableDifficultyAdapter.fromJson(reader)
                5 -> comparison = nullableRewardComparisonAdapter.fromJson(reader)
                6 -> message = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.q()
        // Each required field that never appeared in the JSON adds its own error here.
        errors = if (points == null && !invalidPoints) {
            a_2.l("points", "points", reader, errors)
        } else {
            errors
        }
        errors = if (badge == null && !invalidBadge) {
            a_2.l("badge", "badge", reader, errors)
        } else {
            errors
        }
        errors = if (badges == null && !invalidBadges) {
            a_2.l("badges", "badges", reader, errors)
        } else {
            errors
        }
        // All collected errors go into one exception, joined by newlines, so a body missing both
        // points and badges reports both.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // No mask is needed here: every defaulted field defaults to null, so passing null for an
        // absent field matches the default.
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
        // Null values must go through a nullSafe wrapper, as the message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, nullable ones included.
        writer.l()
        writer.K("points")
        rewardPointsAdapter.toJson(writer, value.points)
        writer.K("performance")
        nullableRewardPerformanceAdapter.toJson(writer, value.performance)
        writer.K("badge")
        listOfNullableEAdapter.toJson(writer, value.badge)
        writer.K("badges")
        listOfBadgesAdapter.toJson(writer, value.badges)
        writer.K("difficulty")
        nullableDifficultyAdapter.toJson(writer, value.difficulty)
        writer.K("comparison")
        nullableRewardComparisonAdapter.toJson(writer, value.comparison)
        writer.K("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.G()
    }
}
