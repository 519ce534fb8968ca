/*
 * Moshi adapter for DailyMessageOption and its seven registered subtypes. It hands all work to a
 * PolymorphicJsonAdapterFactory adapter built once in the constructor. That adapter reads the
 * object's "type" string, picks the subtype adapter registered for that label and passes it the
 * whole object. Writing goes through the same delegate.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

public class DailyMessageOptionJsonAdapter(moshi: Moshi) : JsonAdapter<DailyMessageOption>() {
    /**
     * A label missing from the withSubtype list, for example "type": "something_new", yields the
     * UnknownDailyMessageOption default instead of an error; the cast is needed because create
     * returns an adapter of unknown element type.
     */
    private val runtimeAdapter: JsonAdapter<DailyMessageOption> = PolymorphicJsonAdapterFactory.of(DailyMessageOption::class.java, "type").withSubtype(
            DailyMessageOption.ChooseSkillsOption::class.java, "choose_skills").withSubtype(
            DailyMessageOption.FinishPersonalizedPlanOption::class.java, "finish_personalized_plan")
            .withSubtype(DailyMessageOption.SelectPersonalizedPlanOption::class.java, "select_personalized_plan")
            .withSubtype(DailyMessageOption.SetUpPersonalizedPlanOption::class.java, "set_up_personalized_plan")
            .withSubtype(DailyMessageOption.SubmitOption::class.java, "submit")
            .withSubtype(DailyMessageOption.SubscribeOption::class.java, "subscribe")
            .withSubtype(DailyMessageOption.ViewSessionOption::class.java, "view_session")
            .withDefaultValue(DailyMessageOption.UnknownDailyMessageOption)
            .create(DailyMessageOption::class.java, emptySet(), moshi) as JsonAdapter<DailyMessageOption>

    public override fun toString(): String = "GeneratedSealedJsonAdapter(DailyMessageOption)"

    public override fun fromJson(reader: JsonReader): DailyMessageOption? {
        return runtimeAdapter.fromJson(reader)
    }

    public override fun toJson(writer: JsonWriter, value: DailyMessageOption?) {
        runtimeAdapter.toJson(writer, value)
    }
}
