/*
 * Converts PerformedActivitiesOverviewResponse to and from a JSON object whose single key,
 * performed_activities, holds a list of PerformedActivity. fromJson skips unknown keys. It throws
 * a JsonDataException when the list is null or absent. toJson writes only that key.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PerformedActivitiesOverviewResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PerformedActivitiesOverviewResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("performed_activities")

    /**
     * The list type is built with Types.newParameterizedType so Moshi can supply the element
     * adapter for PerformedActivity.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<PerformedActivity>> = moshi.adapter(Types.newParameterizedType(List::class.java, PerformedActivity::class.java), emptySet(), "performedActivities")

    override fun fromJson(reader: JsonReader): PerformedActivitiesOverviewResponse {
        var performedActivities: List<PerformedActivity>? = null
        var set0: Boolean = false
        var missingProperty: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    performedActivities = listOfNullableEAdapter.fromJson(reader)
                    if (performedActivities == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("performedActivities", "performed_activities", reader, missingProperty)
                        // Stops the absence check after the loop from reporting this key a second
                        // time.
                        set0 = true
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Only a key that never appeared reaches this; an empty object {} adds a missingProperty
        // message here.
        if (!set0 && performedActivities == null) {
            missingProperty = JsonErrorCollector.missingProperty("performedActivities", "performed_activities", reader, missingProperty)
        }

        if (missingProperty.isNotEmpty()) throw JsonDataException(missingProperty.joinToString("\n"))

        // The throw above ensures performedActivities is non-null here.
        return PerformedActivitiesOverviewResponse(performedActivities!!)
    }

    override fun toJson(writer: JsonWriter, value: PerformedActivitiesOverviewResponse?) {
        // Null values are refused; wrap the adapter with nullSafe() to allow them.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("performed_activities")
        listOfNullableEAdapter.toJson(writer, value.performedActivities)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PerformedActivitiesOverviewResponse)"
}
