/*
 * Background job that sends one user setting, a key and value pair, to the user status API once
 * the device has a network connection. newTask packs the pair into WorkManager input data and
 * enqueues a one-time request. createWork later reads the pair back, takes the API and the user
 * manager from the app component, and maps each outcome to a WorkManager result. A logged-out user
 * or a failed call yields retry, and a missing pair or a completed call yields success.
 */
package com.dranolio.nutrition.usersettings

import android.content.Context
import androidx.annotation.Keep
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.dranolio.core.user.userstatus.model.UpdateUserStatusRequest
import com.dranolio.core.util.rx.RxSchedulerUtil
import com.dranolio.nutrition.R
import com.dranolio.nutrition.core.Injector
import com.google.common.base.Strings
import io.reactivex.Single

@Keep
class UserSettingsWorker(context: Context, workerParams: WorkerParameters) :
    RxWorker(context, workerParams) {

    companion object {
        private const val KEY_ARG = "key"
        private const val VALUE_ARG = "value"

        fun newTask(
            context: Context,
            key: String?, value: String?
        ) {
            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(UserSettingsWorker::class.java)
                .setConstraints(Constraints.Builder().apply {
                    setRequiredNetworkType(NetworkType.CONNECTED)
                }.build())
                .setInputData(Data.Builder().apply {
                    putString(KEY_ARG, key)
                    putString(VALUE_ARG, value)
                }.build()
                )
                .build()

            WorkManager.getInstance(context).enqueue(oneTimeWorkRequest)
        }
    }

    override fun createWork(): Single<Result> {
        val appComponent = Injector.getAppComponent()
        val userStatusApi = appComponent.userStatusApi
        val coreUserManager = appComponent.coreUserManager

        // Retry keeps the request queued, so a later attempt can run once a user is logged in.
        if (coreUserManager.isLoggedIn().not()) {
            return Single.just(Result.retry())
        }

        val key = inputData.getString(KEY_ARG)
        val value = inputData.getString(VALUE_ARG)

        // nothing to update without both key and value
        if (Strings.isNullOrEmpty(key) || Strings.isNullOrEmpty(value)) {
            return Single.just(Result.success())
        }

        val product = applicationContext.getString(R.string.usersettings_product)
        val completable = userStatusApi.updateUserStatus(
            product,
            UpdateUserStatusRequest().add(key, value)
        ).compose(RxSchedulerUtil.applyIoSchedulersCompletable())

        // Any error from the call, including a network loss during the request, becomes retry
        // instead of failure.
        return completable.andThen(Single.just(Result.success()))
            .onErrorResumeNext(Single.just(Result.retry()))
    }
}
