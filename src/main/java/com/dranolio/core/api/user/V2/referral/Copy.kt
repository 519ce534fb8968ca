/*
 * Moshi model for referral screen text. The overview headline, description, rewards section title,
 * rewards call-to-action and share message are required strings. The streak section title and
 * rewards screen title may be missing and then stay null.
 */
package com.dranolio.core.api.user.V2.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Copy(
  @Json(name = "overview_screen_headline")
  public val overviewScreenHeadline: String,
  @Json(name = "overview_screen_description")
  public val overviewScreenDescription: String,
  @Json(name = "overview_screen_rewards_section_title")
  public val overviewScreenRewardsSectionTitle: String,
  @Json(name = "overview_screen_reward_section_cta")
  public val overviewScreenRewardSectionCta: String,
  @Json(name = "overview_screen_streak_section_title")
  public val overviewScreenStreakSectionTitle: String? = null,
  @Json(name = "rewards_screen_title")
  public val rewardsScreenTitle: String? = null,
  @Json(name = "share_message")
  public val shareMessage: String
)
