/*
 * Converts between a JSON leaderboard entry and LeaderboardItem with Moshi, mapping snake_case
 * keys to properties. fromJson matches keys against the options table and reads each value with
 * the shared int, string or nullable-string adapter. It skips unknown keys. Every null or missing
 * required field is gathered into one error set, which is thrown as a single JsonDataException
 * after the object is closed. A bit mask records whether profile_picture appeared, and that
 * decides whether it is passed explicitly or left to the constructor default. toJson writes all
 * five keys in the same order as options.
 */
package com.dranolio.core.api.bodyweight.v6.feed

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LeaderboardItemJsonAdapter(moshi: Moshi) : JsonAdapter<LeaderboardItem>() {
  /**
   * Key order fixes the indexes that selectName returns, from user_id as 0 through points as 4,
   * and these match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id",
      "name", "profile_picture", "level", "points")

  /**
   * A single adapter is shared by userId, level and points.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  /**
   * profile_picture may legitimately be JSON null, so it alone uses a nullable adapter and is
   * never reported as an unexpected null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "profilePicture")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LeaderboardItem").append(')') }

  public override fun fromJson(reader: JsonReader): LeaderboardItem {
    var userId: Int? = null
    var name: String? = null
    var profilePicture: String? = null
    var level: Int? = null
    var points: Int? = null
    // Bit 2 is cleared once "profile_picture" has been read
    var mask: Int = -1
    var errors: Set<String> = emptySet()
    reader.beginObject()

    // These flags stop a field that arrived as null from also being reported as missing after the
    // loop, so each field yields at most one error.
    var userIdWasNull = false
    var nameWasNull = false
    var levelWasNull = false
    var pointsWasNull = false

    while (reader.hasNext()) {
      val index: Int = reader.selectName(options)

      if (index != -1) {
        when (index) {
          0 -> {
            val userIdValue: Int? = intAdapter.fromJson(reader)
            if (userIdValue == null) {
              // The error is collected rather than thrown so that one payload reports all its bad
              // fields. continue skips the assignment, so an earlier value from a duplicate key is
              // kept.
              errors = JsonErrorCollector.unexpectedNull("userId", "user_id", reader, errors)
              userIdWasNull = true
              continue
            }

            userId = userIdValue
          }
          1 -> {
            val nameValue: String? = stringAdapter.fromJson(reader)
            if (nameValue == null) {
              errors = JsonErrorCollector.unexpectedNull("name", "name", reader, errors)
              nameWasNull = true
              continue
            }

            name = nameValue
          }
          2 -> {
            // An explicit null still counts as present, so the mask bit is cleared either way.
            profilePicture = nullableStringAdapter.fromJson(reader)
            mask = mask and 4.inv()
          }
          3 -> {
            val levelValue: Int? = intAdapter.fromJson(reader)
            if (levelValue == null) {
              errors = JsonErrorCollector.unexpectedNull("level", "level", reader, errors)
              levelWasNull = true
              continue
            }

            level = levelValue
          }
          4 -> {
            val pointsValue: Int? = intAdapter.fromJson(reader)
            if (pointsValue == null) {
              errors = JsonErrorCollector.unexpectedNull("points", "points", reader, errors)
              pointsWasNull = true
              continue
            }

            points = pointsValue
          }
        }
      } else {
        // selectName leaves an unmatched name unconsumed, so both the name and its value must be
        // skipped; unknown keys are ignored.
        reader.skipName()
        reader.skipValue()
      }
    }
    reader.endObject()
    // A field that was neither read nor flagged as null was absent from the object.
    if (!userIdWasNull && userId == null) {
      errors = JsonErrorCollector.missingProperty("userId", "user_id", reader, errors)
    }

    if (!nameWasNull && name == null) {
      errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
    }

    if (!levelWasNull && level == null) {
      errors = JsonErrorCollector.missingProperty("level", "level", reader, errors)
    }

    if (!pointsWasNull && points == null) {
      errors = JsonErrorCollector.missingProperty("points", "points", reader, errors)
    }

    // Each message becomes one line of the exception text; for example, a null name plus a missing
    // level gives two lines.
    if (errors.size > 0) {
      throw JsonDataException(errors.joinToString("\n"))
    } else if (mask == -5) {
      return LeaderboardItem(userId as Int, name as String, profilePicture, level as Int, points as Int)
    } else {
      // "profile_picture" was absent, so the constructor's default applies
      return LeaderboardItem(userId = userId as Int, name = name as String, level = level as Int,
          points = points as Int)
    }
  }

  /**
   * A null item throws instead of writing JSON null, so callers who need nullable values must wrap
   * the adapter in nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: LeaderboardItem?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("user_id")
      intAdapter.toJson(writer, value.userId)
      writer.name("name")
      stringAdapter.toJson(writer, value.name)
      writer.name("profile_picture")
      nullableStringAdapter.toJson(writer, value.profilePicture)
      writer.name("level")
      intAdapter.toJson(writer, value.level)
      writer.name("points")
      intAdapter.toJson(writer, value.points)
      writer.endObject()
    }
  }
}
