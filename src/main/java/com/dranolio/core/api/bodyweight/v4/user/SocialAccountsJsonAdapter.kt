/*
 * Converts SocialAccounts to and from JSON through Moshi. Unlike the other adapters, it never
 * fails on absent or null keys: each missing handle stays null. toJson writes all three keys in a
 * fixed order.
 */
package com.dranolio.core.api.bodyweight.v4.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SocialAccountsJsonAdapter(moshi: Moshi) : JsonAdapter<SocialAccounts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("twitter", "instagram",
      "facebook")

  /**
   * One nullable String adapter is shared by all three handles.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "twitter")

  public override fun fromJson(reader: JsonReader): SocialAccounts {
    var twitter: String? = null
    var instagram: String? = null
    var facebook: String? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> twitter = nullableStringAdapter.fromJson(reader)
        1 -> instagram = nullableStringAdapter.fromJson(reader)
        2 -> facebook = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Passing all three locals directly works because absent keys leave null, which equals the
    // constructor's defaults.
    return SocialAccounts(
        twitter = twitter,
        instagram = instagram,
        facebook = facebook
    )
  }

  public override fun toJson(writer: JsonWriter, value: SocialAccounts?): Unit {
    if (value == null) {
      // A null value is rejected; writing a nullable SocialAccounts needs the adapter wrapped with
      // nullSafe.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("twitter")
    nullableStringAdapter.toJson(writer, value.twitter)
    writer.name("instagram")
    nullableStringAdapter.toJson(writer, value.instagram)
    writer.name("facebook")
    nullableStringAdapter.toJson(writer, value.facebook)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SocialAccounts").append(')') }
}
