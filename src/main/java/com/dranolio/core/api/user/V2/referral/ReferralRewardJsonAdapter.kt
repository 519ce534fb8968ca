/*
 * Reads and writes the JSON object for a ReferralReward through Moshi, mapping snake_case keys to
 * properties. fromJson walks the object once and hands each known key to a child adapter from the
 * shared Moshi instance. It records in a bit mask whether the optional description key was seen,
 * and gathers every null or missing required value into one JsonDataException. The mask then
 * decides between the plain constructor and the default-argument one. toJson writes all five keys
 * in a fixed order and rejects a null object.
 */
package com.dranolio.core.api.user.V2.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.KotlinNullPointerException

internal class ReferralRewardJsonAdapter (moshi: Moshi) : JsonAdapter<ReferralReward>() {
  /**
   * Indexes match the when branches in fromJson, from 0 for title through 4 for
   * redeem_reward_action, so reordering this list requires reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title",
      "description",
      "reward_url",
      "reward_cta",
      "redeem_reward_action"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val redeemRewardActionAdapter: JsonAdapter<RedeemRewardAction> =
      moshi.adapter(RedeemRewardAction::class.java, emptySet(), "redeemRewardAction")

  public override fun fromJson(reader: JsonReader): ReferralReward {
    var title: String? = null
    var description: String? = null
    var rewardUrl: String? = null
    var rewardCta: String? = null
    var redeemRewardAction: RedeemRewardAction? = null
    // Only bit 1 is ever cleared, when description is seen. The mask is handed to the
    // default-argument constructor so that an absent description takes whatever default the class
    // declares.
    var _mask0 = 0xffffffff.toInt()
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<JsonDataException> = emptySet()
    // These flags mark a key that was present but null, so the missing-property checks after the
    // loop do not report the same field a second time.
    var titleWasNull = false
    var rewardUrlWasNull = false
    var rewardCtaWasNull = false
    var redeemRewardActionWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          // A repeated key overwrites the earlier value, but a null seen here keeps its error even
          // if a later duplicate supplies a value.
          if (value == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader)
            titleWasNull = true
          } else {
            title = value
          }
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null description
          // is passed through rather than replaced by a default.
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("rewardUrl", "reward_url", reader)
            rewardUrlWasNull = true
          } else {
            rewardUrl = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("rewardCta", "reward_cta", reader)
            rewardCtaWasNull = true
          } else {
            rewardCta = value
          }
        }
        4 -> {
          val value = redeemRewardActionAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("redeemRewardAction", "redeem_reward_action",
                reader)
            redeemRewardActionWasNull = true
          } else {
            redeemRewardAction = value
          }
        }
      }
    }
    reader.endObject()
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader)
    }
    if (!rewardUrlWasNull && rewardUrl == null) {
      errors = errors + Util.missingProperty("rewardUrl", "reward_url", reader)
    }
    if (!rewardCtaWasNull && rewardCta == null) {
      errors = errors + Util.missingProperty("rewardCta", "reward_cta", reader)
    }
    if (!redeemRewardActionWasNull && redeemRewardAction == null) {
      errors = errors + Util.missingProperty("redeemRewardAction", "redeem_reward_action", reader)
    }
    // All problems collected above, for example a null title plus a missing reward_cta, are thrown
    // as one exception with one message per line.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffffd means description was present, so every argument is known and the direct
    // constructor is used. If description never appeared, the mask is still 0xffffffff and the
    // reflective path runs.
    if (_mask0 == 0xfffffffd.toInt()) {
      return ReferralReward(
          title = title!!,
          description = description,
          rewardUrl = rewardUrl!!,
          rewardCta = rewardCta!!,
          redeemRewardAction = redeemRewardAction!!
      )
    } else {
      // The trailing Int is the mask, and the last argument is Moshi's constructor marker passed
      // as null. The required fields were already checked for null above.
      @Suppress("UNCHECKED_CAST")
      return ReferralReward::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java,
          RedeemRewardAction::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).newInstance(
              title,
              description,
              rewardUrl,
              rewardCta,
              redeemRewardAction,
              _mask0,
              null
          )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ReferralReward?) {
    if (value == null) {
      // A null object is rejected rather than written as JSON null, and callers that need null
      // output wrap the adapter with nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("reward_url")
    stringAdapter.toJson(writer, value.rewardUrl)
    writer.name("reward_cta")
    stringAdapter.toJson(writer, value.rewardCta)
    writer.name("redeem_reward_action")
    redeemRewardActionAdapter.toJson(writer, value.redeemRewardAction)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ReferralReward)"
}
