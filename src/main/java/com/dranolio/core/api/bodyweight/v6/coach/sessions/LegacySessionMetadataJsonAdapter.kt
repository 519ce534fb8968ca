/*
 * Reads and writes LegacySessionMetadata, whose four fields are all optional. fromJson stores each
 * recognised key in a local and skips unknown keys. It builds the object with every argument
 * passed explicitly, so absent keys and null keys both end as null and no error is raised. toJson
 * always names all four keys in the same order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class LegacySessionMetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<LegacySessionMetadata>() {
  public override fun fromJson(reader: JsonReader): LegacySessionMetadata? {
    var segmentId: Int? = null
    var weekNumber: Int? = null
    var sessionNumberInWeek: Int? = null
    var phase: Phase? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // One boxed-Int adapter serves all three integer fields; a repeated key overwrites the
        // earlier value.
        0 -> segmentId = nullableIntAdapter.fromJson(reader)
        1 -> weekNumber = nullableIntAdapter.fromJson(reader)
        2 -> sessionNumberInWeek = nullableIntAdapter.fromJson(reader)
        3 -> phase = nullablePhaseAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LegacySessionMetadata(
        segmentId = segmentId,
        weekNumber = weekNumber,
        sessionNumberInWeek = sessionNumberInWeek,
        phase = phase
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LegacySessionMetadata?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segment_id")
    // A null Int goes through the adapter's null handling, so whether the key appears in the
    // output depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.segmentId)
    writer.name("week_number")
    nullableIntAdapter.toJson(writer, value_.weekNumber)
    writer.name("session_number_in_week")
    nullableIntAdapter.toJson(writer, value_.sessionNumberInWeek)
    writer.name("phase")
    nullablePhaseAdapter.toJson(writer, value_.phase)
    writer.endObject()
  }

  /**
   * 46 is only a starting capacity; the text built is 43 characters.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("LegacySessionMetadata").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("segment_id", "week_number",
      "session_number_in_week", "phase")

  /**
   * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, so JSON null reads as null
   * here instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "segmentId")

  private val nullablePhaseAdapter: JsonAdapter<Phase?> = moshi.adapter(Phase::class.java,
      emptySet(), "phase")
}
