/*
 * Reads and writes Badge objects as JSON objects with snake_case keys, matching each key to a
 * local variable by its position in the options table. fromJson fills nullable locals in a single
 * pass over the object and skips unknown keys. It then checks the six required properties and
 * gathers every unexpected null and missing key into one error set, so it throws once and the
 * caller sees all problems together. The Badge is built only when that set is empty, and toJson
 * writes the nine keys back in a fixed order using the same member adapters.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

class BadgeJsonAdapter(moshi: Moshi) : JsonAdapter<Badge>() {
  /**
   * selectName returns the index of a name in this list, so the order here must match the numbered
   * branches in fromJson; for example "title" is index 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
          "slug",
          "picture_url",
          "legacy_picture_url",
          "title",
          "subtitle",
          "signature",
          "achieved",
          "new",
          "achieved_date"
          )

  /**
   * The String adapters are all requested the same way; whether a property may be null is decided
   * in fromJson, not by the adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pictureUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "signature")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "achievedDate")

  override fun toString(): String = "GeneratedJsonAdapter(Badge)"

  override fun fromJson(reader: JsonReader): Badge {
    // Each collector call returns a set that replaces this one, so errors build up across the
    // whole object instead of stopping at the first.
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var slug: String? = null
    var pictureUrl: String? = null
    var legacyPictureUrl: String? = null
    var title: String? = null
    var subtitle: String? = null
    var signature: Boolean? = null
    var achieved: Boolean? = null
    var new: Boolean? = null
    var achievedDate: LocalDate? = null
    // A required property whose null was already reported is not reported as missing again.
    var pictureUrlNull = false
    var legacyPictureUrlNull = false
    var titleNull = false
    var signatureNull = false
    var achievedNull = false
    var newNull = false
    while (reader.hasNext()) {
      // Unknown names give -1 and are skipped along with their value; if a key repeats, the later
      // value overwrites the local, while a null reported earlier stays reported.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> slug = nullableStringAdapter.fromJson(reader)
        1 -> {
          pictureUrl = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required field is reported here, and the flag keeps the
          // check after the loop from also calling it missing.
          if (pictureUrl == null) {
        errors = JsonErrorCollector.unexpectedNull("pictureUrl", "picture_url",
                reader, errors)
            pictureUrlNull = true
          }
        }
        2 -> {
          legacyPictureUrl = stringAdapter.fromJson(reader)
          if (legacyPictureUrl == null) {
        errors = JsonErrorCollector.unexpectedNull("legacyPictureUrl", "legacy_picture_url",
                reader, errors)
            legacyPictureUrlNull = true
          }
        }
        3 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
            titleNull = true
          }
        }
        4 -> subtitle = nullableStringAdapter.fromJson(reader)
        5 -> {
          signature = booleanAdapter.fromJson(reader)
          if (signature == null) {
        errors = JsonErrorCollector.unexpectedNull("signature", "signature", reader, errors)
            signatureNull = true
          }
        }
        6 -> {
          achieved = booleanAdapter.fromJson(reader)
          if (achieved == null) {
        errors = JsonErrorCollector.unexpectedNull("achieved", "achieved", reader, errors)
            achievedNull = true
          }
        }
        7 -> {
          new = booleanAdapter.fromJson(reader)
          if (new == null) {
        errors = JsonErrorCollector.unexpectedNull("new", "new", reader, errors)
            newNull = true
          }
        }
        8 -> achievedDate = nullableLocalDateAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A required local that is still null with its flag unset means the key never appeared. For
    // example, {"picture_url": null} with no title yields an unexpected-null error for pictureUrl
    // and a missing-property error for title.
    if (!pictureUrlNull && pictureUrl == null) {
        errors = JsonErrorCollector.missingProperty("pictureUrl","picture_url", reader, errors)
    }
    if (!legacyPictureUrlNull && legacyPictureUrl == null) {
        errors = JsonErrorCollector.missingProperty("legacyPictureUrl","legacy_picture_url", reader, errors)
    }
    if (!titleNull && title == null) {
        errors = JsonErrorCollector.missingProperty("title","title", reader, errors)
    }
    if (!signatureNull && signature == null) {
        errors = JsonErrorCollector.missingProperty("signature","signature", reader, errors)
    }
    if (!achievedNull && achieved == null) {
        errors = JsonErrorCollector.missingProperty("achieved","achieved", reader, errors)
    }
    if (!newNull && new == null) {
        errors = JsonErrorCollector.missingProperty("new","new", reader, errors)
    }
    // All messages are joined with newlines into one JsonDataException.
    if (errors.isNotEmpty()) {
        throw JsonDataException(
                errors.joinToString("\n")
        )
    }
    // The !! on required fields rely on the checks above having reported every null required value
    // and thrown before this point.
    return Badge(
            slug = slug,
            pictureUrl = pictureUrl!!,
            legacyPictureUrl = legacyPictureUrl!!,
            title = title!!,
            subtitle = subtitle,
            signature = signature!!,
            achieved = achieved!!,
            new = new!!,
            achievedDate = achievedDate)
  }

  override fun toJson(writer: JsonWriter, value: Badge?) {
    // Only non-null values are accepted: writing a null Badge throws unless the adapter is wrapped
    // with nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written in the same order on each call, optional ones included, with their
    // possibly null values handed to the member adapter.
    writer.beginObject()
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value.pictureUrl)
    writer.name("legacy_picture_url")
    stringAdapter.toJson(writer, value.legacyPictureUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("signature")
    booleanAdapter.toJson(writer, value.signature)
    writer.name("achieved")
    booleanAdapter.toJson(writer, value.achieved)
    writer.name("new")
    booleanAdapter.toJson(writer, value.new)
    writer.name("achieved_date")
    nullableLocalDateAdapter.toJson(writer, value.achievedDate)
    writer.endObject()
  }
}
