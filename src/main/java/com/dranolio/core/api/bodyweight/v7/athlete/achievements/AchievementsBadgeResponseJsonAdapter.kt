/*
 * Converts AchievementsBadgeResponse to and from a JSON object whose only key, badge, is delegated
 * to Moshi's adapter for BadgeDetail. fromJson skips unknown keys by skipping both name and value,
 * and keeps the last badge it sees. After endObject it throws one JsonDataException listing every
 * error gathered through JsonErrorCollector. toJson rejects a null response with
 * KotlinNullPointerException rather than writing JSON null.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class AchievementsBadgeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AchievementsBadgeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("badge")

  private val badgeDetailAdapter: JsonAdapter<BadgeDetail> =
      moshi.adapter(BadgeDetail::class.java, emptySet(), "badge")

  public override fun fromJson(reader: JsonReader): AchievementsBadgeResponse {
    // All problems are collected and reported together at the end.
    var errors: Set<String> = emptySet()
    var badge: BadgeDetail? = null
    // Tells {"badge": null}, reported as an unexpected null, apart from {}, reported as a missing
    // property, so neither input gets both errors.
    var badgeUnexpectedNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = badgeDetailAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("badge", "badge", reader, errors)
            badgeUnexpectedNull = true
          } else {
            badge = result
          }
        }
      }
    }
    reader.endObject()
    if (badge == null && !badgeUnexpectedNull) {
      errors = JsonErrorCollector.missingProperty("badge", "badge", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // badge is non-null here, because both ways of leaving it null lead through a
    // JsonErrorCollector call before the throw above.
    return AchievementsBadgeResponse(
        badge = badge!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: AchievementsBadgeResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("badge")
    badgeDetailAdapter.toJson(writer, value.badge)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AchievementsBadgeResponse").append(')') }
}
