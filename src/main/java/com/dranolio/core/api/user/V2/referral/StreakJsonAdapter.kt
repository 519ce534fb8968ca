/*
 * Maps a Streak to and from a JSON object holding max_streak and a referrals array. fromJson reads
 * each known key through the shared Moshi adapters and skips unknown ones. It collects a null or
 * missing value for either key into a single JsonDataException. Both properties are required, so
 * no mask is kept and the constructor is always called directly, while toJson writes both keys.
 */
package com.dranolio.core.api.user.V2.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.KotlinNullPointerException

internal class StreakJsonAdapter (moshi: Moshi) : JsonAdapter<Streak>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "max_streak",
      "referrals"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxStreak")

  /**
   * Resolved for List<ReferredUser>, so each referral element is read and written by the adapter
   * Moshi resolves for ReferredUser.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<ReferredUser>> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
          ReferredUser::class.java), emptySet(), "referrals")

  public override fun fromJson(reader: JsonReader): Streak {
    var maxStreak: Int? = null
    var referrals: List<ReferredUser>? = null
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<JsonDataException> = emptySet()
    var maxStreakWasNull = false
    var referralsWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // maxStreak is a non-null Int, so a JSON null is reported as an error instead of
          // becoming zero.
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("maxStreak", "max_streak", reader)
            maxStreakWasNull = true
          } else {
            maxStreak = value
          }
        }
        1 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("referrals", "referrals", reader)
            referralsWasNull = true
          } else {
            referrals = value
          }
        }
      }
    }
    reader.endObject()
    if (!maxStreakWasNull && maxStreak == null) {
      errors = errors + Util.missingProperty("maxStreak", "max_streak", reader)
    }
    // A referrals key present as null already has an error, so only a truly absent key adds a
    // missing-property error here.
    if (referrals == null && !referralsWasNull) {
      errors = errors + Util.missingProperty("referrals", "referrals", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching this point means both values were set, so the non-null assertions cannot fail.
    return Streak(
        maxStreak = maxStreak!!,
        referrals = referrals!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: Streak?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("max_streak")
    intAdapter.toJson(writer, value.maxStreak)
    writer.name("referrals")
    listOfNullableEAdapter.toJson(writer, value.referrals)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Streak)"
}
