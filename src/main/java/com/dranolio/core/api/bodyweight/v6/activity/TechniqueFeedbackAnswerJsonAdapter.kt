/*
 * Converts TechniqueFeedbackAnswer to and from JSON with Moshi's streaming reader and writer.
 * Reading walks the object once and matches keys against a fixed option table. It stores each
 * value in a nullable local and collects every null and missing-field problem before failing, so
 * one JsonDataException reports them together. Writing emits the five keys in a fixed order
 * through two delegate adapters, obtained from the Moshi instance at construction and shared
 * across fields.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


import kotlin.KotlinNullPointerException

public class TechniqueFeedbackAnswerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TechniqueFeedbackAnswer>() {
  /**
   * Key order here fixes the indexes selectName returns: 0 is label through 4 is will_award_star,
   * matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "description", "value",
      "ask_for_struggled_movements", "will_award_star")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  /**
   * Uses the primitive boolean type; javaPrimitiveType is non-null for Boolean, so this !! cannot
   * fail. The same adapter reads both boolean fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "askForStruggledMovements")

  public override fun toString(): String = "GeneratedJsonAdapter(TechniqueFeedbackAnswer)"

  public override fun fromJson(reader: JsonReader): TechniqueFeedbackAnswer {
    var label: String? = null
    var description: String? = null
    var value_: String? = null
    var askForStruggledMovements: Boolean? = null
    var willAwardStar: Boolean? = null
    reader.beginObject()
    // Errors accumulate here; each JsonErrorCollector call returns the set that replaces this one.
    var _errors = emptySet<String>()
    // These flags mark a key that was present with a JSON null, so the missing-property checks
    // after the loop skip it and it is reported only once.
    var __labelSet = false
    var __descriptionSet = false
    var __valueSet = false
    var __askForStruggledMovementsSet = false
    var __willAwardStarSet = false
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; a later null for it records an error but
      // leaves the earlier value in place.
      when (reader.selectName(options)) {
        0 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            _errors = JsonErrorCollector.unexpectedNull("label", "label", reader, _errors)
            __labelSet = true
          } else {
            label = _v
          }
        }
        1 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            _errors = JsonErrorCollector.unexpectedNull("description", "description", reader, _errors)
            __descriptionSet = true
          } else {
            description = _v
          }
        }
        2 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            _errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, _errors)
            __valueSet = true
          } else {
            value_ = _v
          }
        }
        3 -> {
          val _v = booleanAdapter.fromJson(reader)
          if (_v == null) {
            _errors =
                JsonErrorCollector.unexpectedNull("askForStruggledMovements", "ask_for_struggled_movements", reader,
                _errors)
            __askForStruggledMovementsSet = true
          } else {
            askForStruggledMovements = _v
          }
        }
        4 -> {
          val _v = booleanAdapter.fromJson(reader)
          if (_v == null) {
            _errors = JsonErrorCollector.unexpectedNull("willAwardStar", "will_award_star", reader, _errors)
            __willAwardStarSet = true
          } else {
            willAwardStar = _v
          }
        }
        -1 -> {
          // Keys not in options give -1 and are discarded with their values, so extra fields do
          // not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"label":null,"description":"d"} sets __labelSet on the null, so label gets no
    // missing error here, while value, ask_for_struggled_movements and will_award_star each get
    // one.
    if (!__labelSet && label == null) {
      _errors = JsonErrorCollector.missingProperty("label", "label", reader, _errors)
    }
    if (!__descriptionSet && description == null) {
      _errors = JsonErrorCollector.missingProperty("description", "description", reader, _errors)
    }
    if (!__valueSet && value_ == null) {
      _errors = JsonErrorCollector.missingProperty("value_", "value", reader, _errors)
    }
    if (!__askForStruggledMovementsSet && askForStruggledMovements == null) {
      _errors =
          JsonErrorCollector.missingProperty("askForStruggledMovements", "ask_for_struggled_movements", reader,
          _errors)
    }
    if (!__willAwardStarSet && willAwardStar == null) {
      _errors = JsonErrorCollector.missingProperty("willAwardStar", "will_award_star", reader, _errors)
    }
    // All messages go out together, one per line; the !! casts below rely on every null path above
    // having added to _errors.
    if (_errors.size != 0) throw JsonDataException(_errors.joinToString("\n"))
    return TechniqueFeedbackAnswer(
        label = label!!,
        description = description!!,
        `value` = value_!!,
        askForStruggledMovements = askForStruggledMovements!!,
        willAwardStar = willAwardStar!!
    )
  }

  /**
   * Writes a non-null object only; a nullable answer needs nullSafe(), which writes JSON null
   * before this method is reached.
   */
  public override fun toJson(writer: JsonWriter, value: TechniqueFeedbackAnswer?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("value")
    stringAdapter.toJson(writer, value.`value`)
    writer.name("ask_for_struggled_movements")
    booleanAdapter.toJson(writer, value.askForStruggledMovements)
    writer.name("will_award_star")
    booleanAdapter.toJson(writer, value.willAwardStar)
    writer.endObject()
  }
}
