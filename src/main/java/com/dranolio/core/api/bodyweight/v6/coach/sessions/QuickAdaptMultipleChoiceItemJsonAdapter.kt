/*
 * Converts QuickAdaptMultipleChoiceItem to and from a JSON object with three required keys: slug,
 * name and selected. fromJson reads every key into a nullable local and passes null values to
 * JsonErrorCollector. After the object closes it reports each key that never appeared, then throws
 * all gathered messages at once. If nothing was gathered, it builds the item. toJson writes the
 * three keys in a fixed order, sharing one string adapter between slug and name.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class QuickAdaptMultipleChoiceItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuickAdaptMultipleChoiceItem>() {
  public override fun fromJson(reader: JsonReader): QuickAdaptMultipleChoiceItem? {
    var slug: String? = null
    var name: String? = null
    var selected: Boolean? = null
    // A flag becomes 1 when its key held JSON null. That key then gets only an unexpectedNull
    // message, while a key that never appears gets a missingProperty call; e.g.
    // {"slug":"a","name":null} reports a null name and a missing selected.
    var _flag_slug = 0
    var _flag_name = 0
    var _flag_selected = 0

    // Each JsonErrorCollector call returns the set that replaces this one, and nothing is thrown
    // until the whole object has been read.
    var _expectedKeys_ = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val _v_slug = stringAdapter.fromJson(reader)
            if (_v_slug != null) {
              slug = _v_slug
            } else {
              _flag_slug = 1
              _expectedKeys_ = JsonErrorCollector.unexpectedNull("slug", "slug", reader, _expectedKeys_)
            }
        }
        1 -> {
            val _v_name = stringAdapter.fromJson(reader)
            if (_v_name != null) {
              name = _v_name
            } else {
              _flag_name = 1
              _expectedKeys_ = JsonErrorCollector.unexpectedNull("name", "name", reader, _expectedKeys_)
            }
        }
        2 -> {
            val _v_selected = booleanAdapter.fromJson(reader)
            if (_v_selected != null) {
              selected = _v_selected
            } else {
              _flag_selected = 1
              _expectedKeys_ = JsonErrorCollector.unexpectedNull("selected", "selected", reader, _expectedKeys_)
            }
        }
        -1 -> {
          // selectName leaves an unknown name unconsumed, so the name and its value are both
          // skipped here.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (slug == null && _flag_slug != 1) {
      _expectedKeys_ = JsonErrorCollector.missingProperty("slug", "slug", reader, _expectedKeys_)
    }
    if (name == null && _flag_name != 1) {
      _expectedKeys_ = JsonErrorCollector.missingProperty("name", "name", reader, _expectedKeys_)
    }
    if (selected == null && _flag_selected != 1) {
      _expectedKeys_ = JsonErrorCollector.missingProperty("selected", "selected", reader, _expectedKeys_)
    }
    // Any gathered message aborts the read before the !! assertions below, so they run only when
    // the set is empty.
    if (_expectedKeys_.isNotEmpty()) {
      throw JsonDataException(_expectedKeys_.joinToString("\n"))
    }
    return QuickAdaptMultipleChoiceItem(
        slug!!,
        name!!,
        selected!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QuickAdaptMultipleChoiceItem?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("selected")
    booleanAdapter.toJson(writer, value_.selected)
    writer.endObject()
  }

  /**
   * 50 is the exact length: a 21-character prefix, a 28-character name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("QuickAdaptMultipleChoiceItem").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("slug", "name", "selected")

  /**
   * This adapter is shared by slug and name; the field name passed here only labels Moshi's error
   * if no adapter is found.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "selected")
}
