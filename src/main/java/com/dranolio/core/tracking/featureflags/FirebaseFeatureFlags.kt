/*
 * Implements FeatureFlags on top of Firebase Remote Config. init fetches with cachingPeriod as the
 * cache expiration and then activates. After activation, init tracks a snapshot event through
 * FirebaseEvents and completes. The getters read only activated values, so before the first
 * activation they return in-app defaults or the library's defaults: false, 0, 0.0 or "". The
 * tracker is resolved through Provider.get only when tracking happens.
 */
package com.dranolio.core.tracking.featureflags

import com.dranolio.core.tracking.EventConfig
import com.dranolio.core.tracking.DranolioTracking
import com.dranolio.core.tracking.TrackingUserProperty
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Completable
import javax.inject.Provider

class FirebaseFeatureFlags(
    private val remoteConfig: FirebaseRemoteConfig,
    private val trackingProvider: Provider<DranolioTracking>,
    private val coachStatus: TrackingUserProperty.CoachStatus,
    private val eventConfig: EventConfig,
    private val cachingPeriod: Long
) : FeatureFlags {

    /**
     * The Completable never signals an error: a failed fetch completes right away. activate uses a
     * completion listener, so tracking and completion happen whether or not activation succeeds.
     */
    override fun init(): Completable = Completable.create { emitter ->
        val fetchTask = remoteConfig.fetch(cachingPeriod)
        fetchTask.addOnSuccessListener {
            // the activate method makes sure that the fetched values are used
            remoteConfig.activate().addOnCompleteListener {
                // All the flags are tracked after each successful fetch.
                trackingProvider.get().trackEvent(
                    FirebaseEvents.featureFlag(
                        featureFlags = this,
                        coachStatus = coachStatus.value,
                        eventConfig = eventConfig
                    )
                )
                // Completion is signalled only after trackEvent returns, so subscribers resume
                // after the snapshot has been handed to tracking.
                emitter.onComplete()
            }
        }.addOnFailureListener {
            // fetch errors are not reported, the initialisation completes anyway
            emitter.onComplete()
        }
    }

    override fun isEnabled(feature: Feature): Boolean {
        // Each getter reads the active value for that key. A key with no value and no default
        // gives Remote Config's fallback for that type.
        return remoteConfig.getBoolean(feature.flagName)
    }

    override fun valueAsBoolean(param: FeatureParam): Boolean {
        return remoteConfig.getBoolean(param.paramName)
    }

    override fun valueAsDouble(param: FeatureParam): Double {
        return remoteConfig.getDouble(param.paramName)
    }

    override fun valueAsLong(param: FeatureParam): Long {
        return remoteConfig.getLong(param.paramName)
    }

    override fun valueAsString(param: FeatureParam): String {
        return remoteConfig.getString(param.paramName)
    }
}
