/*
 * An OkHttp interceptor that refreshes the local exercise list when a request carries the sync
 * marker header. It strips the header first. An empty or unknown origin name forces a refresh
 * before the request is sent. A valid ETag.Origin name lets the request run first, then refreshes
 * only if the successful response's etag differs from the one stored for that origin, or if no
 * exercise ETag is stored yet. Each refresh decision and trigger runs inside the lock.
 */
package com.dranolio.workout.network

import com.dranolio.core.util.extensions.isNotEmpty
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.persistence.daos.ETagDao
import com.dranolio.workout.usecase.RefreshExercises
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ExerciseSyncInterceptor @Inject constructor(
        private val eTagDao: Lazy<ETagDao>,
        private val refreshExercises: Lazy<RefreshExercises>
) : okhttp3.Interceptor {

    // synchronizes access to `eTagDao` and `refreshExercises`
    private val lock = Unit

    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        val eTagName = request.header(REQUIRES_EXERCISE_SYNC_ETAG)

        if (eTagName == null) {
            return chain.proceed(request)
        }

        Timber.d("Request ${describe(request)} requires exercise synchronization.")

        // remove header so the API never sees it
        val finalRequest = request.newBuilder().removeHeader(REQUIRES_EXERCISE_SYNC_ETAG).build()

        // A header value of "" (as sent via REQUIRES_EXERCISE_SYNC) takes the mandatory branch. A
        // valid Origin name takes the conditional one.
        return if (isExerciseSyncMandatory(eTagName, finalRequest)) {
            proceedWithMandatorySync(chain, finalRequest)
        } else {
            proceedWithConditionalSync(chain, finalRequest, eTagName)
        }
    }

    private fun proceedWithMandatorySync(chain: okhttp3.Interceptor.Chain, request: okhttp3.Request): okhttp3.Response {
        synchronized(lock) {
            syncExercises(request)
        }
        // The request is sent outside the lock, so only starting the refresh is serialized.
        return chain.proceed(request)
    }

    private fun proceedWithConditionalSync(chain: okhttp3.Interceptor.Chain, request: okhttp3.Request, eTagName: String): okhttp3.Response {
        val response = chain.proceed(request)

        // Failed responses never trigger a refresh.
        if (response.isSuccessful) {
            synchronized(lock) {
                if (!canSkipConditionalSync(request, response, eTagName)) {
                    syncExercises(request)
                }
            }
        }

        return response
    }

    private fun syncExercises(request: okhttp3.Request) {
        refreshExercises.get()
                .execute()
                .doOnError { e -> Timber.e(e, "Couldn't refresh exercises for request ${describe(request)}!") }
                .subscribe({}, {})
    }

    private fun isExerciseSyncMandatory(eTagName: String, request: okhttp3.Request): Boolean {
        return when {
            eTagName.isEmpty() -> {
                Timber.d(
                        "Refreshing exercises for request ${describe(request)}. " +
                                "No ETag for cached content given."
                )
                true
            }
            else -> {
                try {
                    ETag.Origin.valueOf(eTagName)
                    false
                } catch (e: IllegalArgumentException) {
                    Timber.e(e, "Refreshing exercises for request ${describe(request)}. Invalid eTagName!")
                    true
                }
            }
        }
    }

    private fun canSkipConditionalSync(
            request: okhttp3.Request,
            response: okhttp3.Response,
            eTagName: String
    ): Boolean {

        // This cannot throw here: the method is only reached after isExerciseSyncMandatory
        // accepted the name as an Origin.
        val origin = ETag.Origin.valueOf(eTagName)

        // blockingGet blocks the calling OkHttp thread while the lock is held.
        if (!eTagDao.get().getETagForOrigin(ETag.Origin.EXERCISES).isNotEmpty().blockingGet()) {
            Timber.d("Refreshing exercises for request ${describe(request)}. Exercise list not initialized.")
            return false
        }

        val cachedExerciseListETag = eTagDao.get().getETagForOrigin(origin).blockingGet()

        return when {
            // OkHttp header lookup ignores case, so "etag" matches "ETag". Example: response "v2"
            // with stored "v2" skips. A missing response header or no stored ETag refreshes. The
            // stored ETag is not updated here.
            cachedExerciseListETag != null && response.header(HEADER_ETAG) == cachedExerciseListETag.value -> {
                Timber.d("Skip refreshing exercises for request ${describe(request)}. Content was not modified.")
                true
            }
            else -> {
                Timber.d("Refreshing exercises for request ${describe(request)}. Content was modified.")
                false
            }
        }
    }

    internal fun describe(request: okhttp3.Request): String {
        return "[${request.method} ${request.url}]"
    }
}
