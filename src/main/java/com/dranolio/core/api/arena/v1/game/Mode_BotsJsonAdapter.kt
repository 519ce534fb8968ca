/*
 * Converts a Mode.Bots value to and from a JSON object whose eight snake_case keys map onto its
 * camelCase properties. fromJson walks the object once. It matches each key against a prebuilt
 * option list and decodes the value with one of three delegate adapters taken from the Moshi
 * instance. Problems go into an error set instead of stopping the read at the first one. After the
 * object closes, it adds a message for each required property that never appeared, then either
 * throws one JsonDataException listing every message or builds the value; toJson writes the same
 * eight keys in a fixed order and refuses a null value.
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

public class Mode_BotsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Mode.Bots>() {
  /**
   * The order of these keys fixes the indexes that selectName returns in fromJson: index 0 is
   * overview_title and 7 is difficulties. Reordering or inserting a key means renumbering every
   * branch of the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("overview_title",
      "overview_description", "overview_cta", "selection_title", "selection_description",
      "number_of_possible_selection", "selection_cta", "difficulties")

  /**
   * One String adapter is shared by all six text properties, both for reading and for writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "overviewTitle")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "numberOfPossibleSelection")

  /**
   * Decodes and encodes the difficulties array as a List of Difficulty; how each element is
   * handled is up to whatever adapter Moshi resolves for Difficulty.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Difficulty>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Difficulty::class.java),
      emptySet(), "difficulties")

  /**
   * Throws JsonDataException when any property is null or absent. Unknown keys are ignored, and if
   * a key repeats, the last value read is the one kept.
   */
  public override fun fromJson(reader: JsonReader): Mode.Bots {
    // Gathers every message returned by the JsonErrorCollector helpers, so a bad payload reports
    // all its problems at once rather than only the first.
    var errors: Set<String> = kotlin.collections.emptySet()
    reader.beginObject()
    var overviewTitle: String? = null
    // Each ...Set flag becomes true only when its key was present with a null value. This lets the
    // missing-property check after the loop skip a field that was already reported as null.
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
    var difficulties: List<Difficulty>? = null
    var difficultiesSet = false
    while (reader.hasNext()) {
      // selectName yields the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key and its value, including any nested object or array, are consumed so
          // the reader is left on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          overviewTitle = stringAdapter.fromJson(reader)
          // A null here means the JSON held an explicit null. For example, {"overview_title":
          // null} adds one unexpectedNull message and sets the flag, so no missingProperty message
          // follows for the same key.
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
          // The value is held as a nullable Int so that an absent key can be told apart from a
          // real 0.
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
          // The whole array is decoded in one call, so a failure inside an element is thrown
          // straight out of this method instead of joining the error set.
          difficulties = listOfNullableEAdapter.fromJson(reader)
          if (difficulties == null) {
            errors = (
                JsonErrorCollector.unexpectedNull("difficulties", "difficulties", reader, errors)
            )
            difficultiesSet = true
          }
        }
        else -> Unit
      }
    }
    // endObject runs after the loop so the reader is past the closing brace before the checks
    // below hand it to the error helpers.
    reader.endObject()
    // required properties that never appeared in the object
    if (!overviewTitleSet && overviewTitle == null) {
      // Reached only when overview_title never appeared: a payload carrying just the other seven
      // keys produces exactly this one message.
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
      // A present 0 is non-null and passes this check, just as an empty string passes the string
      // checks.
      errors = (
          JsonErrorCollector.missingProperty("numberOfPossibleSelection", "number_of_possible_selection", reader, errors)
      )
    }
    if (!selectionCtaSet && selectionCta == null) {
      errors = (
          JsonErrorCollector.missingProperty("selectionCta", "selection_cta", reader, errors)
      )
    }
    if (!difficultiesSet && difficulties == null) {
      errors = (
          JsonErrorCollector.missingProperty("difficulties", "difficulties", reader, errors)
      )
    }
    // Messages are joined one per line, so a payload missing both overview_cta and selection_cta
    // yields a two-line exception message.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    } else
     {
      // The !! assertions depend on every null property having added a message above, so reaching
      // this branch means all eight values were read.
      return Mode.Bots(
          overviewTitle = overviewTitle!!,
          overviewDescription = overviewDescription!!,
          overviewCta = overviewCta!!,
          selectionTitle = selectionTitle!!,
          selectionDescription = selectionDescription!!,
          numberOfPossibleSelection = numberOfPossibleSelection!!,
          selectionCta = selectionCta!!,
          difficulties = difficulties!!
          )
    }
  }

  public override fun toJson(writer: JsonWriter, value: Mode.Bots?) {
    // Null is rejected here; a caller that needs null output must wrap this adapter with nullSafe,
    // as the message says.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Properties are written in the same order as options and none is skipped, so the output
    // always carries all eight keys, even when a string is empty.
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

    writer.name("difficulties")
    listOfNullableEAdapter.toJson(writer, value.difficulties)

    writer.endObject()
  }

  /**
   * Gives the adapter a readable name when it appears in logs or debug output.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(Mode.Bots)"
}
