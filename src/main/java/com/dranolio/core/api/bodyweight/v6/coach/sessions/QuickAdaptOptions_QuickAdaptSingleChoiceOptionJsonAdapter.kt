/*
 * Decodes and encodes the single-choice quick-adapt option as a JSON object with six required,
 * non-null fields, where items is handed to a nested adapter obtained from Moshi. fromJson
 * collects keys in any order into nullable locals and skips unknown keys. After the object closes
 * it turns every null or absent field into a message and throws them together as one
 * JsonDataException. toJson writes the six fields in a fixed order and rejects a null value. The
 * layout matches the multiple-choice option minus subtitle and limit, so every field is mandatory
 * and one constructor call suffices.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class QuickAdaptOptions_QuickAdaptSingleChoiceOptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuickAdaptOptions.QuickAdaptSingleChoiceOption>() {
  /**
   * Positions 0 to 5 map to the when branches in fromJson; "items" is 5 here, unlike in the
   * multiple-choice adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug",
      "name", "selected", "title", "cta", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "selected")

  /**
   * Decodes the whole "items" value in one call, and a null result is treated like a null for any
   * other field.
   */
  private val quickAdaptSingleChoiceItemAdapter:
      JsonAdapter<QuickAdaptSingleChoiceItem> = moshi.adapter(QuickAdaptSingleChoiceItem::class.java,
      emptySet(), "items")

  public override fun fromJson(reader: JsonReader): QuickAdaptOptions.QuickAdaptSingleChoiceOption? {
    // Problems are gathered rather than thrown at once, so one bad payload reports every faulty
    // field; because this is a Set, repeated identical messages appear only once.
    var errors: Set<String?> = emptySet()
    var slug: String? = null
    var name: String? = null
    var selected: Boolean? = null
    var title: String? = null
    var cta: String? = null
    var items: QuickAdaptSingleChoiceItem? = null
    var slugMissing = false
    var nameMissing = false
    var selectedMissing = false
    var titleMissing = false
    var ctaMissing = false
    // The *Missing flags record a key that was present but null, so the pass after endObject does
    // not add a second, missing-property message for it.
    var itemsMissing = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this@QuickAdaptOptions_QuickAdaptSingleChoiceOptionJsonAdapter.options)) {
        0 -> {
          val __error = this@QuickAdaptOptions_QuickAdaptSingleChoiceOptionJsonAdapter.stringAdapter.fromJson(reader)
          if (__error != null) {
            slug = __error
          } else {
            errors = errors + Util.unexpectedNull("slug", "slug", reader).message
            slugMissing = true
          }
        }
        1 -> {
          val __error = this@QuickAdaptOptions_QuickAdaptSingleChoiceOptionJsonAdapter.stringAdapter.fromJson(reader)
          if (__error != null) {
            name = __error
          } else {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
            nameMissing = true
          }
        }
        2 -> {
          val __error = this@QuickAdaptOptions_QuickAdaptSingleChoiceOptionJsonAdapter.booleanAdapter.fromJson(reader)
          if (__error != null) {
            selected = __error
          } else {
            errors = errors + Util.unexpectedNull("selected", "selected", reader).message
            selectedMissing = true
          }
        }
        3 -> {
          val __error = this@QuickAdaptOptions_QuickAdaptSingleChoiceOptionJsonAdapter.stringAdapter.fromJson(reader)
          if (__error != null) {
            title = __error
          } else {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleMissing = true
          }
        }
        4 -> {
          val __error = this@QuickAdaptOptions_QuickAdaptSingleChoiceOptionJsonAdapter.stringAdapter.fromJson(reader)
          if (__error != null) {
            cta = __error
          } else {
            errors = errors + Util.unexpectedNull("cta", "cta", reader).message
            ctaMissing = true
          }
        }
        5 -> {
          // If a nested item fails to parse, its exception propagates from here at once instead of
          // joining errors.
          val __error = this@QuickAdaptOptions_QuickAdaptSingleChoiceOptionJsonAdapter.quickAdaptSingleChoiceItemAdapter.fromJson(reader)
          if (__error != null) {
            items = __error
          } else {
            errors = errors + Util.unexpectedNull("items", "items", reader).message
            itemsMissing = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside the six, including any "type" label, are discarded along with their whole
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"slug":"a","name":"b","selected":true} with the other three keys absent yields
    // three missing-property messages, for title, cta and items.
    if (slug == null && !slugMissing) {
      errors = errors + Util.missingProperty("slug", "slug", reader).message
    }
    if (name == null && !nameMissing) {
      errors = errors + Util.missingProperty("name", "name", reader).message
    }
    if (selected == null && !selectedMissing) {
      errors = errors + Util.missingProperty("selected", "selected", reader).message
    }
    if (title == null && !titleMissing) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (cta == null && !ctaMissing) {
      errors = errors + Util.missingProperty("cta", "cta", reader).message
    }
    if (items == null && !itemsMissing) {
      errors = errors + Util.missingProperty("items", "items", reader).message
    }
    // Past this check all six locals are non-null, which the !! in the constructor call depend on.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return QuickAdaptOptions.QuickAdaptSingleChoiceOption(
        slug = slug!!,
        name = name!!,
        selected = selected!!,
        title = title!!,
        cta = cta!!,
        items = items!!,
    )
  }

  public override fun toJson(writer: JsonWriter, value: QuickAdaptOptions.QuickAdaptSingleChoiceOption?) {
    // A null option cannot be written by this adapter, so nullable slots need it wrapped with
    // nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("selected")
    booleanAdapter.toJson(writer, value.selected)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("cta")
    stringAdapter.toJson(writer, value.cta)
    writer.name("items")
    quickAdaptSingleChoiceItemAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(QuickAdaptOptions.QuickAdaptSingleChoiceOption)"
}
