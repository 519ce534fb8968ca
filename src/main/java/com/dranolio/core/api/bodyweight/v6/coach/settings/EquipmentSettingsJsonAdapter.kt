/*
 * Converts EquipmentSettings to and from JSON objects with Moshi. Three adapters fetched in the
 * constructor are shared by fromJson and toJson: one for the required strings name, title and cta,
 * one for the three optional titles, and one for all three equipment lists. fromJson reads keys in
 * any order into locals and records every null or absent required value as an error. Once the
 * object closes, it either throws all the errors at once or builds the data class, and toJson
 * writes all nine keys back.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class EquipmentSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<EquipmentSettings>() {
  /**
   * Position in this list is the index that selectName returns, so 0 to 8 must keep matching the
   * when branches in fromJson. The entries are JSON keys, not Kotlin property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "title", "cta",
      "mandatory_title", "mandatory_list", "optional_title", "optional_list", "all_title",
      "all_list")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mandatoryTitle")

  /**
   * One adapter serves mandatory_list, optional_list and all_list, since all three have the same
   * element type.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<EquipmentItem?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EquipmentItem::class.java),
      emptySet(), "mandatoryList")

  override fun fromJson(reader: JsonReader): EquipmentSettings? {
    // Errors accumulate across the whole object. For example, {"name":"n","cta":null} ends with an
    // unexpected-null error for cta and missing-property errors for title and the three lists:
    // five messages joined by newlines.
    var errors: Set<JsonDataException> = emptySet()
    var name: String? = null
    var nameWasNull = false
    var title: String? = null
    var titleWasNull = false
    var cta: String? = null
    var ctaWasNull = false
    var mandatoryTitle: String? = null
    var mandatoryList: List<EquipmentItem?>? = null
    var mandatoryListWasNull = false
    var optionalTitle: String? = null
    var optionalList: List<EquipmentItem?>? = null
    var optionalListWasNull = false
    var allTitle: String? = null
    var allList: List<EquipmentItem?>? = null
    var allListWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader)
            nameWasNull = true
          } else {
            name = value
          }
        }

        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader)
            titleWasNull = true
          } else {
            title = value
          }
        }

        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("cta", "cta", reader)
            ctaWasNull = true
          } else {
            cta = value
          }
        }

        3 -> {
          // The optional titles accept a JSON null or a repeated key without complaint, and the
          // last value read wins.
          mandatoryTitle = nullableStringAdapter.fromJson(reader)
        }

        4 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            // The Kotlin property name goes first and the JSON key second; for the list fields
            // they differ, as with mandatoryList and mandatory_list.
            errors = errors + Util.unexpectedNull("mandatoryList", "mandatory_list", reader)
            mandatoryListWasNull = true
          } else {
            mandatoryList = value
          }
        }

        5 -> {
          optionalTitle = nullableStringAdapter.fromJson(reader)
        }

        6 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("optionalList", "optional_list", reader)
            optionalListWasNull = true
          } else {
            optionalList = value
          }
        }

        7 -> {
          allTitle = nullableStringAdapter.fromJson(reader)
        }

        8 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("allList", "all_list", reader)
            allListWasNull = true
          } else {
            allList = value
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key, so
          // extra fields in the payload are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only report a missing property when a null value was not already reported for it.
    if (!nameWasNull && name == null) {
      errors = errors + Util.missingProperty("name", "name", reader)
    }
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader)
    }
    if (!ctaWasNull && cta == null) {
      errors = errors + Util.missingProperty("cta", "cta", reader)
    }
    // An empty JSON array is not null, so [] passes this check and yields an empty list.
    if (!mandatoryListWasNull && mandatoryList == null) {
      errors = errors + Util.missingProperty("mandatoryList", "mandatory_list", reader)
    }
    if (!optionalListWasNull && optionalList == null) {
      errors = errors + Util.missingProperty("optionalList", "optional_list", reader)
    }
    if (!allListWasNull && allList == null) {
      errors = errors + Util.missingProperty("allList", "all_list", reader)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reached only with an empty error set, so none of the !! conversions here can throw.
    return EquipmentSettings(
      name = name!!,
      title = title!!,
      cta = cta!!,
      mandatoryTitle = mandatoryTitle,
      mandatoryList = mandatoryList!!,
      optionalTitle = optionalTitle,
      optionalList = optionalList!!,
      allTitle = allTitle,
      allList = allList!!,
    )
  }

  override fun toJson(writer: JsonWriter, value: EquipmentSettings?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine names are emitted in options order, so reading this output back gives fromJson the
    // keys it expects.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("cta")
    stringAdapter.toJson(writer, value.cta)
    writer.name("mandatory_title")
    nullableStringAdapter.toJson(writer, value.mandatoryTitle)
    writer.name("mandatory_list")
    listOfNullableEAdapter.toJson(writer, value.mandatoryList)
    writer.name("optional_title")
    nullableStringAdapter.toJson(writer, value.optionalTitle)
    writer.name("optional_list")
    listOfNullableEAdapter.toJson(writer, value.optionalList)
    writer.name("all_title")
    nullableStringAdapter.toJson(writer, value.allTitle)
    writer.name("all_list")
    listOfNullableEAdapter.toJson(writer, value.allList)
    writer.endObject()
  }

  /**
   * The 44 is only a starting capacity, and the 39-character result fits within it.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("EquipmentSettings").append(')')
    }
}
