/*
 * Converts TrainingPlan objects to and from JSON objects with snake_case keys, using Moshi.
 * fromJson matches each key against a fixed name table and keeps one local slot per property. It
 * also tracks which required properties were null or absent, and which defaulted properties
 * appeared, as cleared bits in an int mask. Errors are collected and thrown together as one
 * JsonDataException after the object closes. When every defaulted property was present, the
 * primary constructor is called directly; otherwise the Kotlin default-arguments constructor is
 * called reflectively with the mask. toJson writes all 23 properties in the same key order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * One instance gets its nested adapters from the Moshi passed in at construction and reuses them
 * on every call.
 */
public class TrainingPlanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrainingPlan>() {
  /**
   * Each name's position here is its branch index in fromJson. For positions 9 to 17 it is also
   * the bit cleared in _mask0 and the constructor parameter position. Reordering or inserting
   * names therefore means renumbering the when branches, the mask shifts and the -261633 check
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "slug",
      "image_url",
      "title",
      "duration_description",
      "first_focus_text",
      "first_focus_value",
      "second_focus_text",
      "second_focus_value",
      "time_expectation",
      "recap_title",
      "recap_body",
      "mandatory_equipment_title",
      "mandatory_equipment_body",
      "mandatory_equipment",
      "optional_equipment_title",
      "optional_equipment_body",
      "optional_equipment",
      "optional_equipment_selection",
      "tags_title",
      "tags",
      "week_summary_title",
      "week_summary",
      "cta_text",
  )

  /**
   * Shared by all ten required String properties in both directions. A null it returns on reading
   * is reported as an unexpected null instead of being stored.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "slug")

  /**
   * Serves both focus values. In the reflective constructor call these two are unwrapped with !!
   * because their parameter types are primitive int; the error check before it guarantees both are
   * set by then.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "firstFocusValue")

  /**
   * Used for the six nullable String properties, where a JSON null is stored as is and no error is
   * raised.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "recapTitle")

  /**
   * The list type is built with Types.newParameterizedType so Moshi resolves an element adapter
   * for MandatoryEquipmentItem; a null result is stored, not reported.
   */
  private val mandatoryEquipmentAdapter: JsonAdapter<List<MandatoryEquipmentItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MandatoryEquipmentItem::class.java), emptySet(), "mandatoryEquipment")

  private val optionalEquipmentAdapter: JsonAdapter<List<OptionalEquipmentItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OptionalEquipmentItem::class.java), emptySet(), "optionalEquipment")

  private val optionalEquipmentSelectionAdapter: JsonAdapter<OptionalEquipmentSelection?> =
      moshi.adapter(OptionalEquipmentSelection::class.java, emptySet(),
      "optionalEquipmentSelection")

  /**
   * Unlike the equipment lists, tags is required, so fromJson reports a null list from this
   * adapter as an error.
   */
  private val tagsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * Required like tags; a null list read here becomes an unexpected-null error.
   */
  private val weekSummaryAdapter: JsonAdapter<List<WeekItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, WeekItem::class.java),
      emptySet(), "weekSummary")

  /**
   * Reads exactly one JSON object from reader and consumes it entirely, even when properties are
   * bad, then either throws or builds a TrainingPlan.
   */
  public override fun fromJson(reader: JsonReader): TrainingPlan {
    // Each JsonErrorCollector call returns the updated set, which is why the result is reassigned
    // every time; the set lets one exception name every bad property.
    var _errors = emptySet<String>()
    // -1 has all 32 bits set. Each defaulted property present in the JSON clears its bit, so a bit
    // still set at the end tells the default-arguments constructor to use that parameter's
    // default.
    var _mask0: Int = -1
    // beginObject throws if the reader is not positioned at the start of an object.
    reader.beginObject()
    // All slots start null, so a null after the loop means the key never arrived with a usable
    // value.
    var slug: String? = null
    var imageUrl: String? = null
    var title: String? = null
    var durationDescription: String? = null
    var firstFocusText: String? = null
    var firstFocusValue: Int? = null
    var secondFocusText: String? = null
    var secondFocusValue: Int? = null
    var timeExpectation: String? = null
    var recapTitle: String? = null
    var recapBody: String? = null
    var mandatoryEquipmentTitle: String? = null
    var mandatoryEquipmentBody: String? = null
    var mandatoryEquipment: List<MandatoryEquipmentItem>? = null
    var optionalEquipmentTitle: String? = null
    var optionalEquipmentBody: String? = null
    var optionalEquipment: List<OptionalEquipmentItem>? = null
    var optionalEquipmentSelection: OptionalEquipmentSelection? = null
    var tagsTitle: String? = null
    var tags: List<String>? = null
    var weekSummaryTitle: String? = null
    var weekSummary: List<WeekItem>? = null
    var ctaText: String? = null
    // Set once an explicit null was already reported for the required property
    var slugWasNull = false
    var imageUrlWasNull = false
    var titleWasNull = false
    var durationDescriptionWasNull = false
    var firstFocusTextWasNull = false
    var firstFocusValueWasNull = false
    var secondFocusTextWasNull = false
    var secondFocusValueWasNull = false
    var timeExpectationWasNull = false
    var tagsTitleWasNull = false
    var tagsWasNull = false
    var weekSummaryTitleWasNull = false
    var weekSummaryWasNull = false
    var ctaTextWasNull = false
    // Keys may arrive in any order, and a repeated key overwrites the earlier value in its slot.
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        // Every required property follows this pattern. A null result records an unexpected-null
        // error and sets the WasNull flag, so the missing check after the loop does not report the
        // same key a second time.
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, _errors)
            slugWasNull = true
          } else {
            slug = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrorCollector.unexpectedNull("imageUrl", "image_url", reader, _errors)
            imageUrlWasNull = true
          } else {
            imageUrl = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrorCollector.unexpectedNull("title", "title", reader, _errors)
            titleWasNull = true
          } else {
            title = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrorCollector.unexpectedNull("durationDescription", "duration_description", reader, _errors)
            durationDescriptionWasNull = true
          } else {
            durationDescription = value
          }
        }
        4 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrorCollector.unexpectedNull("firstFocusText", "first_focus_text", reader, _errors)
            firstFocusTextWasNull = true
          } else {
            firstFocusText = value
          }
        }
        5 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrorCollector.unexpectedNull("firstFocusValue", "first_focus_value", reader, _errors)
            firstFocusValueWasNull = true
          } else {
            firstFocusValue = value
          }
        }
        6 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrorCollector.unexpectedNull("secondFocusText", "second_focus_text", reader, _errors)
            secondFocusTextWasNull = true
          } else {
            secondFocusText = value
          }
        }
        7 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrorCollector.unexpectedNull("secondFocusValue", "second_focus_value", reader, _errors)
            secondFocusValueWasNull = true
          } else {
            secondFocusValue = value
          }
        }
        8 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrorCollector.unexpectedNull("timeExpectation", "time_expectation", reader, _errors)
            timeExpectationWasNull = true
          } else {
            timeExpectation = value
          }
        }
        9 -> {
          // Defaulted properties take whatever the adapter returns, including null. Because the
          // bit is cleared even on an explicit null, null is passed to the constructor instead of
          // the default: {"recap_title": null} clears bit 9 and recapTitle ends up null.
          recapTitle = nullableStringAdapter.fromJson(reader)
          // (0x1 shl 9).inv() has only bit 9 clear, so the and clears just that bit; from the
          // starting -1 the mask becomes -513.
          _mask0 = _mask0 and (0x1 shl 9).inv()
        }
        10 -> {
          recapBody = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and (0x1 shl 10).inv()
        }
        11 -> {
          mandatoryEquipmentTitle = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and (0x1 shl 11).inv()
        }
        12 -> {
          mandatoryEquipmentBody = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and (0x1 shl 12).inv()
        }
        13 -> {
          mandatoryEquipment = mandatoryEquipmentAdapter.fromJson(reader)
          _mask0 = _mask0 and (0x1 shl 13).inv()
        }
        14 -> {
          optionalEquipmentTitle = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and (0x1 shl 14).inv()
        }
        15 -> {
          optionalEquipmentBody = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and (0x1 shl 15).inv()
        }
        16 -> {
          optionalEquipment = optionalEquipmentAdapter.fromJson(reader)
          _mask0 = _mask0 and (0x1 shl 16).inv()
        }
        17 -> {
          optionalEquipmentSelection = optionalEquipmentSelectionAdapter.fromJson(reader)
          _mask0 = _mask0 and (0x1 shl 17).inv()
        }
        18 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrorCollector.unexpectedNull("tagsTitle", "tags_title", reader, _errors)
            tagsTitleWasNull = true
          } else {
            tagsTitle = value
          }
        }
        19 -> {
          val value = tagsAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrorCollector.unexpectedNull("tags", "tags", reader, _errors)
            tagsWasNull = true
          } else {
            tags = value
          }
        }
        20 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrorCollector.unexpectedNull("weekSummaryTitle", "week_summary_title", reader, _errors)
            weekSummaryTitleWasNull = true
          } else {
            weekSummaryTitle = value
          }
        }
        21 -> {
          val value = weekSummaryAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrorCollector.unexpectedNull("weekSummary", "week_summary", reader, _errors)
            weekSummaryWasNull = true
          } else {
            weekSummary = value
          }
        }
        22 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            _errors = JsonErrorCollector.unexpectedNull("ctaText", "cta_text", reader, _errors)
            ctaTextWasNull = true
          } else {
            ctaText = value
          }
        }

        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays and objects, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // endObject runs before any error is thrown, so the reader is past this object even when
    // parsing fails.
    reader.endObject()
    // Required properties that never appeared are reported as missing
    if (!slugWasNull && slug == null) {
      // Only a key that never arrived at all is reported as missing. A body without "slug" gives
      // one missing-property error, while "slug": null gives only the unexpected-null error
      // recorded in the loop.
      _errors = JsonErrorCollector.missingProperty("slug", "slug", reader, _errors)
    }
    if (!imageUrlWasNull && imageUrl == null) {
      _errors = JsonErrorCollector.missingProperty("imageUrl", "image_url", reader, _errors)
    }
    if (!titleWasNull && title == null) {
      _errors = JsonErrorCollector.missingProperty("title", "title", reader, _errors)
    }
    if (!durationDescriptionWasNull && durationDescription == null) {
      _errors = JsonErrorCollector.missingProperty("durationDescription", "duration_description", reader, _errors)
    }
    if (!firstFocusTextWasNull && firstFocusText == null) {
      _errors = JsonErrorCollector.missingProperty("firstFocusText", "first_focus_text", reader, _errors)
    }
    if (!firstFocusValueWasNull && firstFocusValue == null) {
      _errors = JsonErrorCollector.missingProperty("firstFocusValue", "first_focus_value", reader, _errors)
    }
    if (!secondFocusTextWasNull && secondFocusText == null) {
      _errors = JsonErrorCollector.missingProperty("secondFocusText", "second_focus_text", reader, _errors)
    }
    if (!secondFocusValueWasNull && secondFocusValue == null) {
      _errors = JsonErrorCollector.missingProperty("secondFocusValue", "second_focus_value", reader, _errors)
    }
    if (!timeExpectationWasNull && timeExpectation == null) {
      _errors = JsonErrorCollector.missingProperty("timeExpectation", "time_expectation", reader, _errors)
    }
    if (!tagsTitleWasNull && tagsTitle == null) {
      _errors = JsonErrorCollector.missingProperty("tagsTitle", "tags_title", reader, _errors)
    }
    if (!tagsWasNull && tags == null) {
      _errors = JsonErrorCollector.missingProperty("tags", "tags", reader, _errors)
    }
    if (!weekSummaryTitleWasNull && weekSummaryTitle == null) {
      _errors = JsonErrorCollector.missingProperty("weekSummaryTitle", "week_summary_title", reader, _errors)
    }
    if (!weekSummaryWasNull && weekSummary == null) {
      _errors = JsonErrorCollector.missingProperty("weekSummary", "week_summary", reader, _errors)
    }
    if (!ctaTextWasNull && ctaText == null) {
      _errors = JsonErrorCollector.missingProperty("ctaText", "cta_text", reader, _errors)
    }
    // Reaching the constructor calls below requires that no required property was null or absent.
    if (_errors.isNotEmpty()) {
      // All messages are joined with newlines into one exception, so a caller sees every bad
      // required property of the object at once.
      throw JsonDataException(_errors.joinToString("\n"))
    }
    // -261633 is -1 with bits 9 to 17 cleared: 2^18 − 2^9 = 261632, and -1 − 261632 = -261633.
    // That value occurs only when all nine defaulted properties appeared; every argument is then
    // known, and the primary constructor is called without reflection.
    if (_mask0 == -261633) {
      // No errors were collected, so every required slot is non-null and these !! assertions
      // cannot fail here.
      return TrainingPlan(
          slug = slug!!,
          imageUrl = imageUrl!!,
          title = title!!,
          durationDescription = durationDescription!!,
          firstFocusText = firstFocusText!!,
          firstFocusValue = firstFocusValue!!,
          secondFocusText = secondFocusText!!,
          secondFocusValue = secondFocusValue!!,
          timeExpectation = timeExpectation!!,
          recapTitle = recapTitle,
          recapBody = recapBody,
          mandatoryEquipmentTitle = mandatoryEquipmentTitle,
          mandatoryEquipmentBody = mandatoryEquipmentBody,
          mandatoryEquipment = mandatoryEquipment,
          optionalEquipmentTitle = optionalEquipmentTitle,
          optionalEquipmentBody = optionalEquipmentBody,
          optionalEquipment = optionalEquipment,
          optionalEquipmentSelection = optionalEquipmentSelection,
          tagsTitle = tagsTitle!!,
          tags = tags!!,
          weekSummaryTitle = weekSummaryTitle!!,
          weekSummary = weekSummary!!,
          ctaText = ctaText!!
      )
    }
    // Some defaulted properties were absent: the default-arguments constructor applies their defaults
    return TrainingPlan::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.java,
        String::class.java,
        Int::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        List::class.java,
        String::class.java,
        String::class.java,
        List::class.java,
        OptionalEquipmentSelection::class.java,
        String::class.java,
        List::class.java,
        String::class.java,
        List::class.java,
        String::class.java,
        Int::class.java,
        DefaultConstructorMarker::class.java
    ).newInstance(
        slug,
        imageUrl,
        title,
        durationDescription,
        firstFocusText,
        firstFocusValue!!,
        secondFocusText,
        secondFocusValue!!,
        timeExpectation,
        recapTitle,
        recapBody,
        mandatoryEquipmentTitle,
        mandatoryEquipmentBody,
        mandatoryEquipment,
        optionalEquipmentTitle,
        optionalEquipmentBody,
        optionalEquipment,
        optionalEquipmentSelection,
        tagsTitle,
        tags,
        weekSummaryTitle,
        weekSummary,
        ctaText,
        _mask0,
        null
    )
  }

  /**
   * Writes keys in the same order as the options table. A null TrainingPlan throws; wrapping the
   * adapter with nullSafe() makes it write JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value: TrainingPlan?): Unit {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is named and written, null ones included; whether a null value's name appears
    // in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("duration_description")
    stringAdapter.toJson(writer, value.durationDescription)
    writer.name("first_focus_text")
    stringAdapter.toJson(writer, value.firstFocusText)
    writer.name("first_focus_value")
    intAdapter.toJson(writer, value.firstFocusValue)
    writer.name("second_focus_text")
    stringAdapter.toJson(writer, value.secondFocusText)
    writer.name("second_focus_value")
    intAdapter.toJson(writer, value.secondFocusValue)
    writer.name("time_expectation")
    stringAdapter.toJson(writer, value.timeExpectation)
    writer.name("recap_title")
    nullableStringAdapter.toJson(writer, value.recapTitle)
    writer.name("recap_body")
    nullableStringAdapter.toJson(writer, value.recapBody)
    writer.name("mandatory_equipment_title")
    nullableStringAdapter.toJson(writer, value.mandatoryEquipmentTitle)
    writer.name("mandatory_equipment_body")
    nullableStringAdapter.toJson(writer, value.mandatoryEquipmentBody)
    writer.name("mandatory_equipment")
    mandatoryEquipmentAdapter.toJson(writer, value.mandatoryEquipment)
    writer.name("optional_equipment_title")
    nullableStringAdapter.toJson(writer, value.optionalEquipmentTitle)
    writer.name("optional_equipment_body")
    nullableStringAdapter.toJson(writer, value.optionalEquipmentBody)
    writer.name("optional_equipment")
    optionalEquipmentAdapter.toJson(writer, value.optionalEquipment)
    writer.name("optional_equipment_selection")
    optionalEquipmentSelectionAdapter.toJson(writer, value.optionalEquipmentSelection)
    writer.name("tags_title")
    stringAdapter.toJson(writer, value.tagsTitle)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.name("week_summary_title")
    stringAdapter.toJson(writer, value.weekSummaryTitle)
    writer.name("week_summary")
    weekSummaryAdapter.toJson(writer, value.weekSummary)
    writer.name("cta_text")
    stringAdapter.toJson(writer, value.ctaText)
    writer.endObject()
  }

  /**
   * The capacity 34 is the exact length of "GeneratedJsonAdapter(TrainingPlan)": 21 + 12 + 1
   * characters.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TrainingPlan").append(')') }
}
