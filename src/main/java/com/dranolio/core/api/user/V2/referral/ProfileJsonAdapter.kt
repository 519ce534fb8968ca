/*
 * Reads and writes Profile with Moshi, delegating the two lists and the streak to adapters
 * resolved from the same Moshi instance. fromJson gathers every null or absent required field into
 * one set of messages and throws them together; streak alone may be null or missing. A mask bit
 * records whether the streak key was present, which decides between passing it and leaving the
 * constructor default.
 */
package com.dranolio.core.api.user.V2.referral

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
    /**
     * Index order here matches branches 0 to 3 below; streak sits at index 1, which is why its
     * mask bit is 1 shl 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("referral_rewards", "streak", "referrals", "referral_url")
    /**
     * The element type comes from Types.newParameterizedType, so each entry goes through Moshi's
     * adapter for ReferralReward; an empty array is a valid non-null result.
     */
    private val referralRewardsAdapter: JsonAdapter<List<ReferralReward>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReferralReward::class.java),
            emptySet(),
            "referralRewards"
        )
    private val streakAdapter: JsonAdapter<Streak?> = moshi.adapter(Streak::class.java, emptySet(), "streak")
    private val referralsAdapter: JsonAdapter<List<ReferredUser>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReferredUser::class.java),
            emptySet(),
            "referrals"
        )
    private val referralUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "referralUrl")

    override fun fromJson(reader: JsonReader): Profile? {
        // All bits set; only bit 1 is ever cleared, so the mask ends as either -1 or -3.
        var _mask0 = -1
        reader.beginObject()
        var referralRewards: List<ReferralReward>? = null
        var streak: Streak? = null
        var referrals: List<ReferredUser>? = null
        var referralUrl: String? = null
        var set0: Set<String> = emptySet()
        var wasNull0 = false
        // There is no wasNull1 because streak is nullable and never counts as an error.
        var wasNull2 = false
        var wasNull3 = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val tmp = referralRewardsAdapter.fromJson(reader)
                    if (tmp == null) {
                        set0 = JsonErrorCollector.unexpectedNull(
                            "referralRewards",
                            "referral_rewards", reader, set0
                        )
                        wasNull0 = true
                    } else {
                        referralRewards = tmp
                    }
                }
                1 -> {
                    // Accepted even when null, and the bit is cleared either way, so a present
                    // null streak goes to the constructor explicitly.
                    streak = streakAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 1).inv()
                }
                2 -> {
                    val tmp = referralsAdapter.fromJson(reader)
                    if (tmp == null) {
                        set0 = JsonErrorCollector.unexpectedNull("referrals", "referrals", reader, set0)
                        wasNull2 = true
                    } else {
                        referrals = tmp
                    }
                }
                3 -> {
                    val tmp = referralUrlAdapter.fromJson(reader)
                    if (tmp == null) {
                        set0 = JsonErrorCollector.unexpectedNull(
                            "referralUrl",
                            "referral_url", reader, set0
                        )
                        wasNull3 = true
                    } else {
                        referralUrl = tmp
                    }
                }
            }
        }
        reader.endObject()
        // An absent referrals key adds a missing-property entry, while a present null one adds an
        // unexpected-null entry in the loop, never both.
        if (!wasNull0 && referralRewards == null) {
            set0 = JsonErrorCollector.missingProperty(
                "referralRewards",
                "referral_rewards", reader, set0
            )
        }
        if (!wasNull2 && referrals == null) {
            set0 = JsonErrorCollector.missingProperty(
                "referrals", "referrals",
                reader, set0
            )
        }
        if (!wasNull3 && referralUrl == null) {
            set0 = JsonErrorCollector.missingProperty(
                "referralUrl",
                "referral_url", reader, set0
            )
        }
        // For example a body with only referral_url yields missing-property entries for
        // referralRewards and referrals, thrown as one exception.
        if (set0.size != 0) {
            throw JsonDataException(set0.joinToString("\n"))
        }

        // An absent streak takes its declared default
        @Suppress("UNCHECKED_CAST", "RedundantSuppression", "USELESS_CAST")
        return if (_mask0 == -3) {
            // Reached when the mask is -3, which is -1 with bit 1 cleared, meaning the streak key
            // was read.
            Profile(
                referralRewards = referralRewards!!,
                streak = streak,
                referrals = referrals!!,
                referralUrl = referralUrl!!
            )
        } else {
            // The mask is still -1 here: streak was absent, so its declared default of null
            // applies.
            Profile(referralRewards = referralRewards!!, referrals = referrals!!, referralUrl = referralUrl!!)
        }
    }

    /**
     * Writes the four keys in options order and refuses a null Profile.
     */
    override fun toJson(writer: JsonWriter, value: Profile?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("referral_rewards")
        referralRewardsAdapter.toJson(writer, value.referralRewards)
        writer.name("streak")
        streakAdapter.toJson(writer, value.streak)
        writer.name("referrals")
        referralsAdapter.toJson(writer, value.referrals)
        writer.name("referral_url")
        referralUrlAdapter.toJson(writer, value.referralUrl)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter").append("(").append("Profile").append(")") }
}
