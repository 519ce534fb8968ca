/*
 * Converts a Mode.Ghost value to and from a JSON object with eight required keys, seven of them
 * shared with the bots mode and the last being a performances array. fromJson scans the keys once,
 * matching each against a fixed option list. It decodes values through three delegate adapters
 * from the Moshi instance and adds a message to an error set for each explicit null. Once the
 * object is closed, every key that never appeared adds a missing-property message. Any messages
 * are thrown together as a JsonDataException; otherwise the value is built. toJson writes all
 * eight keys in option order and throws on a null value.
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

public class Mode_GhostJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Mode.Ghost>() {
  /**
   * selectName returns positions in this list, so the when in fromJson treats 5 as
   * number_of_possible_selection and 7 as performances. Changing the order here means renumbering
   * those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("overview_title",
      "overview_description", "overview_cta", "selection_title", "selection_description",
      "number_of_possible_selection", "selection_cta", "performances")

  /**
   * Shared by every string property of Mode.Ghost, in both directions.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "overviewTitle")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "numberOfPossibleSelection")

  /**
   * Handles the performances array as a List of PastPerformance; each element goes through the
   * adapter Moshi resolves for PastPerformance.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<PastPerformance>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PastPerformance::class.java),
      emptySet(), "performances")

  /**
   * Fails with JsonDataException if any property is null or absent. Keys outside options are
   * dropped, and a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): Mode.Ghost {
    // Accumulates the messages from JsonErrorCollector so that every problem in the payload is
    // reported in a single exception.
    var errors: Set<String> = kotlin.collections.emptySet()
    reader.beginObject()
    var overviewTitle: String? = null
    // A ...Set flag turns true only when its key held an explicit null. The missing-property check
    // then skips that field because it has already been reported.
    var overviewTitleSet = false
    var overviewDescription: String? = null
    var overviewDescriptionSet = false
    var overviewCta: String? = null
    var overviewCtaSet = false
    var selectionTitle: String? = null
    var selectionTitleSet = false
    var selectionDescription: String? = null
    var selectionDescriptionSet = false
    var numberOfPossibleSelection: Int? = null
    var numberOfPossibleSelectionSet = false
    var selectionCta: String? = null
    var selectionCtaSet = false
    var performances: List<PastPerformance>? = null
    var performancesSet = false
    while (reader.hasNext()) {
      // A key absent from options gives -1; otherwise the result is its position in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its value are skipped, including any nested structure, keeping the
          // reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          overviewTitle = stringAdapter.fromJson(reader)
          // Reached for an explicit null. For instance, {"overview_title": null} records an
          // unexpectedNull message and sets overviewTitleSet, so the later missing check stays
          // quiet for this key.
          if (overviewTitle == null) {
            errors = (
                JsonErrorCollector.unexpectedNull("overviewTitle", "overview_title", reader, errors)
            )
            overviewTitleSet = true
          }
        }
        1 -> {
          overviewDescription = stringAdapter.fromJson(reader)
          if (overviewDescription == null) {
            errors = (
                JsonErrorCollector.unexpectedNull("overviewDescription", "overview_description", reader, errors)
            )
            overviewDescriptionSet = true
          }
        }
        2 -> {
          overviewCta = stringAdapter.fromJson(reader)
          if (overviewCta == null) {
            errors = (
                JsonErrorCollector.unexpectedNull("overviewCta", "overview_cta", reader, errors)
            )
            overviewCtaSet = true
          }
        }
        3 -> {
          selectionTitle = stringAdapter.fromJson(reader)
          if (selectionTitle == null) {
            errors = (
                JsonErrorCollector.unexpectedNull("selectionTitle", "selection_title", reader, errors)
            )
            selectionTitleSet = true
          }
        }
        4 -> {
          selectionDescription = stringAdapter.fromJson(reader)
          if (selectionDescription == null) {
            errors = (
                JsonErrorCollector.unexpectedNull("selectionDescription", "selection_description", reader, errors)
            )
            selectionDescriptionSet = true
          }
        }
        5 -> {
          // Kept as a nullable Int so that an absent key stays distinguishable from a present 0.
          numberOfPossibleSelection = intAdapter.fromJson(reader)
          if (numberOfPossibleSelection == null) {
            errors = (
                JsonErrorCollector.unexpectedNull("numberOfPossibleSelection", "number_of_possible_selection", reader, errors)
            )
            numberOfPossibleSelectionSet = true
          }
        }
        6 -> {
          selectionCta = stringAdapter.fromJson(reader)
          if (selectionCta == null) {
            errors = (
                JsonErrorCollector.unexpectedNull("selectionCta", "selection_cta", reader, errors)
            )
            selectionCtaSet = true
          }
        }
        7 -> {
          // The entire array is read in one call. An error raised while decoding an element is
          // thrown directly instead of being added to errors.
          performances = listOfNullableEAdapter.fromJson(reader)
          if (performances == null) {
            errors = (
                JsonErrorCollector.unexpectedNull("performances", "performances", reader, errors)
            )
            performancesSet = true
          }
        }
        else -> Unit
      }
    }
    // The closing brace is consumed before the checks below, which pass the reader to the error
    // helpers.
    reader.endObject()
    // required properties that never appeared in the object
    if (!overviewTitleSet && overviewTitle == null) {
      // Fires only when overview_title never appeared. A payload with just the other seven keys
      // gives exactly this single message.
      errors = (
          JsonErrorCollector.missingProperty("overviewTitle", "overview_title", reader, errors)
      )
    }
    if (!overviewDescriptionSet && overviewDescription == null) {
      errors = (
          JsonErrorCollector.missingProperty("overviewDescription", "overview_description", reader, errors)
      )
    }
    if (!overviewCtaSet && overviewCta == null) {
      errors = (
          JsonErrorCollector.missingProperty("overviewCta", "overview_cta", reader, errors)
      )
    }
    if (!selectionTitleSet && selectionTitle == null) {
      errors = (
          JsonErrorCollector.missingProperty("selectionTitle", "selection_title", reader, errors)
      )
    }
    if (!selectionDescriptionSet && selectionDescription == null) {
      errors = (
          JsonErrorCollector.missingProperty("selectionDescription", "selection_description", reader, errors)
      )
    }
    if (!numberOfPossibleSelectionSet && numberOfPossibleSelection == null) {
      // A present 0 passes here, just as a present empty string passes the string checks.
      errors = (
          JsonErrorCollector.missingProperty("numberOfPossibleSelection", "number_of_possible_selection", reader, errors)
      )
    }
    if (!selectionCtaSet && selectionCta == null) {
      errors = (
          JsonErrorCollector.missingProperty("selectionCta", "selection_cta", reader, errors)
      )
    }
    // A present but empty performances array is non-null and so passes this check.
    if (!performancesSet && performances == null) {
      errors = (
          JsonErrorCollector.missingProperty("performances", "performances", reader, errors)
      )
    }
    // Messages are joined with newlines. Omitting both selection_title and performances, for
    // example, produces a two-line exception message.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    } else
     {
      // The !! assertions are backed by the empty error set: each property left null added a
      // message above, so all eight values are present here.
      return Mode.Ghost(
          overviewTitle = overviewTitle!!,
          overviewDescription = overviewDescription!!,
          overviewCta = overviewCta!!,
          selectionTitle = selectionTitle!!,
          selectionDescription = selectionDescription!!,
          numberOfPossibleSelection = numberOfPossibleSelection!!,
          selectionCta = selectionCta!!,
          performances = performances!!
          )
    }
  }

  public override fun toJson(writer: JsonWriter, value: Mode.Ghost?) {
    // Null is refused here; wrap the adapter with nullSafe to allow null values, as the exception
    // message says.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in options order with nothing omitted, so the output always has all
    // eight keys.
    writer.beginObject()
    writer.name("overview_title")
    stringAdapter.toJson(writer, value.overviewTitle)

    writer.name("overview_description")
    stringAdapter.toJson(writer, value.overviewDescription)

    writer.name("overview_cta")
    stringAdapter.toJson(writer, value.overviewCta)

    writer.name("selection_title")
    stringAdapter.toJson(writer, value.selectionTitle)

    writer.name("selection_description")
    stringAdapter.toJson(writer, value.selectionDescription)

    writer.name("number_of_possible_selection")
    intAdapter.toJson(writer, value.numberOfPossibleSelection)

    writer.name("selection_cta")
    stringAdapter.toJson(writer, value.selectionCta)

    writer.name("performances")
    listOfNullableEAdapter.toJson(writer, value.performances)

    writer.endObject()
  }

  /**
   * Readable name for this adapter in logs and debug output.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(Mode.Ghost)"
}
