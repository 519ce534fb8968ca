/*
 * Converts JSON objects to and from EquipmentItem with Moshi. fromJson matches names against
 * options in any order and skips unknown ones. It checks required slug, name, image_url and
 * selected for null or absence. When settings, label or learn_more appears, it clears that field's
 * bit in mask0. After endObject, the errors gathered through JsonErrorCollector are thrown
 * together, or the item is built directly when every defaulted field appeared, or through the
 * Kotlin defaults constructor with mask0 otherwise. toJson writes the seven fields in a fixed
 * order through the same adapters.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EquipmentItemJsonAdapter(moshi: Moshi) : JsonAdapter<EquipmentItem>() {
  /**
   * selectName returns the index of a name in this list, so the when branches 0–6 depend on this
   * order; reordering names here without the branches would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "name", "image_url",
      "selected", "settings", "label", "learn_more")

  /**
   * Shared by slug, name and image_url; a JSON null comes back as null, which fromJson then
   * records as an unexpected null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "selected")

  /**
   * The nullable adapters for settings, label and learnMore accept JSON null without recording any
   * error.
   */
  private val nullableEquipmentItemSettingsAdapter:
      JsonAdapter<EquipmentItemSettings?> = moshi.adapter(EquipmentItemSettings::class.java,
      emptySet(), "settings")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableLearnMoreItemAdapter: JsonAdapter<LearnMoreItem?> =
      moshi.adapter(LearnMoreItem::class.java, emptySet(), "learnMore")

  public override fun fromJson(reader: JsonReader): EquipmentItem {
    var missingProperties: Set<String> = emptySet()
    reader.beginObject()
    var slug: String? = null
    var name: String? = null
    var imageUrl: String? = null
    var selected: Boolean? = null
    var settings: EquipmentItemSettings? = null
    var label: String? = null
    var learnMore: LearnMoreItem? = null
    // Set when a required field was read as null; that error is already recorded.
    var slugWasNull = false
    var nameWasNull = false
    var imageUrlWasNull = false
    var selectedWasNull = false
    // Bit i stands for constructor parameter i; starting at -1 sets every bit, meaning "use the
    // default", and only bits 4–6 are ever cleared below.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader aligned on the next name.
          reader.skipValue()
        }
        0 -> {
          slug = stringAdapter.fromJson(reader)
          if (slug == null) {
            missingProperties = JsonErrorCollector.unexpectedNull("slug", "slug", reader, missingProperties)
            slugWasNull = true
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            missingProperties = JsonErrorCollector.unexpectedNull("name", "name", reader, missingProperties)
            nameWasNull = true
          }
        }
        2 -> {
          imageUrl = stringAdapter.fromJson(reader)
          if (imageUrl == null) {
            missingProperties = JsonErrorCollector.unexpectedNull("imageUrl", "image_url", reader, missingProperties)
            imageUrlWasNull = true
          }
        }
        3 -> {
          selected = booleanAdapter.fromJson(reader)
          if (selected == null) {
            missingProperties = JsonErrorCollector.unexpectedNull("selected", "selected", reader, missingProperties)
            selectedWasNull = true
          }
        }
        4 -> {
          settings = nullableEquipmentItemSettingsAdapter.fromJson(reader)
          // Clear this defaulted field's bit: it was present.
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          label = nullableStringAdapter.fromJson(reader)
          // Clear this defaulted field's bit: it was present.
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          learnMore = nullableLearnMoreItemAdapter.fromJson(reader)
          // Clear this defaulted field's bit: it was present.
          mask0 = mask0 and 0x00000040.inv()
        }
      }
    }
    reader.endObject()
    // -113 is -1 with 0x10, 0x20 and 0x40 (112) cleared; if only learn_more is absent, mask0 stays
    // -1 & ~0x30 = -49 and the reflective path runs instead.
    if (mask0 == -113 /* All defaulted fields were present */) {
      // All parameters, with defaults, are present; invoke the constructor.
      missingProperties = if (!slugWasNull && slug == null) {
        JsonErrorCollector.missingProperty("slug", "slug", reader, missingProperties)
      } else missingProperties
      missingProperties = if (!nameWasNull && name == null) {
        JsonErrorCollector.missingProperty("name", "name", reader, missingProperties)
      } else missingProperties
      missingProperties = if (!imageUrlWasNull && imageUrl == null) {
        JsonErrorCollector.missingProperty("imageUrl", "image_url", reader, missingProperties)
      } else missingProperties
      missingProperties = if (!selectedWasNull && selected == null) {
        JsonErrorCollector.missingProperty("selected", "selected", reader, missingProperties)
      } else missingProperties
      // Errors from reading and from these checks are thrown at once, one per line, so a payload
      // lacking both slug and name reports both.
      if (missingProperties.size != 0) {
        throw JsonDataException(missingProperties.joinToString("\n"))
      }
      // The throw above guarantees the four required values are non-null here, so these !! cannot
      // fail.
      return EquipmentItem(
          slug = slug!!,
          name = name!!,
          imageUrl = imageUrl!!,
          selected = selected!!,
          settings = settings,
          label = label,
          learnMore = learnMore
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<EquipmentItem> =
          EquipmentItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Boolean::class.java, EquipmentItemSettings::class.java,
          String::class.java, LearnMoreItem::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
      // A required field that never appeared goes through JsonErrorCollector.missingProperty. The WasNull flags keep a field
      // already read as null from being added a second time.
      missingProperties = if (!slugWasNull && slug == null) {
        JsonErrorCollector.missingProperty("slug", "slug", reader, missingProperties)
      } else missingProperties
      missingProperties = if (!nameWasNull && name == null) {
        JsonErrorCollector.missingProperty("name", "name", reader, missingProperties)
      } else missingProperties
      missingProperties = if (!imageUrlWasNull && imageUrl == null) {
        JsonErrorCollector.missingProperty("imageUrl", "image_url", reader, missingProperties)
      } else missingProperties
      missingProperties = if (!selectedWasNull && selected == null) {
        JsonErrorCollector.missingProperty("selected", "selected", reader, missingProperties)
      } else missingProperties
      if (missingProperties.size != 0) {
        throw JsonDataException(missingProperties.joinToString("\n"))
      }
      // Example: if label is the only defaulted field present, mask0 is -1 & ~0x20 = -33, so
      // settings and learnMore take their defaults while label keeps the value read.
      return localConstructor.newInstance(
          slug,
          name,
          imageUrl,
          selected,
          settings,
          label,
          learnMore,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: EquipmentItem?) {
    if (`value` == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All seven names are always written, optional ones possibly as null; whether those nulls
    // reach the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, `value`.slug)
    writer.name("name")
    stringAdapter.toJson(writer, `value`.name)
    writer.name("image_url")
    stringAdapter.toJson(writer, `value`.imageUrl)
    writer.name("selected")
    booleanAdapter.toJson(writer, `value`.selected)
    writer.name("settings")
    nullableEquipmentItemSettingsAdapter.toJson(writer, `value`.settings)
    writer.name("label")
    nullableStringAdapter.toJson(writer, `value`.label)
    writer.name("learn_more")
    nullableLearnMoreItemAdapter.toJson(writer, `value`.learnMore)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("EquipmentItem").append(')') }
}
