/*
 * Decodes and encodes the multiple-choice quick-adapt option as a JSON object of eight fields,
 * using per-type adapters taken from Moshi at construction. fromJson reads fields in any order
 * into nullable locals and records each problem as a message instead of stopping. Once the object
 * is closed it throws a single JsonDataException listing them all. Seven fields are required and
 * non-null, while "limit" may be null or absent, and a bit mask tracks whether it appeared so the
 * right constructor call is chosen. toJson writes every field in a fixed order and rejects a null
 * value.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class QuickAdaptOptions_QuickAdaptMultipleChoiceOptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuickAdaptOptions.QuickAdaptMultipleChoiceOption>() {
  /**
   * Index order here is the contract for the when branches in fromJson: "slug" is 0 and "limit" is
   * 7, so reordering the names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug",
      "name", "selected", "title", "subtitle", "cta", "items", "limit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "selected")

  private val quickAdaptMultipleChoiceItemAdapter:
      JsonAdapter<QuickAdaptMultipleChoiceItem> = moshi.adapter(QuickAdaptMultipleChoiceItem::class.java,
      emptySet(), "items")

  /**
   * Typed nullable because a JSON null for "limit" is stored rather than reported as an error,
   * unlike the other seven fields.
   */
  private val nullableQuickAdaptMultipleChoiceLimitAdapter:
      JsonAdapter<QuickAdaptMultipleChoiceLimit?> = moshi.adapter(QuickAdaptMultipleChoiceLimit::class.java,
      emptySet(), "limit")

  public override fun fromJson(reader: JsonReader): QuickAdaptOptions.QuickAdaptMultipleChoiceOption? {
    // Collects every problem so they are all reported together; because this is a Set, identical
    // messages appear only once.
    var errors: Set<String?> = emptySet()
    var slug: String? = null
    var name: String? = null
    var selected: Boolean? = null
    var title: String? = null
    var subtitle: String? = null
    var cta: String? = null
    var items: QuickAdaptMultipleChoiceItem? = null
    var limit: QuickAdaptMultipleChoiceLimit? = null
    // Starts as -1 with all bits set, and bit 7 (0x80) is cleared when "limit" is read, so the
    // final value tells whether the key appeared.
    var mask0 = -1
    // Each *Missing flag marks a key that was present but null, so the later missing-property
    // check does not report the same field a second time.
    var selectedMissing = false
    var slugMissing = false
    var nameMissing = false
    var titleMissing = false
    var subtitleMissing = false
    var ctaMissing = false
    var itemsMissing = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this@QuickAdaptOptions_QuickAdaptMultipleChoiceOptionJsonAdapter.options)) {
        0 -> {
          val __error = this@QuickAdaptOptions_QuickAdaptMultipleChoiceOptionJsonAdapter.stringAdapter.fromJson(reader)
          if (__error != null) {
            slug = __error
          } else {
            // A null value is recorded, not thrown, and slug stays unset. If the key repeats with
            // a non-null value, slug is filled, but this message still causes the final throw.
            errors = errors + Util.unexpectedNull("slug", "slug", reader).message
            slugMissing = true
          }
        }
        1 -> {
          val __error = this@QuickAdaptOptions_QuickAdaptMultipleChoiceOptionJsonAdapter.stringAdapter.fromJson(reader)
          if (__error != null) {
            name = __error
          } else {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
            nameMissing = true
          }
        }
        2 -> {
          val __error = this@QuickAdaptOptions_QuickAdaptMultipleChoiceOptionJsonAdapter.booleanAdapter.fromJson(reader)
          if (__error != null) {
            selected = __error
          } else {
            errors = errors + Util.unexpectedNull("selected", "selected", reader).message
            selectedMissing = true
          }
        }
        3 -> {
          val __error = this@QuickAdaptOptions_QuickAdaptMultipleChoiceOptionJsonAdapter.stringAdapter.fromJson(reader)
          if (__error != null) {
            title = __error
          } else {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleMissing = true
          }
        }
        4 -> {
          val __error = this@QuickAdaptOptions_QuickAdaptMultipleChoiceOptionJsonAdapter.stringAdapter.fromJson(reader)
          if (__error != null) {
            subtitle = __error
          } else {
            errors = errors + Util.unexpectedNull("subtitle", "subtitle", reader).message
            subtitleMissing = true
          }
        }
        5 -> {
          val __error = this@QuickAdaptOptions_QuickAdaptMultipleChoiceOptionJsonAdapter.stringAdapter.fromJson(reader)
          if (__error != null) {
            cta = __error
          } else {
            errors = errors + Util.unexpectedNull("cta", "cta", reader).message
            ctaMissing = true
          }
        }
        6 -> {
          val __error = this@QuickAdaptOptions_QuickAdaptMultipleChoiceOptionJsonAdapter.quickAdaptMultipleChoiceItemAdapter.fromJson(reader)
          if (__error != null) {
            items = __error
          } else {
            errors = errors + Util.unexpectedNull("items", "items", reader).message
            itemsMissing = true
          }
        }
        7 -> {
          // Unlike the other fields, a JSON null here is accepted and still counts as present, so
          // the constructor receives an explicit null.
          limit = this@QuickAdaptOptions_QuickAdaptMultipleChoiceOptionJsonAdapter.nullableQuickAdaptMultipleChoiceLimitAdapter.fromJson(reader)
          // Mark "limit" as present in the JSON.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after endObject so every key has been seen. A field is reported missing only when
    // it never appeared, because a null occurrence has already set its flag.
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
    if (subtitle == null && !subtitleMissing) {
      errors = errors + Util.missingProperty("subtitle", "subtitle", reader).message
    }
    if (cta == null && !ctaMissing) {
      errors = errors + Util.missingProperty("cta", "cta", reader).message
    }
    if (items == null && !itemsMissing) {
      errors = errors + Util.missingProperty("items", "items", reader).message
    }
    // All messages are joined by newlines into one exception. Past this point every required local
    // is non-null, which the !! assertions below rely on.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Without "limit" in the JSON, the constructor's default value is used.
    return if (mask0 == 0xffffff7f.toInt()) {
      // Example: a payload with "limit":null leaves mask0 at 0xffffff7f (-129) and takes this
      // branch with limit = null. Omitting "limit" leaves mask0 at -1 and takes the else branch.
      QuickAdaptOptions.QuickAdaptMultipleChoiceOption(
          slug = slug!!,
          name = name!!,
          selected = selected!!,
          title = title!!,
          subtitle = subtitle!!,
          cta = cta!!,
          items = items!!,
          limit = limit,
      )
    } else {
      QuickAdaptOptions.QuickAdaptMultipleChoiceOption(
          slug = slug!!,
          name = name!!,
          selected = selected!!,
          title = title!!,
          subtitle = subtitle!!,
          cta = cta!!,
          items = items!!,
      )
    }
  }

  /**
   * Emits all eight names in the order slug, name, selected, title, subtitle, cta, items, limit,
   * each through the same adapter that fromJson uses.
   */
  public override fun toJson(writer: JsonWriter,
      value: QuickAdaptOptions.QuickAdaptMultipleChoiceOption?) {
    // Null is rejected here instead of being written as JSON null, so a nullable slot needs a
    // nullSafe() wrapper around this adapter.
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
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("cta")
    stringAdapter.toJson(writer, value.cta)
    writer.name("items")
    quickAdaptMultipleChoiceItemAdapter.toJson(writer, value.items)
    // "limit" is always named even when it is null; whether a JSON null is then emitted depends on
    // the writer's serializeNulls setting.
    writer.name("limit")
    nullableQuickAdaptMultipleChoiceLimitAdapter.toJson(writer, value.limit)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(QuickAdaptOptions.QuickAdaptMultipleChoiceOption)"
}
