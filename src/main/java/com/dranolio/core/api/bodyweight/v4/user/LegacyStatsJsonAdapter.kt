/*
 * Converts LegacyStats to and from a JSON object with snake_case keys through Moshi, handing each
 * value to a child adapter fetched from the Moshi instance at construction. fromJson walks the
 * object once and stores each recognized value in a local. Only after endObject does it check
 * which required properties never arrived, so one JsonDataException reports every problem
 * together. A bit mask records whether training_city appeared, and that chooses which of two
 * constructor calls builds the result. toJson writes all six keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v4.user

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LegacyStatsJsonAdapter(moshi: Moshi) : JsonAdapter<LegacyStats>() {
  /**
   * The position of each name in this list is the index selectName returns, and fromJson's when
   * branches are numbered to match, so reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_level",
      "total_points", "points_in_current_level", "points_for_next_level", "training_city",
      "social_accounts")

  /**
   * One Int adapter is shared by all four integer properties, both when reading and when writing.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "currentLevel")

  /**
   * training_city may legally be JSON null, so fromJson stores whatever this adapter returns
   * without a null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "trainingCity")

  /**
   * social_accounts is required, so fromJson treats a null result from this adapter as an error.
   */
  private val socialAccountsAdapter: JsonAdapter<SocialAccounts> =
      moshi.adapter(SocialAccounts::class.java, emptySet(), "socialAccounts")

  public override fun fromJson(reader: JsonReader): LegacyStats {
    // Every null or missing required property is collected before failing.
    var errors: Set<String> = emptySet()
    // Each local stays null until its key is read with a non-null value, so after the loop null
    // means absent or null in the input.
    var currentLevel: Int? = null
    var totalPoints: Int? = null
    var pointsInCurrentLevel: Int? = null
    var pointsForNextLevel: Int? = null
    var trainingCity: String? = null
    var socialAccounts: SocialAccounts? = null
    // Set when a required key held JSON null, so the check after the loop does not report the same
    // property a second time as missing.
    var missing_currentLevel = false
    var missing_totalPoints = false
    var missing_pointsInCurrentLevel = false
    var missing_pointsForNextLevel = false
    var missing_socialAccounts = false
    // A cleared bit marks a property with a default value as read.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      // selectName returns the option index of the current name, or -1 when the name is not in
      // options.
      when (reader.selectName(options)) {
        0 -> {
          val temp = intAdapter.fromJson(reader)
          if (temp == null) {
            // The returned set replaces errors and reading continues, so later null or missing
            // properties are gathered into the same exception.
            errors = JsonErrorCollector.unexpectedNull("currentLevel", "current_level", reader, errors)
            missing_currentLevel = true
          } else {
            currentLevel = temp
          }
        }
        1 -> {
          val temp = intAdapter.fromJson(reader)
          if (temp == null) {
            errors = JsonErrorCollector.unexpectedNull("totalPoints", "total_points", reader, errors)
            missing_totalPoints = true
          } else {
            totalPoints = temp
          }
        }
        2 -> {
          val temp = intAdapter.fromJson(reader)
          if (temp == null) {
            errors = JsonErrorCollector.unexpectedNull("pointsInCurrentLevel", "points_in_current_level", reader, errors)
            missing_pointsInCurrentLevel = true
          } else {
            pointsInCurrentLevel = temp
          }
        }
        3 -> {
          val temp = intAdapter.fromJson(reader)
          if (temp == null) {
            errors = JsonErrorCollector.unexpectedNull("pointsForNextLevel", "points_for_next_level", reader, errors)
            missing_pointsForNextLevel = true
          } else {
            pointsForNextLevel = temp
          }
        }
        4 -> {
          trainingCity = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is passed to
          // the constructor instead of the default. Example: -1 and the inverse of 16 gives -17.
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          val temp = socialAccountsAdapter.fromJson(reader)
          if (temp == null) {
            errors = JsonErrorCollector.unexpectedNull("socialAccounts", "social_accounts", reader, errors)
            missing_socialAccounts = true
          } else {
            socialAccounts = temp
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value as well as the name keeps the reader positioned at the next name,
          // so unknown keys are ignored without failing.
          reader.skipValue()
        }
      }
    }
    // The object must be fully consumed before the checks below, which only run once every key has
    // been seen.
    reader.endObject()
    // A property is reported missing only if it was never read and not already flagged as null.
    if (!missing_currentLevel && currentLevel == null) {
      errors = JsonErrorCollector.missingProperty("currentLevel", "current_level", reader, errors)
    }
    if (!missing_totalPoints && totalPoints == null) {
      errors = JsonErrorCollector.missingProperty("totalPoints", "total_points", reader, errors)
    }
    if (!missing_pointsInCurrentLevel && pointsInCurrentLevel == null) {
      errors = JsonErrorCollector.missingProperty("pointsInCurrentLevel", "points_in_current_level", reader, errors)
    }
    if (!missing_pointsForNextLevel && pointsForNextLevel == null) {
      errors = JsonErrorCollector.missingProperty("pointsForNextLevel", "points_for_next_level", reader, errors)
    }
    if (!missing_socialAccounts && socialAccounts == null) {
      errors = JsonErrorCollector.missingProperty("socialAccounts", "social_accounts", reader, errors)
    }
    // With any error gathered, all messages go into one exception, one per line; past this point
    // every required local is non-null, so the !! operators below cannot throw.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -17 is -1 with only bit 4 cleared, meaning training_city was present; otherwise the second
    // call leaves trainingCity out and the LegacyStats constructor supplies its default.
    return if (mask0 == -17) {
      LegacyStats(
          currentLevel = currentLevel!!,
          totalPoints = totalPoints!!,
          pointsInCurrentLevel = pointsInCurrentLevel!!,
          pointsForNextLevel = pointsForNextLevel!!,
          trainingCity = trainingCity,
          socialAccounts = socialAccounts!!
      )
    } else {
      LegacyStats(
          currentLevel = currentLevel!!,
          totalPoints = totalPoints!!,
          pointsInCurrentLevel = pointsInCurrentLevel!!,
          pointsForNextLevel = pointsForNextLevel!!,
          socialAccounts = socialAccounts!!
      )
    }
  }

  /**
   * A null value is rejected instead of being written as JSON null; nullable values need this
   * adapter wrapped with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value: LegacyStats?): Unit {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_level")
    intAdapter.toJson(writer, value.currentLevel)
    writer.name("total_points")
    intAdapter.toJson(writer, value.totalPoints)
    writer.name("points_in_current_level")
    intAdapter.toJson(writer, value.pointsInCurrentLevel)
    writer.name("points_for_next_level")
    intAdapter.toJson(writer, value.pointsForNextLevel)
    writer.name("training_city")
    // trainingCity goes through the nullable adapter, so a null city is handed to the writer as a
    // null value instead of failing.
    nullableStringAdapter.toJson(writer, value.trainingCity)
    writer.name("social_accounts")
    socialAccountsAdapter.toJson(writer, value.socialAccounts)
    writer.endObject()
  }

  /**
   * The number is only the builder's starting capacity; it grows if the text is longer.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LegacyStats").append(')') }
}
