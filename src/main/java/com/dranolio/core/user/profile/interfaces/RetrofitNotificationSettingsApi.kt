/*
 * Implements NotificationSettingsApi over HTTP through a Retrofit instance marked @Authorized.
 * Both calls use the messaging/v1/profile path, with GET to read and PATCH to write. Both parse
 * the reply as GetNotificationSettingsResponse. The settings map is wrapped into
 * NotificationSettings and unwrapped from it at this boundary, so callers never handle the wire
 * types.
 */
package com.dranolio.core.user.profile.interfaces

import com.dranolio.api.Authorized
import com.dranolio.core.user.profile.model.NotificationSettings
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import io.reactivex.Single
import retrofit2.Retrofit

public class RetrofitNotificationSettingsApi(
    @Authorized retrofit: Retrofit
) : NotificationSettingsApi {

    internal interface RetrofitService {

        @GET("messaging/v1/profile")
        @Headers("Accept: application/json")
        fun fetchUserNotificationSettings(): Single<GetNotificationSettingsResponse>

        @PATCH("messaging/v1/profile")
        @Headers("Accept: application/json")
        fun patchUserNotificationSettings(
            @Body request: PatchNotificationSettingsRequest
        ): Single<GetNotificationSettingsResponse>
    }

    /**
     * The service proxy is created once at construction and shared by both methods.
     */
    private val retrofitService = retrofit.create(RetrofitService::class.java)

    override fun fetchUserNotificationSettings(): Single<NotificationSettings> {
        return retrofitService.fetchUserNotificationSettings()
            .map { NotificationSettings(it.notificationSettings) }
    }

    override fun patchUserNotificationSettings(
        settings: NotificationSettings
    ): Single<NotificationSettings> {
        // The returned settings come from the server's reply, not from the settings passed in.
        return retrofitService
            .patchUserNotificationSettings(
                PatchNotificationSettingsRequest(
                    notificationSettings = settings.notificationSettings
                )
            )
            .map { NotificationSettings(it.notificationSettings) }
    }
}
