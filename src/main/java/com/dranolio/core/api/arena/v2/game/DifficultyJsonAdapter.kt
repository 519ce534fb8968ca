/*
 * Converts Difficulty values to and from a JSON object with the required keys slug, selected and
 * bots, using a String adapter, a Boolean adapter and a List<Bot> adapter that Moshi provides when
 * the adapter is built. fromJson reads the keys in any order, ignores all other keys, and collects
 * every null or absent field before throwing one JsonDataException; each bot entry is parsed by
 * whatever adapter Moshi has for Bot. toJson writes slug, selected and bots in that order.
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
public class DifficultyJsonAdapter(moshi: Moshi) : JsonAdapter<Difficulty>() {
  /**
   * Indices follow this order: 0 is slug, 1 is selected, 2 is bots and -1 is any other key; any
   * reordering here must be mirrored in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "selected", "bots")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "selected")

  private val listOfNullableEAdapter: JsonAdapter<List<Bot>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Bot::class.java), emptySet(),
      "bots")

  public override fun fromJson(reader: JsonReader): Difficulty {
    var slug: String? = null
    // This is held as a nullable Boolean so that false, which is a real value, stays
    // distinguishable from a key that was never seen.
    var selected: Boolean? = null
    var bots: List<Bot>? = null
    reader.beginObject()
    var _set__of_slug: Boolean = false
    var _set__of_selected: Boolean = false
    var _set__of_bots: Boolean = false
    var _errorCollector: Set<String> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _value: String? = stringAdapter.fromJson(reader)
          if (_value == null) {
            _set__of_slug = true
            // Records a null value read for a non-null property
            _errorCollector = JsonErrorCollector.unexpectedNull("slug", "slug", reader, _errorCollector)
            continue
          }
          slug = _value
        }
        1 -> {
          val _value: Boolean? = booleanAdapter.fromJson(reader)
          if (_value == null) {
            _set__of_selected = true
            _errorCollector = JsonErrorCollector.unexpectedNull("selected", "selected", reader, _errorCollector)
            continue
          }
          selected = _value
        }
        2 -> {
          val _value: List<Bot>? = listOfNullableEAdapter.fromJson(reader)
          if (_value == null) {
            _set__of_bots = true
            // A JSON null for bots is an error; an empty array is not, and gives a Difficulty with
            // no bots.
            _errorCollector = JsonErrorCollector.unexpectedNull("bots", "bots", reader, _errorCollector)
            continue
          }
          bots = _value
        }
      }
    }
    reader.endObject()
    // Records required properties that were absent
    if (!_set__of_slug && slug == null) {
      _errorCollector = JsonErrorCollector.missingProperty("slug", "slug", reader, _errorCollector)
    }
    if (!_set__of_selected && selected == null) {
      _errorCollector = JsonErrorCollector.missingProperty("selected", "selected", reader, _errorCollector)
    }
    if (!_set__of_bots && bots == null) {
      _errorCollector = JsonErrorCollector.missingProperty("bots", "bots", reader, _errorCollector)
    }
    // Example: {"slug":"easy","bots":[]} lacks selected, so this throws with one line for the
    // missing selected key even though the other two keys parsed.
    if (_errorCollector.size != 0) {
      throw JsonDataException(_errorCollector.joinToString(separator = "\n"))
    }

    // The casts cannot fail once no error has been recorded; selected as Boolean unboxes a value
    // already known to be non-null.
    @Suppress("UNCHECKED_CAST")
    val _result: Difficulty = Difficulty(
        slug = slug as String,
        selected = selected as Boolean,
        bots = bots as List<Bot>
    )
    return _result
  }

  public override fun toJson(writer: JsonWriter, `value`: Difficulty?) {
    // Writing a null Difficulty is refused; wrapping the adapter with nullSafe() lets null be
    // written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("selected")
    booleanAdapter.toJson(writer, value.selected)
    writer.name("bots")
    listOfNullableEAdapter.toJson(writer, value.bots)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Difficulty").append(')')
    }
}
