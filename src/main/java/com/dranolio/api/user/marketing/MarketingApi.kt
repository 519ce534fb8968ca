/*
 * Declares the reactive marketing calls: banners, popups, remote buying pages and value
 * propositions are each fetched for a locale as a Single, while the marketing profile and popup
 * status updates return a Completable. Each of the five Single calls takes a platform that
 * defaults to DEFAULT_PLATFORM, and the buying page call also defaults its product slug.
 */
package com.dranolio.api.user.marketing

import com.dranolio.api.apimodel.Banner
import com.dranolio.api.apimodel.BuyingPageContent
import com.dranolio.api.apimodel.PersonalizationScreen
import com.dranolio.api.apimodel.Popup
import com.dranolio.api.apimodel.ProductSlug
import com.dranolio.api.apimodel.ProductSlugs
import com.dranolio.api.apimodel.RemoteBuyPageLocation
import com.dranolio.api.apimodel.ValueProposition
import com.dranolio.api.user.marketing.model.TrackingSetting

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Locale

interface MarketingApi {

    fun getAppBanner(
        lang: Locale,
        platform: String = DEFAULT_PLATFORM
    ): Single<Banner>

    fun getPopupList(
        lang: Locale,
        platform: String = DEFAULT_PLATFORM
    ): Single<Popup>

    fun getRemoteBuyingPage(
        lang: Locale,
        location: RemoteBuyPageLocation,
        slug: ProductSlug = ProductSlugs.DEFAULT.slug,
        platform: String = DEFAULT_PLATFORM
    ): Single<BuyingPageContent>

    fun getScreenValueProposition(
        lang: Locale,
        screens: List<PersonalizationScreen>,
        platform: String = DEFAULT_PLATFORM
    ): Single<ValueProposition>

    /**
     * Takes the same screens, locale and platform as getScreenValueProposition, plus a key and a
     * nullable userId, and also yields a ValueProposition.
     */
    fun setUserValueProposition(
        userId: String?,
        key: String,
        lang: Locale,
        screens: List<PersonalizationScreen>,
        platform: String = DEFAULT_PLATFORM
    ): Single<ValueProposition>

    fun updateMarketingProfile(
        trackingSettings: List<TrackingSetting>
    ): Completable

    fun updatePopupStatus(
        popupId: Int,
        action: PopupAction
    ): Completable

    companion object {
        const val DEFAULT_PLATFORM = "android"
        const val VALUE_PROPOSITION_PERSONALIZATION_ENABLED = "and_bw_vp_personalization_enabled-true"
    }

    /**
     * Because apiValue is internal, only this module sees the string that each action maps to.
     */
    @Suppress("EnumEntryName")
    enum class PopupAction(internal val apiValue: String) {
        CLICKED("clicked"),
        CLOSED("closed"),
    }
}
