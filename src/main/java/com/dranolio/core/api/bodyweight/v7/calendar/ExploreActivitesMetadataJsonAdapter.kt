/*
 * Reads and writes ExploreActivitesMetadata as a JSON object with the nullable keys
 * training_plan_slug, completed and session_scheduled_for_today. fromJson records which keys
 * appeared in a bit mask. It uses the primary constructor when all three were seen and otherwise
 * the defaults-aware synthetic constructor, passing that mask. toJson writes the three keys in a
 * fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker

public class ExploreActivitesMetadataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExploreActivitesMetadata>() {
  /**
   * Position in this list is the index selectName returns, so the when branches 0, 1 and 2 depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("training_plan_slug",
      "completed", "session_scheduled_for_today")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "trainingPlanSlug")

  /**
   * Uses the boxed Boolean type so a JSON null decodes to null; both boolean fields share this
   * adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "completed")

  public override fun fromJson(reader: JsonReader): ExploreActivitesMetadata {
    var trainingPlanSlug: String? = null
    var completed: Boolean? = null
    var sessionScheduledForToday: Boolean? = null
    reader.beginObject()
    // Starts with every bit set, and each key seen clears its own bit (slug 0x1, completed 0x2,
    // session flag 0x4). A key given as explicit null still counts as seen. If only completed
    // appears, the mask ends as 0xfffffffd, and the set bits 0 and 2 tell the constructor to
    // default the other two.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          trainingPlanSlug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }

        1 -> {
          completed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }

        2 -> {
          sessionScheduledForToday = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, meaning every key was present.
    if (mask0 == 0xfffffff8.toInt()) {
      return ExploreActivitesMetadata(
        trainingPlanSlug = trainingPlanSlug,
        completed = completed,
        sessionScheduledForToday = sessionScheduledForToday,
      )
    }
    // Some properties were absent: use the synthetic constructor so their default values apply.
    return ExploreActivitesMetadata::class.java.getDeclaredConstructor(
      String::class.java,
      Boolean::class.javaObjectType,
      Boolean::class.javaObjectType,
      Int::class.javaPrimitiveType,
      DefaultConstructorMarker::class.java,
    ).newInstance(trainingPlanSlug, completed, sessionScheduledForToday, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: ExploreActivitesMetadata?): Unit {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("training_plan_slug")
    nullableStringAdapter.toJson(writer, value.trainingPlanSlug)
    writer.name("completed")
    nullableBooleanAdapter.toJson(writer, value.completed)
    writer.name("session_scheduled_for_today")
    nullableBooleanAdapter.toJson(writer, value.sessionScheduledForToday)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ExploreActivitesMetadata").append(')') }
}
