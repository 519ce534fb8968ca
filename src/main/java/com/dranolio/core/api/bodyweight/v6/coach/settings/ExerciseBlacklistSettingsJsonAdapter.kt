/*
 * Converts ExerciseBlacklistSettings to and from a JSON object with eight required keys. fromJson
 * reads the object in one pass, sends each known key by its options index to a string, boolean,
 * int or list adapter, and skips unknown keys together with their values. Null values and absent
 * keys are collected through JsonErrorCollector and raised together as one JsonDataException, with
 * the messages joined by newlines, before any object is built. toJson emits the eight keys in
 * declaration order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class ExerciseBlacklistSettingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExerciseBlacklistSettings>() {
  /**
   * Each key's position is the index that selectName returns, so inserting or reordering a key
   * means renumbering the when branches and the isInvalid flags to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "name",
      "title",
      "subtitle",
      "visibility",
      "maximum_selectable",
      "warning_threshold",
      "value",
      "available_exercises"
  )

  /**
   * Shared by name, title and subtitle; the label passed is only the first of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "visibility")

  /**
   * Serves both maximum_selectable and warning_threshold; this adapter checks no bound or ordering
   * between the two values.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maximumSelectable")

  /**
   * Resolved once, at construction, from the parameterized type List<String>, so it decodes a JSON
   * array of strings.
   */
  private val listOfStringAdapter:
      JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "value")

  private val listOfExerciseBlacklistItemAdapter:
      JsonAdapter<List<ExerciseBlacklistItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExerciseBlacklistItem::class.java),
      emptySet(), "availableExercises")

  public override fun toString(): String = "GeneratedJsonAdapter(ExerciseBlacklistSettings)"

  public override fun fromJson(reader: JsonReader): ExerciseBlacklistSettings {
    var name: String? = null
    var title: String? = null
    var subtitle: String? = null
    var visibility: Boolean? = null
    var maximumSelectable: Int? = null
    var warningThreshold: Int? = null
    var `value`: List<String>? = null
    var availableExercises: List<ExerciseBlacklistItem>? = null
    // Reassigned from each JsonErrorCollector call, which receives the current set, so entries for
    // every field accumulate before the single throw.
    var _missingProperty: Set<String> = emptySet()
    // isInvalidN pairs with options index N and is set only when that key held an explicit null,
    // which keeps the later missing-property check from reporting the same field twice.
    var isInvalid0 = false
    var isInvalid1 = false
    var isInvalid2 = false
    var isInvalid3 = false
    var isInvalid4 = false
    var isInvalid5 = false
    var isInvalid6 = false
    var isInvalid7 = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites an earlier non-null value, while a null repeat flags the field
      // and leaves the earlier value in place.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            isInvalid0 = true
            _missingProperty = JsonErrorCollector.unexpectedNull("name", "name", reader, _missingProperty)
          } else {
            name = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            isInvalid1 = true
            _missingProperty = JsonErrorCollector.unexpectedNull("title", "title", reader, _missingProperty)
          } else {
            title = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            isInvalid2 = true
            _missingProperty = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, _missingProperty)
          } else {
            subtitle = value
          }
        }
        3 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            isInvalid3 = true
            _missingProperty = JsonErrorCollector.unexpectedNull("visibility", "visibility", reader, _missingProperty)
          } else {
            visibility = value
          }
        }
        4 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            isInvalid4 = true
            _missingProperty = JsonErrorCollector.unexpectedNull("maximumSelectable", "maximum_selectable", reader,
                _missingProperty)
          } else {
            maximumSelectable = value
          }
        }
        5 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            isInvalid5 = true
            _missingProperty = JsonErrorCollector.unexpectedNull("warningThreshold", "warning_threshold", reader,
                _missingProperty)
          } else {
            warningThreshold = value
          }
        }
        6 -> {
          // Named list because a local called value would shadow the outer value variable, and the
          // assignment below would then target the wrong one.
          val list = listOfStringAdapter.fromJson(reader)
          if (list == null) {
            isInvalid6 = true
            // The property is reported as value_ while the JSON key is value, so error text for
            // this field carries that name.
            _missingProperty = JsonErrorCollector.unexpectedNull("value_", "value", reader, _missingProperty)
          } else {
            `value` = list
          }
        }
        7 -> {
          val value = listOfExerciseBlacklistItemAdapter.fromJson(reader)
          if (value == null) {
            isInvalid7 = true
            _missingProperty = JsonErrorCollector.unexpectedNull("availableExercises", "available_exercises", reader,
                _missingProperty)
          } else {
            availableExercises = value
          }
        }
      }
    }
    // The missing-property checks run only after the whole object is consumed; an object carrying
    // only name and title, for example, reaches the collector six times, once per absent key.
    reader.endObject()
    if (name == null && !isInvalid0) {
      _missingProperty = JsonErrorCollector.missingProperty("name", "name", reader, _missingProperty)
    }
    if (title == null && !isInvalid1) {
      _missingProperty = JsonErrorCollector.missingProperty("title", "title", reader, _missingProperty)
    }
    if (subtitle == null && !isInvalid2) {
      _missingProperty = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, _missingProperty)
    }
    if (visibility == null && !isInvalid3) {
      _missingProperty = JsonErrorCollector.missingProperty("visibility", "visibility", reader, _missingProperty)
    }
    if (maximumSelectable == null && !isInvalid4) {
      _missingProperty = JsonErrorCollector.missingProperty("maximumSelectable", "maximum_selectable", reader, _missingProperty)
    }
    if (warningThreshold == null && !isInvalid5) {
      _missingProperty = JsonErrorCollector.missingProperty("warningThreshold", "warning_threshold", reader, _missingProperty)
    }
    if (`value` == null && !isInvalid6) {
      _missingProperty = JsonErrorCollector.missingProperty("value_", "value", reader, _missingProperty)
    }
    if (availableExercises == null && !isInvalid7) {
      _missingProperty = JsonErrorCollector.missingProperty("availableExercises", "available_exercises", reader,
          _missingProperty)
    }
    // Any collected entry stops construction, so no partly filled settings object is returned.
    if (!_missingProperty.isEmpty()) {
      val suppressed = _missingProperty.joinToString(separator = "\n")
      throw JsonDataException(suppressed)
    }
    // The assertions rely on every still-null field having been passed to the collector above.
    return ExerciseBlacklistSettings(
        name = name!!,
        title = title!!,
        subtitle = subtitle!!,
        visibility = visibility!!,
        maximumSelectable = maximumSelectable!!,
        warningThreshold = warningThreshold!!,
        `value` = `value`!!,
        availableExercises = availableExercises!!
    )
  }

  /**
   * Writing starts only after the null check, so a rejected null leaves the writer untouched.
   */
  public override fun toJson(writer: JsonWriter, value: ExerciseBlacklistSettings?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("title")
    stringAdapter.toJson(writer, value.title)

    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)

    writer.name("visibility")
    booleanAdapter.toJson(writer, value.visibility)

    writer.name("maximum_selectable")
    intAdapter.toJson(writer, value.maximumSelectable)

    writer.name("warning_threshold")
    intAdapter.toJson(writer, value.warningThreshold)

    writer.name("value")
    // Here value is the settings parameter, so value.value is its string list, written under the
    // key value.
    listOfStringAdapter.toJson(writer, value.value)

    writer.name("available_exercises")
    listOfExerciseBlacklistItemAdapter.toJson(writer, value.availableExercises)
    writer.endObject()
  }
}
