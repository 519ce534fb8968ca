/*
 * Converts the top-level leaderboard response object to and from LeaderboardResponse. fromJson
 * looks only for the leaderboard key, hands the array to a Moshi list adapter that decodes each
 * element as a LeaderboardItem, and ignores other keys. A null or absent leaderboard is recorded
 * as an error and thrown as a JsonDataException once the whole object has been read.
 */
package com.dranolio.core.api.bodyweight.v6.feed

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class LeaderboardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LeaderboardResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("leaderboard")

  /**
   * The parameterized type List<LeaderboardItem> lets Moshi resolve the element adapter for
   * LeaderboardItem.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<LeaderboardItem>> =
      moshi.adapter<List<LeaderboardItem>>(Types.newParameterizedType(List::class.java,
      LeaderboardItem::class.java), emptySet(), "leaderboard")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LeaderboardResponse").append(')') }

  public override fun fromJson(reader: JsonReader): LeaderboardResponse {
    var leaderboard: List<LeaderboardItem>? = null
    var errors: Set<String> = emptySet()
    reader.beginObject()

    // This flag keeps a null leaderboard from also being reported as missing.
    var leaderboardWasNull = false

    while (reader.hasNext()) {
      val index: Int = reader.selectName(options)

      if (index != -1) {
        if (index == 0) {
          val leaderboardValue: List<LeaderboardItem>? = listOfNullableEAdapter.fromJson(reader)
          if (leaderboardValue == null) {
            errors = JsonErrorCollector.unexpectedNull("leaderboard", "leaderboard", reader, errors)
            leaderboardWasNull = true
            continue
          }

          leaderboard = leaderboardValue
        }
      } else {
        // selectName does not consume an unmatched name, so the name and its value are skipped
        // explicitly.
        reader.skipName()
        reader.skipValue()
      }
    }
    reader.endObject()
    if (!leaderboardWasNull && leaderboard == null) {
      errors = JsonErrorCollector.missingProperty("leaderboard", "leaderboard", reader, errors)
    }

    // With no errors the cast cannot fail, because leaderboard was either assigned or an error was
    // added.
    if (errors.size > 0) {
      throw JsonDataException(errors.joinToString("\n"))
    } else {
      return LeaderboardResponse(leaderboard as List<LeaderboardItem>)
    }
  }

  /**
   * A null response throws, so nullable values need nullSafe(); otherwise exactly one leaderboard
   * key is written.
   */
  public override fun toJson(writer: JsonWriter, value: LeaderboardResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("leaderboard")
      listOfNullableEAdapter.toJson(writer, value.leaderboard)
      writer.endObject()
    }
  }
}
