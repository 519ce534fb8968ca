/*
 * Reads and writes BadgeDetail JSON, using one adapter per field type taken from the given Moshi
 * instance. fromJson requires title and variants. A JSON null or an absent key for either is
 * reported through JsonErrorCollector, and all reports end in one JsonDataException. The optional
 * base_activity_slug and workout_locked keys are tracked by a bit mask and two flags, which choose
 * the constructor call that builds the result. toJson writes the four keys in the same order as
 * options.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class BadgeDetailJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeDetail>() {
    /**
     * selectName returns the position in this list: 0 title, 1 base_activity_slug, 2
     * workout_locked, 3 variants, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "base_activity_slug",
        "workout_locked",
        "variants"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "title"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "baseActivitySlug"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "workoutLocked"
    )
    /**
     * Built from the parameterized List<BadgeVariant> type, so Moshi supplies a collection adapter
     * that uses the BadgeVariant element adapter.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<BadgeVariant?>> = moshi.adapter<List<BadgeVariant?>>(
        Types.newParameterizedType(
            List::class.java,
            BadgeVariant::class.java
        ), emptySet(), "variants"
    )

    override fun fromJson(reader: JsonReader): BadgeDetail {
        var baseActivitySlug: String? = null
        // bit and bit2 record that the base_activity_slug and workout_locked keys appeared, even
        // when their value was a JSON null.
        var bit = false
        var workoutLocked: Boolean? = null
        var bit2 = false
        // Starts with every bit set. Reading base_activity_slug clears the bit worth 2 and reading
        // workout_locked clears the bit worth 4, whether or not the value read was null.
        var mask = -1
        var title: String? = null
        var titleWasNull = false
        var variants: List<BadgeVariant?>? = null
        var variantsWasNull = false
        reader.beginObject()
        var missing: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        missing = JsonErrorCollector.unexpectedNull("title", "title", reader, missing)
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    baseActivitySlug = this.nullableStringAdapter.fromJson(reader)
                    // -3 is the inverse of 2, so only that bit is cleared.
                    mask = mask and -3
                    bit = true
                }
                2 -> {
                    workoutLocked = this.nullableBooleanAdapter.fromJson(reader)
                    // -5 is the inverse of 4; with both optional keys read, -1 and -3 and -5 gives
                    // -7.
                    mask = mask and -5
                    bit2 = true
                }
                3 -> {
                    val value = this.listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        missing = JsonErrorCollector.unexpectedNull("variants", "variants", reader, missing)
                        variantsWasNull = true
                    } else {
                        variants = value
                    }
                }
            }
        }
        reader.endObject()
        // A null value was already reported above; only report the field as missing otherwise
        if (!titleWasNull && title == null) {
            missing = JsonErrorCollector.missingProperty("title", "title", reader, missing)
        }
        if (!variantsWasNull && variants == null) {
            missing = JsonErrorCollector.missingProperty("variants", "variants", reader, missing)
        }
        if (missing.size == 0) {
            // -7: both optional fields were present in the JSON
            return if (mask == -7) {
                // If either optional key is absent, the named-argument call below passes null for
                // it, the same value its variable still holds. For example, reading only
                // workout_locked leaves mask at -5, not -7, so that branch runs.
                BadgeDetail(
                    title!!, baseActivitySlug, workoutLocked, variants!!
                )
            } else BadgeDetail(
                title = title!!,
                baseActivitySlug = if (bit) baseActivitySlug else null,
                workoutLocked = if (bit2) workoutLocked else null,
                variants = variants!!
            )
        }
        // Reached only when missing has entries; a body with neither title nor variants, for
        // example, gives two messages joined by a newline.
        throw JsonDataException(missing.joinToString("\n"))
    }

    override fun toJson(writer: JsonWriter, value: BadgeDetail?) {
        if (value == null) {
            // A null BadgeDetail cannot be written here; wrapping the adapter with nullSafe() is
            // the way to accept one.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("base_activity_slug")
        this.nullableStringAdapter.toJson(writer, value.baseActivitySlug)
        writer.name("workout_locked")
        this.nullableBooleanAdapter.toJson(writer, value.workoutLocked)
        writer.name("variants")
        this.listOfNullableEAdapter.toJson(writer, value.variants)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(")
        sb.append("BadgeDetail")
        sb.append(')')
        return sb.toString()
    }
}
