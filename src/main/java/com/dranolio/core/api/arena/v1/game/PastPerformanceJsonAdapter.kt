/*
 * Converts PastPerformance to and from a JSON object with ten required fields. Ids, rank and
 * points are read as Int, names and URLs as String, and the two flags as Boolean. fromJson walks
 * the object once, storing each recognised key and skipping unknown ones. It gathers every null or
 * missing field into one exception thrown after the object closes, and only then builds the
 * instance. toJson writes all ten keys in one fixed order.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class PastPerformanceJsonAdapter(moshi: Moshi) : JsonAdapter<PastPerformance>() {
  /**
   * Each name's index here is the branch number in fromJson's when, from 0 for id to 9 for
   * selected; the two lists must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id", "profile_id",
      "first_name", "last_name", "rank", "points", "is_current_user", "avatar_url", "selected")

  /**
   * One adapter per value type is shared among all fields of that type: four strings, four ints
   * and two booleans.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCurrentUser")

  public override fun fromJson(reader: JsonReader): PastPerformance {
    // Collects one exception per failing field; it is checked only after endObject, so a payload
    // with several bad fields reports them all together.
    var errors: Set<JsonDataException> = emptySet()
    reader.beginObject()
    var id: String? = null
    var userId: Int? = null
    var profileId: Int? = null
    var firstName: String? = null
    var lastName: String? = null
    var rank: Int? = null
    var points: Int? = null
    var isCurrentUser: Boolean? = null
    var avatarUrl: String? = null
    var selected: Boolean? = null
    // Each Set flag turns true only when its key arrived with an explicit null, which keeps that
    // field from also being reported as missing in the checks after the loop.
    var idSet = false
    var userIdSet = false
    var profileIdSet = false
    var firstNameSet = false
    var lastNameSet = false
    var rankSet = false
    var pointsSet = false
    var isCurrentUserSet = false
    var avatarUrlSet = false
    var selectedSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + JsonDataException("Non-null value \'id\' was null at ${reader.path}.")
            idSet = true
          } else {
            id = parsed
          }
        }

        1 -> {
          // A key that repeats overwrites the earlier value; a repeated null leaves the earlier
          // value in place but still adds an error, so the call throws.
          val parsed = intAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + JsonDataException(
                "Non-null value \'userId\' (JSON name \'user_id\') was null at ${reader.path}.")
            userIdSet = true
          } else {
            userId = parsed
          }
        }

        2 -> {
          val parsed = intAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + JsonDataException(
                "Non-null value \'profileId\' (JSON name \'profile_id\') was null at ${reader.path}.")
            profileIdSet = true
          } else {
            profileId = parsed
          }
        }

        3 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + JsonDataException(
                "Non-null value \'firstName\' (JSON name \'first_name\') was null at ${reader.path}.")
            firstNameSet = true
          } else {
            firstName = parsed
          }
        }

        4 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + JsonDataException(
                "Non-null value \'lastName\' (JSON name \'last_name\') was null at ${reader.path}.")
            lastNameSet = true
          } else {
            lastName = parsed
          }
        }

        5 -> {
          val parsed = intAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + JsonDataException("Non-null value \'rank\' was null at ${reader.path}.")
            rankSet = true
          } else {
            rank = parsed
          }
        }

        6 -> {
          val parsed = intAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + JsonDataException(
                "Non-null value \'points\' was null at ${reader.path}.")
            pointsSet = true
          } else {
            points = parsed
          }
        }

        7 -> {
          // The two Boolean fields, is_current_user here and selected at index 9, follow the same
          // null-versus-value handling as the String and Int ones.
          val parsed = booleanAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + JsonDataException(
                "Non-null value \'isCurrentUser\' (JSON name \'is_current_user\') was null at ${reader.path}.")
            isCurrentUserSet = true
          } else {
            isCurrentUser = parsed
          }
        }

        8 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + JsonDataException(
                "Non-null value \'avatarUrl\' (JSON name \'avatar_url\') was null at ${reader.path}.")
            avatarUrlSet = true
          } else {
            avatarUrl = parsed
          }
        }

        9 -> {
          val parsed = booleanAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + JsonDataException(
                "Non-null value \'selected\' was null at ${reader.path}.")
            selectedSet = true
          } else {
            selected = parsed
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key, so
          // extra keys in the response do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field is missing only when its key never appeared; a field whose key held null was already
    // counted above and is skipped here.
    if (!idSet && id == null) {
      errors = errors + JsonDataException("Required value \'id\' missing at ${reader.path}.")
    }
    if (!userIdSet && userId == null) {
      errors = errors + JsonDataException(
          "Required value \'userId\' (JSON name \'user_id\') missing at ${reader.path}.")
    }
    if (!profileIdSet && profileId == null) {
      errors = errors + JsonDataException(
          "Required value \'profileId\' (JSON name \'profile_id\') missing at ${reader.path}.")
    }
    if (!firstNameSet && firstName == null) {
      errors = errors + JsonDataException(
          "Required value \'firstName\' (JSON name \'first_name\') missing at ${reader.path}.")
    }
    if (!lastNameSet && lastName == null) {
      errors = errors + JsonDataException(
          "Required value \'lastName\' (JSON name \'last_name\') missing at ${reader.path}.")
    }
    if (!rankSet && rank == null) {
      errors = errors + JsonDataException("Required value \'rank\' missing at ${reader.path}.")
    }
    // Example: {"id":"x","points":null} adds a null error for points, then missing errors for the
    // other eight fields, giving nine lines in one exception.
    if (!pointsSet && points == null) {
      errors = errors + JsonDataException("Required value \'points\' missing at ${reader.path}.")
    }
    if (!isCurrentUserSet && isCurrentUser == null) {
      errors = errors + JsonDataException(
          "Required value \'isCurrentUser\' (JSON name \'is_current_user\') missing at ${reader.path}.")
    }
    if (!avatarUrlSet && avatarUrl == null) {
      errors = errors + JsonDataException(
          "Required value \'avatarUrl\' (JSON name \'avatar_url\') missing at ${reader.path}.")
    }
    if (!selectedSet && selected == null) {
      errors = errors + JsonDataException("Required value \'selected\' missing at ${reader.path}.")
    }
    // All accumulated errors become one exception whose message is their texts joined by newlines.
    if (errors.size > 0) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // Reached only with an empty error set, so every local is non-null and the assertions cannot
    // throw.
    return PastPerformance(
        id = id!!,
        userId = userId!!,
        profileId = profileId!!,
        firstName = firstName!!,
        lastName = lastName!!,
        rank = rank!!,
        points = points!!,
        isCurrentUser = isCurrentUser!!,
        avatarUrl = avatarUrl!!,
        selected = selected!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: PastPerformance?) {
    // A null value is rejected instead of being written as JSON null; callers needing that must
    // wrap this adapter with nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in declaration order, each through the adapter matching its property type.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)

    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)

    writer.name("profile_id")
    intAdapter.toJson(writer, value.profileId)

    writer.name("first_name")
    stringAdapter.toJson(writer, value.firstName)

    writer.name("last_name")
    stringAdapter.toJson(writer, value.lastName)

    writer.name("rank")
    intAdapter.toJson(writer, value.rank)

    writer.name("points")
    intAdapter.toJson(writer, value.points)

    writer.name("is_current_user")
    booleanAdapter.toJson(writer, value.isCurrentUser)

    writer.name("avatar_url")
    stringAdapter.toJson(writer, value.avatarUrl)

    writer.name("selected")
    booleanAdapter.toJson(writer, value.selected)

    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PastPerformance)"
}
