package com.dranolio.core.user.campaign.model

import android.os.Parcelable
import com.dranolio.api.apimodel.Popup
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize needs every property type, including ItemImage and the theme enum, to be parcelable so
 * the item can be passed in a Bundle.
 */
@Parcelize
data class CampaignPopupItem(
    val id: Int,
    val campaignName: String,
    val title: String,
    val isUsesButtonForLink: Boolean,
    val theme: CampaignPopupTheme,
    val images: ItemImage? = null,
    val text: String? = null,
    val whatsNewText: String? = null,
    val linkText: String? = null,
    val linkUrl: String? = null
) : Parcelable {

    companion object {

        /**
         * Internal, so API popups are only mapped inside this module.
         */
        internal fun fromApi(popup: Popup): CampaignPopupItem = CampaignPopupItem(
            id = popup.id,
            campaignName = popup.campaignName,
            title = popup.title,
            isUsesButtonForLink = popup.isUseButtonForLink,
            theme = CampaignPopupTheme.getCampaignTheme(popup.theme),
            images = ItemImage.fromApi(popup.images),
            text = popup.text,
            whatsNewText = popup.whatsNew,
            linkText = popup.linkText,
            linkUrl = popup.linkUrl
        )
    }
}
