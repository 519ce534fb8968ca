/*
 * Converts SaveLeaderboardPerformanceSelectionsRequest to and from a JSON object whose only
 * recognized key is selected_user_ids. fromJson skips every other key and keeps the list if it is
 * non-null. Otherwise it reports the field through JsonErrorCollector, as an unexpected null or,
 * after the object closes, as missing. A non-empty report ends in a JsonDataException. toJson
 * writes that one key.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class SaveLeaderboardPerformanceSelectionsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaveLeaderboardPerformanceSelectionsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("selected_user_ids")

  /**
   * Int::class.javaObjectType gives the boxed Integer, because a List's type argument cannot be
   * the primitive int class.
   */
  private val selectedUserIdsAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "selectedUserIds")

  public override fun toString(): String =
      "GeneratedJsonAdapter(SaveLeaderboardPerformanceSelectionsRequest)"

  public override fun fromJson(reader: JsonReader): SaveLeaderboardPerformanceSelectionsRequest {
    var selectedUserIds: List<Int>? = null
    var missingProperty: Set<String> = emptySet()
    // Distinguishes "selected_user_ids": null from an object that lacks the key, so each case is
    // reported only once.
    var selectedUserIdsWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          val temp__selectedUserIds = selectedUserIdsAdapter.fromJson(reader)
          if (temp__selectedUserIds == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("selectedUserIds", "selected_user_ids", reader,
                missingProperty)
            selectedUserIdsWasNull = true
          } else {
            selectedUserIds = temp__selectedUserIds
          }
        }
      }
    }
    reader.endObject()
    if (!(selectedUserIds != null) && !selectedUserIdsWasNull) {
      missingProperty = JsonErrorCollector.missingProperty("selectedUserIds", "selected_user_ids", reader,
          missingProperty)
    }
    // Example: {} leaves the list null and the flag false, so missingProperty adds its result
    // above and this check throws.
    if (missingProperty.isNotEmpty()) {
      throw JsonDataException(missingProperty.joinToString(prefix = "", separator = "\n", postfix = "", truncated = "", transform = null))
    }
    return SaveLeaderboardPerformanceSelectionsRequest(
        selectedUserIds = selectedUserIds!!
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: SaveLeaderboardPerformanceSelectionsRequest?) {
    // A null request is rejected here. Moshi's nullSafe() wrapper handles null itself before
    // delegating to this adapter.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selected_user_ids")
    selectedUserIdsAdapter.toJson(writer, value_.selectedUserIds)
    writer.endObject()
  }
}
