/*
 * Holds the texts, image source and theme of one campaign popup, plus an optional link made of a
 * label and a URL.
 */
package com.dranolio.core.user.campaign.model

data class CampaignPopupInformation(
    val id: Int,
    val imageSource: String,
    val headerText: String,
    val smallHeaderText: String,
    val contentText: String,
    val theme: CampaignPopupTheme,
    val link: Link? = null
) {

    data class Link(val text: String, val url: String)
}
