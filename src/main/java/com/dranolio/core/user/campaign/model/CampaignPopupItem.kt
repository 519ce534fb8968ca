/*
 * Carries one campaign popup from the network layer into Android components as a Parcelable.
 * fromApi builds it from the API Popup, converting the theme and images. writeToParcel and CREATOR
 * then move it across a Parcel in one fixed field order.
 */
package com.dranolio.core.user.campaign.model

import android.os.Parcel
import android.os.Parcelable
import com.dranolio.api.apimodel.Popup
import kotlinx.android.parcel.Parcelize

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

    // Hand-written in place of the @Parcelize generation (no compiler plugin runs).
    override fun describeContents() = 0
    /**
     * The write order must match the read order in createFromParcel field for field. The boolean
     * is written as 1 or 0, and the theme as its enum constant name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id); dest.writeString(campaignName); dest.writeString(title)
        dest.writeInt(if (isUsesButtonForLink) 1 else 0); dest.writeString(theme.name)
        dest.writeParcelable(images, flags); dest.writeString(text); dest.writeString(whatsNewText)
        dest.writeString(linkText); dest.writeString(linkUrl)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<CampaignPopupItem> {
            // The three non-null strings are read with !!, so a Parcel holding null there throws.
            // The theme name goes through valueOf, which throws on a name that is not a constant.
            override fun createFromParcel(p: Parcel) = CampaignPopupItem(p.readInt(), p.readString()!!,
                p.readString()!!, p.readInt() != 0, CampaignPopupTheme.valueOf(p.readString()!!),
                p.readParcelable(ItemImage::class.java.classLoader), p.readString(), p.readString(),
                p.readString(), p.readString())
            override fun newArray(size: Int) = arrayOfNulls<CampaignPopupItem>(size)
        }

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
