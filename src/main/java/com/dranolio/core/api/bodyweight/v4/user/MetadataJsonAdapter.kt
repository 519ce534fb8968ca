/*
 * Converts Metadata to and from a JSON object with three required keys through Moshi. fromJson
 * reads each recognized key into a nullable local and flags keys that held JSON null. After the
 * object is closed it reports absent keys, then throws one JsonDataException listing every
 * problem. toJson writes the three keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v4.user

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MetadataJsonAdapter(moshi: Moshi) : JsonAdapter<Metadata>() {
  /**
   * The index of each name here must match the numbered branches in fromJson's when block.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_current_user",
      "user_follows_current_user", "current_user_follows_user")

  /**
   * One Boolean adapter serves both boolean properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCurrentUser")

  private val currentUserFollowsUserAdapter: JsonAdapter<CurrentUserFollowsUser> =
      moshi.adapter(CurrentUserFollowsUser::class.java, emptySet(), "currentUserFollowsUser")

  public override fun fromJson(reader: JsonReader): Metadata {
    // Every null or missing required property is collected before failing.
    var errors: Set<String> = emptySet()
    var isCurrentUser: Boolean? = null
    var userFollowsCurrentUser: Boolean? = null
    var currentUserFollowsUser: CurrentUserFollowsUser? = null
    // These flags stop a key that held JSON null from being reported again as missing after the
    // loop.
    var missing_isCurrentUser = false
    var missing_userFollowsCurrentUser = false
    var missing_currentUserFollowsUser = false
    reader.beginObject()

    while (reader.hasNext()) {
      // Known names map to their option index; any other name yields -1.
      when (reader.selectName(options)) {
        0 -> {
          val temp = booleanAdapter.fromJson(reader)
          if (temp == null) {
            // The error is recorded and reading continues, so every bad key ends up in one
            // message.
            errors = JsonErrorCollector.unexpectedNull("isCurrentUser", "is_current_user", reader, errors)
            missing_isCurrentUser = true
          } else {
            isCurrentUser = temp
          }
        }
        1 -> {
          val temp = booleanAdapter.fromJson(reader)
          if (temp == null) {
            errors = JsonErrorCollector.unexpectedNull("userFollowsCurrentUser", "user_follows_current_user", reader, errors)
            missing_userFollowsCurrentUser = true
          } else {
            userFollowsCurrentUser = temp
          }
        }
        2 -> {
          val temp = currentUserFollowsUserAdapter.fromJson(reader)
          if (temp == null) {
            errors = JsonErrorCollector.unexpectedNull("currentUserFollowsUser", "current_user_follows_user", reader, errors)
            missing_currentUserFollowsUser = true
          } else {
            currentUserFollowsUser = temp
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only keys that were neither read nor flagged null are added as missing.
    if (!missing_isCurrentUser && isCurrentUser == null) {
      errors = JsonErrorCollector.missingProperty("isCurrentUser", "is_current_user", reader, errors)
    }
    if (!missing_userFollowsCurrentUser && userFollowsCurrentUser == null) {
      errors = JsonErrorCollector.missingProperty("userFollowsCurrentUser", "user_follows_current_user", reader, errors)
    }
    if (!missing_currentUserFollowsUser && currentUserFollowsUser == null) {
      errors = JsonErrorCollector.missingProperty("currentUserFollowsUser", "current_user_follows_user", reader, errors)
    }
    // After this check all three locals are non-null, so the !! operators below cannot throw.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return Metadata(
        isCurrentUser = isCurrentUser!!,
        userFollowsCurrentUser = userFollowsCurrentUser!!,
        currentUserFollowsUser = currentUserFollowsUser!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: Metadata?): Unit {
    if (value == null) {
      // Null is refused here; callers that need nullable output must wrap the adapter with
      // nullSafe.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_current_user")
    booleanAdapter.toJson(writer, value.isCurrentUser)
    writer.name("user_follows_current_user")
    booleanAdapter.toJson(writer, value.userFollowsCurrentUser)
    writer.name("current_user_follows_user")
    currentUserFollowsUserAdapter.toJson(writer, value.currentUserFollowsUser)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Metadata").append(')') }
}
