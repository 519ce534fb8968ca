package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import androidx.appcompat.app.k_2
import androidx.concurrent.futures.a_2
import collections.CollectionJoiner
import collections.EmptySets
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

/**
 * Reads and writes Badge. slug, subtitle and achievedDate may be absent or null; the other six
 * properties must be present and non-null, or fromJson throws.
 */
class BadgeJsonAdapter(moshi: Moshi) : JsonAdapter<Badge>() {
  /**
   * Each name's position here is the index the when in fromJson matches on, so reordering or
   * inserting a name means renumbering those branches.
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

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, EmptySets.INSTANCE, "slug")

  /**
   * Results of stringAdapter and booleanAdapter are checked for null after every read, so a JSON
   * null for a required property is caught at that field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, EmptySets.INSTANCE, "pictureUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, EmptySets.INSTANCE, "signature")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, EmptySets.INSTANCE, "achievedDate")

  override fun toString(): String = "GeneratedJsonAdapter(Badge)"

  override fun fromJson(reader: JsonReader): Badge {
    // Errors are gathered across all properties so that one exception can list every bad field
    // together.
    var errors: Set<String> = EmptySets.INSTANCE
    reader.e()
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
    while (reader.s()) {
      when (reader.d0(options)) {
        -1 -> {
          // -1 matches no entry in options, so such a key sets no property.
          reader.o0()
          reader.p0()
        }
        0 -> slug = nullableStringAdapter.fromJson(reader)
        // A repeated key overwrites the earlier value, but an error already recorded for an
        // earlier null stays in errors.
        1 -> {
          pictureUrl = stringAdapter.fromJson(reader)
          if (pictureUrl == null) {
        errors = k_2.m("pictureUrl", "picture_url",
                reader, errors)
            pictureUrlNull = true
          }
        }
        2 -> {
          legacyPictureUrl = stringAdapter.fromJson(reader)
          if (legacyPictureUrl == null) {
        errors = k_2.m("legacyPictureUrl", "legacy_picture_url",
                reader, errors)
            legacyPictureUrlNull = true
          }
        }
        3 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
        errors = k_2.m("title", "title", reader, errors)
            titleNull = true
          }
        }
        4 -> subtitle = nullableStringAdapter.fromJson(reader)
        5 -> {
          signature = booleanAdapter.fromJson(reader)
          if (signature == null) {
        errors = k_2.m("signature", "signature", reader, errors)
            signatureNull = true
          }
        }
        6 -> {
          achieved = booleanAdapter.fromJson(reader)
          if (achieved == null) {
        errors = k_2.m("achieved", "achieved", reader, errors)
            achievedNull = true
          }
        }
        7 -> {
          new = booleanAdapter.fromJson(reader)
          if (new == null) {
        errors = k_2.m("new", "new", reader, errors)
            newNull = true
          }
        }
        8 -> achievedDate = nullableLocalDateAdapter.fromJson(reader)
      }
    }
    reader.q()
    // These checks run after the loop; the flags separate a key that never appeared from one that
    // appeared with null.
    if (!pictureUrlNull && pictureUrl == null) {
        errors = a_2.l("pictureUrl","picture_url", reader, errors)
    }
    if (!legacyPictureUrlNull && legacyPictureUrl == null) {
        errors = a_2.l("legacyPictureUrl","legacy_picture_url", reader, errors)
    }
    if (!titleNull && title == null) {
        errors = a_2.l("title","title", reader, errors)
    }
    if (!signatureNull && signature == null) {
        errors = a_2.l("signature","signature", reader, errors)
    }
    if (!achievedNull && achieved == null) {
        errors = a_2.l("achieved","achieved", reader, errors)
    }
    if (!newNull && new == null) {
        errors = a_2.l("new","new", reader, errors)
    }
    // The !! below rely on every required property still null here having already passed through a
    // branch that replaced errors.
    if (errors.isNotEmpty()) {
        throw JsonDataException(
                CollectionJoiner.joinToString(errors, "\n", null, null, null, 62)
        )
    }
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
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in the same order as options, whether or not an optional value is null.
    writer.l()
    writer.K("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.K("picture_url")
    stringAdapter.toJson(writer, value.pictureUrl)
    writer.K("legacy_picture_url")
    stringAdapter.toJson(writer, value.legacyPictureUrl)
    writer.K("title")
    stringAdapter.toJson(writer, value.title)
    writer.K("subtitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.K("signature")
    booleanAdapter.toJson(writer, value.signature)
    writer.K("achieved")
    booleanAdapter.toJson(writer, value.achieved)
    writer.K("new")
    booleanAdapter.toJson(writer, value.new)
    writer.K("achieved_date")
    nullableLocalDateAdapter.toJson(writer, value.achievedDate)
    writer.G()
  }
}
