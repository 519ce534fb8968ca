/*
 * Converts the ToggleEquipmentItem subtype to and from a JSON object with Moshi. fromJson matches
 * names against options in any order; a "type" key is not among them and is skipped as unknown.
 * title and items are required and checked for null or absence. When subtitle, all_off_message or
 * add_details_message appears, it clears that field's bit in mask0. Gathered errors are thrown
 * together, or the object is built directly when all three defaulted fields appeared, or through
 * the defaults constructor with mask0 otherwise. toJson writes the five fields in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class
    EquipmentItemSettings_ToggleEquipmentItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<EquipmentItemSettings.ToggleEquipmentItem>() {
  // selectName returns the index of a name in this list, so branches 0–4 in fromJson must keep
  // this order.
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "items",
      "all_off_message", "add_details_message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  // One nullable adapter serves subtitle, allOffMessage and addDetailsMessage; none of them
  // records an error on JSON null.
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")

  // Reads items as a JSON array of ToggleEquipmentItemSettings; a JSON null array is recorded as
  // an unexpected null rather than defaulted.
  private val listOfNullableEAdapter:
      JsonAdapter<List<ToggleEquipmentItemSettings>> = moshi.adapter(Types.newParameterizedType(List::class.java, ToggleEquipmentItemSettings::class.java), emptySet(), "items")

  public override fun fromJson(reader: JsonReader):
      EquipmentItemSettings.ToggleEquipmentItem {
    var missingProperties: Set<String> = emptySet()
    reader.beginObject()
    var title: String? = null
    var subtitle: String? = null
    var items: List<ToggleEquipmentItemSettings>? = null
    var allOffMessage: String? = null
    var addDetailsMessage: String? = null
    // Set when a required field was read as null; that error is already recorded.
    var titleWasNull = false
    var itemsWasNull = false
    // Only bits 1, 3 and 4 (subtitle, allOffMessage, addDetailsMessage) are ever cleared; the bits
    // for title and items stay set.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too keeps the reader positioned on the next name.
          reader.skipValue()
        }
        0 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            missingProperties = JsonErrorCollector.unexpectedNull("title", "title", reader, missingProperties)
            titleWasNull = true
          }
        }
        1 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          // Clear this defaulted field's bit: it was present.
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          items = listOfNullableEAdapter.fromJson(reader)
          if (items == null) {
            missingProperties = JsonErrorCollector.unexpectedNull("items", "items", reader, missingProperties)
            itemsWasNull = true
          }
        }
        3 -> {
          allOffMessage = nullableStringAdapter.fromJson(reader)
          // Clear this defaulted field's bit: it was present.
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          addDetailsMessage = nullableStringAdapter.fromJson(reader)
          // Clear this defaulted field's bit: it was present.
          mask0 = mask0 and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // -27 is -1 with 0x02, 0x08 and 0x10 (26) cleared; with subtitle present but both messages
    // absent, mask0 is -1 & ~0x02 = -3 and the reflective path runs.
    if (mask0 == -27 /* All defaulted fields were present */) {
      // All parameters, with defaults, are present; invoke the constructor.
      missingProperties = if (!titleWasNull && title == null) {
        JsonErrorCollector.missingProperty("title", "title", reader, missingProperties)
      } else missingProperties
      missingProperties = if (!itemsWasNull && items == null) {
        JsonErrorCollector.missingProperty("items", "items", reader, missingProperties)
      } else missingProperties
      // Errors from reading and from the missing checks are thrown in one JsonDataException, one
      // per line, so a payload lacking both title and items reports both.
      if (missingProperties.size != 0) {
        throw JsonDataException(missingProperties.joinToString("\n"))
      }
      // The throw above guarantees title and items are non-null, so these !! cannot fail.
      return EquipmentItemSettings.ToggleEquipmentItem(
          title = title!!,
          subtitle = subtitle,
          items = items!!,
          allOffMessage = allOffMessage,
          addDetailsMessage = addDetailsMessage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<EquipmentItemSettings.ToggleEquipmentItem> =
          EquipmentItemSettings.ToggleEquipmentItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, String::class.java, String::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
      // title or items that never appeared go through JsonErrorCollector.missingProperty into missingProperties. The WasNull
      // flags stop a field read as null from being added twice.
      missingProperties = if (!titleWasNull && title == null) {
        JsonErrorCollector.missingProperty("title", "title", reader, missingProperties)
      } else missingProperties
      missingProperties = if (!itemsWasNull && items == null) {
        JsonErrorCollector.missingProperty("items", "items", reader, missingProperties)
      } else missingProperties
      if (missingProperties.size != 0) {
        throw JsonDataException(missingProperties.joinToString("\n"))
      }
      // With mask0 -3, allOffMessage and addDetailsMessage take their declared default of null,
      // while subtitle keeps the value read.
      return localConstructor.newInstance(
          title,
          subtitle,
          items,
          allOffMessage,
          addDetailsMessage,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter,
      `value`: EquipmentItemSettings.ToggleEquipmentItem?) {
    if (`value` == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All five names are always written, optional ones possibly as null; whether those nulls reach
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, `value`.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, `value`.subtitle)
    writer.name("items")
    listOfNullableEAdapter.toJson(writer, `value`.items)
    writer.name("all_off_message")
    nullableStringAdapter.toJson(writer, `value`.allOffMessage)
    writer.name("add_details_message")
    nullableStringAdapter.toJson(writer, `value`.addDetailsMessage)
    writer.endObject()
  }

  public override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("EquipmentItemSettings.ToggleEquipmentItem").append(')') }
}
