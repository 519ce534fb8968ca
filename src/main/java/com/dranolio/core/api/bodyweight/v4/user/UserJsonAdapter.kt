/*
 * Converts between a user JSON object and User, reading each key through a per-type delegate
 * adapter obtained once from Moshi. fromJson does not stop at the first bad key: it gathers every
 * unexpected null and every missing required key into one set of messages and throws a single
 * JsonDataException with all of them. A bit mask tracks which optional keys appeared, so absent
 * motivation and legacy_stats become null. toJson hands all ten values, nulls included, to the
 * delegates in a fixed key order.
 */
package com.dranolio.core.api.bodyweight.v4.user

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

public class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
  /**
   * Order matters: selectName returns the index of the matched key in this list, which fromJson
   * uses as its case number, e.g. "created_at" gives 4 and "legacy_stats" gives 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "closed_profile", "name", "profile_picture", "created_at", "motivation", "number_of_completed_trainings", "number_of_feed_posts", "number_of_followers", "legacy_stats")

  /**
   * Shared by id and the three count keys, as stringAdapter is shared by name and profile_picture.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "closedProfile")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "createdAt")

  /**
   * A nullable delegate, so a JSON null for motivation is taken as a value rather than reported as
   * an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "motivation")

  private val nullableLegacyStatsAdapter: JsonAdapter<LegacyStats?> =
      moshi.adapter(LegacyStats::class.java, emptySet(), "legacyStats")

  public override fun fromJson(reader: JsonReader): User {
    var id: Int? = null
    var idNull: Boolean = false
    var closedProfile: Boolean? = null
    var closedProfileNull: Boolean = false
    var name: String? = null
    var nameNull: Boolean = false
    var profilePicture: String? = null
    var profilePictureNull: Boolean = false
    var createdAt: Instant? = null
    var createdAtNull: Boolean = false
    var motivation: String? = null
    var numberOfCompletedTrainings: Int? = null
    var numberOfCompletedTrainingsNull: Boolean = false
    var numberOfFeedPosts: Int? = null
    var numberOfFeedPostsNull: Boolean = false
    var numberOfFollowers: Int? = null
    var numberOfFollowersNull: Boolean = false
    var legacyStats: LegacyStats? = null
    // Mask of optional keys not yet seen, starting with every bit set; bit 5 (0x20) is motivation
    // and bit 9 (0x200) is legacy_stats, matching their option indices, and a bit is cleared when
    // its key appears, even with a null value.
    var mask0 = -1
    // Replaced by the result of each JsonErrorCollector call, so messages accumulate across the
    // whole object.
    var _errorCollector: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for a key not in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Skipping both the name and its value lets unknown keys pass without failing the
          // decode.
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            // Recording instead of throwing lets the loop go on, so later keys are still read and
            // checked.
            _errorCollector = JsonErrorCollector.unexpectedNull("id", "id", reader,
                _errorCollector)
            idNull = true
          }
        }
        1 -> {
          closedProfile = booleanAdapter.fromJson(reader)
          if (closedProfile == null) {
            _errorCollector = JsonErrorCollector.unexpectedNull("closedProfile",
                "closed_profile", reader, _errorCollector)
            closedProfileNull = true
          }
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            _errorCollector = JsonErrorCollector.unexpectedNull("name", "name", reader,
                _errorCollector)
            nameNull = true
          }
        }
        3 -> {
          profilePicture = stringAdapter.fromJson(reader)
          if (profilePicture == null) {
            _errorCollector = JsonErrorCollector.unexpectedNull("profilePicture", "profile_picture",
                reader, _errorCollector)
            profilePictureNull = true
          }
        }
        4 -> {
          createdAt = instantAdapter.fromJson(reader)
          if (createdAt == null) {
            _errorCollector = JsonErrorCollector.unexpectedNull("createdAt", "created_at", reader,
                _errorCollector)
            createdAtNull = true
          }
        }
        5 -> {
          motivation = nullableStringAdapter.fromJson(reader)
          // Clearing bit 5 marks motivation as present: mask0 goes from -1 to -33.
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          numberOfCompletedTrainings = intAdapter.fromJson(reader)
          if (numberOfCompletedTrainings == null) {
            _errorCollector =
                JsonErrorCollector.unexpectedNull("numberOfCompletedTrainings", "number_of_completed_trainings",
                    reader, _errorCollector)
            numberOfCompletedTrainingsNull = true
          }
        }
        7 -> {
          numberOfFeedPosts = intAdapter.fromJson(reader)
          if (numberOfFeedPosts == null) {
            _errorCollector = JsonErrorCollector.unexpectedNull("numberOfFeedPosts",
                "number_of_feed_posts", reader, _errorCollector)
            numberOfFeedPostsNull = true
          }
        }
        8 -> {
          numberOfFollowers = intAdapter.fromJson(reader)
          if (numberOfFollowers == null) {
            _errorCollector = JsonErrorCollector.unexpectedNull("numberOfFollowers",
                "number_of_followers", reader, _errorCollector)
            numberOfFollowersNull = true
          }
        }
        9 -> {
          legacyStats = nullableLegacyStatsAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
      }
    }
    // The closing brace is consumed before any error is thrown, so the reader ends past this
    // object even when decoding fails.
    reader.endObject()
    // A property already reported as an unexpected null is not reported as missing as well
    if (!idNull && id == null) {
       _errorCollector = JsonErrorCollector.missingProperty("id", "id", reader, _errorCollector)
    }
    if (!closedProfileNull && closedProfile == null) {
       _errorCollector = JsonErrorCollector.missingProperty("closedProfile", "closed_profile", reader, _errorCollector)
    }
    if (!nameNull && name == null) {
       _errorCollector = JsonErrorCollector.missingProperty("name", "name", reader, _errorCollector)
    }
    if (!profilePictureNull && profilePicture == null) {
       _errorCollector = JsonErrorCollector.missingProperty("profilePicture", "profile_picture", reader, _errorCollector)
    }
    if (!createdAtNull && createdAt == null) {
       _errorCollector = JsonErrorCollector.missingProperty("createdAt", "created_at", reader, _errorCollector)
    }
    if (!numberOfCompletedTrainingsNull && numberOfCompletedTrainings == null) {
       _errorCollector = JsonErrorCollector.missingProperty("numberOfCompletedTrainings", "number_of_completed_trainings", reader, _errorCollector)
    }
    if (!numberOfFeedPostsNull && numberOfFeedPosts == null) {
       _errorCollector = JsonErrorCollector.missingProperty("numberOfFeedPosts", "number_of_feed_posts", reader, _errorCollector)
    }
    if (!numberOfFollowersNull && numberOfFollowers == null) {
       _errorCollector = JsonErrorCollector.missingProperty("numberOfFollowers", "number_of_followers", reader, _errorCollector)
    }
    // Throws once with the messages joined by newlines; the !! below rely on every null required
    // value having been reported here.
    if (_errorCollector.size != 0) throw JsonDataException(_errorCollector.joinToString("\n"))
    return User(
        id = id!!,
        closedProfile = closedProfile!!,
        name = name!!,
        profilePicture = profilePicture!!,
        createdAt = createdAt!!,
        motivation = if ((mask0 and 0x20) == 0) {
          // A present key keeps its read value, even JSON null; an absent key (bit still set)
          // yields null, the same as the constructor default.
          motivation
        } else {
          null
        },
        numberOfCompletedTrainings = numberOfCompletedTrainings!!,
        numberOfFeedPosts = numberOfFeedPosts!!,
        numberOfFollowers = numberOfFollowers!!,
        legacyStats = if ((mask0 and 0x200) == 0) {
          // Same check with bit 9 for legacy_stats.
          legacyStats
        } else {
          null
        })
  }

  /**
   * Writes every key of value, in the order of options.
   */
  public override fun toJson(writer: JsonWriter, value: User?) {
    if (value == null) {
      // This adapter cannot write a null User; JsonAdapter.nullSafe() gives a wrapper that handles
      // null.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("closed_profile")
    booleanAdapter.toJson(writer, value.closedProfile)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("profile_picture")
    stringAdapter.toJson(writer, value.profilePicture)
    writer.name("created_at")
    instantAdapter.toJson(writer, value.createdAt)
    writer.name("motivation")
    // Null motivation or legacy_stats is passed on to the writer rather than skipped here, so
    // whether the key appears depends on the writer's null handling.
    nullableStringAdapter.toJson(writer, value.motivation)
    writer.name("number_of_completed_trainings")
    intAdapter.toJson(writer, value.numberOfCompletedTrainings)
    writer.name("number_of_feed_posts")
    intAdapter.toJson(writer, value.numberOfFeedPosts)
    writer.name("number_of_followers")
    intAdapter.toJson(writer, value.numberOfFollowers)
    writer.name("legacy_stats")
    nullableLegacyStatsAdapter.toJson(writer, value.legacyStats)
    writer.endObject()
  }

  /**
   * A capacity of 28 fits the 26-character result, so the builder does not grow.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("User").append(')') }
}
