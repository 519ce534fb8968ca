/*
 * Implements MarketingApi over Retrofit, turning each call into an HTTP request to a user
 * marketing endpoint and unwrapping the JSON envelope the server sends back. The constructor
 * derives a private Retrofit service from the injected authorized instance and swaps its
 * converters for a Gson that has custom deserializers for app theme, personalization screen and
 * buying-page location. Most public methods follow one chain: call the service with the locale's
 * language code, pull the payload out of a small response wrapper, pass failures through the
 * shared API error mapper and subscribe on the IO scheduler. The request and response wrappers at
 * the bottom mirror the JSON keys through SerializedName.
 */
package com.dranolio.api.user.marketing

import com.dranolio.api.Authorized
import com.dranolio.api.apimodel.AppTheme
import com.dranolio.api.apimodel.Banner
import com.dranolio.api.apimodel.BuyingPageContent
import com.dranolio.api.apimodel.PersonalizationScreen
import com.dranolio.api.apimodel.Popup
import com.dranolio.api.apimodel.ProductSlug
import com.dranolio.api.apimodel.RemoteBuyPageLocation
import com.dranolio.api.apimodel.ValueProposition
import com.dranolio.api.gson.adapters.appThemeDeserializer
import com.dranolio.api.gson.adapters.personalizationScreenDeserializer
import com.dranolio.api.gson.adapters.remoteBuyPageLocationDeserializer
import com.dranolio.api.retrofit.completableApiErrorMapper
import com.dranolio.api.retrofit.singleApiErrorMapper
import com.dranolio.api.user.marketing.model.TrackingSetting
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

internal class MarketingApiRetrofitImpl constructor(
    @Authorized retrofit: Retrofit
) : MarketingApi {
    /**
     * Service proxy built once in init; every public method delegates to it.
     */
    private val marketingApiRetrofit: MarketingRetrofitApi

    /**
     * Declared above the init block on purpose: Kotlin runs property initializers and init blocks
     * in source order, so moving this below init would hand a null Gson to the converter factory.
     */
    private val gson: Gson =
        GsonBuilder()
            .registerTypeAdapter(AppTheme::class.java, appThemeDeserializer)
            .registerTypeAdapter(
                PersonalizationScreen::class.java, personalizationScreenDeserializer
            )
            .registerTypeAdapter(
                RemoteBuyPageLocation::class.java, remoteBuyPageLocationDeserializer
            )
            .create()

    init {
        // Replace the inherited converters with one that uses the custom Gson instance.
        marketingApiRetrofit = retrofit.newBuilder()
            .apply {
                // newBuilder copies the parent's converter factories, and Retrofit uses the first
                // factory that accepts a type. A Gson factory accepts any type, so an inherited
                // one would shadow the one added next and the custom deserializers would never
                // run.
                converterFactories().clear()
                addConverterFactory(GsonConverterFactory.create(gson))
            }
            .build().create(MarketingRetrofitApi::class.java)
    }

    /**
     * The locale is reduced to its language code, so a Locale for German in Austria is sent as
     * locale=de and the region is dropped.
     */
    override fun getAppBanner(locale: Locale, platform: String): Single<Banner> =
        marketingApiRetrofit
            .getAppBanner(platform = platform, locale = locale.language)
            .map(BannerResponse::banner)
            .onErrorResumeNext(singleApiErrorMapper())
            .subscribeOn(Schedulers.io())

    override fun getPopupList(locale: Locale, platform: String): Single<Popup> =
        marketingApiRetrofit
            .getPopupList(platform = platform, locale = locale.language)
            .map(PopupResponse::popup)
            .onErrorResumeNext(singleApiErrorMapper())
            .subscribeOn(Schedulers.io())

    /**
     * Error mapping sits before the unwrap step here, so a failure raised while unwrapping is not
     * passed through the mapper, and no subscribeOn is applied in this chain.
     */
    override fun getRemoteBuyingPage(
        locale: Locale,
        location: RemoteBuyPageLocation,
        productSlug: ProductSlug,
        platform: String
    ) = marketingApiRetrofit
        .getRemoteBuyingPage(
            locale = locale.language,
            location = location.apiValue,
            productOffer = productSlug.apiValue,
            platform = platform
        )
        .onErrorResumeNext(singleApiErrorMapper())
        .map(RemoteBuyingPageResponse::remoteBuyingPage)


    /**
     * Each screen is sent as its apiValue string. The unwrap runs before the error mapper, so
     * failures from unwrapping are mapped as well.
     */
    override fun getScreenValueProposition(
        locale: Locale,
        screens: List<PersonalizationScreen>,
        platform: String
    ) =
        marketingApiRetrofit.getUserValueProposition(
            locale = locale.language,
            screens = screens.map { it.apiValue },
            platform = platform
        ).map(ValuePropositionResponse::valueProposition)
            .onErrorResumeNext(singleApiErrorMapper())
            .subscribeOn(Schedulers.io())

    /**
     * Sends the deep link and test group as a nested value_proposition body, while screens, locale
     * and platform travel as query parameters. The reply is unwrapped the same way as in the GET
     * variant.
     */
    override fun setUserValueProposition(
        deepLinkUrl: String?,
        testGroup: String,
        locale: Locale,
        screens: List<PersonalizationScreen>,
        platform: String
    ) =
        marketingApiRetrofit.setUserValueProposition(
            locale = locale.language,
            screens = screens.map { it.apiValue },
            platform = platform,
            setValuePropositionRequest = SetValuePropositionRequest(
                SetValueProposition(
                    deepLinkUrl,
                    testGroup
                )
            )
        ).map(ValuePropositionResponse::valueProposition)
            .onErrorResumeNext(singleApiErrorMapper())
            .subscribeOn(Schedulers.io())

    /**
     * Wraps the settings twice so that the body reads marketing_profile.tracking_settings. The
     * Completable from Retrofit is returned as is, with no error mapper or scheduler added.
     */
    override fun updateMarketingProfile(
        trackingSettings: List<TrackingSetting>
    ): Completable = marketingApiRetrofit.updateMarketingProfile(
        request = UpdateMarketingProfileRequest(
            trackingSettingsRequest = TrackingSettingsRequest(
                trackingSettings
            )
        )
    )

    /**
     * The body nests the id and the action's apiValue under campaign. For example, campaign id 42
     * is sent as {"campaign":{"id":42,"activity":<apiValue>}}.
     */
    override fun updatePopupStatus(campaignId: Int, action: MarketingApi.PopupAction): Completable =
        marketingApiRetrofit
            .updatePopupStatus(
                UpdatePopupStatusRequest(
                    campaign = Campaign(
                        id = campaignId,
                        activity = action.apiValue
                    )
                )
            )
            .onErrorResumeNext(completableApiErrorMapper)
            .subscribeOn(Schedulers.io())

    /**
     * Relative paths resolve against the base URL of the injected Retrofit. The endpoint version
     * (v1, v2 or v3) differs from call to call.
     */
    private interface MarketingRetrofitApi {

        @GET("user/v2/marketing/app_banner")
        fun getAppBanner(
            @Query("platform") platform: String,
            @Query("locale") locale: String
        ): Single<BannerResponse>

        @GET("user/v2/marketing/campaign")
        fun getPopupList(
            @Query("platform") platform: String,
            @Query("locale") locale: String
        ): Single<PopupResponse>

        @PATCH("user/v1/marketing/campaigns/update")
        fun updatePopupStatus(@Body request: UpdatePopupStatusRequest): Completable

        @GET("user/v3/marketing/buying_page")
        fun getRemoteBuyingPage(
            @Query("locale") locale: String,
            @Query("location") location: String,
            @Query("product_offer_slug") productOffer: String,
            @Query("platform") platform: String
        ): Single<RemoteBuyingPageResponse>

        // Retrofit repeats a List query once per element, so screens a and b become
        // screens[]=a&screens[]=b. encoded = true sends the name and values without
        // percent-encoding, which keeps the brackets literal and requires the apiValue strings to
        // be URL-safe already.
        @GET("user/v2/marketing/value_propositions/current")
        fun getUserValueProposition(
            @Query("locale") locale: String,
            @Query("platform") platform: String,
            @Query("screens[]", encoded = true) screens: List<String>

        ): Single<ValuePropositionResponse>

        @POST("user/v2/marketing/value_propositions")
        fun setUserValueProposition(
            @Query("locale") locale: String,
            @Query("platform") platform: String,
            @Query("screens[]", encoded = true) screens: List<String>,
            @Body setValuePropositionRequest: SetValuePropositionRequest
        ): Single<ValuePropositionResponse>

        @PATCH("user/v3/marketing/profile")
        fun updateMarketingProfile(
            @Body request: UpdateMarketingProfileRequest
        ): Completable
    }

    class UpdatePopupStatusRequest(@SerializedName("campaign") val campaign: Campaign)

    data class Campaign(
        @SerializedName("id") val id: Int,
        @SerializedName("activity") val activity: String
    )

    /**
     * Gson fills the lateinit field by reflection. If a response lacks buying_page, reading
     * remoteBuyingPage throws UninitializedPropertyAccessException. The private setter stops
     * Kotlin code from assigning the field.
     */
    private class RemoteBuyingPageResponse {
        @SerializedName("buying_page")
        lateinit var remoteBuyingPage: BuyingPageContent
            private set
    }

    private data class SetValuePropositionRequest(@SerializedName("value_proposition") val valueProposition: SetValueProposition)

    /**
     * A null deepLinkUrl is left out of the JSON, because the Gson built above does not enable
     * serializeNulls.
     */
    private data class SetValueProposition(
        @SerializedName("deep_link_url") val deepLinkUrl: String?,
        @SerializedName("test_group") val testGroup: String
    )

    data class UpdateMarketingProfileRequest(@SerializedName("marketing_profile") val trackingSettingsRequest: TrackingSettingsRequest)

    data class TrackingSettingsRequest(@SerializedName("tracking_settings") val trackingSettings: List<TrackingSetting>)

    /**
     * Each response envelope holds its payload under a single key, and the public methods unwrap
     * it through a property reference.
     */
    private data class BannerResponse(@SerializedName("app_banner") val banner: Banner)

    private data class PopupResponse(@SerializedName("campaign") val popup: Popup)

    internal data class ValuePropositionResponse(
        @SerializedName("value_proposition") val valueProposition: ValueProposition
    )
}
