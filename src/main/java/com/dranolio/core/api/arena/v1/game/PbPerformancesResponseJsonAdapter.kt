/*
 * Reads and writes PbPerformancesResponse as a JSON object with the keys page,
 * selected_pb_performances and pb_performances. fromJson walks the object once, matching each key
 * to an index, keeping non-null values in locals and flagging explicit nulls. After endObject it
 * reports absent fields to JsonErrorCollector and throws one JsonDataException if any message was
 * collected. toJson writes the three keys back in a fixed order through the same delegate
 * adapters.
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

public class PbPerformancesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PbPerformancesResponse>() {
  /**
   * The order of these names fixes the indexes selectName returns in fromJson: 0 is page, 1 is
   * selected_pb_performances and 2 is pb_performances. Reordering them without changing the when
   * branches would mix up the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("page", 
      "selected_pb_performances", "pb_performances")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

  /**
   * One list adapter serves both selected_pb_performances and pb_performances, so the name hint
   * given here is used for both.
   */
  private val pastPerformancesAdapter: JsonAdapter<List<PastPerformance>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PastPerformance::class.java), emptySet(),
      "selectedPbPerformances")

  public override fun toString(): String = "GeneratedJsonAdapter(PbPerformancesResponse)"

  public override fun fromJson(reader: JsonReader): PbPerformancesResponse {
    var page: Int? = null
    var selectedPbPerformances: List<PastPerformance>? = null
    var pbPerformances: List<PastPerformance>? = null
    // Holds the messages JsonErrorCollector returns. Each call receives the current set, and its
    // result replaces it, so problems carry forward to the check after endObject.
    var missingProperty: Set<String> = emptySet()
    // These flags separate a key sent as null from a key that never appeared, so each field is
    // reported through unexpectedNull or through missingProperty, not both.
    var pageWasNull = false
    var selectedPbPerformancesWasNull = false
    var pbPerformancesWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          val temp__page = intAdapter.fromJson(reader)
          if (temp__page == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("page", "page", reader,
                missingProperty)
            pageWasNull = true
          } else {
            page = temp__page
          }
        }

        1 -> {
          val temp__selectedPbPerformances = pastPerformancesAdapter.fromJson(reader)
          if (temp__selectedPbPerformances == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("selectedPbPerformances",
                "selected_pb_performances", reader, missingProperty)
            selectedPbPerformancesWasNull = true
          } else {
            selectedPbPerformances = temp__selectedPbPerformances
          }
        }

        2 -> {
          val temp__pbPerformances = pastPerformancesAdapter.fromJson(reader)
          if (temp__pbPerformances == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("pbPerformances", "pb_performances", reader,
                missingProperty)
            pbPerformancesWasNull = true
          } else {
            pbPerformances = temp__pbPerformances
          }
        }
      }
    }
    reader.endObject()
    // Properties that were absent (not explicitly null) are reported as missing.
    if (!(page != null) && !pageWasNull) {
      missingProperty = JsonErrorCollector.missingProperty("page", "page", reader, missingProperty)
    }
    if (!(selectedPbPerformances != null) && !selectedPbPerformancesWasNull) {
      missingProperty = JsonErrorCollector.missingProperty("selectedPbPerformances", "selected_pb_performances", reader, missingProperty)
    }
    if (!(pbPerformances != null) && !pbPerformancesWasNull) {
      missingProperty = JsonErrorCollector.missingProperty("pbPerformances", "pb_performances", reader, missingProperty)
    }
    if (missingProperty.isNotEmpty()) {
      // Entries are joined with newlines, so one exception names every reported field.
      throw JsonDataException(missingProperty.joinToString(prefix = "", separator = "\n", postfix = "", truncated = "", transform = null))
    }
    return PbPerformancesResponse(
        page = page!!,
        selectedPbPerformances = selectedPbPerformances!!,
        pbPerformances = pbPerformances!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PbPerformancesResponse?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("selected_pb_performances")
    pastPerformancesAdapter.toJson(writer, value_.selectedPbPerformances)
    writer.name("pb_performances")
    pastPerformancesAdapter.toJson(writer, value_.pbPerformances)
    writer.endObject()
  }
}
