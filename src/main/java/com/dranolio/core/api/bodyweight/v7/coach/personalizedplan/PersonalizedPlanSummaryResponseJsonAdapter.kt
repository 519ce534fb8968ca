/*
 * Converts PersonalizedPlanSummaryResponse to and from a JSON object keyed by personalized_plan.
 * fromJson reads that key through the SummaryPersonalizedPlan adapter and skips every other key.
 * It gathers null and missing-key errors into one JsonDataException thrown after the object ends.
 * toJson writes the key with the nested plan.
 */
package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class PersonalizedPlanSummaryResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PersonalizedPlanSummaryResponse>() {
    /**
     * The single option means selectName returns 0 for personalized_plan and -1 for everything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personalized_plan")

    private val summaryPersonalizedPlanAdapter: JsonAdapter<SummaryPersonalizedPlan> =
        moshi.adapter(SummaryPersonalizedPlan::class.java, emptySet(), "personalizedPlan")

    override fun fromJson(reader: JsonReader): PersonalizedPlanSummaryResponse {
        // All problems are collected and reported together after reading the object.
        var errors: Set<String?> = emptySet()
        var personalizedPlan: SummaryPersonalizedPlan? = null
        // A JSON null for the plan sets this flag, so the later missing-key check does not report
        // the same key a second time.
        var personalizedPlanNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val plan = summaryPersonalizedPlanAdapter.fromJson(reader)
                    if (plan == null) {
                        errors = errors + Util.unexpectedNull("personalizedPlan",
                            "personalized_plan", reader).message
                        personalizedPlanNull = true
                    } else {
                        personalizedPlan = plan
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value, including nested objects, are
                    // consumed so the loop can continue at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (personalizedPlan == null && !personalizedPlanNull) {
            errors = errors + Util.missingProperty("personalizedPlan", "personalized_plan",
                reader).message
        }
        // All collected messages are joined one per line into a single exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertion holds, because any null or missing plan has already thrown above.
        return PersonalizedPlanSummaryResponse(
            personalizedPlan = personalizedPlan!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonalizedPlanSummaryResponse?) {
        // A null response is rejected instead of being written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personalized_plan")
        summaryPersonalizedPlanAdapter.toJson(writer, value.personalizedPlan)
        writer.endObject()
    }

    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PersonalizedPlanSummaryResponse").append(')')
    }
}
