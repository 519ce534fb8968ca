/*
 * Reads and writes CalendarProgress, whose three keys are all optional and nullable, so fromJson
 * never throws for an absent or null value. A bit mask records which keys were read. It decides
 * between calling the constructor with every value and letting the unread ones fall back to their
 * defaults. toJson writes all three names in the fixed order of the options list.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CalendarProgressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalendarProgress>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "personalized_plan",
        "level",
        "week"
    )

    private val nullablePersonalizedPlanProgressAdapter:
        JsonAdapter<PersonalizedPlanProgress?> = moshi.adapter(PersonalizedPlanProgress::class.java,
        emptySet(), "personalizedPlan")

    private val nullableLevelProgressAdapter: JsonAdapter<LevelProgress?> =
        moshi.adapter(LevelProgress::class.java, emptySet(), "level")

    private val nullableWeekProgressAdapter: JsonAdapter<WeekProgress?> =
        moshi.adapter(WeekProgress::class.java, emptySet(), "week")

    public override fun fromJson(reader: JsonReader): CalendarProgress {
        var personalizedPlan: PersonalizedPlanProgress? = null
        var level: LevelProgress? = null
        var week: WeekProgress? = null
        // mask0 starts with all bits set, and reading the key at index i clears bit i. So when
        // bits 0 to 2 are all clear, all three keys were seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    personalizedPlan = nullablePersonalizedPlanProgressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    level = nullableLevelProgressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    week = nullableWeekProgressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if only "level" arrives, mask0 = -1 and 0xfffffffd = 0xfffffffd. That differs
        // from 0xfffffff8, so the second branch runs, and personalizedPlan and week get null
        // because their bits are still set.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CalendarProgress(
                personalizedPlan = personalizedPlan,
                level = level,
                week = week)
        } else {
            // Parameters that were not read fall back to their defaults
            CalendarProgress(
                personalizedPlan = if ((mask0 and 0x1) != 0) null else personalizedPlan,
                level = if ((mask0 and 0x2) != 0) null else level,
                week = if ((mask0 and 0x4) != 0) null else week)
        }
    }

    public override fun toJson(writer: JsonWriter, value: CalendarProgress?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null section is passed to its nullable adapter as is. Whether the name and a null then
        // appear in the output depends on the writer's serializeNulls setting.
        writer.name("personalized_plan")
        nullablePersonalizedPlanProgressAdapter.toJson(writer, value.personalizedPlan)
        writer.name("level")
        nullableLevelProgressAdapter.toJson(writer, value.level)
        writer.name("week")
        nullableWeekProgressAdapter.toJson(writer, value.week)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(CalendarProgress)"
    }
}
