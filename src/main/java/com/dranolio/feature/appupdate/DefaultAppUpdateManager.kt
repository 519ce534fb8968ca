/*
 * Decides whether to ask the backend for an app update dialog and whether to show it, using the
 * deadlines kept by AppUpdatePersister. The backend is asked only after the stored request
 * deadline has passed, and that deadline is pushed one hour ahead before each request. A soft
 * dialog shows again only after its own notify interval has elapsed. A hard dialog shows every
 * time one arrives and clears both deadlines, so the next call goes to the backend again.
 */
package com.dranolio.feature.appupdate

import android.content.Context
import com.dranolio.core.util.AppSource
import com.dranolio.core.util.extensions.applyMainAndIoSchedulers
import com.dranolio.feature.appupdate.model.UpdateResponse
import com.dranolio.feature.appupdate.view.startAppUpdateActivity
import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit

private const val NEXT_CALL_IN_HOURS = 1L

/**
 * Utility class/logic to show app update dialog based on data returned by the backend.
 */

class DefaultAppUpdateManager(
    retrofit: Retrofit,
    appSource: AppSource,
    private val context: Context,
    private val appUpdatePersister: AppUpdatePersister
) : AppUpdateManager {

    private val retrofitService: RetrofitService = retrofit.create(RetrofitService::class.java)
    private val retrofitUrl = if (appSource == AppSource.NUTRITION)
        Companion.NUTRITION_RETROFIT_URL else Companion.TRAINING_RETROFIT_URL

    override fun showAppUpdateIfNeeded() {
        if (shouldCallBackend()) {
            // The deadline moves ahead before the request is made, so a failed or pending request
            // still blocks new ones for an hour.
            appUpdatePersister.writeNextBackendRequestTime(TimeUnit.HOURS.toMillis(NEXT_CALL_IN_HOURS))
            // Failed requests are treated as a response without a dialog
            val response = retrofitService.appUpdate(retrofitUrl)
                .applyMainAndIoSchedulers()
                .onErrorReturnItem(UpdateResponse(true, null))
                .filter { it.dialog != null }
                .map { it.dialog!! }

            response.subscribe { dialog ->
                if (shouldShowSoftUpdate(dialog)) {
                    // notifyUserInterval counts hours; for example, 24 stores a deadline
                    // 86,400,000 ms from now.
                    val timestamp =
                        TimeUnit.HOURS.toMillis(dialog.notifyUserInterval.toLong())
                    appUpdatePersister.writeNextUserNotifyTime(timestamp)
                    startAppUpdateActivity(context, dialog)
                } else if (shouldShowHardUpdate(dialog)) {
                    // With both keys removed, the next showAppUpdateIfNeeded call queries the
                    // backend straight away.
                    appUpdatePersister.clear()
                    startAppUpdateActivity(context, dialog)
                }
            }
        }
    }

    private fun shouldCallBackend() =
        System.currentTimeMillis() > appUpdatePersister.readNextBackendRequestTime()

    private fun shouldShowHardUpdate(dialog: UpdateResponse.Dialog) = dialog.notifyUserInterval == 0

    /**
     * A negative interval passes neither this check nor the hard-update check, so no dialog is
     * shown.
     */
    private fun shouldShowSoftUpdate(dialog: UpdateResponse.Dialog) =
        System.currentTimeMillis() > appUpdatePersister.readNextUserNotifyTime() &&
            dialog.notifyUserInterval > 0

    interface RetrofitService {
        @GET
        fun appUpdate(@Url url: String): Single<UpdateResponse>
    }

    companion object {
        private const val TRAINING_RETROFIT_URL = "api/app_update"
        private const val NUTRITION_RETROFIT_URL = "nutrition/api/app_update"
    }
}
