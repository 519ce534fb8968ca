/*
 * Converts Exercise to and from JSON, with four required keys and two optional ones,
 * loop_video_url and weight_rounding. fromJson records in a bit mask which optional keys appeared
 * and collects problems with the required keys into one JsonDataException. It then builds the
 * Exercise either with a plain call or with one that passes null for each optional key that was
 * absent. toJson writes all six keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ExerciseJsonAdapter(moshi: Moshi) : JsonAdapter<Exercise>() {
  /**
   * The index selectName returns follows this order, so 4 and 5 are the two optional keys that
   * clear mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "slug",
      "title",
      "thumbnail_urls",
      "background_picture_url",
      "loop_video_url",
      "weight_rounding")

  /**
   * One adapter serves slug, title and background_picture_url alike.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "slug")

  private val thumbnailUrlsAdapter: JsonAdapter<ThumbnailUrls> =
      moshi.adapter(ThumbnailUrls::class.java, emptySet(), "thumbnailUrls")

  /**
   * Used for loop_video_url, where JSON null is accepted and simply stored.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "loopVideoUrl")

  private val nullableWeightRoundingAdapter: JsonAdapter<WeightRounding?> =
      moshi.adapter(WeightRounding::class.java, emptySet(), "weightRounding")

  public override fun fromJson(reader: JsonReader): Exercise {
    var missing: Set<String> = emptySet()
    reader.beginObject()
    // Set bits mark optional parameters that were absent and take their default value
    var mask = 0xffffffff.toInt()
    var slug: String? = null
    var title: String? = null
    var thumbnailUrls: ThumbnailUrls? = null
    var backgroundPictureUrl: String? = null
    var loopVideoUrl: String? = null
    var weightRounding: WeightRounding? = null
    var badSlug = false
    var badTitle = false
    var badThumbnailUrls = false
    var badBackgroundPictureUrl = false

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If a key repeats, a later value overwrites an earlier one. A null at any occurrence
        // leaves its bad flag set and its message in missing, so parsing still fails.
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missing = JsonErrorCollector.unexpectedNull("slug", "slug", reader, missing)
            badSlug = true
          } else {
            slug = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missing = JsonErrorCollector.unexpectedNull("title", "title", reader, missing)
            badTitle = true
          } else {
            title = value
          }
        }
        2 -> {
          val value = thumbnailUrlsAdapter.fromJson(reader)
          if (value == null) {
            missing = JsonErrorCollector.unexpectedNull("thumbnailUrls", "thumbnail_urls", reader, missing)
            badThumbnailUrls = true
          } else {
            thumbnailUrls = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missing = JsonErrorCollector.unexpectedNull("backgroundPictureUrl", "background_picture_url", reader, missing)
            badBackgroundPictureUrl = true
          } else {
            backgroundPictureUrl = value
          }
        }
        4 -> {
          loopVideoUrl = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even for an explicit JSON null, so a null value and an absent key
          // both end with loopVideoUrl as null.
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          weightRounding = nullableWeightRoundingAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()

    if (slug == null && !badSlug) {
      missing = JsonErrorCollector.missingProperty("slug", "slug", reader, missing)
    }
    if (title == null && !badTitle) {
      missing = JsonErrorCollector.missingProperty("title", "title", reader, missing)
    }
    if (thumbnailUrls == null && !badThumbnailUrls) {
      missing = JsonErrorCollector.missingProperty("thumbnailUrls", "thumbnail_urls", reader, missing)
    }
    if (backgroundPictureUrl == null && !badBackgroundPictureUrl) {
      missing = JsonErrorCollector.missingProperty("backgroundPictureUrl", "background_picture_url", reader,
          missing)
    }

    // The exception is thrown before the !! calls below, which run only when missing is empty.
    if (missing.isNotEmpty()) {
      throw JsonDataException(missing.joinToString(separator = "\n"))
    }
    // 0xffffffcf is all ones with 0x10 and 0x20 cleared, meaning both optional keys appeared:
    // 0xffffffff and 0xffffffef and 0xffffffdf gives 0xffffffcf.
    return if (mask == 0xffffffcf.toInt()) {
      Exercise(
        slug = slug!!,
        title = title!!,
        thumbnailUrls = thumbnailUrls!!,
        backgroundPictureUrl = backgroundPictureUrl!!,
        loopVideoUrl = loopVideoUrl,
        weightRounding = weightRounding
      )
    } else {
      // This branch runs when at least one optional key was absent; a set bit passes null,
      // matching the constructor default. For example, if only loop_video_url appeared, mask is
      // 0xffffffef, so 0x20 is still set and weightRounding is null.
      Exercise(slug!!, title!!, thumbnailUrls!!, backgroundPictureUrl!!,
          if ((mask and 0x10) != 0) null else loopVideoUrl,
          if ((mask and 0x20) != 0) null else weightRounding)
    }
  }

  public override fun toJson(writer: JsonWriter, value: Exercise?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("thumbnail_urls")
    thumbnailUrlsAdapter.toJson(writer, value.thumbnailUrls)
    writer.name("background_picture_url")
    stringAdapter.toJson(writer, value.backgroundPictureUrl)
    // A null optional field is still given to its nullable adapter rather than skipped here.
    writer.name("loop_video_url")
    nullableStringAdapter.toJson(writer, value.loopVideoUrl)
    writer.name("weight_rounding")
    nullableWeightRoundingAdapter.toJson(writer, value.weightRounding)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Exercise)"
}
