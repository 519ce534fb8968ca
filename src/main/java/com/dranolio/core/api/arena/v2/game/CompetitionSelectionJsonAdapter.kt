/*
 * Converts CompetitionSelection values to and from JSON by handing each field to an adapter that
 * Moshi looks up once, in the constructor: one for SelectedMode and one for List<Mode>. fromJson
 * reads selected_mode and modes in any order, skips other keys, and throws a single
 * JsonDataException listing every null or absent field; toJson writes selected_mode, then modes.
 */
package com.dranolio.core.api.arena.v2.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UnusedImport"
)
public class CompetitionSelectionJsonAdapter(moshi: Moshi) : JsonAdapter<CompetitionSelection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("selected_mode", "modes")

  private val selectedModeAdapter: JsonAdapter<SelectedMode> =
      moshi.adapter(SelectedMode::class.java, emptySet(), "selectedMode")

  /**
   * The List<Mode> type is built at runtime with Types.newParameterizedType because
   * List::class.java alone loses the element type; how each Mode is read is left to whatever
   * adapter Moshi holds for Mode.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Mode>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Mode::class.java), emptySet(),
      "modes")

  public override fun fromJson(reader: JsonReader): CompetitionSelection {
    var selectedMode: SelectedMode? = null
    var modes: List<Mode>? = null
    reader.beginObject()
    var _set__of_selectedMode: Boolean = false
    var _set__of_modes: Boolean = false
    var _errorCollector: Set<String> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The nested adapter consumes the whole selected_mode value, including any object under
          // it, before the loop reads the next key.
          val _value: SelectedMode? = selectedModeAdapter.fromJson(reader)
          if (_value == null) {
            _set__of_selectedMode = true
            // Records a null value read for a non-null property
            _errorCollector = JsonErrorCollector.unexpectedNull("selectedMode", "selected_mode", reader, _errorCollector)
            continue
          }
          selectedMode = _value
        }
        1 -> {
          val _value: List<Mode>? = listOfNullableEAdapter.fromJson(reader)
          // An empty array [] is not null, so it passes as an empty list; only a JSON null for
          // modes is an error.
          if (_value == null) {
            _set__of_modes = true
            _errorCollector = JsonErrorCollector.unexpectedNull("modes", "modes", reader, _errorCollector)
            continue
          }
          modes = _value
        }
      }
    }
    reader.endObject()
    // Records required properties that were absent
    if (!_set__of_selectedMode && selectedMode == null) {
      _errorCollector = JsonErrorCollector.missingProperty("selectedMode", "selected_mode", reader, _errorCollector)
    }
    if (!_set__of_modes && modes == null) {
      _errorCollector = JsonErrorCollector.missingProperty("modes", "modes", reader, _errorCollector)
    }
    if (_errorCollector.size != 0) {
      throw JsonDataException(_errorCollector.joinToString(separator = "\n"))
    }

    // Example: {"modes": []} fails only because selected_mode is absent; adding a valid
    // selected_mode gives a selection with an empty mode list.
    @Suppress("UNCHECKED_CAST")
    val _result: CompetitionSelection = CompetitionSelection(
        selectedMode = selectedMode as SelectedMode,
        modes = modes as List<Mode>
    )
    return _result
  }

  public override fun toJson(writer: JsonWriter, `value`: CompetitionSelection?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selected_mode")
    selectedModeAdapter.toJson(writer, value.selectedMode)
    writer.name("modes")
    listOfNullableEAdapter.toJson(writer, value.modes)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CompetitionSelection").append(')')
    }
}
