/*
 * Converts WeightEquipmentInputItem values to and from JSON objects with Moshi. The constructor
 * fetches one adapter per field type, and fromJson and toJson share these adapters and the options
 * table that maps JSON keys to indexes. fromJson walks the object key by key and records each null
 * or absent required value as an error. Only after endObject does it either throw all of those
 * errors together or build the item. toJson writes the fields back under the same six keys.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class EquipmentItemSettings_WeightEquipmentInputItemJsonAdapter(moshi: Moshi) : JsonAdapter<EquipmentItemSettings.WeightEquipmentInputItem>() {
  /**
   * Position in this list is the index that selectName returns, so title is 0 and
   * add_details_message is 5. Inserting or reordering a key means renumbering the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
      "subtitle_all_weights", "pairable", "items", "add_details_message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Serves subtitle, subtitle_all_weights and add_details_message alike, and a JSON null for any
   * of them is simply stored, never an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "pairable")

  private val listOfNullableEAdapter: JsonAdapter<List<Weights?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Weights::class.java), emptySet(),
      "items")

  override fun fromJson(reader: JsonReader): EquipmentItemSettings.WeightEquipmentInputItem? {
    // Errors gather here instead of being thrown at once, so one bad payload reports every
    // problem. For example, {"pairable":null} yields an unexpected-null error for pairable plus
    // missing-property errors for title and items, three lines in the final message.
    var errors: Set<JsonDataException> = emptySet()
    var title: String? = null
    var titleWasNull = false
    var subtitle: String? = null
    var subtitleAllWeights: String? = null
    var pairable: Boolean? = null
    var pairableWasNull = false
    var items: List<Weights?>? = null
    var itemsWasNull = false
    var addDetailsMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          // A repeated key keeps its last non-null value, but an earlier null stays in errors, so
          // {"title":null,"title":"A"} still fails.
          if (value == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader)
            titleWasNull = true
          } else {
            title = value
          }
        }

        1 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          subtitleAllWeights = nullableStringAdapter.fromJson(reader)
        }

        3 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("pairable", "pairable", reader)
            pairableWasNull = true
          } else {
            pairable = value
          }
        }

        4 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("items", "items", reader)
            itemsWasNull = true
          } else {
            items = value
          }
        }

        5 -> {
          addDetailsMessage = nullableStringAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already consumed the key, and skipValue then drops the whole value,
          // nested objects or arrays included, so unknown keys never fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only report a missing property when a null value was not already reported for it.
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader)
    }
    if (!pairableWasNull && pairable == null) {
      errors = errors + Util.missingProperty("pairable", "pairable", reader)
    }
    if (!itemsWasNull && items == null) {
      errors = errors + Util.missingProperty("items", "items", reader)
    }
    // With no errors, every required local is non-null at this point, which is what makes the !!
    // below hold.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return EquipmentItemSettings.WeightEquipmentInputItem(
      title = title!!,
      subtitle = subtitle,
      subtitleAllWeights = subtitleAllWeights,
      pairable = pairable!!,
      items = items!! as List<Weights>,
      addDetailsMessage = addDetailsMessage,
    )
  }

  override fun toJson(writer: JsonWriter, value: EquipmentItemSettings.WeightEquipmentInputItem?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys come out in a fixed order, with nullable fields written through the nullable adapter;
    // whether those null entries appear in the output depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("subtitle_all_weights")
    nullableStringAdapter.toJson(writer, value.subtitleAllWeights)
    writer.name("pairable")
    booleanAdapter.toJson(writer, value.pairable)
    writer.name("items")
    listOfNullableEAdapter.toJson(writer, value.items)
    writer.name("add_details_message")
    nullableStringAdapter.toJson(writer, value.addDetailsMessage)
    writer.endObject()
  }

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("EquipmentItemSettings.WeightEquipmentInputItem").append(')')
    }
}
