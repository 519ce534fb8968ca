/*
 * Converts PersonalizedPlan to and from a JSON object with the keys training_plan_slug and
 * equipments. fromJson reads the object in one pass, matching keys through options, and collects
 * every null or missing-key error in a set. It uses a bit mask to note whether equipments
 * appeared, then either throws one combined JsonDataException or picks which constructor call to
 * make. toJson writes both keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class PersonalizedPlanJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalizedPlan>() {
    /**
     * The order of these keys sets the indexes that selectName returns: 0 for training_plan_slug,
     * 1 for equipments and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("training_plan_slug",
        "equipments")

    /**
     * The last argument names the property in Moshi's error messages if no adapter can be found
     * for the type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "trainingPlanSlug")

    private val nullableListOfNullableEAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "equipments")

    override fun fromJson(reader: JsonReader): PersonalizedPlan {
        // All problems are collected and reported together after reading the object.
        var errors: Set<String?> = emptySet()
        var trainingPlanSlug: String? = null
        // This separates a slug that was present as JSON null from one that never appeared, so
        // each case adds only its own error.
        var trainingPlanSlugNull = false
        var equipments: List<String>? = null
        // The mask starts with every bit set (-1). Reading equipments clears bit 1, so 0xFFFFFFFF
        // and 0xFFFFFFFD gives 0xFFFFFFFD, which later means the key was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val slug = stringAdapter.fromJson(reader)
                    if (slug == null) {
                        errors = errors + Util.unexpectedNull("trainingPlanSlug",
                            "training_plan_slug", reader).message
                        trainingPlanSlugNull = true
                    } else {
                        // If the key appears twice, the later value overwrites the earlier one,
                        // but an error added for an earlier null stays in the set.
                        trainingPlanSlug = slug
                    }
                }
                1 -> {
                    equipments = nullableListOfNullableEAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key error is added only when the key never appeared at all.
        if (trainingPlanSlug == null && !trainingPlanSlugNull) {
            errors = errors + Util.missingProperty("trainingPlanSlug", "training_plan_slug",
                reader).message
        }
        if (errors.isNotEmpty()) {
            // Errors from one read are joined one per line; because they are kept in a set,
            // identical messages appear once.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // When equipments was present, its value is passed even if it is null, which overrides the
        // constructor's own default.
        if (mask0 == 0xfffffffd.toInt()) {
            return PersonalizedPlan(
                trainingPlanSlug = trainingPlanSlug!!,
                equipments = equipments
            )
        }
        // equipments was absent, so its default value is used.
        return PersonalizedPlan(
            trainingPlanSlug = trainingPlanSlug!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonalizedPlan?) {
        if (value == null) {
            // A null value is rejected here instead of being written as JSON null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written, the slug first and equipments second.
        writer.name("training_plan_slug")
        stringAdapter.toJson(writer, value.trainingPlanSlug)
        writer.name("equipments")
        nullableListOfNullableEAdapter.toJson(writer, value.equipments)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PersonalizedPlan").append(')')
    }
}
