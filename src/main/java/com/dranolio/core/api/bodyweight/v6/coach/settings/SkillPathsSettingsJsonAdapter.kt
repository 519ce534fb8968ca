/*
 * Converts SkillPathsSettings to and from a JSON object with snake_case keys, using delegate
 * adapters taken once from the Moshi instance at construction. fromJson walks the object's keys a
 * single time and matches each by its index in options. It stores values in locals and records
 * every bad or absent required field, then throws one JsonDataException for all of them. Only
 * banner is optional, and a bit in mask0 records whether its key appeared, which picks between two
 * constructor calls. toJson writes all seven keys back in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SkillPathsSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<SkillPathsSettings>() {
  /**
   * selectName returns a key's position in this list, so 'banner' is 5 and 'available_skill_paths'
   * is 6; reordering or inserting a key means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "title", "subtitle",
      "visibility", "value", "banner", "available_skill_paths")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "visibility")

  /**
   * Handles only the "value" key, typed as List<String>; available_skill_paths goes through
   * listOfNullableEAdapter1 instead.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "value")

  /**
   * Used only for banner, the one field whose JSON null is stored as the value rather than
   * reported.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "banner")

  private val listOfNullableEAdapter1: JsonAdapter<List<SkillPathItem>> =
      moshi.adapter<List<SkillPathItem>>(Types.newParameterizedType(List::class.java,
      SkillPathItem::class.java), emptySet(), "availableSkillPaths")

  public override fun fromJson(reader: JsonReader): SkillPathsSettings {
    // All problems are collected and reported together at the end.
    var errors: Set<String> = emptySet()
    // Each required local stays null until a non-null JSON value arrives. Its WasNull flag tells
    // an explicit JSON null apart from an absent key, so each problem is reported once, as either
    // unexpectedNull or missingProperty.
    var name: String? = null
    var nameWasNull = false
    var title: String? = null
    var titleWasNull = false
    var subtitle: String? = null
    var subtitleWasNull = false
    var visibility: Boolean? = null
    var visibilityWasNull = false
    var value: List<String>? = null
    var valueWasNull = false
    var banner: String? = null
    var availableSkillPaths: List<SkillPathItem>? = null
    var availableSkillPathsWasNull = false
    // A cleared bit marks a property with a default value that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order. A repeated key is read again and overwrites the earlier value,
      // but an error recorded for an earlier null stays in errors.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("name", "name", reader, errors)
            nameWasNull = true
          } else {
            name = result
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
            titleWasNull = true
          } else {
            title = result
          }
        }
        2 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
            subtitleWasNull = true
          } else {
            subtitle = result
          }
        }
        3 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("visibility", "visibility", reader, errors)
            visibilityWasNull = true
          } else {
            visibility = result
          }
        }
        4 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
            valueWasNull = true
          } else {
            value = result
          }
        }
        5 -> {
          banner = nullableStringAdapter.fromJson(reader)
          // Clears bit 5 (0x20): -1 and 0xffffffdf gives 0xffffffdf. The bit is cleared even when
          // banner is JSON null, so an explicit null is passed on rather than replaced by the
          // default.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          val result = listOfNullableEAdapter1.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("availableSkillPaths", "available_skill_paths", reader, errors)
            availableSkillPathsWasNull = true
          } else {
            availableSkillPaths = result
          }
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so every key has been seen; a field still null with its flag unset
    // never appeared. For example, {} calls missingProperty six times, once per required field.
    if (!nameWasNull && name == null) {
      errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
    }
    if (!titleWasNull && title == null) {
      errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
    }
    if (!subtitleWasNull && subtitle == null) {
      errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
    }
    if (!visibilityWasNull && visibility == null) {
      errors = JsonErrorCollector.missingProperty("visibility", "visibility", reader, errors)
    }
    if (!valueWasNull && value == null) {
      errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
    }
    if (!availableSkillPathsWasNull && availableSkillPaths == null) {
      errors = JsonErrorCollector.missingProperty("availableSkillPaths", "available_skill_paths", reader, errors)
    }
    // Nothing is constructed if any error was recorded. Each !! below relies on this: a required
    // local left null while errors stayed empty would throw NullPointerException instead.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Equality holds only when bit 5 alone was cleared, meaning the banner key was read.
    return if (mask0 == 0xffffffdf.toInt()) {
      SkillPathsSettings(
          name = name!!,
          title = title!!,
          subtitle = subtitle!!,
          visibility = visibility!!,
          value = value!!,
          banner = banner,
          availableSkillPaths = availableSkillPaths!!
      )
    } else {
      // Banner was absent: fall back to the constructor's default.
      SkillPathsSettings(
          name = name!!,
          title = title!!,
          subtitle = subtitle!!,
          visibility = visibility!!,
          value = value!!,
          availableSkillPaths = availableSkillPaths!!
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SkillPathsSettings?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The banner name is always written; whether a null banner reaches the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("visibility")
    booleanAdapter.toJson(writer, value_.visibility)
    writer.name("value")
    listOfNullableEAdapter.toJson(writer, value_.value)
    writer.name("banner")
    nullableStringAdapter.toJson(writer, value_.banner)
    writer.name("available_skill_paths")
    listOfNullableEAdapter1.toJson(writer, value_.availableSkillPaths)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SkillPathsSettings").append(')') }
}
