/*
 * Turns a JSON object of referral screen texts into a Copy and back with Moshi. fromJson reads
 * keys in any order through one options table and collects an error for every required string that
 * is null or absent. It throws all of them together before building anything. The two nullable
 * titles are tracked by bits in a mask, so an absent key leaves the constructor default in place
 * while a present one, even null, is passed on. toJson writes the seven keys in the same order as
 * the options table.
 */
package com.dranolio.core.api.user.V2.referral

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Uses the Moshi instance only to obtain the two String adapters at construction and keeps no
 * state between calls.
 */
class CopyJsonAdapter(moshi: Moshi) : JsonAdapter<Copy>() {
    /**
     * Key order here fixes the indexes selectName returns, so branches 0 to 6 below must move in
     * step with any reordering or insertion.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "overview_screen_headline",
        "overview_screen_description",
        "overview_screen_rewards_section_title",
        "overview_screen_reward_section_cta",
        "overview_screen_streak_section_title",
        "rewards_screen_title",
        "share_message"
    )
    /**
     * Both adapters come from String::class.java; the second is typed String? and serves only the
     * two titles that may be null, and the last argument names the property for Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "overviewScreenHeadline")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "overviewScreenStreakSectionTitle")

    override fun fromJson(reader: JsonReader): Copy? {
        // Starts with every bit set; bits 4 and 5 are cleared when the streak section title and
        // rewards screen title keys are read, so bits still set mark keys absent from the JSON.
        var _mask0 = -1
        reader.beginObject()
        var overviewScreenHeadline: String? = null
        var overviewScreenDescription: String? = null
        var overviewScreenRewardsSectionTitle: String? = null
        var overviewScreenRewardSectionCta: String? = null
        var overviewScreenStreakSectionTitle: String? = null
        var rewardsScreenTitle: String? = null
        var shareMessage: String? = null
        // Messages pile up here instead of throwing at the first problem, so a body with several
        // bad fields reports all of them.
        var set0: Set<String> = emptySet()
        // The wasNull flags record a required key present with a null value, so the later
        // missing-property check adds no second entry for the same field.
        var wasNull0 = false
        var wasNull1 = false
        var wasNull2 = false
        var wasNull3 = false
        var wasNull4 = false
        while (reader.hasNext()) {
            // Unknown keys give -1 and Moshi leaves the name unread, so skipName must run before
            // skipValue to keep the reader in step.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Only a non-null result sets the required local; a null one leaves it null
                    // and records an unexpected-null entry instead.
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp == null) {
                        set0 = JsonErrorCollector.unexpectedNull(
                            "overviewScreenHeadline",
                            "overview_screen_headline", reader, set0
                        )
                        wasNull0 = true
                    } else {
                        overviewScreenHeadline = tmp
                    }
                }
                1 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp == null) {
                        set0 = JsonErrorCollector.unexpectedNull(
                            "overviewScreenDescription",
                            "overview_screen_description", reader, set0
                        )
                        wasNull1 = true
                    } else {
                        overviewScreenDescription = tmp
                    }
                }
                2 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp == null) {
                        set0 = JsonErrorCollector.unexpectedNull(
                            "overviewScreenRewardsSectionTitle",
                            "overview_screen_rewards_section_title", reader, set0
                        )
                        wasNull2 = true
                    } else {
                        overviewScreenRewardsSectionTitle = tmp
                    }
                }
                3 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp == null) {
                        set0 = JsonErrorCollector.unexpectedNull(
                            "overviewScreenRewardSectionCta",
                            "overview_screen_reward_section_cta", reader, set0
                        )
                        wasNull3 = true
                    } else {
                        overviewScreenRewardSectionCta = tmp
                    }
                }
                4 -> {
                    // No null check: null is legal here, and the mask bit is cleared either way,
                    // so an explicit null reaches the constructor instead of the default.
                    overviewScreenStreakSectionTitle = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 4).inv()
                }
                5 -> {
                    rewardsScreenTitle = nullableStringAdapter.fromJson(reader)
                    // With both titles present the mask is -1 with bits 4 and 5 cleared, which is
                    // -49; only the streak title gives -17, only the rewards title gives -33, and
                    // neither leaves -1, which the final else maps to a call relying on both
                    // defaults.
                    _mask0 = _mask0 and (1 shl 5).inv()
                }
                6 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp == null) {
                        set0 = JsonErrorCollector.unexpectedNull(
                            "shareMessage",
                            "share_message", reader, set0
                        )
                        wasNull4 = true
                    } else {
                        shareMessage = tmp
                    }
                }
            }
        }
        reader.endObject()
        // A required field still null here without its wasNull flag was never in the object; for
        // example a body lacking share_message adds one missing-property entry for shareMessage.
        if (!wasNull0 && overviewScreenHeadline == null) {
            set0 = JsonErrorCollector.missingProperty(
                "overviewScreenHeadline",
                "overview_screen_headline", reader, set0
            )
        }
        if (!wasNull1 && overviewScreenDescription == null) {
            set0 = JsonErrorCollector.missingProperty(
                "overviewScreenDescription",
                "overview_screen_description", reader, set0
            )
        }
        if (!wasNull2 && overviewScreenRewardsSectionTitle == null) {
            set0 = JsonErrorCollector.missingProperty(
                "overviewScreenRewardsSectionTitle",
                "overview_screen_rewards_section_title", reader, set0
            )
        }
        if (!wasNull3 && overviewScreenRewardSectionCta == null) {
            set0 = JsonErrorCollector.missingProperty(
                "overviewScreenRewardSectionCta",
                "overview_screen_reward_section_cta", reader, set0
            )
        }
        if (!wasNull4 && shareMessage == null) {
            set0 = JsonErrorCollector.missingProperty(
                "shareMessage",
                "share_message", reader, set0
            )
        }
        // One exception carries every message, one per line, so the non-null assertions below rely
        // on this check having thrown for any unset required field.
        if (set0.size != 0) {
            throw JsonDataException(set0.joinToString("\n"))
        }

        // Optional properties whose mask bit is still set were absent and take their declared defaults
        @Suppress("UNCHECKED_CAST", "RedundantSuppression", "USELESS_CAST")
        return when (_mask0) {
            -49 -> Copy(
                overviewScreenHeadline = overviewScreenHeadline!!,
                overviewScreenDescription = overviewScreenDescription!!,
                overviewScreenRewardsSectionTitle = overviewScreenRewardsSectionTitle!!,
                overviewScreenRewardSectionCta = overviewScreenRewardSectionCta!!,
                overviewScreenStreakSectionTitle = overviewScreenStreakSectionTitle,
                rewardsScreenTitle = rewardsScreenTitle,
                shareMessage = shareMessage!!
            )
            -17 -> Copy(
                overviewScreenHeadline = overviewScreenHeadline!!,
                overviewScreenDescription = overviewScreenDescription!!,
                overviewScreenRewardsSectionTitle = overviewScreenRewardsSectionTitle!!,
                overviewScreenRewardSectionCta = overviewScreenRewardSectionCta!!,
                overviewScreenStreakSectionTitle = overviewScreenStreakSectionTitle,
                shareMessage = shareMessage!!
            )
            -33 -> Copy(
                overviewScreenHeadline = overviewScreenHeadline!!,
                overviewScreenDescription = overviewScreenDescription!!,
                overviewScreenRewardsSectionTitle = overviewScreenRewardsSectionTitle!!,
                overviewScreenRewardSectionCta = overviewScreenRewardSectionCta!!,
                rewardsScreenTitle = rewardsScreenTitle,
                shareMessage = shareMessage!!
            )
            else -> Copy(
                overviewScreenHeadline = overviewScreenHeadline!!,
                overviewScreenDescription = overviewScreenDescription!!,
                overviewScreenRewardsSectionTitle = overviewScreenRewardsSectionTitle!!,
                overviewScreenRewardSectionCta = overviewScreenRewardSectionCta!!,
                shareMessage = shareMessage!!
            )
        }
    }

    /**
     * Refuses a null Copy and otherwise writes the seven keys in options order, routing the two
     * optional titles through the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value: Copy?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overview_screen_headline")
        stringAdapter.toJson(writer, value.overviewScreenHeadline)
        writer.name("overview_screen_description")
        stringAdapter.toJson(writer, value.overviewScreenDescription)
        writer.name("overview_screen_rewards_section_title")
        stringAdapter.toJson(writer, value.overviewScreenRewardsSectionTitle)
        writer.name("overview_screen_reward_section_cta")
        stringAdapter.toJson(writer, value.overviewScreenRewardSectionCta)
        writer.name("overview_screen_streak_section_title")
        nullableStringAdapter.toJson(writer, value.overviewScreenStreakSectionTitle)
        writer.name("rewards_screen_title")
        nullableStringAdapter.toJson(writer, value.rewardsScreenTitle)
        writer.name("share_message")
        stringAdapter.toJson(writer, value.shareMessage)
        writer.endObject()
    }

    /**
     * The capacity given to buildString is only an initial size hint; the text names the adapted
     * type.
     */
    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter").append("(").append("Copy").append(")") }
}
