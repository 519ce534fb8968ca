package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import androidx.appcompat.app.k_2
import androidx.concurrent.futures.a_2
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes Performance; all five fields are required and none may be null.
 */
class PerformanceJsonAdapter(moshi: Moshi) : JsonAdapter<Performance>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("performed_activity_id", "performed_at", "score", "score_value", "badge")

    /**
     * Shared by performed_activity_id and score_value.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "performedActivityId")

    /**
     * Shared by performed_at and score.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "performedAt")

    private val listOfNullableEAdapter: JsonAdapter<List<BadgeType>> =
        moshi.adapter(Types.d(List::class.java, BadgeType::class.java), emptySet(), "badge")

    override fun fromJson(reader: JsonReader): Performance {
        var performedActivityId: Int? = null
        var performedAt: String? = null
        var score: String? = null
        var scoreValue: Int? = null
        var badge: List<BadgeType>? = null
        var set0: Boolean = false
        var set1: Boolean = false
        var set2: Boolean = false
        var set3: Boolean = false
        var set4: Boolean = false
        var missingProperty: Set<String> = emptySet()
        reader.e()
        // A repeated key overwrites the value read earlier.
        while (reader.s()) {
            // The branch indices follow the order of names in options.
            when (reader.d0(options)) {
                0 -> {
                    performedActivityId = intAdapter.fromJson(reader)
                    // A JSON null is added to missingProperty here, and set0 keeps the check after
                    // the loop from adding it again.
                    if (performedActivityId == null) {
                        missingProperty =
                            k_2.m("performedActivityId", "performed_activity_id", reader, missingProperty)
                        set0 = true
                    }
                }

                1 -> {
                    performedAt = stringAdapter.fromJson(reader)
                    if (performedAt == null) {
                        missingProperty = k_2.m("performedAt", "performed_at", reader, missingProperty)
                        set1 = true
                    }
                }

                2 -> {
                    score = stringAdapter.fromJson(reader)
                    if (score == null) {
                        missingProperty = k_2.m("score", "score", reader, missingProperty)
                        set2 = true
                    }
                }

                3 -> {
                    scoreValue = intAdapter.fromJson(reader)
                    if (scoreValue == null) {
                        missingProperty = k_2.m("scoreValue", "score_value", reader, missingProperty)
                        set3 = true
                    }
                }

                4 -> {
                    badge = listOfNullableEAdapter.fromJson(reader)
                    if (badge == null) {
                        missingProperty = k_2.m("badge", "badge", reader, missingProperty)
                        set4 = true
                    }
                }

                -1 -> {
                    reader.o0()
                    reader.p0()
                }
            }
        }
        // Each required key is checked separately, so one response can report several problems at
        // once.
        reader.q()
        if (!set0 && performedActivityId == null) {
            missingProperty = a_2.l("performedActivityId", "performed_activity_id", reader, missingProperty)
        }

        if (!set1 && performedAt == null) {
            missingProperty = a_2.l("performedAt", "performed_at", reader, missingProperty)
        }

        if (!set2 && score == null) {
            missingProperty = a_2.l("score", "score", reader, missingProperty)
        }

        if (!set3 && scoreValue == null) {
            missingProperty = a_2.l("scoreValue", "score_value", reader, missingProperty)
        }

        if (!set4 && badge == null) {
            missingProperty = a_2.l("badge", "badge", reader, missingProperty)
        }

        // Problems are joined one per line, so the message lists every bad field, not just the
        // first.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        } else {
            return Performance(performedActivityId!!, performedAt!!, score!!, scoreValue!!, badge!!)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Performance?
    ) {
        // Rejects a null value; callers that need nulls must wrap the adapter.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in the same order as in options.
        writer.l()
        writer.K("performed_activity_id")
        intAdapter.toJson(writer, value.performedActivityId)

        writer.K("performed_at")
        stringAdapter.toJson(writer, value.performedAt)

        writer.K("score")
        stringAdapter.toJson(writer, value.score)

        writer.K("score_value")
        intAdapter.toJson(writer, value.scoreValue)

        writer.K("badge")
        listOfNullableEAdapter.toJson(writer, value.badge)

        writer.G()
    }

    /**
     * A fixed label naming the adapter's target type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Performance)"
}
